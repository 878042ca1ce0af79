/*
 * Tests adding a device by QR code. With camera permission granted, the add menu starts
 * CaptureActivity for a result. A preview frame holding a generated code is fed to the shadow
 * camera, and the capture result is handed back so the device appears in the list. A second test
 * covers a denied permission and a code the cloud refuses.
 */
package cn.alrevan.smarthome.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.extend.widget.thirdpart.zxing.android.CaptureActivity;
import cn.alrevan.smarthome.extend.widget.thirdpart.zxing.camera.CameraManager;
import cn.alrevan.smarthome.view.base.BaseListAdapter;
import cn.alrevan.smarthome.view.home.fragment.DeviceFragment;
import cn.alrevan.smarthome.view.main.activity.MainActivity;

/** J12: add a device by scanning its QR code with the camera. */
public class QrAddTest extends LoggedInTest {

    @Test
    public void scannedCodeAddsTheDevice() throws Exception {
        MainActivity main = open();
        // Granting first lets the menu start the scanner directly. The second test, without the
        // grant, gets a permission request instead.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(main).clickMenuItem(R.id.menu_add_new_device);
        waitFor(() -> "添加新设备".equals(ShadowToast.getTextOfLatestToast()));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();

        CaptureActivity capture = launch(CaptureActivity.class, started.intent);
        // The Camera is read from CameraManager's camera field so its shadow can be fed a preview
        // frame.
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(capture.getCameraManager());
        // a preview frame (NV21, white) showing the device's QR code inside the scan rectangle,
        // which lies in the frame turned by 90 degrees as DecodeHandler turns it
        Camera.Size size = camera.getParameters().getPreviewSize();
        Rect scan = capture.getCameraManager().getFramingRectInPreview();
        // A QR code is square, so it takes the shorter side of the scan rectangle.
        int side = Math.min(scan.width(), scan.height());
        BitMatrix code = new QRCodeWriter().encode("00100HOPE-A5000100", BarcodeFormat.QR_CODE, side, side);
        // NV21 holds width*height luma bytes followed by half as many chroma bytes; for a 640x480
        // preview that is 460800 bytes. Filling every byte with 255 leaves only the code's dark
        // modules.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    // The module at (x, y) is stored rotated, at luma row height-1-scan.left-x and
                    // column scan.top+y. Turning the frame by 90 degrees puts it back at
                    // (scan.left+x, scan.top+y), inside the scan rectangle.
                    frame[(size.height - 1 - scan.left - x) * size.width + scan.top + y] = 0;
                }
            }
        }
        // Delivering the frame runs the decode, and the capture screen finishes once it has read
        // the code.
        shadowOf(camera).invokePreviewCallback(frame);
        waitFor(capture::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        // The capture screen's result intent is delivered to the main screen as the answer to its
        // original request.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        // the cloud's message is shown and the list shows the new device
        waitForToast("添加成功");
        // The list must then hold a row named 新设备6.
        row((ListView) devices(main).getView().findViewById(R.id.listview), "新设备6");
    }

    @Test
    public void deniedCameraOrRefusedAddIsToldToTheUser() {
        MainActivity main = open();
        shadowOf(main).clickMenuItem(R.id.menu_add_new_device);
        // Without the grant, the menu asks for the camera permission, and answering denied must
        // toast.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        waitFor(() -> "权限被取消".equals(ShadowToast.getTextOfLatestToast()));
        // a code of a device already in the home: the cloud's refusal is shown, the list stays as it was
        ListView list = devices(main).getView().findViewById(R.id.listview);
        BaseListAdapter<?> rows = (BaseListAdapter<?>) list.getAdapter();
        int state = rows.getState();
        // A scan result with a code already in the home is fed straight to the fragment, skipping
        // the scanner.
        devices(main).onActivityResult(DeviceFragment.SCANNING_REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra("result", "00001HOPE-A5000001"));
        waitFor(() -> "设备已被添加".equals(ShadowToast.getTextOfLatestToast()));
        // The unchanged adapter state shows the refusal left the list as it was.
        assertEquals(state, rows.getState());
    }
}
