/*
 * Robolectric tests for the chat list fragment shown inside MainActivity. Each test signs in as
 * alice, seeds data with put, builds the activity through start, and then drives the fragment's
 * views: rows, the long-press popup, the swipe-to-delete dialog, the settings popup and the
 * rotating cards. It checks what is shown, what get reads back and what Room holds. The activity
 * field is set by start and read by every later helper, so start must run first. Work the app
 * hands to background threads is awaited with appThreadsBusy before Room is inspected.
 */
package com.example.chatx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Map;

public class ChatFragmentTest extends AppTest {
    /**
     * Set by start and read by fragmentView, shownFragment, the settings steps and the intent
     * checks; it is null until start runs.
     */
    private MainActivity activity;

    /**
     * The month argument is zero-based, and the time is built in the JVM default zone, so the row
     * formats it back as 09:05 whatever zone the test runs in.
     */
    private static final long NINE_OH_FIVE = new GregorianCalendar(2024, 0, 15, 9, 5).getTimeInMillis();

    /** Signs in as alice with one chat with bob and starts MainActivity. */
    private RecyclerView startWithChat() {
        signIn("alice");
        put("users/bob", Map.of("name", "Bob"));
        // The fixed 09:05 timestamp and unreadCount 2 give the row assertions exact texts to
        // expect: "09:05" and "2".
        put("chats/alice/alicebob", Map.of("chatId", "alicebob", "otherUserId", "bob",
                "lastMessage", "Hi", "timestamp", NINE_OH_FIVE, "unreadCount", 2L));
        return start();
    }

    private RecyclerView start() {
        // setup() takes the activity through create, start and resume; idle then runs the
        // main-looper work this posts before the list is laid out.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return laidOut(fragmentView().findViewById(R.id.chatList));
    }

    private View fragmentView() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * The tests rely on this being the same Room database the app reads, since rows inserted here
     * are expected on screen.
     */
    private static AppDatabase room() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /** True while a thread the app started (new Thread, a new executor's worker) still has work. */
    private static boolean appThreadsBusy() {
        // Every live thread is checked with its current stack, so the answer reflects a single
        // snapshot taken at the moment of the call.
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            String name = entry.getKey().getName();
            // A ThreadPoolExecutor worker waiting for its next task has getTask on its stack,
            // which marks it as idle.
            boolean idleWorker = Arrays.stream(entry.getValue()).anyMatch(f -> f.getMethodName().equals("getTask"));
            // && binds tighter than ||, so the idle check applies only to pool threads. For
            // example, "pool-1-thread-1" parked in getTask is not busy, but any live "Thread-3"
            // counts as busy.
            if (name.matches("Thread-\\d+") || name.matches("pool-\\d+-thread-\\d+") && !idleWorker) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void chatListShowsRowsAndFallsBackToRoom() {
        // This chat has no otherUserId, and the count of 1 below expects such a row to be left
        // out.
        put("chats/alice/broken", Map.of("chatId", "broken", "lastMessage", "Lost", "timestamp", 1L));
        // This favourite flag is what the chatLottie visibility check below expects to see.
        put("Favorites/alice/bob", true);
        RecyclerView list = startWithChat();

        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Bob", text(row, R.id.chatName));
        assertEquals("Hi", text(row, R.id.chatLastMessage));
        assertEquals("09:05", text(row, R.id.chatTimestamp));
        assertEquals("2", text(row, R.id.unreadCount));
        assertEquals(View.VISIBLE, row.findViewById(R.id.unreadCount).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.chatLottie).getVisibility());
        // The copy into Room runs off the main thread, so Room is read only once no app thread
        // still has work.
        waitFor(() -> !appThreadsBusy());
        assertEquals("Hi", room().chatDao().getChatById("alicebob").lastMessage);

        // A chat known only to Room shows once the Firebase read is cancelled
        ChatEntity stored = new ChatEntity();
        stored.chatId = "alicecarol";
        stored.otherUserId = "carol";
        stored.lastMessage = "Stored";
        // This row is written only to Room, with no matching entry under chats/alice.
        room().chatDao().insert(stored);
        FirebaseDatabase.failReadsForTests("chats/alice");
        // The fallback arrives asynchronously, so the test polls the adapter count instead of
        // calling idle.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        laidOut(list);
        assertEquals("Stored", text(list.getChildAt(1), R.id.chatLastMessage));
    }

