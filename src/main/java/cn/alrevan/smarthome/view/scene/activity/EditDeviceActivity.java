package cn.alrevan.smarthome.view.scene.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ActivityEditDeviceBinding;
import cn.alrevan.smarthome.logging.ToastUtils;
import cn.alrevan.smarthome.scene.device.CommandItemHolder;
import cn.alrevan.smarthome.scene.device.SceneDevicePresenter;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneDeviceResponse;
import cn.alrevan.smarthome.view.base.BaseActivity;
import cn.alrevan.smarthome.view.kit.dialog.DeviceTimePickerDialog;
import cn.alrevan.smarthome.view.kit.dialog.LoadingDialog;
import cn.alrevan.smarthome.view.kit.dialog.TimePickerListener;
import cn.alrevan.smarthome.view.scene.abs.SceneDeviceActionView;
import cn.alrevan.smarthome.view.scene.adapter.CommandGroupAdapter;

import java.util.List;

/**
 * 编辑场景设备的动作
 * Lists the commands of the scene device passed as "extra_scene_device", with their parameters and
 * delay times, and saves the checked ones. The delay picker reports back through
 * TimePickerListener with the group position as its request code.
 */
public class EditDeviceActivity extends BaseActivity<SceneDeviceActionView, SceneDevicePresenter>
        implements SceneDeviceActionView, TimePickerListener {

    public static final String EXTRA_SCENE_DEVICE = "extra_scene_device";

    private ActivityEditDeviceBinding binding;
    private SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean deviceBean;
    /**
     * Null until the commands are loaded.
     */
    private List<CommandItemHolder> commandItems;

    @Override
    protected SceneDevicePresenter createViewModel() {
        return new SceneDevicePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_device);
        deviceBean = (SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean) getIntent().getSerializableExtra(EXTRA_SCENE_DEVICE);
        initToolbar(deviceBean.getDeviceName(), true);
        mViewModel.loadDeviceCommands(deviceBean);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sure, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_sure:
                // Nothing to save before the commands are loaded.
                if (commandItems != null) {
                    mViewModel.saveDeviceActions(commandItems, deviceBean);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void loadSuccess(List<CommandItemHolder> commandItems) {
        this.commandItems = commandItems;
        binding.deviceExpandList.setAdapter(new CommandGroupAdapter(this, commandItems) {
            @Override
            protected void onGroupEditRequested(int groupPosition) {
                showTimePicker(groupPosition);
            }

            @Override
            protected void onGroupToggleRequested(int groupPosition) {
                // The group row handles its own clicks, so it expands and collapses here.
                if (binding.deviceExpandList.isGroupExpanded(groupPosition)) {
                    binding.deviceExpandList.collapseGroup(groupPosition);
                } else {
                    binding.deviceExpandList.expandGroup(groupPosition);
                }
            }
        });
    }

    private void showTimePicker(int groupPosition) {
        String commandName = commandItems.get(groupPosition).getCommandItem().getCommandName();
        DeviceTimePickerDialog.newInstance(commandName, "确定", groupPosition)
                .show(getSupportFragmentManager(), "DeviceTimePickerDialog");
    }

    /**
     * request is the group position given to the picker; the time becomes that command's delay.
     */
    @Override
    public void onConfirm(int request, int hour, int minute, int second) {
        commandItems.get(request).getCommandItem().getDelayTime().setTime(hour, minute, second);
        // Redraws the rows, so the group shows its new delay.
        binding.deviceExpandList.invalidateViews();
    }

    /**
     * Cancel keeps the delay the command had.
     */
    @Override
    public void onCancel(int request) {
    }

    @Override
    public void updateDeviceActionSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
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
