// Small stand-in for the Firebase Realtime Database SDK interface of the same name (the SDK is not
// served by the registry). Written from the calls ChatX makes.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public interface ValueEventListener {
    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
