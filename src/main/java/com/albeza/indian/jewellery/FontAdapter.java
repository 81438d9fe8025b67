/*
 * Lists font choices as text rows, each drawn in its own typeface loaded from an asset path in
 * fontFiles. The path is stored as the row's tag, and FontClickListener sends that tag to the
 * ImageCallback when the row is tapped. Rows are inflated anew on every getView call, and getItem
 * and getItemId return fixed values.
 */
package com.albeza.indian.jewellery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class FontAdapter extends BaseAdapter {

    Context context;
    ImageCallback listener;
    private String[] fontFiles;
    private DisplayImageOptions displayOptions;
    private int layoutId;
    /**
     * ColorPickerAdapter reads this when it builds combinedName, so editing it changes that string
     * as well.
     */
    public static String suffix = "emo";

    public FontAdapter(Context mContext, int layoutId, String[] fontFiles, ImageCallback listener) {
        context = mContext;
        this.listener = listener;
        this.layoutId = layoutId;
        this.fontFiles = fontFiles;
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
                .showImageOnFail(android.R.drawable.ic_menu_gallery)
                .build();
    }

    @Override
    public int getCount() {
        return fontFiles.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_text_font, parent, false);
        TextView textView = (TextView) itemView.findViewById(R.id.itemTextView);
        textView.setTag(fontFiles[position]);
        // The typeface is built from assets on every bind with no caching, so scrolling reloads
        // the font for each row that comes into view.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), fontFiles[position]));
        textView.setOnClickListener(new FontClickListener(this, textView));
        return itemView;
    }
}
