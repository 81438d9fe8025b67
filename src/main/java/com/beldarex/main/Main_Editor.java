/*
 * Runs a photo editor screen on which jewellery, sticker and text overlays are placed over a
 * loaded image and the result is saved. onCreate inflates the layout, creates the interstitial ad,
 * starts LoadImageTask, fills the color strip and routes each toolbar button to onClick. Most
 * buttons open a grid dialog through showTattooDialog, and the text button opens the text dialog.
 * This activity passes itself as the callback to the adapters, views and listeners it builds, and
 * the ImageCallback methods below act on what is picked. onItemSelectedWithTag adds a StickerView
 * to the shared static touchLayout, and onItemSelectedWithState records the image and fileType
 * that onItemSelected later tints. The save button hides sticker controls, draws subEditorLayout
 * into a bitmap and hands it to SaveImageTask.
 */
package com.beldarex.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.beldarex.save.image.App;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.albeza.indian.jewellery.ColorPickerAdapter;
import com.albeza.indian.jewellery.ColorSwatchAdapter;
import com.albeza.indian.jewellery.FontAdapter;
import com.albeza.indian.jewellery.ImageCallback;
import com.albeza.indian.jewellery.R;
import com.albeza.indian.jewellery.StickerData;
import com.albeza.indian.jewellery.Sub_Edittext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Serves as the click listener for every toolbar button and as the ImageCallback for dialogs,
 * adapters and stickers. Its many fields hold views from whichever dialog was opened last.
 */
