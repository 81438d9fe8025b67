package com.albeza.indian.jewellery;

/**
 * Callbacks of the text dialog's grids: onStart gets a text colour cell, onProgress a background
 * cell, onError a drawable cell and onFontSelected a font's asset path.
 */
public interface ImageCallback {
    void onStart(int id);

    void onProgress(int id);

    void onError(int which);

    void onFontSelected(Object fontPath);
}
