/*
 * Shows the user's devices in a list and offers three actions on them: opening a music screen,
 * sharing a device, and adding a new one. DeviceListPresenter, created through createViewModel,
 * loads the list and reports back through loadSuccess, loadFailed and loadCompleted. A second
 * presenter, addDeviceModel, is attached in onCreate and detached in onDestroy, and handles adding
 * a device from a scanned code. After it reports success through addDeviceSuccess, onRefresh
 * reloads the list so the new device appears. Play-state updates arrive through playStateChange
 * and are written straight into the adapter's items.
 */
package cn.alrevan.smarthome.view.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.extend.widget.thirdpart.zxing.android.CaptureActivity;
import cn.alrevan.smarthome.presenter.DeviceListPresenter;
import cn.alrevan.smarthome.main.presenter.MainPresenter;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.logging.Logger;
import cn.alrevan.smarthome.logging.ToastUtils;
import cn.alrevan.smarthome.view.adapter.DeviceAdapter;
import cn.alrevan.smarthome.view.base.BaseListFragment;
import cn.alrevan.smarthome.view.base.OnListItemClickListener;
import cn.alrevan.smarthome.view.base.OnListItemLongClickListener;
import cn.alrevan.smarthome.view.home.activity.ShareActivity;
import cn.alrevan.smarthome.view.home.fragment.devicelist.DeviceListView;
import cn.alrevan.smarthome.view.kit.dialog.DialogHelper;
import cn.alrevan.smarthome.view.kit.dialog.LoadingDialog;
import cn.alrevan.smarthome.view.main.contract.MainView;
import cn.alrevan.smarthome.view.music.activity.MusicA5Activity;
import cn.alrevan.smarthome.view.music.activity.MusicActivity;
import cn.alrevan.smarthome.view.music.activity.MusicM5Activity;

import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

