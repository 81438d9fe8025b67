/*
 * Switches the text dialog to its text colour tab, rebuilding a ColorPickerAdapter over
 * TextItems.items on each click and attaching it to the text colour grid.
 */
package com.beldarex.main;

import android.view.View;

import com.albeza.indian.jewellery.ColorPickerAdapter;
import com.albeza.indian.jewellery.R;
import com.albeza.indian.jewellery.TextItems;

class PatternTabListener implements View.OnClickListener
{
	final Main_Editor editor;
	
	PatternTabListener(Main_Editor aActivity)
	{
		this.editor = aActivity;
	}
	
	/**
	 * Marks textColorButton as active and shows only textColorGrid; textLinear is hidden too.
	 */
	public void onClick(View v) 
	{
		editor.keyboardButton.setBackgroundResource(R.drawable.text_dialog_2);
		editor.fontButton.setBackgroundResource(R.drawable.text_dialog_2);
		editor.textColorButton.setBackgroundResource(R.color.text_color);
		editor.backgroundColorButton.setBackgroundResource(R.drawable.text_dialog_2);
		editor.alignButton.setBackgroundResource(R.drawable.text_dialog_2);
		editor.submitButton.setBackgroundResource(R.drawable.text_dialog_2);
		
		// The keyboard is hidden first, then visibility is set on all four panels so none stays
		// open from a previous tab.
		Main_Editor.hideKeyboard(editor, editor.editText);
		editor.fontGrid.setVisibility(View.GONE);
		editor.textColorGrid.setVisibility(View.VISIBLE);
		editor.backgroundGrid.setVisibility(View.GONE);
		editor.textLinear.setVisibility(View.GONE);
		
		// The editor is passed both as the adapter's context and as its selection listener.
		editor.textColorAdapter = new ColorPickerAdapter(editor, R.layout.item_image_view2, TextItems.items, editor);
		editor.textColorGrid.setAdapter(editor.textColorAdapter);
	}
}
