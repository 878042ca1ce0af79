/*
 * Draws the picture by filling a circle with a BitmapShader whose local matrix scales, centres and
 * rotates the bitmap on every draw. The angle lives in rotation and advances through a Runnable
 * that reposts itself on the view's message queue until isRunning is cleared. onDraw reads
 * coverBitmap, shader and rotation together, so setCoverBitmap must set the bitmap and the shader
 * as a pair.
 */
package cn.alrevan.smarthome.extend.widget.customize.music;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The album cover of the player pages, drawn as a disc that turns while the song plays. start turns
 * it, pause stops it where it is, setCoverBitmap changes the picture and keeps the angle.
 */
public class AlbumCoverView extends View {

    /**
     * One step every FRAME_MS, so one turn takes 360 / DEGREES_PER_FRAME * FRAME_MS ms (20 s).
     */
    private static final long FRAME_MS = 50L;
    /**
     * Frames are posted, not timed, so delays in the message queue slow the turn rather than
     * skipping angle.
     */
    private static final float DEGREES_PER_FRAME = 0.9f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private Bitmap coverBitmap;
    /**
     * Made once per picture; each frame only turns it (setLocalMatrix).
     */
    private BitmapShader shader;
    private float rotation = 0f;
    private boolean isRunning = false;

    private final Runnable turnRunnable = new Runnable() {
        @Override
        public void run() {
            // A false flag ends the chain without reposting.
            if (isRunning) {
                // The modulo keeps rotation in [0, 360) so the float never grows large; for
                // example 359.5 + 0.9 = 360.4 becomes 0.4.
                rotation = (rotation + DEGREES_PER_FRAME) % 360f;
                invalidate();
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public AlbumCoverView(Context context) {
        super(context);
    }

    public AlbumCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlbumCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCoverBitmap(Bitmap bitmap) {
        coverBitmap = bitmap;
        // CLAMP repeats edge pixels past the bitmap, but the centre-crop in onDraw keeps the
        // circle inside the scaled picture.
        shader = bitmap == null ? null : new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        invalidate();
    }

    public void start() {
        if (isRunning) {
            return;
        }
        isRunning = true;
        // Drops any post still queued so that only one chain of frames is pending.
        removeCallbacks(turnRunnable);
        postDelayed(turnRunnable, FRAME_MS);
    }

    public void pause() {
        isRunning = false;
        removeCallbacks(turnRunnable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // When coverBitmap is non-null, shader is too, because setCoverBitmap sets both. Zero or
        // negative content size draws nothing.
        if (coverBitmap == null || width <= 0 || height <= 0) {
            return;
        }
        // The disc fills four fifths of the shorter side, centred; the cover is centre-cropped
        // into it and turned about the centre.
        float radius = Math.min(width, height) * 0.4f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // Scales the shorter bitmap side to the disc diameter. Example: view 250×300, radius 100,
        // bitmap 400×300: scale = 200/300 ≈ 0.667, drawn picture 267×200, so the long side is
        // cropped.
        float scale = 2f * radius / Math.min(coverBitmap.getWidth(), coverBitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(cx - coverBitmap.getWidth() * scale / 2f, cy - coverBitmap.getHeight() * scale / 2f);
        // Rotating after the translation, about the disc centre, turns the picture in place.
        matrix.postRotate(rotation, cx, cy);
        shader.setLocalMatrix(matrix);
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
