/*
 * Screen that looks up one user by a custom id and lists that user as the only search result. A
 * tap on the search button resolves the typed id through customUIDs to a Firebase uid, then loads
 * that uid's record from users. The result list object is shared with SearchAdapter, so each
 * lookup clears or fills it in place and then notifies the adapter. The adapter's start-chat
 * action opens ChatActivity with the chosen user's uid as otherUserId.
 */
package com.example.chatx;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity {

    private EditText etSearch;
    private Button btnSearch;
    private RecyclerView searchResults;
    /**
     * Passed by reference to the adapter and only changed with clear and add, so the adapter
     * always sees the current contents.
     */
    private List<User> users = new ArrayList<>();

    private SearchAdapter searchAdapter;
    private DatabaseReference dbRef;
    static final String TAG = "SearchActivity";
    private ImageView icBack ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        etSearch = findViewById(R.id.etSearch);
        btnSearch = findViewById(R.id.btnSearch);
        searchResults = findViewById(R.id.searchResults);
        icBack = findViewById(R.id.icback);
        dbRef = FirebaseDatabase.getInstance().getReference();

        searchResults.setLayoutManager(new LinearLayoutManager(this));
        // Click handler for a result's start-chat button; it receives the row's User, whose uid is
        // set after loading.
        searchAdapter = new SearchAdapter(users, user -> {
            // On user click, navigate to ChatActivity
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("otherUserId", user.getUid());
            startActivity(intent);
        });

        searchResults.setAdapter(searchAdapter);

        btnSearch.setOnClickListener(v -> searchUser());

        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void searchUser() {
        // Surrounding spaces are trimmed, so "  abc " is looked up as "abc".
        String customUid = etSearch.getText().toString().trim();

        if (customUid.isEmpty()) {
            etSearch.setError("Enter a Custom UID");
            return;
        }
        // A database key can't hold . # $ [ or ], so no custom UID has them
        if (customUid.matches(".*[.#$\\[\\]].*")) {
            // The previous result is cleared so a stale user isn't left showing beside the error.
            users.clear();
            searchAdapter.notifyDataSetChanged();
            etSearch.setError("User not found");
            return;
        }

        // Two chained single reads: customUIDs/<id> holds the Firebase uid as a String, and
        // users/<uid> then holds the profile.
        dbRef.child("customUIDs").child(customUid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    String firebaseUid = snapshot.getValue(String.class);

                    dbRef.child("users").child(firebaseUid).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot userSnapshot) {
                            User user = userSnapshot.getValue(User.class);
                            // A uid with no users entry leaves the list and the error state as
                            // they were.
                            if (user != null) {
                                // The uid is taken from the key because the adapter compares it
                                // with the signed-in uid and uses it for block lookups and chat
                                // intents.
                                user.setUid(firebaseUid);
                                // Clearing first keeps at most one result in the list.
                                users.clear();
                                users.add(user);
                                searchAdapter.notifyDataSetChanged();
                                Log.d(TAG, "User found: " + user.getName());
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {
                            Log.e(TAG, "Failed to fetch user: " + error.getMessage());
                        }
                    });
                } else {
                    users.clear();
                    searchAdapter.notifyDataSetChanged();
                    etSearch.setError("User not found");
                    Log.d(TAG, "Custom UID not found: " + customUid);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Read failures are only logged; the list and the field's error stay unchanged.
                Log.e(TAG, "Failed to search custom UID: " + error.getMessage());
            }
        });
    }

}
