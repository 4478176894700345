/*
 * Sets up the launcher screen: attaches ChatFragment, starts an update check and, for a signed-in
 * user, starts syncing that user's chats.
 */
package com.example.chatx;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * The launcher. Shows ChatFragment in fragment_container; when signed out, ChatFragment itself
 * sends the user to LoginActivity.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // On recreation the fragment manager restores the existing ChatFragment itself, so adding
        // another would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new ChatFragment())
                    .commit();
        }

        new AppUpdateManager(this).checkForUpdates();

        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // Signed-out starts skip the sync, since there is no uid to sync for.
        if (currentUser != null) {
            String uid = currentUser.getUid();
            Log.d(TAG, "Starting chat sync for user: " + uid);
            new ChatSyncManager(this, uid).syncChats();
        }
    }
}
