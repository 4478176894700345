/*
 * Shows the signed-in user's favourite users by listening to Favorites/<uid> for their ids, then
 * reading each id's record under users once and adding it as it arrives. onCreateView builds the
 * views and adapter and stops early with a message when nobody is signed in. Otherwise it starts a
 * connection watcher and the favourites listener, and onDestroyView removes both. A count of
 * favourites snapshots lets user reads from an older snapshot be ignored, because each new
 * snapshot clears and rebuilds the shared list.
 */
package com.example.chatx;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class FavoritesUserFragment extends Fragment {
    private static final String TAG = "FavoritesUserFragment";
    private RecyclerView recyclerView;
    private TextView emptyText;
    private List<User> favouritesList;
    private FavoritesUserAdapter adapter;
    private DatabaseReference favouritesRef;
    private DatabaseReference usersRef;
    // The listeners kept on .info/connected and favouritesRef, and the count of favourites snapshots so far
    private DatabaseReference connectedRef;
    private ValueEventListener connectedListener, favouritesListener;
    /**
     * Counts every favourites snapshot delivered since the fragment was created, including those
     * from re-registered listeners; each user read compares its own number with this count to tell
     * whether it is still current.
     */
    private int favouritesSnapshots;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite_user, container, false);

        recyclerView = view.findViewById(R.id.recycler_view_favourites);
        emptyText = view.findViewById(R.id.empty_text);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        favouritesList = new ArrayList<>();
        adapter = new FavoritesUserAdapter(favouritesList, this);
        recyclerView.setAdapter(adapter);

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = auth.getCurrentUser();

        // With no signed-in user the references and listeners stay null, which is why
        // onDestroyView checks the listeners first and why fetchFavourites must only run after
        // this check passes.
        if (currentUser == null) {
            Log.e(TAG, "No authenticated user found");
            Toast.makeText(getContext(), "Please log in to view favourites!", Toast.LENGTH_LONG).show();
            emptyText.setText("Please log in to view favourites!");
            emptyText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return view;
        }

        String currentUserId = currentUser.getUid();
        Log.d(TAG, "Current User ID: " + currentUserId);
        Log.d(TAG, "Firebase Database URL: " + database.getReference().toString());

        favouritesRef = database.getReference("Favorites").child(currentUserId);
        usersRef = database.getReference("users");

        connectedRef = database.getReference(".info/connected");
        connectedListener = connectedRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Boolean connected = snapshot.getValue(Boolean.class);
                Log.d(TAG, "Firebase connected: " + connected);
                if (!connected) {
                    Toast.makeText(getContext(), "No internet connection!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.e(TAG, "Connection check failed: " + error.getMessage());
            }
        });

        fetchFavourites();

        return view;
    }

    public void fetchFavourites() {
        Log.d(TAG, "Fetching from path: " + favouritesRef.toString());

        // Removing the previous listener first means that a refresh, such as one after a removal
        // in the adapter, replaces the registration instead of stacking a second one that would
        // also rebuild the list.
        if (favouritesListener != null) favouritesRef.removeEventListener(favouritesListener);
        favouritesListener = favouritesRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Worked case: snapshot 1 holds ids A and B and starts two reads; if snapshot 2
                // arrives before they return, the count becomes 2 and the list is cleared, so the
                // late reads carrying 1 return without adding A or B.
                int snapshotNumber = ++favouritesSnapshots;
                Log.d(TAG, "Favorites snapshot exists: " + snapshot.exists());
                Log.d(TAG, "Favorites snapshot children count: " + snapshot.getChildrenCount());
                Log.d(TAG, "Favorites snapshot raw data: " + snapshot.getValue());

                favouritesList.clear();
                List<String> favouriteUserIds = new ArrayList<>();

                // Only the child keys are used as user ids; the values stored under them are
                // logged and otherwise ignored.
                for (DataSnapshot data : snapshot.getChildren()) {
                    String otherUserId = data.getKey();
                    Object value = data.getValue();
                    Log.d(TAG, "Favourite user ID: " + otherUserId + ", Value: " + value);
                    favouriteUserIds.add(otherUserId);
                }

                // An empty or missing Favorites node has no children, so the empty message shows,
                // the adapter gets an empty copy and no user reads start.
                if (favouriteUserIds.isEmpty()) {
                    Log.d(TAG, "No favourite users found");
                    emptyText.setText("No favourite users found!");
                    emptyText.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    // Update adapter with empty list
                    adapter.updateList(favouritesList);
                    return;
                }

                // The reads run in parallel and each adds its user when it returns, so rows appear
                // in completion order rather than key order, and the adapter is refreshed once per
                // user.
                for (String userId : favouriteUserIds) {
                    Log.d(TAG, "Fetching user data for ID: " + userId);
                    usersRef.child(userId).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot userSnapshot) {
                            if (snapshotNumber != favouritesSnapshots) return; // a newer snapshot rebuilds the list
                            Log.d(TAG, "users snapshot for " + userId + " exists: " + userSnapshot.exists());
                            Log.d(TAG, "users snapshot raw data: " + userSnapshot.getValue());

                            User user = userSnapshot.getValue(User.class);
                            if (user != null) {
                                Log.d(TAG, "User data: name=" + user.getName() + ", email=" + user.getEmail() + ", photo=" + user.getProfilePhoto());
                                // A record missing a name or email is only logged and skipped, so
                                // the list can end up shorter than the number of favourite ids.
                                if (user.getName() != null && user.getEmail() != null) {
                                    // The uid comes from the favourites key rather than the stored
                                    // record, and the adapter later uses it as the child key to
                                    // delete.
                                    user.setUid(userId);
                                    favouritesList.add(user);
                                    adapter.updateList(favouritesList);
                                    Log.d(TAG, "Added user to list, size: " + favouritesList.size());
                                } else {
                                    Log.w(TAG, "Incomplete user data for ID: " + userId);
                                }
                            } else {
                                Log.w(TAG, "No user data found for ID: " + userId);
                            }

                            // Visibility is recomputed after each read, so the list appears as
                            // soon as the first valid user arrives; the empty text keeps whatever
                            // wording it last had.
                            emptyText.setVisibility(favouritesList.isEmpty() ? View.VISIBLE : View.GONE);
                            recyclerView.setVisibility(favouritesList.isEmpty() ? View.GONE : View.VISIBLE);
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {
                            Log.e(TAG, "Failed to load user: " + error.getMessage());
                            Toast.makeText(getContext(), "Failed to load user: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A failed or denied read of the favourites node shows the error text instead of
                // the list; rows already in the adapter stay there but are hidden.
                Log.e(TAG, "Failed to load Favorites: " + error.getMessage());
                Toast.makeText(getContext(), "Failed to load favourites: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                emptyText.setText("Error loading favourites: " + error.getMessage());
                emptyText.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These are persistent listeners, so without removing them their callbacks would keep
        // firing and update views of a destroyed layout.
        if (connectedListener != null) connectedRef.removeEventListener(connectedListener);
        if (favouritesListener != null) favouritesRef.removeEventListener(favouritesListener);
    }
}
