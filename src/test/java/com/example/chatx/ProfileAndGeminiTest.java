/*
 * Two screen tests. The first opens OtherUserProfileActivity with and without the "other_user_id"
 * extra. The second reaches GeminiActivity from MainActivity's AI button, then submits an empty
 * prompt and a filled one and waits for the error response and the hidden progress bar.
 */
package com.example.chatx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class ProfileAndGeminiTest extends AppTest {
    @Test
    public void profileShowsOtherUsersFieldsAndNeedsAnId() {
        put("users/bob", Map.of("name", "Bob", "status", "Busy", "email", "bob@example.com"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserProfileActivity.class)
                .putExtra("other_user_id", "bob");

        OtherUserProfileActivity activity = Robolectric.buildActivity(OtherUserProfileActivity.class, intent).setup().get();
        idle();

        assertEquals("Bob", ((TextView) activity.findViewById(R.id.tv_profile_name)).getText().toString());
        // The other user's status is expected in the text_bio view, not in a separate status
        // field.
        assertEquals("Busy", ((TextView) activity.findViewById(R.id.text_bio)).getText().toString());
        assertEquals("bob@example.com", ((TextView) activity.findViewById(R.id.tvEmail)).getText().toString());

        OtherUserProfileActivity withoutId = Robolectric.buildActivity(OtherUserProfileActivity.class).setup().get();
        // Without the extra, the activity shows an error toast and finishes during setup.
        assertEquals("Error: Invalid user", ShadowToast.getTextOfLatestToast());
        assertTrue(withoutId.isFinishing());
    }

    @Test
    public void aiButtonOpensGeminiWhichRefusesEmptyPromptAndShowsFailure() {
        signIn("alice");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ExtendedFloatingActionButton fabai = main.findViewById(R.id.fabai);

        // The first tap only extends the button; the second tap starts the activity.
        fabai.performClick();
        assertTrue(fabai.isExtended());
        assertNull(shadowOf(main).getNextStartedActivity());
        fabai.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GeminiActivity.class.getName(), next.getComponent().getClassName());

        // The captured intent is fed to a new GeminiActivity so it starts exactly as the app would
        // start it.
        GeminiActivity gemini = Robolectric.buildActivity(GeminiActivity.class, next).setup().get();
        EditText prompt = gemini.findViewById(R.id.inputPrompt);
        TextView response = gemini.findViewById(R.id.responseText);
        gemini.findViewById(R.id.submitButton).performClick();
        assertEquals("Enter a prompt", prompt.getError().toString());

        prompt.setText("Hello");
        gemini.findViewById(R.id.submitButton).performClick();
        // The progress bar is expected to show immediately on submit, before any response arrives.
        assertEquals(View.VISIBLE, gemini.findViewById(R.id.progressBar).getVisibility());
        // The request is expected to fail in this test environment. The response arrives
        // asynchronously, so the test polls for the "Error: " prefix.
        waitFor(() -> response.getText().toString().startsWith("Error: "));
        assertEquals(View.GONE, gemini.findViewById(R.id.progressBar).getVisibility());
    }
}
