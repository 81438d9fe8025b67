/*
 * Grid adapter that shows the picker's current images as thumbnails through the shared
 * ImageLoader, reusing recycled item views. It counts and draws from owner.imagePaths rather than
 * its own paths field, so it follows whichever list AlbumPicker holds.
 */
package com.beldarex.album;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.albeza.indian.jewellery.R;

import java.util.ArrayList;

public class CheckableImageAdapter extends BaseAdapter {
    ArrayList paths;

    LayoutInflater inflater;
    Context context;
    SparseBooleanArray checkedStates;
    final AlbumPicker owner;
    CompoundButton.OnCheckedChangeListener checkListener=new CheckStateListener(this);


    public CheckableImageAdapter(AlbumPicker owner,Context context, ArrayList paths) {
        this.owner = owner;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.checkedStates = new SparseBooleanArray();
        this.paths = paths;

    }



    @Override
    public int getCount() {
        return owner.imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is returned; FolderItemClickListener looks up paths by position in
        // owner.imagePaths instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.item_multiple_imageview, null);

        ImageView itemGalleryImageView = (ImageView) convertView.findViewById(R.id.itemGalleryImageView);
        owner.imageLoader.displayImage("file://" + owner.imagePaths.get(position), itemGalleryImageView,owner.displayOptions,new CheckableLoadListener(this));

        return convertView;
    }


}
