/*
 * Handles the align button: it highlights that button among the editor's six text dialog buttons,
 * advances the shared alignment value and sets the text field's gravity and the button icon to
 * match.
 */
package com.beldarex.main;

import android.view.Gravity;
import android.view.View;

import com.albeza.indian.jewellery.R;

class AlignToggleListener implements View.OnClickListener
{
	final Main_Editor editor;
	
	AlignToggleListener(Main_Editor aActivity)
	{
		this.editor = aActivity;
	}
	
	public void onClick(View v) 
	{
		// Every click resets the other five buttons to the plain background and gives the align
		// button the highlight colour, so only one looks selected.
		editor.keyboardButton.setBackgroundResource(R.drawable.text_dialog_2);
		editor.fontButton.setBackgroundResource(R.drawable.text_dialog_2);
		editor.textColorButton.setBackgroundResource(R.drawable.text_dialog_2);
		editor.backgroundColorButton.setBackgroundResource(R.drawable.text_dialog_2);
		editor.alignButton.setBackgroundResource(R.color.text_color);
		editor.submitButton.setBackgroundResource(R.drawable.text_dialog_2);
		
		// alignment cycles 1 → 2 → 3 → 1: left, right, then center.
		if(editor.alignment == 1)
		{
			// A value outside 1 to 3 matches no branch, so gravity and icon stay as they were
			// while the highlight still moves.
			editor.alignment = 2;
			editor.editText.setGravity(Gravity.LEFT);
			editor.alignButton.setImageResource(R.drawable.text_dialog_right);
		}
		else if(editor.alignment == 2)
		{
			editor.alignment = 3;
			editor.editText.setGravity(Gravity.RIGHT);
			editor.alignButton.setImageResource(R.drawable.text_dialog_left);
		}
		else if(editor.alignment == 3)
		{
			editor.alignment = 1;
			editor.editText.setGravity(Gravity.CENTER);
			editor.alignButton.setImageResource(R.drawable.text_dialog_center);
		}		
	}
}
