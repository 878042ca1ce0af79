/*
 * Declares loading an image request from a URL or a resource id.
 */
package cn.alrevan.image.api;

import android.support.annotation.IntegerRes;

public interface ImageLoader {

    public ImageRequest load(final String url);

    public ImageRequest load(final @IntegerRes Integer resourceId);

}
