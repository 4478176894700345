/*
 * Checks MainActivity's start-up in both cases. Signed in, it shows ChatFragment with the user's
 * chats, has database persistence enabled and has consistent display density values. Signed out,
 * it sends the user to LoginActivity and finishes.
 */
package com.example.chatx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class MainActivityTest extends AppTest {
    @Test
    public void startShowsChatListOfSignedInUser() {
        signIn("alice");
        put("users/bob", Map.of("name", "Bob", "status", "Busy"));
        put("chats/alice/alicebob", Map.of("chatId", "alicebob", "otherUserId", "bob", "lastMessage", "Hi", "timestamp", 1000L));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(fragment instanceof ChatFragment);
        assertTrue(FirebaseDatabase.isPersistenceEnabledForTests());
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        // densityDpi must equal density times 160 (DENSITY_DEFAULT); for example, density 1.0
        // gives 160.
        assertEquals((int) (metrics.density * DisplayMetrics.DENSITY_DEFAULT), metrics.densityDpi);
        RecyclerView list = laidOut(fragment.getView().findViewById(R.id.chatList));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Bob", text(list.getChildAt(0), R.id.chatName));
    }

    @Test
    public void signedOutStartGoesToLogin() {
        // With no signIn call, the redirect happens during setup, so no idle is needed before
        // checking.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
