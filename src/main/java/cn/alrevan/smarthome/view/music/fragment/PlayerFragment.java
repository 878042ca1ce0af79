/*
 * Shows and controls one device's playback on a full page: the cover disc, a blurred background,
 * source and effect pickers, a volume dialog and a seek bar. The first state comes from the
 * "player" argument. After that, onEvent keeps this device's CmdResponseHolder events while the
 * page is resumed, and each full state goes through onPlayerChange into the page's own
 * PlayerViewModel. Source and effect choices are only sent and appear when the device's event
 * comes back, while volume is shown at once. A finished drag of the seek bar sends the position
 * and reports it back to the host.
 */
package cn.alrevan.smarthome.view.music.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.FragmentPlayerBinding;
import cn.alrevan.smarthome.extend.widget.customize.music.CoverImageLoader;
import cn.alrevan.smarthome.music.control.PlayerViewModel;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.smartlib.bean.music.DevicePlayState;
import cn.alrevan.smarthome.smartlib.bean.music.ObservablePlayer;
import cn.alrevan.smarthome.smartlib.bean.net.response.CmdResponse;
import cn.alrevan.smarthome.smartlib.net2.CmdResponseHolder;
import cn.alrevan.smarthome.smartlib.util.TimeUtils;
import cn.alrevan.smarthome.view.base.BaseFragment;
import cn.alrevan.smarthome.view.kit.dialog.ChoiceDialog;
import cn.alrevan.smarthome.view.kit.dialog.ChoiceDialogListener;
import cn.alrevan.smarthome.view.kit.dialog.VoiceDialog;
import cn.alrevan.smarthome.view.music.contract.PlayerView;
import cn.alrevan.smarthome.view.music.contract.VolumeChangeView;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Full player page of the device in the host activity's "device" extra, opened over MusicActivity.
 * It starts from the player state handed in by newInstance and then follows the device's events
 * itself; the playback position comes from the host's once-a-second ticks (onPublish).
 */
