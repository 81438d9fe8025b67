/*
 * Decodes the file at the static imagePath into a zoomable TouchImageViews1 and wires the delete
 * and share buttons to listeners that each get this activity. The caller must set imagePath before
 * starting this screen.
 */
package com.albeza.indian.jewellery;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.beldarex.album.TouchImageViews1;

/**
 * Shows one saved creation, zoomable and pannable, with delete and share.
 */
public class Main_Show_Save_Image extends Activity {

    /**
     * Static so the saved-creations grid can set it just before startActivity; this screen reads
     * it once, in onCreate.
     */
    public static String imagePath;
    AlertDialog.Builder dialogBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_show_save_image);
        ((TouchImageViews1) findViewById(R.id.imgShowSave)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        findViewById(R.id.btnDelete).setOnClickListener(new DeleteClickListener(this));
        findViewById(R.id.btnShareSaved).setOnClickListener(new ShareClickListener(this));
    }
}
