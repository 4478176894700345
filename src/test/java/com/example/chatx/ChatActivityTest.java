/*
 * End-to-end Robolectric tests of ChatActivity between users alice and bob, whose chat id is
 * "alicebob": each test seeds database paths, opens the screen with the otherUserId extra, acts on
 * views and then checks the screen, the remote paths, the local Room copy and started intents or
 * toasts.
 */
package com.example.chatx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

public class ChatActivityTest extends AppTest {
    /**
     * The screen is opened for another user through the otherUserId extra; draining the looper
     * afterwards lets the first database callbacks fill the views.
     */
    private static ChatActivity open(String otherUserId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("otherUserId", otherUserId);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static RecyclerView messageList(ChatActivity activity) {
        // A layout pass is needed before getChildCount or getChildAt see any rows.
        return laidOut(activity.findViewById(R.id.messageList));
    }

    private static void putMessage(String id, String senderId, String text, long timestamp) {
        // Writes a full message node under the alicebob chat, using the same field names as
        // MessageEntity.
        put("messages/alicebob/" + id, Map.of("messageId", id, "chatId", "alicebob", "senderId", senderId,
                "text", text, "timestamp", timestamp, "type", "text"));
    }

    /**
     * Sets the text and taps send, then drains the looper so the writes and their listeners
     * finish.
     */
    private static void send(ChatActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.etMessage)).setText(text);
        activity.findViewById(R.id.btnSend).performClick();
        idle();
    }

    @Test
    public void chatScreenShowsHeaderAndMessages() {
        signIn("alice");
        put("users/bob", Map.of("name", "Bob", "status", "Hey there", "online", "true"));
        putMessage("m1", "alice", "Hi Bob", 1000L);
        putMessage("m2", "bob", "Hi Alice", 2000L);

        ChatActivity activity = open("bob");

        assertEquals("Bob", text(activity.getWindow().getDecorView(), R.id.contactName));
        assertEquals("Hey there", text(activity.getWindow().getDecorView(), R.id.contactStatus));
        assertEquals("Online", text(activity.getWindow().getDecorView(), R.id.other_user_status));
        RecyclerView list = messageList(activity);
        // Three rows: the encryption banner first, then m1 and m2 in timestamp order.
        assertEquals(3, list.getChildCount());
        assertEquals("Messages are end-to-end encrypted.", text(list.getChildAt(0), R.id.bannerText));
        // The sender layout holds imageProfileSender and the receiver layout imageProfileReceiver,
        // so these checks tell the two row kinds apart.
        assertNotNull(list.getChildAt(1).findViewById(R.id.imageProfileSender));
        assertEquals("Hi Bob", text(list.getChildAt(1), R.id.messageText));
        assertNotNull(list.getChildAt(2).findViewById(R.id.imageProfileReceiver));
        assertEquals("Hi Alice", text(list.getChildAt(2), R.id.messageText));
        MessageDao dao = AppDatabase.getInstance(activity).messageDao();
        // The local copy is written off the main thread, so the test polls until both rows arrive.
        waitFor(() -> dao.getMessagesForChat("alicebob").size() == 2);
        assertEquals("Hi Bob", dao.getMessageById("m1").text);
        assertEquals("bob", dao.getMessageById("m2").senderId);
    }

    @Test
    public void sendWritesMessageAndBothChatEntries() {
        signIn("alice");
        put("users/alice", Map.of("name", "Alice"));
        put("users/bob", Map.of("name", "Bob", "fcmToken", "token-bob"));
        // Bob's existing entry has an unread count of 2, to show that the send adds one to it.
        put("chats/bob/alicebob", Map.of("chatId", "alicebob", "otherUserId", "alice", "lastMessage", "Old",
                "timestamp", 1000L, "unreadCount", 2L));
        ChatActivity activity = open("bob");

        send(activity, "Hello");

        Map<?, ?> messages = (Map<?, ?>) get("messages/alicebob");
        assertEquals(1, messages.size());
        Map<?, ?> message = (Map<?, ?>) messages.values().iterator().next();
        assertEquals("Hello", message.get("text"));
        assertEquals("alice", message.get("senderId"));
        // Each side's entry names the other user: alice's entry points at bob and bob's at alice.
        assertEquals("bob", get("chats/alice/alicebob/otherUserId"));
        assertEquals("Hello", get("chats/alice/alicebob/lastMessage"));
        // The sender's unread count is reset to 0 while the receiver's goes from 2 to 3.
        assertEquals(0L, get("chats/alice/alicebob/unreadCount"));
        assertEquals("alice", get("chats/bob/alicebob/otherUserId"));
        assertEquals("Hello", get("chats/bob/alicebob/lastMessage"));
        assertEquals(3L, get("chats/bob/alicebob/unreadCount"));
        // A sent message clears the input field.
        assertEquals("", ((EditText) activity.findViewById(R.id.etMessage)).getText().toString());
        // The FCM push has no service-account key here: its failure is logged.
        waitFor(() -> ShadowLog.getLogsForTag("ChatActivity").stream()
                .anyMatch(log -> log.msg.startsWith("Failed to send notification")));
    }

    @Test
    public void sendIsRefusedWhenEmptyOrBlocked() {
        signIn("alice");
        ChatActivity activity = open("bob");
        EditText etMessage = activity.findViewById(R.id.etMessage);

        // Only spaces count as empty and get a field error.
        send(activity, "  ");
        assertEquals("Enter a message", etMessage.getError().toString());

        put("Blocked/alice/bob", true);
        send(activity, "Hello");
        // A block by the current user gives a different toast from a block by the other user.
        assertEquals("You Have Blocked This User. Unblock To Send Message...", ShadowToast.getTextOfLatestToast());

        put("Blocked/alice/bob", null);
        put("Blocked/bob/alice", true);
        send(activity, "Hello");
        assertEquals("You Are Blocked By This User. You Cannot Send Message...", ShadowToast.getTextOfLatestToast());
        // Neither refused send wrote a message or a chat entry.
        assertNull(get("messages"));
        assertNull(get("chats/bob"));
    }

    @Test
    public void blockEitherWayDisablesInput() {
        signIn("alice");
        ChatActivity activity = open("bob");
        EditText etMessage = activity.findViewById(R.id.etMessage);
        View btnSend = activity.findViewById(R.id.btnSend);
        assertTrue(etMessage.isEnabled());

        // The block state is watched live: each put changes the input without reopening the
        // screen.
        put("Blocked/alice/bob", true);
        assertFalse(etMessage.isEnabled());
        assertFalse(btnSend.isEnabled());
        assertEquals("Messaging disabled due to block", etMessage.getHint().toString());

        // Removing the block enables the field again.
        put("Blocked/alice/bob", null);
        assertTrue(etMessage.isEnabled());
        put("Blocked/bob/alice", true);
        assertFalse(etMessage.isEnabled());
        assertFalse(btnSend.isEnabled());
        assertEquals("Messaging disabled due to block", etMessage.getHint().toString());
    }

    @Test
    public void closedChatScreenStopsFollowingBlockState() {
        signIn("alice");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("otherUserId", "bob");
        // The activity is destroyed straight after setup, so its block listener must be gone
        // before the block below is written.
        Robolectric.buildActivity(ChatActivity.class, intent).setup().destroy();
        idle();

        put("Blocked/alice/bob", true);
        // No toast means nothing reacted to the block after destroy.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mediaMenuPicksShowTheChosenItem() {
        signIn("alice");
        ChatActivity activity = open("bob");
        ShadowActivity shadow = shadowOf(activity);
        View mediaMenu = activity.findViewById(R.id.mediaMenu);
        // The three arrays run in parallel: button, expected toast prefix and the picker's MIME
        // type.
        int[] buttons = {R.id.btnImage, R.id.btnVideo, R.id.btnDocument};
        String[] toasts = {"Image Selected: ", "Video Selected: ", "Document Selected: "};
        String[] types = {"image/*", "video/*", "*/*"};

        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(R.id.btnAdd).performClick();
            assertEquals(View.VISIBLE, mediaMenu.getVisibility());
            activity.findViewById(buttons[i]).performClick();
            // Picking a media kind hides the menu again and starts a picker for a result.
            assertEquals(View.GONE, mediaMenu.getVisibility());
            Intent pick = shadow.getNextStartedActivityForResult().intent;
            assertEquals(types[i], pick.getType());
            Uri picked = Uri.parse("content://media/external/file/" + i);
            // Feeds back a content URI as the picker's result; the toast must show the prefix
            // followed by that URI.
            shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
            idle();
            assertEquals(toasts[i] + picked, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void deleteFromMessageMenuRemovesMessage() {
        signIn("alice");
        putMessage("m1", "alice", "Hi Bob", 1000L);
        putMessage("m2", "bob", "Hi Alice", 2000L);
        ChatActivity activity = open("bob");
        MessageDao dao = AppDatabase.getInstance(activity).messageDao();
        waitFor(() -> dao.getMessagesForChat("alicebob").size() == 2);

        // Child 1 is m1, the first row after the banner.
        messageList(activity).getChildAt(1).performLongClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.optionDelete).performClick();
        idle();

        // Delete closes the popup, removes m1 remotely and leaves the list with the banner and m2.
        assertFalse(menu.isShowing());
        assertNull(get("messages/alicebob/m1"));
        assertNotNull(get("messages/alicebob/m2"));
        assertEquals(2, messageList(activity).getChildCount());
        // The local row stays but is marked deleted, asynchronously, while m2 is untouched.
        waitFor(() -> dao.getMessageById("m1").deleted);
        assertFalse(dao.getMessageById("m2").deleted);
    }

    @Test
    public void headerOpensOtherUserProfile() {
        signIn("alice");
        ChatActivity activity = open("bob");

        // mainlayout is the header; tapping it opens the other user's profile with the
        // other_user_id extra.
        activity.findViewById(R.id.mainlayout).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtherUserProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("bob", next.getStringExtra("other_user_id"));
    }

    @Test
    public void lastSeenTextFollowsLastOnline() {
        // A fixed-offset zone where it is now between 12:00 and 13:00, so "today" and "yesterday" are
        // unambiguous whatever the time of day.
        TimeZone saved = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // An offset of 12 minus the UTC hour puts local time between 12:00 and 13:00; for example
        // at 03:xx UTC the zone is GMT+09:00, and offsets range from -11 to +12.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - utcHour)));
        try {
            signIn("alice");
            long now = System.currentTimeMillis();
            put("users/bob", Map.of("name", "Bob", "online", "false", "lastOnline", now - 10_000L));
            ChatActivity activity = open("bob");
            TextView status = activity.findViewById(R.id.other_user_status);
            // 10 seconds ago counts as just now.
            assertEquals("just now", status.getText().toString());

            put("users/bob/lastOnline", now - 330_000L);
            // 330 seconds is 5.5 minutes and shows as 5 minutes, rounded down.
            assertEquals("5 minutes ago", status.getText().toString());

            put("users/bob/lastOnline", at(0, 9, 30));
            // Earlier today shows Today with HH:mm; the previous day shows Yesterday.
            assertEquals("Today 09:30", status.getText().toString());

            put("users/bob/lastOnline", at(-1, 20, 15));
            assertEquals("Yesterday 20:15", status.getText().toString());

            Calendar earlier = Calendar.getInstance();
            earlier.setTimeInMillis(at(-10, 8, 0));
            put("users/bob/lastOnline", earlier.getTimeInMillis());
            // Older times show dd/MM/yyyy; the expected text is built from the same Calendar so it
            // fits any date.
            assertEquals(String.format("%02d/%02d/%d", earlier.get(Calendar.DAY_OF_MONTH),
                    earlier.get(Calendar.MONTH) + 1, earlier.get(Calendar.YEAR)), status.getText().toString());

            put("users/bob/lastOnline", null);
            // With lastOnline removed and online false, the status reads Offline.
            assertEquals("Offline", status.getText().toString());
        } finally {
            // Restores the default zone so later tests are not affected.
            TimeZone.setDefault(saved);
        }
    }

    /** Local time hour:minute, days from today. */
    private static long at(int days, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // Days are added before the time is set, so at(-1, 20, 15) is yesterday at 20:15 local
        // time, even across month ends.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Test
    public void chatIdIsTheSameFromEitherSide() {
        signIn("alice");
        send(open("bob"), "From Alice");
        // Signing in as bob switches the current user; both sides must then write into the same
        // alicebob node.
        signIn("bob");
        ChatActivity bobSide = open("alice");
        send(bobSide, "From Bob");

        Map<?, ?> messages = (Map<?, ?>) get("messages");
        // A single chat node holds both messages, so the id does not depend on who sends first.
        assertEquals(1, messages.size());
        assertEquals(2, ((Map<?, ?>) messages.get("alicebob")).size());
        RecyclerView list = messageList(bobSide);
        // Bob's screen shows both messages after the banner, in send order.
        assertEquals("From Alice", text(list.getChildAt(1), R.id.messageText));
        assertEquals("From Bob", text(list.getChildAt(2), R.id.messageText));
    }
}
