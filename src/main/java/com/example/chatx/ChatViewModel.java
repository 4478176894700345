/*
 * Reads all stored chats from the local table once, when built, and returns that same list from
 * every getAllChats call, so later table changes do not appear.
 */
package com.example.chatx;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.util.List;

public class ChatViewModel extends AndroidViewModel {
    private final ChatDao chatDao;
    private final List<ChatEntity> allChats;

    public ChatViewModel(@NonNull Application application) {
        super(application);
        chatDao = AppDatabase.getInstance(application).chatDao();
        allChats = chatDao.getAllChats();
    }

    public List<ChatEntity> getAllChats() {
        return allChats;
    }
}
