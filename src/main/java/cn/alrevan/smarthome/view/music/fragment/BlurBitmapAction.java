/*
 * Wraps an ImageView as an RxJava Action1; each call casts its argument to a Bitmap and passes it
 * with the view to PlayerFragment.showBlurBitmap.
 */
package cn.alrevan.smarthome.view.music.fragment;

import android.graphics.Bitmap;
import android.widget.ImageView;

import rx.functions.Action1;

final class BlurBitmapAction implements Action1 {
  private final ImageView imageView;

  private BlurBitmapAction(ImageView imageView) {
    this.imageView = imageView;
  }

  public static Action1 create(ImageView imageView) {
    return new BlurBitmapAction(imageView);
  }

  @Override
  public void call(Object bitmap) {
    PlayerFragment.showBlurBitmap(this.imageView, (Bitmap)bitmap);
  }
}
