/*
 * Shows a yes/no confirmation before the current image is deleted. Yes goes to
 * DeleteConfirmListener and No to DeleteCancelListener, and each gets this listener so it can
 * reach the activity.
 */
package com.albeza.indian.jewellery;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final Main_Show_Save_Image activity;

    DeleteClickListener(Main_Show_Save_Image activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("InflateParams")
    public void onClick(View v) {
        // The builder is stored in the activity's field, so each click replaces the builder from
        // the previous prompt.
        activity.dialogBuilder = new AlertDialog.Builder(activity);
        activity.dialogBuilder.setMessage("Are you sure want to Delete ?");
        activity.dialogBuilder.setCancelable(true);
        activity.dialogBuilder.setPositiveButton("Yes", new DeleteConfirmListener(this));
        activity.dialogBuilder.setNegativeButton("No", new DeleteCancelListener(this));
        activity.dialogBuilder.create().show();
    }
}
