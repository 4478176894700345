/*
 * Shows the signed-in user's chat list and status line, kept live from the Realtime Database nodes
 * chats/<uid> and users/<uid>. onCreate sends a signed-out user to the login screen and stops
 * there. onCreateView wires the views, starts a five-second card rotation and attaches both
 * database listeners. Each chat snapshot rebuilds the shared chats list that the adapter shows and
 * copies each chat into Room on background threads. Swiping a row right asks for confirmation
 * before deleteChat removes it remotely, locally and from the list, and onDestroyView undoes the
 * listeners, rotation and sound players.
 */
package com.example.chatx;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends Fragment {
    // UI components for displaying chat info and interactions
    private EditText searchIcon;
    private TextView tvStatus;
    private RecyclerView chatList;
    private ChatAdapter chatAdapter;
    private FloatingActionButton fab;

    // List to store chat entities
    private List<ChatEntity> chats = new ArrayList<>();
    private FirebaseAuth mAuth;
    /**
     * Root reference that loadChats, loadUserStatus and deleteChat build their paths from.
     */
    private DatabaseReference dbRef;
    /**
     * Null when the application's database did not start; every Room step checks it and either
     * skips Room or only logs.
     */
    private AppDatabase localDb;

    // MediaPlayer instances for swipe and delete sounds
    private MediaPlayer swipeSoundPlayer;
    private MediaPlayer deleteSoundPlayer;

    // Constants for logging
    private static final String TAG = "ChatFragment";

    private String currentUserId;
    // The listeners loadChats and loadUserStatus keep on chats/<uid> and users/<uid>
    private DatabaseReference chatsRef, userRef;
    /**
     * Kept so onDestroyView can detach them; a null chatsListener means onCreateView returned at
     * the login check before attaching anything.
     */
    private ValueEventListener chatsListener, userListener;


    /**
     * Two cards sharing one slot; switchCards keeps exactly one of them visible.
     */
    CardView cardA, cardB;
    /**
     * True while cardA is the visible card; switchCards flips it after each swap.
     */
    boolean isCardAShown = true;

    //Shift Card One after another
    private Handler handler;
    /**
     * Swaps the visible card and reposts itself, so once started it alternates until onDestroyView
     * removes it: cardB shows at 5 s, cardA at 10 s, cardB at 15 s, and so on. The null guard ends
     * the loop if either card was not found in the layout.
     */
    Runnable switchCards = new Runnable() {
        @Override
        public void run() {
            if (cardA == null || cardB == null) return;

            if (isCardAShown) {
                cardA.setVisibility(View.GONE);
                cardB.setVisibility(View.VISIBLE);
            } else {
                cardA.setVisibility(View.VISIBLE);
                cardB.setVisibility(View.GONE);
            }

            isCardAShown = !isCardAShown;
            handler.postDelayed(this, 5000); // re-run after 5 seconds
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialize FirebaseAuth instance
        mAuth = FirebaseAuth.getInstance();

        // Check if user is logged in
        if (mAuth.getCurrentUser() == null) {
            // onCreateView repeats this check and returns before any code uses dbRef or localDb,
            // so leaving them unset here does no harm.
            Log.e(TAG, "User not logged in, redirecting to LoginActivity");
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            // finish is skipped when the fragment has no activity to finish.
            if (getActivity() != null) getActivity().finish();
            return;
        }

        // Initialize Firebase database reference and app database instance
        dbRef = FirebaseDatabase.getInstance().getReference();
        localDb = ChatApplication.getAppDatabase();

        // Log if database initialization failed
        if (localDb == null) {
            Log.e(TAG, "localDb is null in onCreate - Database initialization failed");
        } else {
            Log.d(TAG, "localDb initialized successfully");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        Log.d(TAG, "onCreateView started");

        // Exit if user not authenticated
        if (mAuth.getCurrentUser() == null) return view;

        // Initialize UI elements
        searchIcon = view.findViewById(R.id.searchIcon);
        tvStatus = view.findViewById(R.id.tvStatus);
        chatList = view.findViewById(R.id.chatList);
        fab = view.findViewById(R.id.fab);
        ExtendedFloatingActionButton fabai = view.findViewById(R.id.fabai);
        cardA = view.findViewById(R.id.instaLayout);
        cardB = view.findViewById(R.id.search_card);
        // Important: initialize the handler before calling post
        handler = new Handler(Looper.getMainLooper());

        // Open the Instagram profile on click
        cardA.setOnClickListener(v -> {
            String instaUrl = "https://instagram.com/sample_profile";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(instaUrl));
            startActivity(intent);
        });

        // Start card rotation after initialization
        handler.postDelayed(switchCards, 5000); // start after 5 seconds

        // Starts collapsed so the first tap only expands it; the listener uses isExtended to tell
        // that first tap from the second, which opens the next screen.
        fabai.setExtended(false);

        fabai.setOnClickListener(v -> {
            if (fabai.isExtended()) {
                // Second click - open GeminiActivity
                Intent intent = new Intent(getContext(), GeminiActivity.class);
                startActivity(intent);
            } else {
                // First click - just expand (shows the text)
                fabai.setExtended(true);
            }
        });

        // Initialize sound players for swipe and delete actions
        try {
            // MediaPlayer.create returns null when the sound cannot be prepared, which is why
            // every later use checks for null; the catch covers only thrown exceptions.
            swipeSoundPlayer = MediaPlayer.create(getContext(), R.raw.swipe_sound);
            deleteSoundPlayer = MediaPlayer.create(getContext(), R.raw.delete_sound);
            Log.d(TAG, "Sound players initialized");
        } catch (Exception e) {
            Log.e(TAG, "Sound player initialization failed: " + e.getMessage());
        }

        // Setup RecyclerView with LinearLayoutManager and adapter
        chatList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds this same chats list object, so the listeners refill it in place and
        // then notify. Tapping a row opens the chat screen with the other participant's id; chatId
        // is only logged.
        chatAdapter = new ChatAdapter(chats, chat -> {
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("otherUserId", chat.otherUserId);
            startActivity(intent);
            Log.d(TAG, "Opening ChatActivity for chatId: " + chat.chatId);

        });
        chatList.setAdapter(chatAdapter);

        // Setup swipe-to-delete functionality
        setupSwipeToDelete();

        // Load chat data and user status
        loadChats();
        // Both loaders run after chatAdapter and tvStatus are assigned, because their listener
        // callbacks write to those fields.
        loadUserStatus();

        // Set click listener for FAB
        fab.setOnClickListener(v -> {
            Log.d(TAG, "FAB clicked");
            startActivity(new Intent(getActivity(), SearchActivity.class));
        });

        ImageView settingIcon = view.findViewById(R.id.setting);
        // A one-element array lets the lambdas below replace and clear the current popup; null
        // means no menu is open.
        final PopupWindow[] popupWindow = new PopupWindow[1];

        // Works as a toggle: a tap while the menu is showing dismisses it and turns the icon back
        // to 0 degrees; otherwise a new menu is built each time.
        settingIcon.setOnClickListener(v -> {
            if (popupWindow[0] != null && popupWindow[0].isShowing()) {
                popupWindow[0].dismiss();
                settingIcon.animate().rotation(0).setDuration(300).start(); // rotate back
                popupWindow[0] = null;
            } else {
                // Rotate 90 degrees clockwise
                settingIcon.animate().rotation(90).setDuration(300).start();

                // Inflate popup layout
                View menuView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_chat_settings_menu, null);

                // Each section row below toggles its own hidden panel and arrow; those listeners
                // are attached after the popup is created.
                LinearLayout Rearrange = menuView.findViewById(R.id.Rearrange);
                LinearLayout sortlayout = menuView.findViewById(R.id.sortlayout);
                ImageView arrowIcon = menuView.findViewById(R.id.arrow_icon_sort);

                LinearLayout LastSeenSetting = menuView.findViewById(R.id.LastSeenSetting);
                LinearLayout lastseenradiolayout = menuView.findViewById(R.id.lastseenradiolayout);
                ImageView arrow_icon_lastseen = menuView.findViewById(R.id.arrow_icon_lastseen);

                //See Favorites
                LinearLayout seefavorite = menuView.findViewById(R.id.seefavorite);

                //Blocks Users
                LinearLayout BlockedUsers = menuView.findViewById(R.id.BlockedUsers);

                // Set click listener on "See Favorites"
                seefavorite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The menu is closed before the fragment swap so it does not stay on
                        // screen, and addToBackStack lets Back return to the chat list.
                        if (popupWindow[0] != null && popupWindow[0].isShowing()) {
                            popupWindow[0].dismiss();
                        }
                        Fragment seeFavoriteFragment = new FavoritesUserFragment();
                        requireActivity().getSupportFragmentManager().beginTransaction()
                                .replace(R.id.fragment_container, seeFavoriteFragment)
                                .addToBackStack(null)
                                .commit();
                    }
                });

                //Blocked Users Panel
                BlockedUsers.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same order as the favorites item: close the menu first, then replace the
                        // fragment with a back-stack entry.
                        if (popupWindow[0] != null && popupWindow[0].isShowing()) {
                            popupWindow[0].dismiss();
                        }

                        // Open Blocked Users Fragment
                        Fragment blockedUsersFragment = new BlockedUserFragment();
                        requireActivity().getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.fragment_container, blockedUsersFragment)
                                .addToBackStack(null)
                                .commit();
                    }
                });

                // Create popup
                popupWindow[0] = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // Transparent so only the menu layout's own background shows.
                popupWindow[0].setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow[0].setOutsideTouchable(true);
                popupWindow[0].setElevation(10);

                // Show popup aligned to right
                int[] location = new int[2];
                settingIcon.getLocationOnScreen(location);
                // Measuring with UNSPECIFIED gives the menu's natural width before it is shown,
                // which the offset below needs.
                menuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int x = location[0] + settingIcon.getWidth() - menuView.getMeasuredWidth();

                // Shifting left by the width difference lines up the menu's right edge with the
                // icon's right edge; e.g. a 600 px menu under a 100 px icon gets an x offset of
                // -500.
                popupWindow[0].showAsDropDown(settingIcon, -(menuView.getMeasuredWidth() - settingIcon.getWidth()), 0);

                // When popup dismissed, rotate back
                popupWindow[0].setOnDismissListener(() -> {
                    // Runs on every dismissal, including outside touches and the two item clicks,
                    // so the icon turns back and the slot is cleared in each case.
                    settingIcon.animate().rotation(0).setDuration(300).start();
                    popupWindow[0] = null;
                });

                // Click of "Rearrange" row
                Rearrange.setOnClickListener(r -> {
                    // The panel's visibility is the only state: GONE means collapsed, so opening
                    // turns the arrow from 0 to 90 and closing turns it from 90 to 0.
                    if (sortlayout.getVisibility() == View.GONE) {
                        sortlayout.setVisibility(View.VISIBLE);
                        rotateArrow(arrowIcon, 0, 90);
                    } else {
                        sortlayout.setVisibility(View.GONE);
                        rotateArrow(arrowIcon, 90, 0);
                    }
                });

                // Click of "Last Seen Settings" row
                LastSeenSetting.setOnClickListener(r -> {
                    // Same toggle pattern as Rearrange, for the last-seen options panel and its
                    // own arrow.
                    if (lastseenradiolayout.getVisibility() == View.GONE) {
                        lastseenradiolayout.setVisibility(View.VISIBLE);
                        rotateArrow(arrow_icon_lastseen, 0, 90);
                    } else {
                        lastseenradiolayout.setVisibility(View.GONE);
                        rotateArrow(arrow_icon_lastseen, 90, 0);
                    }
                });
            }
        });


        return view; // Return inflated view
    }

    // Helper to rotate arrows
    private void rotateArrow(ImageView arrow, float fromDeg, float toDeg) {
        // Pivots on the view's centre (0.5 of its own width and height). setFillAfter keeps the
        // end angle after the 300 ms run, because a view animation does not change the view's real
        // rotation.
        RotateAnimation rotate = new RotateAnimation(
                fromDeg, toDeg,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f
        );
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrow.startAnimation(rotate);
    }

    /**
     * Keeps a live listener on users/<uid>, so tvStatus follows every later change until
     * onDestroyView removes it. A missing user node shows a fixed text instead of an empty status.
     */
    private void loadUserStatus() {
        String uid = mAuth.getCurrentUser().getUid();
        userRef = dbRef.child("users").child(uid);
        userListener = userRef.addValueEventListener(new ValueEventListener() {
            // Listener for real-time updates from Firebase
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                User user = snapshot.getValue(User.class);
                if (user != null) {
                    tvStatus.setText(user.getStatus());
                    Log.d(TAG, "User status loaded: " + user.getStatus());
                } else {
                    Log.e(TAG, "User data not found in Firebase");
                    tvStatus.setText("Status not available");
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.e(TAG, "Failed to load user status: " + error.getMessage());
                tvStatus.setText("Error loading status");
            }
        });
    }

    /**
     * Only right swipes are enabled, and dragging is off because the drag flags are 0. A swipe
     * removes nothing by itself: it plays a sound and opens a non-cancelable dialog, so the row
     * stays swiped away until Delete calls deleteChat or Cancel redraws it with notifyItemChanged.
     */
    private void setupSwipeToDelete() {
        ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(
                0, ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView,
                                  @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                return false;
            } // No vertical move; only horizontal swipe

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // The position and chat are captured now and used after the dialog closes;
                // deleteChat checks them again because the list may change meanwhile.
                int position = viewHolder.getAdapterPosition();
                ChatEntity chat = chats.get(position);

                if (swipeSoundPlayer != null) {
                    swipeSoundPlayer.start();  // Play swipe sound
                    Log.d(TAG, "Swipe sound played");
                }

                // Show confirmation dialog before deleting
                new MaterialAlertDialogBuilder(getContext())
                        .setTitle("Delete Chat")
                        .setMessage("Are you sure you want to delete this chat?")
                        .setPositiveButton("Delete", (dialog, which) -> {
                            if (deleteSoundPlayer != null) {
                                deleteSoundPlayer.start(); // Play delete sound
                                Log.d(TAG, "Delete sound played");

                            }
                            deleteChat(chat, position); // Proceed with deletion
                        })
                        .setNegativeButton("Cancel", (dialog, which) -> {
                            chatAdapter.notifyItemChanged(position); // Restore item if cancelled
                        })
                        .setCancelable(false)
                        .show();
            }
        };
        // Attaching ties the callback to chatList, which must already have its adapter.
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(chatList); // Attach callback to RecyclerView
        Log.d(TAG, "Swipe-to-delete setup complete");

    }

    /**
     * Removes chats/<uid>/<chatId> first; only a successful remote delete touches Room and the
     * list, and a failure redraws the swiped row. The guard drops a null chat or an out-of-range
     * position before any database call.
     */
    private void deleteChat(ChatEntity chat, int position) {
        // Validate chat, list, and position
        if (chat == null || chats == null || chats.isEmpty() || position < 0 || position >= chats.size()) {
            Log.e(TAG, "Invalid chat or position. Chat list size: " + (chats != null ? chats.size() : 0));
            return;
        }

        String uid = mAuth.getCurrentUser().getUid();
        // Delete chat from Firebase
        dbRef.child("chats").child(uid).child(chat.chatId).removeValue()
                .addOnCompleteListener(task -> {
                    // Room and list changes follow only a confirmed remote delete, so a failed
                    // call leaves all three copies unchanged.
                    if (task.isSuccessful()) {
                        if (localDb != null) {
                            // Delete chat from Room in a background thread
                            new Thread(() -> {
                                // Room calls stay off the main thread, so the delete runs on a new
                                // thread and the list change is posted back to the UI thread.
                                // Nothing in the list changes if the fragment has no activity by
                                // then.
                                localDb.chatDao().delete(chat);
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        // The chats listener may already have rebuilt the list without it
                                        if (position < chats.size() && chats.get(position).chatId.equals(chat.chatId)) {
                                            // Removal happens only after the id match, which keeps
                                            // another chat from being dropped: if the listener
                                            // rebuilt the list and index 2 now holds a different
                                            // chatId, nothing is removed.
                                            chats.remove(position);
                                            chatAdapter.notifyItemRemoved(position);
                                            Log.d(TAG, "Chat deleted at position: " + position);
                                        } else {
                                            Log.e(TAG, "Position out of bounds after deletion.");
                                        }
                                    });
                                }
                            }).start();
                        } else {
                            Log.e(TAG, "localDb is null in deleteChat - Skipping Room deletion for chat: " + chat.chatId);
                            // Update UI even if localDb is null
                            if (position < chats.size() && chats.get(position).chatId.equals(chat.chatId)) {
                                chats.remove(position);
                                chatAdapter.notifyItemRemoved(position);
                            }
                        }
                    } else {
                        // Restore item if Firebase deletion fails
                        chatAdapter.notifyItemChanged(position);
                        Log.e(TAG, "Failed to delete chat from Firebase: " + task.getException().getMessage());
                    }
                });
    }

    /**
     * Each snapshot of chats/<uid> replaces the whole list. Every child is parsed and gets its
     * database key as chatId, so chatId matches the path that deleteChat later removes. Children
     * without otherUserId are dropped from both the list and Room.
     */
    private void loadChats() {
        String uid = mAuth.getCurrentUser().getUid();
        chatsRef = dbRef.child("chats").child(uid);
        chatsListener = chatsRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Clearing first makes the list mirror only the current snapshot, with no rows
                // left from earlier ones.
                chats.clear();
                Log.d(TAG, "onDataChange triggered for chats/" + uid);
                Log.d(TAG, "Raw snapshot: " + snapshot.getValue());
                for (DataSnapshot chatSnap : snapshot.getChildren()) {
                    Log.d(TAG, "Raw chat data for chatId " + chatSnap.getKey() + ": " + chatSnap.getValue());
                    ChatEntity chat = chatSnap.getValue(ChatEntity.class);
                    if (chat != null) {
                        Log.d(TAG, "ChatEntity before setting chatId: chatId=" + chat.getChatId() + ", lastMessage=" + chat.getLastMessage() + ", otherUserId=" + chat.getOtherUserId());
                        // The key is set after parsing and replaces any chatId stored inside the
                        // value.
                        chat.setChatId(chatSnap.getKey());
                        Log.d(TAG, "ChatEntity after setting chatId: chatId=" + chat.getChatId() + ", lastMessage=" + chat.getLastMessage() + ", otherUserId=" + chat.getOtherUserId());
                        // A row without otherUserId could not open a chat, because the click
                        // handler passes that id on; it is skipped before the Room write as well.
                        if (chat.getOtherUserId() == null) {
                            Log.w(TAG, "otherUserId is null for chatId: " + chat.getChatId() + " in Firebase data, skipping");
                            continue;
                        }
                        chats.add(chat);
                        if (localDb != null) {
                            new Thread(() -> {
                                // Upsert by id: update when a row with this chatId exists, insert
                                // otherwise. Each chat does this on its own thread.
                                if (localDb.chatDao().getChatById(chat.getChatId()) != null) {
                                    localDb.chatDao().update(chat);
                                    Log.d(TAG, "Updated chat in Room: " + chat.getChatId());
                                } else {
                                    localDb.chatDao().insert(chat);
                                    Log.d(TAG, "Inserted chat into Room: " + chat.getChatId());
                                }
                            }).start();
                        } else {
                            Log.e(TAG, "localDb is null in onDataChange - Skipping Room operation for chat: " + chat.getChatId());
                        }
                    } else {
                        Log.w(TAG, "ChatEntity is null for chatId: " + chatSnap.getKey());
                    }
                }
                // One full refresh after the loop, since any number of rows may have changed.
                chatAdapter.notifyDataSetChanged();
                Log.d(TAG, "Chats loaded: " + chats.size());
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Falls back to the Room copy last written by onDataChange and applies the same
                // null otherUserId filter. The list is refilled on the UI thread, and nothing
                // happens if the fragment has no activity by then.
                if (localDb != null) {
                    new Thread(() -> {
                        List<ChatEntity> localChats = localDb.chatDao().getAllChats();
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                chats.clear();
                                for (ChatEntity chat : localChats) {
                                    if (chat.getOtherUserId() != null) {
                                        chats.add(chat);
                                    }
                                }
                                chatAdapter.notifyDataSetChanged();
                                Log.d(TAG, "Loaded " + localChats.size() + " chats from local DB");
                            });
                        }
                    }).start();
                } else {
                    Log.e(TAG, "localDb is null in onCancelled - Cannot load local chats");
                }
                Log.e(TAG, "Failed to load chats from Firebase: " + error.getMessage());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clean up media players
        if (swipeSoundPlayer != null) {
            // Nulling matters because the swipe and delete handlers check for null before starting
            // a player; onCreateView creates new ones.
            swipeSoundPlayer.release();
            swipeSoundPlayer = null;
        }
        if (deleteSoundPlayer != null) {
            deleteSoundPlayer.release();
            deleteSoundPlayer = null;
        }
        Log.d(TAG, "onDestroyView called, resources released");

        // The handler is only created when a user is logged in
        if (handler != null) {
            // Without this the rotation would keep reposting itself and touch the old cards after
            // their view is gone.
            handler.removeCallbacks(switchCards);
        }
        // Stops the list and status listeners, which a new view adds again
        if (chatsListener != null) {
            // chatsListener and userListener are both set after the login check in onCreateView,
            // one right after the other, so this single test covers both.
            chatsRef.removeEventListener(chatsListener);
            userRef.removeEventListener(userListener);
            chatList.setAdapter(null); // recycles the rows, which stops their listeners
        }
    }
}
