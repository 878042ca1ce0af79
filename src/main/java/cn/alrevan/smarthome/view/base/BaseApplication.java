/*
 * Application base class whose protected helpers set up shared networking and file downloads,
 * crash reporting, push registration and hot patching. Its own onCreate only calls super, so a
 * subclass picks which helpers to run from its onCreate.
 */
package cn.alrevan.smarthome.view.base;

import android.app.Application;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import cn.jpush.android.api.JPushInterface;

import com.alipay.euler.andfix.patch.PatchManager;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.bugly.crashreport.CrashReport;

import cn.alrevan.smarthome.data.net.LoginExpiryListener;
import cn.alrevan.smarthome.smartlib.net.RetrofitManager;
import okhttp3.OkHttpClient;

public class BaseApplication extends Application {
    /**
     * Stays null until initPatchManager succeeds, so getPatchManager returns null before that call
     * or when the package lookup fails.
     */
    protected PatchManager patchManager;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * @description 初始化OkHttp并设置给下载器
     */
    protected void initNetworkAndDownloader() {
        RetrofitManager.setApplication(this);
        RetrofitManager.addObserver(new LoginExpiryListener());
        //把okHttpClient共享给FileDownloader
        FileDownloader.setupOnApplicationOnCreate(this).connectionCreator(OkHttpClientProvider.getInstance()).commit();
    }

    /**
     * Package-level access to the Retrofit manager's OkHttp client, for code in this package that
     * needs that same client instance.
     */
    static OkHttpClient getOkHttpClient() {
        return RetrofitManager.getInstance().getOkHttpClient();
    }

    /**
     * @description 初始化腾讯Bugly
     */
    protected void initCrashReport(boolean isDebug) {
        // isDebug is passed straight through as the crash reporter's debug flag.
        CrashReport.initCrashReport(this.getApplicationContext(), "YOUR_BUGLY_APP_ID", isDebug);
    }

    /**
     * @description 初始化极光推送
     */
    protected void initJPush(boolean isDebug) {
        // 打印日志
        JPushInterface.setDebugMode(isDebug);
        // 加载极光推送
        JPushInterface.init(this);
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // The device ID read from the telephony service becomes the push alias, so this needs
        // phone-state permission and a telephony service to be available.
        JPushInterface.setAlias(this, tm.getDeviceId(), new JPushAliasCallback(this));
    }

    public PatchManager getPatchManager() {
        return patchManager;
    }

    protected void initPatchManager() {
        // 初始化AndFix
        String appVersion = null;
        try {
            // The version name is read first because init takes it; if the package lookup throws,
            // the patch manager is never created and no patch is loaded.
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            // initialize
            patchManager = new PatchManager(this);
            patchManager.init(appVersion);
            // load patch
            patchManager.loadPatch();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

}
