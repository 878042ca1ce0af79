package cn.alrevan.smarthome.view.music.activity;

import android.graphics.Bitmap;

import rx.functions.Func1;

/**
 * Stateless, so one shared instance is reused; each item is cast to Bitmap and passed to
 * MusicA5Activity.blurBitmap.
 */
final class BlurBitmapMapper implements Func1 {
    private static final BlurBitmapMapper INSTANCE = new BlurBitmapMapper();

    private BlurBitmapMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object bitmap) {
        return MusicA5Activity.blurBitmap((Bitmap) bitmap);
    }
}
