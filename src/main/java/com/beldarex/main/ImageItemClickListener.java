/*
 * Forwards a grid cell tap to the adapter's listener, passing the cell's id, which the adapter set
 * to its drawable id, and the adapter's category.
 */
package com.beldarex.main;

import android.view.View;
import android.widget.ImageView;

class ImageItemClickListener implements View.OnClickListener 
{
	private final ImageView imageView;
	
	final ImageGridAdapter adapter;

	ImageItemClickListener(ImageGridAdapter aAdapter, ImageView aImageView) 
	{
		this.adapter = aAdapter;
		imageView = aImageView;
	}

	public void onClick(View v) 
	{
		adapter.listener.onItemSelectedWithTag(imageView.getId(), adapter.category);
	}
}
