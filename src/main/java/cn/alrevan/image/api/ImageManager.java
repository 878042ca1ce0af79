/*
 * Abstract entry point returning an ImageLoader scoped to a Context, an Activity or a support
 * Fragment.
 */
package cn.alrevan.image.api;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

public abstract class ImageManager {

    public abstract ImageLoader with(final Context context);

    public abstract ImageLoader with(final Activity activity);

    public abstract ImageLoader with(final Fragment fragment);
}
