/*
 * A matrix-scaled ImageView in which supportMatrix both fits the drawable and carries the user's
 * zoom and pan. onMeasure computes the fitted size once for each view size and resets the zoom.
 * The gesture, scale and touch listeners built in the constructor drive scaleImage and the fix
 * methods, and mode records the current gesture. scaleImage applies a clamped zoom about a focus
 * point and then calls fixScale, which runs fixTrans and recentres any side smaller than the view.
 * The point conversions use only the matrix translation and the fitted size times currentScale, so
 * they hold only while the matrix has no rotation or skew.
 */
package com.beldarex.album;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * ImageView that fits its picture into the view and lets it be pinched, double-tapped, dragged
 * and flung. supportMatrix maps the picture onto the view; currentScale is the zoom over the fitted
 * size, between minScale and maxScale.
 */
public class TouchImageViews1 extends ImageView {

    // How far a pinch may go past the limits before it springs back.
    private static final float SUPER_MIN_MULTIPLIER = 0.75f;
    private static final float SUPER_MAX_MULTIPLIER = 1.25f;

    Context context;
    /**
     * Its scale entries equal the fit scale times currentScale, and its translation is the
     * picture's top-left corner in view pixels.
     */
    Matrix supportMatrix = new Matrix();
    /**
     * A scratch array that every getValues call refills; read it right after filling it, because
     * the next call overwrites it.
     */
    float[] matrixValues = new float[9];
    /**
     * The last fitted size; onMeasure compares against it to skip refitting when the size has not
     * changed.
     */
    int viewWidth;
    int viewHeight;
    /**
     * Zoom relative to the fitted size: 1 shows the picture fitted, and 2 shows it at twice that
     * width and height.
     */
    float currentScale = 1f;
    /**
     * Limits for scaleImage; during a pinch they widen to 0.75 and 3.75 through the super
     * multipliers.
     */
    float minScale = 1f;
    float maxScale = 3f;
    TouchMode mode = TouchMode.NONE;
    OnMatrixChangedListener matrixChangedListener;
    GestureDetector.OnDoubleTapListener doubleTapListener;
    View.OnTouchListener userTouchListener;
    FlingTask flingTask;
    GestureDetector gestureDetector;
    ScaleGestureDetector scaleDetector;
    // Size of the picture fitted into the view, at currentScale 1.
    private float matchViewWidth;
    private float matchViewHeight;

    public TouchImageViews1(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setClickable(true);
        // The MATRIX scale type makes the view draw the drawable through the image matrix, which
        // onMeasure sets from supportMatrix.
        setScaleType(ScaleType.MATRIX);
        // Each listener gets this view so that it can call these package methods and change the
        // zoom and mode fields.
        gestureDetector = new GestureDetector(context, new TouchGestureListener(this));
        scaleDetector = new ScaleGestureDetector(context, new TouchScaleListener(this));
        setOnTouchListener(new TouchImageTouchListener(this));
    }

    void setState(TouchMode mode) {
        this.mode = mode;
    }

    float getImageWidth() {
        return matchViewWidth * currentScale;
    }

    float getImageHeight() {
        return matchViewHeight * currentScale;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable drawable = getDrawable();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Refits only when there is a drawable with a real size and either the view size changed
        // or no fit exists yet; remeasuring at the same size keeps the user's zoom and pan.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || (width == viewWidth && height == viewHeight && matchViewWidth > 0))
            return;
        viewWidth = width;
        viewHeight = height;
        // Fit-centre scale: the smaller ratio, so the whole picture shows. For example, a
        // 2000x1000 drawable in a 1000x1000 view gives min(0.5, 1) = 0.5, fitted to 1000x500.
        float scale = Math.min((float) width / drawable.getIntrinsicWidth(), (float) height / drawable.getIntrinsicHeight());
        matchViewWidth = scale * drawable.getIntrinsicWidth();
        matchViewHeight = scale * drawable.getIntrinsicHeight();
        // A new view size resets the zoom to the fit and drops any earlier pinch.
        currentScale = 1f;
        supportMatrix.setScale(scale, scale);
        // Centres the fitted picture: in the example above, the offset is (0, 250).
        supportMatrix.postTranslate((width - matchViewWidth) / 2, (height - matchViewHeight) / 2);
        setImageMatrix(supportMatrix);
    }

    /**
     * Moves the picture back so that no edge shows inside the view where it is larger than the
     * view, and no part leaves the view where it is smaller.
     */
    void fixTrans() {
        supportMatrix.getValues(matrixValues);
        // X and Y are corrected independently, each from its own translation and its zoomed
        // content size.
        float fixX = getFixTrans(matrixValues[Matrix.MTRANS_X], viewWidth, getImageWidth());
        float fixY = getFixTrans(matrixValues[Matrix.MTRANS_Y], viewHeight, getImageHeight());
        if (fixX != 0 || fixY != 0)
            supportMatrix.postTranslate(fixX, fixY);
    }

