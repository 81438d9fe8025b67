/*
 * A single callback that Main_Slash implements to receive the file path of the image picked in the
 * album picker.
 */
package com.beldarex.album;

/**
 * Receives the path of the image tapped in the album picker's grid.
 */
public interface PathListener {
    void onPathSelected(String path);
}
