/*
 * Handles an inline reply typed into a notification by writing it as a new message under
 * messages/chatId and then rewriting the chat summary under chats for both users. The chat and
 * sender ids come from the intent extras, and the reply text comes from the RemoteInput results.
 * The writes finish after onReceive returns, so goAsync keeps the broadcast open. The shared
 * pendingResult is finished when the message write fails, when the read of the other user's
 * summary is cancelled, or when the other user's summary write completes.
 */
package com.example.chatx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.RemoteInput;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class ReplyReceiver extends BroadcastReceiver {
    private static final String TAG = "ReplyReceiver";
    /**
     * Key under which the reply text is looked up in the RemoteInput results bundle.
     */
    private static final String KEY_TEXT_REPLY = "key_text_reply";
    // Keeps the broadcast alive until the writes are done
    private PendingResult pendingResult;

    @Override
    public void onReceive(Context context, Intent intent) {
        // chatId names the conversation; senderId is the user whose message was replied to, and it
        // becomes the other party in the summaries below.
        String chatId = intent.getStringExtra("chatId");
        String senderId = intent.getStringExtra("senderId");
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser == null) {
            Log.e(TAG, "No signed-in user to send reply for chatId: " + chatId);
            return;
        }
        // The signed-in user wrote the reply, so this uid is stored as the message's senderId
        // despite the variable name.
        String receiverId = currentUser.getUid();

        // Extract reply text from RemoteInput
        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
        // With no RemoteInput results the broadcast ends here without goAsync, so there is nothing
        // to finish.
        if (remoteInput != null) {
            String replyText = remoteInput.getCharSequence(KEY_TEXT_REPLY).toString();
            Log.d(TAG, "Received reply: " + replyText + " for chatId: " + chatId);
            // goAsync must be called before the asynchronous writes start; each path below calls
            // finish on this result once.
            pendingResult = goAsync();

            // Send the reply to Firebase
            DatabaseReference dbRef = FirebaseDatabase.getInstance().getReference();
            // push() generates a new unique key locally; the message is then written under that
            // key, so the stored messageId matches its own path.
            String messageId = dbRef.child("messages").child(chatId).push().getKey();

            MessageEntity message = new MessageEntity();
            message.messageId = messageId;
            message.chatId = chatId;
            message.senderId = receiverId; // Swap IDs since you are the sender now
            message.text = replyText;
            message.timestamp = System.currentTimeMillis();

            // Chat summaries are updated only after the message write succeeds.
            dbRef.child("messages").child(chatId).child(messageId).setValue(message)
                    .addOnSuccessListener(aVoid -> {
                        Log.d(TAG, "Reply sent to Firebase: " + replyText);
                        // Update chat metadata
                        updateChatMetadata(dbRef, chatId, receiverId, senderId, replyText);
                    })
                    .addOnFailureListener(e -> {
                        Log.e(TAG, "Failed to send reply to Firebase: " + e.getMessage());
                        pendingResult.finish();
                    });
        }
    }

    /**
     * Writes the replier's own summary without waiting for it, then reads the other user's summary
     * once to bump its unread count before rewriting it; the count comes from a read followed by a
     * separate write.
     */
    private void updateChatMetadata(DatabaseReference dbRef, String chatId, String userId, String otherUserId, String lastMessage) {
        ChatEntity chat = new ChatEntity();
        chat.chatId = chatId;
        chat.otherUserId = otherUserId;
        chat.lastMessage = lastMessage;
        chat.timestamp = System.currentTimeMillis();
        chat.unreadCount = 0; // Sender (you) doesn’t have unread messages for their own chat

        // Update /chats/userId/chatId
        dbRef.child("chats").child(userId).child(chatId).setValue(chat);

        // Update /chats/otherUserId/chatId (receiver)
        dbRef.child("chats").child(otherUserId).child(chatId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                ChatEntity otherChat = snapshot.getValue(ChatEntity.class);
                // A missing summary starts the count at 1; otherwise an existing count of 2
                // becomes 3.
                int newUnreadCount = otherChat == null ? 1 : otherChat.unreadCount + 1;

                ChatEntity updatedChat = new ChatEntity();
                updatedChat.chatId = chatId;
                updatedChat.otherUserId = userId; // From the receiver's side, the other user is the replier
                updatedChat.lastMessage = lastMessage;
                updatedChat.timestamp = System.currentTimeMillis();
                updatedChat.unreadCount = newUnreadCount;

                // Finishes the pending broadcast whether this write succeeds or fails.
                dbRef.child("chats").child(otherUserId).child(chatId).setValue(updatedChat)
                        .addOnCompleteListener(task -> pendingResult.finish());
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.e(TAG, "Failed to update chat metadata: " + error.getMessage());
                pendingResult.finish();
            }
        });
    }
}
