// Small stand-in for the Firebase Realtime Database SDK class of the same name (the SDK is not
// served by the registry). Written from the calls ChatX makes.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
