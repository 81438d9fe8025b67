/*
 * Shows the chosen creation and offers that same file through the system share chooser. The file
 * path is rebuilt from App.savedFolder and App.imageName, which must be set before this screen
 * starts; Main_Saved_Image sets imageName when a creation is tapped.
 */
package com.albeza.indian.jewellery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.beldarex.save.image.App;

import java.io.File;

/**
 * Shows the creation named App.imageName, decoded at App.sampleSize, and shares it.
 */
public class Main_Share_Image extends Activity implements View.OnClickListener {

    private File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_share_image);
        // imageName carries no extension, so ".png" is appended here; the field keeps the file for
        // onClick.
        imageFile = new File(App.savedFolder(this), App.imageName + ".png");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // An inSampleSize of 2 decodes at half width and half height, a quarter of the pixels; the
        // default of 1 decodes at full size.
        options.inSampleSize = App.sampleSize;
        ((ImageView) findViewById(R.id.imgShare)).setImageBitmap(BitmapFactory.decodeFile(imageFile.getPath(), options));
        findViewById(R.id.btnShare).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        // The stream extra is a file: URI of the full PNG on disk, not the reduced bitmap shown on
        // screen.
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
        startActivity(Intent.createChooser(share, "Share Image"));
    }
}
