/*
 * Shows the user's devices in a refreshable list on top of BaseListActivity, with
 * DeviceManagerPresenter doing the loading and deleting. setupListView builds the adapter and
 * initView binds the layout. Presenter results arrive through loadSuccess, loadCompleted and
 * loadFailed, which hand them to the inherited list helpers. Both rename and delete end in
 * onRefresh: rename through onRestart, delete through deleteSuccess.
 */
package cn.alrevan.smarthome.view.setting.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.Toast;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ActivityDeviceManagerBinding;
import cn.alrevan.smarthome.setting.message.DeviceManagerPresenter;
import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;
import cn.alrevan.smarthome.smartlib.bean.setting.HopeDeviceManager;
import cn.alrevan.smarthome.view.adapter.DeviceManagerAdapter;
import cn.alrevan.smarthome.view.base.BaseListActivity;
import cn.alrevan.smarthome.view.base.OnListItemLongClickListener;
import cn.alrevan.smarthome.view.kit.dialog.DialogHelper;
import cn.alrevan.smarthome.view.setting.contract.DeviceManagerView;

import java.util.List;

/**
 * Lists the user's devices. A long press offers rename (DeviceRenameActivity) and delete; the list
 * reloads after either.
 */
public class DeviceManagerActivity extends BaseListActivity<HopeDeviceManager, DeviceManagerView, DeviceManagerPresenter>
    implements DeviceManagerView, OnListItemLongClickListener {
    private ActivityDeviceManagerBinding binding;

    @Override
    protected DeviceManagerPresenter createViewModel() {
        return new DeviceManagerPresenter();
    }

    @Override
    protected void setupListView() {
        mAdapter = new DeviceManagerAdapter();
        // The activity is its own long-press handler, so onLongItemClick receives the adapter's
        // positions.
        mAdapter.setLongItemClickListener(this);
    }

    @Override
    protected void initView(View v) {
        // Binding must come first, because initWidget reads listView and swipeRefreshLayout from
        // it.
        initDataBinding(v);
        initWidget(binding.listView, binding.swipeRefreshLayout);
        initToolbar(getString(R.string.device_manager), true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_manager;
    }

    @Override
    public void initDataBinding(View view) {
        // The binding is stored twice: once typed, for the fields used here, and once in the
        // inherited dataBinding.
        binding = DataBindingUtil.bind(view);
        dataBinding = binding;
    }

    /**
     * Back from DeviceRenameActivity the list is read again, so a new name shows.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        onRefresh();
    }

    @Override
    public void loadSuccess(List<HopeDeviceManager> devices) {
        // The request carries no page, so every answer is the whole list: a load-more adds nothing.
        executeOnLoadDataSuccess(mViewModel.getPageIndex() == 1 ? devices : null);
    }

    @Override
    public void loadCompleted() {
        executeOnLoadFinish();
    }

    @Override
    public void loadFailed(String msg) {
        executeOnLoadDataError(msg);
    }

    @Override
    public void deleteSuccess(MsgResponse msg) {
        // Shows the server's message text, then reloads the list so the removed device disappears.
        Toast.makeText(this, msg.getData().getMessage(), Toast.LENGTH_SHORT).show();
        onRefresh();
    }

    @Override
    public boolean onLongItemClick(View view, int position) {
        // The device is fetched before the dialog opens, so the lambda acts on the row that was
        // pressed.
        HopeDeviceManager device = mAdapter.getItemAt(position);
        DialogHelper.showItemsDialogNoTitle(this, new String[]{getString(R.string.rename_title), "删除"},
                (dialog, which) -> {
                    // Index 0 is the rename item. Any other index, which with two items can only
                    // be the delete item, deletes at once with no further prompt.
                    if (which == 0) {
                        // Started without a result, so the list refresh after renaming comes from
                        // onRestart.
                        startActivity(new Intent(this, DeviceRenameActivity.class)
                                .putExtra("deviceId", device.getId()));
                    } else {
                        mViewModel.deleteDevice(device.getId());
                    }
                });
        // Always reports the long press as handled.
        return true;
    }
}