    @Test
    public void statusLineShowsOwnStatusOrItsAbsence() {
        signIn("alice");
        put("users/alice", Map.of("name", "Alice", "status", "Busy"));
        start();
        TextView status = fragmentView().findViewById(R.id.tvStatus);
        assertEquals("Busy", status.getText().toString());

        // No idle follows, so the status text is expected to change as part of the write itself.
        put("users/alice", null);
        assertEquals("Status not available", status.getText().toString());
    }

    @Test
    public void tappingRowOpensChatWithOtherUser() {
        RecyclerView list = startWithChat();

        list.getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        // The extra key here is "otherUserId". The blocked-user profile in FavoritesAndBlockedTest
        // uses "other_user_id".
        assertEquals("bob", next.getStringExtra("otherUserId"));

        // The row now shows carol's chat, and a change to bob no longer reaches it
        put("users/carol", Map.of("name", "Carol"));
        put("chats/alice/alicebob", null);
        put("chats/alice/alicecarol", Map.of("chatId", "alicecarol", "otherUserId", "carol", "timestamp", 1L));
        // The same row view is rebound from bob's chat to carol's, which is what the next two
        // steps probe.
        laidOut(list);
        // If bob's user listener still fed the rebound row, this write would change its name away
        // from Carol.
        put("users/bob/name", "Bobby");
        assertEquals("Carol", text(list.getChildAt(0), R.id.chatName));
        list.getChildAt(0).performClick();
        assertEquals("carol", shadowOf(activity).getNextStartedActivity().getStringExtra("otherUserId"));
    }

