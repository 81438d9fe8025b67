/*
 * Handles the keyboard button of the text dialog: it highlights that button and toggles the soft
 * keyboard without changing which panels are visible.
 */
package com.beldarex.main;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.albeza.indian.jewellery.R;

class KeyboardToggleListener implements View.OnClickListener
{
	final Main_Editor editor;
	
	KeyboardToggleListener(Main_Editor aActivity)
	{
		this.editor = aActivity;
	}
	
	public void onClick(View v) 
	{
		// Unlike the other tab listeners, no grid or textLinear visibility is touched here, so the
		// panel that was open keeps its state.
		editor.keyboardButton.setBackgroundResource(R.color.text_color);
		editor.fontButton.setBackgroundResource(R.drawable.text_dialog_2);
		editor.textColorButton.setBackgroundResource(R.drawable.text_dialog_2);
		editor.backgroundColorButton.setBackgroundResource(R.drawable.text_dialog_2);
		editor.alignButton.setBackgroundResource(R.drawable.text_dialog_2);
		editor.submitButton.setBackgroundResource(R.drawable.text_dialog_2);
		
		// The input method service is fetched from the editor on each click and cast to
		// InputMethodManager.
		InputMethodManager imm = (InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Toggles: shows the keyboard if hidden, hides it if shown.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
}
