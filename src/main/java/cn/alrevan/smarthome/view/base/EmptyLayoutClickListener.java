/*
 * Forwards clicks on the EmptyLayout image to the layout's listener, but only when the layout's
 * clickEnabled flag is true and a listener is set.
 */
package cn.alrevan.smarthome.view.base;

import android.view.View;

class EmptyLayoutClickListener implements View.OnClickListener {
    final EmptyLayout layout;

    EmptyLayoutClickListener(EmptyLayout emptyLayout) {
        this.layout = emptyLayout;
    }

    @Override
    public void onClick(View v) {
        if (this.layout.clickEnabled && layout.layoutClickListener != null) {
            layout.layoutClickListener.onClick(v);
        }
    }
}
