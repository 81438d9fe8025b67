/*
 * Checks the launch wiring: the running application is App, the package's launch intent names
 * Main_Slash, and the home screen built from that intent shows its three buttons with their
 * English labels.
 */
package com.albeza.indian.jewellery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;


import com.beldarex.save.image.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does: the manifest's launcher activity in the App application. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsTheHomeScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric creates the application class named in the manifest, so this confirms that
        // App is declared there.
        assertTrue(context instanceof App);
        // The launch intent resolves to the activity that the manifest marks as launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Main_Slash.class.getName(), launch.getComponent().getClassName());

        Activity home = Robolectric.buildActivity(Main_Slash.class, launch).setup().get();
        // Labels are compared as plain text, so they depend on the default-locale string
        // resources.
        assertEquals("Photo", ((Button) home.findViewById(R.id.btnPhoto)).getText().toString());
        assertEquals("My Creations", ((Button) home.findViewById(R.id.btnSaved)).getText().toString());
        assertEquals("More Apps", ((Button) home.findViewById(R.id.btnMoreApps)).getText().toString());
    }
}
