/*
 * Mirrors a user's chats/<userId> node into the local chat table. syncChats attaches a listener
 * that stays registered, and each snapshot is parsed and written on one background thread. Because
 * that executor runs tasks one at a time in order, writes from successive snapshots never overlap.
 */
package com.example.chatx;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChatSyncManager {
    private final DatabaseReference chatsRef;
    private final ChatDao chatDao;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ChatSyncManager(Context context, String userId) {
        // The same chats/<userId> path that ChatFragment listens on.
        chatsRef = FirebaseDatabase.getInstance().getReference("chats").child(userId);
        chatDao = AppDatabase.getInstance(context).chatDao();
    }

    public void syncChats() {
        chatsRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // One single-thread executor takes every change, keeping the database writes off
                // the listener's thread.
                executor.execute(() -> {
                    List<ChatEntity> chatList = new ArrayList<>();
                    // Parsing also runs on the executor, so the listener callback only queues
                    // work; children that do not map to a ChatEntity are skipped.
                    for (DataSnapshot child : snapshot.getChildren()) {
                        ChatEntity chat = child.getValue(ChatEntity.class);
                        if (chat != null) {
                            chatList.add(chat);
                        }
                    }
                    for (ChatEntity chat : chatList) {
                        // insert is used for new and already stored chats alike; how a repeated
                        // chat is handled is left to ChatDao.
                        chatDao.insert(chat);
                    }
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.e("ChatSync", "Sync failed: " + error.getMessage());
            }
        });
    }
}
