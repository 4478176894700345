/*
 * Shows the signed-in user's blocked users as rows with a photo, name and email. Tapping a row
 * opens that user's profile, and the button removes the block. updateList replaces the whole list.
 * After a successful unblock the adapter does not remove the row itself; it asks the owning
 * fragment to fetch the list again, but only when that fragment is a BlockedUserFragment.
 * Deletions go to the "Blocked/<current uid>" node of the realtime database.
 */
package com.example.chatx;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;

public class BlockedUserAdapter extends RecyclerView.Adapter<BlockedUserAdapter.ViewHolder> {

    private List<User> blockedList;
    /**
     * The owning fragment, whose context is used for toasts and which is asked to reload after an
     * unblock.
     */
    private Fragment fragment;
    // Log tag
    private static final String TAG = "BlockedUserAdapter";

    public BlockedUserAdapter(List<User> blockedList, Fragment fragment) {
        // A null list becomes an empty one, so getItemCount and binding never see null.
        this.blockedList = blockedList != null ? blockedList : new ArrayList<>();
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_blocked_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        User user = blockedList.get(position);
        holder.textName.setText(user.getName());
        holder.textEmail.setText(user.getEmail());

        // Glide loads only a non-empty photo URL, cropped to a circle; otherwise the placeholder
        // drawable is set, which also replaces any image left over from a recycled row.
        if (user.getProfilePhoto() != null && !user.getProfilePhoto().isEmpty()) {
            Glide.with(holder.itemView.getContext())
                    .load(user.getProfilePhoto())
                    .circleCrop()
                    .into(holder.profilePhoto);
        } else {
            holder.profilePhoto.setImageResource(R.drawable.person);
        }

        // Click listener for the item to open OtherUserProfileActivity
        holder.itemView.setOnClickListener(v -> {
            String otherUserId = user.getUid();
            Log.d(TAG, "Launching profile for user ID: " + otherUserId);
            Intent intent = new Intent(holder.itemView.getContext(), OtherUserProfileActivity.class);
            // The profile screen reads the user id from the "other_user_id" extra.
            intent.putExtra("other_user_id", otherUserId);
            holder.itemView.getContext().startActivity(intent);
        });

        holder.unblockButton.setOnClickListener(v -> {
            // The uid was set by BlockedUserFragment from the node key, so it names exactly the
            // entry to delete under Blocked.
            String userId = user.getUid();
            unblockUser(userId, position);
        });
    }

    @Override
    public int getItemCount() {
        return blockedList.size();
    }

    public void updateList(List<User> newList) {
        if (newList != null) {
            // The incoming list is copied, so when BlockedUserFragment later clears and refills
            // its own list, the rows shown here do not change until the next updateList call.
            blockedList = new ArrayList<>(newList);
            notifyDataSetChanged();
            Log.d(TAG, "Updated list, new size: " + blockedList.size());
        } else {
            blockedList = new ArrayList<>();
            notifyDataSetChanged();
            Log.d(TAG, "Updated list with null, cleared list, size: " + blockedList.size());
        }
    }

    /**
     * Deleting the child entry is the whole unblock. The completion callback runs later, possibly
     * after the fragment has left the screen, which is why the context is checked first.
     */
    private void unblockUser(String userId, int position) {
        DatabaseReference blockedRef = FirebaseDatabase.getInstance().getReference("Blocked")
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid());
        blockedRef.child(userId).removeValue()
                .addOnCompleteListener(task -> {
                    if (fragment.getContext() == null) return; // the fragment has been detached meanwhile
                    if (task.isSuccessful()) {
                        Log.d(TAG, "User unblocked, refreshing list");
                        Toast.makeText(fragment.getContext(), "User unblocked!", Toast.LENGTH_SHORT).show();
                        if (fragment instanceof BlockedUserFragment) {
                            ((BlockedUserFragment) fragment).fetchBlockedUsers();
                        }
                    } else {
                        // On failure the exception message is both logged and shown to the user.
                        Log.e(TAG, "Failed to unblock user: " + task.getException().getMessage());
                        Toast.makeText(fragment.getContext(), "Failed to unblock: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Caches the four views of item_blocked_user so that binding does not repeat the lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView profilePhoto;
        TextView textName, textEmail;
        Button unblockButton;

        public ViewHolder(View itemView) {
            super(itemView);
            profilePhoto = itemView.findViewById(R.id.profile_photo);
            textName = itemView.findViewById(R.id.text_name);
            textEmail = itemView.findViewById(R.id.text_email);
            unblockButton = itemView.findViewById(R.id.unblock_button);
        }
    }
}
