/*
 * Glide-backed ImageManager: each with() call builds a fresh GlideImageLoader around the
 * RequestManager that Glide returns for that owner, so requests follow the owner's lifecycle.
 */
package cn.alrevan.image.glide;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;

import cn.alrevan.image.api.ImageLoader;
import cn.alrevan.image.api.ImageManager;

public class GlideImageManager extends ImageManager {

    /**
     * Package-private, so code outside the package obtains the shared instance through
     * getInstance().
     */
    GlideImageManager() {
    }

    public static GlideImageManager getInstance() {
        return GlideImageManagerHolder.instance;
    }

    @Override
    public ImageLoader with(Context context) {
        return new GlideImageLoader(Glide.with(context));
    }

    @Override
    public ImageLoader with(Activity activity) {
        return new GlideImageLoader(Glide.with(activity));
    }

    /**
     * Scoped to the fragment itself, so its requests stop with it; the fragment must be attached.
     */
    @Override
    public ImageLoader with(Fragment fragment) {
        return new GlideImageLoader(Glide.with(fragment));
    }
}
