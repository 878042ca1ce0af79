/*
 * Ties the scanner to the activity lifecycle. Each resume builds a new CameraManager, opens the
 * camera, attaches the preview surface if one exists, and then creates the CaptureActivityHandler,
 * which starts preview and decoding. Each pause stops the handler and then closes the camera.
 * hasSurface lets a resume attach a surface that outlived the pause, and handleDecode ends the
 * activity with the decoded text.
 */
package cn.alrevan.smarthome.extend.widget.thirdpart.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.extend.widget.thirdpart.zxing.camera.CameraManager;
import cn.alrevan.smarthome.extend.widget.thirdpart.zxing.view.ViewfinderView;

import com.google.zxing.Result;

import java.io.IOException;

/**
 * 二维码扫描页面
 * Scans with the camera in portrait and returns RESULT_OK to DeviceFragment with the scanned text
 * in the "result" extra. The camera opens in onResume and
 * the preview surface is attached whenever it exists, so frames also arrive before the surface.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback {
    private static final String TAG = CaptureActivity.class.getSimpleName();

    private CameraManager cameraManager;
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    /**
     * Kept from onCreate so a later resume can attach the same surface again.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * Set and cleared only by the surface callbacks.
     */
    private boolean hasSurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops the screen from dimming while the user aims at a code.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_capture);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new manager on every resume; the one closed in onPause is dropped.
        cameraManager = new CameraManager(getApplication());
        // Gives the viewfinder the manager for this resume.
        viewfinderView.setCameraManager(cameraManager);
        try {
            cameraManager.openDriver();
        } catch (RuntimeException e) {
            // 相机被占用或不可用
            Log.w(TAG, "Unexpected error initializing camera", e);
            // Returning here leaves handler null, which onPause checks for.
            finish();
            return;
        }
        if (hasSurface) {
            attachSurface(surfaceHolder);
        }
        // Created last, because its constructor starts preview and requests a frame, and both need
        // the opened camera.
        handler = new CaptureActivityHandler(this, cameraManager);
    }

    @Override
    protected void onPause() {
        // Null after a resume that failed to open the camera.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        // The handler has already stopped preview, so the camera is released only after preview
        // has stopped.
        cameraManager.closeDriver();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        attachSurface(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The scan rectangle follows the screen size, so a surface resize changes nothing.
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void attachSurface(SurfaceHolder holder) {
        try {
            cameraManager.setPreviewDisplay(holder);
        } catch (IOException e) {
            // Only logged; the activity stays open.
            Log.w(TAG, e);
        }
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Null before the first resume completes, after a failed open, and after a pause.
     */
    public Handler getHandler() {
        return handler;
    }

    ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * 扫描成功, 把结果返回给调用者
     */
    void handleDecode(Result rawResult) {
        Intent intent = new Intent();
        // Only the decoded text is returned, not its format or points.
        intent.putExtra("result", rawResult.getText());
        setResult(RESULT_OK, intent);
        finish();
    }
}
