/*
 * Checks on Robolectric that a broadcast to ReplyReceiver with an inline-reply result stores the
 * reply under messages/alicebob and updates alice's and bob's entries under chats, and that a
 * broadcast with no result stores nothing. replyIntent builds each broadcast with fixed chat and
 * sender extras, and the test signs in as alice first. It calls idle after every send so that the
 * receiver's work and the database stub's callbacks, which are posted to the main looper, finish
 * before the tree is read.
 */
package com.example.chatx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.RemoteInput;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReplyReceiverTest extends AppTest {
    private static Intent replyIntent(String text) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, ReplyReceiver.class)
                .putExtra("chatId", "alicebob")
                .putExtra("senderId", "bob");
        // A null text leaves the intent with no RemoteInput results at all, which is the first
        // case the test sends.
        if (text != null) {
            Bundle results = new Bundle();
            results.putCharSequence("key_text_reply", text);
            RemoteInput input = new RemoteInput.Builder("key_text_reply").build();
            // The results bundle is attached the way a notification reply attaches it, so
            // RemoteInput.getResultsFromIntent can read key_text_reply back out of this intent.
            RemoteInput.addResultsToIntent(new RemoteInput[]{input}, intent, results);
        }
        return intent;
    }

    @Test
    public void inlineReplyWritesMessageAndBothChatEntries() {
        signIn("alice");
        Context context = RuntimeEnvironment.getApplication();

        // Without RemoteInput results nothing is written
        context.sendBroadcast(replyIntent(null));
        idle();
        assertNull(get("messages"));
        assertNull(get("chats"));

        // bob has no entry for the chat yet: his unread count starts at 1, then goes up by one
        context.sendBroadcast(replyIntent("On my way"));
        idle();
        assertEquals(1L, ((Map<?, ?>) get("chats/bob/alicebob")).get("unreadCount"));
        context.sendBroadcast(replyIntent("See you"));
        idle();

        // The list comparison depends on the message entries being read back in push-key order,
        // which follows the order the replies were sent in.
        List<Object> texts = new ArrayList<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) get("messages/alicebob")).entrySet()) {
            Map<?, ?> message = (Map<?, ?>) entry.getValue();
            assertEquals(entry.getKey(), message.get("messageId"));
            assertEquals("alice", message.get("senderId"));
            texts.add(message.get("text"));
        }
        assertEquals(List.of("On my way", "See you"), texts);
        Map<?, ?> mine = (Map<?, ?>) get("chats/alice/alicebob");
        assertEquals("bob", mine.get("otherUserId"));
        assertEquals("See you", mine.get("lastMessage"));
        // Only the recipient's count grows: alice's own entry stays at 0, while bob's goes from 1
        // after the first reply to 2 after the second.
        assertEquals(0L, mine.get("unreadCount"));
        Map<?, ?> theirs = (Map<?, ?>) get("chats/bob/alicebob");
        assertEquals("alice", theirs.get("otherUserId"));
        assertEquals("See you", theirs.get("lastMessage"));
        assertEquals(2L, theirs.get("unreadCount"));
    }
}
