/*
 * Chains the app's screens together by hand: each activity is built from the intent the previous
 * one recorded as started, and settle runs between steps so that posted callbacks and background
 * threads finish before the next intent is read. Before the first screen, the whole sample file is
 * written over the database root, and the login fields are filled before the button is clicked.
 * printScreen then walks the view tree from the decor view down and prints each visible text.
 */
package com.example.chatx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.Map;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): starts the app on the Robolectric host
 * with the Firebase stand-in loaded from stubs/sample-data.json, signs in as alice through
 * LoginActivity and prints what each screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Jackson reads the JSON into nested maps. Writing them at the root replaces any existing
        // data, and the stub stores whole numbers as Long and decimals as Double.
        Map<?, ?> data = new ObjectMapper().readValue(new File("stubs/sample-data.json"), Map.class);
        FirebaseDatabase.getInstance().getReference().setValue(data);
        settle();

        // Signed out: the launcher's ChatFragment opens LoginActivity.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // If MainActivity started nothing, this is null and the next line throws
        // NullPointerException, so the run stops at the first screen.
        Intent loginIntent = shadowOf(main).getNextStartedActivity();
        System.out.println("Started MainActivity (signed out) -> " + loginIntent.getComponent().getShortClassName());

        // Building LoginActivity from the recorded intent passes along any extras that
        // MainActivity put into it.
        Activity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        ((EditText) login.findViewById(R.id.etEmail)).setText("alice@example.com");
        ((EditText) login.findViewById(R.id.etPassword)).setText("secret123");
        printScreen("LoginActivity", login);
        // With the stub's FirebaseAuth, any non-empty e-mail and password sign in, and the uid is
        // the text before '@', here alice.
        login.findViewById(R.id.btnLogin).performClick();
        settle();

        Intent mainIntent = shadowOf(login).getNextStartedActivity();
        Activity signedIn = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        settle();
        printScreen("MainActivity (signed in as alice)", signedIn);
    }

    /** Runs the main looper's tasks and gives background threads (Room writes) time to finish. */
    private static void settle() throws InterruptedException {
        // Ten rounds each give the paused looper 100 ms of clock time and sleep for 100 ms of real
        // time, about one second in all, because other threads do not follow the looper's clock.
        // The final idle runs whatever those threads posted last.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printScreen(String name, Activity activity) {
        System.out.println("Screen: " + name);
        printTexts(activity.getWindow().getDecorView());
        System.out.println();
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone is skipped together with its whole subtree. A visible
        // view of zero size is still printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty field prints its hint instead, and a view with neither text nor hint prints
            // nothing.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        // Children are visited in index order, so the output is a depth-first listing of the
        // screen.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