public class DeviceFragment
        extends BaseListFragment<HopeDevice, DeviceListView, DeviceListPresenter>
        implements OnListItemClickListener, OnListItemLongClickListener, DeviceListView, MainView {

    /**
     * Passed to startActivityForResult and matched again in onActivityResult, so both places must
     * use this same value.
     */
    public static final int SCANNING_REQUEST_CODE = 1;
    /**
     * The long-press dialog has a single entry, and its handler ignores the chosen index, so any
     * pick runs the share path.
     */
    private String[] dialogListArr = new String[]{"分享"};

    public static DeviceFragment newInstance() {
        return new DeviceFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu and onOptionsItemSelected are not invoked for this
        // fragment.
        setHasOptionsMenu(true);
        // This presenter is kept apart from the list presenter and lives from onCreate to
        // onDestroy; because this fragment is its view, addDeviceSuccess and the progress-dialog
        // calls land here.
        addDeviceModel = new MainPresenter();
        addDeviceModel.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the attach in onCreate, so the presenter stops calling back into a destroyed
        // fragment.
        addDeviceModel.detachView();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    protected DeviceListPresenter createViewModel() {
        return new DeviceListPresenter();
    }

    @Override
    protected void setupListView() {
        // The base class uses whatever mAdapter this method assigns; both listeners send taps back
        // to onItemClick and onLongItemClick below.
        mAdapter = new DeviceAdapter();
        mAdapter.setItemClickListener(this);
        mAdapter.setLongItemClickListener(this);
    }

    @Override
    public void loadFailed(String e) {
        Logger.error(e);
        // The base class shows the failure; the message is logged first so it is kept even if the
        // display differs.
        executeOnLoadDataError(e);
    }

    @Override
    public void loadCompleted() {
        executeOnLoadFinish();
    }

    /**
     * Scans the adapter's items in order and stops at the first device whose id, passed through
     * Integer.valueOf, equals deviceID; for example, playstate 2 stores "2" under "State" and
     * redraws the list. When no device matches, nothing changes.
     */
    public void playStateChange(int deviceID,int playstate) {
        for (HopeDevice hopeDevice : mAdapter.getItems()) {
            if (Integer.valueOf(hopeDevice.getId()) == (deviceID)) {
                hopeDevice.getDeviceState().put("State", String.valueOf(playstate));
                Logger.debug("DeviceFragment", "State:" + playstate);
                // Redraws the whole list, because the changed map entry is not tied to a single
                // row position.
                mAdapter.notifyDataSetChanged();
                return;
            }

        }
    }

    /* 添加新设备列表*/
    //-------------------------------------新设备添加--------------------------------------------------
    private MainPresenter addDeviceModel;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Uses the same menu resource as the scene list, where the same add item id starts a new
        // scene instead.
        inflater.inflate(R.menu.menu_home, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add_new_device:
                // The camera permission is requested on every tap and answered asynchronously, so
                // this method returns from super before the user decides.
                RxPermissions.getInstance(getContext())
                        .request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                ToastUtils.show(R.string.add_new_device);
                                // The scanner starts only once the permission is granted; a
                                // refusal only shows a toast.
                                startCaptureActivity();
                            } else {
                                Toast.makeText(App.getInstance(), "权限被取消", Toast.LENGTH_SHORT)
                                        .show();
                            }
                        });
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's request code is handled; a cancelled scan has a result other than
        // RESULT_OK and is ignored without reading data.
        switch (requestCode) {
            case SCANNING_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    String scanResult = data.getStringExtra("result");
                    Log.v("deviceId", scanResult);
                    // An empty scan is ignored. Only non-empty text reaches
                    // addDeviceModel.addDevice.
                    if (scanResult.equals("") || scanResult == null) {
                                /* do nothing*/
                    } else {
                        // The outcome comes back through addDeviceSuccess, or through the
                        // presenter's own error path.
                        addDeviceModel.addDevice(scanResult);
                    }
                }

        }
    }

    private void startCaptureActivity() {
        Intent intent = new Intent(getContext(), CaptureActivity.class);
        startActivityForResult(intent, SCANNING_REQUEST_CODE);
    }


    @Override
    public void addDeviceSuccess(String response) {
        Toast.makeText(getContext(), response, Toast.LENGTH_SHORT).show();
        // Reloads the list so the device that was just added shows up.
        onRefresh();
    }


    @Override
    public void showProgressDialog() {
        LoadingDialog.showLoading(getContext());
    }

    @Override
    public void dismissProgressDialog() {
        LoadingDialog.dismissLoading();
    }

    //-------------------------------------新设备添加--------------------------------------------------end

    @Override
    public void loadSuccess(List<HopeDevice> data) {
        executeOnLoadDataSuccess(data);
    }

    @Override
    public boolean onLongItemClick(View view, final int position) {
        // getItemAt can return null for a position with no item; in that case no dialog opens, but
        // the press is still consumed.
        final HopeDevice item = mAdapter.getItemAt(position);
        if (item != null) {

            DialogHelper.showItemsDialog(getActivity(),
                    null,
                    dialogListArr,
                    (dialog, which) -> {
                        // Ownership is checked when the entry is tapped; a non-owner sees a toast,
                        // and the dialog is not dismissed.
                        if (item.getIsOwner()) {
                            Intent intent = new Intent(getContext(), ShareActivity.class);
                            // ShareFragment reads this "device" extra with getSerializableExtra
                            // and closes its screen when the extra is missing.
                            intent.putExtra("device", item);
                            startActivity(intent);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(getContext(), "您没有权利分享该设备", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        // Returning true consumes the long press, so it does not also count as a normal click.
        return true;
    }

    @Override
    public void onItemClick(View view, int position) {
        final HopeDevice item = mAdapter.getItemAt(position);
        if (item != null) {
            // Offline devices only show a toast; no screen opens.
            if (item.getIsOnline()) {
                // Characters 5 to 11, seven in all, hold the model, e.g. "xxxxxHOPE-A5..." gives
                // "HOPE-A5". A shorter GUID names no model and opens the generic screen.
                String guid = item.getDeviceGUID();
                String deviceType = guid.length() >= 12 ? guid.substring(5, 12) : "";
                Log.v("DeviceType", deviceType);
                if (deviceType.equals("HOPE-A5")) {
                    // 启动A5音乐界面
                    Intent intent = new Intent(getContext(), MusicA5Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("device", item);
                    // Only the A5 screen receives the extra "type" key.
                    bundle.putString("type", "A5");
                    intent.putExtras(bundle);
                    startActivity(intent);

                } else if (deviceType.equals("HOPE-M5")) {
                    // 启动M5音乐界面
                    Intent intent = new Intent(getContext(), MusicM5Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("device", item);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // Any other model, including the empty string from a short GUID, falls through
                    // to the generic music screen.
                    Intent intent = new Intent(getContext(), MusicActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("device", item);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            } else {
                Toast.makeText(getContext(), "离线", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
