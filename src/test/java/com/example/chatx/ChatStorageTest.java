/*
 * Tests that chats reach Room and are read back from it. One test runs ChatSyncManager.syncChats
 * for alice against seeded chats and polls the DAO until the copies appear, then changes one field
 * and expects an update in place. The other inserts rows straight into Room and reads them back
 * through ChatViewModel.getAllChats.
 */
package com.example.chatx;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatStorageTest extends AppTest {
    /**
     * Builds a minimal Room row with a fixed timestamp of 1000, since only the id and message are
     * compared.
     */
    private static ChatEntity chat(String chatId, String otherUserId, String lastMessage) {
        ChatEntity chat = new ChatEntity();
        chat.chatId = chatId;
        chat.otherUserId = otherUserId;
        chat.lastMessage = lastMessage;
        chat.timestamp = 1000L;
        return chat;
    }

    @Test
    public void syncCopiesChatsIntoRoomOnEachChange() {
        Application app = RuntimeEnvironment.getApplication();
        put("chats/alice/alicebob", Map.of("chatId", "alicebob", "otherUserId", "bob", "lastMessage", "Hi", "timestamp", 1000L, "unreadCount", 2L));
        put("chats/alice/alicecarol", Map.of("chatId", "alicecarol", "otherUserId", "carol", "lastMessage", "Hello", "timestamp", 2000L));
        ChatDao dao = AppDatabase.getInstance(app).chatDao();

        new ChatSyncManager(app, "alice").syncChats();

        // The sync writes to Room asynchronously, so the test polls until both chats are present.
        waitFor(() -> dao.getAllChats().size() == 2);
        ChatEntity bob = dao.getChatById("alicebob");
        assertEquals("bob", bob.otherUserId);
        assertEquals("Hi", bob.lastMessage);
        assertEquals(2, bob.unreadCount);
        assertEquals("Hello", dao.getChatById("alicecarol").lastMessage);

        // Only one field of one chat changes. Room must still hold exactly 2 rows afterwards, so
        // the row is replaced by its chatId rather than added again.
        put("chats/alice/alicebob/lastMessage", "Bye");
        waitFor(() -> "Bye".equals(dao.getChatById("alicebob").lastMessage));
        assertEquals(2, dao.getAllChats().size());
    }

    @Test
    public void viewModelReturnsChatsStoredInRoom() {
        Application app = RuntimeEnvironment.getApplication();
        ChatDao dao = AppDatabase.getInstance(app).chatDao();
        dao.insert(chat("alicebob", "bob", "Hi"));
        dao.insert(chat("alicecarol", "carol", "Hello"));

        List<String> ids = new ArrayList<>();
        for (ChatEntity chat : new ChatViewModel(app).getAllChats()) {
            ids.add(chat.getChatId() + ":" + chat.getLastMessage());
        }
        // The view model's order is not asserted, so the ids are sorted into natural order before
        // comparing.
        ids.sort(null);
        assertEquals(List.of("alicebob:Hi", "alicecarol:Hello"), ids);
    }
}
