/*
 * Decodes camera preview frames on the thread whose Looper runs this handler, and reports each
 * outcome to the CaptureActivity's own handler. A decode message carries the frame bytes in obj
 * and its width and height in arg1 and arg2. The luminance is turned a quarter turn, cropped by
 * the activity's CameraManager, and read by one MultiFormatReader that is set up once with the
 * given hints. A quit message stops the loop.
 */
package cn.alrevan.smarthome.extend.widget.thirdpart.zxing.decode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.extend.widget.thirdpart.zxing.android.CaptureActivity;

import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * 在解码线程中处理解码消息
 */
public final class DecodeHandler extends Handler {
    private static final String TAG = DecodeHandler.class.getSimpleName();
    private final CaptureActivity activity;
    /**
     * Cleared on quit so that any message still delivered afterwards is ignored.
     */
    private boolean running = true;
    private final MultiFormatReader multiFormatReader;
    DecodeHandler(CaptureActivity activity, Map<DecodeHintType, Object> hints) {
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        switch (message.what) {
            case R.id.decode:
                decodeFrame((byte[]) message.obj,message.arg1,message.arg2);
                break;
            case R.id.quit:
                running = false;
                Looper.myLooper().quit();
                break;
        }
    }

    /**
     * 解码图片
     * @param data
     * @param width
     * @param height
     */
    private void decodeFrame(byte[] data, int width, int height) {
        // Timing starts before the rotation, so the logged duration includes it.
        long start = System.currentTimeMillis();
        Result rawResult = null;
        // Turns the Y plane clockwise: pixel (x, y) moves to row x, column height-1-y of an image
        // that is height pixels wide. In a 4x2 frame, pixel (1, 0) at index 1 goes to index
        // 1*2+2-0-1 = 3. Bytes past width*height are never written and stay zero.
        byte[] rotatedData = new byte[data.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++)
                rotatedData[x * height + height - y - 1] = data[x + y * width];
        }
        // 图像已旋转90度，交换宽高
        int tmp = width;
        width = height;
        height = tmp;
        PlanarYUVLuminanceSource source = activity.getCameraManager().buildLuminanceSource(rotatedData, width, height);
        if (source != null) {
            com.google.zxing.BinaryBitmap bitmap = new com.google.zxing.BinaryBitmap(new HybridBinarizer(source));
            try {
                rawResult = multiFormatReader.decodeWithState(bitmap);
            } catch (ReaderException re) {
                // continue
            } finally {
                // Reset runs on every outcome, so reader state from one frame never carries into
                // the next.
                multiFormatReader.reset();
            }
        }
        // A null source and a ReaderException both leave rawResult null and end in decode_failed.
        // If the activity has no handler, nothing is sent at all.
        Handler handler = activity.getHandler();
        if (rawResult != null) {
            // 发送消息通知成功
            long end = System.currentTimeMillis();
            Log.d(TAG, "Found barcode in " + (end - start) + " ms");
            if (handler != null) {
                Message message = Message.obtain(handler, R.id.decode_succeeded, rawResult);
                Bundle bundle = new Bundle();
                putBitmapInBundle(source, bundle);
                message.setData(bundle);
                message.sendToTarget();
            }
        } else if (handler != null) {
            // 发送消息通知读取失败
            Message message = Message.obtain(handler, R.id.decode_failed);
            message.sendToTarget();
        }

    }

    /**
     * Stores a JPEG thumbnail at quality 50 together with the thumbnail-to-source width ratio. For
     * example, 240/480 gives 0.5, the factor by which source coordinates scale onto the thumbnail.
     */
    private static void putBitmapInBundle(PlanarYUVLuminanceSource source, Bundle bundle) {
        int[] pixels = source.renderThumbnail();
        int width = source.getThumbnailWidth();
        int height = source.getThumbnailHeight();
        Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);
        float scaleFactor = (float) width/ (float) source.getWidth();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        bundle.putByteArray("barcode_bitmap",out.toByteArray());
        bundle.putFloat("barcode_scaled_factor",scaleFactor);
    }
}
