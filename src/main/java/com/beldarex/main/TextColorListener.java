package com.beldarex.main;

class TextColorListener implements yuku.ambilwarna.i
{
	final Main_Editor editor;
	
	TextColorListener(Main_Editor aActivity)
	{
		this.editor = aActivity;
	}
	
	/**
	 * The one-argument callback changes nothing; only a picked colour is applied.
	 */
	@Override
	public void a(yuku.ambilwarna.AmbilWarnaDialog dialog) 
	{
		
	}
	
	@Override
	public void a(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) 
	{
		editor.editText.setTextColor(color);
	}
}
