/*
 * Calls getImages on Main_Slash only when checkStoragePermission returns true, and any exception
 * from either call is caught and ignored.
 */
package com.albeza.indian.jewellery;

import android.view.View;

class ImagesClickListener implements View.OnClickListener {
    final Main_Slash activity;

    ImagesClickListener(Main_Slash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            if (activity.checkStoragePermission()) {
                activity.getImages(v);
            }
        } catch (Exception e) {
        }
    }
}
