/*
 * Wraps one Glide DrawableTypeRequest: placeholder() sets a drawable on it and returns this for
 * chaining, and into() starts the load into a view or a bitmap target.
 */
package cn.alrevan.image.glide;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.request.target.SimpleTarget;

import cn.alrevan.image.api.ImageRequest;

class GlideImageRequest implements ImageRequest {

    @Override
    public ImageRequest placeholder(@DrawableRes int resourceId) {
        return applyPlaceholder(resourceId);
    }

    private final DrawableTypeRequest request;

    public GlideImageRequest(DrawableTypeRequest request) {
        this.request = request;
    }

    public GlideImageRequest applyPlaceholder(@DrawableRes int id) {
        request.placeholder(id);
        return this;
    }

    @Override
    public void into(ImageView imageView) {
        request.into(imageView);
    }

    @Override
    public void into(SimpleTarget<Bitmap> target) {
        // asBitmap() switches decoding to Bitmap so the result matches the SimpleTarget<Bitmap>
        // type.
        request.asBitmap().into(target);
    }

}
