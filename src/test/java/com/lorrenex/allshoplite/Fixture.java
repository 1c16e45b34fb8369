package com.lorrenex.allshoplite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Test rule: points the database stand-in at a test's own data, and helpers to drive screens. */
public class Fixture extends ExternalResource {
    /**
     * The JSON file the database reads. data() points it at a test's own file.
     */
    private static final String PROPERTY = "firebase.database.file";
    private String sample;

    @Override
    protected void before() {
        // Saves the default file so after() can restore it for the next test.
        sample = System.getProperty(PROPERTY);
    }

    @Override
    protected void after() {
        // Undoes any data() call made during the test.
        System.setProperty(PROPERTY, sample);
    }

    /** Serves this JSON (single quotes allowed) as the database. */
    public void data(String json) throws Exception {
        // A new temporary file for every call. It is deleted when the JVM exits, not after the
        // test.
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // Applies to reads made after this call.
        System.setProperty(PROPERTY, file.getPath());
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and visible. idle() then delivers queued callbacks
        // such as database results.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // Robolectric's paused main looper holds posted work until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden views and everything under them are skipped, for example a GONE Name2.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    /**
     * The next activity started from activity: its class name, with ":" and the "Title" extra when
     * it has one, or for a custom tab or store page its address.
     */
    public static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A custom tab or store page has no component, so the data string is the address. Returns
        // null when nothing was started. Each call consumes one started intent.
        if (intent == null || intent.getComponent() == null) {
            return intent == null ? null : intent.getDataString();
        }
        String title = intent.getStringExtra("Title");
        // For example, ".RecGridActivity:Food", or ".AllCategoryActivity" when there is no Title.
        return intent.getComponent().getShortClassName() + (title == null ? "" : ":" + title);
    }
}
