/*
 * Decides whether a newer APK should be installed, downloads it into the disk cache unless a file
 * of that name already exists, then prompts the user twice: a system-alert dialog and a
 * notification. The flow is checkAndUpdate, then the existing file or a finished download, then
 * showUpdatePrompt, which shows the dialog and the notification. Confirming the dialog runs
 * installAndCleanup, which closes the dialog, removes notification 3456 and launches the package
 * installer. The static alertDialog and the notification id 3456 are shared between the methods
 * that show the prompts and those that remove them.
 */
package cn.alrevan.smarthome.data.net.update;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.WindowManager;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.data.net.download.DownloadListener;
import cn.alrevan.smarthome.logging.Logger;
import cn.alrevan.smarthome.smartlib.util.NetworkUtils;
import cn.alrevan.smarthome.logging.VersionUtil;
import cn.alrevan.smarthome.util.storage.StorageUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class UpdateManager {

    /**
     * Holds only the most recently created dialog; a second prompt replaces this reference, so
     * dismissDialog can close only the latest one.
     */
    private static AlertDialog alertDialog;

    public static boolean isNewerVersion(Context context, int netVersion) {
        int versionCode = VersionUtil.getVersionCode(context);
        // The comparison is strict: with installed code 12, a server version of 12 gives false and
        // a warning, while 13 gives true.
        boolean isNewer = netVersion > versionCode;
        if (!isNewer) {
            Logger.warn("version<=currVersion newVersion=" + netVersion + " currVersion=" + versionCode);
        }
        return isNewer;
    }


    /**
     * 检查apk是否需要更新
     *
     * @param downloadUrl    更新包的下载路径
     * @param newFileName    新的apk命名，根据实际情况来
     * @param newApkVersion  更新管包的版本
     */
    public static void checkAndUpdate(Context context, String downloadUrl, String newFileName, int newApkVersion) {
        // Without a network the check returns at once and nothing is downloaded or shown.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }

        if (!isNewerVersion(context, newApkVersion)) {
            return;
        }
        // The target is the cache directory plus the given file name, so reusing a name makes an
        // earlier file at that path count as a finished download.
        final String downloadPath = StorageUtils.getDiskCachePath(context) + File.separator + newFileName;
        //如果文件存在，直接显示安装提示
        if (new File(downloadPath).exists()) {
            // Only the file's presence is tested; the prompt is posted to the main looper so the
            // dialog is built on the UI thread whatever thread calls this method.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showUpdateChoice(context, downloadPath);
                }
            });
        } else {
            // Passing false to setPath means downloadPath is taken as the full file path, not a
            // directory.
            FileDownloader.getImpl().create(downloadUrl).setPath(downloadPath, false).setListener(new DownloadListener() {
                @Override
                protected void completed(BaseDownloadTask task) {
                    // Calling super keeps the base class's completion log before the prompt is
                    // shown.
                    super.completed(task);
                    Log.i("", "download comleted: " + newFileName);
                    showUpdatePrompt(context, downloadPath);
                }
            }).start();
        }
    }

    /**
     * 显示或更新或安装提醒
     */
    static void showUpdateChoice(Context context, String apkPath) {
        // Forwards unchanged to showUpdatePrompt.
        showUpdatePrompt(context, apkPath);
    }

    /**
     * 显示安装提醒
     * 可能是这种情形调用：
     * 1. 下载完成后，调此方法
     * 2. 如果apk文件存在，不需重新下载，也可调用此方法
     *
     * @param apkPath 下载完成后，存放安装包的路径
     */
    static void showUpdatePrompt(Context context, String apkPath) {
        // The dialog and the notification are both shown, so the user can still install from the
        // notification after cancelling the dialog.
        showInstallDialog(context, apkPath);
        showInstallNotification(context, apkPath);
    }

    /**
     * 选择安装文件界面
     */
    private static void showInstallDialog(final Context context, final String apkPath) {
        // The builder uses the application context, not the context argument, so the window must
        // be typed as a system alert before show(); that window type needs the SYSTEM_ALERT_WINDOW
        // permission.
        AlertDialog.Builder dialog = new AlertDialog.Builder(App.getInstance());
        dialog.setTitle(R.string.have_new_version);
        dialog.setMessage(R.string.click_install);
        dialog.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                onConfirmInstall(context, apkPath, dialog, which);
            }
        });
        dialog.setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                onCancelInstall(dialog, which);
            }
        });
        alertDialog = dialog.create();
        // The window type must be set before show(), or the dialog tries to attach as an ordinary
        // activity window.
        alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        alertDialog.show();
    }

    /**
     * dialog and which are ignored; the install path comes from the captured apkPath.
     */
    static void onConfirmInstall(Context context, String apkPath, DialogInterface dialog, int which) {
        installAndCleanup(context, apkPath);
    }

    private static void onCancelInstall(DialogInterface dialog, int which) {
        //取消安装
        Logger.info("cancle");
    }

    public static void cancelNotification(Context context) {
        Logger.info("cancle>>>");
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(ns);
        // 3456 must match the id passed to notify in showInstallNotification, or the prompt stays
        // in the shade.
        mNotificationManager.cancel(3456);
    }

    public static void dismissDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * 用于更新完成后的安装
     * 在通知栏显示更新通知，可以让用户安装更新包
     * 在点击取消后，通知栏仍存在更新通知，直至用户安装或删除应用。
     */
    private static void showInstallNotification(Context context, String filePath) {
        Notification.Builder builder = new Notification.Builder(context);
        Intent intent = buildInstallIntent(context, filePath);
        // With request code 0 and flags 0, a matching PendingIntent that already exists is
        // returned as is, with its earlier newApkPath extra, because extras are not part of the
        // match.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        builder.setContentIntent(pendingIntent);
        // Auto-cancel removes the notification when it is tapped; cancelNotification removes it
        // otherwise.
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        builder.setContentTitle(context.getString(R.string.have_new_version));
        builder.setContentText(context.getString(R.string.click_install));

        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(ns);
        // Notification.Builder.build() exists from API 16; older releases need getNotification().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mNotificationManager.notify(3456, builder.build());
        } else {
            mNotificationManager.notify(3456, builder.getNotification());
        }
    }

    @NonNull
    private static Intent buildInstallIntent(Context context, String filePath) {
        Intent intent = new Intent();
        // The action string and the newApkPath extra key are what a receiver for the tap must
        // match; without such a receiver the tap only sends a broadcast that nothing handles.
        intent.setAction("my.smarthome.install.new_apk");
        intent.putExtra("newApkPath", filePath);
        return intent;
    }

    /**
     * 调起系统安装更新的通用方法，内部无任何需要依赖的外部参数。
     */
    public static void installApk(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The path is wrapped in a file URI, and the APK MIME type makes the system open the
        // package installer.
        intent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
        // NEW_TASK lets this start from any Context, including a non-activity one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 安装并关闭dialog
     */
    public static void installAndCleanup(Context context, String filePath) {
        // Both prompts are removed before the installer starts, so neither is left showing behind
        // it.
        dismissDialog();
        cancelNotification(context);
        installApk(context, filePath);
    }
}
