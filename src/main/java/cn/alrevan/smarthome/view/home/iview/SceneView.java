/*
 * View callbacks for the scene screen: loaded scene data, a deleted scene item, and a request to
 * reload.
 */
package cn.alrevan.smarthome.view.home.iview;

import cn.alrevan.smarthome.smartlib.bean.home.SceneData;
import cn.alrevan.smarthome.view.base.ProgressView;
import cn.alrevan.smarthome.view.base.iview.BaseView;

public interface SceneView extends BaseView , ProgressView{
    void loadSuccess(SceneData sceneData);
    void deleteSceneSuccess(SceneData.SenceListBean item);
    void reload();
}
