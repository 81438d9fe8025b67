/*
 * Reads the color stored in the captured swatch's view id and passes it to the adapter's listener
 * as the new background color.
 */
package com.albeza.indian.jewellery;

import android.view.View;
import android.widget.ImageView;

class ColorSwatchClickListener implements View.OnClickListener {
    final ColorSwatchAdapter adapter;
    private final ImageView swatch;

    ColorSwatchClickListener(ColorSwatchAdapter adapter, ImageView swatch) {
        this.adapter = adapter;
        this.swatch = swatch;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onBackgroundColorSelected(swatch.getId());
    }
}
