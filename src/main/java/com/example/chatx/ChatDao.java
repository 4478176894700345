/*
 * Room queries and writes for the local "chats" table, keyed by chatId; insert overwrites an
 * existing row, while update and delete match rows by that key.
 */
package com.example.chatx;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ChatDao {
    // An existing row with the same chatId is replaced.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ChatEntity chat);

    @Update
    void update(ChatEntity chat);

    @Delete
    void delete(ChatEntity chat);

    @Query("SELECT * FROM chats WHERE chatId = :chatId")
    ChatEntity getChatById(String chatId);

    /**
     * Returns every row, in no stated order.
     */
    @Query("SELECT * FROM chats")
    List<ChatEntity> getAllChats();
}
