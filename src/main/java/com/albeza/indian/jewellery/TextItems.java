/*
 * Supplies the one static colour table shared by the text colour and background grids, built from
 * Color constants and parseColor.
 */
package com.albeza.indian.jewellery;

import android.graphics.Color;

/**
 * Colours of the text colour and background grids. Cells 0 and 1 are the sentinels that
 * Main_Editor.onTextColorSelected and onBackgroundColorSelected look for: #123123 opens the text
 * colour picker (or clears the background), #f2f1f0 opens the background colour picker.
 */
public class TextItems {
    /**
     * Entries 0 and 1 must keep their positions and values, since the editor recognises those two;
     * the fourteen after them are ordinary colours.
     */
    public static final int[] items = {
            Color.parseColor("#123123"), Color.parseColor("#f2f1f0"),
            Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW,
            Color.CYAN, Color.MAGENTA, Color.GRAY, Color.parseColor("#FF9800"),
            Color.parseColor("#795548"), Color.parseColor("#9C27B0"), Color.parseColor("#E91E63"),
            Color.parseColor("#009688")
    };
}
