/*
 * Switches the text dialog to its font tab: it highlights the font button, hides the soft keyboard
 * and the other panels, and fills the font grid.
 */
package com.beldarex.main;

import android.view.View;

import com.albeza.indian.jewellery.FontAdapter;
import com.albeza.indian.jewellery.R;

class FontTabListener implements View.OnClickListener
{
	final Main_Editor editor;
	
	FontTabListener(Main_Editor aActivity)
	{
		this.editor = aActivity;
	}
	
	public void onClick(View v) 
	{
		// Same highlight pattern as the other tab listeners: five buttons get the plain background
		// and the active one gets the text colour.
		editor.keyboardButton.setBackgroundResource(R.drawable.text_dialog_2);
		editor.fontButton.setBackgroundResource(R.color.text_color);
		editor.textColorButton.setBackgroundResource(R.drawable.text_dialog_2);
		editor.backgroundColorButton.setBackgroundResource(R.drawable.text_dialog_2);
		editor.alignButton.setBackgroundResource(R.drawable.text_dialog_2);
		editor.submitButton.setBackgroundResource(R.drawable.text_dialog_2);
		
		Main_Editor.hideKeyboard(editor, editor.editText);
		// Only fontGrid stays visible; both colour grids and textLinear are hidden, so panels from
		// other tabs never overlap it.
		editor.fontGrid.setVisibility(View.VISIBLE);
		editor.textColorGrid.setVisibility(View.GONE);
		editor.backgroundGrid.setVisibility(View.GONE);
		editor.textLinear.setVisibility(View.GONE);
		
		// The FontAdapter is rebuilt from fontFiles on every click.
		editor.fontAdapter = new FontAdapter(editor, R.layout.item_text_font, editor.fontFiles, editor);
		editor.fontGrid.setAdapter(editor.fontAdapter);
	}
}
