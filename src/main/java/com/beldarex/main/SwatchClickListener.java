/*
 * Reports a palette swatch tap to the listener as onItemSelected with the swatch's id, which the
 * builder set to its drawable id.
 */
package com.beldarex.main;

import android.view.View;
import android.widget.ImageView;

class SwatchClickListener implements View.OnClickListener 
{
	private final OnItemSelectedListener listener;
	private final ImageView view;

	SwatchClickListener(OnItemSelectedListener aListener, ImageView aView) 
	{
		this.listener = aListener;
		this.view = aView;
	}

	public void onClick(View v) 
	{
		this.listener.onItemSelected(this.view.getId());
	}
}
