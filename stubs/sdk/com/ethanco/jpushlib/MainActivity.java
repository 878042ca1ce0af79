// Stand-in for the demo push library com.ethanco.jpushlib, which no registry serves. Only the
// foreground flag is used by the app; this activity is not declared in the app's manifest.
package com.ethanco.jpushlib;

import android.app.Activity;

public class MainActivity extends Activity {

    /** True while this activity is resumed; custom push messages are forwarded only then. */
    public static boolean isForeground = false;

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }
}
