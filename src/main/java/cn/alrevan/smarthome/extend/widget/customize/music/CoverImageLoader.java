/*
 * Keeps one process-wide loader that answers from a ten-entry LruCache of fetched bitmaps keyed by
 * URL, and falls back to a single default bitmap that is decoded on first use. On a miss it asks
 * the app's image manager to fetch the URL into a 400x400 Glide SimpleTarget. The target's
 * callback stores the bitmap in the cache, so only a later call for the same URL returns it.
 */
package cn.alrevan.smarthome.extend.widget.customize.music;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.LruCache;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.R;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Hands the player pages a cover bitmap for a cover URL at once, on the main thread. A URL not
 * fetched yet gives the default cover and starts fetching it; from then on the same URL gives the
 * fetched cover. An empty URL gives the default cover.
 */
public class CoverImageLoader {

    /**
     * Covers are fetched at most this size, and only the last few are kept.
     */
    private static final int COVER_SIZE = 400;
    /**
     * LruCache's default sizeOf counts entries, so this allows ten bitmaps; putting an eleventh
     * drops the least recently used one.
     */
    private static final int CACHE_COUNT = 10;

    private static CoverImageLoader instance;

    private final LruCache<String, Bitmap> covers = new LruCache<>(CACHE_COUNT);
    private Bitmap defaultCover;

    private CoverImageLoader() {
    }

    /**
     * Creates the single loader on the first call and returns that same one afterwards.
     */
    public static CoverImageLoader getInstance() {
        if (instance == null) {
            instance = new CoverImageLoader();
        }
        return instance;
    }

    public Bitmap loadCover(String url) {
        if (TextUtils.isEmpty(url)) {
            return getDefaultCover();
        }
        // A hit also marks this URL as most recently used.
        Bitmap cover = covers.get(url);
        if (cover != null) {
            return cover;
        }
        fetchCover(url);
        return getDefaultCover();
    }

    private void fetchCover(final String url) {
        App.getInstance().getImageManager().with(App.getInstance()).load(url)
                .into(new SimpleTarget<Bitmap>(COVER_SIZE, COVER_SIZE) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // A second fetch of the same URL replaces the cached bitmap.
                        covers.put(url, resource);
                    }
                });
    }

    private Bitmap getDefaultCover() {
        if (defaultCover == null) {
            // Decoded once and then shared by every empty or not-yet-fetched URL.
            defaultCover = BitmapFactory.decodeResource(App.getInstance().getResources(), R.drawable.default_avartor);
        }
        return defaultCover;
    }
}
