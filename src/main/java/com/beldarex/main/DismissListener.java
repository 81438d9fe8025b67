/*
 * Calls the editor's static clearStickerViews and then hides the hair colour layout.
 */
package com.beldarex.main;

import android.view.View;

class DismissListener implements View.OnClickListener
{
	final Main_Editor editor;
	
	DismissListener(Main_Editor aActivity)
	{
		this.editor = aActivity;
	}
	
	public void onClick(View v) 
	{
		Main_Editor.clearStickerViews();
		editor.hairColorLayout.setVisibility(View.GONE);
	}
}
