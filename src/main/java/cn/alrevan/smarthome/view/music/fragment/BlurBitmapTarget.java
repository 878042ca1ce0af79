/*
 * Glide target that, once a Bitmap has loaded, gives it to the fragment's setBlurBitmap together
 * with the ivBg view from the fragment's binding.
 */
package cn.alrevan.smarthome.view.music.fragment;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class BlurBitmapTarget extends SimpleTarget<Bitmap> {
  final PlayerFragment fragment;

  BlurBitmapTarget(PlayerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
    // The binding is read only when the load completes, so it must be set on the fragment by then.
    this.fragment.setBlurBitmap(resource, this.fragment.binding.ivBg);
  }
}
