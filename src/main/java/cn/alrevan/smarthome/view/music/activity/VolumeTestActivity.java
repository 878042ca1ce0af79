/*
 * Test screen for a device's partition status. On every resume it registers on EventBus and posts
 * a QueryDeviceStatusWithPartitions command for the device id from the intent, and it logs when
 * the matching reply arrives. The View-taking volume and open handlers only change local fields.
 */
package cn.alrevan.smarthome.view.music.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.smartlib.net2.CmdResponseHolder;
import cn.alrevan.smarthome.smartlib.net2.CommandBuilder;
import cn.alrevan.smarthome.smartlib.bean.net.response.CmdResponse;
import cn.alrevan.smarthome.view.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VolumeTestActivity extends BaseActivity {

    private String deviceId;

    private boolean isOpen = false;
    /**
     * volumeUp stops at 10 and volumeDown at 0, so another up from 10 leaves it at 10.
     */
    private int volume = 0;
    private String token = App.getInstance().getToken();

    @Override
    protected AbstractPresenter createViewModel() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volume_test);

        // Must be set: onEvent calls deviceId.equals, and getState sends it in each query.
        deviceId = getIntent().getStringExtra("DeviceId");

    }

    public void getState(View view){
        // Re-sends the same status query as onResume.
        getState();
    }

    public void volumeUp(View view){
        if(volume < 10){
            volume ++;
        }
    }

    public void volumeDown(View view){
        if(volume > 0){
            volume--;
        }

    }

    public void volumeOpenClose(View view){
        isOpen = ! isOpen;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CmdResponseHolder holder) {
        CmdResponse response = holder.getResponse();
        String targetId = response.getData().get("DeviceId").getAsString();

        if (deviceId.equals(targetId)) {
            switch (response.getCmd()) {
                case "QueryDeviceStatusWithPartitions":

                    Log.v("VolumeTestActivity", "接收到初始化数据");

                    break;

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // The query goes out after register, so its reply finds the subscriber.
        getState();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void queryCount(){

        App.getInstance().postEvent(CommandBuilder.buildQueryPartitionCount(deviceId, App.getInstance().getToken()));
    }


    private void getState(){
        // Reads the token from App on each call rather than from the token field.
        App.getInstance().postEvent(CommandBuilder.buildQueryDeviceStatusWithPartitions(deviceId, App.getInstance().getToken()));
    }


}
