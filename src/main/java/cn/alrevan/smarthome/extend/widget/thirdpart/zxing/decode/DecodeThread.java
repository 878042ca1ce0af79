/*
 * Builds the decode hints in the constructor on the caller's thread. run then prepares a Looper on
 * the new thread, creates the DecodeHandler there and opens the latch before looping. Other
 * threads calling getHandler wait for that latch, then post frames and the quit message to the
 * handler.
 */
package cn.alrevan.smarthome.extend.widget.thirdpart.zxing.decode;

import android.os.Handler;
import android.os.Looper;

import cn.alrevan.smarthome.extend.widget.thirdpart.zxing.android.CaptureActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * 解码线程
 * A thread with its own Looper that owns the DecodeHandler (whose constructor is package-private),
 * set up for QR codes with the result-point callback.
 */
public final class DecodeThread extends Thread {
    private final CaptureActivity activity;
    private final Map<DecodeHintType, Object> hints;
    /**
     * Count of one, opened once in run.
     */
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    public DecodeThread(CaptureActivity activity, ResultPointCallback resultPointCallback) {
        this.activity = activity;
        hints = new EnumMap<>(DecodeHintType.class);
        // Only QR codes are searched for.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        // Receives points found during decoding.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
    }

    /**
     * Waits until run() has created the handler.
     */
    public Handler getHandler() {
        try {
            // Call only after start(); until run counts down, this waits without end.
            handlerInitLatch.await();
        } catch (InterruptedException ie) {
            // continue
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        // Counted down after the handler is assigned, so waiting threads always see it set.
        handlerInitLatch.countDown();
        // Blocks here, handling messages, until the looper quits.
        Looper.loop();
    }
}
