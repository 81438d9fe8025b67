/*
 * Makes the text field's background translucent as the seek bar moves, keeping the RGB of the
 * editor's stored background colour and using the progress as alpha.
 */
package com.beldarex.main;

import android.graphics.Color;
import android.widget.SeekBar;

class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	final Main_Editor editor;
	
	AlphaSeekBarListener(Main_Editor aActivity)
	{
		this.editor = aActivity;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		int red = Color.red(editor.textBackgroundColor);
		int green = Color.green(editor.textBackgroundColor);
		int blue = Color.blue(editor.textBackgroundColor);
		// Example: progress 128 over textBackgroundColor 0xFFFF0000 gives 0x80FF0000, a
		// half-transparent red; the stored colour itself is not changed.
		int color = Color.argb(progress, red, green, blue);
		editor.editText.setBackgroundColor(color);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		
	}
}
