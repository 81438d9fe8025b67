/*
 * Callback run after touch, pinch, fling or zoom animation updates the image matrix.
 */
package com.beldarex.album;

public interface OnMatrixChangedListener  {
        void onMatrixChanged();
    }
