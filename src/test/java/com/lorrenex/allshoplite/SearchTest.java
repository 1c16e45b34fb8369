package com.lorrenex.allshoplite;

import static com.lorrenex.allshoplite.Fixture.next;
import static com.lorrenex.allshoplite.Fixture.start;
import static com.lorrenex.allshoplite.Fixture.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /** Loads the home screen on the sample data, then opens the search as its bar does. */
    private static SearchActivity openSearch(int bar) {
        MainActivity2 home = start(MainActivity2.class, null);
        home.findViewById(bar).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return start(SearchActivity.class, intent);
    }

    @Test
    public void typingListsTheLoadedSitesWhoseNameContainsIt() {
        SearchActivity search = openSearch(R.id.search_txt1);
        EditText field = search.findViewById(R.id.et_search);
        RecyclerView results = search.findViewById(R.id.rv_search);
        assertTrue(field.hasFocus());
        // Matching ignores case: "mART" finds "Mega Mart".
        field.setText("mART");
        // The results update only after the main looper runs.
        Fixture.idle();
        assertEquals(Collections.singletonList("Mega Mart"), texts(results));
        results.getChildAt(0).performClick();
        assertEquals("https://megamart.example.com", next(search));
        field.setText("E");
        Fixture.idle();
        // Results keep the order of the loaded sites rather than being sorted.
        assertEquals(Arrays.asList("Quick Eats", "Mega Mart", "Style Street"), texts(results));
        results.getChildAt(0).performClick();
        // The stored address is opened as is, path included.
        assertEquals("https://quickeats.example.com/app", next(search));
        field.setText("");
        Fixture.idle();
        // An empty field lists no sites, not all of them.
        assertEquals(0, results.getAdapter().getItemCount());
    }

    @Test
    public void voiceSearchFillsTheFieldWithTheFirstResult() {
        SearchActivity search = openSearch(R.id.voice_image);
        Intent speech = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, speech.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("food", "foot")));
        shadowOf(search).receiveResult(speech, Activity.RESULT_OK, result);
        Fixture.idle();
        assertEquals("food", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        assertEquals(Collections.singletonList("Food Hub"), texts(search.findViewById(R.id.rv_search)));
    }

    @Test
    public void voiceSearchWithoutARecognizerStaysTyped() {
        // Granted so that starting the home screen asks for no permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // With activity checks on, the speech intent has no handler. The app must show the toast
        // instead of failing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SearchActivity search = openSearch(R.id.voice_image);
        assertEquals("Voice search is not available on this device", ShadowToast.getTextOfLatestToast());
        assertTrue(search.findViewById(R.id.et_search).hasFocus());
    }
}
