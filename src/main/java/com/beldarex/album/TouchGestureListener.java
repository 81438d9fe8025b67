/*
 * Handles taps, double taps, flings and long presses for TouchImageViews1, giving its
 * doubleTapListener the first say where one is set.
 */
package com.beldarex.album;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
        final TouchImageViews1 view;

        TouchGestureListener(TouchImageViews1 view){
            this.view = view;
        }
        
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            boolean consumed = false;
            if (view.doubleTapListener != null) {
                consumed = view.doubleTapListener.onDoubleTap(e);
            }
            // The zoom toggles even when the user listener consumed the tap, but only in NONE
            // mode. Example: with min 1 and max 3, a scale of exactly 1 targets 3, while 2 or 3
            // targets 1.
            if (view.mode == TouchMode.NONE) {
                float targetScale = (view.currentScale == view.minScale) ? view.maxScale : view.minScale;
                AnimatedZoomTask doubleTap = new AnimatedZoomTask(view,targetScale, e.getX(), e.getY(), false);
                view.postOnAnimation(doubleTap);
                consumed = true;
            }
            return consumed;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            if (view.doubleTapListener != null) {
                return view.doubleTapListener.onDoubleTapEvent(e);
            }
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            // A running fling is cancelled first, so the old task stops at its next frame before
            // the new one starts.
            if (view.flingTask != null)
                view.flingTask.cancel();
            view.flingTask = new FlingTask(view,(int) velocityX, (int) velocityY);
            view.postOnAnimation(view.flingTask);
            return super.onFling(e1, e2, velocityX, velocityY);

        }

        @Override
        public void onLongPress(MotionEvent e) {
            view.performLongClick();

        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (view.doubleTapListener != null) {
                return view.doubleTapListener.onSingleTapConfirmed(e);
            }
            // Without a user listener, a confirmed single tap becomes a normal click.
            return view.performClick();
        }
    }
