package cn.alrevan.smarthome.view.scene.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ActivitySceneDeviceInfoBinding;
import cn.alrevan.smarthome.logging.RxBus;
import cn.alrevan.smarthome.logging.ToastUtils;
import cn.alrevan.smarthome.scene.device.SceneDeviceListPresenter;
import cn.alrevan.smarthome.scene.device.SceneNamePresenter;
import cn.alrevan.smarthome.smartlib.bean.bus.scene.SceneEvent;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneDeviceResponse;
import cn.alrevan.smarthome.view.base.BaseActivity;
import cn.alrevan.smarthome.view.common.activity.ChoiceDeviceActivity;
import cn.alrevan.smarthome.view.common.fragment.ChoiceDeviceFragment;
import cn.alrevan.smarthome.view.kit.dialog.DialogHelper;
import cn.alrevan.smarthome.view.kit.dialog.LoadingDialog;
import cn.alrevan.smarthome.view.scene.abs.SceneDeviceView;
import cn.alrevan.smarthome.view.scene.abs.SceneEditView;
import cn.alrevan.smarthome.view.scene.abs.SceneNameProvider;
import cn.alrevan.smarthome.view.scene.adapter.SceneDeviceAdapter;
import cn.alrevan.smarthome.view.scene.devices.SceneDeviceListFactory;
import cn.alrevan.smarthome.view.scene.names.EditSceneNameProvider;
import cn.alrevan.smarthome.view.scene.names.NewSceneNameProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 场景详情：场景名称和场景下的设备
 * Opens the scene named by "scene_id", or a new scene when "extra_new_scene" is true. A new scene
 * gets its id when its name is first saved.
 */
public class SceneDeviceInfoActivity extends BaseActivity<SceneEditView, SceneNamePresenter>
        implements SceneEditView, SceneDeviceView {

    public static final String EXTRA_SCENE_ID = "scene_id";
    public static final String EXTRA_NEW_SCENE = "extra_new_scene";
    private static final int REQUEST_CODE_CHOICE_DEVICE = 1067;//选取设备
    public static final int REQUEST_CODE_EDIT_DEVICE = 3442;//编辑设备动作，见SceneDeviceListFactory
    /**
     * SceneListPresenter reloads the scene list on this event id.
     */
    public static final int EVENT_RELOAD_SCENES = 9877;

    private ActivitySceneDeviceInfoBinding binding;
    private SceneDeviceListPresenter devicePresenter;
    private SceneNameProvider nameProvider;
    private SceneDeviceAdapter adapter;
    /**
     * 0 until the scene is loaded, or for a new scene until its name is saved.
     */
    private int sceneId;

    @Override
    protected SceneNamePresenter createViewModel() {
        return new SceneNamePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scene_device_info);
        devicePresenter = new SceneDeviceListPresenter();
        devicePresenter.attachView(this);
        boolean newScene = getIntent().getBooleanExtra(EXTRA_NEW_SCENE, false);
        nameProvider = newScene ? new NewSceneNameProvider(this) : new EditSceneNameProvider(this);
        initToolbar(nameProvider.getTitle(), true);
        binding.listSceneNewdevice.setLayoutManager(new LinearLayoutManager(this));
        binding.layoutSceneName.setOnClickListener(v -> showNameDialog());
        binding.layoutSenceAddDevice.setOnClickListener(v -> onAddDeviceClick());
        if (newScene) {
            // A new scene has no devices yet.
            showDevices(null);
        } else {
            mViewModel.loadScene(getIntent().getStringExtra(EXTRA_SCENE_ID));
        }
    }

    @Override
    protected void onDestroy() {
        devicePresenter.detachView();
        super.onDestroy();
    }

    private void showNameDialog() {
        DialogHelper.showInputDialogSimple(this, nameProvider.getTitle(), (dialog, which, input) -> {
            String name = input.trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show(R.string.empty_rename);
            } else {
                mViewModel.renameScene(sceneId, name);
            }
        });
    }

    /**
     * Devices belong to a saved scene, so a new scene is named first.
     */
    private void onAddDeviceClick() {
        if (sceneId == 0) {
            showNameDialog();
        } else if (adapter != null) {
            devicePresenter.filterDevices(adapter.getDevices());
        }
    }

    private void showDevices(List<SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean> devices) {
        adapter = SceneDeviceListFactory.createDeviceAdapter(devices, this);
        binding.listSceneNewdevice.setAdapter(adapter);
    }

    private void reloadScene() {
        mViewModel.loadScene(String.valueOf(sceneId));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOICE_DEVICE:
                // ChoiceDeviceFragment answers with its own result code, not RESULT_OK.
                if (resultCode == ChoiceDeviceFragment.RESULT_CODE_GET_CHOICE_DEVICE && data != null) {
                    ArrayList<HopeDevice> devices = (ArrayList<HopeDevice>) data.getSerializableExtra(ChoiceDeviceFragment.EXTRA_CHOICE_DEVICE);
                    devicePresenter.mapDevices(devices);
                }
                break;
            case REQUEST_CODE_EDIT_DEVICE:
                if (resultCode == Activity.RESULT_OK) {
                    reloadScene();
                }
                break;
        }
    }

    @Override
    public void getSenceSuccess(SceneDeviceResponse.DataBean.SenceDataBean senceData) {
        sceneId = senceData.getId();
        binding.tvEditSceneName.setText(senceData.getName());
        showDevices(senceData.getDevices());
    }

    @Override
    public void updateUserSenceSuccess(int id, String name) {
        sceneId = id;
        binding.tvEditSceneName.setText(name);
        ToastUtils.show(nameProvider.getSuccessMessage());
        // Once saved, a new scene is an existing one.
        nameProvider = new EditSceneNameProvider(this);
        RxBus.getInstance().post(new SceneEvent(EVENT_RELOAD_SCENES));
    }

    @Override
    public void filterChoiceDeviceFinish(ArrayList<Integer> deviceIds) {
        Intent intent = new Intent(this, ChoiceDeviceActivity.class);
        intent.putExtra("extraAleardyChoice", deviceIds);
        startActivityForResult(intent, REQUEST_CODE_CHOICE_DEVICE);
    }

    @Override
    public void lhopeDeviceToMapFinish(List<Map<String, Integer>> maps) {
        devicePresenter.sendSceneDevices(String.valueOf(sceneId), maps);
    }

    @Override
    public void updateSceneDeviceSuccess() {
        reloadScene();
    }

    @Override
    public void updateSceneDeviceFailed(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void loadFailed(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showProgressDialog() {
        LoadingDialog.showLoading(this);
    }

    @Override
    public void dismissProgressDialog() {
        LoadingDialog.dismissLoading();
    }
}
