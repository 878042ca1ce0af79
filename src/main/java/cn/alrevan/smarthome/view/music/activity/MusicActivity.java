/*
 * Runs the music screen of one speaker: a library page, a bar for the playing song and a player
 * page that opens over both. onResume registers for CmdResponseHolder events before it asks for
 * the status. onEvent keeps only events for this device and passes the state to the presenter, the
 * library page and the bar. While the device plays, an Rx interval ticks once a second on the main
 * thread into ProgressSubscriber. onPublish sets the position those ticks go on from and passes it
 * to an open PlayerFragment. onPause unregisters from the events and stops the interval.
 */
package cn.alrevan.smarthome.view.music.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.MusicAcMainBinding;
import cn.alrevan.smarthome.music.control.PlayerPresenter;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.smartlib.bean.music.DevicePlayState;
import cn.alrevan.smarthome.smartlib.bean.music.ObservablePlayer;
import cn.alrevan.smarthome.smartlib.bean.net.response.CmdResponse;
import cn.alrevan.smarthome.smartlib.net2.CmdResponseHolder;
import cn.alrevan.smarthome.view.base.BaseActivity;
import cn.alrevan.smarthome.view.music.contract.MusicBackCallback;
import cn.alrevan.smarthome.view.music.contract.PlayerView;
import cn.alrevan.smarthome.view.music.fragment.PlayerFragment;
import cn.alrevan.smarthome.view.music.viewpager.MusicViewPagerFragment;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Music screen of a speaker other than A5 and M5, for the device in the "device" extra. The library
 * (MusicViewPagerFragment, the static fragment music_fr) fills the page, the bar below shows the
 * playing song, and a tap on its cover or title opens PlayerFragment over the page. State arrives
 * as CmdResponseHolder events for this device; between them the position advances once a second
 * while playing.
 */
