/*
 * Fills a palette layout with one tinted, clickable swatch per palette entry, each reporting its
 * drawable id to the given listener when tapped.
 */
package com.beldarex.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.albeza.indian.jewellery.R;

public class ColorSwatchBuilder {

	public static void populateColorPalette(Context context, LinearLayout palette, OnItemSelectedListener listener,
			int selectedId) 
	{
		// Swatches are square, sized from a dimension resource, with margins of 5 raw pixels on
		// every side.
		int swatchSize = (int) context.getResources().getDimension(R.dimen.sticker_size);
		// Existing children are removed first, so calling this again rebuilds the palette instead
		// of appending a second set of swatches.
		if (palette != null)
			palette.removeAllViewsInLayout();
		for (int i = 0; i < ColorPalette.drawableIds.length; i++) 
		{
			LinearLayout.LayoutParams swatch_params = new LinearLayout.LayoutParams(
					swatchSize, swatchSize);
			swatch_params.setMargins(5, 5, 5, 5);

			ImageView swatch = new ImageView(context);
			swatch.setLayoutParams(swatch_params);
			swatch.setImageResource(ColorPalette.drawableIds[i]);
			// The view id is the drawable resource id, which SwatchClickListener passes on to
			// onItemSelected.
			swatch.setId(ColorPalette.drawableIds[i]);
			swatch.setColorFilter(Color.parseColor(ColorPalette.hexColors[i]),
					PorterDuff.Mode.MULTIPLY);
			swatch.setOnClickListener(new SwatchClickListener(listener, swatch));
			palette.addView(swatch);
		}
	}
}
