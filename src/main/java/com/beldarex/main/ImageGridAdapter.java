/*
 * Backs a grid of drawable images: each cell shows one resource id through the Universal Image
 * Loader and, when tapped, reports that id together with the adapter's category to the listener.
 * Item lookup is not supported, as getItem returns null and getItemId returns 0.
 */
package com.beldarex.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.albeza.indian.jewellery.R;

public class ImageGridAdapter extends BaseAdapter
{
	Context context;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	OnItemSelectedListener listener;
	private int layoutId;
	private int[] imageIds;
	String category;
	
	public ImageGridAdapter(Context aContext, int layoutId, int[] imageIds, OnItemSelectedListener aListener, String category)
	{
		this.category = category;
		context = aContext;
		listener = aListener;
		this.layoutId = layoutId;
		this.imageIds = imageIds;
		// The loader comes from the library's shared singleton instead of a new instance per
		// adapter.
		imageLoader = ImageLoader.getInstance();
		// A stub image shows while loading, and the platform gallery icon shows for an empty uri
		// or a failed load.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub).showImageForEmptyUri(android.R.drawable.ic_menu_gallery).showImageOnFail(android.R.drawable.ic_menu_gallery).build();
	}

	@Override
	public int getCount()
	{
		// One cell per resource id; an empty array gives an empty grid.
		return imageIds.length;
	}

	@Override
	public Object getItem(int position) 
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@SuppressLint("ViewHolder")
    @Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		LayoutInflater inflater = LayoutInflater.from(context);
        // A fresh row is inflated on every call and convertView is not reused, which is what the
        // ViewHolder lint suppression covers.
        convertView = inflater.inflate(R.layout.item_image_view, parent, false);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.itemImageView);
		// The ImageView's id is set to the resource id so the click listener can read it back with
		// getId.
		imageView.setId(imageIds[position]);
		String uri = "drawable://" + imageIds[position]; 
		imageLoader.displayImage(uri, imageView, displayOptions);
		imageView.setOnClickListener(new ImageItemClickListener(this, imageView));
		return convertView;
	}
}
