/*
 * Room access to the local "messages" table: upserts by messageId, single-row lookup, a chat's
 * messages oldest first, and a soft delete.
 */
package com.example.chatx;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface MessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MessageEntity message);

    @Update
    void update(MessageEntity message);

    @Query("SELECT * FROM messages WHERE messageId = :messageId")
    MessageEntity getMessageById(String messageId);

    @Query("SELECT * FROM messages WHERE chatId = :chatId ORDER BY timestamp ASC")
    List<MessageEntity> getMessagesForChat(String chatId);

    /**
     * Keeps the row and only sets its deleted flag, so getMessagesForChat still returns it.
     */
    @Query("UPDATE messages SET deleted = 1 WHERE messageId = :messageId")
    void markMessageAsDeleted(String messageId);
}
