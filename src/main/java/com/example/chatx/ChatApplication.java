/*
 * Sets up process-wide state when the app starts. It rescales the display density, configures
 * Cloudinary's MediaManager, creates the Room database exposed through a static getter, and turns
 * on offline persistence for the realtime database. Persistence can only be enabled before that
 * database instance is used for anything else.
 */
package com.example.chatx;

import android.app.Application;
import android.util.DisplayMetrics;
import android.util.Log;

import com.cloudinary.android.MediaManager;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

public class ChatApplication extends Application {
    /**
     * Set once in onCreate; getAppDatabase returns null if it is called before then.
     */
    private static AppDatabase appDatabase;

    @Override
    public void onCreate() {
        super.onCreate();
        // Adjust screen density
        adjustDensity();

        // Initialize Cloudinary
        Map config = new HashMap();
        config.put("cloud_name", "YOUR_CLOUD_NAME");
        config.put("secure", true);
        MediaManager.init(this, config);

        // Initialize Room database
        appDatabase = AppDatabase.getInstance(this);
        if (appDatabase != null) {
            Log.d("ChatApplication", "AppDatabase initialized successfully");
        } else {
            Log.e("ChatApplication", "AppDatabase initialization failed");
        }
        // Enable Firebase offline persistence
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
    }

    public static AppDatabase getAppDatabase() {
        return appDatabase;
    }

    /**
     * Scales density so that the screen width always equals 600 dp. For example, a 1080-pixel-wide
     * screen gets density 1080 / 600 = 1.8 and densityDpi 160 * 1.8 = 288, so layouts see the same
     * dp width on every device.
     */
    private void adjustDensity() {
        float TARGET_DP = 600;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float targetDensity = displayMetrics.widthPixels / TARGET_DP;

        int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);

        displayMetrics.density = targetDensity;
        displayMetrics.scaledDensity = targetDensity;
        displayMetrics.densityDpi = targetDensityDpi;

        getResources().getDisplayMetrics().setTo(displayMetrics);
    }
}
