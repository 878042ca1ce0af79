package cn.alrevan.smarthome.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.CloudTest;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.data.login.LoginCallbackImpl;
import cn.alrevan.smarthome.netholder.ApiManager;
import cn.alrevan.smarthome.smartlib.holder.CommandRequestBuilder;
import cn.alrevan.smarthome.smartlib.net.ApiService;
import cn.alrevan.smarthome.smartlib.service.SocketService;
import cn.alrevan.smarthome.view.home.fragment.DeviceFragment;
import cn.alrevan.smarthome.view.main.activity.MainActivity;

/**
 * Home tests start logged in, as the login screen leaves the app, and may bind the socket. The
 * screen is tall enough to show a whole page of devices.
 */
@Config(qualifiers = "h1200dp")
public abstract class LoggedInTest extends CloudTest {
    protected static final CommandRequestBuilder requests = CommandRequestBuilder.getInstance();
    private SocketService socket;
    private Intent socketIntent;

    /** The app's API (made once the cloud has pointed the app at itself). */
    protected static ApiService api() {
        return ApiManager.getInstance().getApiService();
    }

    /** Logs in through the app's API and stores the user, as a successful login does. */
    protected static void login(String mobileNo, String password) {
        String time = api().getTime(requests.getServerTimeRequest()).toBlocking().first().getData().getTime();
        String token = api().login(requests.verifyUserRequest(time, mobileNo, password)).toBlocking().first()
                .getData().getToken();
        new LoginCallbackImpl().saveUser(mobileNo, password, token);
    }

    /** Binds the app's socket service, as the login does, and waits for its connection. */
    protected void connectSocket() {
        int before = cloud.socketClients();
        socketIntent = new Intent().putExtra("token", App.getInstance().getToken());
        socket = Robolectric.buildService(SocketService.class, socketIntent).create().get();
        socket.onBind(socketIntent);
        waitFor(() -> cloud.socketClients() > before);
    }

    /**
     * Also delivers what the socket still posted: an EventBus main-thread post left in the looper
     * when a test ends is dropped with it, and EventBus then delivers nothing more on that thread.
     */
    @After
    public void unbindSocket() {
        if (socket != null) {
            socket.onUnbind(socketIntent);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The home tab's device list (the pager's first page). */
    protected static DeviceFragment devices(MainActivity main) {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(MainActivity.FRAGMENT_TAG_HOME);
        return (DeviceFragment) home.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
    }

    /** Waits for the list row showing this text and returns it. */
    protected static View row(ListView list, String text) {
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    protected static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
