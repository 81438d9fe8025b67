/*
 * Drives Main_Editor through its sticker tools, the sticker touch and colour strip, the text
 * dialog tabs, and saving and sharing. setUp places a blank bitmap in the static
 * Main_Slash.selectedBitmap, builds the editor, and waits until scalableImage shows it. The tests
 * reach stickers through the static Main_Editor.touchLayout, where new stickers are appended last.
 * They read the dialog widgets straight from the editor's fields. They find saved files through
 * the static App.imageName, which the save sets and readSaved reads.
 */
package com.beldarex.main;

import static com.albeza.indian.jewellery.TestSupport.savedDir;
import static com.albeza.indian.jewellery.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.albeza.indian.jewellery.ImageAdapter;
import com.albeza.indian.jewellery.Main_Share_Image;
import com.albeza.indian.jewellery.Main_Slash;
import com.albeza.indian.jewellery.R;
import com.albeza.indian.jewellery.StickerData;
import com.albeza.indian.jewellery.TextItems;
import com.beldarex.save.image.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private Main_Editor editor;

    @Before
    public void setUp() throws Exception {
        // Sets a blank 200 by 100 bitmap before the editor is built. Its drawable appears only
        // after setup, so setUp polls until scalableImage has one.
        Main_Slash.selectedBitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        editor = Robolectric.buildActivity(Main_Editor.class,
                new Intent(Robolectric.setupActivity(Main_Slash.class), Main_Editor.class)).setup().get();
        waitUntil(() -> editor.scalableImage.getDrawable() != null);
    }

    /**
     * Opens the tool's dialog, clicks a cell view built by the grid's adapter (it carries the
     * adapter's listener), and checks that the dialog closed. It returns the last child of
     * touchLayout, which is the sticker just added.
     */
    private StickerView addSticker(int button, int item) {
        editor.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gvTattoo1);
        grid.getAdapter().getView(item, null, grid).performClick();
        assertFalse(dialog.isShowing());
        return (StickerView) Main_Editor.touchLayout.getChildAt(Main_Editor.touchLayout.getChildCount() - 1);
    }

    @Test
    public void eachToolOpensItsGridAndAddsTheTappedSticker() {
        // Buttons and arrays are paired by index: each button's grid must hold exactly the
        // drawables of the array at the same position.
        int[] buttons = { R.id.imgViewEditorTika, R.id.imgViewEditorBindi, R.id.imgViewEditorBindiya, R.id.imgViewEditorChain,
                R.id.imgViewEditorCrown, R.id.imgViewEditorHair, R.id.imgViewEditorNecklace, R.id.imgViewEditorEaring,
                R.id.imgViewEditorGlasses, R.id.imgViewEditorNosePin, R.id.imgViewEditorSticker };
        int[][] arrays = { StickerGroups.stickerGroup5, IconGroups.iconGroup1, IconGroups.iconGroup2, IconGroups.iconGroup3,
                IconGroups.iconGroup4, StickerGroups.stickerGroup1, StickerGroups.stickerGroup2, IconGroups.iconGroup5,
                StickerGroups.stickerGroup4, StickerGroups.stickerGroup3, StickerData.stickerImages };
        for (int i = 0; i < buttons.length; i++) {
            editor.findViewById(buttons[i]).performClick();
            GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gvTattoo1);
            int last = arrays[i].length - 1;
            assertEquals(arrays[i].length, grid.getAdapter().getCount());
            // Each cell view takes the drawable's resource id as its own id. The last cell is
            // checked so that an adapter that is one short fails.
            assertEquals(arrays[i][last], grid.getAdapter().getView(last, null, grid).getId());
            assertNotNull(editor.getResources().getDrawable(arrays[i][last], null));

            StickerView sticker = addSticker(buttons[i], last);
            // One sticker is added per button, so after button i the layout holds i + 1 children.
            assertEquals(i + 1, Main_Editor.touchLayout.getChildCount());
            // Inside the sticker, the ImageView also has the drawable id as its id.
            assertNotNull(((ImageView) sticker.findViewById(arrays[i][last])).getDrawable());
        }
        // An adapter built directly and asked for a view with a null parent must still give a cell
        // whose id is the drawable id.
        ImageAdapter drawables = new ImageAdapter(editor, IconGroups.iconGroup1, editor);
        assertEquals(IconGroups.iconGroup1.length, drawables.getCount());
        assertEquals(IconGroups.iconGroup1[1], drawables.getView(1, null, null).getId());
    }

    @Test
    public void touchedStickerShowsTheStripTakesASwatchAndCloses() {
        StickerView sticker = addSticker(R.id.imgViewEditorBindi, 0);
        // Child 1 of the sticker is its close button.
        View close = sticker.getChildAt(1);
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, editor.hairColorLayout.getVisibility());
        assertEquals(View.VISIBLE, close.getVisibility());
        // Moving from (5,5) to (25,15) shifts the sticker by (20,10) from its start at 0, 0.
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 25, 15, 0));
        assertEquals(20, sticker.getX(), 0.01f);
        assertEquals(10, sticker.getY(), 0.01f);

        LinearLayout strip = editor.findViewById(R.id.itemHscLinear);
        // The swatch at index 12 tints the sticker's image with ColorPalette.hexColors[12] in
        // MULTIPLY mode. The assert compares the filter's colour and mode.
        strip.getChildAt(12).performClick();
        ImageView picture = sticker.findViewById(IconGroups.iconGroup1[0]);
        assertEquals(new PorterDuffColorFilter(Color.parseColor(ColorPalette.hexColors[12]), PorterDuff.Mode.MULTIPLY),
                picture.getColorFilter());

        // A click on the layout itself deselects the sticker, hiding both its close button and the
        // colour strip.
        Main_Editor.touchLayout.performClick();
        assertEquals(View.GONE, close.getVisibility());
        assertEquals(View.GONE, editor.hairColorLayout.getVisibility());

        // The close button still removes the sticker when clicked while hidden, leaving the layout
        // empty.
        close.performClick();
        assertEquals(0, Main_Editor.touchLayout.getChildCount());
    }

    @Test
    public void textIsAddedAsAStickerAndEmptyTextIsRefused() {
        editor.findViewById(R.id.imgViewEditorText).performClick();
        // Submitting empty text shows a toast and adds no sticker.
        editor.submitButton.performClick();
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Main_Editor.touchLayout.getChildCount());

        editor.editText.setText("Hello");
        editor.submitButton.performClick();
        assertFalse(editor.textDialog.isShowing());
        StickerView text = (StickerView) Main_Editor.touchLayout.getChildAt(0);
        // Unlike an image sticker, a text sticker does not show the colour strip when touched.
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.GONE, editor.hairColorLayout.getVisibility());
    }

    /**
     * Clicks OK in the latest AlertDialog, the colour picker, then idles the looper so the picked
     * colour reaches the text.
     */
    private static void okInPicker() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each colour cell holds an inner view whose id is that cell's colour value from
     * TextItems.items, and the click goes to that inner view.
     */
    private static void clickCell(GridView grid, int position) {
        grid.getAdapter().getView(position, null, grid).findViewById(TextItems.items[position]).performClick();
    }

    @Test
    public void textDialogTabs() {
        editor.findViewById(R.id.imgViewEditorText).performClick();
        Typeface before = editor.editText.getTypeface();
        editor.fontButton.performClick();
        assertEquals(View.VISIBLE, editor.fontGrid.getVisibility());
        assertEquals(editor.fontFiles.length, editor.fontGrid.getAdapter().getCount());
        // Picking font cell 13 must replace the typeface object.
        editor.fontGrid.getAdapter().getView(13, null, editor.fontGrid).performClick();
        assertNotSame(before, editor.editText.getTypeface());

        editor.textColorButton.performClick();
        assertEquals(View.VISIBLE, editor.textColorGrid.getVisibility());
        // Cell 6 applies its own colour at once.
        clickCell(editor.textColorGrid, 6);
        assertEquals(TextItems.items[6], editor.editText.getCurrentTextColor());
        // Cell 0 opens the colour picker instead, and OK there gives red.
        clickCell(editor.textColorGrid, 0);
        okInPicker();
        assertEquals(Color.RED, editor.editText.getCurrentTextColor());

        editor.backgroundColorButton.performClick();
        assertEquals(View.VISIBLE, editor.backgroundGrid.getVisibility());
        assertEquals(View.VISIBLE, editor.textLinear.getVisibility());
        // Background cell 1 also opens the picker.
        clickCell(editor.backgroundGrid, 1);
        okInPicker();
        assertEquals(Color.RED, ((ColorDrawable) editor.editText.getBackground()).getColor());
        ((SeekBar) editor.textDialog.findViewById(R.id.textSeekbar)).setProgress(128);
        assertEquals(Color.argb(128, 255, 0, 0), ((ColorDrawable) editor.editText.getBackground()).getColor());
        // Cell 0 sets the background to colour 0, fully transparent.
        clickCell(editor.backgroundGrid, 0);
        assertEquals(0, ((ColorDrawable) editor.editText.getBackground()).getColor());
        clickCell(editor.backgroundGrid, 4);
        assertEquals(TextItems.items[4], ((ColorDrawable) editor.editText.getBackground()).getColor());

        // Each press of alignButton moves to the next alignment in this order. Only the horizontal
        // bits of the gravity are compared.
        int[] cycle = { Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL };
        for (int gravity : cycle) {
            editor.alignButton.performClick();
            assertEquals(gravity, editor.editText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
    }

    @Test
    public void saveWritesAPngAndTheShareScreenSharesIt() throws Exception {
        addSticker(R.id.imgViewEditorCrown, 0);
        editor.findViewById(R.id.imgViewEditorSave).performClick();
        // The save completes later, so the test polls until a started activity is recorded.
        waitUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        // App.imageName holds the name of the last save, which starts with the app name and an
        // underscore.
        File saved = new File(savedDir(editor), App.imageName + ".png");
        assertTrue(saved.getName().startsWith(editor.getString(R.string.app_name) + "_"));
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
        assertEquals("Saving photo in your Creations", ShadowToast.getTextOfLatestToast());

        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(Main_Share_Image.class.getName(), next.getComponent().getClassName());
        Main_Share_Image share = Robolectric.buildActivity(Main_Share_Image.class, next).setup().get();
        assertNotNull(((ImageView) share.findViewById(R.id.imgShare)).getDrawable());
        share.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent, whose stream is the file Uri of the saved PNG.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Decodes whatever file the current App.imageName names in the saved folder, so it reflects
     * only the latest save.
     */
    private Bitmap readSaved() throws IOException {
        try (FileInputStream in = new FileInputStream(new File(savedDir(editor), App.imageName + ".png"))) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Native graphics make setPixel and the decoded sizes real, which the crop check depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveCropsToTheNonTransparentBox() throws IOException {
        // The red block covers x 20 to 59 and y 30 to 79, so the crop must come out 40 by 50.
        Bitmap drawn = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        for (int x = 20; x < 60; x++)
            for (int y = 30; y < 80; y++)
                drawn.setPixel(x, y, Color.RED);
        // saveImage is called directly on the test thread, so the file is complete when it
        // returns.
        new SaveImageTask(editor, editor, drawn).saveImage();
        Bitmap saved = readSaved();
        assertEquals(40, saved.getWidth());
        assertEquals(50, saved.getHeight());

        // A fully transparent bitmap has no box to crop to, and is saved at its full width of 100.
        new SaveImageTask(editor, editor, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)).saveImage();
        saved = readSaved();
        assertEquals(100, saved.getWidth());

        // a second save under the same name replaces the file
        assertTrue(editor.saveImage("", 100, Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)));
        // The width of 30 shows that the new bitmap took the place of the earlier 100-wide file.
        assertEquals(30, readSaved().getWidth());
        // a file that can't be opened is a failure
        App.imageName = "blocked";
        // A directory at the target path stops the output file from being opened.
        new File(savedDir(editor), "blocked.png").mkdirs();
        assertFalse(editor.saveImage("", 100, drawn));
    }
}
