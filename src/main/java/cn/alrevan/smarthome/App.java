/*
 * Application subclass that publishes itself through a static field, runs startup setup in
 * onCreate, and binds the socket service for the logged-in user. Login state and token both come
 * from the user saved in AppPrefs. bindSocketService and unbindSocketService share the socketBound
 * flag, so an unbind happens only after an accepted bind and at most once per bind.
 */
package cn.alrevan.smarthome;

import android.content.Intent;
import android.content.ServiceConnection;

import cn.alrevan.image.api.ImageManager;
import cn.alrevan.image.glide.GlideImageManager;
import cn.alrevan.smarthome.logging.Logger;
import cn.alrevan.smarthome.logging.ToastUtils;
import cn.alrevan.smarthome.smartlib.bean.user.User;
import cn.alrevan.smarthome.smartlib.net2.RawMessage;
import cn.alrevan.smarthome.smartlib.service.SocketService;
import cn.alrevan.smarthome.view.base.BaseApplication;

import com.squareup.leakcanary.LeakCanary;

import org.greenrobot.eventbus.EventBus;

public class App extends BaseApplication {

    /**
     * Null until onCreate runs; AppPrefs reaches SharedPreferences through it.
     */
    protected static App instance;

    private ServiceConnection socketConnection = new SocketConnection(this);
    private boolean socketBound;

    public static App getInstance() {
        return instance;
    }

    public ImageManager getImageManager() {
        return GlideImageManager.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned right after super.onCreate so that later calls reading App.getInstance(), such
        // as AppPrefs, see this object.
        instance = this;
        ToastUtils.init(this);
        initPatchManager();
        initNetworkAndDownloader();
        initJPush(false);
        //leakCanary 内存泄漏监测
        LeakCanary.install(this);
        //APP 崩溃信息收集
        initCrashReport(false);
        Logger.e("AppOnCreate");
    }

    public void bindSocketService() {
        if (isLoggedIn()) {
            Intent intent = new Intent(this, SocketService.class);
            // The service receives the current token as the extra named token.
            intent.putExtra("token", getToken());
            // Records whether Android accepted the bind; with nobody logged in this line is
            // skipped and the flag keeps its old value.
            socketBound = bindService(intent, socketConnection, BIND_AUTO_CREATE);
        }
    }

    public void unbindSocketService() {
        // Android throws IllegalArgumentException if this connection is not bound (no user was
        // logged in, or expiry already unbound it before MainActivity.onDestroy), so only once.
        if (socketBound) {
            socketBound = false;
            unbindService(socketConnection);
        }
    }

    public void postEvent(String rawMessage) {
        EventBus.getDefault().post(new RawMessage(rawMessage));
    }


    public boolean isLoggedIn() {
        return AppPrefs.getInstance().getUser() != null;
    }

    public String getToken() {
        User user = AppPrefs.getInstance().getUser();
        // Empty string rather than null when no user is stored.
        return user != null ? user.getToken() : "";
    }

    @Override
    public void onTerminate() {
        Logger.e("onTerminate");
        super.onTerminate();
    }
}
