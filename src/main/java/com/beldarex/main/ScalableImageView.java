/*
 * Image view that measures itself to the full width it is offered and a height that keeps the
 * drawable's aspect ratio.
 */
package com.beldarex.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ScalableImageView extends ImageView {
	public boolean measureEnabled;

	public ScalableImageView(Context context) {
		super(context);
		this.measureEnabled = true;
	}

	public ScalableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.measureEnabled = true;
	}

	public ScalableImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.measureEnabled = true;
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			Drawable drawable = getDrawable();
			// With no drawable the view measures 0 by 0 whatever the spec says.
			if (drawable == null)
				setMeasuredDimension(0, 0);
			else {
				int width = View.MeasureSpec.getSize(widthMeasureSpec);
				// Example: offered width 1080 with a 400 by 300 drawable gives height 1080 * 300 /
				// 400 = 810, with integer division truncating any remainder.
				int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
				setMeasuredDimension(width, height);
			}
		} catch (Exception e) {
			// Any exception, such as division by zero when the intrinsic width is 0, clears
			// measureEnabled and falls back to the standard ImageView measure.
			this.measureEnabled = false;
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
