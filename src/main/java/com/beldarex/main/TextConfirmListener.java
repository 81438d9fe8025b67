/*
 * Confirms the text dialog: empty text only shows a toast; otherwise the text field is made
 * unfocusable, rendered to a bitmap that becomes a new text sticker on the editor's touch layout,
 * and the dialog is closed.
 */
package com.beldarex.main;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.albeza.indian.jewellery.R;

class TextConfirmListener implements View.OnClickListener
{
	final Main_Editor editor;
	
	TextConfirmListener(Main_Editor aActivity)
	{
		this.editor = aActivity;
	}
	
	public void onClick(View v) 
	{
		String text = editor.editText.getText().toString();
		// Only a zero-length string is refused; text made only of spaces passes this check.
		if(text.length() == 0)
			Toast.makeText(editor, "Please Add Text", Toast.LENGTH_SHORT).show();
		else
		{
			// Focus is removed and the keyboard hidden before the field is captured below.
			editor.editText.setFocusableInTouchMode(false);
			editor.editText.setFocusable(false);
			editor.editText.clearFocus();
			
			editor.keyboardButton.setBackgroundResource(R.drawable.text_dialog_2);
			editor.fontButton.setBackgroundResource(R.drawable.text_dialog_2);
			editor.textColorButton.setBackgroundResource(R.drawable.text_dialog_2);
			editor.backgroundColorButton.setBackgroundResource(R.drawable.text_dialog_2);
			editor.alignButton.setBackgroundResource(R.drawable.text_dialog_2);
			editor.submitButton.setBackgroundResource(R.color.text_color);
			Main_Editor.hideKeyboard(editor, editor.editText);
			
			Bitmap bitmap = Main_Editor.captureView(editor.editText);
			// The new sticker is kept in editor.stickerView, replacing any earlier reference, and
			// added to the static touchLayout.
			editor.stickerView = new StickerView(editor, 0, editor, bitmap, "text", "vector_color");
			Main_Editor.touchLayout.addView(editor.stickerView);
			
			// The dismiss is guarded so a dialog that is already closed is left alone.
			if(editor.textDialog.isShowing())
				editor.textDialog.dismiss();
		}
	}
}
