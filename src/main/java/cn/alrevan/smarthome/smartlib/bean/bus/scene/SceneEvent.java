/*
 * Immutable event: the id is fixed in the constructor and only read afterwards.
 */
package cn.alrevan.smarthome.smartlib.bean.bus.scene;

/**
 * RxBus event about scenes; id 9877 asks the scene list to reload.
 */
public class SceneEvent {

    private int id;

    public SceneEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
