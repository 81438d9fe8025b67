package com.beldarex.album;

import android.graphics.Bitmap;
import android.view.View;

class CheckableLoadListener extends com.a.a.b.f.c {
    final CheckableImageAdapter owner;
    
    CheckableLoadListener(CheckableImageAdapter owner){
        this.owner = owner;
    }
    
    /**
     * Hands the loaded image to the parent listener unchanged.
     */
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        super.a(imageUri, view, loadedImage);
    }
}
