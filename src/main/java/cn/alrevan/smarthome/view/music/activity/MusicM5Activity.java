/*
 * Screen for one music device. It shows the device's song list, album cover, source buttons and
 * six scene check boxes, and turns device command replies into screen state. Each onResume
 * registers on EventBus and asks the presenter for status. Replies reach onEvent on the main
 * thread, are filtered by device id, parsed with Gson into a DevicePlayState, and routed by
 * command name to onPlayerInit, onChange, onPlayerPause, onPlayModeChange, onSourceTypeChange or
 * onSceneTypeChange. The musicPlayer field holds the latest parsed state and is pushed into the
 * presenter, which the layout reads through data binding. Clicks go the other way as scene, source
 * or play commands.
 */
package cn.alrevan.smarthome.view.music.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ActivityM5playerBinding;
import cn.alrevan.smarthome.music.control.SongPresenter;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.smartlib.bean.music.DevicePlayState;
import cn.alrevan.smarthome.smartlib.bean.music.HopeMusic;
import cn.alrevan.smarthome.smartlib.bean.music.ObservablePlayer;
import cn.alrevan.smarthome.smartlib.bean.net.response.CmdResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.music.SongResponse;
import cn.alrevan.smarthome.smartlib.net2.CmdResponseHolder;
import cn.alrevan.smarthome.smartlib.net2.CommandBuilder;
import cn.alrevan.smarthome.extend.widget.customize.music.CoverImageLoader;
import cn.alrevan.smarthome.view.adapter.MusicSongAdapter;
import cn.alrevan.smarthome.view.base.BaseListActivity;
import cn.alrevan.smarthome.view.music.contract.MusicM5View;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicM5Activity extends BaseListActivity<HopeMusic, MusicM5View, SongPresenter> implements View.OnClickListener, MusicM5View {
    ActivityM5playerBinding binding;
    private HopeDevice hopeDevice;
    /**
     * Session token, read once when the activity object is built and sent with each MusicPlayEx
     * command from onItemClick.
     */
    private String token = App.getInstance().getToken();
    private Gson gson = new Gson();

    /**
     * Latest play state. initView seeds it with mode "0", source "0" and not playing. onEvent
     * replaces it with a new object on each InitState, MusicPlay or MusicPlayEx reply.
     */
    private ObservablePlayer musicPlayer;

    private Toolbar toolbar;
    /**
     * The six scene boxes in order, so index i stands for scene type i + 1; onSceneTypeChange and
     * the media_type click cases both rely on this order.
     */
    private ArrayList<CheckBox> btns;

    @Override
    protected SongPresenter createViewModel() {
        // The intent must carry a HopeDevice under "device"; the device-id filter in onEvent and
        // every command sent from here use it.
        hopeDevice = (HopeDevice) getIntent().getExtras().getSerializable("device");

        return new SongPresenter(hopeDevice);
    }

    @Override
    protected void initView(View view) {

        // Must run first, because every line below reads binding.
        initDataBinding(view);

        initWidget(binding.listView, binding.swipeRefresh);
        // Single choice lets setMusicPlay mark exactly one row as the playing song through
        // setItemChecked.
        listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        toolbar = initToolbar("音乐", true);
        toolbar.setBackgroundResource(R.color.transparent);


        binding.includedController.volumeDownButton.setVisibility(View.GONE);
        // The controller, ivAddBtn and ivMore work before the first InitState reply too.
        binding.setModel(mViewModel);

        binding.ivScene.setOnClickListener(this);
        binding.ivBluetooth.setOnClickListener(this);
        binding.ivLocal.setOnClickListener(this);
        binding.ivOut.setOnClickListener(this);

        btns = new ArrayList<>();
        btns.add(binding.mediaTypeOne);
        btns.add(binding.mediaTypeTwo);
        btns.add(binding.mediaTypeThree);
        btns.add(binding.mediaTypeFour);
        btns.add(binding.mediaTypeFive);
        btns.add(binding.mediaTypeSix);

        // Every scene box routes to onClick, which sends that scene and then checks only the
        // tapped box.
        for (CheckBox btn : btns) {
            btn.setOnClickListener(this);
        }

        // Placeholder state until the first InitState reply; mode and source "0" match what
        // checkNull writes for missing values.
        musicPlayer = new ObservablePlayer();
        musicPlayer.setMode("0");
        musicPlayer.setSource("0");
        musicPlayer.setPlay(false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_m5player;
    }

    @Override
    public void initDataBinding(View view) {
        binding = DataBindingUtil.bind(view);
        // The same binding is also stored in the inherited dataBinding field.
        dataBinding = binding;
    }

    @Override
    protected void setupListView() {
        mAdapter = new MusicSongAdapter(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered only while resumed and removed in onPause, so replies that arrive while
        // paused are not handled. requestStatus comes after register, so any reply it triggers
        // already finds this subscriber.
        EventBus.getDefault().register(this);
        mViewModel.requestStatus();

    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CmdResponseHolder holder) {
        CmdResponse response = holder.getResponse();

        // A reply must carry DeviceId for this to succeed, and replies for any other device are
        // dropped by the check below.
        String targetId = response.getData().get("DeviceId").getAsString();

        if (hopeDevice.getId().equals(targetId)) {
            switch (response.getCmd()) {
                case "InitState":

                    // InitState rebuilds the whole state and goes through onPlayerInit, which
                    // first fills missing source, mode and scene with "0" and then updates every
                    // part of the screen.
                    musicPlayer = new ObservablePlayer(gson.fromJson(response.getData(), DevicePlayState.class));
                    onPlayerInit(musicPlayer);

                    break;
                case "MusicPlay":
                    // MusicPlay updates the cover animation and the presenter through onChange,
                    // then marks the playing row by its index.
                    musicPlayer = new ObservablePlayer(gson.fromJson(response.getData(), DevicePlayState.class));
                    onChange(musicPlayer);
                    setMusicPlay(musicPlayer.getIndex());
                    break;

                case "MusicPlayEx":

                    // MusicPlayEx only syncs the presenter and the list row; the cover view is
                    // left as it was.
                    musicPlayer = new ObservablePlayer(gson.fromJson(response.getData(), DevicePlayState.class));
                    mViewModel.syncPlayer(musicPlayer);
                    setMusicPlay(musicPlayer.getIndex());

                    break;

                case "MusicPause":

                    // MusicPause has no state to parse; only the playback flag and the cover
                    // animation change.
                    onPlayerPause();

                    break;
                case "MusicLoopMode":
                    onPlayModeChange(response.getData().get("Mode").getAsInt());
                    break;

                case "MusicChangedSource":

                    // Source type 5 means a scene is playing, so the scene type decides which box
                    // is checked. Other types switch between the list, cover and controller
                    // layouts.
                    int sourceType = response.getData().get("SourceType").getAsInt();

                    if (sourceType == 5) {
                        onSceneTypeChange(response.getData().get("SceneType").getAsInt());
                    } else {
                        onSourceTypeChange(sourceType);
                    }

                    Log.v("source", sourceType + "");

                    break;
                case "MusicEffect":

                    int effectIndex = response.getData().get("Effect").getAsInt();
                    // The effect index goes straight to the presenter; this screen changes no view
                    // for it.
                    mViewModel.setEffect(effectIndex);

                    break;

            }
        }
    }

    @Override
    protected void initData() {
        // If an adapter already exists, only the adapter and list hookup are redone. The first
        // load starts only when the adapter was just created and requestDataIfViewCreated returns
        // true.
        if (mAdapter != null) {
            listview.setAdapter(mAdapter);
            setList();
        } else {
            setupListView();
            listview.setAdapter(mAdapter);
            setList();
            if (requestDataIfViewCreated()) {
                executeOnLoadStart();
                mViewModel.loadData();
            }
        }
    }

    /**
     * Hands the list view to MusicSongAdapter. The cast holds because setupListView is the only
     * place here that creates mAdapter.
     */
    private void setList() {
        ((MusicSongAdapter) mAdapter).setListView(listview);
    }

    @Override
    public void loadFailed(String msg) {
        // Zero is formatted into the song_num string for the title before the base class reports
        // the error.
        String title = String.format(getResources().getString(R.string.song_num), 0);
        setTitle(title);

        executeOnLoadDataError(msg);

    }

    @Override
    public void loadCompleted() {
        executeOnLoadFinish();
    }

    @Override
    public void loadSuccess(SongResponse response) {

        // The total arrives as a string; for example "12" becomes 12 in song_num. A null or
        // non-numeric total throws NumberFormatException here, before the list is filled.
        String title = String.format(getResources().getString(R.string.song_num), Integer.parseInt(response.getData().getTotal()));
        binding.totalSongsCount.setText(title);

        executeOnLoadDataSuccess(response.getData().getSongList());
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_scene:

                // Re-sends the current scene type; nothing is sent while no scene
                // type is known.
                if (mViewModel.getPlayer().getSceneType() != null) {
                    mViewModel.sendScene(Integer.valueOf(mViewModel.getPlayer().getSceneType()));
                }

                break;
            // Each scene box sends its number, then checks only the tapped box without waiting for
            // a reply. A later MusicChangedSource reply sets the boxes again through
            // onSceneTypeChange.
            case R.id.media_type_one:

                mViewModel.sendScene(1);
                cleanBtns();
                ((CheckBox) v).setChecked(true);

                break;
            case R.id.media_type_two:

                mViewModel.sendScene(2);
                cleanBtns();
                ((CheckBox) v).setChecked(true);

                break;
            case R.id.media_type_three:

                mViewModel.sendScene(3);
                cleanBtns();
                ((CheckBox) v).setChecked(true);

                break;
            case R.id.media_type_four:

                mViewModel.sendScene(4);
                cleanBtns();
                ((CheckBox) v).setChecked(true);

                break;
            case R.id.media_type_five:

                mViewModel.sendScene(5);
                cleanBtns();
                ((CheckBox) v).setChecked(true);

                break;
            case R.id.media_type_six:

                mViewModel.sendScene(6);
                cleanBtns();
                ((CheckBox) v).setChecked(true);

                break;

            // Bluetooth, local and output send source 3, 1 and 2, the same codes
            // onSourceTypeChange and onTypeImgChange handle. The icons change only when the reply
            // arrives.
            case R.id.iv_bluetooth:

                mViewModel.sendSource(3);

                break;
            case R.id.iv_local:

                mViewModel.sendSource(1);

                break;
            case R.id.iv_out:

                mViewModel.sendSource(2);

                break;

        }

    }

    public void onPlayerInit(ObservablePlayer observablePlayer) {
        // checkPlayer must run first. It turns a null or empty source, mode or scene into "0", so
        // the parsing below gets a number.
        checkPlayer(observablePlayer);
        mViewModel.updatePlayer(observablePlayer);
        binding.setModel(mViewModel);

        if (observablePlayer.isPlay()) {
            binding.albumCoverView.start();
        } else {
            binding.albumCoverView.pause();
        }

        binding.albumCoverView.setCoverBitmap(CoverImageLoader.getInstance().loadCover(observablePlayer.getImg()));

        // The mode doubles as the image level of ivAddBtn, so mode "2" selects level 2.
        binding.ivAddBtn.setImageLevel(Integer.parseInt(observablePlayer.getMode()));

        // With source "0" from checkNull, onSourceTypeChange gets 0. That only sets the presenter
        // source and leaves the layouts and icons as they were.
        int sourceType = Integer.valueOf(observablePlayer.getSource());

        if (sourceType == 5) {
            onSceneTypeChange(Integer.valueOf(observablePlayer.getSceneType()));
        } else {
            onSourceTypeChange(sourceType);
        }

    }

    private void checkPlayer(ObservablePlayer player) {
        player.setSource(checkNull(player.getSource()));
        player.setMode(checkNull(player.getMode()));
        player.setSceneType(checkNull(player.getSceneType()));
    }

    /**
     * Null and empty both become "0". For example, a reply with no SceneType gives "0", which
     * onSceneTypeChange ignores because 0 - 1 falls before the first box.
     */
    private String checkNull(String value) {
        return (value == null || value.equals("")) ? "0" : value;
    }

    private void cleanBtns() {
        for (int i = 0; i < btns.size(); i++) {
            btns.get(i).setChecked(false);
        }
    }


    /**
     * Reads the musicPlayer field rather than its argument. onEvent assigns the field just before
     * calling, so both are the same object there.
     */
    public void onChange(ObservablePlayer currentPlayer) {

        if (musicPlayer.isPlay()) {
            binding.albumCoverView.start();
        } else {
            binding.albumCoverView.pause();
        }

        binding.albumCoverView.setCoverBitmap(CoverImageLoader.getInstance().loadCover(musicPlayer.getImg()));

        mViewModel.syncPlayer(musicPlayer);

    }

    public void onPlayerPause() {

        // Pause changes only the presenter and the cover animation; the list mark stays on the
        // last song.
        mViewModel.pausePlayback();

        binding.albumCoverView.pause();

    }

    public void onPublish(int progress) {

    }

    public void onVolumeChange(int volume) {

    }

    public void onPlayModeChange(int mode) {

        // The MusicLoopMode value serves both as the presenter mode and as ivAddBtn's image level,
        // the same way onPlayerInit uses the mode string.
        mViewModel.setMode(mode);
        binding.ivAddBtn.setImageLevel(mode);
    }

    public void onSourceTypeChange(int sourceType) {

        mViewModel.setSource(sourceType);

        // Source 1 shows the song list, while 2 and 3 show the cover; only 2 hides previous, play
        // and next. Other values change only the presenter.
        switch (sourceType) {
            case 1:

                binding.songListLayout.setVisibility(View.VISIBLE);
                binding.albumCoverView.setVisibility(View.GONE);
                binding.sceneView.setVisibility(View.GONE);
                onPlayController(View.VISIBLE);
                onTypeImgChange(1);

                break;
            case 2:

                binding.songListLayout.setVisibility(View.GONE);
                binding.albumCoverView.setVisibility(View.VISIBLE);
                binding.sceneView.setVisibility(View.GONE);
                onPlayController(View.INVISIBLE);                      //隐藏播放按钮
                onTypeImgChange(2);

                break;
            case 3:
                binding.songListLayout.setVisibility(View.GONE);
                binding.albumCoverView.setVisibility(View.VISIBLE);
                binding.sceneView.setVisibility(View.GONE);
                onPlayController(View.VISIBLE);                         //蓝牙模式显示播放按钮

                onTypeImgChange(3);

                break;

        }

    }

    private void onTypeImgChange(int type) {

        // Exactly one of the four source icons gets its pressed drawable, with 5 marking the scene
        // icon. Any other value leaves all icons unchanged.
        switch (type) {

            case 1:

                binding.ivLocal.setImageResource(R.drawable.ico_local_play_press);
                binding.ivOut.setImageResource(R.drawable.ico_out_play);
                binding.ivBluetooth.setImageResource(R.drawable.ico_bluetooth_play);
                binding.ivScene.setImageResource(R.drawable.ico_scene);

                break;
            case 2:

                binding.ivOut.setImageResource(R.drawable.ico_out_play_press);
                binding.ivLocal.setImageResource(R.drawable.ico_local_play);
                binding.ivBluetooth.setImageResource(R.drawable.ico_bluetooth_play);
                binding.ivScene.setImageResource(R.drawable.ico_scene);

                break;
            case 3:

                binding.ivBluetooth.setImageResource(R.drawable.ico_bluetooth_play_press);
                binding.ivOut.setImageResource(R.drawable.ico_out_play);
                binding.ivLocal.setImageResource(R.drawable.ico_local_play);
                binding.ivScene.setImageResource(R.drawable.ico_scene);

                break;
            case 5:

                binding.ivScene.setImageResource(R.drawable.ico_scene_press);
                binding.ivBluetooth.setImageResource(R.drawable.ico_bluetooth_play);
                binding.ivOut.setImageResource(R.drawable.ico_out_play);
                binding.ivLocal.setImageResource(R.drawable.ico_local_play);

                break;
        }
    }

    /**
     * On this controller slot 8 (nextButton) plays the next song; slot 5 (volumeUpButton) raises
     * the volume and stays.
     */
    private void onPlayController(int visibility) {
        // Only previous, play and next are touched; the volume buttons keep their own visibility.
        binding.includedController.previousButton.setVisibility(visibility);
        binding.includedController.playButton.setVisibility(visibility);
        binding.includedController.nextButton.setVisibility(visibility);
    }

    private void onSceneTypeChange(int sceneType) {

        mViewModel.setScene(sceneType);

        binding.sceneView.setVisibility(View.GONE);
        binding.songListLayout.setVisibility(View.GONE);
        binding.albumCoverView.setVisibility(View.GONE);
        binding.sceneView.setVisibility(View.VISIBLE);
        onTypeImgChange(5);
        onPlayController(View.INVISIBLE);

        // Boxes change only for scene types 1 to 6. For 3 the third box is checked and the rest
        // cleared; any other value leaves every box as it was.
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

    public void onEffectTypeChange(int effectType) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The playing row is not marked here. It is marked when the MusicPlayEx reply arrives and
        // setMusicPlay runs.
        HopeMusic music = mAdapter.getItemAt(position);
        if (music != null) {

            // Sends the song's own position, not the list index; setMusicPlay matches rows against
            // the same position.
            App.getInstance().postEvent(CommandBuilder.buildMusicPlayEx(hopeDevice.getId(), music.getPosition(), token));
        }

    }

    /**
     * 设置列表音乐项在播放的状态
     */
    public void setMusicPlay(String musicPosition) {

        // A null musicPosition throws here; an empty one returns before any row is changed.
        if (mAdapter == null || musicPosition.equals("")) {
            return;
        }

        // Clearing first keeps at most one row checked. Rows are matched by position string: "3"
        // checks the first item whose getPosition() is "3". If none matches, no row stays checked.
        listview.clearChoices();
        for (HopeMusic music : mAdapter.getItems()) {
            if (musicPosition.equals(music.getPosition())) {
                listview.setItemChecked(mAdapter.getItems().indexOf(music), true);
                break;
            }
        }

        // Redraws the rows so they reflect the new checked state.
        mAdapter.notifyDataSetChanged();

    }

}
