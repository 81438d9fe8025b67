/*
 * Adds nothing to ProgressDialog beyond a public context constructor, so all of its behaviour is
 * the platform's.
 */
package com.beldarex.main;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Progress dialog shown while the editor loads its photo and while a creation is saved.
 */
public class LoaderDialog extends ProgressDialog {
    public LoaderDialog(Context context) {
        super(context);
    }
}
