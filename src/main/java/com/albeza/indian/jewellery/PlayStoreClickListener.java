/*
 * Launches the more-apps link as a view intent from Main_Slash and turns a missing handler into a
 * long toast.
 */
package com.albeza.indian.jewellery;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.beldarex.save.image.App;

/**
 * Opens App.moreAppsUrl in whatever app handles the link.
 */
class PlayStoreClickListener implements View.OnClickListener {
    final Main_Slash activity;

    PlayStoreClickListener(Main_Slash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(App.moreAppsUrl));
        try {
            activity.startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            // Reached only on ActivityNotFoundException, when no installed app handles the link.
            // Other exceptions from startActivity are not caught here.
            Toast.makeText(activity, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
        }
    }
}