public class MusicActivity extends BaseActivity<PlayerView, PlayerPresenter>
        implements PlayerView, MusicBackCallback, SearchView.OnQueryTextListener {

    /**
     * Playback position in seconds: set from each state event, then advanced by
     * ProgressSubscriber.
     */
    int mCurrentProgress;
    /**
     * The open player page, null while it is closed.
     */
    PlayerFragment mPlayerFragment;

    private MusicAcMainBinding binding;
    private HopeDevice hopeDevice;
    private MusicViewPagerFragment viewPagerFragment;
    /**
     * One Gson is reused to turn each event's data object into a DevicePlayState.
     */
    private Gson gson = new Gson();
    /**
     * The running one-second interval; handleTimeProgress starts one only when none is live, so at
     * most one ticks at a time.
     */
    private Subscription progressSubscription;
    /**
     * Index of the playing song, "" while none is known.
     */
    private String musicPosition = "";
    /**
     * True while the library shows a filtered list; onQueryTextSubmit sets it, and the library
     * pages set it through setSearch.
     */
    private boolean isSearch = false;
    /**
     * Created in onCreateOptionsMenu, so it is null until the menu exists; searchClean checks for
     * that.
     */
    private SearchView searchView;

    @Override
    protected PlayerPresenter createViewModel() {
        // The device read here is the one every event's DeviceId is matched against in onEvent.
        hopeDevice = (HopeDevice) getIntent().getExtras().getSerializable("device");
        return new PlayerPresenter(hopeDevice);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The layout is set through data binding, so the views are reached through binding from
        // here on, and setPlayer binds the bar to the presenter.
        binding = DataBindingUtil.setContentView(this, R.layout.music_ac_main);
        binding.setPlayer(mViewModel);
        initToolbar(R.string.music, true);

        // A static fragment of the layout exists once the layout is inflated, so onResume and
        // onEvent use it without a null check.
        viewPagerFragment = (MusicViewPagerFragment) getSupportFragmentManager().findFragmentById(R.id.music_fr);

        // One listener object is shared by the cover and the title.
        View.OnClickListener openPlayer = OpenPlayerClickListener.createClickListener(this);
        binding.ivCover.setOnClickListener(openPlayer);
        binding.titleText.setOnClickListener(openPlayer);
        // The bar only shows the position; seeking is done on the player page.
        binding.seekBar.setEnabled(false);
    }

    /**
     * Opens the player page; Back closes it again (onBackPressed).
     */
    void openPlayer(View view) {
        // Stops a second tap from stacking another page while one is open; onBackPressed clears
        // the field again.
        if (mPlayerFragment == null) {
            // The page starts from the presenter's player as it is now; later changes reach it
            // through its own events and through onPublish.
            mPlayerFragment = PlayerFragment.newInstance(mViewModel.getPlayer());
            // It is added over the whole content view and put on the back stack, so Back removes
            // it instead of closing the screen.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, mPlayerFragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity's Back pops the back stack at once, so a popped page reports isAdded false
        // when this returns; with an empty stack the activity finishes instead.
        super.onBackPressed();
        // Back pops the player page first, if it is open.
        if (mPlayerFragment != null && !mPlayerFragment.isAdded()) {
            // Clearing the field lets the next tap build a fresh page; a page that is still added
            // stays referenced.
            mPlayerFragment = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        searchView = new SearchView(getSupportActionBar().getThemedContext());
        searchView.setOnQueryTextListener(this);
        // One always-shown item titled 搜索 has the search box as its action view; the box's submit
        // and change callbacks come back to this activity.
        MenuItem item = menu.add("搜索");
        item.setActionView(searchView);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered before the player state is queried, so its reply reaches onEvent. The library
        // page's custom lists are queried too (again after TabActivity added one); the page itself
        // takes that reply.
        EventBus.getDefault().register(this);
        mViewModel.requestStatus();
        viewPagerFragment.getViewModel().requestMusicLists();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the register in onResume; EventBus refuses to register the same subscriber
        // twice, so the two calls must stay balanced.
        EventBus.getDefault().unregister(this);
        // The ticks stop while the screen is hidden; the status reply after the next onResume
        // restarts them if the device is still playing.
        stopTimeProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CmdResponseHolder holder) {
        CmdResponse response = holder.getResponse();
        // Every device's replies arrive here, and the DeviceId in the data picks out this screen's
        // speaker.
        String targetId = response.getData().get("DeviceId").getAsString();

        if (hopeDevice.getId().equals(targetId)) {
            // Commands not listed below pass through the switch and change nothing.
            switch (response.getCmd()) {
                case "InitState":
                    ObservablePlayer player = toPlayer(response);
                    // setPlayer parses the source, so a missing one becomes "0", as does the mode.
                    player.setSource(checkNull(player.getSource()));
                    player.setMode(checkNull(player.getMode()));
                    // InitState replaces the presenter's whole player, unlike the play events,
                    // which go through syncPlayer.
                    mViewModel.setPlayer(player);
                    // The bar is bound to the player object, which setPlayer replaced.
                    binding.setPlayer(mViewModel);
                    // The library page shows the loop mode, and its zone volume button only for
                    // a device with zones.
                    viewPagerFragment.getViewModel().setPlayMode(Integer.parseInt(player.getMode()));
                    viewPagerFragment.getViewModel().setPartitionDevice(player.isPartitionDevice());
                    onPlayerChange(player);
                    break;
                case "MusicPlay":
                case "MusicPlayEx":
                    ObservablePlayer current = toPlayer(response);
                    // Play events are merged through syncPlayer rather than replacing the player,
                    // so the bar is not bound again; onPlayerChange then reads the index, cover
                    // and play flag from the event itself.
                    mViewModel.syncPlayer(current);
                    onPlayerChange(current);
                    break;
                case "MusicPause":
                    // A pause needs no full state: the presenter marks playback paused and the
                    // ticks stop at the last position.
                    mViewModel.pausePlayback();
                    stopTimeProgress();
                    break;
                case "MusicLoopMode":
                    // The mode goes to both the presenter and the library page, which shows the
                    // loop mode too.
                    int mode = response.getData().get("Mode").getAsInt();
                    mViewModel.setMode(mode);
                    viewPagerFragment.getViewModel().setPlayMode(mode);
                    break;
                case "MusicChangedSource":
                    // Source and effect changes update only the presenter here.
                    mViewModel.setSource(response.getData().get("SourceType").getAsInt());
                    break;
                case "MusicEffect":
                    mViewModel.setEffect(response.getData().get("Effect").getAsInt());
                    break;
            }
        }
    }

    private ObservablePlayer toPlayer(CmdResponse response) {
        // Fields the JSON lacks stay null in DevicePlayState, which is why InitState runs
        // checkNull on the source and the mode.
        return new ObservablePlayer(gson.fromJson(response.getData(), DevicePlayState.class));
    }

    private String checkNull(String value) {
        // Example: null or "" gives "0", and "3" stays "3".
        return (value == null || value.equals("")) ? "0" : value;
    }

    /**
     * The song pages move their highlight to the playing song; the bar shows its cover; the
     * position ticks only while playing.
     */
    private void onPlayerChange(ObservablePlayer player) {
        // A null index becomes "", the value getMusicPosition hands the song pages while no song
        // is known.
        musicPosition = player.getIndex() == null ? "" : player.getIndex();
        // musicPosition is updated first, so anything musicChange reads through getMusicPosition
        // is already the new index.
        viewPagerFragment.musicChange();

        // The bar's cover shows the default picture until the loaded one arrives.
        App.getInstance().getImageManager().with(this).load(player.getImg())
                .placeholder(R.drawable.default_avartor).into(binding.ivCover);

        if (player.isPlay()) {
            handleTimeProgress();
        } else {
            stopTimeProgress();
        }
    }

    private void handleTimeProgress() {
        // A live interval is left running, so repeated play events never start a second ticker.
        if (progressSubscription != null && !progressSubscription.isUnsubscribed()) {
            return;
        }
        // interval emits on a background scheduler, and TimeProgressMapper runs there; observeOn
        // hands the result to ProgressSubscriber on the main thread.
        progressSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .map(TimeProgressMapper.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(this));
    }

    private void stopTimeProgress() {
        // Only a live subscription is unsubscribed; the field keeps the ended one, which
        // handleTimeProgress treats as absent.
        if (progressSubscription != null && !progressSubscription.isUnsubscribed()) {
            progressSubscription.unsubscribe();
        }
    }

    /**
     * Each tick passes on as it is; ProgressSubscriber counts the ticks.
     */
    static Object passTick(Long tick) {
        return tick;
    }

    /**
     * A new position from the device or from the player page's seek bar: the ticks go on from
     * it.
     */
    @Override
    public void onPublish(int progress) {
        // mCurrentProgress becomes the base the ticks go on from; the presenter gets the same
        // second for the bar.
        mCurrentProgress = progress;
        mViewModel.setProgress(progress);
        if (mPlayerFragment != null) {
            mPlayerFragment.onPublish(progress);
        }
    }

    /**
     * As on the M5 screen, the external source (2) and scenes (5) have no songs to step through,
     * so previous, play and next are hidden there.
     */
    @Override
    public void setPlayerSource(int source) {
        // Source 1, source 3 and any other value keep the buttons visible; INVISIBLE rather than
        // GONE keeps their space in the bar.
        int visibility = (source == 2 || source == 5) ? View.INVISIBLE : View.VISIBLE;
        binding.previousBtn.setVisibility(visibility);
        binding.playPauseBtn.setVisibility(visibility);
        binding.nextBtn.setVisibility(visibility);
    }

    /**
     * The count line of the library ("歌曲（n）" and the like).
     */
    @Override
    public void setTitle(String title) {
        viewPagerFragment.setTabTitle(title);
    }

    @Override
    public boolean isSearch() {
        return isSearch;
    }

    @Override
    public void setSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    @Override
    public void searchClean() {
        if (searchView != null) {
            // setIconified(true) then collapses the box back to its icon.
            searchView.setQuery("", false);
            searchView.setIconified(true);
        }
    }

    @Override
    public void backClick(int type, String data, boolean show) {
        viewPagerFragment.setTab(type, data, show);
    }

    @Override
    public String getMusicPosition() {
        return musicPosition;
    }

    /**
     * The current library page filters by the keyword.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        // The flag is set before the keyword is sent, so the page and onQueryTextChange both see a
        // search in progress.
        setSearch(true);
        viewPagerFragment.setSearchData(query);
        // Clearing focus leaves the query text in the box; returning true tells SearchView the
        // submit is handled.
        searchView.clearFocus();
        return true;
    }

    /**
     * Emptying the box of a search restores the full list; searchClean empties it after the
     * search was already dropped, so nothing is sent then.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // Example: after searching "abc", deleting the text down to "" clears the flag and sends
        // "" once; typing new letters without submitting sends nothing.
        if (isSearch && TextUtils.isEmpty(newText)) {
            setSearch(false);
            viewPagerFragment.setSearchData("");
        }
        return true;
    }
}
