package cn.alrevan.smarthome.view.music.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import rx.functions.Action1;

/**
 * Binds one ImageView and hands it, with each emitted Bitmap, to
 * MusicA5Activity.showBlurBitmap; a non-Bitmap item throws ClassCastException.
 */
final class BlurImageAction implements Action1 {
    private final ImageView imageView;

    private BlurImageAction(ImageView imageView) {
        this.imageView = imageView;
    }

    public static Action1 create(ImageView imageView){
        return new BlurImageAction(imageView);
    }

    @Override
    public void call(Object bitmap) {
        MusicA5Activity.showBlurBitmap(imageView,(Bitmap) bitmap);
    }
}
