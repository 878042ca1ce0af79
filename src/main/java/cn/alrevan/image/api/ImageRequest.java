/*
 * Chainable image request: optionally set a placeholder drawable, then load into an ImageView or a
 * Glide bitmap target.
 */
package cn.alrevan.image.api;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;

public interface ImageRequest {

    public ImageRequest placeholder(final @DrawableRes int resourceId);

    public void into(final ImageView imageView);

    public void into(SimpleTarget<Bitmap> target);
}
