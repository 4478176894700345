// Small stand-in for the Firebase Auth SDK class of the same name (the SDK is not served by the
// registry). Written from the calls ChatX makes. Any non-empty e-mail and password sign in; the uid
// is the e-mail's text before '@'. signOut() also serves tests as the reset.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, null when signed out. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<Void> signInWithEmailAndPassword(String email, String password) {
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Given String is empty or null"));
        }
        int at = email.indexOf('@');
        String uid = at >= 0 ? email.substring(0, at) : email;
        if (uid.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("The email address is badly formatted."));
        }
        currentUser = new FirebaseUser(uid);
        return Tasks.forResult(null);
    }

    public void signOut() {
        currentUser = null;
    }
}
