/*
 * Runs a fling of the image as a chain of animation frames. The constructor sets FLING mode and
 * starts a FlingScroller at the matrix's current translation, bounded by image and view size; each
 * run applies the movement since the previous frame to supportMatrix.
 */
package com.beldarex.album;

import android.graphics.Matrix;

class FlingTask implements Runnable {

    FlingScroller flingScroller;
    int lastX;
    int lastY;
    final TouchImageViews1 view;

    FlingTask(TouchImageViews1 view,int velocityX, int velocityY) {
        this.view = view;
        view.setState(TouchMode.FLING);
        flingScroller = new FlingScroller(view,view.context);
        view.supportMatrix.getValues(view.matrixValues);

        int startX = (int) view.matrixValues[Matrix.MTRANS_X];
        int startY = (int) view.matrixValues[Matrix.MTRANS_Y];
        int minX = 0;
        int maxX = 0;
        int minY = 0;
        int maxY = 0;
        // Example: an image 1500 wide in a 1000-wide view gives minX -500 and maxX 0, so the image
        // keeps covering the view; a narrower image locks X at its start.
        if (view.getImageWidth() > view.viewWidth) {
            minX = view.viewWidth - (int) view.getImageWidth();
            maxX = 0;

        } else {
            maxX = startX;
            minX = startX;
        }

        if (view.getImageHeight() > view.viewHeight) {
            minY = view.viewHeight - (int) view.getImageHeight();
            maxY = 0;

        } else {
            maxY = startY;
            minY = startY;
        }

        flingScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        this.lastX = startX;
        this.lastY = startY;
    }

    /**
     * After forceFinished, the next run sees isFinished, drops the scroller and does not post
     * again, which ends the chain.
     */
    public void cancel() {
        if (flingScroller != null) {
            view.setState(TouchMode.NONE);
            flingScroller.forceFinished(true);

        }
    }

    @Override
    public void run() {

        if (view.matrixChangedListener != null) {
            view.matrixChangedListener.onMatrixChanged();
        }

        if (flingScroller.isFinished()) {
            flingScroller = null;
            return;
        }

        if (flingScroller.computeScrollOffset()) {

            int newX = flingScroller.getCurrX();
            int newY = flingScroller.getCurrY();
            // postTranslate is relative, so only the change since the previous frame is applied.
            int transX = newX - lastX;
            int transY = newY - lastY;
            lastX = newX;
            lastY = newY;
            view.supportMatrix.postTranslate(transX, transY);
            view.fixTrans();
            view.setImageMatrix(view.supportMatrix);
            view.postOnAnimation(this);
        }

    }
}
