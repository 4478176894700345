/*
 * Tests AppUpdateManager against the app_version node: a dialog appears only when latest_version
 * is above the app's own version, and its positive button queues one DownloadManager request for
 * apk_url.
 */
package com.example.chatx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.Map;

public class AppUpdateManagerTest extends AppTest {
    /**
     * Overwrites the whole app_version node, so each call replaces the notes and URL as well as
     * the version.
     */
    private static void putVersion(String version) {
        put("app_version", Map.of("latest_version", version, "apk_url", "https://example.com/ChatX.apk",
                "release_notes", "Faster sync"));
    }

    @Test
    public void newerVersionShowsDialogAndUpdateNowQueuesDownload() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new AppUpdateManager(activity).checkForUpdates();
        idle();
        // With no app_version node yet, the listener has nothing to compare and shows nothing.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The manifest's versionName is 1.5.0
        putVersion("1.5.0");
        // Equal and older versions both leave the dialog unshown.
        putVersion("1.4.9");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        putVersion("1.6.0");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Update Available", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("Faster sync"));

        // Clicking the positive button should hand the APK URL to the download service.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals("https://example.com/ChatX.apk", shadowOf(request).getUri().toString());
    }

    @Test
    public void versionComparisonRule() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new AppUpdateManager(activity).checkForUpdates();

        putVersion("1.5");
        putVersion("1.x.0");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        putVersion("1.5.0.1");
        assertEquals("Update Available", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
