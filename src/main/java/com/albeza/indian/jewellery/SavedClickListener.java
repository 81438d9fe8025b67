/*
 * Once checkStoragePermission passes, opens Main_Saved_Image and then calls showInterstitial on
 * Main_Slash. When permission is refused, nothing happens, and any exception is caught and
 * ignored.
 */
package com.albeza.indian.jewellery;

import android.content.Intent;
import android.view.View;

import com.beldarex.save.image.Main_Saved_Image;

class SavedClickListener implements View.OnClickListener {
    final Main_Slash activity;

    SavedClickListener(Main_Slash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            if (activity.checkStoragePermission()) {
                Intent intent = new Intent(activity, Main_Saved_Image.class);
                activity.startActivity(intent);
                // Runs only after startActivity has returned, so the interstitial call comes after
                // the launch is requested.
                activity.showInterstitial();
            }
        } catch (Exception e) {
        }
    }
}
