/*
 * Gives the tests three helpers: a bounded wait that drives Robolectric's paused main looper while
 * real background threads keep running, the path of the folder that saved images go to, and a
 * writer of blank PNG files of a given size.
 */
package com.albeza.indian.jewellery;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Helpers shared by the tests. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper, and lets background work go on, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 500 rounds of 16 ms of looper time plus 10 ms of real sleep, so about 5 s
        // of wall time. The condition is checked before each round, so a condition that already
        // holds costs nothing.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(10);
        }
        // Checks again after the loop, so a timeout fails the test instead of returning quietly.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** The folder that Main_Editor.saveImage writes to. */
    public static File savedDir(Context context) {
        return new File(Environment.getExternalStorageDirectory() + "/DCIM/" + context.getString(R.string.app_name) + "/saved/");
    }

    public static File writePng(File file, int width, int height) throws IOException {
        // Creates the saved folder when the first file is written into it; the result of mkdirs is
        // not checked.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A new ARGB_8888 bitmap is fully transparent. PNG is lossless, so the quality value
            // 100 has no effect.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
