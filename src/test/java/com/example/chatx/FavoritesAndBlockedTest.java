/*
 * Tests for the favourites and blocked-user lists reached from the chat list's settings popup.
 * Each test seeds two users, flags both under Favorites/alice or Blocked/alice, and opens the list
 * with openFromMenu, which builds MainActivity, opens the popup, taps a row and returns the
 * fragment then in the container. The tests check the rows, then remove entries one at a time with
 * each row's button, reading the database with get and re-laying out the list until the empty
 * state shows.
 */
package com.example.chatx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class FavoritesAndBlockedTest extends AppTest {
    /**
     * Assigned by openFromMenu and later used to read the activity the blocked row starts.
     */
    private MainActivity activity;

    @Test
    public void favouritesListedAndRemoved() {
        putUsersAndSignIn();
        put("Favorites/alice", Map.of("bob", true, "carol", true));

        Fragment fragment = openFromMenu(R.id.seefavorite);
        assertTrue(fragment instanceof FavoritesUserFragment);
        RecyclerView list = layOut(fragment, R.id.recycler_view_favourites);
        // Rows are expected in the order bob then carol.
        assertEquals(2, list.getChildCount());
        assertEquals("Bob", text(list.getChildAt(0), R.id.text_name));
        assertEquals("bob@example.com", text(list.getChildAt(0), R.id.text_email));
        assertEquals("Carol", text(list.getChildAt(1), R.id.text_name));
        assertEquals("carol@example.com", text(list.getChildAt(1), R.id.text_email));

        list.getChildAt(0).findViewById(R.id.remove_button).performClick();
        idle();
        // The remove button deletes only that user's favourite flag.
        assertNull(get("Favorites/alice/bob"));
        // The RecyclerView is the same instance as list, so laying it out again refreshes the
        // list's children in place.
        layOut(fragment, R.id.recycler_view_favourites);
        assertEquals(1, list.getChildCount());
        assertEquals("Carol", text(list.getChildAt(0), R.id.text_name));

        // Carol is now the only row, at position 0; removing her leaves no favourites, so the
        // empty text should show.
        list.getChildAt(0).findViewById(R.id.remove_button).performClick();
        idle();
        TextView empty = fragment.getView().findViewById(R.id.empty_text);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No favourite users found!", empty.getText().toString());
    }

    @Test
    public void blockedUsersListedOpenedAndUnblocked() {
        putUsersAndSignIn();
        put("Blocked/alice", Map.of("bob", true, "carol", true));

        Fragment fragment = openFromMenu(R.id.BlockedUsers);
        assertTrue(fragment instanceof BlockedUserFragment);
        RecyclerView list = layOut(fragment, R.id.recycler_view);
        assertEquals(2, list.getChildCount());
        assertEquals("Bob", text(list.getChildAt(0), R.id.text_name));
        assertEquals("carol@example.com", text(list.getChildAt(1), R.id.text_email));

        // Tapping a blocked row opens that user's profile using the "other_user_id" extra.
        list.getChildAt(0).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtherUserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("bob", profile.getStringExtra("other_user_id"));

        list.getChildAt(0).findViewById(R.id.unblock_button).performClick();
        idle();
        assertNull(get("Blocked/alice/bob"));
        // A later change rebuilds the list once: one row a blocked user
        put("Blocked/alice/bob", true);
        // Re-adding bob is expected to give exactly 2 rows, with no leftovers from the earlier
        // build.
        assertEquals(2, layOut(fragment, R.id.recycler_view).getChildCount());
        put("Blocked/alice/bob", null);
        layOut(fragment, R.id.recycler_view);
        assertEquals(1, list.getChildCount());
        assertEquals("Carol", text(list.getChildAt(0), R.id.text_name));

        list.getChildAt(0).findViewById(R.id.unblock_button).performClick();
        idle();
        // After the last unblock, the whole Blocked/alice node is expected to be gone, not left as
        // an empty map.
        assertNull(get("Blocked/alice"));
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.empty_text_view).getVisibility());
        // In the empty state, the list itself is hidden and the empty_text_view message takes its
        // place.
        assertEquals(View.GONE, list.getVisibility());
    }

    private void putUsersAndSignIn() {
        signIn("alice");
        put("users/bob", Map.of("name", "Bob", "email", "bob@example.com"));
        put("users/carol", Map.of("name", "Carol", "email", "carol@example.com"));
    }

    /** Opens the chat list's gear popup and taps one of its rows. */
    private Fragment openFromMenu(int rowId) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The gear button sits in the fragment's view, which is part of the activity's hierarchy,
        // so the activity can find it.
        activity.findViewById(R.id.setting).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(rowId).performClick();
        // idle lets the fragment transaction started by the row commit before the container is
        // read.
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static RecyclerView layOut(Fragment fragment, int listId) {
        return laidOut(fragment.getView().findViewById(listId));
    }
}
