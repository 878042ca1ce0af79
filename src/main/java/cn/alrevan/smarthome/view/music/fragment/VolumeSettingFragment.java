/*
 * Shows and edits the volume and on/off state of a device and its partitions, keyed by the
 * DeviceId intent extra. While resumed it listens on EventBus for command responses, ignores those
 * for other devices, and routes each one by its command. Partition index 0 drives the switch and
 * seek bar through the presenter's volume info, and any other index updates the list row at index
 * minus one. A combined open-and-volume response creates missing rows, while a single volume or
 * open response that finds the list too short asks the presenter for the full state again. The
 * state query runs on every resume, after registering, rather than when the view is created.
 */
package cn.alrevan.smarthome.view.music.fragment;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.FragmentVolumeSettingBinding;
import cn.alrevan.smarthome.music.control.ExternalSourcePresenter;
import cn.alrevan.smarthome.smartlib.bean.music.MusicVolume;
import cn.alrevan.smarthome.smartlib.bean.net.response.CmdResponse;
import cn.alrevan.smarthome.smartlib.net2.CmdResponseHolder;
import cn.alrevan.smarthome.view.adapter.VolumeAdapter;
import cn.alrevan.smarthome.view.base.BaseListSocketFragment;
import cn.alrevan.smarthome.view.music.contract.VolumeSettingView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VolumeSettingFragment extends BaseListSocketFragment<MusicVolume, VolumeSettingView, ExternalSourcePresenter>
        implements VolumeSettingView
{
    private String deviceId;
    private FragmentVolumeSettingBinding binding;
    private ListView listView;

    @Override
    protected ExternalSourcePresenter createViewModel() {
        // Read before the presenter exists; onEvent compares each response's DeviceId against this
        // value.
        deviceId = getActivity().getIntent().getStringExtra("DeviceId");
        return new ExternalSourcePresenter(deviceId);
    }

    @Override
    protected void sendRequestData() {
        mViewModel.getState();
    }

    /**
     * 初始化ListView
     */
    @Override
    protected void setupListView() {
        // The list starts empty; rows come only from partition responses handled in onEvent.
        mAdapter = new VolumeAdapter();
        ((VolumeAdapter)mAdapter).setFragmentManager(getFragmentManager());
        List<MusicVolume> volumes = new ArrayList<>();
        mAdapter.setItems(volumes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_volume_setting;
    }

    @Override
    protected void initView(View view) {
        initDataBinding(view);
        // The click has already flipped the switch, so isChecked is the new state. It is forwarded
        // only once volume info exists, which happens after the first combined state response.
        binding.toggleSwitch.setOnClickListener((View v) -> {
            if (mViewModel.getVolumeInfo() != null) {
                mViewModel.setOpen(((SwitchCompat)v).isChecked());
            }
        });
    }

    @Override
    public void initDataBinding(View view) {
        binding = DataBindingUtil.bind(view);
        dataBinding = binding;
        initWidget(binding.listView, binding.swipeRefreshLayout);
    }

    @Override
    public void loadCompleted() {

    }

    @Override
    public void loadFailed(String msg) {

    }

    /**
     * The state is queried in onResume instead, after the registration there, so its replies are
     * not lost.
     */
    @Override
    protected boolean requestDataIfViewCreated() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events arrive only between onResume and onPause; anything sent while paused is missed,
        // which is why the state is queried again right after this.
        EventBus.getDefault().register(this);
        sendRequestData();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CmdResponseHolder event) {
        CmdResponse response = event.getResponse();
        // If the data or its DeviceId is absent, the NullPointerException is swallowed and "0"
        // stays, so the response is ignored unless this fragment's own id is "0".
        String devId = "0";
        try {
            devId = response.getData().get("DeviceId").getAsString();
        } catch (NullPointerException e) {
        }
        if (deviceId.equals(devId)) {
            switch (response.getCmd()) {
                case "PartitionDeviceVolumnControl":
                {
                    MusicVolume volume = new Gson().fromJson(response.getData(), MusicVolume.class);
                    // Index 0 updates the whole-device controls rather than a list row.
                    // The volume info is null until the first combined state has arrived.
                    if (volume.getPartitionIndex() == 0) {
                        if (mViewModel.getVolumeInfo() != null)
                            mViewModel.getVolumeInfo().setVolumnValue(volume.getVolumnValue());
                        binding.seekBar.setProgress(volume.getVolumnValue());
                    } else {
                        // A row can only be updated in place when the list already holds every
                        // partition; otherwise the full state is requested so the combined
                        // response can build the rows.
                        if (mAdapter.getItems().size() < volume.getPartitionCount()) {
                            mViewModel.getState();
                        } else {
                            // Partition numbers start at 1 and rows at 0, so partition 3 updates
                            // row 2.
                            mAdapter.getItems().get(volume.getPartitionIndex() - 1).setVolumnValue(volume.getVolumnValue());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                }
                case "PartitionDeviceOpenControl": {
                    MusicVolume volume = new Gson().fromJson(response.getData(), MusicVolume.class);
                    if (volume.getPartitionIndex() == 0) {
                        if (mViewModel.getVolumeInfo() != null)
                            mViewModel.getVolumeInfo().setIsOpen(volume.getIsOpen());
                        // An isOpen of 1 checks the switch; any other value unchecks it.
                        binding.toggleSwitch.setChecked(volume.getIsOpen() == 1);
                    } else {
                        if (mAdapter.getItems().size() < volume.getPartitionCount()) {
                            mViewModel.getState();
                        } else {
                            mAdapter.getItems().get(volume.getPartitionIndex() - 1).setIsOpen(volume.getIsOpen());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                }
                case "PartitionDeviceIsOpenAndVolumnControl": {
                    MusicVolume volume = new Gson().fromJson(response.getData(), MusicVolume.class);
                    if (volume.getPartitionIndex() == 0) {
                        // The whole-device state replaces the presenter's volume info, and setting
                        // the view model again makes the bound views read the new values.
                        mViewModel.setVolumeInfo(volume);
                        binding.setViewModel(mViewModel);
                    } else { // 分区
                        if (mAdapter.getItems().size() < volume.getPartitionCount()) {
                            // Appends placeholder rows for the partitions the list lacks, numbered
                            // on from its last row; the received partition then takes its slot
                            // below. For example, with count 3 and an empty list, placeholders 1,
                            // 2 and 3 are made and an event for partition 2 replaces row 1.
                            int diff = volume.getPartitionCount() - mAdapter.getItems().size();
                            List<MusicVolume> volumes = new ArrayList<MusicVolume>();
                            // The adapter size is read on every pass but does not change until the
                            // call below, so the numbers run on without gaps.
                            for(int i = 0;i < diff;i++){
                                MusicVolume mv = new MusicVolume();
                                mv.setDeviceId(deviceId);
                                mv.setPartitionIndex(mAdapter.getItems().size() + i + 1);
                                volumes.add(mv);
                            }
                            // The removal and insertion below rely on the list holding at least
                            // partitionIndex rows after this.
                            executeOnLoadDataSuccess(volumes);
                        }
                        // This replaces the row in place with the full received state; removing
                        // and then adding at the same position keeps the order.
                        mAdapter.getItems().remove(volume.getPartitionIndex() - 1);
                        mAdapter.getItems().add(volume.getPartitionIndex() - 1,volume);
                        mAdapter.notifyDataSetChanged();
                    }
                    // Logs the zero-based row; for the whole-device case this prints -1.
                    Log.v("DeviceStatus",String.valueOf(volume.getPartitionIndex() - 1));
                    break;
                }
            }
        }
    }

    /**
     * Sets the switch directly without changing the presenter's volume info.
     */
    public void onCheckedChange(boolean isChecked) {
        binding.toggleSwitch.setChecked(isChecked);
    }

    /**
     * volumnDown and volumnUp do the same thing: both move the seek bar to the given value without
     * changing the presenter.
     */
    public void volumnDown(int curVolume) {
        binding.seekBar.setProgress(curVolume);
    }

    public void volumnUp(int curVolume) {
        binding.seekBar.setProgress(curVolume);
    }
}
