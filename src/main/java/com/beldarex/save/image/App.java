/*
 * The Application subclass, which runs before any screen: it records the display height and
 * initialises the Universal Image Loader singleton that Main_Saved_Image's grid uses. Its static
 * fields carry values between screens; for example, Main_Saved_Image sets imageName for the share
 * screen to read. savedFolder is the single place where the creations' directory path is built,
 * and isNetworkAvailable reports whether an active network is connected.
 */
package com.beldarex.save.image;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.albeza.indian.jewellery.R;

import java.io.File;

/**
 * The application: sets up the image loader and holds the values that the screens share.
 */
public class App extends Application {
    public static int screenHeight;
    /** Name, without ".png", of the creation that the share screen shows. */
    public static String imageName;
    /** inSampleSize with which the share screen decodes it. */
    public static int sampleSize = 1;
    public static String moreAppsUrl = "market://search?q=jewellery";

    @Override
    public void onCreate() {
        super.onCreate();
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // This must run before any ImageLoader.displayImage call; the library's default
        // configuration is used as is.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network, getActiveNetworkInfo returns null, which is reported as
        // false.
        return info != null && info.isConnected();
    }

    /** DCIM/<app_name>/saved/, where Main_Editor.saveImage writes the creations. */
    public static File savedFolder(Context context) {
        // Only builds the File and never creates the directory, so listing a missing folder
        // returns null.
        return new File(Environment.getExternalStorageDirectory() + "/DCIM/" + context.getString(R.string.app_name) + "/saved/");
    }
}
