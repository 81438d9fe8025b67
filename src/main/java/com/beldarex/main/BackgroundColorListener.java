package com.beldarex.main;

class BackgroundColorListener implements yuku.ambilwarna.i
{
	final Main_Editor editor;
	
	BackgroundColorListener(Main_Editor aActivity)
	{
		this.editor = aActivity;
	}
	
	@Override
	public void a(yuku.ambilwarna.AmbilWarnaDialog dialog) 
	{
		
	}
	
	/**
	 * The colour is stored so the alpha seek bar can later rebuild it with a new alpha.
	 */
	@Override
	public void a(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) 
	{
		editor.textBackgroundColor = color;
		editor.editText.setBackgroundColor(color);
	}
}
