/*
 * Shows a grid of drawable resources and loads each one through the shared Universal Image Loader
 * instance. The loader shows a stub while loading and a gallery icon on failure or an empty URI.
 * Each cell's view id is set to its resource id, and ImageClickListener reports that id to the
 * ImageCallback on click.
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

public class ImageAdapter extends BaseAdapter {

    Context context;
    ImageCallback listener;
    private int[] imageIds;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    /**
     * ColorPickerAdapter also reads this to build combinedName, so a change here reaches that
     * string too.
     */
    public static String prefix = "sample";

    public ImageAdapter(Context context, int[] imageIds, ImageCallback listener) {
        this.context = context;
        this.imageIds = imageIds;
        this.listener = listener;
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub).showImageForEmptyUri(android.R.drawable.ic_menu_gallery).showImageOnFail(android.R.drawable.ic_menu_gallery).build();
    }

    @Override
    public int getCount() {
        return imageIds.length;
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
        // A new cell is inflated on each call, and the loader binds the image to that fresh view
        // rather than a recycled one.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_image_view2, parent, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageViewItem);
        imageView.setId(imageIds[position]);
        imageLoader.displayImage("drawable://" + imageIds[position], imageView, displayOptions);
        imageView.setOnClickListener(new ImageClickListener(this, imageView));
        return itemView;
    }
}
