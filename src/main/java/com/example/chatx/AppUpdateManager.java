/*
 * Checks a realtime database node for a newer app release and offers to download it. The
 * constructor reads the installed version name once. checkForUpdates then listens on the
 * "app_version" node and passes each snapshot that has both a version and an APK link to
 * isUpdateAvailable, which compares dotted numeric parts. When the remote version is higher,
 * showUpdateDialog asks the user, and accepting hands the link to downloadApk, which queues the
 * file with the system DownloadManager. The held Activity is used for the package lookup, the
 * dialog and the download service.
 */
package com.example.chatx;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class AppUpdateManager {

    private static final String TAG = "AppUpdateManager";
    /**
     * The host activity, whose liveness is checked before a dialog is built on it.
     */
    private Activity activity;
    /**
     * Installed version name, read once in the constructor and compared against every remote
     * value; if it is null, every comparison reports no update.
     */
    private String currentVersion;

    public AppUpdateManager(Activity activity) {
        this.activity = activity;
        try {
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            currentVersion = pInfo.versionName;
            Log.d(TAG, "Current app version: " + currentVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, a fixed version string is used so that the comparison
            // still has something to parse.
            currentVersion = "1.5.0";
            Log.d(TAG, "Failed to get current version, defaulting to: " + currentVersion);
        }

    }

    public void checkForUpdates() {
        Log.d(TAG, "Checking for updates...");
        DatabaseReference versionRef = FirebaseDatabase.getInstance().getReference("app_version");
        // This is a live listener rather than a single read, so the callback runs again whenever
        // the node changes while it is registered, and each change can show another dialog.
        versionRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    versionRef.removeEventListener(this); // the activity is gone; no dialog for it
                    return;
                }
                if (!snapshot.exists()) {
                    Log.e(TAG, "No data found in Firebase at 'app_version'");
                    return;
                }

                // Each child is read as a String; a missing child gives null, and only the release
                // notes are allowed to stay null.
                String latestVersion = snapshot.child("latest_version").getValue(String.class);
                String apkUrl = snapshot.child("apk_url").getValue(String.class);
                String releaseNotes = snapshot.child("release_notes").getValue(String.class);

                Log.d(TAG, "Firebase data - Latest version: " + latestVersion);
                Log.d(TAG, "Firebase data - APK URL: " + apkUrl);
                Log.d(TAG, "Firebase data - Release Notes: " + releaseNotes);

                // Without both a version and a link there is nothing to compare or download, so
                // the snapshot is ignored.
                if (latestVersion == null || apkUrl == null) {
                    Log.e(TAG, "Invalid data from Firebase: latestVersion or apkUrl is null");
                    return;
                }

                if (isUpdateAvailable(currentVersion, latestVersion)) {
                    Log.d(TAG, "Update available! Showing dialog...");
                    showUpdateDialog(apkUrl, releaseNotes);
                } else {
                    Log.d(TAG, "No update available. Current version: " + currentVersion + ", Latest version: " + latestVersion);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.e(TAG, "Failed to check for updates: " + error.getMessage());
            }
        });
    }

    /**
     * Returns true only when latestVersion is greater in the first part that differs; nulls, equal
     * versions and any non-numeric part all give false.
     */
    private boolean isUpdateAvailable(String currentVersion, String latestVersion) {
        Log.d(TAG, "Comparing versions - Current: " + currentVersion + ", Latest: " + latestVersion);

        if (currentVersion == null || latestVersion == null) {
            Log.e(TAG, "Version comparison failed: One of the versions is null");
            return false;
        }

        try {
            // Split versions into parts (e.g., "1.2.3" -> ["1", "2", "3"])
            String[] currentParts = currentVersion.split("\\.");
            String[] latestParts = latestVersion.split("\\.");

            // Compare each part of the version
            // A missing part counts as 0, so "1.5" and "1.5.0" are the same version
            for (int i = 0; i < Math.max(currentParts.length, latestParts.length); i++) {
                // Parts are compared as numbers, not strings: current "1.5" against latest "1.10"
                // gives 1 vs 1 for part 0, then 5 vs 10 for part 1, so an update is reported,
                // whereas a text comparison would rank "1.10" lower.
                int current = i < currentParts.length ? Integer.parseInt(currentParts[i]) : 0;
                int latest = i < latestParts.length ? Integer.parseInt(latestParts[i]) : 0;

                Log.d(TAG, "Comparing part " + i + ": Current=" + current + ", Latest=" + latest);

                if (latest > current) {
                    return true; // Latest version is newer
                } else if (latest < current) {
                    return false; // Current version is newer
                }
                // If equal, continue to the next part
            }

            // All parts are equal
            return false;
        } catch (NumberFormatException e) {
            // A part such as "2-beta" makes parseInt throw, and the whole comparison then reports
            // no update instead of crashing the database callback.
            Log.e(TAG, "Version comparison failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * Because of setCancelable(false), back presses and outside touches do not close the dialog,
     * so only its two buttons do; null release notes appear as the text "null", since the message
     * is built by string concatenation.
     */
    private void showUpdateDialog(String apkUrl, String releaseNotes) {
        new AlertDialog.Builder(activity)
                .setTitle("Update Available")
                .setMessage("A new version of the app is available!\n\nWhat's New:\n" + releaseNotes)
                .setPositiveButton("Update Now", (dialog, which) -> {
                    downloadApk(apkUrl);
                })
                .setNegativeButton("Later", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setCancelable(false)
                .show();
    }
    /**
     * The file is saved under a fixed name in the public Downloads folder, and the notification
     * stays after completion; the MIME type marks the file as an Android package.
     */
    private void downloadApk(String apkUrl) {
        Log.d(TAG, "Starting APK download from: " + apkUrl);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setTitle("ChatX Update");
        request.setDescription("Downloading the latest version of ChatX...");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "ChatX.apk");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");

        // getSystemService can return null; in that case nothing is queued and only an error is
        // logged.
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            downloadManager.enqueue(request);
            Log.d(TAG, "Download started successfully");
        } else {
            Log.e(TAG, "DownloadManager is null, failed to start download");
        }
    }
}
