/*
 * Completion callback for each grid thumbnail load; it passes straight to
 * SimpleImageLoadingListener and changes nothing in the shown image.
 */
package com.beldarex.album;

import android.graphics.Bitmap;
import android.view.View;

class CheckableLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final CheckableImageAdapter owner;
    
    CheckableLoadListener(CheckableImageAdapter owner){
        this.owner = owner;
    }
    
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
    }
}
