package com.example.chatx;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One message, stored under messages/<chatId>/<messageId> and in the local "messages" table.
 * type is "encryption" for the banner row that ChatActivity puts first.
 */
@Entity(tableName = "messages")
public class MessageEntity {
    @PrimaryKey
    @NonNull
    public String messageId;
    public String chatId;
    public String senderId;
    public String text;
    public long timestamp;
    public String type;
    // Set by MessageDao.markMessageAsDeleted
    public boolean deleted;

    public MessageEntity() {
    }
}
