// Stand-in for the demo push library com.ethanco.jpushlib, which no registry serves: the screen an
// opened notification leads to. It lists the extras of its intent, one "key: value" per line.
package com.ethanco.jpushlib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class TestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        StringBuilder sb = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(key).append(": ").append(extras.get(key));
            }
        }
        tv.setText(sb.toString());
        setContentView(tv);
    }
}
