/*
 * Removes a sticker's root view from its parent RelativeLayout when tapped, unless the sticker is
 * locked.
 */
package com.beldarex.main;

import android.view.View;
import android.widget.RelativeLayout;

class PanelCloseListener implements View.OnClickListener
{
	final StickerView panel;
	
	PanelCloseListener(StickerView aPanel)
	{
		panel = aPanel;
	}
	
	public void onClick(View v) 
	{
		if(!panel.locked)
		{
			// The parent is looked up at click time and must be a RelativeLayout; its click runs
			// before the removal.
			panel.parent = (RelativeLayout) panel.getParent();
			panel.parent.performClick();
			panel.parent.removeView(panel.root);
		}
	}
}
