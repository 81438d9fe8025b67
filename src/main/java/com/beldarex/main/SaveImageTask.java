/*
 * Saves the edited bitmap off the UI thread: onPreExecute shows a progress dialog, doInBackground
 * crops the bitmap to its non-transparent pixels and asks the editor to save it under a
 * time-stamped name, and onPostExecute dismisses the dialog and reports the outcome. On success it
 * shows a toast, opens the share screen and shows an interstitial; on failure it only shows a
 * toast. The saved flag is the only result carried from the background step to the result step.
 */
package com.beldarex.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.Toast;

import com.beldarex.save.image.App;
import com.albeza.indian.jewellery.Main_Share_Image;
import com.albeza.indian.jewellery.R;

import java.util.Calendar;

public class SaveImageTask extends AsyncTask<Void, Void, Void> 
{
	final Main_Editor editor;
	private Context context;
	private int width;
	private int height;
	private boolean saved;
	private Bitmap bitmap;
	private LoaderDialog progressDialog;
	
	/**
	 * Width and height are read here, on the creating thread; a zero in either makes saveImage
	 * skip cropping and saving, so saved stays false and the failure toast appears.
	 */
	public SaveImageTask(Main_Editor aActivity, Context c, Bitmap b) 
	{
		this.editor = aActivity;
		this.context = c;	
		this.width = b.getWidth();
		this.height = b.getHeight();
		this.bitmap = b;
	}
	
	private Bitmap cropToContent(Bitmap bitmap)
	{
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int top = height, bottom = 0, left = width, right = 0;
        // Scans every pixel with getPixel, so cost grows with width times height, and keeps the
        // smallest and largest x and y of any pixel whose value is not Color.TRANSPARENT.
        for (int x = 0; x < bitmap.getWidth(); x++) 
        {
            for (int y = 0; y < bitmap.getHeight(); y++) 
            {
                if (bitmap.getPixel(x, y) != Color.TRANSPARENT) 
                {
                    top = (top > y) ? y : top;
                    bottom = (bottom < y) ? y : bottom;
                    left = (left > x) ? x : left;
                    right = (right < x) ? x : right;
                }
            }
        }

        // Example: non-transparent pixels only at (10,20) and (30,50) give left 10, right 30, top
        // 20 and bottom 50, so a 21 by 31 crop starting at (10,20).
        int cropWidth = right - left + 1;
        int cropHeight = bottom - top + 1;
        // Example: a fully transparent 100x100 bitmap leaves top 100 and bottom 0, so cropHeight
        // is -99 and the bitmap is returned uncropped.
        if (cropWidth > 0 && cropHeight > 0) 
            return Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight);

        return bitmap;
	}

    protected Void saveImage(Void... params) 
	{
		if(width != 0 && height != 0)
		{
			bitmap = cropToContent(bitmap);
			// App.imageName is set before editor.saveImage is called.
			App.imageName = context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
			// The editor's saveImage gets an empty first argument, quality 100 and the cropped
			// bitmap; its boolean result becomes saved.
			saved = editor.saveImage("", 100, bitmap);
		}
		return null;
    }

    protected void showSaveResult(final Void result) 
    {
    	if(progressDialog != null)
    		progressDialog.dismiss();
    	if(saved)
        {
			Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
			// sampleSize is set to 2 before the share activity is started.
			App.sampleSize = 2;
			Intent in = new Intent(context, Main_Share_Image.class);
			context.startActivity(in);
			editor.showInterstitial();
        }
		else
			Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
       super.onPostExecute(result);
    }

	@Override
	protected Void doInBackground(Void... params) 
	{
		return saveImage(params);
	}

    @Override
    protected void onPreExecute() 
    {
        progressDialog = new LoaderDialog(context);
        progressDialog.setMessage("Saving Photo...");
        progressDialog.show();
        super.onPreExecute();
    }

	@Override
	protected void onPostExecute(Void result)
	{
		showSaveResult(result);
	}
}
