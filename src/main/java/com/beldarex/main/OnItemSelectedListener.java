/*
 * Callback for picker taps, given a resource id alone, with a category, or with a sticker flag and
 * category.
 */
package com.beldarex.main;

public interface OnItemSelectedListener 
{
	public void onItemSelected(int resourceId);
	
	public void onItemSelectedWithTag(int resourceId, String category);
	
	public void onItemSelectedWithState(int resourceId, boolean isSticker, String category);
}
