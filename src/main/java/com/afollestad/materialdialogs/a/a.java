package com.afollestad.materialdialogs.a;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.Builder;

/**
 * Theme and color helpers. Every TypedArray is recycled in finally, even when reading throws.
 */
public class a {

    @ColorInt
    public static int a(Context context) {
        // Black at 30% alpha when the primary text color is dark, white otherwise: 255 × 0.3
        // rounds to 77, giving 0x4D000000.
        return a(a(a(context, android.R.attr.textColorPrimary)) ? 0xFF000000 : 0xFFFFFFFF, 0.3f);
    }

    @ColorInt
    public static int a(@ColorInt int color, float fraction) {
        return Color.argb(
                Math.round(Color.alpha(color) * fraction),
                Color.red(color),
                Color.green(color),
                Color.blue(color));
    }

    @ColorInt
    public static int a(Context context, @AttrRes int attr) {
        return a(context, attr, 0);
    }

    @ColorInt
    public static int a(Context context, @AttrRes int attr, int defValue) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, defValue);
        } finally {
            a.recycle();
        }
    }

    public static ColorStateList a(Context context, @AttrRes int attr, ColorStateList defValue) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            TypedValue tv = a.peekValue(0);
            if (tv != null) {
                // A plain color gets a dimmed disabled state via g. References go through
                // getColorStateList, and a missing value returns defValue.
                if (tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    return g(context, tv.data);
                } else {
                    ColorStateList result = a.getColorStateList(0);
                    if (result != null) {
                        return result;
                    }
                }
            }
        } finally {
            a.recycle();
        }
        return defValue;
    }

    @ColorInt
    public static int b(Context context, @ColorRes int color) {
        // Context.getColor exists from API 23; older releases use the Resources call.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
            return context.getColor(color);
        else
            return context.getResources().getColor(color);
    }

    public static String c(Context context, @AttrRes int attr) {
        final TypedValue outVal = new TypedValue();
        context.getTheme().resolveAttribute(attr, outVal, true);
        // Stays null when the attribute does not resolve.
        return (String) outVal.string;
    }

    /**
     * Must mirror the switch below: START 0, CENTER 1, END 2. Any other stored value reads back as
     * START.
     */
    private static int a(GravityEnum gravityEnum) {
        switch (gravityEnum) {
            case CENTER:
                return 1;
            case END:
                return 2;
            default:
                return 0;
        }
    }

    public static GravityEnum a(Context context, @AttrRes int attr, GravityEnum defValue) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});

        try {
            switch (a.getInt(0, a(defValue))) {
                case 1:
                    return GravityEnum.CENTER;
                case 2:
                    return GravityEnum.END;
                default:
                    return GravityEnum.START;
            }
        } finally {
            a.recycle();
        }
    }

    public static Drawable d(Context context, @AttrRes int attr) {
        return a(context, attr, (Drawable) null);
    }

    private static Drawable a(Context context, @AttrRes int attr, Drawable defValue) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            Drawable result = a.getDrawable(0);
            // defValue is used only when the theme gives no drawable. d passes null, so it returns
            // null then.
            if (result != null || defValue == null) {
                return result;
            }
        } finally {
            a.recycle();
        }
        return defValue;
    }

    public static int e(Context context, @AttrRes int attr) {
        // -1 when the attribute is absent.
        return b(context, attr, -1);
    }

    private static int b(Context context, @AttrRes int attr, int defValue) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getDimensionPixelSize(0, defValue);
        } finally {
            a.recycle();
        }
    }

    public static boolean a(Context context, @AttrRes int attr, boolean defValue) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getBoolean(0, defValue);
        } finally {
            a.recycle();
        }
    }

    public static boolean f(Context context, @AttrRes int attr) {
        return a(context, attr, false);
    }

    public static boolean a(@ColorInt int color) {
        // The luma weights sum to 1. Gray 128 gives darkness 0.498 and counts as light; 127 gives
        // 0.502 and counts as dark.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return !(darkness < 0.5);
    }


    public static void a(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT < 16) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    public static void a(@NonNull DialogInterface dialog, @NonNull MaterialDialog.Builder holder) {
        final MaterialDialog materialDialog = (MaterialDialog) dialog;
        // The cast requires a MaterialDialog. Posting makes the focus and keyboard request run
        // later on that view's queue, not now.
        if (materialDialog.getInputEditText() != null)
            materialDialog.getInputEditText().post(new b(materialDialog, holder));
    }

    public static void b(@NonNull DialogInterface dialog, @NonNull MaterialDialog.Builder holder) {
        final MaterialDialog materialDialog = (MaterialDialog) dialog;
        if (materialDialog.getInputEditText() != null) {
            InputMethodManager imm = (InputMethodManager)
                    holder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                View v = materialDialog.getCurrentFocus();
                IBinder windowToken;
                if (v != null) {
                    windowToken = v.getWindowToken();
                } else {
                    // With nothing focused, the token of getView() is used. Without any token nothing is
                    // hidden.
                    windowToken = materialDialog.getView().getWindowToken();
                }
                if (windowToken != null) {
                    imm.hideSoftInputFromWindow(windowToken, 0);
                }
            }
        }
    }

    public static ColorStateList g(Context context, int color) {
        int defaultColor = a(context, android.R.attr.textColorPrimary);
        // A color of 0 means the primary text color.
        if (color == 0)
            color = defaultColor;

        // The disabled set comes first because the empty set matches every state and the first
        // match wins.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled},// disabled
                new int[]{}// default
        };
        int[] colors = new int[]{
                a(color, 0.4f), // disabled
                color // default
        };
        return new ColorStateList(states, colors);
    }

    public static <T> boolean a(@NonNull T element, @Nullable T[] array) {
        // Null or empty arrays give false. Entries must be non-null, since equals is called on
        // them.
        if (array != null && array.length != 0) {
            T[] items = array;
            int length = array.length;

            for (int i = 0; i < length; ++i) {
                T arrayElement = items[i];
                if (arrayElement.equals(element)) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }
}
