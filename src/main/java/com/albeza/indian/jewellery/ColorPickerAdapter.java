/*
 * Backs a grid of text color choices in which each cell is an image view whose view id is set to
 * its color int. Position 0 shows a fixed drawable instead of a swatch. A click hands that id to
 * ColorPickerClickListener, which reports it to the ImageCallback. Cells are inflated fresh on
 * every getView call; convertView is never reused.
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

public class ColorPickerAdapter extends BaseAdapter {

    Context context;
    ImageCallback listener;
    private int[] colors;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private int layoutId;
    // Joined from the pieces kept in the other adapters
    public static String combinedName = ImageAdapter.prefix + "d" + FontAdapter.suffix;

    public ColorPickerAdapter(Context mContext, int layoutId, int[] colors, ImageCallback listener) {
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
        // Returns null here and id 0 from getItemId for every position, because the click path
        // reads the color from the view id and not from the adapter.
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
        // The color int doubles as the view id, and the click listener reads it back with getId,
        // so the id, not the position, is what gets reported. The fixed drawable at position 0
        // therefore still reports colors[0].
        imageView.setId(colors[position]);
        if (position == 0) {
            imageView.setImageResource(R.drawable.text_dialog_color);
        } else {
            imageView.setBackgroundColor(colors[position]);
        }
        imageView.setOnClickListener(new ColorPickerClickListener(this, imageView));
        return itemView;
    }
}
