// Stand-in for the password input widget com.ethanco.lib.PasswordInput, which no registry serves.
// The app reads it as an EditText (getText()) and asks for a four-digit simple password, so it
// takes at most four digits, shown masked.
package com.ethanco.lib;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.EditText;

public class PasswordInput extends EditText {

    public static final int PASSWORD_LENGTH = 4;

    public PasswordInput(Context context) {
        super(context);
        init();
    }

    public PasswordInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Digits only and at most four of them, for typed and for set text alike.
        setFilters(new InputFilter[]{DigitsKeyListener.getInstance(false, false),
                new InputFilter.LengthFilter(PASSWORD_LENGTH)});
    }
}
