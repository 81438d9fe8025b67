/*
 * Backs the background color grid for an ImageCallback, with the same per-cell pattern as the text
 * color picker but with two fixed drawables at the top. Each getView call inflates a new cell and
 * creates a new click listener, because convertView is ignored.
 */
package com.albeza.indian.jewellery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Grid of color swatches. The view id carries the color value, and a click reports it through
 * onBackgroundColorSelected.
 */
public class ColorSwatchAdapter extends BaseAdapter {

    Context context;
    ImageCallback listener;
    private int[] colors;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private int layoutId;

    public ColorSwatchAdapter(Context mContext, int layoutId, int[] colors, ImageCallback listener) {
        context = mContext;
        this.listener = listener;
        this.layoutId = layoutId;
        this.colors = colors;
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
                .showImageOnFail(android.R.drawable.ic_menu_gallery)
                .build();
    }

    @Override
    public int getCount() {
        return colors.length;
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
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_image_view2, parent, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageViewItem);
        // Even the two drawable cells get colors[0] or colors[1] as their id, so clicking them
        // reports those array values. With a one-entry array, only the first fixed drawable
        // appears.
        imageView.setId(colors[position]);
        // Positions 0 and 1 set only an image. From position 2 on, the cell is filled with the
        // color, so colors[2] = 0xFFFF0000 gives a red swatch.
        if (position == 0) {
            imageView.setImageResource(R.drawable.text_dialog_empty_color);
        } else if (position == 1) {
            imageView.setImageResource(R.drawable.text_dialog_color);
        } else {
            imageView.setBackgroundColor(colors[position]);
        }
        imageView.setOnClickListener(new ColorSwatchClickListener(this, imageView));
        return itemView;
    }
}
