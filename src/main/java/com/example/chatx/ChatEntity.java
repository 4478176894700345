package com.example.chatx;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One entry of a user's chat list, stored under chats/<uid>/<chatId> and in the local "chats" table.
 */
@Entity(tableName = "chats")
public class ChatEntity {
    @PrimaryKey
    @NonNull
    public String chatId;
    public String otherUserId;
    public String lastMessage;
    public long timestamp;
    public int unreadCount;

    public ChatEntity() {
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getOtherUserId() {
        return otherUserId;
    }

    public String getLastMessage() {
        return lastMessage;
    }
}
