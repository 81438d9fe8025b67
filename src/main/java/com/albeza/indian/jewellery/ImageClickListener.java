package com.albeza.indian.jewellery;

import android.view.View;
import android.widget.ImageView;

/**
 * Reports the clicked cell's resource id to the adapter's listener through onImageSelected.
 */
class ImageClickListener implements View.OnClickListener {
    final ImageAdapter adapter;
    private final ImageView image;

    ImageClickListener(ImageAdapter adapter, ImageView image) {
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        // The value comes from the view id that ImageAdapter.getView set.
        adapter.listener.onImageSelected(image.getId());
    }
}