public class PlayerFragment extends BaseFragment<VolumeChangeView, PlayerViewModel>
        implements VolumeChangeView, View.OnClickListener, SeekBar.OnSeekBarChangeListener, ChoiceDialogListener {

    /**
     * The titles also serve as dialog tags and as the key dialogOnClick uses to tell which picker
     * answered.
     */
    private static final String SOURCE_TITLE = "音源";
    private static final String EFFECT_TITLE = "音效";
    /**
     * In the order PlayerViewModel.sendSource maps the rows: 0 local (1), 1 bluetooth (3),
     * 2 external (2).
     */
    private static final String[] SOURCES = {"本地音乐", "蓝牙", "外接音源"};
    /**
     * The row is sent as the effect number (MusicEffect).
     */
    private static final String[] EFFECTS = {"标准", "流行", "摇滚", "古典", "爵士"};

    FragmentPlayerBinding binding;
    /**
     * Read from the host's intent in createViewModel; onEvent matches each event's DeviceId
     * against it.
     */
    private HopeDevice hopeDevice;
    private Gson gson = new Gson();
    /**
     * The cover now shown, so the same cover is not fetched again for every event.
     */
    private String coverUrl;
    /**
     * While the user drags the seek bar, the ticks do not move it.
     */
    private boolean isTracking = false;
    /**
     * The picker now on screen, kept so dialogOnClick can dismiss it; each showChoice replaces it.
     */
    private ChoiceDialog choiceDialog;

    /**
     * player is the host's current state; it is copied, not shared.
     */
    public static PlayerFragment newInstance(ObservablePlayer player) {
        // The state travels as a Serializable argument, so the fragment manager can rebuild the
        // page with it.
        PlayerFragment fragment = new PlayerFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("player", player);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected PlayerViewModel createViewModel() {
        // The device comes from the host activity's intent, not from the arguments, so the host
        // must be started with the "device" extra.
        hopeDevice = (HopeDevice) getActivity().getIntent().getSerializableExtra("device");
        return new PlayerViewModel(hopeDevice);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_player, container, false);
        binding.setViewModel(mViewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivBack.setOnClickListener(this);
        binding.sourceTypeView.setOnClickListener(this);
        binding.soundTypeView.setOnClickListener(this);
        binding.playPageController.ivVoice.setOnClickListener(this);
        // The seek bar reports to this page, so a drag can hold off the ticks and then send the
        // new position.
        binding.playPageController.seekBar.setOnSeekBarChangeListener(this);

        // A new view shows the cover again.
        coverUrl = null;
        // Shows the state handed in by newInstance; after a view rebuild the same argument is
        // shown again until newer events arrive.
        onPlayerChange((ObservablePlayer) getArguments().getSerializable("player"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events reach the page only while it is resumed; a later full-state event replaces
        // anything missed in between.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register in onResume; EventBus refuses to register the same object twice.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CmdResponseHolder holder) {
        CmdResponse response = holder.getResponse();
        String targetId = response.getData().get("DeviceId").getAsString();

        // Events for other devices are ignored, as in MusicActivity.
        if (hopeDevice.getId().equals(targetId)) {
            switch (response.getCmd()) {
                case "InitState":
                case "MusicPlay":
                case "MusicPlayEx":
                    // Unlike the host, this page treats InitState and the play events alike: each
                    // carries a full state that onPlayerChange copies in.
                    onPlayerChange(new ObservablePlayer(gson.fromJson(response.getData(), DevicePlayState.class)));
                    break;
                case "MusicPause":
                    // Only the cover's motion stops here; the position stops because the host ends
                    // its ticks on the same event.
                    mViewModel.pause();
                    binding.albumCoverView.pause();
                    break;
                case "MusicLoopMode":
                    mViewModel.setMode(response.getData().get("Mode").getAsInt());
                    break;
                case "MusicChangedSource":
                    int sourceType = response.getData().get("SourceType").getAsInt();
                    // The source also changes the icon and the button visibility, since
                    // onSourceChange is otherwise reached only from full states.
                    mViewModel.setSource(sourceType);
                    onSourceChange(sourceType);
                    break;
                case "MusicEffect":
                    mViewModel.setEffect(response.getData().get("Effect").getAsInt());
                    break;
            }
        }
    }

    /**
     * Copies the state into the page's own player. Mode and source are read as numbers there
     * (cycleMode, onSourceChange), so missing ones become "0".
     */
    private void onPlayerChange(ObservablePlayer player) {
        mViewModel.updatePlayer(player);
        ObservablePlayer current = mViewModel.getPlayer();
        current.setMode(checkNull(current.getMode()));
        current.setSource(checkNull(current.getSource()));

        // The cover disc runs only while the device is playing.
        if (current.isPlay()) {
            binding.albumCoverView.start();
        } else {
            binding.albumCoverView.pause();
        }
        // After checkNull there is always a value here; for example, a missing source parses as 0,
        // which matches no icon case and keeps the buttons visible.
        onSourceChange(Integer.parseInt(current.getSource()));
        showCover(current.getImg());
    }

    private String checkNull(String value) {
        // Example: null or "" gives "0", and "2" stays "2".
        return (value == null || value.equals("")) ? "0" : value;
    }

    /**
     * Shows the cached or default cover at once; a cover URL is also fetched, and BlurBitmapTarget
     * hands the picture to setBlurBitmap.
     */
    private void showCover(String img) {
        // With the same URL as shown, nothing reloads, so repeated play events for one song leave
        // the disc and the background alone; a null img with a null coverUrl still goes on,
        // because the check needs coverUrl to be non-null.
        if (coverUrl != null && coverUrl.equals(img)) {
            return;
        }
        // Stored before loading, so a second event for the same cover returns early even while the
        // fetch is still running.
        coverUrl = img;
        binding.albumCoverView.setCoverBitmap(CoverImageLoader.getInstance().loadCover(img));
        if (TextUtils.isEmpty(img)) {
            // Without a URL the background is cleared rather than left showing the previous song.
            binding.ivBg.setImageDrawable(null);
        } else {
            App.getInstance().getImageManager().with(this).load(img).into(new BlurBitmapTarget(this));
        }
    }

    /**
     * The fetched cover goes on the cover disc as it is, and blurred, off the main thread, into
     * imageView behind it.
     */
    void setBlurBitmap(Bitmap bitmap, ImageView imageView) {
        binding.albumCoverView.setCoverBitmap(bitmap);
        // subscribeOn puts the blur on an io thread, and observeOn brings the result back to the
        // main thread for BlurBitmapAction.
        Observable.just(bitmap)
                .map(BlurBitmapFunc.getInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BlurBitmapAction.create(imageView));
    }

    /**
     * Shrinks the picture to a tenth and averages each pixel with its neighbours within 2 pixels;
     * the ImageView's scaling spreads the small picture out again.
     */
    public static Bitmap blurBitmap(Bitmap bitmap) {
        // Example: a 500x300 picture becomes 50x30, and a picture under 10 pixels wide still keeps
        // one column.
        int width = Math.max(1, bitmap.getWidth() / 10);
        int height = Math.max(1, bitmap.getHeight() / 10);
        // Filtered scaling already smooths the picture before the box average.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // getPixels fills a row-major ARGB array with stride width, so pixel (x, y) sits at y *
        // width + x.
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // Averages go into a second array, so each pixel is averaged from neighbours that are not
        // yet blurred.
        int[] blurred = new int[pixels.length];
        int radius = 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clamped at the edges: a corner pixel averages a 3x3 block of 9
                // pixels, an inner one 5x5, that is 25.
                for (int dy = Math.max(0, y - radius); dy <= Math.min(height - 1, y + radius); dy++) {
                    for (int dx = Math.max(0, x - radius); dx <= Math.min(width - 1, x + radius); dx++) {
                        int pixel = pixels[dy * width + dx];
                        // The unsigned shift keeps alpha positive; the signed shifts with the 0xff
                        // mask pick out each colour byte.
                        a += pixel >>> 24;
                        r += (pixel >> 16) & 0xff;
                        g += (pixel >> 8) & 0xff;
                        b += pixel & 0xff;
                        count++;
                    }
                }
                // Each channel's average lies in 0..255, so the shifted parts fill separate bytes;
                // for example, averages 255, 128, 0 and 64 give 0xFF800040.
                blurred[y * width + x] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
        // ARGB_8888 matches the packed int layout built above.
        return Bitmap.createBitmap(blurred, width, height, Bitmap.Config.ARGB_8888);
    }

    static void showBlurBitmap(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Icon of the current source; the external source (2) and scenes (5) have no songs to step
     * through, so previous, play and next are hidden there, as on the M5 screen.
     */
    private void onSourceChange(int source) {
        // Sources other than 1, 2, 3 and 5, including the 0 of a missing source, leave the icon as
        // it was.
        switch (source) {
            case 1:
                binding.sourceTypeView.setImageResource(R.drawable.ico_local_play_press);
                break;
            case 2:
                binding.sourceTypeView.setImageResource(R.drawable.ico_out_play_press);
                break;
            case 3:
                binding.sourceTypeView.setImageResource(R.drawable.ico_bluetooth_play_press);
                break;
            case 5:
                binding.sourceTypeView.setImageResource(R.drawable.ico_scene_press);
                break;
        }
        // Same rule as MusicActivity.setPlayerSource, so both screens hide the buttons together
        // for sources 2 and 5.
        int visibility = (source == 2 || source == 5) ? View.INVISIBLE : View.VISIBLE;
        binding.playPageController.ivPrevious.setVisibility(visibility);
        binding.playPageController.ivPlayPause.setVisibility(visibility);
        binding.playPageController.ivForward.setVisibility(visibility);
    }

    /**
     * Position in seconds from the host's ticks.
     */
    public void onPublish(int progress) {
        // While the user drags, ticks are dropped so the thumb stays under the finger; after
        // release they move it again from the sent position.
        if (!isTracking) {
            mViewModel.setProgress(progress);
        }
    }

    @Override
    public void onClick(View v) {
        // Read once per click, so the pickers and the volume dialog start from the page's own
        // player.
        ObservablePlayer player = mViewModel.getPlayer();
        switch (v.getId()) {
            case R.id.iv_back:
                // Goes through the activity's Back, so MusicActivity also clears its
                // mPlayerFragment reference.
                getActivity().onBackPressed();
                break;
            case R.id.source_type:
                // Example: source "3" checks row 1, 蓝牙, and a scene (5) opens with no row checked.
                showChoice(SOURCE_TITLE, SOURCES, sourceRow(player.getSource()));
                break;
            case R.id.sound_type:
                // The effect number is also its row, so "2" checks 摇滚, and an effect that doesn't
                // parse checks none.
                showChoice(EFFECT_TITLE, EFFECTS, toInt(player.getEffect(), -1));
                break;
            case R.id.iv_voice:
                VoiceDialog dialog = VoiceDialog.newInstance(v);
                // Missing volumes fall back to a maximum of 100 and a current volume of 0.
                dialog.initVoice(toInt(player.getMaxVol(), 100), toInt(player.getCurrentVol(), 0));
                dialog.setPlayerView(this);
                dialog.show(getChildFragmentManager(), "voice");
                break;
        }
    }

    private void showChoice(String title, String[] items, int checkedItem) {
        // The title goes into the dialog, comes back in dialogOnClick and is also the fragment
        // tag.
        choiceDialog = ChoiceDialog.newInstance(items, checkedItem, title);
        choiceDialog.setChoiceDialogListener(this);
        choiceDialog.show(getChildFragmentManager(), title);
    }

    /**
     * Row of the source in SOURCES; -1 (no row checked) for a scene or an unknown source.
     */
    private int sourceRow(String source) {
        // A source that doesn't parse counts as 0 and so gets -1.
        switch (toInt(source, 0)) {
            case 1:
                return 0;
            case 3:
                return 1;
            case 2:
                return 2;
            default:
                return -1;
        }
    }

    private int toInt(String value, int fallback) {
        try {
            // parseInt(null) also throws NumberFormatException, so a null value gets the fallback
            // too.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * The choice is sent; the icons change when the device confirms it.
     */
    @Override
    public void dialogOnClick(int position, String title) {
        choiceDialog.dismiss();
        // Any title other than SOURCE_TITLE is taken as the effect picker.
        if (SOURCE_TITLE.equals(title)) {
            mViewModel.sendSource(position);
        } else {
            mViewModel.sendEffect(position);
        }
    }

    @Override
    public void onVolumeChange(int volume) {
        // Volume is sent and also shown at once, because onEvent handles no volume command that
        // could show it later.
        mViewModel.sendVolume(volume);
        mViewModel.setVolume(volume);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // While dragging, the time shows where the song will go on.
        if (fromUser) {
            // Changes made by code rather than by the user don't touch the text here.
            binding.playPageController.tvCurrentTime.setText(TimeUtils.formatMinutes(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops onPublish from moving the bar until the drag ends.
        isTracking = true;
    }

    /**
     * Sends the new position and moves the host's tick counter there too, so the bars go on from
     * it.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Cleared first, so the ticks go on from the new position.
        isTracking = false;
        int progress = seekBar.getProgress();
        // The device is told, and the view model moves at once instead of waiting for the device's
        // next event.
        mViewModel.sendProgress(progress);
        mViewModel.setProgress(progress);
        // Only a host that implements PlayerView is told, as MusicActivity does; its onPublish
        // resets the tick base and calls this page's onPublish back with the same value.
        if (getActivity() instanceof PlayerView) {
            ((PlayerView) getActivity()).onPublish(progress);
        }
    }
}
