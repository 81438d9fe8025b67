package com.albeza.indian.jewellery;

import android.view.View;
import android.widget.TextView;

/**
 * Sends the clicked row's font asset path to the adapter's listener through onFontSelected.
 */
class FontClickListener implements View.OnClickListener {
    final FontAdapter adapter;
    private final TextView label;

    FontClickListener(FontAdapter adapter, TextView label) {
        this.adapter = adapter;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        // The tag is passed as an Object, exactly as FontAdapter.getView stored it.
        adapter.listener.onFontSelected(label.getTag());
    }
}
