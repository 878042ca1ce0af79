/*
 * Links three things for the app's bound layouts: the layout resource id, the tag string on its
 * inflated root view, and the binding class built for it. getLayoutId reads a root tag back to its
 * layout id. getDataBinder takes that id and the root view, has checkTag confirm that the view's
 * tag names the same layout, and then builds the matching binding. The two switches list the same
 * layouts and must be edited together, along with the import; otherwise a layout gets 0 from one
 * side and null from the other. Nothing is cached between calls, so every result comes only from
 * the arguments and the constant R and BR values.
 */
package android.databinding;

import android.view.View;

import cn.alrevan.smarthome.BR;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ActivityA5playerBinding;
import cn.alrevan.smarthome.databinding.ActivityAboutUsBinding;
import cn.alrevan.smarthome.databinding.ActivityContainerBinding;
import cn.alrevan.smarthome.databinding.ActivityDeviceManagerBinding;
import cn.alrevan.smarthome.databinding.ActivityDeviceRenameBinding;
import cn.alrevan.smarthome.databinding.ActivityDownloadTestBinding;
import cn.alrevan.smarthome.databinding.ActivityEditDeviceBinding;
import cn.alrevan.smarthome.databinding.ActivityFeedbackBinding;
import cn.alrevan.smarthome.databinding.ActivityFindPwdBinding;
import cn.alrevan.smarthome.databinding.ActivityForgotPwdBinding;
import cn.alrevan.smarthome.databinding.ActivityGetCodeBinding;
import cn.alrevan.smarthome.databinding.ActivityGuideBinding;
import cn.alrevan.smarthome.databinding.ActivityLoginBinding;
import cn.alrevan.smarthome.databinding.ActivityM5playerBinding;
import cn.alrevan.smarthome.databinding.ActivityMainBinding;
import cn.alrevan.smarthome.databinding.ActivityRegisterBinding;
import cn.alrevan.smarthome.databinding.ActivitySceneBinding;
import cn.alrevan.smarthome.databinding.ActivitySceneDeviceInfoBinding;
import cn.alrevan.smarthome.databinding.ActivitySetSimplePwdBinding;
import cn.alrevan.smarthome.databinding.ActivityUserSettingBinding;
import cn.alrevan.smarthome.databinding.ActivityVolumeSettingBinding;
import cn.alrevan.smarthome.databinding.ActivityVolumeTestBinding;
import cn.alrevan.smarthome.databinding.BaseViewpageFragmentBinding;
import cn.alrevan.smarthome.databinding.FragmentHomeBinding;
import cn.alrevan.smarthome.databinding.FragmentPlayerBinding;
import cn.alrevan.smarthome.databinding.FragmentPullRefreshListviewBinding;
import cn.alrevan.smarthome.databinding.FragmentSetSimplePwdBinding;
import cn.alrevan.smarthome.databinding.FragmentSettingBinding;
import cn.alrevan.smarthome.databinding.FragmentShareHeaderBinding;
import cn.alrevan.smarthome.databinding.FragmentVolumeSettingBinding;
import cn.alrevan.smarthome.databinding.HeaderVolumeSettingBinding;
import cn.alrevan.smarthome.databinding.IncludeA5PlayControllerBinding;
import cn.alrevan.smarthome.databinding.IncludeM5PlayControllerBinding;
import cn.alrevan.smarthome.databinding.ItemAlbumBinding;
import cn.alrevan.smarthome.databinding.ItemArtistBinding;
import cn.alrevan.smarthome.databinding.ItemChoiseDeviceBinding;
import cn.alrevan.smarthome.databinding.ItemDeviceBinding;
import cn.alrevan.smarthome.databinding.ItemDeviceManagerBinding;
import cn.alrevan.smarthome.databinding.ItemEditDeviceChildsBinding;
import cn.alrevan.smarthome.databinding.ItemEditDeviceGroupBinding;
import cn.alrevan.smarthome.databinding.ItemMsgBinding;
import cn.alrevan.smarthome.databinding.ItemSceneBinding;
import cn.alrevan.smarthome.databinding.ItemSceneDeviceBinding;
import cn.alrevan.smarthome.databinding.ItemShareUserBinding;
import cn.alrevan.smarthome.databinding.ItemSongBinding;
import cn.alrevan.smarthome.databinding.ItemSongM5Binding;
import cn.alrevan.smarthome.databinding.ItemTagBinding;
import cn.alrevan.smarthome.databinding.ItemVolumeBinding;
import cn.alrevan.smarthome.databinding.LayoutDeviceSettingBinding;
import cn.alrevan.smarthome.databinding.MusicAcMainBinding;
import cn.alrevan.smarthome.databinding.MusicTabBinding;
import cn.alrevan.smarthome.databinding.MusicViewpageFragmentBinding;
import cn.alrevan.smarthome.databinding.PlayControllerBinding;
import cn.alrevan.smarthome.databinding.SingleChoiceItemBinding;
import cn.alrevan.smarthome.databinding.TabToolbarBinding;

