/*
 * Scene picker for one music device. It shows six check boxes, marks the one for the scene type
 * passed in the intent, and sends a scene change when a box is tapped. A tap checks the box at
 * once and posts a source-5 command carrying the scene number. MusicChangedSource replies with
 * source type 5, received through EventBus while the screen is resumed, mark the box again from
 * the scene the device reports.
 */
package cn.alrevan.smarthome.view.music.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ActivitySceneBinding;
import cn.alrevan.smarthome.music.control.DevicePresenter;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.smartlib.bean.net.response.CmdResponse;
import cn.alrevan.smarthome.smartlib.net2.CmdResponseHolder;
import cn.alrevan.smarthome.smartlib.net2.CommandBuilder;
import cn.alrevan.smarthome.view.base.BaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SceneActivity extends BaseActivity<Object, DevicePresenter> implements View.OnClickListener {

    private String sceneType;
    private HopeDevice hopeDevice;
    private String token = App.getInstance().getToken();

    private Toolbar toolbar;
    ActivitySceneBinding binding;
    private ArrayList<CheckBox> btns;

    @Override
    protected DevicePresenter createViewModel() {

        Bundle bundle = getIntent().getExtras();
        hopeDevice = (HopeDevice) bundle.getSerializable("device");
        // Must be a numeric string, because initView parses it with Integer.valueOf; a missing or
        // non-numeric value throws there.
        sceneType = bundle.getString("sceneType");

        return new DevicePresenter(hopeDevice);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_scene);

        toolbar = initToolbar("场景", true);

        // The order fixes the mapping: index i is scene i + 1, both for onSceneTypeChange and for
        // the click cases.
        btns = new ArrayList<>();
        btns.add(binding.mediaTypeOne);
        btns.add(binding.mediaTypeTwo);
        btns.add(binding.mediaTypeThree);
        btns.add(binding.mediaTypeFour);
        btns.add(binding.mediaTypeFive);
        btns.add(binding.mediaTypeSix);

        for (CheckBox btn : btns) {
            btn.setOnClickListener(this);
        }

        onSceneTypeChange(Integer.valueOf(sceneType));

    }

    @Override
    protected void onResume() {
        // Registered here and removed in onPause, so MusicChangedSource replies are handled only
        // while this screen is resumed.
        EventBus.getDefault().register(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CmdResponseHolder holder) {
        CmdResponse response = holder.getResponse();
        String targetId = response.getData().get("DeviceId").getAsString();

        if (hopeDevice.getId().equals(targetId)) {
            switch (response.getCmd()) {

                case "MusicChangedSource":

                    int sourceType = response.getData().get("SourceType").getAsInt();
                    // Only scene replies matter here; other source types leave the boxes as they
                    // are.
                    if (sourceType == 5) {
                        onSceneTypeChange(response.getData().get("SceneType").getAsInt());
                    }

                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {

        // The tapped box is checked locally before the command is sent, so the choice shows before
        // any reply.
        for (CheckBox btn : btns) {
            btn.setChecked(false);
        }

        if (v instanceof CheckBox) {
            ((CheckBox) v).setChecked(true);
        }

        switch (v.getId()) {
            case R.id.media_type_one:
                changeSceneType(1);
                break;
            case R.id.media_type_two:
                changeSceneType(2);
                break;
            case R.id.media_type_three:
                changeSceneType(3);
                break;
            case R.id.media_type_four:
                changeSceneType(4);
                break;
            case R.id.media_type_five:
                changeSceneType(5);
                break;
            case R.id.media_type_six:
                changeSceneType(6);
                break;
        }

    }

    private void onSceneTypeChange(int sceneType) {

        // Only 1 to 6 change the boxes. For 4 the fourth is checked and all others cleared, while
        // 0 or 7 leaves them untouched.
        if (sceneType - 1 >= 0 && sceneType - 1 < btns.size()) {
            for (int i = 0; i < btns.size(); i++) {
                CheckBox btn = btns.get(i);
                if (i == sceneType - 1) {
                    btn.setChecked(true);
                } else {
                    btn.setChecked(false);
                }
            }
        }

    }

    public void changeSceneType(int sceneType) {

        // 5 is the scene source type, the same value onEvent checks for; sceneType is the 1-based
        // box number.
        App.getInstance().postEvent(CommandBuilder
                .buildMusicChangedSourceScene(hopeDevice.getId(), 5, sceneType, token));

    }


}
