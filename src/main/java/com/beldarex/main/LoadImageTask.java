/*
 * Runs a load with a progress dialog: onPreExecute shows the dialog, doInBackground delegates to
 * loadBitmap, and onPostExecute hands the result to showBitmap, which fills the editor's image
 * view and dismisses the dialog.
 */
package com.beldarex.main;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.albeza.indian.jewellery.Main_Slash;

class LoadImageTask extends AsyncTask<String, Void, Bitmap>
{
	final Main_Editor editor;
	LoaderDialog progressDialog;
	
	LoadImageTask(Main_Editor aActivity)
	{
		this.editor = aActivity;
	}
	
	protected Bitmap loadBitmap(String... params) 
	{
		return null;
	}
	
	protected void showBitmap(Bitmap bitmap)
	{		
		// The passed bitmap is ignored; the image shown is whatever Main_Slash.selectedBitmap
		// holds when the task finishes.
		editor.scalableImage.setImageBitmap(Main_Slash.selectedBitmap);
		if(progressDialog != null)
			progressDialog.dismiss();
	}
	
	@Override
	protected Bitmap doInBackground(String... params)
	{
		return loadBitmap(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) 
	{
		showBitmap(result);
	}
	
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		progressDialog = new LoaderDialog(editor);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
	}
}
