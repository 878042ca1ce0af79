/*
 * Finishes a patch download started by AndFixCommand. It adds the downloaded file to the app's
 * patch manager, records the pushed version, and then removes the file.
 */
package cn.alrevan.smarthome.view.receiver.jpushreceiver.notification;

import android.util.Log;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.AppPrefs;
import cn.alrevan.smarthome.data.net.download.DownloadListener;
import cn.alrevan.smarthome.logging.Logger;

import com.liulishuo.filedownloader.BaseDownloadTask;

import java.io.File;
import java.io.IOException;

class PatchLoadListener extends DownloadListener {
    /**
     * The values are captured when the download starts; version is the pushed one, not the stored
     * one.
     */
    final AndFixCommand owner;
    final String patchName;
    final int version;
    final String patchPath;
    final File patchFile;

    PatchLoadListener(AndFixCommand owner, String patchName, int version, String patchPath, File patchFile) {
        this.owner = owner;
        this.patchName = patchName;
        this.version = version;
        this.patchPath = patchPath;
        this.patchFile = patchFile;
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        super.completed(task);
        try {
            Log.i("AndFixCommand", "completed load apatch: " + patchName);
            App.getInstance().getPatchManager().addPatch(patchPath);
            // Saved only once the patch is added, so a failed one is fetched again by the next push.
            AppPrefs.getInstance().setPatchVersion(version);
        } catch (IOException e) {
            Logger.debug(e.getMessage());
            e.printStackTrace();
        }
        // Runs whether addPatch returned or threw IOException, so the cached file does not stay
        // behind. A later push of the same name is then downloaded again, not skipped by
        // AndFixCommand's exists check.
        patchFile.delete();
    }
}
