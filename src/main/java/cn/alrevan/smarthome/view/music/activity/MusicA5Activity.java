/*
 * Keeps one A5 speaker's player screen in step with the device. While resumed it listens on
 * EventBus, drops events for other devices and dispatches the rest by Cmd. InitState replaces the
 * whole player in ScenePlayerViewModel, and later commands update it. Each change also updates the
 * icons, the control visibility and the turning cover. Covers load in two stages, first cached or
 * default, then the fetched picture, and each one is blurred on an IO thread for the background.
 */
package cn.alrevan.smarthome.view.music.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ActivityA5playerBinding;
import cn.alrevan.smarthome.extend.widget.customize.music.CoverImageLoader;
import cn.alrevan.smarthome.music.control.ScenePlayerViewModel;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.smartlib.bean.music.DevicePlayState;
import cn.alrevan.smarthome.smartlib.bean.music.ObservablePlayer;
import cn.alrevan.smarthome.smartlib.bean.net.response.CmdResponse;
import cn.alrevan.smarthome.smartlib.net2.CmdResponseHolder;
import cn.alrevan.smarthome.view.base.BaseActivity;
import cn.alrevan.smarthome.view.kit.dialog.ChoiceDialog;
import cn.alrevan.smarthome.view.kit.dialog.ChoiceDialogListener;
import cn.alrevan.smarthome.view.music.fragment.PlayerFragment;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Player screen of an A5 speaker, for the device in the "device" extra ("type" is the model, "A5").
 * It has no song list: a turning cover over its blurred copy, the source and scene icons, the loop
 * mode button and the controller. State arrives as CmdResponseHolder events for this device.
 */
public class MusicA5Activity extends BaseActivity<Object, ScenePlayerViewModel> implements View.OnClickListener, ChoiceDialogListener {

    /**
     * In the order ScenePlayerViewModel.sendSource maps the rows: 0 local (1), 1 bluetooth (3),
     * 2 external (2).
     */
    private static final String[] SOURCES = {"本地音乐", "蓝牙", "外接音源"};

    ActivityA5playerBinding binding;
    /**
     * Set in createViewModel, which runs inside super.onCreate, so it is ready before initView and
     * before any event.
     */
    private HopeDevice hopeDevice;
    private Gson gson = new Gson();
    /**
     * The cover now shown, so the same cover is not fetched again for every event.
     */
    private String coverUrl;
    /**
     * Kept so dialogOnClick can dismiss the dialog it opened.
     */
    private ChoiceDialog choiceDialog;

    @Override
    protected ScenePlayerViewModel createViewModel() {
        // The starting intent must carry "device" and "type" extras; the device is also kept for
        // filtering events.
        Bundle bundle = getIntent().getExtras();
        hopeDevice = (HopeDevice) bundle.getSerializable("device");
        return new ScenePlayerViewModel(hopeDevice, bundle.getString("type"));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After super.onCreate, so mViewModel exists for the binding.
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_a5player);
        // The layout binds to the view model's player and is bound again after each InitState.
        binding.setPlayerModel(mViewModel);
        initToolbar(R.string.music, true);

