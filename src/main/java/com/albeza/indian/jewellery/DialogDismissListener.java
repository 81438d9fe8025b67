/*
 * Closes the given dialog when the attached view is clicked, with no other effect on the
 * Main_Slash activity.
 */
package com.albeza.indian.jewellery;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final Main_Slash activity;
    private final Dialog dialog;

    DialogDismissListener(Main_Slash activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
