/*
 * Positive button of the exit prompt: it finishes the Main_Slash activity, and any exception from
 * finish is caught and dropped without a message.
 */
package com.albeza.indian.jewellery;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final Main_Slash activity;

    ExitConfirmListener(Main_Slash activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int id) {
        try {
           activity.finish();
        } catch (Exception e) {
        }
    }
}
