/*
 * Drives the login button through empty email, empty password and complete input, checking field
 * errors, the started activity and the signed-in user after each step.
 */
package com.example.chatx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTest {
    @Test
    public void signInRefusesEmptyFieldsThenOpensMain() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText email = activity.findViewById(R.id.etEmail);
        EditText password = activity.findViewById(R.id.etPassword);

        // With both fields empty, only the email error is asserted; the email is checked first.
        activity.findViewById(R.id.btnLogin).performClick();
        idle();
        assertEquals("Enter your email", email.getError().toString());

        email.setText("alice@example.com");
        activity.findViewById(R.id.btnLogin).performClick();
        idle();
        assertEquals("Enter your password", password.getError().toString());
        // A missing password must neither start MainActivity nor sign anyone in.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        password.setText("secret123");
        activity.findViewById(R.id.btnLogin).performClick();
        idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A successful login starts MainActivity and finishes the login screen, so Back cannot
        // return to it.
        assertTrue(activity.isFinishing());
        // The test environment is expected to map this email to the uid "alice".
        assertEquals("alice", FirebaseAuth.getInstance().getCurrentUser().getUid());
    }
}
