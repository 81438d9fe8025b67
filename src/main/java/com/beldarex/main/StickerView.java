/*
 * A FrameLayout holding the sticker image with 24-pixel padding, a red "X" label at the top right
 * and a white two-pixel border. On ACTION_DOWN it calls Main_Editor.clearStickerViews, shows its
 * own controls again and reports its resource id, whether it is a picture sticker, and its
 * fileType to the listener. On ACTION_MOVE it moves by the change in raw pointer position, clamped
 * inside its parent. hideControls gives it the unselected look.
 */
package com.beldarex.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * One sticker on the editor's layer: a picture (type "sticker", shown from resourceId) or a text
 * capture (type "text", shown from bitmap), framed by a border and a close control while selected.
 * A touch selects it and a drag moves it within the layer.
 */
public class StickerView extends FrameLayout
{
	boolean locked;
	RelativeLayout parent;
	View root;
	private final int resourceId;
	private final OnItemSelectedListener listener;
	private final String type;
	private final String fileType;
	private final TextView closeButton;
	private final GradientDrawable border;
	private float lastX, lastY;

	public StickerView(Context context, int resourceId, OnItemSelectedListener listener, Bitmap bitmap, String type, String fileType)
	{
		super(context);
		this.resourceId = resourceId;
		this.listener = listener;
		this.type = type;
		this.fileType = fileType;
		root = this;

		ImageView image = new ImageView(context);
		// The id is the resource id, so Main_Editor.onItemSelectedWithState finds this image.
		image.setId(resourceId);
		// A text sticker passes its rendered bitmap; a picture sticker passes null and is drawn
		// from resourceId.
		if (bitmap != null)
			image.setImageBitmap(bitmap);
		else
			image.setImageResource(resourceId);
		// Padding is in raw pixels, not dp, so the gap around the image changes with screen
		// density.
		image.setPadding(24, 24, 24, 24);
		addView(image, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		closeButton = new TextView(context);
		closeButton.setText("X");
		closeButton.setTextColor(Color.WHITE);
		closeButton.setBackgroundColor(Color.RED);
		closeButton.setPadding(6, 0, 6, 0);
		closeButton.setOnClickListener(new PanelCloseListener(this));
		addView(closeButton, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));

		border = new GradientDrawable();
		// Only a stroke is set on the border drawable, so the image shows through it.
		border.setStroke(2, Color.WHITE);
		setBackground(border);
	}

	public void hideControls()
	{
		closeButton.setVisibility(View.GONE);
		// Dropping the background also drops the border; a new sticker starts with both controls
		// showing.
		setBackground(null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
			// Runs before this sticker's controls are turned back on, so whatever
			// clearStickerViews hides, the touched sticker stays visibly selected.
			Main_Editor.clearStickerViews();
			closeButton.setVisibility(View.VISIBLE);
			setBackground(border);
			// The boolean is true only for type "sticker"; "text" and any other value give false.
			listener.onItemSelectedWithState(resourceId, type.equals("sticker"), fileType);
			break;
		case MotionEvent.ACTION_MOVE:
			View layer = (View) getParent();
			// Moves by the raw change since the last event and clamps X to [0, layer width minus
			// sticker width]. Example: in a layer 1000 wide, a sticker 200 wide at x 750 dragged
			// 100 to the right stops at 800.
			setX(Math.max(0, Math.min(getX() + event.getRawX() - lastX, layer.getWidth() - getWidth())));
			setY(Math.max(0, Math.min(getY() + event.getRawY() - lastY, layer.getHeight() - getHeight())));
			break;
		}
		// Updated after every action, so the DOWN event sets the starting point for the first
		// MOVE.
		lastX = event.getRawX();
		lastY = event.getRawY();
		// Returning true for every event, including DOWN, keeps the rest of the gesture coming to
		// this view.
		return true;
	}
}
