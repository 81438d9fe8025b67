/*
 * Applies a colour confirmed in the picker dialog to the text field background and stores it on
 * the editor, where the alpha slider reads it; cancelling changes nothing.
 */
package com.beldarex.main;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener
{
	final Main_Editor editor;
	
	BackgroundColorListener(Main_Editor aActivity)
	{
		this.editor = aActivity;
	}
	
	@Override
	public void onCancel(AmbilWarnaDialog dialog) 
	{
		
	}
	
	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) 
	{
		editor.textBackgroundColor = color;
		editor.editText.setBackgroundColor(color);
	}
}
