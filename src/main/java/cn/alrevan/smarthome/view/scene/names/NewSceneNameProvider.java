/*
 * Supplies the title and success message used when creating a scene. Both are read from string
 * resources through the held activity on every call.
 */
package cn.alrevan.smarthome.view.scene.names;

import android.app.Activity;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.view.scene.abs.SceneNameProvider;

public class NewSceneNameProvider implements SceneNameProvider{
    private Activity activity;
    public NewSceneNameProvider(Activity activity) {
        this.activity = activity;
    }
    @Override
    public String getTitle() {
        return activity.getString(R.string.new_scene);
    }

    @Override
    public String getSuccessMessage() {
        return activity.getString(R.string.new_scene_success);
    }
}
