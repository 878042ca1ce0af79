/*
 * Reacts to each toggle of a TglBtn's inner button: it forwards the event to the listener stored
 * on that TglBtn, if any, and then recolours the button text by its new state.
 */
package cn.alrevan.smarthome.view.kit.button;

import android.content.Context;
import android.widget.CompoundButton;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.util.storage.ColorUtil;

class TglBtnCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final TglBtn btn;
    final Context context;

    TglBtnCheckedListener(TglBtn btn, Context context) {
        this.btn = btn;
        this.context = context;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 回调外部设置的选中事件

        if(btn.checkedChangeListener != null)
            btn.checkedChangeListener.onCheckedChanged(buttonView,isChecked);

        // Checked text takes the hint colour and unchecked text the primary colour. The external
        // callback runs first, so it still sees the old colour.
        if(isChecked) {
            btn.toggleButton.setTextColor(ColorUtil.getColor(context, R.color.colorHintText));
        }else {
            // 未选中状态文字颜色处理
            btn.toggleButton.setTextColor(ColorUtil.getColor(context, R.color.colorPrimary));
        }
    }
}
