package cn.alrevan.smarthome.view.scene.abs;

/**
 * Title and success text of the scene name screen, one provider for a new scene and one for an
 * existing scene.
 */
public interface SceneNameProvider {
    String getTitle();
    String getSuccessMessage();
}
