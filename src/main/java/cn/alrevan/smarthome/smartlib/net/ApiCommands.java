/*
 * String constants naming server commands, grouped as account, device, sharing and song-search
 * calls, so every caller puts the same spelling into a request.
 */
package cn.alrevan.smarthome.smartlib.net;

/**
 * 接口命令
 * Values of "Cmd" in HTTP request bodies, in the same CamelCase as the literal commands
 * (GetServerTime, VerifyUser, GetSence, UpdateUserSimplePWD, ...).
 */
public class ApiCommands {
    public static final String LOGIN = "Login";
    public static final String LOGOUT = "Logout";
    public static final String SEND_SMS_CODE = "SendSMSCode";
    public static final String VERIFY_CODE = "VerifyCode";
    public static final String RESET_PASSWORD = "ResetPassword";

    public static final String DEVICE_LIST = "DeviceList";
    public static final String PAGING_LIST = "PagingList";
    /**
     * The constant name and its value differ: DEVICE_COMMAND sends "GetDeviceCommand", not
     * "DeviceCommand".
     */
    public static final String DEVICE_COMMAND = "GetDeviceCommand";
    public static final String DEVICE_DETAIL = "DeviceDetail";
    public static final String DEVICE_INFO = "DeviceInfo";
    public static final String DEVICE_TOKEN = "DeviceToken";
    public static final String RENAME_DEVICE = "RenameDevice";
    public static final String GROUP_LIST = "GroupList";

    public static final String SHARE_DEVICE = "ShareDevice";
    public static final String CANCEL_SHARE_DEVICE = "CancelShareDevice";
    public static final String ACCEPT_SHARE = "AcceptShare";

    /**
     * Each song search comes in a plain form and a PY form, and the two values differ only by that
     * suffix.
     */
    public static final String SEARCH_SONGS = "SearchSongs";
    public static final String SEARCH_SONGS_PY = "SearchSongsPY";
    public static final String ALBUM_SONGS = "AlbumSongs";
    public static final String ALBUM_SONGS_PY = "AlbumSongsPY";
    public static final String ARTIST_SONGS = "ArtistSongs";
    public static final String ARTIST_SONGS_PY = "ArtistSongsPY";
}
