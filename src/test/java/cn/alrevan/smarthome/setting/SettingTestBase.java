/*
 * Steps the settings tests share over CloudTest: one shares a device from the first test user to
 * the second through the api, the other lists the logged-in user's device names. Both block on the
 * call with toBlocking().first(), so their effects are in place when they return.
 */
package cn.alrevan.smarthome.setting;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.CloudTest;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;

/** Setting tests start logged in, as the login screen leaves the app. */
public abstract class SettingTestBase extends CloudTest {
    /** Shares a device as its owner 13800000001 does, then logs in as the recipient 13800000002. */
    static void shareToSecondUser(String deviceId, String expire) {
        login("13800000001", "123456");
        // The share is made with the owner's token, so the owner must be logged in at this moment;
        // the recipient logs in only afterwards.
        api().shareDevice(requests.shareDeviceRequest("13800000002", expire, App.getInstance().getToken(), deviceId))
                .toBlocking().first();
        login("13800000002", "654321");
    }

    /** Names in the logged-in user's home device list (first page). */
    static String homeDevices() {
        StringBuilder names = new StringBuilder();
        // Only the first page of ten devices is read. Each name is followed by a semicolon, so
        // callers can match a name up to its end.
        for (HopeDevice d : api().getDevices(requests.deviceListRequest(1, 10)).toBlocking().first().getData().getDeviceList()) {
            names.append(d.getName()).append(';');
        }
        return names.toString();
    }
}
