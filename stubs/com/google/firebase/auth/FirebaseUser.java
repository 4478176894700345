// Small stand-in for the Firebase Auth SDK class of the same name (the SDK is not served by the
// registry). Written from the calls ChatX makes.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
