/*
 * Animates a zoom over 500 ms, one frame per postOnAnimation call, while gliding the focus point
 * toward the view centre. Each frame rescales, moves the focus along a straight line, calls
 * fixScale, applies the matrix and notifies the listener. The view stays in ANIMATE_ZOOM until the
 * last frame sets NONE.
 */
package com.beldarex.album;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

class AnimatedZoomTask implements Runnable {

    final TouchImageViews1 view;
    private PointF endPoint;
    private AccelerateDecelerateInterpolator interpolator;
    private long startTime;
    private PointF startPoint;
    private float focusX;
    private float focusY;
    private boolean fromScaleEnd;
    private float startScale;
    private float targetScale;

    AnimatedZoomTask(TouchImageViews1 view,float targetScale, float focusX, float focusY, boolean fromScaleEnd) {
        this.view = view;
        interpolator = new AccelerateDecelerateInterpolator();
        view.setState(TouchMode.ANIMATE_ZOOM);
        startTime = System.currentTimeMillis();
        startScale = view.currentScale;
        this.targetScale = targetScale;
        this.fromScaleEnd = fromScaleEnd;
        // The focus is kept as returned by viewToImagePoint and mapped back through
        // imageToViewPoint on each frame, so the same image spot is tracked while the scale
        // changes.
        PointF coords = TouchImageViews1.viewToImagePoint(view, focusX, focusY, false);
        this.focusX = coords.x;
        this.focusY = coords.y;
        startPoint = view.imageToViewPoint(this.focusX, this.focusY);
        endPoint = new PointF(view.viewWidth / 2, view.viewHeight / 2);
    }

    // Interpolated progress of a 500 ms animation
    private float getElapsedProgress() {
        // Clamping to 1 makes the final frame land on targetScale; 250 ms elapsed gives 0.5, which
        // the interpolator also maps to 0.5.
        float t = Math.min(1f, (System.currentTimeMillis() - startTime) / 500f);
        return interpolator.getInterpolation(t);
    }

    private void applyTranslation(float progress) {
        float targetX = startPoint.x + progress * (endPoint.x - startPoint.x);
        float targetY = startPoint.y + progress * (endPoint.y - startPoint.y);
        PointF currentPoint = view.imageToViewPoint(focusX, focusY);
        view.supportMatrix.postTranslate(targetX - currentPoint.x, targetY - currentPoint.y);
    }

    private double interpolateScale(float progress) {
        double zoom = startScale + progress * (targetScale - startScale);
        // Returns the step from the current scale to the interpolated one. Example: start 1,
        // target 3 and progress 0.5 give zoom 2, and at a current scale of 1.6 the step is 1.25.
        return zoom / view.currentScale;
    }

    @Override
    public void run() {
        float t = getElapsedProgress();
        double scale = interpolateScale(t);
        TouchImageViews1.scaleImage(view, scale, focusX, focusY, fromScaleEnd);
        applyTranslation(t);
        view.fixScale();
        view.setImageMatrix(view.supportMatrix);
        if (view.matrixChangedListener != null) {
            view.matrixChangedListener.onMatrixChanged();
        }
        if (t < 1f) {
            view.postOnAnimation(this);
        } else {
            view.setState(TouchMode.NONE);
        }

    }
}
