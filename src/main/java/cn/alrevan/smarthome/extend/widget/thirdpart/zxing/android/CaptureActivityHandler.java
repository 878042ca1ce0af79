/*
 * Runs on the thread that created it, which is the one calling onResume, and drives a
 * request-and-decode loop. Constructing it starts the decode thread and preview and requests a
 * first frame for R.id.decode. Each decode_failed requests one more frame, so at most one frame
 * request is pending, and decode_succeeded ends the loop. CaptureActivity calls quitSynchronously
 * in onPause before closing the camera.
 */
package cn.alrevan.smarthome.extend.widget.thirdpart.zxing.android;

import android.os.Handler;
import android.os.Message;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.extend.widget.thirdpart.zxing.camera.CameraManager;
import cn.alrevan.smarthome.extend.widget.thirdpart.zxing.decode.DecodeThread;
import cn.alrevan.smarthome.extend.widget.thirdpart.zxing.view.ResultPointCallback;

import com.google.zxing.Result;

/**
 * 扫描页面的消息处理
 * Starts the decode thread and the preview, asks the camera for a frame after each failed decode
 * (DecodeHandler's decode_failed message), and hands a found code (decode_succeeded) to the
 * activity.
 */
public final class CaptureActivityHandler extends Handler {
    private final CaptureActivity activity;
    private final DecodeThread decodeThread;
    private final CameraManager cameraManager;

    CaptureActivityHandler(CaptureActivity activity, CameraManager cameraManager) {
        this.activity = activity;
        this.cameraManager = cameraManager;
        // getHandler blocks until the new thread has created its handler.
        decodeThread = new DecodeThread(activity, new ResultPointCallback(activity.getViewfinderView()));
        decodeThread.start();
        // Preview must start first, because requestPreviewFrame does nothing unless previewing.
        cameraManager.startPreview();
        cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case R.id.decode_succeeded:
                // No new frame is requested after a success.
                activity.handleDecode((Result) message.obj);
                break;
            case R.id.decode_failed:
                // 本帧未识别, 请求下一帧
                cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
                break;
        }
    }

    /**
     * 停止预览并结束解码线程
     */
    void quitSynchronously() {
        cameraManager.stopPreview();
        // The quit message is handled on the decode thread, not here.
        Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
        try {
            // Wait at most half a second; onPause shouldn't block indefinitely.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        // Drop results that arrived after the preview stopped.
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }
}
