/*
 * Opens with the user id passed as the other_user_id extra, reads that user's node once and fills
 * name, status, email and photo; the screen does not update if the profile changes later.
 */
package com.example.chatx;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

/**
 * Shows another user's profile, read once from users/<other_user_id>.
 */
public class OtherUserProfileActivity extends AppCompatActivity {
    private static final String TAG = "OtherUserProfile";
    /**
     * tvStatus shows the profile's status field in the text_bio view.
     */
    private TextView tvName, tvStatus, tvEmail;
    private ImageView profileImage, icback;
    private String otherUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_user_profile);

        tvName = findViewById(R.id.tv_profile_name);
        tvStatus = findViewById(R.id.text_bio);
        tvEmail = findViewById(R.id.tvEmail);
        profileImage = findViewById(R.id.profile_image);
        icback = findViewById(R.id.icback);

        icback.setOnClickListener(v -> finish());

        otherUserId = getIntent().getStringExtra("other_user_id");
        // Without an id there is nothing to read, so the screen shows a toast and closes before
        // any database call.
        if (otherUserId == null) {
            Log.e(TAG, "other_user_id is null");
            Toast.makeText(this, "Error: Invalid user", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        loadUserProfile();
    }

    private void loadUserProfile() {
        // A single-value listener fires once and is then removed, so nothing needs detaching on
        // destroy.
        FirebaseDatabase.getInstance().getReference("users").child(otherUserId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // getValue returns null when the node does not exist; the views then keep
                        // their layout defaults.
                        User user = snapshot.getValue(User.class);
                        if (user == null) {
                            Log.w(TAG, "No profile found for user: " + otherUserId);
                            return;
                        }
                        tvName.setText(user.getName());
                        tvStatus.setText(user.getStatus());
                        tvEmail.setText(user.getEmail());
                        // A null or empty photo URL shows the local person drawable instead of
                        // asking Picasso to load it.
                        if (user.getProfilePhoto() != null && !user.getProfilePhoto().isEmpty()) {
                            Picasso.get().load(user.getProfilePhoto()).into(profileImage);
                        } else {
                            profileImage.setImageResource(R.drawable.person);
                        }
                        Log.d(TAG, "Profile loaded: " + user.getName());
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        // Read failures, such as a denied permission, are only logged; the user
                        // sees the unfilled layout.
                        Log.e(TAG, "Failed to load profile: " + error.getMessage());
                    }
                });
    }
}
