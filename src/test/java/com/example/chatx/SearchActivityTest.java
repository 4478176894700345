/*
 * Drives SearchActivity on Robolectric against the in-memory database. startSearch signs in as
 * alice, maps custom UID bob123 to uid bob, stores bob's profile and builds the activity. search
 * types a custom UID, taps Search and returns the results list once it has been laid out. The
 * first test checks a found row's texts and buttons, that Start Chat opens ChatActivity for bob,
 * and that the clear button empties the list. The second covers alice herself, users blocked in
 * each direction, unknown and malformed UIDs and blank input, and checks that none of these start
 * a screen.
 */
package com.example.chatx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Map;

public class SearchActivityTest extends AppTest {
    /**
     * startSearch sets this field, so each test must call startSearch before it uses search or
     * reads any views.
     */
    private SearchActivity activity;

    @Test
    public void foundUserRowStartsChatAndClears() {
        startSearch();
        RecyclerView list = search("bob123");
        View row = list.getChildAt(0);
        assertEquals("Bob", text(row, R.id.userName));
        assertEquals("Busy", text(row, R.id.userStatus));
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnStartChat).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.blockedMessage).getVisibility());

        row.findViewById(R.id.btnStartChat).performClick();
        // getNextStartedActivity removes the intent it returns from Robolectric's record, so a
        // later call only sees activities started after this one.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("bob", chat.getStringExtra("otherUserId"));

        row.findViewById(R.id.ivClearUser).performClick();
        // The clear action gets half a second of main-looper time, and then the list is measured
        // and laid out again by hand so that the removed row also leaves getChildCount, not only
        // the adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void searchRefusesSelfBlockedUnknownAndEmpty() {
        startSearch();
        // This data is added after the activity is built. Blocked entries are keyed
        // Blocked/blocker/blocked, so here alice has blocked bob and carol has blocked alice,
        // which the two messages below reflect.
        put("customUIDs/alice1", "alice");
        put("users/alice", Map.of("name", "Alice", "status", "Here"));
        put("customUIDs/carol1", "carol");
        put("users/carol", Map.of("name", "Carol", "status", "Away"));
        put("Blocked/alice/bob", true);
        put("Blocked/carol/alice", true);

        View row = search("alice1").getChildAt(0);
        // A UID that resolves to the signed-in uid shows the name as "Me" and hides Start Chat, so
        // a user cannot start a chat with themselves.
        assertEquals("Me", text(row, R.id.userName));
        assertEquals(View.GONE, row.findViewById(R.id.btnStartChat).getVisibility());

        row = search("bob123").getChildAt(0);
        assertEquals("You have blocked this user. Unblock to start chat.", text(row, R.id.blockedMessage));
        assertEquals(View.VISIBLE, row.findViewById(R.id.blockedMessage).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btnStartChat).getVisibility());

        row = search("carol1").getChildAt(0);
        assertEquals("Carol", text(row, R.id.userName));
        assertEquals("You are blocked by this user.", text(row, R.id.blockedMessage));
        assertEquals(View.GONE, row.findViewById(R.id.btnStartChat).getVisibility());

        EditText input = activity.findViewById(R.id.etSearch);
        assertEquals(0, search("nobody").getChildCount());
        assertEquals("User not found", input.getError().toString());
        // The error is cleared before each search so that the assertion sees the error set by that
        // search and not one left over from the previous search.
        input.setError(null);
        // A UID containing '.', which is not valid in a database path, is expected to give the
        // same not-found error rather than an exception.
        assertEquals(0, search("bob.123").getChildCount());
        assertEquals("User not found", input.getError().toString());

        input.setError(null);
        // Input made only of spaces counts as empty and gives the Enter a Custom UID error.
        search("  ");
        assertEquals("Enter a Custom UID", input.getError().toString());
        // None of the searches in this test should start an activity, so nothing is left in
        // Robolectric's record of started activities.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private void startSearch() {
        signIn("alice");
        put("customUIDs/bob123", "bob");
        put("users/bob", Map.of("name", "Bob", "status", "Busy"));
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /** Types the custom UID, taps Search and lays out the results. */
    private RecyclerView search(String customUid) {
        ((EditText) activity.findViewById(R.id.etSearch)).setText(customUid);
        activity.findViewById(R.id.btnSearch).performClick();
        // The first idle lets the lookup callbacks fill the adapter before layout, and the second
        // runs any work that layout posted.
        idle();
        RecyclerView list = laidOut(activity.findViewById(R.id.searchResults));
        idle();
        return list;
    }
}
