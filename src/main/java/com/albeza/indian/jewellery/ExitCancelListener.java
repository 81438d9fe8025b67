/*
 * Negative button of the exit prompt: it cancels the dialog and leaves the Main_Slash activity
 * running.
 */
package com.albeza.indian.jewellery;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
    final Main_Slash activity;

    ExitCancelListener(Main_Slash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
