/*
 * Screen for naming a new song category and picking songs for it from the embedded TabFragment.
 * The submit button runs validateName against the existing tab names and shows a toast for codes
 * 1, 2 or 3. Device replies arrive through EventBus while the screen is resumed and are filtered
 * by device id. On CreateMusicList the picked songs are saved under the returned list name, or the
 * screen closes if none were picked. On AddMusic a count toast is shown and the screen closes.
 */
package cn.alrevan.smarthome.view.music.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.MusicTabBinding;
import cn.alrevan.smarthome.music.control.AllPickViewModel;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.smartlib.bean.net.response.CmdResponse;
import cn.alrevan.smarthome.smartlib.net2.CmdResponseHolder;
import cn.alrevan.smarthome.view.base.BaseActivity;
import cn.alrevan.smarthome.view.music.contract.AllPickView;
import cn.alrevan.smarthome.view.music.fragment.TabFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabActivity extends BaseActivity<AllPickView, AllPickViewModel> implements View.OnClickListener, AllPickView {
    private MusicTabBinding databinding;

    private TabFragment fragment;
    private ArrayList<String> mTabs;

    private HopeDevice hopeDevice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();

    }


    private void initView() {
        databinding = DataBindingUtil.setContentView(this, R.layout.ac_music_tab);
        // The layout is bound to the presenter here, so mViewModel must already exist when
        // initView runs.
        databinding.setViewModel(mViewModel);

        initToolbar(R.string.add_category, true);
        // The fragment comes from the layout's fr_tab slot; onEvent and allPickClick both call
        // into it.
        fragment = (TabFragment) getSupportFragmentManager().findFragmentById(R.id.fr_tab);
        // 注册分类点击监听
        databinding.toolbar.submitBtn.setOnClickListener(this);
    }



    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Existing tab names that validateName checks for duplicates; the unchecked cast expects
        // an ArrayList of strings.
        mTabs = (ArrayList<String>) bundle.getSerializable("tabs");
        hopeDevice = (HopeDevice) bundle.getSerializable("device");
    }



    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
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

                case "CreateMusicList":

                    ArrayList songs  = fragment.getSongList();

                    // With no songs picked, the screen shows a toast, saves nothing and closes.
                    if (songs.size() > 0) {
                        String listName = response.getData().get("ListName").getAsString();

                        mViewModel.saveGroup(listName, fragment.getSongList());

                        Toast.makeText(this,
                                "你已在 (" + listName + ") 列表上添加了 " + songs.size() + " 首歌"
                                , Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(this, R.string.empty_song_list, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    break;

                case "AddMusic":
                    Toast.makeText(this,
                            "你已在 (" + response.getData().get("ListName").getAsString() + ") 列表上添加了 " + fragment.getSongList().size() + " 首歌", Toast.LENGTH_SHORT).show();

                    finish();
                    break;

            }
        }
    }

    @Override
    protected AllPickViewModel createViewModel() {

        // Reads the same "device" extra as initData, here through getSerializableExtra.
        return new AllPickViewModel((HopeDevice) getIntent().getSerializableExtra("device"));
    }


    @Override
    public void allPickClick(boolean isAllPick) {
        // allPickClick pushes the state to the fragment, and setAllPick pushes it to the
        // presenter.
        fragment.setAllPick(isAllPick);
    }

    @Override
    public void setAllPick(boolean isAllPick) {
        this.mViewModel.setAllPicked(isAllPick);
    }

    @Override
    public void onClick(View v) {
        // Codes 1, 2 and 3 each show a toast; any other code shows nothing here.
        int state = mViewModel.validateName(databinding.tabName.getText().toString(), mTabs);

        if (state == 1) {
            Toast.makeText(this, R.string.empty_tab_name, Toast.LENGTH_SHORT).show();
        } else if (state == 2) {
            Toast.makeText(this, R.string.exist_tab, Toast.LENGTH_SHORT).show();
        } else if (state == 3){
            Toast.makeText(this, R.string.exist_tab_lenth, Toast.LENGTH_SHORT).show();
        }
    }


}
