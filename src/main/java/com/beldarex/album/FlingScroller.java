/*
 * Wraps the platform fling scroller, choosing once in the constructor between Scroller before
 * Gingerbread and OverScroller from Gingerbread on. useCompat records that choice, and every
 * method forwards to the one object that was created.
 */
package com.beldarex.album;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
class FlingScroller {

    Scroller scroller;
    OverScroller overScroller;
    boolean useCompat;
    final TouchImageViews1 view;

    public FlingScroller(TouchImageViews1 view,Context context) {
        this.view=view;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            useCompat = true;
            scroller = new Scroller(context);
        } else {
            useCompat = false;
            overScroller = new OverScroller(context);
        }
    }

    /**
     * Equal min and max on an axis keep the position fixed on that axis, which FlingTask relies on
     * when the image fits the view.
     */
    public void fling(int startX, int startY, int velX, int velY, int minX, int maxX, int minY, int maxY) {

        if (useCompat) {
            scroller.fling(startX, startY, velX, velY, minX, maxX, minY, maxY);
        } else {
            overScroller.fling(startX, startY, velX, velY, minX, maxX, minY, maxY);
        }

    }

    public void forceFinished(boolean finished) {
        if (useCompat)
            scroller.forceFinished(finished);
        else
            overScroller.forceFinished(finished);
    }

    public boolean isFinished() {
        if (useCompat)
            return scroller.isFinished();
        else
            return overScroller.isFinished();
    }

    /**
     * Advances the animation to the current time and returns true while it is still running;
     * getCurrX and getCurrY report the position from the last such call.
     */
    public boolean computeScrollOffset() {

        if (useCompat) {
            return scroller.computeScrollOffset();
        } else {
            return overScroller.computeScrollOffset();
        }

    }

    public int getCurrX() {
        if (useCompat) {
            return scroller.getCurrX();
        } else {
            return overScroller.getCurrX();
        }
    }

    public int getCurrY() {
        if (useCompat) {
            return scroller.getCurrY();
        } else {
            return overScroller.getCurrY();
        }
    }
}
