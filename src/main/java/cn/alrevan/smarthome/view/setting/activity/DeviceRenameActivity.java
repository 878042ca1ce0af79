/*
 * Edits one device's name. onCreate binds the layout, sets the toolbar, reads the target id and
 * then wires the toolbar's submit button. A non-empty name goes to the presenter, which answers
 * through loadSuccess, loadFailed and the progress dialog methods. Only success closes the screen.
 */
package cn.alrevan.smarthome.view.setting.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ActivityDeviceRenameBinding;
import cn.alrevan.smarthome.logging.Logger;
import cn.alrevan.smarthome.setting.message.DeviceRenamePresenter;
import cn.alrevan.smarthome.view.base.BaseActivity;
import cn.alrevan.smarthome.view.kit.dialog.LoadingDialog;
import cn.alrevan.smarthome.view.setting.contract.DeviceRenameView;

/**
 * Renames the device named by the "deviceId" intent extra. The request is sent through
 * DeviceRenamePresenter.renameDevice.
 */
public class DeviceRenameActivity extends BaseActivity<DeviceRenameView, DeviceRenamePresenter> implements DeviceRenameView{
    private ActivityDeviceRenameBinding binding;
    private String deviceId;
    @Override
    protected DeviceRenamePresenter createViewModel() {
        return new DeviceRenamePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_rename);
        initToolbar(getString(R.string.rename_title), true);
        // Runs before initEvent, so deviceId is already set when the submit handler reads it.
        initData();
        initEvent();
    }

    private void initData() {
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and that value is passed to the
        // presenter unchanged.
        deviceId = intent.getStringExtra("deviceId");
    }

    private void initEvent() {
        binding.tabToolbar.submitBtn.setOnClickListener(view -> {
            // Trimming makes whitespace-only input count as empty: "  " becomes "", so only the
            // toast shows and no request is sent.
            String newName = binding.deviceNameEdit.getText().toString().trim();
            if ("".equals(newName)) {
                Toast.makeText(this, getString(R.string.empty_rename), Toast.LENGTH_SHORT).show();
            } else {
                mViewModel.renameDevice(deviceId, newName);
            }
        });
    }

    @Override
    public void loadSuccess() {
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        // Finishing returns to the screen that started this one. When that is
        // DeviceManagerActivity, its onRestart reloads the list with the new name.
        finish();
    }

    @Override
    public void loadFailed(String message) {
        // Failures are only logged. The user sees no message and the screen stays open for another
        // try.
        Logger.e(message);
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
