/*
 * Completion callback for each album cover load in FolderAdapter; it passes straight to
 * SimpleImageLoadingListener and changes nothing in the shown image.
 */
package com.beldarex.album;

import android.graphics.Bitmap;
import android.view.View;

class ThumbnailLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final FolderAdapter owner;
    
    ThumbnailLoadListener(FolderAdapter owner){
        this.owner = owner;
    }
    
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
    }
}
