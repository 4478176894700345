/*
 * Lists the users the signed-in user has blocked. onCreateView wires an empty list into a
 * BlockedUserAdapter, resolves the "Blocked/<uid>" and "users" nodes, and calls fetchBlockedUsers,
 * which keeps one live listener on the blocked node. Each snapshot clears the list and starts one
 * user lookup per blocked id; each lookup that answers adds its user and pushes the list to the
 * adapter. A snapshot counter lets answers from an older snapshot be dropped. The adapter calls
 * fetchBlockedUsers again after an unblock, and onDestroyView detaches the live listener.
 */
package com.example.chatx;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class BlockedUserFragment extends Fragment {

    private RecyclerView recyclerView;
    private BlockedUserAdapter adapter;
    /**
     * Shared by all pending lookups of the latest snapshot; the adapter only ever receives copies
     * of it.
     */
    private List<User> blockedList;
    private DatabaseReference blockedRef;
    private DatabaseReference usersRef;
    private TextView emptyTextView;
    // The listener fetchBlockedUsers keeps on blockedRef, and the count of its snapshots so far
    private ValueEventListener blockedListener;
    /**
     * Incremented once per blocked-node snapshot, so each lookup can tell whether it still belongs
     * to the newest one.
     */
    private int blockedSnapshots;

    private static final String TAG = "BlockedUserFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blocked_user, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyTextView = view.findViewById(R.id.empty_text_view);

        // Initialize blockedList before using it
        blockedList = new ArrayList<>();

        adapter = new BlockedUserAdapter(blockedList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // A signed-in user is assumed, because getCurrentUser is dereferenced directly.
        String currentUserId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        blockedRef = FirebaseDatabase.getInstance().getReference("Blocked").child(currentUserId);
        usersRef = FirebaseDatabase.getInstance().getReference("users");

        fetchBlockedUsers();

        return view;
    }

    public void fetchBlockedUsers() {
        // The previous listener is removed first, so repeated calls, such as one after each
        // unblock, leave only one listener registered.
        if (blockedListener != null) blockedRef.removeEventListener(blockedListener);
        blockedListener = blockedRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Each lookup captures this number. For example, if snapshot 2 arrives while
                // lookups from snapshot 1 are still pending, those answers see 1 != 2 and return,
                // instead of adding stale users to the list that snapshot 2 is rebuilding.
                int snapshotNumber = ++blockedSnapshots;
                blockedList.clear(); // Clear the list before adding new users
                Log.d(TAG, "Blocked snapshot exists: " + snapshot.exists());

                // A missing node means no blocked users; the cleared list is still handed to the
                // adapter so that old rows disappear.
                if (!snapshot.exists()) {
                    emptyTextView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    adapter.updateList(blockedList);
                    return;
                }

                // Lookups answer asynchronously and in any order, so rows appear in arrival order
                // and the list grows one callback at a time.
                for (DataSnapshot blockedSnapshot : snapshot.getChildren()) {
                    String blockedUserId = blockedSnapshot.getKey();
                    Log.d(TAG, "Blocked user ID: " + blockedUserId);

                    usersRef.child(blockedUserId).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot userSnapshot) {
                            if (snapshotNumber != blockedSnapshots) return; // a newer snapshot rebuilds the list
                            if (userSnapshot.exists()) {
                                User user = userSnapshot.getValue(User.class);
                                if (user != null) {
                                    // The uid is taken from the node key, because the adapter
                                    // needs it for the profile and unblock actions.
                                    user.setUid(blockedUserId);
                                    blockedList.add(user);
                                    Log.d(TAG, "Added blocked user: " + user.getName());
                                }
                            } else {
                                Log.w(TAG, "User not found for ID: " + blockedUserId);
                            }

                            // Visibility is recomputed after every answer; for example, with three
                            // blocked ids whose user records are all missing, the list stays empty
                            // and the empty text stays visible.
                            if (blockedList.isEmpty()) {
                                emptyTextView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                emptyTextView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            adapter.updateList(blockedList);
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {
                            // A failed lookup changes neither the list nor the visibility, so they
                            // stay as the last answer left them.
                            Log.e(TAG, "Failed to fetch user: " + error.getMessage());
                        }
                    });
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // If the blocked node cannot be read, the empty state is shown but the adapter
                // keeps its previous rows.
                Log.e(TAG, "Failed to fetch blocked users: " + error.getMessage());
                emptyTextView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        blockedRef.removeEventListener(blockedListener);
    }
}
