/*
 * Reloads the editor's interstitial ad whenever the shown one is closed, so another is ready.
 */
package com.beldarex.main;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener 
{
	final Main_Editor editor;
	
	AdClosedListener(Main_Editor aActivity)
	{
		editor = aActivity;
	}
	
	@Override
	public void onAdClosed() 
	{
		editor.loadInterstitial();
	}
}
