/*
 * Wraps a ToggleButton, inflated from layout_tglbtn, inside a FrameLayout so callers set a
 * listener and checked state on the wrapper instead. The inner button's own listener is a
 * TglBtnCheckedListener that reads the package-visible fields toggleButton and
 * checkedChangeListener. A listener set here is therefore looked up on each later toggle rather
 * than attached to the ToggleButton.
 */
package cn.alrevan.smarthome.view.kit.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import cn.alrevan.smarthome.R;

/**
 * 自定义开关
 */
public class TglBtn extends FrameLayout {

    final ToggleButton toggleButton;
    CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public TglBtn(Context context) {
        this(context,null);
    }

    public TglBtn(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TglBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.layout_tglbtn, this);
        toggleButton = (ToggleButton)view.findViewById(R.id.tglbtn);
        toggleButton.setOnCheckedChangeListener(new TglBtnCheckedListener(this,context));
    }

    public void setOnCheckedChangeListener( CompoundButton.OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    /**
     * Goes through the inner button, so when the state actually changes it fires the external
     * listener and recolours the text just as a tap does.
     */
    public void setChecked(boolean checked) {
        this.toggleButton.setChecked(checked);
    }
}
