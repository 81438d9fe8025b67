/*
 * Negative button of the delete prompt: it only cancels the dialog and leaves the image file
 * untouched.
 */
package com.albeza.indian.jewellery;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DeleteClickListener parent;

    DeleteCancelListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
