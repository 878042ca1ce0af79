/*
 * Keeps the camera and its state behind one lock. openDriver opens the camera and records the
 * preview and screen sizes, and startPreview and stopPreview toggle previewing.
 * requestPreviewFrame arms a one-shot callback that onPreviewFrame turns into one message for the
 * stored handler. The scan rectangles are computed lazily from the recorded sizes and cached until
 * closeDriver clears them.
 */
package cn.alrevan.smarthome.extend.widget.thirdpart.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * 相机管理
 * Used by CaptureActivity, CaptureActivityHandler, DecodeHandler and ViewfinderView, on
 * android.hardware.Camera: opens the camera with its default preview size,
 * hands one preview frame per request to the decode handler, and maps the on-screen scan
 * rectangle into the portrait (90° rotated) preview frame that DecodeHandler builds.
 */
public final class CameraManager implements Camera.PreviewCallback {
    private final Context context;
    /**
     * Null while closed; every camera call below checks it first.
     */
    private Camera camera;
    private Point screenResolution;
    /**
     * In the camera's own orientation, with x as the preview width (for example 1280x720).
     */
    private Point cameraResolution;
    private Rect framingRect;
    private Rect framingRectInPreview;
    /**
     * Guards against starting or stopping preview twice.
     */
    private boolean previewing;
    /**
     * Set per request and cleared after one frame or on stopPreview.
     */
    private Handler previewHandler;
    private int previewMessage;

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * 打开相机, 竖屏显示预览
     */
    public synchronized void openDriver() {
        if (camera == null) {
            // Throws RuntimeException when the camera is in use or unavailable, which
            // CaptureActivity catches.
            camera = Camera.open();
            // Rotates only what is displayed; frame data keeps the camera's orientation.
            camera.setDisplayOrientation(90);
            Camera.Size size = camera.getParameters().getPreviewSize();
            cameraResolution = new Point(size.width, size.height);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Screen size in pixels for the current orientation.
            screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
        }
    }

    /**
     * May come after startPreview: the camera accepts one preview surface set after the preview
     * started without one.
     */
    public synchronized void setPreviewDisplay(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            camera.setPreviewDisplay(holder);
        }
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            // Cached rectangles are cleared because the next open may bring a different preview
            // size.
            framingRect = null;
            framingRectInPreview = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // Clearing the callback before stopping means no frame arrives for a request made
            // earlier.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewHandler = null;
            previewing = false;
        }
    }

    /**
     * 请求一帧预览数据, 交给handler: what = message, obj = NV21 byte[], arg1 = 宽, arg2 = 高
     */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        // A request while not previewing is dropped, and no message is sent.
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = message;
            // A one-shot callback fires for the next frame only.
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public synchronized void onPreviewFrame(byte[] data, Camera camera) {
        // One frame per request: the handler is cleared until the next requestPreviewFrame.
        if (previewHandler != null && data != null) {
            // arg1 and arg2 are the unrotated frame's width and height from cameraResolution.
            previewHandler.obtainMessage(previewMessage, cameraResolution.x, cameraResolution.y, data).sendToTarget();
            previewHandler = null;
        }
    }

    /**
     * 屏幕中间的扫描框 (屏幕坐标)
     */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            if (camera == null) {
                return null;
            }
            // Example: a 1080x1920 screen gives side 1080*5/8 = 675, left (1080-675)/2 = 202 and
            // top (1920-675)/2 = 622, so the rectangle is (202, 622, 877, 1297).
            int side = Math.min(screenResolution.x, screenResolution.y) * 5 / 8;
            int left = (screenResolution.x - side) / 2;
            int top = (screenResolution.y - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    /**
     * 扫描框在旋转后的预览帧中的位置: 旋转后帧宽为相机预览的高, 帧高为相机预览的宽
     */
    public synchronized Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect frame = getFramingRect();
            if (frame == null) {
                return null;
            }
            Rect rect = new Rect(frame);
            // Continuing the example with a 1280x720 preview: the rotated frame is 720 wide and
            // 1280 tall, so left is 202*720/1080 = 134, right 584, top 622*1280/1920 = 414 and
            // bottom 864. Multiplying before dividing keeps the integer results close.
            rect.left = rect.left * cameraResolution.y / screenResolution.x;
            rect.right = rect.right * cameraResolution.y / screenResolution.x;
            rect.top = rect.top * cameraResolution.x / screenResolution.y;
            rect.bottom = rect.bottom * cameraResolution.x / screenResolution.y;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    /**
     * 只取扫描框内的亮度数据; data 为已旋转的帧
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        // Null while the camera is closed, and the caller then gets null.
        Rect rect = getFramingRectInPreview();
        if (rect == null) {
            return null;
        }
        // width and height must be those of the rotated frame, and the rectangle must lie inside
        // it or PlanarYUVLuminanceSource throws. false means the image is not mirrored.
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                rect.width(), rect.height(), false);
    }
}
