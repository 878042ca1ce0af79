package cn.alrevan.smarthome.scene;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import cloud.HomeCloud;
import cn.alrevan.smarthome.CloudTest;
import cn.alrevan.smarthome.data.login.LoginCallbackImpl;
import cn.alrevan.smarthome.netholder.ApiManager;
import cn.alrevan.smarthome.smartlib.bean.net.response.LoginResponse;
import cn.alrevan.smarthome.smartlib.holder.CommandRequestBuilder;
import cn.alrevan.smarthome.smartlib.net.ApiService;

/** Scene tests start logged in, as the login screen leaves the app. */
public abstract class SceneTest extends CloudTest {

    /** Logs in through the app's API and stores what a login stores: the user, the simple-password flag. */
    protected static void login(String mobileNo, String password) {
        ApiService api = ApiManager.getInstance().getApiService();
        CommandRequestBuilder b = CommandRequestBuilder.getInstance();
        String time = api.getTime(b.getServerTimeRequest()).toBlocking().first().getData().getTime();
        LoginResponse.DataBean data = api.login(b.verifyUserRequest(time, mobileNo, password)).toBlocking().first().getData();
        new LoginCallbackImpl().saveUser(mobileNo, password, data.getToken());
        new LoginCallbackImpl().setAutoLogin(data.isBHaveSimplePWD());
    }

    /** The stand-in cloud's state now (the sample home plus what the app changed). */
    protected static JsonObject home() {
        try {
            Field home = HomeCloud.class.getDeclaredField("home");
            home.setAccessible(true);
            return (JsonObject) home.get(cloud);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The dialog shown last, once the looper has run. */
    protected static AlertDialog dialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a dialog button (AlertDialog.BUTTON_POSITIVE, ...) and runs the looper. */
    protected static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        waitFor(() -> true);
    }

    /** Launches the activity an activity started, with its intent. */
    protected static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + " but " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts shown under a view, each in brackets. */
    protected static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView) {
                out.append('[').append(((TextView) v).getText()).append(']');
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) v).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }
}
