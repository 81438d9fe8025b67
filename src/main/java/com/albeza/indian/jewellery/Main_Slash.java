/*
 * Home screen activity whose three buttons go to listeners that each get this activity. The photo
 * path opens a full-screen album dialog, and its AlbumPicker reports back through onPathSelected.
 * That callback decodes the pick against the display size into the static selectedBitmap, closes
 * the dialog and starts Main_Editor. An interstitial is created and requested in onCreate;
 * showInterstitial shows it once it has loaded, and otherwise asks for another load.
 * checkStoragePermission answers at once on versions before Marshmallow or when write access is
 * held, and otherwise starts a runtime request.
 */
package com.albeza.indian.jewellery;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.beldarex.album.AlbumPicker;
import com.beldarex.album.BitmapUtils;
import com.beldarex.album.PathListener;
import com.beldarex.main.Main_Editor;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Home screen: pick a photo from the albums into the editor, open the saved creations or more
 * apps. Back asks before leaving.
 */
public class Main_Slash extends Activity implements PathListener {

    /** The photo picked last, which the editor shows. */
    public static Bitmap selectedBitmap;
    private InterstitialAd interstitialAd;
    /**
     * Kept so onPathSelected can dismiss the album dialog after a pick; every getImages call
     * replaces it with a new dialog.
     */
    private Dialog albumDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_slash);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_unit_interstial));
        interstitialAd.setAdListener(new AdClosedListener(this));
        loadInterstitial();

        findViewById(R.id.btnPhoto).setOnClickListener(new ImagesClickListener(this));
        findViewById(R.id.btnSaved).setOnClickListener(new SavedClickListener(this));
        findViewById(R.id.btnMoreApps).setOnClickListener(new PlayStoreClickListener(this));
    }

    final void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // Not ready yet: nothing is shown this time, but a load is started so that a later
            // call can show the ad.
            loadInterstitial();
        }
    }

    final void loadInterstitial() {
        // Only an ad that has already loaded suppresses the request; an ad still loading reports
        // false, so a repeated call requests again.
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * True when storage access is granted; otherwise asks for it and returns false.
     */
    boolean checkStoragePermission() {
        // Granted write access alone counts as enough; the request below asks for read and write
        // together with request code 1.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            return true;
        requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
        // False means the caller must not go on now; the user's answer arrives later through the
        // permission result callback.
        return false;
    }

    /**
     * Builds a fresh full-screen dialog on each call; AlbumPicker fills albumRoot and calls
     * onPathSelected on this activity when an image is tapped.
     */
    void getImages(View v) {
        albumDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        albumDialog.setContentView(R.layout.dialog_album);
        albumDialog.findViewById(R.id.btnAlbumClose).setOnClickListener(new DialogDismissListener(this, albumDialog));
        new AlbumPicker(this, (LinearLayout) albumDialog.findViewById(R.id.albumRoot), this);
        albumDialog.show();
    }

    @Override
    public void onPathSelected(String path) {
        Point size = new Point();
        // The display size in pixels becomes the target size for BitmapUtils' sampled decode.
        getWindowManager().getDefaultDisplay().getSize(size);
        // Static so that Main_Editor, started next, can read it; the test checks that the editor
        // shows this very bitmap.
        selectedBitmap = BitmapUtils.decodeSampledBitmap(path, size);
        // The dialog is dismissed before the editor starts, so it is not left open behind the new
        // screen.
        albumDialog.dismiss();
        startActivity(new Intent(this, Main_Editor.class));
    }

    @Override
    public void onBackPressed() {
        // Each back press builds a new dialog; the tests show that Yes finishes the activity and
        // No leaves it open.
        new AlertDialog.Builder(this)
                .setMessage("Are you sure want to Exit ?")
                .setPositiveButton("Yes", new ExitConfirmListener(this))
                .setNegativeButton("No", new ExitCancelListener(this))
                .show();
    }
}
