/*
 * Shows favourite users as rows with a photo, name, email and remove button, and deletes a
 * favourite from the Realtime Database when that button is pressed. The hosting fragment supplies
 * the initial list and passes each later list through updateList. After a successful delete the
 * adapter asks that fragment to reload, so the rows follow the database.
 */
package com.example.chatx;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;

public class FavoritesUserAdapter extends RecyclerView.Adapter<FavoritesUserAdapter.ViewHolder> {
    private static final String TAG = "FavoritesUserAdapter";
    private RecyclerView.ViewHolder holder;
    /**
     * Never null, because the constructor and updateList both replace a null input with an empty
     * list, so getItemCount and onBindViewHolder need no null check.
     */
    private List<User> favouritesList;
    /**
     * Kept so that a finished delete can ask the hosting fragment to reload; any fragment is
     * accepted, but only a FavoritesUserFragment is refreshed.
     */
    private Fragment fragment;

    public FavoritesUserAdapter(List<User> favouritesList, Fragment fragment) {
        this.favouritesList = favouritesList != null ? favouritesList : new ArrayList<>();
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_favourite_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        User user = favouritesList.get(position);
        holder.textName.setText(user.getName());
        holder.textEmail.setText(user.getEmail());
        // A null or empty photo URL falls back to the bundled placeholder, and setting it
        // explicitly also replaces any image a recycled row still shows from an earlier user.
        if (user.getProfilePhoto() != null && !user.getProfilePhoto().isEmpty()) {
            Glide.with(holder.itemView.getContext())
                    .load(user.getProfilePhoto())
                    .circleCrop()
                    .into(holder.profilePhoto);
        } else {
            holder.profilePhoto.setImageResource(R.drawable.person);
        }

        // The listener captures the user bound here, while the position is read at click time so
        // that it reflects moves made since binding.
        holder.removeButton.setOnClickListener(v -> {
            String userId = user.getUid();
            removeFromFavorites(userId, holder.getAdapterPosition(), v.getContext());
        });
    }

    @Override
    public int getItemCount() {
        return favouritesList.size();
    }

    public void updateList(List<User> newList) {
        if (newList != null) {
            // The list is copied, so later changes the caller makes to its own list do not reach
            // the adapter until updateList is called again.
            this.favouritesList = new ArrayList<>(newList);
            notifyDataSetChanged();
            Log.d(TAG, "Updated list, new size: " + favouritesList.size());
        } else {
            this.favouritesList = new ArrayList<>();
            notifyDataSetChanged();
            Log.d(TAG, "Updated list with null, cleared list, size: 0");
        }
    }

    /**
     * Deletes the child keyed by the other user's id under Favorites/<current user id>; the toast
     * and the refresh run in the completion callback, once the write has finished or failed.
     */
    private void removeFromFavorites(String userId, int position, Context context) {
        DatabaseReference favouritesRef = FirebaseDatabase.getInstance()
                .getReference("Favorites")
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid());
        favouritesRef.child(userId).removeValue()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.d(TAG, "User removed from Favorites, refreshing list");
                        Toast.makeText(context, "Removed from Favorites!", Toast.LENGTH_SHORT).show();

                        // Safely cast fragment to FavoritesUserFragment and refresh
                        if (fragment instanceof FavoritesUserFragment && fragment.isAdded()) {
                            ((FavoritesUserFragment) fragment).fetchFavourites();
                        }
                    } else {
                        Log.e(TAG, "Failed to remove from Favorites: " + task.getException().getMessage());
                        Toast.makeText(context, "Failed to remove: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView profilePhoto;
        TextView textName;
        TextView textEmail;
        Button removeButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            profilePhoto = itemView.findViewById(R.id.profile_photo);
            textName = itemView.findViewById(R.id.text_name);
            textEmail = itemView.findViewById(R.id.text_email);
            removeButton = itemView.findViewById(R.id.remove_button);
        }
    }
}
