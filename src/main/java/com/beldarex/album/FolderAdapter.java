/*
 * List adapter for the album column, drawing each AlbumFolder as its cover thumbnail and name,
 * with a border on the selected one. It reads the same list instance that AlbumPicker sorts and
 * marks, so notifyDataSetChanged in selectFolder is enough to show a new selection.
 */
package com.beldarex.album;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.indian.jewellery.R;

import java.util.ArrayList;

public class FolderAdapter extends BaseAdapter {
    ArrayList folders;
    LayoutInflater inflater;
    Context context;
    final AlbumPicker owner;

    public FolderAdapter(AlbumPicker owner,Context context, ArrayList folders) {
        this.owner=owner;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.folders = folders;

    }

    public AlbumFolder getFolder(int position) {
        return (AlbumFolder) folders.get(position);
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Object getItem(int position) {
        return getFolder(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.item_gallery, null);

        LinearLayout itemGalleryLinear = (LinearLayout) convertView.findViewById(R.id.itemGalleryLinear);
        ImageView itemGalleryImageView = (ImageView) convertView.findViewById(R.id.itemGalleryImageView);
        TextView itemGalleryTextView = (TextView) convertView.findViewById(R.id.itemGalleryTextView);
        // Both branches set a background because item views are recycled and may still carry an
        // earlier row's border.
        if (((AlbumFolder) folders.get(position)).isSelected())
            itemGalleryLinear.setBackgroundResource(R.drawable.album_border);
        else
            itemGalleryLinear.setBackgroundColor(Color.TRANSPARENT);
        // Covers load only while owner.canScroll is true; after an album tap it is false, so the
        // redraw from selectFolder keeps existing thumbnails, and a recycled view shows its
        // earlier image until the scroll state changes.
        if (owner.canScroll)
            owner.imageLoader.displayImage("file://" +((AlbumFolder) folders.get(position)).coverPath,
                    itemGalleryImageView,owner.displayOptions,new ThumbnailLoadListener(this));

        itemGalleryTextView.setText(((AlbumFolder) folders.get(position)).name);
        return convertView;
    }
}
