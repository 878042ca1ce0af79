package cn.alrevan.smarthome.view.simplepwd.contract;

import cn.alrevan.smarthome.smartlib.bean.home.SceneData;
import cn.alrevan.smarthome.view.base.LoadFailedListener;
import cn.alrevan.smarthome.view.base.ProgressView;

/**
 * View of VerifyScenePwdPresenter. Failure and progress callbacks come from the parent interfaces.
 */
public interface VerifySimplePwdView extends LoadFailedListener, ProgressView {

    /**
     * data is the scene the password was asked for, null for a new scene.
     */
    void verifySimplePwdSuccess(SceneData.SenceListBean data);
}