        binding.sourceType.setOnClickListener(this);
        binding.ivScene.setOnClickListener(this);
        binding.albumCoverView.setCoverBitmap(CoverImageLoader.getInstance().loadCover(""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered before the query goes out, so the InitState reply reaches onEvent.
        EventBus.getDefault().register(this);
        mViewModel.refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Events sent while paused are lost; the refresh in onResume reads the state again.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CmdResponseHolder holder) {
        CmdResponse response = holder.getResponse();
        // Each event must carry DeviceId; events for any other device fall through untouched.
        String targetId = response.getData().get("DeviceId").getAsString();

        if (hopeDevice.getId().equals(targetId)) {
            // Commands not listed here are ignored.
            switch (response.getCmd()) {
                case "InitState":
                    ObservablePlayer player = toPlayer(response);
                    // Source, mode and scene are read as numbers, so missing ones become "0".
                    player.setSource(checkNull(player.getSource()));
                    player.setMode(checkNull(player.getMode()));
                    player.setSceneType(checkNull(player.getSceneType()));
                    mViewModel.setPlayer(player);
                    // The controller is bound to the player object, which setPlayer replaced.
                    binding.setPlayerModel(mViewModel);
                    // The loop mode number picks the drawable level of the play-mode icon.
                    binding.ivPlayBtn.setImageLevel(Integer.parseInt(player.getMode()));
                    int source = Integer.parseInt(player.getSource());
                    // Example: Source "5" with SceneType "2" lights the scene icon for scene 2;
                    // Source "" becomes "0", matches no source icon and leaves the controls
                    // visible.
                    if (source == 5) {
                        onSceneTypeChange(Integer.parseInt(player.getSceneType()));
                    } else {
                        onSourceTypeChange(source);
                    }
                    // Starts or stops the cover turning and shows the new cover.
                    onPlayerChange(player);
                    break;
                case "MusicPlay":
                case "MusicPlayEx":
                    ObservablePlayer current = toPlayer(response);
                    // No setPlayer and no rebinding here, unlike InitState; updatePlayer takes the
                    // new state.
                    mViewModel.updatePlayer(current);
                    onPlayerChange(current);
                    break;
                case "MusicPause":
                    mViewModel.pause();
                    // Only the turning stops; the cover stays.
                    binding.albumCoverView.pause();
                    break;
                case "MusicLoopMode":
                    // Read straight as an int, unlike InitState, where the mode arrives as a
                    // string.
                    int mode = response.getData().get("Mode").getAsInt();
                    mViewModel.setMode(mode);
                    binding.ivPlayBtn.setImageLevel(mode);
                    break;
                case "MusicChangedSource":
                    int sourceType = response.getData().get("SourceType").getAsInt();
                    // Source 5 is a scene, told by SceneType.
                    if (sourceType == 5) {
                        onSceneTypeChange(response.getData().get("SceneType").getAsInt());
                    } else {
                        onSourceTypeChange(sourceType);
                    }
                    break;
                case "MusicEffect":
                    // The effect only updates the view model; no view here changes directly.
                    mViewModel.setEffect(response.getData().get("Effect").getAsInt());
                    break;
            }
        }
    }

    private ObservablePlayer toPlayer(CmdResponse response) {
        // The whole data object becomes the player state; fields it lacks stay at Gson's defaults,
        // which is null for strings.
        return new ObservablePlayer(gson.fromJson(response.getData(), DevicePlayState.class));
    }

    private String checkNull(String value) {
        // Example: null or "" gives "0", and "3" stays "3", so parseInt never gets an empty value
        // from these fields.
        return (value == null || value.equals("")) ? "0" : value;
    }

    private void onPlayerChange(ObservablePlayer player) {
        // The cover turns only while the device reports playing.
        if (player.isPlay()) {
            binding.albumCoverView.start();
        } else {
            binding.albumCoverView.pause();
        }
        showCover(player.getImg());
    }

    /**
     * Shows the cached or default cover at once and, for a cover URL, the fetched picture when it
     * arrives; each is also blurred into the background.
     */
    private void showCover(String img) {
        // If the URL is the one already shown, nothing is done. A null img is never skipped,
        // because coverUrl stays null and the check fails.
        if (coverUrl != null && coverUrl.equals(img)) {
            return;
        }
        coverUrl = img;
        // Shown at once, before any network load.
        showCoverBitmap(CoverImageLoader.getInstance().loadCover(img));
        if (!TextUtils.isEmpty(img)) {
            // The fetched bitmap replaces the first one when Glide delivers it, through the same
            // path.
            App.getInstance().getImageManager().with(this).load(img).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    showCoverBitmap(resource);
                }
            });
        }
    }

    private void showCoverBitmap(Bitmap bitmap) {
        binding.albumCoverView.setCoverBitmap(bitmap);
        setBlurBitmap(bitmap);
    }

    /**
     * Blurs off the main thread and shows the result behind the cover.
     */
    private void setBlurBitmap(Bitmap bitmap) {
        // One blur per call, so the first cover and the fetched one each get their own run.
        Observable.just(bitmap)
                .map(BlurBitmapMapper.getInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BlurImageAction.create(binding.ivBg));
    }

    /**
     * Static, so it can be reached without this activity; the work itself is PlayerFragment's.
     */
    static Bitmap blurBitmap(Bitmap bitmap) {
        return PlayerFragment.blurBitmap(bitmap);
    }

    static void showBlurBitmap(ImageView imageView, Bitmap bitmap) {
        // Static counterpart that puts the blurred result into an ImageView.
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Icons of sources 1 to 3; the external source (2) has no songs to step through, so previous,
     * play and next are hidden there, as on the M5 screen.
     */
    private void onSourceTypeChange(int sourceType) {
        mViewModel.setSource(sourceType);
        // Any other value, such as 0, keeps the previous source icon.
        switch (sourceType) {
            case 1:
                binding.sourceType.setImageResource(R.drawable.ico_local_play_press);
                break;
            case 2:
                binding.sourceType.setImageResource(R.drawable.ico_out_play_press);
                break;
            case 3:
                binding.sourceType.setImageResource(R.drawable.ico_bluetooth_play_press);
                break;
        }
        // Leaving a scene turns its icon back to normal.
        binding.ivScene.setImageResource(R.drawable.ico_scene);
        // Example: source 2 hides previous, play and next; sources 1 and 3 show them.
        onPlayController(sourceType == 2 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * A scene plays by itself: the scene icon lights up and the song controls are hidden.
     */
    private void onSceneTypeChange(int sceneType) {
        mViewModel.setSceneType(sceneType);
        binding.ivScene.setImageResource(R.drawable.ico_scene_press);
        // The source icon returns to its unpressed local-play drawable.
        binding.sourceType.setImageResource(R.drawable.ico_local_play);
        onPlayController(View.INVISIBLE);
    }

    private void onPlayController(int visibility) {
        // Only these three buttons change; the rest of the controller stays as it is.
        binding.includedController.previousButton.setVisibility(visibility);
        binding.includedController.playButton.setVisibility(visibility);
        binding.includedController.nextButton.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.source_type:
                // The dialog opens with the current source's row checked, or with no row checked.
                choiceDialog = ChoiceDialog.newInstance(SOURCES, sourceRow(mViewModel.getPlayer().getSource()), "音源");
                choiceDialog.setChoiceDialogListener(this);
                choiceDialog.show(getSupportFragmentManager(), "source");
                break;
            case R.id.iv_scene:
                // SceneActivity picks the scene; it starts from the current one ("0": none).
                Intent intent = new Intent(this, SceneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("device", hopeDevice);
                // Missing or empty scene types are sent as "0".
                bundle.putString("sceneType", checkNull(mViewModel.getPlayer().getSceneType()));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Row of the source in SOURCES; -1 (no row checked) for a scene or an unknown source.
     */
    private int sourceRow(String source) {
        // Example: source "3" gives row 1, the bluetooth row, and "5" gives -1.
        switch (checkNull(source)) {
            case "1":
                return 0;
            case "3":
                return 1;
            case "2":
                return 2;
            default:
                return -1;
        }
    }

    /**
     * The source is sent; the icons change when the device confirms it.
     */
    @Override
    public void dialogOnClick(int position, String title) {
        // Dismissed first; the view model turns the row into the source number it sends.
        choiceDialog.dismiss();
        mViewModel.sendSource(position);
    }
}
