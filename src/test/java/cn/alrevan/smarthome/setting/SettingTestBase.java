package cn.alrevan.smarthome.setting;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import cloud.HomeCloud;
import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.CloudTest;
import cn.alrevan.smarthome.data.login.LoginCallbackImpl;
import cn.alrevan.smarthome.netholder.ApiManager;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.smartlib.holder.CommandRequestBuilder;
import cn.alrevan.smarthome.smartlib.net.ApiService;

/** Setting tests start logged in, as the login screen leaves the app. */
public abstract class SettingTestBase extends CloudTest {
    static ApiService api() {
        return ApiManager.getInstance().getApiService();
    }

    static final CommandRequestBuilder requests = CommandRequestBuilder.getInstance();

    /** Logs in through the app's API and stores the user, as a successful login does. */
    static void login(String mobileNo, String password) {
        String time = api().getTime(requests.getServerTimeRequest()).toBlocking().first().getData().getTime();
        String token = api().login(requests.verifyUserRequest(time, mobileNo, password)).toBlocking().first()
                .getData().getToken();
        new LoginCallbackImpl().saveUser(mobileNo, password, token);
    }

    /** Shares a device as its owner 13800000001 does, then logs in as the recipient 13800000002. */
    static void shareToSecondUser(String deviceId, String expire) {
        login("13800000001", "123456");
        api().shareDevice(requests.shareDeviceRequest("13800000002", expire, App.getInstance().getToken(), deviceId))
                .toBlocking().first();
        login("13800000002", "654321");
    }

    /** Names in the logged-in user's home device list (first page). */
    static String homeDevices() {
        StringBuilder names = new StringBuilder();
        for (HopeDevice d : api().getDevices(requests.buildPageRequest(1, 10)).toBlocking().first().getData().getDataList()) {
            names.append(d.getName()).append(';');
        }
        return names.toString();
    }

    /** The list row showing this text, or null. */
    static View shown(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shadowOf(list.getChildAt(i)).innerText().contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Waits for a list row showing this text and returns it. */
    static View row(ListView list, String text) {
        waitFor(() -> shown(list, text) != null);
        return shown(list, text);
    }

    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The stand-in's home state. */
    static JsonObject home() throws Exception {
        Field home = HomeCloud.class.getDeclaredField("home");
        home.setAccessible(true);
        return (JsonObject) home.get(cloud);
    }
}
