/*
 * Pinch-zoom listener for TouchImageViews1: ZOOM mode lasts while the pinch does, each step scales
 * around the fingers' focus, and on release any scale outside minScale..maxScale animates back to
 * the nearest bound.
 */
package com.beldarex.album;

import android.view.ScaleGestureDetector;

class TouchScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final TouchImageViews1 view;

    TouchScaleListener(TouchImageViews1 view){
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        // getScaleFactor is the change since the previous scale event, so it is applied as a
        // relative step.
        TouchImageViews1.scaleImage(view, scaleFactor, detector.getFocusX(), detector.getFocusY(), true);
        if (view.matrixChangedListener != null) {
            view.matrixChangedListener.onMatrixChanged();
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        view.setState(TouchMode.ZOOM);
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        super.onScaleEnd(detector);
        view.setState(TouchMode.NONE);
        boolean animateToZoomBoundary = false;
        float targetZoom = view.currentScale;
        if (view.currentScale > view.maxScale) {
            targetZoom = view.maxScale;
            animateToZoomBoundary = true;

        } else if (view.currentScale < view.minScale) {
            targetZoom = view.minScale;

            animateToZoomBoundary = true;
        }

        // Example: with maxScale 3, a pinch ending at 3.4 animates to 3 around the view centre; a
        // scale within bounds starts no animation.
        if (animateToZoomBoundary) {
            AnimatedZoomTask zoomTask = new AnimatedZoomTask(view,targetZoom, view.viewWidth / 2, view.viewHeight / 2,
                    true);
            view.postOnAnimation(zoomTask);
        }
    }
}