/**
 * Stand-in for the mapper the data binding compiler generates. It maps every layout that has a
 * binding class in cn.alrevan.smarthome.databinding, by R.layout id and by root tag
 * "layout/<name>_0". Members used by com.android.databinding:library:1.3.1: the no-arg
 * constructor, both getDataBinder methods, getLayoutId, convertBrIdToString, and TARGET_MIN_SDK
 * (read by ViewDataBinding: 14 or more makes it keep each binding under the view tag
 * com.android.databinding.library.R.id.dataBinding).
 */
class DataBinderMapper {
    /**
     * Package-private and a compile-time constant, so code in android.databinding can read it
     * without an instance.
     */
    static final int TARGET_MIN_SDK = 16;

    /**
     * The class holds no fields, so every instance gives the same answers and one can serve all
     * lookups.
     */
    public DataBinderMapper() {
    }

    /**
     * Builds a new binding on every call and reuses nothing, so two calls for one view build two
     * bindings over it. Example: R.layout.item_song with a view tagged layout/item_song_0 passes
     * checkTag and returns an ItemSongBinding.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // The tag is read once, before the switch, and that value is checked against whichever
        // layout the id selects. A view with no tag gives null, which fails every check.
        Object tag = view.getTag();
        // Case labels must be constant expressions, so this compiles only while the R.layout
        // fields are final constants, and two layouts with equal ids would be rejected at compile
        // time. In every case checkTag runs before the constructor, so a mismatched view throws
        // IllegalArgumentException before any binding is built.
        switch (layoutId) {
            // The class name MusicTabBinding does not follow the layout name ac_music_tab, so this
            // pairing can't be found by reading the layout name.
            case R.layout.ac_music_tab:
                checkTag(tag, "ac_music_tab");
                return new MusicTabBinding(bindingComponent, view);
            case R.layout.activity_a5player:
                checkTag(tag, "activity_a5player");
                return new ActivityA5playerBinding(bindingComponent, view);
            case R.layout.activity_about_us:
                checkTag(tag, "activity_about_us");
                return new ActivityAboutUsBinding(bindingComponent, view);
            case R.layout.activity_container:
                checkTag(tag, "activity_container");
                return new ActivityContainerBinding(bindingComponent, view);
            case R.layout.activity_device_manager:
                checkTag(tag, "activity_device_manager");
                return new ActivityDeviceManagerBinding(bindingComponent, view);
            case R.layout.activity_device_rename:
                checkTag(tag, "activity_device_rename");
                return new ActivityDeviceRenameBinding(bindingComponent, view);
            case R.layout.activity_download_test:
                checkTag(tag, "activity_download_test");
                return new ActivityDownloadTestBinding(bindingComponent, view);
            case R.layout.activity_edit_device:
                checkTag(tag, "activity_edit_device");
                return new ActivityEditDeviceBinding(bindingComponent, view);
            case R.layout.activity_feedback:
                checkTag(tag, "activity_feedback");
                return new ActivityFeedbackBinding(bindingComponent, view);
            case R.layout.activity_find_pwd:
                checkTag(tag, "activity_find_pwd");
                return new ActivityFindPwdBinding(bindingComponent, view);
            case R.layout.activity_forgot_pwd:
                checkTag(tag, "activity_forgot_pwd");
                return new ActivityForgotPwdBinding(bindingComponent, view);
            case R.layout.activity_get_code:
                checkTag(tag, "activity_get_code");
                return new ActivityGetCodeBinding(bindingComponent, view);
            case R.layout.activity_guide:
                checkTag(tag, "activity_guide");
                return new ActivityGuideBinding(bindingComponent, view);
            // A mismatch example: a view tagged layout/activity_main_0 passed with
            // R.layout.activity_login fails here, because checkTag rebuilds
            // layout/activity_login_0.
            case R.layout.activity_login:
                checkTag(tag, "activity_login");
                return new ActivityLoginBinding(bindingComponent, view);
            case R.layout.activity_m5player:
                checkTag(tag, "activity_m5player");
                return new ActivityM5playerBinding(bindingComponent, view);
            case R.layout.activity_main:
                checkTag(tag, "activity_main");
                return new ActivityMainBinding(bindingComponent, view);
            case R.layout.activity_register:
                checkTag(tag, "activity_register");
                return new ActivityRegisterBinding(bindingComponent, view);
            case R.layout.activity_scene:
                checkTag(tag, "activity_scene");
                return new ActivitySceneBinding(bindingComponent, view);
            case R.layout.activity_scene_device_info:
                checkTag(tag, "activity_scene_device_info");
                return new ActivitySceneDeviceInfoBinding(bindingComponent, view);
            case R.layout.activity_set_simple_pwd:
                checkTag(tag, "activity_set_simple_pwd");
                return new ActivitySetSimplePwdBinding(bindingComponent, view);
            case R.layout.activity_user_setting:
                checkTag(tag, "activity_user_setting");
                return new ActivityUserSettingBinding(bindingComponent, view);
            case R.layout.activity_volume_setting:
                checkTag(tag, "activity_volume_setting");
                return new ActivityVolumeSettingBinding(bindingComponent, view);
            case R.layout.activity_volume_test:
                checkTag(tag, "activity_volume_test");
                return new ActivityVolumeTestBinding(bindingComponent, view);
            case R.layout.base_viewpage_fragment:
                checkTag(tag, "base_viewpage_fragment");
                return new BaseViewpageFragmentBinding(bindingComponent, view);
            case R.layout.fragment_home:
                checkTag(tag, "fragment_home");
                return new FragmentHomeBinding(bindingComponent, view);
            case R.layout.fragment_player:
                checkTag(tag, "fragment_player");
                return new FragmentPlayerBinding(bindingComponent, view);
            case R.layout.fragment_pull_refresh_listview:
                checkTag(tag, "fragment_pull_refresh_listview");
                return new FragmentPullRefreshListviewBinding(bindingComponent, view);
            case R.layout.fragment_set_simple_pwd:
                checkTag(tag, "fragment_set_simple_pwd");
                return new FragmentSetSimplePwdBinding(bindingComponent, view);
            case R.layout.fragment_setting:
                checkTag(tag, "fragment_setting");
                return new FragmentSettingBinding(bindingComponent, view);
            case R.layout.fragment_share_header:
                checkTag(tag, "fragment_share_header");
                return new FragmentShareHeaderBinding(bindingComponent, view);
            case R.layout.fragment_volume_setting:
                checkTag(tag, "fragment_volume_setting");
                return new FragmentVolumeSettingBinding(bindingComponent, view);
            case R.layout.header_volume_setting:
                checkTag(tag, "header_volume_setting");
                return new HeaderVolumeSettingBinding(bindingComponent, view);
            case R.layout.include_a5_play_controller:
                checkTag(tag, "include_a5_play_controller");
                return new IncludeA5PlayControllerBinding(bindingComponent, view);
            case R.layout.include_m5_play_controller:
                checkTag(tag, "include_m5_play_controller");
                return new IncludeM5PlayControllerBinding(bindingComponent, view);
            // Another pairing where the class name, PlayControllerBinding, differs from the layout
            // name include_play_page_controller.
            case R.layout.include_play_page_controller:
                checkTag(tag, "include_play_page_controller");
                return new PlayControllerBinding(bindingComponent, view);
            case R.layout.item_album:
                checkTag(tag, "item_album");
                return new ItemAlbumBinding(bindingComponent, view);
            case R.layout.item_artist:
                checkTag(tag, "item_artist");
                return new ItemArtistBinding(bindingComponent, view);
            case R.layout.item_choise_device:
                checkTag(tag, "item_choise_device");
                return new ItemChoiseDeviceBinding(bindingComponent, view);
            case R.layout.item_device:
                checkTag(tag, "item_device");
                return new ItemDeviceBinding(bindingComponent, view);
            case R.layout.item_device_manager:
                checkTag(tag, "item_device_manager");
                return new ItemDeviceManagerBinding(bindingComponent, view);
            case R.layout.item_edit_device_childs:
                checkTag(tag, "item_edit_device_childs");
                return new ItemEditDeviceChildsBinding(bindingComponent, view);
            case R.layout.item_edit_device_group:
                checkTag(tag, "item_edit_device_group");
                return new ItemEditDeviceGroupBinding(bindingComponent, view);
            case R.layout.item_msg:
                checkTag(tag, "item_msg");
                return new ItemMsgBinding(bindingComponent, view);
            case R.layout.item_scene:
                checkTag(tag, "item_scene");
                return new ItemSceneBinding(bindingComponent, view);
            case R.layout.item_scene_device:
                checkTag(tag, "item_scene_device");
                return new ItemSceneDeviceBinding(bindingComponent, view);
            case R.layout.item_share_user:
                checkTag(tag, "item_share_user");
                return new ItemShareUserBinding(bindingComponent, view);
            case R.layout.item_song:
                checkTag(tag, "item_song");
                return new ItemSongBinding(bindingComponent, view);
            case R.layout.item_song_m5:
                checkTag(tag, "item_song_m5");
                return new ItemSongM5Binding(bindingComponent, view);
            case R.layout.item_tag:
                checkTag(tag, "item_tag");
                return new ItemTagBinding(bindingComponent, view);
            case R.layout.item_volume:
                checkTag(tag, "item_volume");
                return new ItemVolumeBinding(bindingComponent, view);
            case R.layout.layout_device_setting:
                checkTag(tag, "layout_device_setting");
                return new LayoutDeviceSettingBinding(bindingComponent, view);
            case R.layout.music_ac_main:
                checkTag(tag, "music_ac_main");
                return new MusicAcMainBinding(bindingComponent, view);
            case R.layout.music_viewpage_fragment:
                checkTag(tag, "music_viewpage_fragment");
                return new MusicViewpageFragmentBinding(bindingComponent, view);
            case R.layout.single_choice_item:
                checkTag(tag, "single_choice_item");
                return new SingleChoiceItemBinding(bindingComponent, view);
            case R.layout.tab_toolbar:
                checkTag(tag, "tab_toolbar");
                return new TabToolbarBinding(bindingComponent, view);
        }
        // Any id not listed, including the 0 that getLayoutId returns for an unknown tag, falls
        // through to null rather than an exception, so callers must check the result.
        return null;
    }

    /**
     * Returns null for every id and every views array, listed layouts included. A layout whose
     * binding spans several root views would need its own cases here.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // No layout here has a <merge> root.
        return null;
    }

    /**
     * The inverse of the getDataBinder switch: for each listed name n, the tag layout/n_0 maps to
     * R.layout.n, and that id accepts only a view tagged with the same string.
     */
    int getLayoutId(String tag) {
        // This check is needed because a switch on a null String throws NullPointerException. 0 is
        // never a valid resource id, so it serves as the not-found answer.
        if (tag == null) {
            return 0;
        }
        // Matching uses String.equals, so it is exact and case-sensitive: layout/item_song_1 or
        // Layout/item_song_0 both return 0.
        switch (tag) {
            // Every key is layout/, then the layout name, then _0, the same pattern checkTag
            // rebuilds from its layoutName argument.
            case "layout/ac_music_tab_0":
                return R.layout.ac_music_tab;
            case "layout/activity_a5player_0":
                return R.layout.activity_a5player;
            case "layout/activity_about_us_0":
                return R.layout.activity_about_us;
            case "layout/activity_container_0":
                return R.layout.activity_container;
            case "layout/activity_device_manager_0":
                return R.layout.activity_device_manager;
            case "layout/activity_device_rename_0":
                return R.layout.activity_device_rename;
            case "layout/activity_download_test_0":
                return R.layout.activity_download_test;
            case "layout/activity_edit_device_0":
                return R.layout.activity_edit_device;
            case "layout/activity_feedback_0":
                return R.layout.activity_feedback;
            case "layout/activity_find_pwd_0":
                return R.layout.activity_find_pwd;
            case "layout/activity_forgot_pwd_0":
                return R.layout.activity_forgot_pwd;
            case "layout/activity_get_code_0":
                return R.layout.activity_get_code;
            case "layout/activity_guide_0":
                return R.layout.activity_guide;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_m5player_0":
                return R.layout.activity_m5player;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_register_0":
                return R.layout.activity_register;
            case "layout/activity_scene_0":
                return R.layout.activity_scene;
            case "layout/activity_scene_device_info_0":
                return R.layout.activity_scene_device_info;
            case "layout/activity_set_simple_pwd_0":
                return R.layout.activity_set_simple_pwd;
            case "layout/activity_user_setting_0":
                return R.layout.activity_user_setting;
            case "layout/activity_volume_setting_0":
                return R.layout.activity_volume_setting;
            case "layout/activity_volume_test_0":
                return R.layout.activity_volume_test;
            case "layout/base_viewpage_fragment_0":
                return R.layout.base_viewpage_fragment;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/fragment_player_0":
                return R.layout.fragment_player;
            case "layout/fragment_pull_refresh_listview_0":
                return R.layout.fragment_pull_refresh_listview;
            case "layout/fragment_set_simple_pwd_0":
                return R.layout.fragment_set_simple_pwd;
            case "layout/fragment_setting_0":
                return R.layout.fragment_setting;
            case "layout/fragment_share_header_0":
                return R.layout.fragment_share_header;
            case "layout/fragment_volume_setting_0":
                return R.layout.fragment_volume_setting;
            case "layout/header_volume_setting_0":
                return R.layout.header_volume_setting;
            case "layout/include_a5_play_controller_0":
                return R.layout.include_a5_play_controller;
            case "layout/include_m5_play_controller_0":
                return R.layout.include_m5_play_controller;
            // This id is the one getDataBinder turns into a PlayControllerBinding.
            case "layout/include_play_page_controller_0":
                return R.layout.include_play_page_controller;
            case "layout/item_album_0":
                return R.layout.item_album;
            case "layout/item_artist_0":
                return R.layout.item_artist;
            case "layout/item_choise_device_0":
                return R.layout.item_choise_device;
            case "layout/item_device_0":
                return R.layout.item_device;
            case "layout/item_device_manager_0":
                return R.layout.item_device_manager;
            case "layout/item_edit_device_childs_0":
                return R.layout.item_edit_device_childs;
            case "layout/item_edit_device_group_0":
                return R.layout.item_edit_device_group;
            case "layout/item_msg_0":
                return R.layout.item_msg;
            case "layout/item_scene_0":
                return R.layout.item_scene;
            case "layout/item_scene_device_0":
                return R.layout.item_scene_device;
            case "layout/item_share_user_0":
                return R.layout.item_share_user;
            case "layout/item_song_0":
                return R.layout.item_song;
            case "layout/item_song_m5_0":
                return R.layout.item_song_m5;
            case "layout/item_tag_0":
                return R.layout.item_tag;
            case "layout/item_volume_0":
                return R.layout.item_volume;
            case "layout/layout_device_setting_0":
                return R.layout.layout_device_setting;
            case "layout/music_ac_main_0":
                return R.layout.music_ac_main;
            case "layout/music_viewpage_fragment_0":
                return R.layout.music_viewpage_fragment;
            case "layout/single_choice_item_0":
                return R.layout.single_choice_item;
            // Entries are sorted by layout name, as in getDataBinder, which makes it easy to check
            // that both switches hold the same fifty-five names. Order does not affect the result.
            case "layout/tab_toolbar_0":
                return R.layout.tab_toolbar;
        }
        // Unmatched non-null tags, such as one set by app code for another purpose, also give 0.
        return 0;
    }

    /**
     * Only id 0 (BR._all) has a name; every other id gives null.
     */
    String convertBrIdToString(int id) {
        return id == BR._all ? "_all" : null;
    }

    /**
     * Rebuilds the expected tag from layoutName and compares it with the view's tag. Each case's
     * literal must match its getLayoutId key exactly, or a correctly tagged view is rejected.
     */
    private static void checkTag(Object tag, String layoutName) {
        // equals is called on the built string, so a null tag is simply unequal instead of causing
        // a NullPointerException. A tag that is not a String is also unequal.
        if (!("layout/" + layoutName + "_0").equals(tag)) {
            // Concatenation prints a null tag as null, for example: The tag for item_msg is
            // invalid. Received: null.
            throw new IllegalArgumentException(
                    "The tag for " + layoutName + " is invalid. Received: " + tag);
        }
    }
}
