/*
 * Stateless RxJava Func1 kept as one shared instance; each call casts its input to a Bitmap and
 * returns PlayerFragment.blurBitmap of it.
 */
package cn.alrevan.smarthome.view.music.fragment;

import android.graphics.Bitmap;

import rx.functions.Func1;

final class BlurBitmapFunc implements Func1 {
  private static final BlurBitmapFunc instance = new BlurBitmapFunc();

  private BlurBitmapFunc() {
  }

  public static Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object bitmap) {
    return PlayerFragment.blurBitmap((Bitmap)bitmap);
  }
}
