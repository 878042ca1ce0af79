/*
 * Draws the scanner overlay on top of the camera preview: a mask outside the CameraManager's
 * framing rectangle, corner markers, a hint line, a moving scan-light band, and dots for candidate
 * points reported during decoding. onDraw does nothing until setCameraManager has been called and
 * both framing rectangles exist. While scanning, each draw schedules another redraw of just the
 * frame area 80 ms later. That redraw advances the scan line and rotates the point lists: points
 * added since the last draw are shown at full size, and the batch before them is shown once more
 * at half size and half opacity. The lists are guarded by synchronizing on the list object itself.
 */
package cn.alrevan.smarthome.extend.widget.thirdpart.zxing.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.extend.widget.thirdpart.zxing.camera.CameraManager;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

public final class ViewfinderView extends View   {
    /**
     * 刷新界面的时间
     */
    private static final long ANIMATION_DELAY = 80L;//界面刷新的周期
    /**
     * 中间那条线每次刷新移动的距离
     */
    private final int scanLineSpeed =15;
    private static final int[] SCANNER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};
    private static final int CURRENT_POINT_OPACITY = 0xA0;
    private static final int MAX_RESULT_POINTS = 20;
    private static final int POINT_SIZE = 6;

    private CameraManager cameraManager;
    private final Paint paint;
    private Bitmap resultBitmap;
    private final int maskColor;
    private final int resultColor;
    private final int laserColor;
    private final int resultPointColor;
    /**
     * Top of the scan-light band in canvas pixels. The value 0 means the band is not placed yet,
     * so drawScanLine moves it to the frame top.
     */
    private int scanLineTop;
    private final int statusTextColor;
    private int lastResultCount;
    /**
     * Points gathered since the last draw. Every draw that finds this list non-empty replaces it
     * with a fresh list and moves the old one to lastPossibleResults.
     */
    private List<ResultPoint> possibleResults;
    private List<ResultPoint> lastPossibleResults;
    Bitmap scanLight;

    // This constructor is used when the class is built from an XML resource.
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Initialize these once for performance rather than calling them every time in onDraw().
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.viewfinder_mask);
        resultColor = resources.getColor(R.color.result_view);
        laserColor = resources.getColor(R.color.viewfinder_laser);
        resultPointColor = resources.getColor(R.color.possible_result_points);
        statusTextColor = resources.getColor(R.color.status_text);
        scanLineTop = 0;
        lastResultCount =0;
        possibleResults = new ArrayList<>(5);
        lastPossibleResults = null;

        // Decoded once here, then stretched into a 30-pixel-tall band on every draw.
        scanLight = BitmapFactory.decodeResource(resources, R.drawable.scan_light);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return; // not ready yet, early draw before done configuring
        }
        Rect frame = cameraManager.getFramingRect();
        Rect previewFrame = cameraManager.getFramingRectInPreview();
        if (frame == null || previewFrame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();


        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // The four rectangles cover everything outside the frame. The +1 on the right and bottom
        // treats those edges as inclusive, so columns left..right and rows top..bottom stay
        // uncovered.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        if (resultBitmap != null) {
            // Draw the semi-transparent result bitmap over the scanning rectangle
            paint.setAlpha(CURRENT_POINT_OPACITY);
            // No redraw is scheduled in this branch, so the overlay stays still until something
            // invalidates the view.
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {

            // 画扫描框边上的角，总共8个部分
            drawFrame(canvas,frame);

            // 扫描字样
            drawStatusText(canvas,frame,width);

            // 垂直移动的一条光线
            drawScanLine(canvas,frame);

            // Candidate points arrive in preview coordinates and are scaled into the on-screen
            // frame. With a frame 600 wide and a preview rect 300 wide, scaleX is 2, so a point at
            // x 50 is drawn at frameLeft + 100.
            float scaleX = frame.width() / (float) previewFrame.width();
            float scaleY = frame.height() / (float) previewFrame.height();
            List<ResultPoint> currentPossible = possibleResults;
            List<ResultPoint> currentLast = lastPossibleResults;
            int frameLeft = frame.left;
            int frameTop = frame.top;
            // No new points arrived, so the batch just captured in currentLast is drawn faded this
            // one last time and is then forgotten.
            if (currentPossible.isEmpty()) {
                lastPossibleResults = null;
            } else {
                // A new list is swapped in before painting, so that addPossibleResult, which reads
                // the field on each call, starts filling the next batch while this one is drawn.
                possibleResults = new ArrayList<>(5);
                lastPossibleResults = currentPossible;
                paint.setAlpha(CURRENT_POINT_OPACITY);
                paint.setColor(resultPointColor);
                synchronized (currentPossible) {
                    for (ResultPoint point : currentPossible) {
                        canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                                frameTop + (int) (point.getY() * scaleY),
                                POINT_SIZE, paint);
                    }
                }
            }
            if (currentLast != null) {
                paint.setAlpha(CURRENT_POINT_OPACITY / 2);
                paint.setColor(resultPointColor);
                synchronized (currentLast) {
                    // The older batch is drawn at half the radius and half the opacity of the
                    // current one.
                    float radius = POINT_SIZE / 2.0f;
                    for (ResultPoint point : currentLast) {
                        canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                                frameTop + (int) (point.getY() * scaleY),
                                radius, paint);
                    }
                }
            }

            // Request another update at the animation interval, but only repaint the scanning frame,
            // not the entire viewfinder mask.
            postInvalidateDelayed(ANIMATION_DELAY,
                    frame.left - POINT_SIZE,
                    frame.top - POINT_SIZE,
                    frame.right + POINT_SIZE,
                    frame.bottom + POINT_SIZE);
        }
    }

    /**
     * 画边上的扫描框
     * @param canvas
     */
    private void drawFrame(Canvas canvas,Rect mFrameRect){
        //白色边框，是一个长方形，不填充，取镂空的四个角
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(mFrameRect, paint);

        //绿色，实心。取扫描框的四个角。
        int corLength=45;
        int corWidth=5;
        paint.setColor(Color.GREEN);
        // The shared paint keeps FILL style and stroke width 2 after this method, so the status
        // text and the dots drawn afterwards use that state.
        paint.setStyle(Paint.Style.FILL);
        // Each corner gets two 5-pixel bars, 45 pixels long, laid just outside the frame: one
        // vertical bar beside the side edge and one horizontal bar above or below, meeting in the
        // corner square.
        canvas.drawRect(mFrameRect.left - corWidth, mFrameRect.top, mFrameRect.left,
                mFrameRect.top + corLength, paint);
        canvas.drawRect(mFrameRect.left - corWidth, mFrameRect.top - corWidth,
                mFrameRect.left + corLength, mFrameRect.top, paint);
        canvas.drawRect(mFrameRect.right, mFrameRect.top, mFrameRect.right + corWidth,
                mFrameRect.top + corLength, paint);
        canvas.drawRect(mFrameRect.right - corLength, mFrameRect.top - corWidth,
                mFrameRect.right + corWidth, mFrameRect.top, paint);
        canvas.drawRect(mFrameRect.left - corWidth, mFrameRect.bottom - corLength,
                mFrameRect.left, mFrameRect.bottom, paint);
        canvas.drawRect(mFrameRect.left - corWidth, mFrameRect.bottom,
                mFrameRect.left + corLength, mFrameRect.bottom + corWidth, paint);
        canvas.drawRect(mFrameRect.right, mFrameRect.bottom - corLength,
                mFrameRect.right + corWidth, mFrameRect.bottom, paint);
        canvas.drawRect(mFrameRect.right - corLength, mFrameRect.bottom,
                mFrameRect.right + corWidth, mFrameRect.bottom + corWidth, paint);
    }

    /**
     * 画底部扫描提示文字
     * @param canvas
     * @param previewFrame
     */
    private void drawStatusText(Canvas canvas,Rect previewFrame,int width){
        // The string is looked up on every draw. The 25 px text is centred across the whole canvas
        // width: a width of 1080 with text 300 wide gives x = 390. Its baseline sits 40 px below
        // the frame bottom.
        String mStatusText = getResources().getString(R.string.viewfinderview_status_text);
        paint.setColor(statusTextColor);
        paint.setTextSize(25);
        int mTextWidth = (int) paint.measureText(mStatusText);
        // 计算绘制点的坐标，使得文本水平方向居中
        int mPointX = (width- mTextWidth) / 2;
        canvas.drawText(mStatusText,
         mPointX,previewFrame.bottom+40, paint);
    }

    /**
     * 画移动扫描线
     * @param canvas
     * @param previewFrame
     */
    private void drawScanLine(Canvas canvas,Rect previewFrame){
        //扫描线初始化
        if (scanLineTop == 0) {
            scanLineTop = previewFrame.top;
        }
        // The band moves 15 px per draw and jumps back to the top once it reaches the bottom. With
        // top 100 and bottom 400, the first draw places it at 115; after it reaches 400 it
        // restarts at 100.
        if (scanLineTop >= previewFrame.bottom) {
            scanLineTop = previewFrame.top;
        } else {
            scanLineTop += scanLineSpeed;
        }
        Rect mScanLine = new Rect(previewFrame.left, scanLineTop, previewFrame.right,
                scanLineTop + 30);
        canvas.drawBitmap(scanLight,  null, mScanLine, paint);
    }
    public void recycleResultBitmap(){
        // The field is cleared before recycling, so onDraw stops using the bitmap before it is
        // recycled. invalidate then redraws with the normal mask colour.
        Bitmap mResultBitmap = resultBitmap;
        resultBitmap = null;
        if(mResultBitmap!=null){
            mResultBitmap.recycle();
        }
        invalidate();
    }
    public void addPossibleResult(ResultPoint point){
        // Reads the current list once and locks it, so the point lands in whichever batch is
        // current at that moment. When the list grows past 20, the oldest entries are cut until 10
        // remain; for example, size 21 removes the first 11.
        List<ResultPoint> mPossibleResults = possibleResults;
        synchronized (mPossibleResults) {
            mPossibleResults.add(point);
            int size = mPossibleResults.size();
            if (size > MAX_RESULT_POINTS) {
                // trim it
                mPossibleResults.subList(0, size - MAX_RESULT_POINTS / 2).clear();
            }
        }
    }

}
