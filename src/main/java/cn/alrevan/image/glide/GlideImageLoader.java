/*
 * Adapts a Glide RequestManager to ImageLoader; each load call asks Glide for a new request and
 * wraps it in a GlideImageRequest.
 */
package cn.alrevan.image.glide;

import android.support.annotation.IntegerRes;

import com.bumptech.glide.RequestManager;

import cn.alrevan.image.api.ImageLoader;
import cn.alrevan.image.api.ImageRequest;

class GlideImageLoader implements ImageLoader {

    /**
     * Set once by the constructor; its lifecycle owner governs every request this loader starts.
     */
    private RequestManager requestManager;

    public GlideImageLoader(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public ImageRequest load(String url) {
        return new GlideImageRequest(requestManager.load(url));
    }

    @Override
    public ImageRequest load(@IntegerRes Integer resourceId) {
        return new GlideImageRequest(requestManager.load(resourceId));
    }

}