public class Main_Editor extends Activity implements
		View.OnClickListener, OnItemSelectedListener, ImageCallback 
		{
	
	/**
	 * Its measured size is copied onto touchLayout in onWindowFocusChanged, so overlays share the
	 * image's bounds.
	 */
	ScalableImageView scalableImage;
	/**
	 * Static so that the static clearStickerViews can reach it. It is assigned in onCreate and
	 * points at the layout of the most recently created instance; StickerViews are appended to it.
	 */
	static RelativeLayout touchLayout;
	private ImageView necklaceButton;
	private ImageView earingButton;
	private ImageView glassesButton;
	private ImageView nosePinButton;
	private ImageView stickerButton;
	private ImageView saveButton;

	/**
	 * The color strip. onItemSelectedWithState shows it only when isSticker is true, and every
	 * toolbar action hides it again.
	 */
	View hairColorLayout;
	/**
	 * Nothing in this class assigns it, so onCreate passes 0 to populateColorPalette.
	 */
	private int selectedItem;
	
	/**
	 * Copied from scalableImage each time window focus changes.
	 */
	private int canvasWidth;
	private int canvasHeight;
	/**
	 * Compared case-insensitively with "vectorstrfile" in onItemSelected to choose SRC_ATOP
	 * tinting; any other value selects MULTIPLY.
	 */
	private String fileType;
	/**
	 * The view that onItemSelected tints; it is null until onItemSelectedWithState finds a view
	 * for the given id.
	 */
	private ImageView selectedImage;
	/**
	 * The container that captureEditor draws into the saved bitmap.
	 */
	private RelativeLayout subEditorLayout;

	/**
	 * Renders a view into a new ARGB_8888 bitmap. A view with no measured height is measured with
	 * the WRAP_CONTENT constant as both specs and laid out at the origin at that size. Otherwise
	 * its current size and bounds are used. Bitmap.createBitmap throws IllegalArgumentException
	 * when either side is 0.
	 */
	public static Bitmap captureView(View v) {

		final Bitmap b;

		// check that we have a valid measured height we can work with
		if (v.getMeasuredHeight() <= 0) {
			// This branch lays the view out at (0,0), so a view that has no parent yet can be
			// drawn at its natural size.
			v.measure(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			b = Bitmap
					.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(),
							Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
			v.draw(c);
		} else {
			b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			// Lays the view out again at its present bounds, so drawing it does not move it.
			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			v.draw(c);
		}
		return b;
	}

	/**
	 * Only direct children of touchLayout are visited, and only the StickerViews among them get
	 * hideControls. onClick calls this before opening any dialog and before captureEditor, so the
	 * saved bitmap is drawn with controls already hidden. It throws if onCreate has not yet set
	 * touchLayout.
	 */
	public static void clearStickerViews() {

		for (int i = 0; i < touchLayout.getChildCount(); ++i) {
			if (touchLayout.getChildAt(i) instanceof StickerView) {
				((StickerView) touchLayout.getChildAt(i)).hideControls();
			}
		}

	}

	private ImageView textButton;
	private ImageView tikaButton;
	private ImageView bindiButton;
	private ImageView bindiyaButton;
	private ImageView chainButton;
	private ImageView crownButton;
	private ImageView hairButton;
	
	/**
	 * Replaced on each showTattooDialog call. onItemSelectedWithTag dereferences it, so it needs a
	 * dialog to have been opened first.
	 */
	private Dialog tattooDialog;
	private GridView tattooGrid;
	private HorizontalScrollView typeScroll;
	private RelativeLayout typeLayout;

	int tattooSize = 1;
	/**
	 * Kept across calls, so a type other than 0 or 1 reuses the grid of the previous call.
	 */
	private ImageGridAdapter tattooAdapter;

	/**
	 * Each call builds a new Dialog and replaces tattooDialog and bannerAd. Type 0 shows the type
	 * row. Type 1 collapses it to zero height and hides the scroll. Any other type keeps the
	 * previous tattooAdapter, which is null on the first call.
	 * The previous banner is destroyed first.
	 */
	private void showTattooDialog(int type, int typeImages[]) {
		if (bannerAd != null)
			bannerAd.destroy();
		

		tattooDialog = new Dialog(this,
				R.style.Theme_AppCompat);
		tattooDialog.setContentView(R.layout.sub_dialog_tattoo_type);
		tattooDialog.setCancelable(true);
		tattooDialog.setCanceledOnTouchOutside(true);

		try {
			// Any exception from ad setup is swallowed, so the grid below is still filled and
			// shown.
			if (App.isNetworkAvailable(getApplicationContext())) {

				bannerAd = (AdView) tattooDialog
						.findViewById(R.id.bannerAds);
				bannerAd.setVisibility(View.VISIBLE);

				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice("YOUR_TEST_DEVICE_ID")
						.tagForChildDirectedTreatment(true).build();
				bannerAd.loadAd(adRequest);

			}

			else {

				bannerAd = (AdView) tattooDialog.findViewById(R.id.bannerAds);
				// Without a network the banner stays in the layout at zero height. bannerAd still
				// refers to it, so the lifecycle methods pause, resume and destroy it as well.
				bannerAd.getLayoutParams().height = 0;

			}
		} catch (Exception e) {

		}

		tattooGrid = (GridView) tattooDialog.findViewById(R.id.gvTattoo1);
		typeScroll = (HorizontalScrollView) tattooDialog
				.findViewById(R.id.hscView);
		typeLayout = (RelativeLayout) tattooDialog
				.findViewById(R.id.relTattooType);

		// Every call from onClick passes type 1, so through the toolbar the type row is always
		// collapsed.
		if (type == 0) {

			typeScroll.setVisibility(View.VISIBLE);
			tattooAdapter = new ImageGridAdapter(this,
					R.layout.item_image_view, typeImages, this,"imagestrfile");

		} else if (type == 1) {

			typeLayout.getLayoutParams().height = 0;
			typeScroll.setVisibility(View.GONE);
			tattooAdapter = new ImageGridAdapter(this,
					R.layout.item_image_view, typeImages, this,"imagestrfile");

		}

		// The adapter gets this activity as its callback; picks from the grid are then handled by
		// the ImageCallback methods.
		tattooGrid.setAdapter(tattooAdapter);

		tattooDialog.show();
	}

	/**
	 * Views of the text dialog. Each showTextDialog call looks them up again in the new dialog.
	 */
	ImageView keyboardButton, fontButton,
			textColorButton, backgroundColorButton, alignButton, submitButton;
	Sub_Edittext editText;
	Dialog textDialog;
	FontAdapter fontAdapter;

	ColorSwatchAdapter backgroundAdapter;

	/**
	 * Asset paths relative to the assets root, the form that onFontSelected hands to
	 * Typeface.createFromAsset. There are 22 entries, in both .ttf and .otf.
	 */
	String[] fontFiles = { "fonts/amazing_textface_1.ttf",
			"fonts/amazing_textface_2.ttf", "fonts/amazing_textface_3.ttf",
			"fonts/amazing_textface_4.ttf", "fonts/amazing_textface_5.ttf",
			"fonts/amazing_textface_6.ttf", "fonts/amazing_textface_7.ttf",
			"fonts/amazing_textface_8.ttf", "fonts/amazing_textface_9.ttf",
			"fonts/amazing_textface_10.ttf", "fonts/amazing_textface_11.ttf",
			"fonts/amazing_textface_12.ttf", "fonts/amazing_textface_13.ttf",
			"fonts/amazing_textface_14.otf", "fonts/amazing_textface_15.ttf",
			"fonts/amazing_textface_16.ttf", "fonts/amazing_textface_17.ttf",
			"fonts/amazing_textface_18.otf", "fonts/amazing_textface_19.ttf",
			"fonts/amazing_textface_20.ttf", "fonts/amazing_textface_21.otf",
			"fonts/amazing_textface_22.ttf" };

	int alignment = 1;
	/**
	 * The last background chosen in onBackgroundColorSelected. Its default 0 is the same value as
	 * Color.TRANSPARENT.
	 */
	int textBackgroundColor;

	/**
	 * Hides the soft keyboard using the window token of the given view.
	 */
	public static void hideKeyboard(Context mContext, View view) {
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	ColorPickerAdapter textColorAdapter;
	GridView fontGrid, textColorGrid, backgroundGrid;
	private SeekBar opacitySeekBar;
	LinearLayout textLinear;
	StickerView stickerView;

	/**
	 * The activity is passed twice, once for each of the two roles the SaveImageTask constructor
	 * takes.
	 */
	private void saveCollage(Bitmap collage) {
		new SaveImageTask(this, this, collage).execute();
	}

	private InterstitialAd interstitialAd;
	private AdView bannerAd;
	
	/**
	 * Shows the ad only if one is already loaded. Otherwise it only starts a load, so that call
	 * shows nothing.
	 */
	final void showInterstitial() {
		
			if (interstitialAd != null && interstitialAd.isLoaded()) {

				interstitialAd.show();
			}

			else {

				loadInterstitial();

			}
		
	}

	/**
	 * Assumes interstitialAd is not null; onCreate creates it before its first call here. A new
	 * request is sent only when no ad is loaded yet.
	 */
	final void loadInterstitial() {
		
		
			if (!interstitialAd.isLoaded()) {

				AdRequest adRequest = new AdRequest.Builder()
						.tagForChildDirectedTreatment(true).build();
				interstitialAd.loadAd(adRequest);

			}
		
	}
	
	/**
	 * Builds a new bitmap at the container's current size on every call. onClick calls it twice,
	 * once for the null check and once for the bitmap it saves. A zero width or height throws,
	 * which onClick turns into the "Saving Failed" toast.
	 */
	private Bitmap captureEditor() {
		
		Bitmap bitmapImages = Bitmap.createBitmap(subEditorLayout.getWidth(), subEditorLayout.getHeight(), Bitmap.Config.ARGB_8888);
		subEditorLayout.draw(new Canvas(bitmapImages));
		return bitmapImages; // Bitmap of Views
		
	}

	/**
	 * Builds a new full-screen dialog each time and shows it before the lookups. The lookups only
	 * need the content view, which is already set. Each listener gets this activity, so it can
	 * reach editText, opacitySeekBar and the other fields assigned here.
	 */
	private void showTextDialog() {

		textDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.setContentView(R.layout.sub_dialog_text);
		textDialog.setCancelable(true);
		textDialog.setCanceledOnTouchOutside(true);
		textDialog.show();

		RelativeLayout textRelative = (RelativeLayout) textDialog
				.findViewById(R.id.textRelative);
		// The editing panel takes half the screen height; for example, a screenHeight of 1920
		// gives 960.
		textRelative.getLayoutParams().height = App.screenHeight / 2;

		keyboardButton = (ImageView) textDialog
				.findViewById(R.id.imageViewKb);
		fontButton = (ImageView) textDialog.findViewById(R.id.imageViewFont);
		textColorButton = (ImageView) textDialog
				.findViewById(R.id.imageViewTextColor);
		backgroundColorButton = (ImageView) textDialog
				.findViewById(R.id.imageViewTextColor2);
		alignButton = (ImageView) textDialog
				.findViewById(R.id.imageViewAlign);
		submitButton = (ImageView) textDialog
				.findViewById(R.id.imageViewSubmit);
		editText = (Sub_Edittext) textDialog
				.findViewById(R.id.mEditText1);
		fontGrid = (GridView) textDialog.findViewById(R.id.textgv1);
		textColorGrid = (GridView) textDialog.findViewById(R.id.textgv2);
		backgroundGrid = (GridView) textDialog.findViewById(R.id.textgv3);
		textLinear = (LinearLayout) textDialog.findViewById(R.id.textLinear);
		opacitySeekBar = (SeekBar) textDialog.findViewById(R.id.textSeekbar);
		editText.setGravity(Gravity.CENTER);
		opacitySeekBar
				.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
		submitButton.setOnClickListener(new TextConfirmListener(this));
		// The listener class names do not match the buttons they are set on, so check each class
		// before moving a listener.
		backgroundColorButton.setOnClickListener(new StickerTabListener(this));
		alignButton.setOnClickListener(new AlignToggleListener(this));
		textColorButton.setOnClickListener(new PatternTabListener(this));
		fontButton.setOnClickListener(new FontTabListener(this));
		keyboardButton.setOnClickListener(new KeyboardToggleListener(this));

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Forces the soft keyboard up as the dialog opens, without waiting for editText to take
		// focus.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

	}


	/**
	 * The resourceId is a drawable resource id, not an index: src_color_N selects
	 * ColorPalette.hexColors[N - 1], so src_color_3 applies hexColors[2]. Ids not listed here are
	 * ignored. selectedImage and fileType must already be set by onItemSelectedWithState, or this
	 * throws a NullPointerException.
	 */
	@Override
	public void onItemSelected(int resourceId) {


		switch (resourceId) {

		case R.drawable.src_color_1:

			// SRC_ATOP paints the color only where the image has pixels, so the shape is filled
			// flat. MULTIPLY in the other branch keeps the image's shading and darkens it by the
			// color. Color.parseColor throws IllegalArgumentException for a malformed hex entry.
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[0]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[0]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}

			break;
		case R.drawable.src_color_2:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[1]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[1]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}
			break;
		case R.drawable.src_color_3:

			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[2]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[2]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}
			break;
		case R.drawable.src_color_4:

			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[3]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[3]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}

			break;
		case R.drawable.src_color_5:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[4]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[4]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}

			break;
		case R.drawable.src_color_6:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[5]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[5]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}

			break;
		case R.drawable.src_color_7:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[6]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[6]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}

			break;
		case R.drawable.src_color_8:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[7]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[7]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}
			break;
		case R.drawable.src_color_9:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[8]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[8]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}
			break;
		case R.drawable.src_color_10:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[9]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[9]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}
			break;
		case R.drawable.src_color_11:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[10]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[10]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}
			break;
		case R.drawable.src_color_12:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[11]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[11]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}
			break;
		case R.drawable.src_color_13:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[12]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[12]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}
			break;
		case R.drawable.src_color_14:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[13]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[13]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}
			break;
		case R.drawable.src_color_15:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[14]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[14]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}
			break;
		case R.drawable.src_color_16:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[15]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[15]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}
			break;
		case R.drawable.src_color_17:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[16]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[16]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}
			break;
		case R.drawable.src_color_18:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[17]), PorterDuff.Mode.SRC_ATOP));
			} else {

				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[17]),
						android.graphics.PorterDuff.Mode.MULTIPLY);

			}

			break;
		case R.drawable.src_color_19:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[18]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[18]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}
			break;
		case R.drawable.src_color_20:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[19]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[19]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}
			break;
		case R.drawable.src_color_21:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[20]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[20]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}
			break;
		case R.drawable.src_color_22:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[21]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[21]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}
			break;
		case R.drawable.src_color_23:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[22]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[22]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}
			break;
		case R.drawable.src_color_24:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[23]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[23]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}
			break;
		case R.drawable.src_color_25:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[24]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[24]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}
			break;
		case R.drawable.src_color_26:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[25]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[25]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}

			break;
		case R.drawable.src_color_27:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[26]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[26]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}

			break;
		case R.drawable.src_color_28:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[27]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[27]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}
			break;
		case R.drawable.src_color_29:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[28]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[28]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}
			break;
		// The last case reads hexColors[29], so the palette must hold at least 30 entries.
		case R.drawable.src_color_30:
			if (fileType.equalsIgnoreCase("vectorstrfile")) {
				selectedImage.setColorFilter(new PorterDuffColorFilter(
						Color.parseColor(ColorPalette.hexColors[29]), PorterDuff.Mode.SRC_ATOP));
			} else {
				selectedImage.setColorFilter(
						Color.parseColor(ColorPalette.hexColors[29]),
						android.graphics.PorterDuff.Mode.MULTIPLY);
			}
			break;
		}

	}

	/**
	 * Hides the color strip and appends a new StickerView, which is drawn above earlier children.
	 * The stickerView field then points at the newest sticker only. It dismisses the grid dialog,
	 * so a pick closes the dialog.
	 */
	@Override
	public void onItemSelectedWithTag(int resourceId, String category) {
		hairColorLayout.setVisibility(View.GONE);
		stickerView = new StickerView(this, resourceId,
				this, null, "sticker", category);
		touchLayout.addView(stickerView);

		if (tattooDialog.isShowing())
			tattooDialog.dismiss();

	}

	/**
	 * The resourceId is used as a view id in this activity's layout; findViewById returns null if
	 * no such view exists. The flag only decides whether the color strip is visible.
	 */
	@Override
	public void onItemSelectedWithState(int resourceId, boolean isSticker,
			String fileType) {

		// Stored for later onItemSelected calls, which choose the tint mode from it.
		this.fileType = fileType;
		selectedImage = (ImageView) findViewById(resourceId);

		if (isSticker) {
			hairColorLayout.setVisibility(View.VISIBLE);
		} else {
			hairColorLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * The path is taken from toString() and read from assets; createFromAsset throws a
	 * RuntimeException if no such asset exists. editText must come from an opened text dialog.
	 */
	@Override
	public void onFontSelected(Object fontPath) {
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				fontPath.toString());
		editText.setTypeface(typeface);
	}

	/**
	 * The file goes to DCIM/<app_name>/saved/ on external storage. Its name is App.imageName plus
	 * ".png", and a save under the same name replaces that file. The directory is created when
	 * it is missing.
	 */
	public boolean saveImage(String imageId, int value, Bitmap bitmap) {

		String root = Environment.getExternalStorageDirectory().toString();
		boolean success = true;
		String url_dir = root
				+ "/DCIM/"
				+ getApplicationContext().getResources().getString(
						R.string.app_name) + "/" + "saved" + "/";
		String file_name = App.imageName + ".png";
		try {

			File dirs = new File(url_dir);
			if (!dirs.exists())
				dirs.mkdirs();

			// The PNG is first compressed in memory and then written to the file in one call. PNG
			// is lossless, so the quality value of 100 has no effect.
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			File f = new File(url_dir, file_name);
			Uri contentUri = Uri.fromFile(f);

			mediaScanIntent.setData(contentUri);

			// The result of createNewFile is ignored; FileOutputStream truncates an existing file,
			// so an earlier save under the same name is overwritten.
			f.createNewFile();
			FileOutputStream out = new FileOutputStream(f);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
			try {
				out.write(bytes.toByteArray());
			} finally {
				out.close();
			}
			// The media scan is broadcast only after the write succeeds. An IOException skips it
			// and makes the method return false, while other exceptions, such as a null bitmap,
			// propagate to the caller.
			this.sendBroadcast(mediaScanIntent);

		} catch (FileNotFoundException e) {
			success = false;
			e.printStackTrace();
		} catch (IOException e) {
			success = false;
			e.printStackTrace();
		}
		return success;

	}


	/**
	 * The body is empty, so a selection reported through this callback changes nothing here.
	 */
	@Override
	public void onImageSelected(int id) {
	}

	
	/**
	 * parseColor("#123123") is 0xFF123123, which acts as a sentinel. It opens the color picker,
	 * starting at red, and sends the result to TextColorListener. Any other id is applied as the
	 * text color directly, so that exact opaque color cannot be picked from the swatch. editText
	 * must already exist.
	 */
	@Override
	public void onTextColorSelected(int id) {
		
		if (Color.parseColor("#123123") == id)
		new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED, true, new TextColorListener(
				this)).show();
else
	editText.setTextColor(id);

		
	}
		
	
	@Override
	public void onBackgroundColorSelected(int id) {

		// Two colors act as sentinels here: "#f2f1f0" opens the picker for the background, and
		// "#123123" clears the background to fully transparent. Every path resets the
		// seek bar to 255 first, so that its listener does not repaint the new background.
		// opacitySeekBar is only assigned in showTextDialog, so a call before the first text
		// dialog throws.
		opacitySeekBar.setProgress(255);
		// The picker result goes to BackgroundColorListener rather than being applied here.
		if (Color.parseColor("#f2f1f0") == id)
			new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED, true,
					new BackgroundColorListener(this)).show();
		else if (Color.parseColor("#123123") == id) {
			textBackgroundColor = Color.TRANSPARENT;
			editText.setBackgroundColor(Color.TRANSPARENT);
		} else {
			textBackgroundColor = id;
			editText.setBackgroundColor(id);
		}
	
	}

	
	/**
	 * Each overlay button hides the color strip and clears sticker controls before opening its
	 * grid. Text clears first and then hides, and the order makes no difference. An unmatched id
	 * does nothing.
	 */
	@Override
	public void onClick(View v) {

		
		if (v.getId() == R.id.imgViewEditorText) {
			clearStickerViews();
			hairColorLayout.setVisibility(View.GONE);
			showTextDialog();

		}

		else if (v.getId() == R.id.imgViewEditorTika) {
			
			hairColorLayout.setVisibility(View.GONE);
			clearStickerViews();
			showTattooDialog(1, StickerGroups.stickerGroup5);

		} else if (v.getId() == R.id.imgViewEditorBindi) {
			
			hairColorLayout.setVisibility(View.GONE);

			clearStickerViews();
			showTattooDialog(1, IconGroups.iconGroup1);

		} else if (v.getId() == R.id.imgViewEditorBindiya) {
			
			hairColorLayout.setVisibility(View.GONE);

			clearStickerViews();
			showTattooDialog(1, IconGroups.iconGroup2);

		} else if (v.getId() == R.id.imgViewEditorChain) {

			hairColorLayout.setVisibility(View.GONE);

			clearStickerViews();
			showTattooDialog(1, IconGroups.iconGroup3);

		} else if (v.getId() == R.id.imgViewEditorCrown) {

			hairColorLayout.setVisibility(View.GONE);

			clearStickerViews();
			showTattooDialog(1, IconGroups.iconGroup4);

		} else if (v.getId() == R.id.imgViewEditorHair) {

			hairColorLayout.setVisibility(View.GONE);

			clearStickerViews();
			showTattooDialog(1, StickerGroups.stickerGroup1);

		}

		else if (v.getId() == R.id.imgViewEditorNecklace) {

			hairColorLayout.setVisibility(View.GONE);

			clearStickerViews();
			showTattooDialog(1, StickerGroups.stickerGroup2);

		}

		else if (v.getId() == R.id.imgViewEditorEaring) {

			hairColorLayout.setVisibility(View.GONE);

			clearStickerViews();
			showTattooDialog(1, IconGroups.iconGroup5);

		} else if (v.getId() == R.id.imgViewEditorGlasses) {

			hairColorLayout.setVisibility(View.GONE);

			clearStickerViews();
			showTattooDialog(1, StickerGroups.stickerGroup4);

		}

		else if (v.getId() == R.id.imgViewEditorNosePin) {

			hairColorLayout.setVisibility(View.GONE);

			clearStickerViews();
			showTattooDialog(1, StickerGroups.stickerGroup3);

		}

		else if (v.getId() == R.id.imgViewEditorSticker) {
			

			hairColorLayout.setVisibility(View.GONE);
			clearStickerViews();
			// The sticker button uses StickerData.stickerImages; the other grid buttons use the
			// StickerGroups or IconGroups arrays.
			showTattooDialog(1, StickerData.stickerImages);

		} else if (v.getId() == R.id.imgViewEditorSave) {

			// Controls are hidden before the capture so that the bitmap is drawn without them.
			clearStickerViews();

			try {

				if (captureEditor() != null) {
					saveCollage(captureEditor());
				} else {
					Toast.makeText(this,
							"Please Add photo and create collage !!!",
							Toast.LENGTH_LONG).show();
				}

			} catch (Exception e) {
				// Any failure while capturing, including a zero-size layout, shows this toast
				// instead of crashing.
				Toast.makeText(this, "Saving Failed", Toast.LENGTH_SHORT).show();
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_editor);

		// The ad must be created and configured before loadInterstitial, because that method
		// dereferences it.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ads_unit_interstial));
		interstitialAd.setAdListener(new AdClosedListener(
				this));
		loadInterstitial();

		// These lookups must come before LoadImageTask, populateColorPalette and any click, all of
		// which may use these fields.
		hairColorLayout = findViewById(R.id.hairColorLayout);
		subEditorLayout = (RelativeLayout) findViewById(R.id.relEditorSub);
		touchLayout = (RelativeLayout) findViewById(R.id.relTouchImageView);
		scalableImage = (ScalableImageView) findViewById(R.id.scalebleImageView1);

		// Starts the background load of the image with a single string argument.
		new LoadImageTask(this).execute("hi");

		ColorSwatchBuilder.populateColorPalette(this,
				(LinearLayout) findViewById(R.id.itemHscLinear),
				this,
				selectedItem);
		// A tap on the overlay area is handled by DismissListener, which gets this activity.
		touchLayout.setOnClickListener(new DismissListener(this));

		textButton = (ImageView) findViewById(R.id.imgViewEditorText);
		bindiButton = (ImageView) findViewById(R.id.imgViewEditorBindi);
		bindiyaButton = (ImageView) findViewById(R.id.imgViewEditorBindiya);
		chainButton = (ImageView) findViewById(R.id.imgViewEditorChain);
		crownButton = (ImageView) findViewById(R.id.imgViewEditorCrown);
		hairButton = (ImageView) findViewById(R.id.imgViewEditorHair);
		earingButton = (ImageView) findViewById(R.id.imgViewEditorEaring);
		glassesButton = (ImageView) findViewById(R.id.imgViewEditorGlasses);
		necklaceButton = (ImageView) findViewById(R.id.imgViewEditorNecklace);
		nosePinButton = (ImageView) findViewById(R.id.imgViewEditorNosePin);
		tikaButton = (ImageView) findViewById(R.id.imgViewEditorTika);
		stickerButton = (ImageView) findViewById(R.id.imgViewEditorSticker);
		saveButton = (ImageView) findViewById(R.id.imgViewEditorSave);

		// All buttons share onClick, which tells them apart by view id.
		textButton.setOnClickListener(this);
		tikaButton.setOnClickListener(this);
		bindiButton.setOnClickListener(this);
		bindiyaButton.setOnClickListener(this);
		chainButton.setOnClickListener(this);
		crownButton.setOnClickListener(this);
		hairButton.setOnClickListener(this);
		necklaceButton.setOnClickListener(this);
		earingButton.setOnClickListener(this);
		glassesButton.setOnClickListener(this);
		nosePinButton.setOnClickListener(this);
		stickerButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);

	}

	/**
	 * Only the current banner is destroyed here; earlier ones were already destroyed by
	 * showTattooDialog when it replaced them.
	 */
	@Override
	public void onDestroy() {
		if (bannerAd != null) {
			bannerAd.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Pauses the most recent dialog banner, if any, along with the activity.
	 */
	@Override
	public void onPause() {
		if (bannerAd != null) {
			bannerAd.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		// super.onResume runs first, then the current banner is resumed.
		super.onResume();
		if (bannerAd != null) {
			bannerAd.resume();
		}
	}

	
	/**
	 * Runs on every focus gain and loss, and by then layout has given scalableImage a size.
	 * touchLayout is then matched to it so overlays cover the image exactly. Writing the
	 * LayoutParams fields in place does not itself request a new layout.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
		canvasWidth = scalableImage.getWidth();
		canvasHeight = scalableImage.getHeight();

		touchLayout.getLayoutParams().width = canvasWidth;
		touchLayout.getLayoutParams().height = canvasHeight;

	}

}
