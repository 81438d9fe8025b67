/*
 * Switches the text dialog to its background tab: it highlights the background button, hides the
 * keyboard, shows the background grid together with textLinear, and fills the grid with a freshly
 * built ColorSwatchAdapter.
 */
package com.beldarex.main;

import android.view.View;

import com.albeza.indian.jewellery.ColorSwatchAdapter;
import com.albeza.indian.jewellery.R;
import com.albeza.indian.jewellery.TextItems;

class StickerTabListener implements View.OnClickListener
{
	final Main_Editor editor;
	
	StickerTabListener(Main_Editor aActivity)
	{
		this.editor = aActivity;
	}
	
	/**
	 * Marks backgroundColorButton as active and shows backgroundGrid with textLinear, hiding the font
	 * and text colour grids.
	 */
	public void onClick(View v) 
	{
		// Same highlight pattern as the sibling tab listeners, so only backgroundColorButton gets
		// the text colour background.
		editor.keyboardButton.setBackgroundResource(R.drawable.text_dialog_2);
		editor.fontButton.setBackgroundResource(R.drawable.text_dialog_2);
		editor.textColorButton.setBackgroundResource(R.drawable.text_dialog_2);
		editor.backgroundColorButton.setBackgroundResource(R.color.text_color);
		editor.alignButton.setBackgroundResource(R.drawable.text_dialog_2);
		editor.submitButton.setBackgroundResource(R.drawable.text_dialog_2);
		
		Main_Editor.hideKeyboard(editor, editor.editText);
		editor.fontGrid.setVisibility(View.GONE);
		editor.textColorGrid.setVisibility(View.GONE);
		editor.backgroundGrid.setVisibility(View.VISIBLE);
		editor.textLinear.setVisibility(View.VISIBLE);
		
		// The adapter is rebuilt from TextItems.items on every click, with the editor as both
		// context and listener.
		editor.backgroundAdapter = new ColorSwatchAdapter(editor, R.layout.item_image_view2, TextItems.items, editor);
		editor.backgroundGrid.setAdapter(editor.backgroundAdapter);
	}
}
