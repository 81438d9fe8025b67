/*
 * Holds the twelve sticker drawable ids in one static array, so the sticker tool has a fixed order
 * and count to index.
 */
package com.albeza.indian.jewellery;

/**
 * Drawables of the editor's sticker tool.
 */
public class StickerData {
    public static final int[] stickerImages = {
            R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3, R.drawable.sticker_4,
            R.drawable.sticker_5, R.drawable.sticker_6, R.drawable.sticker_7, R.drawable.sticker_8,
            R.drawable.sticker_9, R.drawable.sticker_10, R.drawable.sticker_11, R.drawable.sticker_12
    };
}
