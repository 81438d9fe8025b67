/*
 * Sets the shared App.sampleSize to 1 and then opens Main_Share_Image, and exceptions from either
 * step are caught and ignored.
 */
package com.albeza.indian.jewellery;

import android.content.Intent;
import android.view.View;

import com.beldarex.save.image.App;

class ShareClickListener implements View.OnClickListener {
    final Main_Show_Save_Image activity;

    ShareClickListener(Main_Show_Save_Image activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // App.sampleSize is a static field, so this value stays for every later reader until
            // something changes it.
            App.sampleSize = 1;
            Intent intent = new Intent(activity, Main_Share_Image.class);
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
