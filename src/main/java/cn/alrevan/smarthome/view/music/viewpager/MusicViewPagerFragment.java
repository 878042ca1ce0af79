/*
 * Hosts a device's music library as pager tabs: three fixed tabs for songs, artists and albums,
 * followed by custom song-list tabs whose names arrive in a QueryMusiclists response. While
 * resumed it takes EventBus command responses for its own device, rebuilding the custom tabs from
 * a name list and routing QuerySongsinlist results to the matching tab's page. Pages are found
 * through their pager fragment tags. Each tab's argument bundle carries the device and a number,
 * plus the list name for custom tabs. The "show" and "searchData" values in that bundle track
 * search mode, which drives the back button. Deleting a custom tab sends the delete through the
 * presenter and removes the tab from both the name list and the adapter.
 */
package cn.alrevan.smarthome.view.music.viewpager;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.MusicViewpageFragmentBinding;
import cn.alrevan.smarthome.logging.ToastUtils;
import cn.alrevan.smarthome.music.control.VolumePresenter;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.smartlib.bean.net.response.CmdResponse;
import cn.alrevan.smarthome.smartlib.net2.CmdResponseHolder;
import cn.alrevan.smarthome.view.adapter.TabInfo;
import cn.alrevan.smarthome.view.adapter.ViewPageFragmentAdapter;
import cn.alrevan.smarthome.view.base.BaseFragment;
import cn.alrevan.smarthome.view.base.BaseViewPagerFragment;
import cn.alrevan.smarthome.view.music.contract.DeviceControlView;
import cn.alrevan.smarthome.view.music.contract.MusicBackCallback;
import cn.alrevan.smarthome.view.music.contract.MusicChangeable;
import cn.alrevan.smarthome.view.music.contract.MusicSearchListener;
import cn.alrevan.smarthome.view.music.activity.MusicActivity;
import cn.alrevan.smarthome.view.music.activity.TabActivity;
import cn.alrevan.smarthome.view.music.activity.VolumeSettingActivity;
import cn.alrevan.smarthome.view.music.fragment.AlbumMainFragment;
import cn.alrevan.smarthome.view.music.fragment.ArtistMainFragment;
import cn.alrevan.smarthome.view.music.fragment.CustomSongListFragment;
import cn.alrevan.smarthome.view.music.fragment.SongListFragment;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicViewPagerFragment extends BaseViewPagerFragment<DeviceControlView, VolumePresenter> implements ViewPager.OnPageChangeListener, DeviceControlView {

    // 置顶 ViewPage Fragment 的个数
    private static final int defaultTabCount = 3;

    private MusicViewpageFragmentBinding binding;
    /**
     * Set in createViewModel from the activity's "device" extra; used to filter responses, fill
     * the song tab's bundle and open volume settings.
     */
    private HopeDevice hopeDevice;
    // 存放除了默认三个意外的其他ViewPage
    private ArrayList<String> tabList = new ArrayList<>();
    /**
     * Set only when the host is a MusicActivity, so the back button handler, which calls it, needs
     * that host.
     */
    private MusicBackCallback musicBack;

    @Override
    protected int getLayoutId() {
        return R.layout.music_viewpage_fragment;
    }

    @Override
    public void initDataBinding(View view) {
        binding = DataBindingUtil.bind(view);
        dataBinding = binding;
        initWidget(binding.tabLayout, binding.viewpager);
    }

    @Override
    protected void initData() {
        super.initData();
        binding.setViewModel(mViewModel);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        binding.moreColumnsBtn.setOnClickListener((v) -> {
            // The activity's extras go to TabActivity together with the current custom tab names
            // under "tabs"; the activity intent must have extras.
            Intent intent = new Intent(getContext(),TabActivity.class);
            Bundle b = getActivity().getIntent().getExtras();
            b.putSerializable("tabs", tabList);
            intent.putExtras(b);
            startActivity(intent);
        });

        // Registering this fragment lets onPageSelected update the back and delete buttons on
        // every page change.
        binding.viewpager.addOnPageChangeListener(this);

        binding.frBackBtn.setOnClickListener((v) -> {
            // Passing an empty search and show true puts the current page back into its normal,
            // non-search state.
            setTab(binding.viewpager.getCurrentItem(), "", true);
            setBackBtn(true);
            if (musicBack.isSearch()) {
                musicBack.setSearch(false);
                musicBack.searchClean();
            }
            // This tag has the form "android:switcher:<pager id>:<item id>", the form
            // FragmentPagerAdapter gives its pages. The lookup finds nothing if that form changes.
            Fragment fragment = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + mTabsAdapter.getItemId(binding.viewpager.getCurrentItem()));
            if (fragment instanceof BaseFragment) {
                binding.totalSongsCount.setText(((BaseFragment)fragment).getTitle());
            }
        });

        binding.tabDeleteBtn.setOnClickListener((v) -> {
            // Only custom tabs carry a "tag" argument, so on the fixed tabs delTag is empty and
            // nothing is deleted.
            String delTag = mTabsAdapter.getTab().get(viewPager.getCurrentItem()).arguments.getString("tag", "");
            // 传递删除标签数据
            if (!"".equals(delTag)) {
                mViewModel.deleteMusicList(delTag);
                try {
                    // 删除指定元素
                    tabList.remove(viewPager.getCurrentItem() - defaultTabCount);
                    mTabsAdapter.remove(viewPager.getCurrentItem());
                    setTabLayoutMode();
                } catch (IndexOutOfBoundsException e) {
                    ToastUtils.show("标签删除失败，请重新加载标签");
                }
            }
        });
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
    public void onEvent(CmdResponseHolder event) {
        CmdResponse response = event.getResponse();
        // Reads DeviceId without a null check; responses for any other device are skipped.
        String devId = response.getData().get("DeviceId").getAsString();
        if (hopeDevice.getId().equals(devId)) {
            switch (response.getCmd()) {
                case "QuerySongsinlist":// 响应子列表中的歌曲
                {
                    setTabMusicList(response);
                    break;
                }
                case  "QueryMusiclists":
                    // The name list replaces tabList wholesale; the type token supplies the
                    // generic ArrayList<String> type that Gson needs.
                    tabList = new Gson().fromJson(response.getData().get("MusicList"),new TabListTypeToken(this).getType());
                    addTags(tabList);
                    break;
            }
        }
    }

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter tabsAdapter) {
        // These three tabs must stay in step with defaultTabCount, which the delete, page-select
        // and tab-numbering logic subtract. The song tab takes its device from hopeDevice, and the
        // other two take it from the intent.
        tabsAdapter.addTab(getContext().getString(R.string.song), "song", SongListFragment.class, getBundle(0));
        tabsAdapter.addTab(getContext().getString(R.string.artist), "artist", ArtistMainFragment.class, getBundle(1, true));
        tabsAdapter.addTab(getContext().getString(R.string.album), "album", AlbumMainFragment.class, getBundle(2, true));
    }

    private void addTags(ArrayList<String> tabList) {

        // Drops tabs past the fixed three before re-adding, so repeated list responses do not
        // duplicate tabs.
        if (mTabsAdapter.getCount() > defaultTabCount) {
            mTabsAdapter.remove(defaultTabCount, mTabsAdapter.getCount() - 1);
        }
        // Custom tabs are numbered from the count beyond the fixed three; with only those three
        // left, names A and B get 0 and 1.
        int arg = mTabsAdapter.getTab().size() - defaultTabCount;
        for (String tab : tabList) {
            mTabsAdapter.addTab(tab, tab, CustomSongListFragment.class, getBundle(arg, tab));
            arg ++;
        }
        mTabsAdapter.notifyDataSetChanged();
        setTabLayoutMode();
    }

    public void musicChange() {
        // Forwards a track change to the visible page only if it implements MusicChangeable.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + mTabsAdapter.getItemId(viewPager.getCurrentItem()));
        if (fragment instanceof MusicChangeable) {
            ((MusicChangeable)fragment).changeMusic();
        }
    }

    private void setTabMusicList(CmdResponse response) {
        String tag = response.getData().get("ListName").getAsString();
        // This local list shadows the field of the same name and holds adapter TabInfo entries,
        // not names.
        ArrayList<TabInfo> tabList = mTabsAdapter.getTab();
        for (TabInfo tabInfo : tabList) {
            if (tabInfo.tag.equals(tag)) {
                // The tab's item id gives the pager tag of its fragment. If that page has not
                // been created, no fragment is found and the response is dropped.
                Fragment fragment = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + mTabsAdapter.getItemId(tabList.indexOf(tabInfo)));
                if (fragment instanceof CustomSongListFragment) {
                    ((CustomSongListFragment)fragment).loadSuccess(response);
                }
                break;
            }
        }
    }

    @Override
    protected void setTabLayoutMode() {
        // With three fixed tabs, one custom tab gives four tabs and a fixed layout; two give five
        // tabs and a scrollable layout.
        if (mTabsAdapter.getCount() < 5) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    private Bundle getBundle(int arg) {
        Bundle b = new Bundle();
        b.putInt("bundle", arg);
        // Uses the hopeDevice field, so createViewModel must already have run when the tabs are
        // set up.
        b.putSerializable("device", hopeDevice);
        return b;
    }

    private Bundle getBundle(int arg, boolean show) {
        Bundle b = new Bundle();
        b.putInt("bundle", arg);
        b.putBoolean("show", show);
        Intent intent = getActivity().getIntent();
        // Needs the activity intent to carry extras with "device".
        b.putSerializable("device", intent.getExtras().getSerializable("device"));
        return b;
    }

    private Bundle getBundle(int arg, String tag) {
        Bundle b = new Bundle();
        b.putInt("bundle", arg);
        b.putString("tag", tag);
        Intent intent = getActivity().getIntent();
        b.putSerializable("device", intent.getExtras().getSerializable("device"));
        return b;
    }

    @Override
    protected VolumePresenter createViewModel() {
        // The activity's extras must hold a HopeDevice under "device"; the presenter and response
        // filtering both depend on it.
        hopeDevice = (HopeDevice) getActivity().getIntent().getExtras().getSerializable("device");
        return new VolumePresenter(hopeDevice);
    }

    public void setTab(int index, String searchData, boolean show) {
        // Writes the state into the tab's stored arguments and notifies the adapter;
        // onPageSelected reads "show" back from there later.
        mTabsAdapter.getTab().get(index).arguments.putBoolean("show", show);
        mTabsAdapter.getTab().get(index).arguments.putString("searchData", searchData);
        mTabsAdapter.notifyDataSetChanged();
        setBackBtn(show);
    }

    public void setTabTitle(String title) {
        binding.totalSongsCount.setText(title);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // A tab that has never been searched has no "show" entry, so the default true keeps the
        // back button hidden; the delete button appears only on custom tabs.
        setBackBtn(mTabsAdapter.getTab().get(position).arguments.getBoolean("show", true));
        if (position < defaultTabCount) {
            binding.tabDeleteBtn.setVisibility(View.GONE);
        } else {
            binding.tabDeleteBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // 根据是否有搜索数据 来控制返回按钮的显示
    private void setBackBtn(boolean show) {
        // show true marks the normal state, which hides the back button; show false marks a search
        // result and shows it.
        if (show) {
            binding.frBackBtn.setVisibility(View.GONE);
        } else {
            binding.frBackBtn.setVisibility(View.VISIBLE);
        }
    }

    public VolumePresenter getViewModel() {
        return mViewModel;
    }

    public void setSearchData(String searchData) {
        // 得到当前的fragment
        Fragment fragment = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + mTabsAdapter.getItemId(viewPager.getCurrentItem()));
        if (fragment instanceof MusicSearchListener) {
            ((MusicSearchListener)fragment).searchMusic(searchData);
        } else {
            Toast.makeText(getContext(), "暂不支持此类型搜索", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is cast to MusicBackCallback only when it is a MusicActivity.
        if (context instanceof MusicActivity) {
            musicBack = (MusicBackCallback) context;
        }
    }

    @Override
    public void changeVolume() {
        Intent intent = new Intent(getContext(), VolumeSettingActivity.class);
        // VolumeSettingFragment reads this "DeviceId" extra from its activity intent to pick its
        // responses.
        intent.putExtra("DeviceId", hopeDevice.getId());
        startActivity(intent);
    }
}
