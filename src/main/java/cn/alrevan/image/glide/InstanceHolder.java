package cn.alrevan.image.glide;

/**
 * The JVM initialises this class once, on first access, which creates the single
 * GlideImageManager.
 */
class InstanceHolder {

    static GlideImageManager instance = new GlideImageManager();
}
