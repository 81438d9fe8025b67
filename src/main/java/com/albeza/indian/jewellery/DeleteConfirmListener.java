package com.albeza.indian.jewellery;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

/**
 * Deletes the saved image after the user confirms, updates the media index and closes the screen.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteClickListener parent;

    DeleteConfirmListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int id) {
        try {
            if (new File(Main_Show_Save_Image.imagePath).isFile() && new File(Main_Show_Save_Image.imagePath).delete()) {
                // The two SDK checks cover every version, so exactly one broadcast is sent. API 19
                // and later rescan just the deleted file. Older versions announce the whole
                // external storage as remounted.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    parent.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(Main_Show_Save_Image.imagePath))));
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    parent.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
                // The rescan and the toast follow a successful delete only.
                Toast.makeText(parent.activity, "Creation deleted.", Toast.LENGTH_SHORT).show();
            }
            // This runs even when the path was not a file or was not deleted. If finish throws,
            // cancel is skipped and the exception is swallowed.
            parent.activity.finish();
            dialog.cancel();
        } catch (Exception e) {
        }
    }
}
