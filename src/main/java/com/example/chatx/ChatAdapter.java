/*
 * Binds one row per ChatEntity. The last message and its time come from the entity; the rest comes
 * from live realtime-database listeners: the other user's name and photo, the unread count under
 * the current user's chat entry, and whether the other user is in Favorites. Each holder records
 * the listeners its bind adds and removes them at the next bind or when it is recycled, so a
 * reused row stops receiving updates for its previous chat. A tap forwards the chat to
 * OnChatClickListener, and a long press opens a popup at the touch point whose favourite and block
 * actions write to the database.
 */
package com.example.chatx;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
    /**
     * The list is kept by reference rather than copied, so changes the owner makes are shown after
     * the usual notify calls.
     */
    private List<ChatEntity> chats;
    /**
     * May be null, in which case taps do nothing.
     */
    private OnChatClickListener listener;

    public ChatAdapter(List<ChatEntity> chats, OnChatClickListener listener) {
        this.chats = chats != null ? chats : new ArrayList<>();
        this.listener = listener;
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, parent, false);
        return new ChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        ChatEntity chat = chats.get(position);
        // Without this step, a recycled holder would keep its old chat's listeners, and their
        // callbacks would overwrite these views with another user's data.
        holder.stopListening(); // the listeners of the chat this holder showed before
        String otherUserId = chat.otherUserId;
        // The path is Favorites/<current uid>/<other uid>, and any existing value there counts as
        // a favourite.
        DatabaseReference favRef = FirebaseDatabase.getInstance()
                .getReference("Favorites")
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid());
        if (otherUserId != null) {
            holder.listen(favRef.child(otherUserId), new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // The animation plays only while the entry exists and is cancelled once the
                    // entry is removed, so a favourite change made elsewhere shows up live.
                    if (snapshot.exists()) {
                        holder.chatLottie.setVisibility(View.VISIBLE);
                        holder.chatLottie.playAnimation();
                    } else {
                        holder.chatLottie.setVisibility(View.GONE);
                        holder.chatLottie.cancelAnimation();
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    holder.chatLottie.setVisibility(View.GONE);
                }
            });
        }

        // Click listener for opening chat
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onChatClick(chat);
            }
        });

        holder.itemView.setOnLongClickListener(v -> {
            // touchX and touchY are the raw screen coordinates the holder's touch listener saved
            // at the last ACTION_DOWN, which always comes before the long press.
            showOptionsPopup(v.getContext(), v, chat, holder.touchX, holder.touchY);
            // Returning true consumes the long press, so the click listener does not also fire
            // when the finger lifts.
            return true;
        });

        // Handle cases where otherUserId might be null
        if (otherUserId == null) {
            // A row without another user id gets an error label and the placeholder photo, and
            // because of the return below it gets no user, message, time or unread data.
            Log.e("ChatAdapter", "otherUserId is null for chatId: " + chat.chatId + " at position " + position);
            holder.chatName.setText("Error: User ID Missing");
            holder.contactPhoto.setImageResource(R.drawable.person);
            return;
        }

        Log.d("ChatAdapter", "Fetching data for otherUserId: " + otherUserId);

        // Fetch user data from Firebase
        DatabaseReference userRef = FirebaseDatabase.getInstance().getReference("users").child(otherUserId);

        holder.listen(userRef, new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    String userName = snapshot.child("name").getValue(String.class);
                    String profilePhoto = snapshot.child("profilePhoto").getValue(String.class);

                    holder.chatName.setText(userName != null ? userName : "Unknown");

                    // Picasso loads only a non-empty URL; otherwise the placeholder drawable is
                    // set, which also clears a photo left over from a recycled row.
                    if (profilePhoto != null && !profilePhoto.isEmpty()) {
                        Picasso.get().load(profilePhoto).into(holder.contactPhoto);
                    } else {
                        holder.contactPhoto.setImageResource(R.drawable.person);
                    }
                } else {
                    holder.chatName.setText("Unknown User");
                    holder.contactPhoto.setImageResource(R.drawable.person);
                    Log.w("ChatAdapter", "User data not found for otherUserId: " + otherUserId);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                holder.chatName.setText("Unknown User");
                Log.e("ChatAdapter", "Firebase query cancelled: " + error.getMessage());
            }
        });

        // Set last message
        holder.chatLastMessage.setText(chat.lastMessage != null ? chat.lastMessage : "No message");

        // Format timestamp
        holder.chatTimestamp.setText(new SimpleDateFormat("HH:mm").format(new Date(chat.timestamp)));

        // Fetch unread count
        holder.listen(FirebaseDatabase.getInstance().getReference("chats").child(FirebaseAuth.getInstance().getCurrentUser().getUid()).child(chat.chatId).child("unreadCount"), new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The value is read from chats/<current uid>/<chatId>/unreadCount; a missing node
                // gives null and a zero gives 0, and both hide the badge.
                Integer unread = snapshot.getValue(Integer.class);
                if (unread != null && unread > 0) {
                    holder.unreadCount.setText(String.valueOf(unread));
                    holder.unreadCount.setVisibility(View.VISIBLE);
                } else {
                    holder.unreadCount.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                holder.unreadCount.setVisibility(View.GONE);
                Log.e("ChatAdapter", "Failed to load unread count: " + error.getMessage());
            }
        });
    }

    @Override
    public void onViewRecycled(@NonNull ChatViewHolder holder) {
        // RecyclerView calls this before it reuses a holder, so rows that scrolled away stop
        // listening here and not only at their next bind.
        holder.stopListening();
    }

    @Override
    public int getItemCount() {
        return chats != null ? chats.size() : 0;
    }

    static class ChatViewHolder extends RecyclerView.ViewHolder {
        ImageView contactPhoto;
        TextView chatName;
        TextView chatLastMessage;
        TextView chatTimestamp;
        TextView unreadCount;
        /**
         * Updated by the touch listener set in the constructor; both stay 0 until the row is first
         * touched.
         */
        float touchX = 0;
        float touchY = 0;
        LottieAnimationView chatLottie;
        // The listeners the last bind added, so that they stop when the holder shows another chat
        private final Map<DatabaseReference, ValueEventListener> listeners = new HashMap<>();

        ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            contactPhoto = itemView.findViewById(R.id.chatPhoto);
            chatName = itemView.findViewById(R.id.chatName);
            chatLastMessage = itemView.findViewById(R.id.chatLastMessage);
            chatTimestamp = itemView.findViewById(R.id.chatTimestamp);
            unreadCount = itemView.findViewById(R.id.unreadCount); // Initialize unreadCount
            chatLottie = itemView.findViewById(R.id.chatLottie);
            chatLottie.setVisibility(View.GONE);
            // Remember the last touch point so the options popup can be shown there
            itemView.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchX = event.getRawX();
                    touchY = event.getRawY();
                }
                // Returning false leaves the event unconsumed, so normal click and long-click
                // handling still run.
                return false;
            });
        }

        void listen(DatabaseReference ref, ValueEventListener listener) {
            // addValueEventListener returns the listener it was given, and that listener is stored
            // so it can be removed later.
            listeners.put(ref, ref.addValueEventListener(listener));
        }

        void stopListening() {
            for (Map.Entry<DatabaseReference, ValueEventListener> entry : listeners.entrySet()) {
                entry.getKey().removeEventListener(entry.getValue());
            }
            // Clearing the map after removal lets the next bind start with an empty record.
            listeners.clear();
        }
    }
    /**
     * Builds a focusable popup from card_message_options; because it is focusable and
     * outside-touchable, a touch outside the popup closes it, and each option closes it after
     * acting.
     */
    private void showOptionsPopup(Context context, View anchorView, ChatEntity chat, float x, float y) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.card_message_options, null);

        PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        // Set popup properties
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Together with the transparent background set above, this lets outside touches dismiss
        // the popup without drawing any frame.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setElevation(20);

        // Position popup near the touch point
        int popupX = (int) x - (anchorView.getWidth() / 2);
        // x is shifted left by half the row's width, not half the popup's width. For example, a
        // touch at x=700 on a 1000-pixel-wide row gives popupX = 700 - 500 = 200, and y is placed
        // 20 pixels below the touch.
        int popupY = (int) y + 20; // Slightly below touch point
        // With NO_GRAVITY, the offsets are measured from the top left corner, which matches the
        // raw coordinates that were recorded.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, popupX, popupY);

        // Handle Reply
        popupView.findViewById(R.id.optionReply).setOnClickListener(v -> {
            // The reply option only shows a toast with the chat id.
            Toast.makeText(context, "Reply to " + chat.chatId, Toast.LENGTH_SHORT).show();
            popupWindow.dismiss();
        });

        // Handle Add to Favorites
        popupView.findViewById(R.id.optionThreadReply).setOnClickListener(v -> {
            // This option writes the other user into Favorites, which the row's favourite listener
            // then picks up.
            addToFavourites(context, chat.getOtherUserId()); // Add to favorites
            popupWindow.dismiss();
        });

        // Handle Block
        popupView.findViewById(R.id.optionBlock).setOnClickListener(v -> {
            addToBlocked(context, chat.getOtherUserId());
            popupWindow.dismiss();
        });
    }

    /**
     * Writes true under Blocked/<current uid>/<other uid>, the node that BlockedUserFragment lists
     * and BlockedUserAdapter deletes from.
     */
    private void addToBlocked(Context context, String otherUserId) {
        String currentUserId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        DatabaseReference blockedRef = FirebaseDatabase.getInstance().getReference("Blocked").child(currentUserId);
        blockedRef.child(otherUserId).setValue(true)
                .addOnCompleteListener(task -> Toast.makeText(context, task.isSuccessful() ? "User IS Blocked" : "Failed to block user", Toast.LENGTH_SHORT).show());
    }
    private void addToFavourites(Context context, String otherUserId) {
        // Firebase logic to add other user to favourites
        DatabaseReference favouritesRef = FirebaseDatabase.getInstance()
                .getReference("Favorites")
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid());

        // Writing true creates the entry that the favourite listener in onBindViewHolder watches,
        // so the row's animation appears once the write lands.
        favouritesRef.child(otherUserId)
                .setValue(true)
                .addOnCompleteListener(task -> Toast.makeText(context, task.isSuccessful() ? "Added to Favorites" : "Failed to add to Favorites", Toast.LENGTH_SHORT).show());
    }

    /**
     * Implemented by the owner of the list to open the chosen chat.
     */
    public interface OnChatClickListener {
        void onChatClick(ChatEntity chat);
    }
}
