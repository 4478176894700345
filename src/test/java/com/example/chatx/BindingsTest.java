/*
 * Loads every generated view-binding class found in the databinding source folder and checks that
 * its static inflate builds a root view, so a broken layout or binding fails here.
 */
package com.example.chatx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class BindingsTest extends AppTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // The path is relative to the working directory, which must be the module folder.
        File[] sources = new File("src/main/java/com/example/chatx/databinding").listFiles();
        // The expected class count must change when a binding is added or removed.
        assertEquals(16, sources.length);

        for (File source : sources) {
            String name = "com.example.chatx.databinding." + source.getName().replace(".java", "");
            ViewBinding binding = (ViewBinding) Class.forName(name)
                    .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, binding.getRoot());
        }
    }
}
