/*
 * Shows a list of devices the user can tick and returns the ticked ones to the hosting activity.
 * The presenter is built with the IDs already chosen, taken from the arguments; it reports through
 * loadSuccess, loadFailed and loadCompleted, which feed the base list's load handlers. Item clicks
 * toggle each device's check flag. The confirm menu item collects the checked devices from the
 * adapter, puts them in the activity's intent and finishes with a fixed result code.
 */
package cn.alrevan.smarthome.view.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.logging.Logger;
import cn.alrevan.smarthome.presenter.home.HomeDevicePresenter;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.view.base.BaseListFragment;
import cn.alrevan.smarthome.view.common.adapter.ChoiceDeviceAdapter;
import cn.alrevan.smarthome.view.home.fragment.devicelist.DeviceListView;
import cn.alrevan.smarthome.view.kit.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ChoiceDeviceFragment extends BaseListFragment<HopeDevice, DeviceListView, HomeDevicePresenter> implements AdapterView.OnItemLongClickListener, DeviceListView {

    public static final String EXTRA_CHOICE_DEVICE = "extraChoiceDevice";//选中的设备
    public static final short RESULT_CODE_GET_CHOICE_DEVICE = 1067;//选取设备完成标志

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called and the confirm item appears.
        setHasOptionsMenu(true);//设置ActionBar
    }

    public static ChoiceDeviceFragment newInstance(Bundle bundle) {
        ChoiceDeviceFragment fragment = new ChoiceDeviceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    protected HomeDevicePresenter createViewModel() {
        // Reads the list stored under the key extraAleardyChoice; arguments exist only when built
        // through newInstance, and a missing key yields null, which is handed to the presenter as
        // is.
        ArrayList<Integer> alreadyChosen = (ArrayList<Integer>)
                getArguments().getSerializable("extraAleardyChoice");
        return new HomeDevicePresenter(alreadyChosen);
    }

    @Override
    protected void setupListView() {
        // The confirm handler returns a result only when the adapter is this type.
        mAdapter = new ChoiceDeviceAdapter();
    }

    @Override
    public void loadFailed(String msg) {
        Logger.e(msg);
    }

    @Override
    public void loadCompleted() {
        executeOnLoadFinish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        HopeDevice device = mAdapter.getItemAt(position);
        if (device != null) {
            // Flips the device's observable check flag, which getCheckedDevices reads when the
            // user confirms.
            device.isCheck.set(!device.isCheck.get());
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning true consumes long presses so they trigger nothing else.
        return true;
    }

    @Override
    public void loadSuccess(List<HopeDevice> hopeDevices) {
        executeOnLoadDataSuccess(hopeDevices);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_sure, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_sure:
                if (mAdapter instanceof ChoiceDeviceAdapter) {
                    ArrayList<HopeDevice> list = ((ChoiceDeviceAdapter) mAdapter).getCheckedDevices();
                    // Reuses the launching intent, so its original extras travel back together
                    // with the chosen list.
                    Intent intent = getActivity().getIntent();
                    intent.putExtra(EXTRA_CHOICE_DEVICE,list);
                    // The caller recognises a finished pick by this result code.
                    getActivity().setResult(RESULT_CODE_GET_CHOICE_DEVICE,intent);
                    getActivity().finish();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
        // Shows the shared loading dialog in addition to whatever the base class does.
        LoadingDialog.showLoading(getActivity());
    }

    @Override
    public void dismissProgressDialog() {
        super.dismissProgressDialog();
        // Closes the shared loading dialog opened in showProgressDialog.
        LoadingDialog.dismissLoading();
    }
}
