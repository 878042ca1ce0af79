/*
 * Logs each FileDownloader lifecycle callback and does nothing else; UpdateManager subclasses it
 * to act when a download completes.
 */
package cn.alrevan.smarthome.data.net.download;

import cn.alrevan.smarthome.logging.Logger;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public class DownloadListener extends FileDownloadListener {

    @Override
    protected void completed(BaseDownloadTask task) {
        Logger.info("下载完成");
    }

    @Override
    protected void connected(BaseDownloadTask task, String fileName, boolean isContinue, int soFarBytes, int totalBytes) {
        // Called once the connection is made; isContinue reports whether the download resumes
        // earlier bytes.
        Logger.info(fileName+"isContinue:"+isContinue+" soFarBytes:"+soFarBytes+" totalBytes:"+totalBytes);
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable ex) {
        // Only the message is logged, so the stack trace of the failure is not recorded.
        Logger.error(ex.getMessage());
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // Called repeatedly while bytes arrive; the two counts are plain ints from the library.
        Logger.info("progress: soFarBytes:" + soFarBytes + " totalBytes:" + totalBytes);
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // Pausing is logged at error level, not info.
        Logger.error("暂停下载");
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // Pending is the queued state before connecting, logged here as the download start.
        Logger.info("开始下载");
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        // Only a fixed word is logged; the task's details are not.
        Logger.warn("warn");
    }
}
