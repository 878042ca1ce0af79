/*
 * Shared steps for the scene tests on top of CloudTest: finding the latest AlertDialog, pressing
 * its buttons, renaming a scene through its name dialog, and launching an activity another one
 * started. Each step waits on the looper, so callers can check results right after.
 */
package cn.alrevan.smarthome.scene;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import org.robolectric.shadows.ShadowDialog;

import cn.alrevan.smarthome.CloudTest;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.view.scene.activity.SceneDeviceInfoActivity;

/** Scene tests start logged in, as the login screen leaves the app. */
public abstract class SceneTest extends CloudTest {

    /** The dialog shown last, once the looper has run. */
    protected static AlertDialog dialog() {
        // If a dialog of another type was shown last, this keeps waiting until an AlertDialog
        // follows it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a dialog button (AlertDialog.BUTTON_POSITIVE, ...) and runs the looper. */
    protected static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // The always-true wait only runs the work the click posted before returning.
        waitFor(() -> true);
    }

    /** Opens the scene's name dialog, types the name and confirms it. */
    protected static void rename(SceneDeviceInfoActivity scene, String name) {
        // The latest AlertDialog is looked up twice, once to fill the input and once to confirm;
        // both times it is the name dialog this click opened.
        scene.findViewById(R.id.layout_scene_name).performClick();
        ((EditText) dialog().findViewById(R.id.et_dialog_input)).setText(name);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
    }

    /** Launches the activity an activity started, with its intent. */
    protected static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Class names are compared, so a wrong screen fails with its intent in the message.
        // getNextStartedActivity removes the intent from the queue, and the intent is launched as
        // is, keeping its extras.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + " but " + intent);
        }
        return launch(type, intent);
    }
}
