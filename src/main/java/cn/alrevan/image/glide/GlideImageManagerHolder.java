/*
 * The field is package-visible, so only code in cn.alrevan.image.glide can read it.
 */
package cn.alrevan.image.glide;

/**
 * The JVM initialises this class once, on first access, which creates the single
 * GlideImageManager.
 */
class GlideImageManagerHolder {

    static GlideImageManager instance = new GlideImageManager();
}
