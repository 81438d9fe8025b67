/*
 * Touch handler for TouchImageViews1: feeds each event to the gesture and scale detectors, drags
 * the image with one finger when no zoom is running, then applies the matrix and calls the user
 * touch and matrix listeners.
 */
package com.beldarex.album;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class TouchImageTouchListener implements View.OnTouchListener {
    private PointF lastTouch=new PointF();
    final TouchImageViews1 view;

    TouchImageTouchListener(TouchImageViews1 view){this.view=view;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        view.gestureDetector.onTouchEvent(event);
        view.scaleDetector.onTouchEvent(event);
        PointF currentPoint = new PointF(event.getX(), event.getY());

        // Dragging is skipped in ZOOM and ANIMATE_ZOOM modes so a pinch or zoom animation is not
        // disturbed.
        if (view.mode == TouchMode.NONE || view.mode == TouchMode.DRAG || view.mode == TouchMode.FLING) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(currentPoint);
                // A new touch stops any fling so the finger takes over the image.
                if (view.flingTask != null)
                    view.flingTask.cancel();
                view.setState(TouchMode.DRAG);
                break;
            case MotionEvent.ACTION_MOVE:
                if (view.mode == TouchMode.DRAG) {
                    // lastTouch moves with each event, so dx and dy are only the change since the
                    // previous move; each axis goes through fixDragDelta before translating.
                    float dx = currentPoint.x - lastTouch.x; 
                    float dy = currentPoint.y - lastTouch.y;
                    float fixTransX = view.fixDragDelta(dx, view.viewWidth, view.getImageWidth());
                    float fixTransY = view.fixDragDelta(dy, view.viewHeight, view.getImageHeight());
                    view.supportMatrix.postTranslate(fixTransX, fixTransY);
                    view.fixTrans();
                    lastTouch.set(currentPoint.x, currentPoint.y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                view.setState(TouchMode.NONE);
                break;
            }
        }

        view.setImageMatrix(view.supportMatrix);
        if (view.userTouchListener != null)
            view.userTouchListener.onTouch(v, event);

        if (view.matrixChangedListener != null)
            view.matrixChangedListener.onMatrixChanged();
        // Returning true keeps the rest of the gesture's events coming to this listener.
        return true;

    }
}
