/*
 * Robolectric tests of the home screen, each starting from a freshly set-up Main_Slash. The album
 * test seeds FakeMediaStore with six rows across four albums and walks the album dialog's list and
 * grid. It then picks an image and follows the captured intent into Main_Editor. The other tests
 * cover a refused permission, the exit dialog, the more-apps link and BitmapUtils' sample-size
 * rules.
 */
package com.albeza.indian.jewellery;

import static com.albeza.indian.jewellery.TestSupport.waitUntil;
import static com.albeza.indian.jewellery.TestSupport.writePng;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.beldarex.album.AlbumFolder;
import com.beldarex.album.BitmapUtils;
import com.beldarex.main.Main_Editor;
import com.beldarex.save.image.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainSlashTest {
    private Main_Slash home;

    @Before
    public void setUp() {
        // setup runs create, start and resume, so the button listeners are already attached.
        home = Robolectric.buildActivity(Main_Slash.class).setup().get();
    }

    @Test
    public void photoButtonPicksAnAlbumImageIntoTheEditor() throws Exception {
        // With write access granted, the photo button goes straight to the album dialog.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        // rows is static, so rows left by another test would otherwise show up.
        FakeMediaStore.rows.clear();
        // Zoo's image is the only 30x20 one, so the final width check identifies it; the
        // DATE_TAKEN values from 5 down to 0 fix the query order.
        FakeMediaStore.addImage(writePng(new File(pictures, "z.png"), 30, 20).getPath(), "Zoo", 5);
        FakeMediaStore.addImage(writePng(new File(pictures, "c.png"), 10, 10).getPath(), "Camera", 4);
        FakeMediaStore.addImage(writePng(new File(pictures, "a1.png"), 10, 10).getPath(), "Aaa", 3);
        FakeMediaStore.addImage(writePng(new File(pictures, "a2.png"), 10, 10).getPath(), "Aaa", 2);
        // This row's file is never written, so it does not exist on disk.
        FakeMediaStore.addImage(new File(pictures, "empty.png").getPath(), "Aaa", 1);
        // an image at the storage root has no album name
        FakeMediaStore.addImage(writePng(new File(Environment.getExternalStorageDirectory(), "r.png"), 10, 10).getPath(), null, 0);
        // Registers the fake under MediaStore's authority so that AlbumPicker's queries reach it.
        Robolectric.buildContentProvider(FakeMediaStore.class).create(MediaStore.AUTHORITY);

        home.findViewById(R.id.btnPhoto).performClick();
        Dialog albums = ShadowDialog.getLatestDialog();
        assertTrue(albums.isShowing());
        ListView albumList = albums.findViewById(R.id.lvGallery);
        GridView images = albums.findViewById(R.id.gvGallery);
        // The albums are expected in name order, with the root image's album first as an empty
        // name.
        String[] names = { "", "Aaa", "Camera", "Zoo" };
        for (int i = 0; i < names.length; i++) {
            AlbumFolder album = (AlbumFolder) albumList.getAdapter().getItem(i);
            assertEquals(names[i], album.getName());
            // "camera" is preselected although "Aaa" holds more images
            assertEquals(i == 2, album.isSelected());
        }
        // The preselected Camera album holds one image.
        assertEquals(1, images.getAdapter().getCount());

        // Position 1 is Aaa, which has three rows but lists only two images.
        albumList.performItemClick(null, 1, 1);
        // the empty file is left out
        assertEquals(2, images.getAdapter().getCount());
        // Position 3 is Zoo, whose single image is the 30x20 one.
        albumList.performItemClick(null, 3, 3);
        assertEquals(1, images.getAdapter().getCount());
        images.performItemClick(null, 0, 0);

        assertFalse(albums.isShowing());
        // A width of 30 shows that the Zoo image was decoded at full size.
        assertEquals(30, Main_Slash.selectedBitmap.getWidth());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Main_Editor.class.getName(), next.getComponent().getClassName());
        // The editor is started with the captured intent, as the system would start it.
        Main_Editor editor = Robolectric.buildActivity(Main_Editor.class, next).setup().get();
        ImageView photo = editor.findViewById(R.id.scalebleImageView1);
        // The editor's photo is not set during setup, so the test polls until a drawable appears.
        waitUntil(() -> photo.getDrawable() != null);
        // assertSame requires the very bitmap object held in selectedBitmap, not an equal copy.
        assertSame(Main_Slash.selectedBitmap, ((BitmapDrawable) photo.getDrawable()).getBitmap());
    }

    @Test
    public void photoButtonWithoutPermissionOnlyAsksForIt() {
        shadowOf(home.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.btnPhoto).performClick();
        // The absence of any dialog shows that the album was never opened.
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void backAsksBeforeExiting() {
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work posted by the click before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // The dialog is fetched again because each back press builds a new one.
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void moreAppsOpensTheMarketLink() {
        home.findViewById(R.id.btnMoreApps).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The link is compared against App.moreAppsUrl, so the test follows that field rather than
        // a fixed string.
        assertEquals(App.moreAppsUrl, next.getData().toString());
    }

    @Test
    public void sampleSizeRules() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Every case below uses this 4000x3000 source.
        options.outWidth = 4000;
        options.outHeight = 3000;
        // ratios 3 and 5: the smaller wins, rounded down to a power of two
        assertEquals(2, BitmapUtils.calculateInSampleSize(options, 1000, 750, 6));
        // 4000/750 ≈ 5.3 and 3000/500 = 6; the smaller, 5.3, rounds down to 4.
        assertEquals(4, BitmapUtils.calculateInSampleSize(options, 750, 500, 1));
        // EXIF 6 and 8 swap the requested sides: 3000/750 and 4000/500
        assertEquals(2, BitmapUtils.calculateInSampleSize(options, 750, 500, 8));
        // 4000/300 ≈ 13.3 and 3000/300 = 10; 10 rounds down to 8.
        assertEquals(8, BitmapUtils.calculateInSampleSize(options, 300, 300, 1));
        // 4000/100 = 40 and 3000/100 = 30; 30 rounds down to 16.
        assertEquals(16, BitmapUtils.calculateInSampleSize(options, 100, 100, 1));
        // no reduction for a picture smaller than the request
        assertEquals(1, BitmapUtils.calculateInSampleSize(options, 5000, 5000, 1));
    }
}
