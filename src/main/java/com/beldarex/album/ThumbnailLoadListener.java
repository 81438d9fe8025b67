package com.beldarex.album;

import android.graphics.Bitmap;
import android.view.View;

class ThumbnailLoadListener extends com.a.a.b.f.c {
    final FolderAdapter owner;
    
    ThumbnailLoadListener(FolderAdapter owner){
        this.owner = owner;
    }
    
    /**
     * Hands the loaded cover to the parent listener unchanged.
     */
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        super.a(imageUri, view, loadedImage);
    }
}
