/*
 * Runs a one-to-one chat screen between the signed-in user and another user whose id arrives as an
 * intent extra. onCreate resolves a shared chat id and then attaches realtime database listeners
 * for the other user's presence, the chat's messages and the two block entries. Their callbacks
 * rewrite the shared message list and turn the input controls on or off. Sending writes a pushed
 * message node; once that write succeeds, both users' chat summaries are updated, and the
 * recipient's update raises its unread count and posts an FCM HTTP v1 notification from a
 * background thread. Incoming messages are mirrored into the local database, which is read back
 * only when the messages listener is cancelled, and onDestroy detaches the long-lived listeners.
 */
package com.example.chatx;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Screen for a single conversation. Most fields are filled in onCreate and then read by listener
 * callbacks, which run on the main thread.
 */
public class ChatActivity extends AppCompatActivity {
    private static final String TAG = "ChatActivity";
    private TextView contactName, contactStatus, etMessage;
    private RecyclerView messageList;
    private ImageView contactPhoto, btnAdd;
    private DatabaseReference dbRef;
    private AppDatabase localDb;
    /**
     * chatId keys the conversation under messages, chats/<uid> and calls; otherUserId comes from
     * the "otherUserId" intent extra and must be non-null for the screen to stay open.
     */
    private String chatId, otherUserId;
    private MessageAdapter messageAdapter;
    /**
     * Backing list handed to the adapter. After each remote load, index 0 holds the encryption
     * banner and the messages follow it.
     */
    private List<MessageEntity> messages = new ArrayList<>();
    private FirebaseAuth mAuth;
    private LinearLayout mediaMenu;
    /**
     * Tracks whether mediaMenu is showing. btnAdd toggles it, and the touch handler on the list
     * and each picker button reset it to false.
     */
    private boolean isMenuVisible = false;
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * image, video and document picks apart.
     */
    private static final int REQUEST_IMAGE = 101;
    private static final int REQUEST_VIDEO = 102;
    private static final int REQUEST_DOCUMENT = 103;
    private ImageButton  videoCallButton;
    private ImageView btnImage, btnDocument, btnVideo;
    private String targetUserId;
    CardView searchCard;
    Handler handler = new Handler();
    Runnable hideRunnable;
    private String currentUserId;
    private String otherUserID;
    private TextView otherUserStatusTextView;
    private View btnvoice;
    ImageView icback;
    private DatabaseReference otherUserStatusRef;
    private ValueEventListener incomingCallListener;
    private DatabaseReference chatStatusRef, callRef,blockedRef;
    /**
     * Both flags start false, so sending is allowed until the first block snapshots arrive.
     * sendMessage and updateUIForBlockStatus read them.
     */
    private boolean isBlockedByMe = false;
    private boolean isBlockedByOther = false;
    boolean isVisible = false;
    // The listeners this screen keeps, stopped in onDestroy
    private ValueEventListener otherUserStatusListener, messagesListener, blockedByMeListener, blockedByOtherListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        contactPhoto = findViewById(R.id.contactPhoto);
        contactName = findViewById(R.id.contactName);
        contactStatus = findViewById(R.id.contactStatus);
        messageList = findViewById(R.id.messageList);
        etMessage = findViewById(R.id.etMessage);
        icback = findViewById(R.id.icback);
        btnAdd = findViewById(R.id.btnAdd);
        searchCard= findViewById(R.id.search_card);
        mediaMenu = findViewById(R.id.mediaMenu);
        // These local layouts, not the ImageView fields with the same names, are the views that
        // receive the picker click listeners.
        LinearLayout btnImage = findViewById(R.id.btnImage);
        LinearLayout btnVideo = findViewById(R.id.btnVideo);
        LinearLayout btnDocument = findViewById(R.id.btnDocument);
        otherUserStatusTextView= findViewById(R.id.other_user_status);
        btnvoice = findViewById(R.id.btnvoice);
        LinearLayout mainlayout = findViewById(R.id.mainlayout);
        // Tapping the header opens the other user's profile and passes otherUserId under the
        // "other_user_id" key.
        mainlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "Launching OtherUserProfileActivity with otherUserId: " + otherUserId);
                Intent intent = new Intent(ChatActivity.this, OtherUserProfileActivity.class);
                intent.putExtra("other_user_id", otherUserId);
                startActivity(intent);
            }
        });

        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // The login check comes before any use of currentUser, because getUid is called on it
        // further down.
        if (currentUser == null) {
            Log.e(TAG, "User is not logged in");
            Toast.makeText(this, "Please log in to continue", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // The send handler is attached only once a user is known to be signed in.
        findViewById(R.id.btnSend).setOnClickListener(v -> sendMessage());

        mAuth = FirebaseAuth.getInstance();
        dbRef = FirebaseDatabase.getInstance().getReference();
        localDb = AppDatabase.getInstance(this);
        currentUserId = currentUser.getUid();
        chatId = getIntent().getStringExtra("chatId");
        otherUserId = getIntent().getStringExtra("otherUserId");
        // Without both ids there is no chat path to build, so the screen closes instead of
        // listening on a null child.
        if (currentUserId == null || otherUserId == null) {
            Log.e(TAG, "currentUserId or otherUserId is null: currentUserId=" + currentUserId + ", otherUserId=" + otherUserId);
            Toast.makeText(this, "Error: Invalid chat data", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (chatId == null) {
            // Orders the two ids so that both participants derive the same key. For example, ids
            // "abc" and "xyz" give "abcxyz" whichever user opens the chat.
            chatId = currentUserId.compareTo(otherUserId) < 0 ? currentUserId + otherUserId : otherUserId + currentUserId;
            Log.w(TAG, "chatId was null, generated new chatId: " + chatId);
        }
        Log.d(TAG, "ChatActivity started with chatId: " + chatId + ", otherUserId: " + otherUserId);
        // chatStatusRef and callRef are only assigned here. otherUserStatusRef is replaced in
        // setupOtherUserStatusListener by the users/<otherUserId> reference, and onDestroy later
        // uses that replacement.
        chatStatusRef = FirebaseDatabase.getInstance().getReference("chat_status").child(currentUserId);
        otherUserStatusRef = FirebaseDatabase.getInstance().getReference("chat_status").child(otherUserId);
        callRef = FirebaseDatabase.getInstance().getReference("calls").child(chatId);
        setupOtherUserStatusListener();
        targetUserId = getIntent().getStringExtra("otherUserId");
        messageList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must be attached before loadMessages, because the messages callback calls
        // notifyDataSetChanged and scrolls the list.
        messageAdapter = new MessageAdapter(messages, mAuth.getCurrentUser().getUid());
        messageList.setAdapter(messageAdapter);
        loadContactDetails();
        loadMessages();
        resetUnreadCount();
        checkBlockStatus();
        icback.setOnClickListener(v -> {
            finish();
        });
        // Any touch-down on the list closes an open media menu. Returning false lets the
        // RecyclerView still scroll and handle clicks.
        messageList.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (isMenuVisible) {
                    hideMediaMenu();
                }
            }
            return false;
        });
        btnAdd.setOnClickListener(v -> {
            if (isMenuVisible) {
                mediaMenu.setVisibility(View.GONE);
                isMenuVisible = false;
            } else {
                // Places the menu at the button's screen x and lifts it by its own height so that
                // it sits above the button.
                int[] location = new int[2];
                btnAdd.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];

                mediaMenu.setX(x);
                 mediaMenu.setY(y - mediaMenu.getHeight());

                mediaMenu.setVisibility(View.VISIBLE);
                isMenuVisible = true;
            }
        });
        btnImage.setOnClickListener(v -> {
            mediaMenu.setVisibility(View.GONE);
            isMenuVisible = false;
            openGalleryForImage();
        });

        btnVideo.setOnClickListener(v -> {
            mediaMenu.setVisibility(View.GONE);
            isMenuVisible = false;
            openGalleryForVideo();
        });

        btnDocument.setOnClickListener(v -> {
            mediaMenu.setVisibility(View.GONE);
            isMenuVisible = false;
            openFilePicker();
        });
    }
    /**
     * Listens on two mirror-image paths under Blocked. A node at Blocked/<blocker>/<blocked> that
     * exists means a block is in place, whatever value it holds.
     */
    private void checkBlockStatus() {
        FirebaseUser currentUserObj = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUserObj == null) {
            Log.e(TAG, "User not logged in");
            return;
        }

        // Both ids are read again here instead of reusing the values that onCreate just set.
        currentUserId = currentUserObj.getUid();
        otherUserId = getIntent().getStringExtra("otherUserId");

        if (currentUserId == null || otherUserId == null) {
            Log.e(TAG, "User IDs are null. currentUserId: " + currentUserId + ", otherUserId: " + otherUserId);
            return;
        }

        DatabaseReference blockedRef = FirebaseDatabase.getInstance().getReference("Blocked");

        // Check if current user has blocked the other user
        blockedByMeListener = blockedRef.child(currentUserId).child(otherUserId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                isBlockedByMe = snapshot.exists();
                Log.d(TAG, "isBlockedByMe: " + isBlockedByMe);
                updateUIForBlockStatus();
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.e(TAG, "Failed to check block status (by me): " + error.getMessage());
            }
        });

        // Check if other user has blocked current user
        blockedByOtherListener = blockedRef.child(otherUserId).child(currentUserId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                isBlockedByOther = snapshot.exists();
                Log.d(TAG, "isBlockedByOther: " + isBlockedByOther);
                updateUIForBlockStatus();
            }
            @Override
            public void onCancelled(DatabaseError error) {
                Log.e(TAG, "Failed to check block status (by other): " + error.getMessage());
            }
        });
    }
    /**
     * Disables typing, send, the media button and voice when either side has blocked, and
     * re-enables all four otherwise. It runs on every snapshot from either block listener.
     */
    private void updateUIForBlockStatus() {

        if (isBlockedByMe || isBlockedByOther) {
            etMessage.setEnabled(false);
            etMessage.setHint("Messaging disabled due to block");
            findViewById(R.id.btnSend).setEnabled(false);
            btnAdd.setEnabled(false);
            btnvoice.setEnabled(false);
            // When both flags are true, the "You have blocked" text wins. The toast repeats on
            // every snapshot while a block stands.
            Toast.makeText(this, isBlockedByMe ? "You have blocked this user" : "You are blocked by this user", Toast.LENGTH_LONG).show();
        } else {
            etMessage.setEnabled(true);
            etMessage.setHint("Type a message...");
            findViewById(R.id.btnSend).setEnabled(true);
            btnAdd.setEnabled(true);
            btnvoice.setEnabled(true);
        }
    }
    private void hideMediaMenu() {
        if (isMenuVisible) {
            mediaMenu.setVisibility(View.GONE);
            isMenuVisible = false;
    }
    }
    /**
     * Keeps listening to the other user's profile node for presence changes until onDestroy
     * removes the listener.
     */
    private void setupOtherUserStatusListener() {
        otherUserStatusRef = FirebaseDatabase.getInstance().getReference("users").child(otherUserId);
        otherUserStatusListener = otherUserStatusRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    // Get Online Status
                    String onlineStatus = snapshot.child("online").getValue(String.class);
                    Long lastOnline = snapshot.child("lastOnline").getValue(Long.class);

                    if ("true".equalsIgnoreCase(onlineStatus)) {
                        otherUserStatusTextView.setText("Online");
                        otherUserStatusTextView.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
                    } else {
                        otherUserStatusTextView.setTextColor(getResources().getColor(android.R.color.holo_red_dark));

                        // Offline with a lastOnline timestamp shows a relative last-seen text;
                        // with no timestamp it shows plain "Offline".
                        if (lastOnline != null) {
                            String lastSeen = getlastSeenTime(lastOnline);
                            otherUserStatusTextView.setText(lastSeen);
                        } else {
                            otherUserStatusTextView.setText("Offline");
                        }
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                System.out.println("Error: " + error.getMessage());
            }
        });
    }
    /**
     * Picks a wording by age. Under 60 000 ms gives "just now"; under one hour gives whole minutes
     * by integer division, so a diff of 150 000 ms yields "2 minutes ago"; older values are
     * checked against today, then yesterday, then shown as a date.
     */
    private String getlastSeenTime(long timestamp) {
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - timestamp;

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);

        Calendar now = Calendar.getInstance();

        if (diff < 60 * 1000) {
            return "just now";
        } else if (diff < 60 * 60 * 1000) {
            return (diff / 60000) + " minutes ago";
        } else if (isSameDay(cal, now)) {
            SimpleDateFormat sdf = new SimpleDateFormat("'Today' HH:mm");
            return sdf.format(new Date(timestamp));
        } else if (isYesterday(cal, now)) {
            SimpleDateFormat sdf = new SimpleDateFormat("'Yesterday' HH:mm");
            return sdf.format(new Date(timestamp));
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            return sdf.format(new Date(timestamp));
        }
    }

    /**
     * Comparing YEAR as well as DAY_OF_YEAR keeps day 10 of one year from matching day 10 of
     * another.
     */
    private boolean isSameDay(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Mutates cal2 in place. Calendar.add carries across year ends, so 1 January minus one day
     * becomes 31 December of the prior year and the YEAR check still matches.
     */
    private boolean isYesterday(Calendar cal1, Calendar cal2) {
        cal2.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(cal1, cal2);
    }
    private void openGalleryForImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    private void openGalleryForVideo() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("video/*");
        startActivityForResult(intent, REQUEST_VIDEO);
    }

    private void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_DOCUMENT);
    }

    /**
     * Reports the picked URI with a toast and nothing else. A cancelled pick or a missing data
     * intent is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            Uri selectedFileUri = data.getData();
            if (requestCode == REQUEST_IMAGE) {
                Toast.makeText(this, "Image Selected: " + selectedFileUri, Toast.LENGTH_SHORT).show();
            } else if (requestCode == REQUEST_VIDEO) {
                Toast.makeText(this, "Video Selected: " + selectedFileUri, Toast.LENGTH_SHORT).show();
            } else if (requestCode == REQUEST_DOCUMENT) {
                Toast.makeText(this, "Document Selected: " + selectedFileUri, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Applies the same ordering rule as onCreate; the empty string added between the ids changes
     * nothing.
     */
    private String generateChatId(String userId1, String userId2) {
        return userId1.compareTo(userId2) < 0 ? userId1 + "" + userId2 : userId2 + "" + userId1;
    }

    /**
     * A single read of the other user's profile fills the header. The photo is loaded only when
     * its URL is non-null and non-empty, otherwise the layout's default image stays.
     */
    private void loadContactDetails() {
        dbRef.child("users").child(otherUserId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                User user = snapshot.getValue(User.class);
                if (user != null) {
                    contactName.setText(user.getName());
                    contactStatus.setText(user.getStatus());
                    if (user.getProfilePhoto() != null && !user.getProfilePhoto().isEmpty()) {
                        Picasso.get().load(user.getProfilePhoto()).into(contactPhoto);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.e(TAG, "Failed to load contact details: " + error.getMessage());
            }
        });
    }

    /**
     * Every change under messages/<chatId> rebuilds the whole list: it is cleared, the banner goes
     * in first, and then each child is added in the snapshot's order.
     */
    private void loadMessages() {
        messagesListener = dbRef.child("messages").child(chatId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                messages.clear();

                // Add encryption banner as the first item
                MessageEntity banner = new MessageEntity();
                banner.messageId = "banner";
                banner.type = "encryption";
                messages.add(banner);
                for (DataSnapshot messageSnap : snapshot.getChildren()) {
                    MessageEntity message = messageSnap.getValue(MessageEntity.class);
                    if (message != null) {
                        // The node key becomes messageId, and chatId is set here, so that the
                        // local row can be looked up and grouped by chat.
                        message.messageId = messageSnap.getKey();
                        message.chatId = chatId;
                        messages.add(message);
                        // Each message gets its own thread per snapshot, which keeps database
                        // access off the main thread. An existing row with the same id is updated;
                        // otherwise the message is inserted.
                        new Thread(() -> {
                            MessageEntity existingMessage = localDb.messageDao().getMessageById(message.messageId);
                            if (existingMessage != null) {
                                localDb.messageDao().update(message);
                            } else {
                                localDb.messageDao().insert(message);
                            }
                        }).start();
                    }
                }
                messageAdapter.notifyDataSetChanged();
                // The list always holds at least the banner at this point, so size minus one is
                // never negative.
                messageList.scrollToPosition(messages.size() - 1);

                Log.d(TAG, "Messages loaded: " + messages.size());
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // If the remote listener is cancelled, stored messages for this chat are loaded
                // instead, with no banner. The list is replaced on the UI thread because the
                // adapter may only be touched there.
                new Thread(() -> {
                    List<MessageEntity> localMessages = localDb.messageDao().getMessagesForChat(chatId);
                    runOnUiThread(() -> {
                        messages.clear();
                        messages.addAll(localMessages);
                        messageAdapter.notifyDataSetChanged();
                        messageList.scrollToPosition(messages.size() - 1);
                        Log.d(TAG, "Loaded " + localMessages.size() + " messages from local DB");
                    });
                }).start();
                Log.e(TAG, "Failed to load messages from Firebase: " + error.getMessage());
            }
        });
    }

    /**
     * Both block checks run before the text is read, so a blocked user's draft stays in the field.
     */
    private void sendMessage() {

        if (isBlockedByMe) {
            Toast.makeText(ChatActivity.this, "You Have Blocked This User. Unblock To Send Message...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isBlockedByOther) {
            Toast.makeText(ChatActivity.this, "You Are Blocked By This User. You Cannot Send Message...", Toast.LENGTH_SHORT).show();
            return;
        }
        String text = etMessage.getText().toString().trim();
        if (text.isEmpty()) {
            etMessage.setError("Enter a message");
            return;
        }

        // The field is cleared before the write is attempted; text keeps the trimmed value for the
        // summaries and the notification.
        etMessage.setText("");

        // push() creates a new child key on the client. The later setValue targets that same
        // messages/<chatId>/<key> path.
        DatabaseReference messageRef = dbRef.child("messages").child(chatId).push();
        String messageId = messageRef.getKey();

        MessageEntity message = new MessageEntity();
        message.messageId = messageId;
        message.chatId = chatId;
        message.senderId = mAuth.getCurrentUser().getUid();
        message.text = text;
        message.timestamp = System.currentTimeMillis();

        // Summaries and the notification follow only after a successful write. On failure, nothing
        // further happens and the cleared text is not restored.
        dbRef.child("messages").child(chatId).child(messageId).setValue(message)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        updateChatForUser(mAuth.getCurrentUser().getUid(), otherUserId, text);
                        updateChatForOtherUser(otherUserId, mAuth.getCurrentUser().getUid(), text);
                    }
                });
    }

    /**
     * Replaces the sender's whole summary node, with unreadCount fixed at 0 because the sender has
     * read their own message.
     */
    private void updateChatForUser(String userId, String otherUserId, String lastMessage) {
        ChatEntity chat = new ChatEntity();
        chat.chatId = chatId;
        chat.otherUserId = otherUserId;
        chat.lastMessage = lastMessage;
        chat.timestamp = System.currentTimeMillis();
        chat.unreadCount = 0;
        dbRef.child("chats").child(userId).child(chatId).setValue(chat);
    }

    /**
     * userId is the recipient and otherUserId is the sender, since sendMessage swaps the
     * arguments. The unread count is read and then written back plus one; for example, 3 becomes
     * 4, and a missing summary starts at 1.
     */
    private void updateChatForOtherUser(String userId, String otherUserId, String lastMessage) {
        DatabaseReference chatRef = dbRef.child("chats").child(userId).child(chatId);
        chatRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                ChatEntity chat = snapshot.getValue(ChatEntity.class);
                int newUnreadCount = chat != null ? chat.unreadCount + 1 : 1;

                ChatEntity updatedChat = new ChatEntity();
                updatedChat.chatId = chatId;
                updatedChat.otherUserId = otherUserId;
                updatedChat.lastMessage = lastMessage;
                updatedChat.timestamp = System.currentTimeMillis();
                updatedChat.unreadCount = newUnreadCount;
                chatRef.setValue(updatedChat);

                // Looks up the sender's own profile for the notification title and photo, falling
                // back to "Unknown User" and an empty URL.
                dbRef.child("users").child(otherUserId).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot userSnapshot) {
                        final String senderName = userSnapshot.child("name").getValue(String.class);
                        final String profilePhotoUrl =userSnapshot.child("profilePhoto").getValue(String.class);
                       final String finalSenderName = senderName != null ? senderName : "Unknown User";
                         final String photoUrlValue = profilePhotoUrl != null ? profilePhotoUrl : "";

                        // The recipient's fcmToken decides whether a push is sent at all. A
                        // missing token only logs a warning.
                        dbRef.child("users").child(userId).child("fcmToken").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot snapshot) {
                                String deviceToken = snapshot.getValue(String.class);
                                if (deviceToken != null) {
                                    Log.d(TAG, "FCM token found for user " + userId);
                                    // The HTTP call runs on a new thread because Android does not
                                    // allow network I/O on the main thread.
                                    new Thread(() -> {
                                        try {
                                            String accessToken = FirebaseAuthUtil.getAccessToken(ChatActivity.this);
                                            Log.d(TAG, "Access token obtained");
                                            String projectId = "your-firebase-project-id";
                                            String fcmUrl = "https://fcm.googleapis.com/v1/projects/" + projectId + "/messages:send";
                                            // The body has the shape message -> {token,
                                            // notification{title, body}, data{chatId, senderId,
                                            // senderName, profilePhotoUrl}}, as the FCM HTTP v1
                                            // send endpoint takes it.
                                            JSONObject jsonPayload = new JSONObject();
                                            JSONObject message = new JSONObject();
                                            message.put("token", deviceToken);
                                            JSONObject notification = new JSONObject();
                                            notification.put("title", "New Message from " + finalSenderName);
                                            notification.put("body", lastMessage);
                                            message.put("notification", notification);
                                            JSONObject data = new JSONObject();
                                            data.put("chatId", chatId);
                                            data.put("senderId", mAuth.getCurrentUser().getUid());
                                            data.put("senderName", finalSenderName);
                                            data.put("profilePhotoUrl", photoUrlValue); // Add profile photo URL to data payload
                                            message.put("data", data);
                                            jsonPayload.put("message", message);
                                            URL url = new URL(fcmUrl);
                                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                            conn.setRequestMethod("POST");
                                            // The bearer token from
                                            // FirebaseAuthUtil.getAccessToken authorises the
                                            // request.
                                            conn.setRequestProperty("Authorization", "Bearer " + accessToken);
                                            conn.setRequestProperty("Content-Type", "application/json");
                                            conn.setDoOutput(true);
                                            try (OutputStream os = conn.getOutputStream()) {
                                                byte[] input = jsonPayload.toString().getBytes(StandardCharsets.UTF_8);
                                                os.write(input, 0, input.length);
                                            }
                                            // getResponseCode completes the request. Any status
                                            // other than 200 logs the code and the error stream
                                            // body.
                                            int responseCode = conn.getResponseCode();
                                            if (responseCode == 200) {
                                                Log.d(TAG, "Notification sent to user: " + userId);
                                            } else {
                                                Log.e(TAG, "Failed to send notification. Response code: " + responseCode);
                                                BufferedReader in = new BufferedReader(new InputStreamReader(conn.getErrorStream()));
                                                StringBuilder response = new StringBuilder();
                                                String inputLine;
                                                while ((inputLine = in.readLine()) != null) {
                                                    response.append(inputLine);
                                                }
                                                in.close();
                                                Log.e(TAG, "Error response: " + response.toString());
                                            }
                                        } catch (Exception e) {
                                            Log.e(TAG, "Failed to send notification: " + e.getMessage());
                                        }
                                    }).start();
                                } else {
                                    Log.w(TAG, "FCM token not found for user: " + userId);
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError error) {
                                Log.e(TAG, "Failed to fetch FCM token: " + error.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        Log.e(TAG, "Failed to fetch sender name: " + error.getMessage());
                    }
                });
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.e(TAG, "Failed to update chat for other user: " + error.getMessage());
            }
        });
    }

    /**
     * Runs when the chat opens: the current user's unread count for this chat is set to 0
     * remotely, and after that succeeds the local summary row gets the same value off the main
     * thread.
     */
    private void resetUnreadCount() {
        String userId = mAuth.getCurrentUser().getUid();
        dbRef.child("chats").child(userId).child(chatId).child("unreadCount").setValue(0)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        new Thread(() -> {
                            ChatEntity chat = localDb.chatDao().getChatById(chatId);
                            if (chat != null) {
                                chat.unreadCount = 0;
                                localDb.chatDao().update(chat);
                            }
                        }).start();
                        Log.d(TAG, "Unread count reset for chatId: " + chatId);
                    } else {
                        Log.e(TAG, "Failed to reset unread count: " + task.getException().getMessage());
                    }
                });
    }

    /**
     * Removes the message remotely and, on success, marks the local row as deleted. The messages
     * listener also fires on the removal and rebuilds the list from the server data.
     */
    public void deleteMessage(String messageId) {
        dbRef.child("messages").child(chatId).child(messageId).removeValue()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        new Thread(() -> {
                            localDb.messageDao().markMessageAsDeleted(messageId);
                            runOnUiThread(() -> {
                                messageAdapter.notifyDataSetChanged();
                            });
                        }).start();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // messagesListener is set only after onCreate passes its early exits, so screens that
        // closed early skip this cleanup. The other listeners are assumed attached whenever it is
        // set.
        if (messagesListener != null) {
            // otherUserStatusRef points at users/<otherUserId> here, the location
            // setupOtherUserStatusListener listened on, so removal targets the right node.
            otherUserStatusRef.removeEventListener(otherUserStatusListener);
            dbRef.child("messages").child(chatId).removeEventListener(messagesListener);
            // The Blocked references are rebuilt with the same paths as in checkBlockStatus.
            // Removal works by location, so matching paths are enough to detach both block
            // listeners.
            DatabaseReference blockedRef = FirebaseDatabase.getInstance().getReference("Blocked");
            blockedRef.child(currentUserId).child(otherUserId).removeEventListener(blockedByMeListener);
            blockedRef.child(otherUserId).child(currentUserId).removeEventListener(blockedByOtherListener);
        }
    }
}
