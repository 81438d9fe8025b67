/*
 * Tests the saved-images flow from the home screen through the grid, the viewer, delete, share and
 * the zoomable image view. setUp writes two PNGs with ordered modification times into the saved
 * folder, taps the saved button, and builds the list activity from the intent Robolectric
 * recorded. Each test then opens a cell through open(), which goes from a grid click to the next
 * recorded intent to a built viewer. The tests also read and set static state
 * (Main_Show_Save_Image.imagePath, App.sampleSize) and the fields of TouchImageViews1 directly.
 */
package com.beldarex.album;

import static com.albeza.indian.jewellery.TestSupport.savedDir;
import static com.albeza.indian.jewellery.TestSupport.waitUntil;
import static com.albeza.indian.jewellery.TestSupport.writePng;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;

import com.albeza.indian.jewellery.Main_Share_Image;
import com.albeza.indian.jewellery.Main_Show_Save_Image;
import com.albeza.indian.jewellery.Main_Slash;
import com.albeza.indian.jewellery.R;
import com.beldarex.save.image.App;
import com.beldarex.save.image.Main_Saved_Image;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SavedImagesTest {
    private File older;
    private File newer;
    private ActivityController<Main_Saved_Image> list;

    @Before
    public void setUp() throws Exception {
        Main_Slash home = Robolectric.buildActivity(Main_Slash.class).setup().get();
        // Grants the storage permission on the application's shadow, so every activity of this app
        // built afterwards sees it as granted.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        older = writePng(new File(savedDir(home), "older.png"), 100, 100);
        newer = writePng(new File(savedDir(home), "newer.png"), 100, 100);
        // Only the order matters here: newer (2,000,000 ms) must sort ahead of older (1,000,000
        // ms) in the list.
        older.setLastModified(1000000);
        newer.setLastModified(2000000);
        // Under Robolectric the click only records the start intent, so the list activity is built
        // by hand from that recorded intent.
        home.findViewById(R.id.btnSaved).performClick();
        list = Robolectric.buildActivity(Main_Saved_Image.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    private GridView grid() {
        return list.get().findViewById(R.id.gvSaved);
    }

    /**
     * Clicks the cell at position, using the position as its id too, then checks that the recorded
     * intent targets the viewer and builds the viewer from it.
     */
    private Main_Show_Save_Image open(int position) {
        grid().performItemClick(null, position, position);
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(Main_Show_Save_Image.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Main_Show_Save_Image.class, next).setup().get();
    }

    @Test
    public void listShowsNewestFirstAndOpensTheTappedOne() {
        // The adapter's items are File objects, compared by equals with the files written in
        // setUp, newest first.
        assertEquals(2, grid().getAdapter().getCount());
        assertEquals(newer, grid().getAdapter().getItem(0));
        assertEquals(older, grid().getAdapter().getItem(1));
        Activity show = open(1);
        // Tapping position 1 leaves the static imagePath at the older file's path.
        assertEquals(older.getPath(), Main_Show_Save_Image.imagePath);
        assertNotNull(((ImageView) show.findViewById(R.id.imgShowSave)).getDrawable());
    }

    /**
     * Clicks one button of the latest AlertDialog, then idles the main looper so that work posted
     * by the click runs before the asserts.
     */
    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteAsksAndYesRemovesTheCreation() {
        Activity show = open(0);
        show.findViewById(R.id.btnDelete).performClick();
        // Answering no keeps both the file and the viewer.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(newer.exists());
        assertFalse(show.isFinishing());

        show.findViewById(R.id.btnDelete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(newer.exists());
        assertTrue(show.isFinishing());
        // The list has to reload on resume, so after a pause and resume only the older file is
        // left.
        list.pause().resume();
        assertEquals(1, grid().getAdapter().getCount());
        assertEquals(older, grid().getAdapter().getItem(0));
    }

    @Test
    public void shareOpensTheShareScreenOnThatFile() {
        // Starts at 2 so that the assertion below shows the share button set it to 1.
        App.sampleSize = 2;
        Activity show = open(1);
        show.findViewById(R.id.btnShareSaved).performClick();
        Intent next = shadowOf(show).getNextStartedActivity();
        assertEquals(Main_Share_Image.class.getName(), next.getComponent().getClassName());
        assertEquals(1, App.sampleSize);
        Activity share = Robolectric.buildActivity(Main_Share_Image.class, next).setup().get();
        ImageView image = share.findViewById(R.id.imgShare);
        // A width of 100 matches the PNG written in setUp, so the shared image is not shrunk by
        // sampling.
        assertEquals(100, image.getDrawable().getIntrinsicWidth());
    }

    /**
     * Builds a one-pointer event with down time 0 at the given time and place, and sends it
     * through the view's normal touch dispatch.
     */
    private static void touch(TouchImageViews1 view, long time, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
    }

    /**
     * Sends two down/up pairs 100 ms apart, which the gesture detector reads as a double tap. The
     * scale does not change at once, so waitUntil advances the looper until mode is back to NONE.
     */
    private static void doubleTap(TouchImageViews1 view, float x, float y) throws Exception {
        long now = SystemClock.uptimeMillis();
        touch(view, now, MotionEvent.ACTION_DOWN, x, y);
        touch(view, now + 50, MotionEvent.ACTION_UP, x, y);
        touch(view, now + 150, MotionEvent.ACTION_DOWN, x, y);
        touch(view, now + 200, MotionEvent.ACTION_UP, x, y);
        waitUntil(() -> view.mode == TouchMode.NONE);
    }

    @Test
    public void doubleTapZoomsAndDragPansWithinTheEdges() throws Exception {
        TouchImageViews1 view = open(0).findViewById(R.id.imgShowSave);
        // A positive viewWidth shows the view has been laid out, and the tap at its centre depends
        // on that.
        assertTrue(view.viewWidth > 0);
        doubleTap(view, view.viewWidth / 2f, view.viewHeight / 2f);
        // A double tap at the starting scale goes straight to maxScale.
        assertEquals(view.maxScale, view.currentScale, 0.001f);
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        float startX = values[Matrix.MTRANS_X];

        // Event times start a second past now, so these events come after the double tap's events.
        long now = SystemClock.uptimeMillis() + 1000;
        touch(view, now, MotionEvent.ACTION_DOWN, 100, 100);
        // While zoomed in, a 30-pixel move to the right must shift the x translation by 30, within
        // half a pixel.
        touch(view, now + 500, MotionEvent.ACTION_MOVE, 130, 100);
        view.getImageMatrix().getValues(values);
        assertEquals(startX + 30, values[Matrix.MTRANS_X], 0.5f);
        // A huge drag down and to the right is clamped: the image's left and top edges stop at the
        // view's edges, leaving a translation of 0, 0.
        touch(view, now + 1000, MotionEvent.ACTION_MOVE, 5000, 5000);
        touch(view, now + 2000, MotionEvent.ACTION_UP, 5000, 5000);
        view.getImageMatrix().getValues(values);
        assertEquals(0, values[Matrix.MTRANS_X], 0.5f);
        assertEquals(0, values[Matrix.MTRANS_Y], 0.5f);

        // Advances the clock one second, so the next taps are not joined to the earlier ones.
        SystemClock.sleep(1000);
        doubleTap(view, 50, 50);
        // A double tap at maxScale goes back to minScale.
        assertEquals(view.minScale, view.currentScale, 0.001f);
    }
}
