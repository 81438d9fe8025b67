/*
 * Declares the four callbacks through which the text dialog's colour, drawable and font grids hand
 * a tapped cell back to whoever implements them, such as Main_Editor.
 */
package com.albeza.indian.jewellery;

/**
 * Callbacks of the text dialog's grids: onTextColorSelected gets a text colour cell,
 * onBackgroundColorSelected a background cell, onImageSelected a drawable cell and onFontSelected
 * a font's asset path.
 */
public interface ImageCallback {
    void onTextColorSelected(int id);

    void onBackgroundColorSelected(int id);

    void onImageSelected(int id);

    void onFontSelected(Object fontPath);
}
