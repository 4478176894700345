// Small stand-in for the Firebase Realtime Database SDK class of the same name (the SDK is not
// served by the registry). Written from the calls ChatX makes.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = FirebaseDatabase.normalizePath(path);
    }

    /** Throws, as the SDK does, for a path holding '.', '#', '$', '[' or ']'. */
    public DatabaseReference child(String pathString) {
        if (pathString.matches(".*[.#$\\[\\]].*")) {
            throw new IllegalArgumentException("Invalid Firebase Database path: " + pathString);
        }
        return new DatabaseReference(path + "/" + pathString);
    }

    /** A child with a new unique key; keys made later sort after earlier ones. */
    public DatabaseReference push() {
        return child(FirebaseDatabase.nextPushKey());
    }

    /** The last segment of the path, null at the root. */
    public String getKey() {
        return FirebaseDatabase.keyOf(path);
    }

    public Task<Void> setValue(Object value) {
        return FirebaseDatabase.write(path, value);
    }

    public Task<Void> removeValue() {
        return FirebaseDatabase.write(path, null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        FirebaseDatabase.addListener(path, listener, true);
        return listener;
    }

    /** Stops a listener added here with addValueEventListener. */
    public void removeEventListener(ValueEventListener listener) {
        FirebaseDatabase.removeListener(path, listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        FirebaseDatabase.addListener(path, listener, false);
    }

    @Override
    public String toString() {
        return FirebaseDatabase.URL + path;
    }
}
