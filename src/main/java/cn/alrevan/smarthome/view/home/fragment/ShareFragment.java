/*
 * Manages sharing of one device. The device arrives as the "device" extra of the hosting
 * activity's intent, and its id keys the ShareUserListPresenter that lists the users the device is
 * shared with. A list header shows the device name, an account field, a time-limit picker and a
 * share button. In the time-limit dialog, choiceItemIndex tracks the tentative pick and
 * currItemIndex takes it only when the user confirms; the share flag is derived from
 * currItemIndex. Share and cancel both report back with a toast and then reload the list, and rows
 * ask for cancellation through ShareCancelCallback.
 */
package cn.alrevan.smarthome.view.home.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.FragmentShareHeaderBinding;
import cn.alrevan.smarthome.presenter.ShareUserListPresenter;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.smartlib.bean.home.ShareUser;
import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;
import cn.alrevan.smarthome.logging.Logger;
import cn.alrevan.smarthome.logging.ToastUtils;
import cn.alrevan.smarthome.view.base.BaseListFragment;
import cn.alrevan.smarthome.view.base.iview.ShareUserView;
import cn.alrevan.smarthome.view.home.adapter.ShareCancelCallback;
import cn.alrevan.smarthome.view.home.adapter.ShareUserAdapter;
import cn.alrevan.smarthome.view.kit.dialog.LoadingDialog;

import java.util.List;

/**
 * 分享界面Fragment
 */
public class ShareFragment extends BaseListFragment<ShareUser, ShareUserView, ShareUserListPresenter>
        implements View.OnClickListener, ShareUserView, ShareCancelCallback {

    /**
     * Both start at 1, the entry the dialog preselects.
     */
    private int choiceItemIndex = 1;
    /**
     * Changes only when the user confirms, and is the value the share button reads.
     */
    private int currItemIndex = 1;
    /**
     * Filled from the share_time array in initEvent; both index fields point into it.
     */
    private String[] shareTime;
    private HopeDevice hopeDevice;
    private FragmentShareHeaderBinding binding;
    private AlertDialog alertDialog;

    @Override
    protected ShareUserListPresenter createViewModel() {
        // When there is no device extra, the screen shows a toast, finishes and returns no
        // presenter; initData then sees a null hopeDevice and skips loading.
        if (getActivity().getIntent() != null && getActivity().getIntent().getSerializableExtra("device") != null) {
            hopeDevice = (HopeDevice) getActivity().getIntent().getSerializableExtra("device");
        } else {
            ToastUtils.show(R.string.device_is_null);
            getActivity().finish();
            return null;
        }
        // The presenter is bound to this device id for its lifetime.
        return new ShareUserListPresenter(hopeDevice.getId());
    }

    @Override
    protected void setupListView() {
        mAdapter = new ShareUserAdapter();
        ((ShareUserAdapter) mAdapter).setCancelCallback(this);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        //需要绑定headerview
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_share_header,
                null);
        // The binding gives typed access to the header's views, which the click handlers and
        // initData use.
        binding = android.databinding.DataBindingUtil.bind(headerView);
        listview.addHeaderView(headerView);
        binding.shareTimeTextView.setOnClickListener(this);
        binding.shareButton.setOnClickListener(this);
        // 初始化dialog,和样式
        shareTime = getResources().getStringArray(R.array.share_time);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.time_pick_dialog);
        builder.setTitle("选择分享时限");
        // Preselects index 1, the same value both index fields start with, so dialog and fields
        // agree before any choice.
        builder.setSingleChoiceItems(shareTime, 1, ShareTimeChoiceListener.create(this));
        builder.setPositiveButton("确定", ShareTimeConfirmListener.create(this));
        // The dialog is built once here and reused by every tap on the time text.
        alertDialog = builder.create();
    }

    final void onShareTimeChosen(DialogInterface dialog, int which) {
        //选择某一项
        choiceItemIndex = which;
    }

    final void onShareTimeConfirmed(DialogInterface dialog, int which) {
        //选择确定的时候
        currItemIndex = choiceItemIndex;
        // Confirming after picking index 0, for example, shows shareTime[0] and makes the next
        // share send the flag "1".
        binding.shareTimeTextView.setText(shareTime[currItemIndex]);
    }

    @Override
    protected void initData() {
        // Without a device the screen is closing and loads nothing.
        if (hopeDevice == null) {
            return;
        }
        super.initData();
        // The device name goes into the header only after the base load has started.
        binding.deviceTextView.setText(hopeDevice.getName());
    }

    @Override
    public void loadFailed(String e) {
        Logger.error(e);
        executeOnLoadDataError(e);
    }

    @Override
    public void loadCompleted() {
        executeOnLoadFinish();
    }

    @Override
    public void shareSuccess(MsgResponse data) {
        Toast.makeText(getContext(), data.getResult(), Toast.LENGTH_SHORT).show();
        // Reloads so the newly added share user appears in the list.
        onRefresh();
    }

    @Override
    public void cancelSuccess(MsgResponse data) {
        Toast.makeText(getContext(), data.getResult(), Toast.LENGTH_SHORT).show();
        // Reloads so the cancelled user drops out of the list.
        onRefresh();
    }

    @Override
    public void loadSuccess(List<ShareUser> data) {
        executeOnLoadDataSuccess(data);
    }

    @Override
    public void showProgressDialog() {
        LoadingDialog.showLoading(getContext());
    }

    @Override
    public void dismissProgressDialog() {
        LoadingDialog.dismissLoading();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_time_tv:
                alertDialog.show();
                break;
            case R.id.share_btn:
                //点击分享
                String shareAccount = binding.shareAccountEditText.getText()
                        .toString()
                        .trim();
                // Because the text is trimmed, an account of only spaces counts as empty.
                if ("".equals(shareAccount)) {
                    Toast.makeText(getContext(), "请输入分享账号", Toast.LENGTH_SHORT).show();
                } else {
                    // The flag is "1" only for the first time-limit entry. Any other index
                    // sends "0".
                    String shareFlag = ((currItemIndex == 0) ? "1" : "0");
                    mViewModel.shareDevice(shareAccount, shareFlag, hopeDevice.getId());
                }
                break;
        }
    }

    @Override
    public void cancelShare(int position) {
        ShareUser shareUser = mAdapter.getItemAt(position);
        // Cancellation uses the share user's id, not the device id; the result comes back through
        // cancelSuccess.
        mViewModel.cancelShare(shareUser.getId());
    }
}
