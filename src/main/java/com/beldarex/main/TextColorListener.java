package com.beldarex.main;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener
{
	final Main_Editor editor;
	
	TextColorListener(Main_Editor aActivity)
	{
		this.editor = aActivity;
	}
	
	/**
	 * A cancel changes nothing; only a picked colour is applied.
	 */
	@Override
	public void onCancel(AmbilWarnaDialog dialog) 
	{
		
	}
	
	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) 
	{
		editor.editText.setTextColor(color);
	}
}