    private static float getFixTrans(float trans, float viewSize, float contentSize) {
        // The allowed range for the picture's leading edge: [view minus content, 0] for content
        // larger than the view, and [0, view minus content] for smaller content. Example: content
        // 1500 in a view of 1000 gives [-500, 0], so a translation of 100 returns -100 and a
        // translation of -600 returns 100.
        float minTrans = Math.min(0, viewSize - contentSize);
        float maxTrans = Math.max(0, viewSize - contentSize);
        if (trans < minTrans)
            return minTrans - trans;
        if (trans > maxTrans)
            return maxTrans - trans;
        return 0;
    }

    /**
     * fixTrans, then centres the picture on each side where it is smaller than the view.
     */
    void fixScale() {
        fixTrans();
        // fixTrans may have moved the matrix, so the values are read again before the centring
        // overwrites them.
        supportMatrix.getValues(matrixValues);
        if (getImageWidth() < viewWidth)
            matrixValues[Matrix.MTRANS_X] = (viewWidth - getImageWidth()) / 2;
        if (getImageHeight() < viewHeight)
            matrixValues[Matrix.MTRANS_Y] = (viewHeight - getImageHeight()) / 2;
        // setValues writes back all nine entries; only the translations were changed.
        supportMatrix.setValues(matrixValues);
    }

    /**
     * A drag moves the picture only along a side where it is larger than the view.
     */
    float fixDragDelta(float delta, float viewSize, float contentSize) {
        // Example: a picture 900 wide in a view 1000 wide ignores any horizontal drag.
        return contentSize <= viewSize ? 0 : delta;
    }

    /**
     * Where the picture point (x, y), in the drawable's pixels, lies in the view.
     */
    PointF imageToViewPoint(float x, float y) {
        supportMatrix.getValues(matrixValues);
        Drawable drawable = getDrawable();
        // A linear map: the picture x as a fraction of the intrinsic width, times the on-screen
        // width, plus the left offset. Example: x 500 of a 1000-wide drawable, shown 2000 wide at
        // offset -300, lands at view x 700.
        return new PointF(matrixValues[Matrix.MTRANS_X] + getImageWidth() * x / drawable.getIntrinsicWidth(),
                matrixValues[Matrix.MTRANS_Y] + getImageHeight() * y / drawable.getIntrinsicHeight());
    }

    /**
     * The picture point, in the drawable's pixels, under the view point (x, y); clipped to the
     * picture when clipToImage is set.
     */
    static PointF viewToImagePoint(TouchImageViews1 view, float x, float y, boolean clipToImage) {
        view.supportMatrix.getValues(view.matrixValues);
        Drawable drawable = view.getDrawable();
        // The inverse of imageToViewPoint: in the same example, view x 700 maps back to (700 +
        // 300) × 1000 / 2000 = 500.
        float imageX = (x - view.matrixValues[Matrix.MTRANS_X]) * drawable.getIntrinsicWidth() / view.getImageWidth();
        float imageY = (y - view.matrixValues[Matrix.MTRANS_Y]) * drawable.getIntrinsicHeight() / view.getImageHeight();
        if (clipToImage) {
            // Clamps into [0, intrinsic size], so a point beside the picture maps to its nearest
            // edge.
            imageX = Math.min(Math.max(imageX, 0), drawable.getIntrinsicWidth());
            imageY = Math.min(Math.max(imageY, 0), drawable.getIntrinsicHeight());
        }
        return new PointF(imageX, imageY);
    }

    /**
     * Scales by deltaScale about (focusX, focusY), keeping currentScale within the limits, or
     * within the wider pinch limits when stretchImageToSuper is set.
     */
    static void scaleImage(TouchImageViews1 view, double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        float lowerScale = view.minScale;
        float upperScale = view.maxScale;
        if (stretchImageToSuper) {
            // With limits of 1 and 3, a pinch may reach 0.75 to 3.75 while the gesture lasts.
            lowerScale *= SUPER_MIN_MULTIPLIER;
            upperScale *= SUPER_MAX_MULTIPLIER;
        }
        float originalScale = view.currentScale;
        view.currentScale *= deltaScale;
        if (view.currentScale > upperScale) {
            view.currentScale = upperScale;
            // When the zoom is clamped, deltaScale is recomputed so the matrix scales by exactly
            // the amount the clamp allows. Example: at 2.5 a pinch of 1.4 would reach 3.5; with an
            // upper limit of 3, deltaScale becomes 1.2.
            deltaScale = upperScale / originalScale;
        } else if (view.currentScale < lowerScale) {
            view.currentScale = lowerScale;
            deltaScale = lowerScale / originalScale;
        }
        // Scaling about the focus keeps that view point fixed; the double deltaScale is narrowed
        // to float here.
        view.supportMatrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
        // Runs after every scale, so shrinking the picture never leaves an edge gap or an
        // off-centre picture.
        view.fixScale();
    }
}
