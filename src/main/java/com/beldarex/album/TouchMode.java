/*
 * Gesture states stored through TouchImageViews1.setState; NONE is the starting value.
 */
package com.beldarex.album;

/**
 * What TouchImageViews1 is doing with the current gesture.
 */
enum TouchMode {
    NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
}
