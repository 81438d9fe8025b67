package com.albeza.indian.jewellery;

import android.view.View;
import android.widget.ImageView;

/**
 * Forwards the color stored in the cell's view id to the adapter's listener through
 * onTextColorSelected.
 */
class ColorPickerClickListener implements View.OnClickListener {
    final ColorPickerAdapter adapter;
    private final ImageView image;

    ColorPickerClickListener(ColorPickerAdapter adapter, ImageView image) {
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        // The id is read at click time, so it must not be changed after getView sets it.
        adapter.listener.onTextColorSelected(image.getId());
    }
}
