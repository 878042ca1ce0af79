/*
 * Handles a pushed patch notice by downloading the named patch file into the disk cache directory,
 * but only when the pushed version is newer than the stored patch version. Completion goes to
 * PatchLoadListener, which applies the file. The stored version is not changed here.
 */
package cn.alrevan.smarthome.view.receiver.jpushreceiver.notification;

import android.content.Context;
import android.util.Log;

import cn.alrevan.smarthome.AppPrefs;
import cn.alrevan.smarthome.logging.Logger;
import cn.alrevan.smarthome.util.storage.StorageUtils;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.PushPayload;

import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.IOException;

public class AndFixCommand extends PatchCommand {
    public AndFixCommand(Context context) {
        super(context);
        type = "andfix";
    }

    @Override
    public void handle(PushPayload payload) {
        int version = payload.getVersion();
        int currVersion = AppPrefs.getInstance().getPatchVersion();
        // The check is strictly greater, so a push of version 3 against a stored 3 is only logged.
        if (version > currVersion) {
            String url = payload.getUrl();
            String fileName = payload.getFileName();
            String cachePath = StorageUtils.getDiskCachePath(context);
            String localPath = cachePath + File.separator + fileName;
            File file = new File(localPath);
            // Rejects a null name, or one that resolves outside the cache directory, such as a
            // name with ../ segments, before anything is downloaded.
            if (fileName == null || !isInsideDir(new File(cachePath), file)) {
                Log.w("AndFixCommand", "invalid patch file name: " + fileName);
                return;
            }
            // An existing file is neither downloaded nor handed to the listener, so this push does
            // not apply it.
            if (file.exists()){
                Logger.debug(localPath+"is exists");
            } else {
                Logger.info("start download " + fileName + " url:" + url + " save to " + localPath);
                FileDownloader
                        .getImpl()
                        .create(url)
                        .setPath(localPath, false)
                        .setListener(new PatchLoadListener(this, fileName, version, localPath, file))
                        .start();
            }

        } else {
            Log.w("AndFixCommand", "version<=currVersion version=" + version + " currVersion:" + currVersion);
        }

    }

    /**
     * Compares canonical paths and adds a trailing separator to the base, so a sibling such as
     * cache2 is not taken as inside cache. Any IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

}
