/*
 * Base class for the app's Robolectric tests: before each test it registers Picasso's content
 * provider, after each it signs out and clears singletons, and in between it offers helpers that
 * write and read database paths synchronously by draining the main looper, lay out lists, and poll
 * for work done on other threads.
 */
package com.example.chatx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cloudinary.android.MediaManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Shared setup of the jobs' tests: clean stand-ins and statics, and waiting for the app's threads. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void startProviders() {
        // Robolectric does not start content providers on its own, and Picasso.get() relies on
        // this provider having run.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** The application starts before @Before, so the statics it fills are cleared after each test. */
    @After
    public void cleanUp() throws Exception {
        FirebaseDatabase.resetForTests();
        FirebaseAuth.getInstance().signOut();
        // Nulling these fields lets the next test build fresh instances rather than reuse this
        // test's.
        clearStatic(MediaManager.class, "_instance");
        clearStatic(AppDatabase.class, "instance");
    }

    static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * The sign-in task is not awaited; the tests that follow expect the current user's uid to be
     * the name given.
     */
    static void signIn(String uid) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(uid + "@example.com", "secret");
    }

    /**
     * Draining the looper after setValue lets listeners react before the caller goes on.
     */
    static void put(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
        idle();
    }

    static Object get(String path) {
        // A one-slot array lets the anonymous listener hand back the value; it stays null when the
        // path is empty or the read is cancelled.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(
                new com.google.firebase.database.ValueEventListener() {
                    @Override
                    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                        value[0] = snapshot.getValue();
                    }

                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError error) {
                    }
                });
        idle();
        return value[0];
    }

    /** Gives a RecyclerView a layout pass, so that its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        // Measure spec 0 is UNSPECIFIED; laying out at 1000 by 2000 pixels gives room for the few
        // rows the tests use.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, giving the app's background threads time. */
    static void waitFor(BooleanSupplier condition) {
        // At most 3000 rounds with a 10 ms sleep each, about 30 seconds, before the final check
        // fails.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }
}
