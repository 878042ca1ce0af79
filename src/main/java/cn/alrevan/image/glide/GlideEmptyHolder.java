/*
 * Declares an empty package-private class that has no members at all.
 */
package cn.alrevan.image.glide;

class GlideEmptyHolder {
}
