/*
 * Binds search results to rows and decides, per row, whether a chat can be started.
 * onBindViewHolder fills in the name, status and photo, then runs up to two reads under Blocked:
 * Blocked/<me>/<them> first, and Blocked/<them>/<me> only when the first is absent. Either record,
 * if present, hides the start-chat button and shows a message. Because those reads finish after
 * binding, each row is tagged with its User, and the callbacks drop results for a row that now
 * shows someone else. The users list belongs to the caller, so removing a row here also removes it
 * from the caller's data.
 */
package com.example.chatx;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {
    /**
     * Same list instance the activity fills; rows are removed from it directly.
     */
    private List<User> users;
    private OnUserClickListener listener;
    private String currentUserId;
    /**
     * Root of block records: Blocked/<a>/<b> exists when a has blocked b.
     */
    private DatabaseReference blockedRef;

    public interface OnUserClickListener {
        void onUserClick(User user);
    }

    public SearchAdapter(List<User> users, OnUserClickListener listener) {
        this.users = users;
        this.listener = listener;
        this.currentUserId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        this.blockedRef = FirebaseDatabase.getInstance().getReference("Blocked");
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result, parent, false);
        // The fade-in plays once when a holder is created, not on each rebind.
        Animation fadeIn = AnimationUtils.loadAnimation(parent.getContext(), R.anim.fade_in);
        v.startAnimation(fadeIn);
        return new SearchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        User user = users.get(position);
        // Get current Firebase user to check if this result represents the current user
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // An empty string when signed out, so no non-empty uid matches and the row is treated as
        // another user.
        String currentUserId = firebaseUser != null ? firebaseUser.getUid() : "";
        // The signed-in user's own result is labelled "Me" and has no chat button.
        if (user.getUid() != null && user.getUid().equals(currentUserId)) {
            holder.userName.setText("Me");
            holder.btnStartChat.setVisibility(View.GONE);
        } else {
            holder.userName.setText(user.getName());
            holder.btnStartChat.setVisibility(View.VISIBLE);
        }
        holder.userStatus.setText(user.getStatus());

        if (user.getProfilePhoto() != null && !user.getProfilePhoto().isEmpty()) {
            Glide.with(holder.itemView.getContext())
                    .load(user.getProfilePhoto())
                    .transform(new RoundedCorners(20))
                    .into(holder.userPhoto);
        } else {
            holder.userPhoto.setImageResource(R.drawable.person);
        }

        // Default chat action; it is replaced below once both block reads find no record.
        holder.btnStartChat.setOnClickListener(v -> listener.onUserClick(user));
        holder.ivClearUser.setOnClickListener(v -> {
            Animation fadeOut = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.item_fade_out);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The position is read when the fade ends rather than captured at bind time,
                    // since earlier removals shift rows; for example, clearing row 0 makes the row
                    // bound at 1 report 0.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return; // the row is already gone
                    users.remove(pos);
                    notifyItemRemoved(pos);
                    // Rebinds the rows after the removed one so their contents match the shifted
                    // positions.
                    notifyItemRangeChanged(pos, users.size());
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}
            });
            holder.itemView.startAnimation(fadeOut);
        });

        // Holders are recycled and may still show a previous row's block state. This resets it
        // before the async check repeats its decision.
        holder.blockedMessage.setVisibility(View.GONE);
        holder.itemView.setTag(user); // the block lookups below write to the row only while it still shows this user

        // Runs on every bind, so a row that scrolls back into view issues fresh reads.
        blockedRef.child(currentUserId).child(user.getUid())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // Identity check: a recycled holder now tagged with a different User
                        // ignores this stale answer.
                        if (holder.itemView.getTag() != user) return;
                        boolean isBlockedByMe = dataSnapshot.exists();
                        Log.d("SearchActivity", "Current user has blocked " + user.getUid() + ": " + isBlockedByMe);

                        if (isBlockedByMe) {
                            holder.btnStartChat.setVisibility(View.GONE);
                            holder.blockedMessage.setVisibility(View.VISIBLE);
                            holder.blockedMessage.setText("You have blocked this user. Unblock to start chat.");
                        } else {
                            // The reverse record is read only when the signed-in user has not
                            // blocked this one.
                            blockedRef.child(user.getUid()).child(currentUserId)
                                    .addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            if (holder.itemView.getTag() != user) return;
                                            boolean isBlockedByOther = dataSnapshot.exists();
                                            Log.d("SearchActivity", "User " + user.getUid() + " has blocked current user: " + isBlockedByOther);

                                            if (isBlockedByOther) {
                                                holder.btnStartChat.setVisibility(View.GONE);
                                                holder.blockedMessage.setVisibility(View.VISIBLE);
                                                holder.blockedMessage.setText("You are blocked by this user.");
                                            } else {
                                                // Keeps the button hidden on the signed-in user's
                                                // own row, matching the choice made before the
                                                // reads.
                                                holder.btnStartChat.setVisibility(currentUserId.equals(user.getUid()) ? View.GONE : View.VISIBLE);
                                                holder.blockedMessage.setVisibility(View.GONE);
                                                // Replaces the caller's listener with a direct
                                                // launch of ChatActivity that checks the uid is
                                                // present first.
                                                holder.btnStartChat.setOnClickListener(v -> {
                                                    String otherUserId = user.getUid();
                                                    if (otherUserId != null && !otherUserId.isEmpty()) {
                                                        Log.d("SearchActivity", "Launching ChatActivity with user ID: " + otherUserId);
                                                        Intent chatIntent = new Intent(holder.itemView.getContext(), ChatActivity.class);
                                                        chatIntent.putExtra("otherUserId", otherUserId);
                                                        holder.itemView.getContext().startActivity(chatIntent);
                                                    } else {
                                                        Log.e("SearchActivity", "otherUserId is null or empty");
                                                    }
                                                });
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {
                                            Log.e("SearchActivity", "Failed to check block status (blocked by other): " + databaseError.getMessage());
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        // On a read failure the row keeps what the earlier binding steps set, with
                        // the block message hidden.
                        Log.e("SearchActivity", "Failed to check block status (blocked by me): " + databaseError.getMessage());
                    }
                });


        // A tap elsewhere on the row opens the profile screen, which takes the uid under
        // other_user_id rather than the chat screen's otherUserId.
        holder.itemView.setOnClickListener(v -> {
        Intent intent = new Intent(holder.itemView.getContext(), OtherUserProfileActivity.class);
        intent.putExtra("other_user_id", user.getUid());
        holder.itemView.getContext().startActivity(intent);
        });
    }



    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so rebinding doesn't search the
     * layout again.
     */
    static class SearchViewHolder extends RecyclerView.ViewHolder {
        ImageView userPhoto;
        TextView userName, userStatus;
        Button btnStartChat;
        private final View ivClearUser;
        TextView blockedMessage;


        SearchViewHolder(View itemView) {
            super(itemView);
            userPhoto = itemView.findViewById(R.id.userPhoto);
            userName = itemView.findViewById(R.id.userName);
            userStatus = itemView.findViewById(R.id.userStatus);
            btnStartChat = itemView.findViewById(R.id.btnStartChat);
            ivClearUser = itemView.findViewById(R.id.ivClearUser);
            blockedMessage = itemView.findViewById(R.id.blockedMessage);
        }
    }
}
