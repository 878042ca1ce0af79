/*
 * Resolves color and drawable resource ids through the given view's Context resources. The
 * single-argument Resources getters apply no theme, and an unknown id throws
 * Resources.NotFoundException.
 */
package android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stand-in for the helper the data binding compiler generates. It holds only the resource lookups
 * the binding classes call, resolved through the view's context resources.
 */
public class DynamicUtil {

    @SuppressWarnings("deprecation")
    public static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getResources().getColor(resourceId);
    }

    @SuppressWarnings("deprecation")
    public static Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getResources().getDrawable(resourceId);
    }
}
