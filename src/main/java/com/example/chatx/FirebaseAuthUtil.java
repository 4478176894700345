/*
 * Turns the service-account credentials in the app's assets into an OAuth access token scoped to
 * Firebase Cloud Messaging; each call opens the asset again and may do network I/O, so it must run
 * off the main thread, and it throws IOException when the asset or the refresh fails.
 */
package com.example.chatx;

import android.content.Context;

import com.google.auth.oauth2.GoogleCredentials;

import java.io.IOException;
import java.util.Collections;

/**
 * The asset "service-account.json" is the owner's service-account key (a secret, not shipped).
 */
public class FirebaseAuthUtil {
    private static final String SCOPE = "https://www.googleapis.com/auth/firebase.messaging";

    public static String getAccessToken(Context context) throws IOException {
        GoogleCredentials credentials = GoogleCredentials
                .fromStream(context.getAssets().open("service-account.json"))
                .createScoped(Collections.singletonList(SCOPE));
        credentials.refreshIfExpired();
        return credentials.getAccessToken().getTokenValue();
    }
}