    @Test
    public void longPressOptionsFavouriteBlockAndReply() {
        RecyclerView list = startWithChat();
        View row = list.getChildAt(0);

        row.performLongClick();
        // The optionThreadReply item is the one expected to write the favourite flag and keep the
        // lottie visible.
        latestPopup().getContentView().findViewById(R.id.optionThreadReply).performClick();
        idle();
        assertEquals(true, get("Favorites/alice/bob"));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.chatLottie).getVisibility());

        row.performLongClick();
        latestPopup().getContentView().findViewById(R.id.optionBlock).performClick();
        idle();
        assertEquals(true, get("Blocked/alice/bob"));

        // The row captured before the earlier rebinds is long-pressed again; each press is
        // expected to open a new popup, which latestPopup returns.
        row.performLongClick();
        PopupWindow popup = latestPopup();
        popup.getContentView().findViewById(R.id.optionReply).performClick();
        // The toast carries the chat id, "alicebob", not the other user's id.
        assertEquals("Reply to alicebob", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
    }

    /** Runs the app's own onSwiped through the ItemTouchHelper attached to the list. */
    private AlertDialog swipe(RecyclerView list) throws Exception {
        ItemTouchHelper helper = null;
        // ItemTouchHelper is itself an ItemDecoration, so it is found among the list's
        // decorations. If there are several, the last wins. If there are none, helper stays null
        // and the reflective read below throws.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                helper = (ItemTouchHelper) list.getItemDecorationAt(i);
            }
        }
        // The callback field is private, so reflection is the way to reach the app's own onSwiped
        // without simulating a drag gesture.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper))
                .onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.RIGHT);
        // The swipe is expected to open a dialog rather than delete directly. The cast fails if
        // the latest dialog is not an AppCompat AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ArrayList<View> title = new ArrayList<>();
        // findViewsWithText matches text that contains the string, ignoring case, so this asserts
        // exactly one such view in the dialog.
        dialog.getWindow().getDecorView().findViewsWithText(title, "Delete Chat", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
        return dialog;
    }

    @Test
    public void swipeAsksThenDeletesOrKeepsChat() throws Exception {
        put("chats/alice/alicecarol", Map.of("chatId", "alicecarol", "otherUserId", "carol", "lastMessage", "Yo"));
        RecyclerView list = startWithChat();
        // Waiting here lets both chats reach Room first, which the later Room assertions depend
        // on.
        waitFor(() -> !appThreadsBusy());

        swipe(list).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
        // Cancelling is expected to leave both the list and the database untouched.
        assertNotNull(get("chats/alice/alicebob"));

        swipe(list).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The Room delete runs on an app thread, so the Room check waits for it to finish.
        waitFor(() -> !appThreadsBusy());
        assertNull(get("chats/alice/alicebob"));
        assertNull(room().chatDao().getChatById("alicebob"));
        laidOut(list);
        assertEquals(1, list.getAdapter().getItemCount());
        // After the delete, the only remaining row is carol's chat, so its "Yo" message is now in
        // position 0.
        assertEquals("Yo", text(list.getChildAt(0), R.id.chatLastMessage));

        // A refused Firebase delete keeps the chat everywhere
        FirebaseDatabase.failWritesForTests("chats/alice");
        // Because writes to chats/alice are refused, this confirmed delete is expected to change
        // nothing in the list, Firebase or Room.
        swipe(list).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(get("chats/alice/alicecarol"));
        assertNotNull(room().chatDao().getChatById("alicecarol"));
    }

    private View openSettings() {
        fragmentView().findViewById(R.id.setting).performClick();
        return latestPopup().getContentView();
    }

    private Fragment shownFragment() {
        // Fragment transactions commit on the main looper, so idle runs first to make the
        // replacement visible.
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void settingsPopupTogglesSectionsAndOpensLists() {
        startWithChat();
        View menu = openSettings();
        assertTrue(latestPopup().isShowing());

        // Each section header toggles its layout between VISIBLE and GONE, so two clicks return it
        // to GONE.
        menu.findViewById(R.id.Rearrange).performClick();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.sortlayout).getVisibility());
        menu.findViewById(R.id.Rearrange).performClick();
        assertEquals(View.GONE, menu.findViewById(R.id.sortlayout).getVisibility());
        menu.findViewById(R.id.LastSeenSetting).performClick();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.lastseenradiolayout).getVisibility());
        menu.findViewById(R.id.LastSeenSetting).performClick();
        assertEquals(View.GONE, menu.findViewById(R.id.lastseenradiolayout).getVisibility());

        // Opening a list is expected both to replace the fragment and to dismiss the popup.
        menu.findViewById(R.id.seefavorite).performClick();
        assertTrue(shownFragment() instanceof FavoritesUserFragment);
        assertFalse(latestPopup().isShowing());

        // Popping the back stack returns to ChatFragment, which shows that the favourites
        // transaction was added to the back stack.
        activity.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(shownFragment() instanceof ChatFragment);
        openSettings().findViewById(R.id.BlockedUsers).performClick();
        assertTrue(shownFragment() instanceof BlockedUserFragment);
    }

    @Test
    public void cardsTakeTurnsAndFirstOpensItsLink() {
        startWithChat();
        View first = fragmentView().findViewById(R.id.instaLayout);
        View second = fragmentView().findViewById(R.id.search_card);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.GONE, second.getVisibility());

        // The main looper is paused, so only this time advance runs the card timer. Each 5-second
        // step flips the two cards once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.GONE, second.getVisibility());

        // Only the first card is clicked; it is expected to start an ACTION_VIEW intent for its
        // profile link.
        first.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://instagram.com/sample_profile", next.getDataString());
    }
}
