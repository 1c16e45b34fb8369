package com.lorrenex.allshoplite;

import static com.lorrenex.allshoplite.Fixture.idle;
import static com.lorrenex.allshoplite.Fixture.next;
import static com.lorrenex.allshoplite.Fixture.start;
import static com.lorrenex.allshoplite.Fixture.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.TypedValue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.lorrenex.allshoplite.dialogs.DisclimarActivity;
import com.lorrenex.allshoplite.dialogs.FaqActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    @Rule
    public Fixture fixture = new Fixture();

    /**
     * Joins the texts under the content view with no separator, so each assertion sees exactly
     * what the screen shows, in view order.
     */
    private static String text(Class<? extends Activity> screen) {
        return String.join("", texts(start(screen, null).findViewById(android.R.id.content)));
    }

    @Test
    public void infoScreensShowTheirText() {
        assertTrue(text(PrivacyActivity.class).contains("privacy"));
        assertTrue(text(SupportActivity.class).startsWith("Need help"));
        assertTrue(text(FaqActivity.class).startsWith("Is Shop Lite free?"));
        assertTrue(text(DisclimarActivity.class).startsWith("Shop Lite only links"));
        assertEquals("Shop Lite\nVersion 5.1", text(AboutActivity.class));
    }

    @Test
    public void faqAndDisclaimerLookLikeDialogs() {
        for (Class<? extends Activity> screen : Arrays.asList(FaqActivity.class, DisclimarActivity.class)) {
            TypedValue floating = new TypedValue();
            start(screen, null).getTheme().resolveAttribute(android.R.attr.windowIsFloating, floating, true);
            // A nonzero data field means the theme's windowIsFloating resolves to true, which is
            // what makes these screens show as dialogs.
            assertTrue(floating.data != 0);
        }
    }

    @Test
    public void notificationsListTheCompleteEntriesAndOpenTheirPage() throws Exception {
        // Entry n2 has no Date, and only n1's texts are listed, so an entry missing a field is
        // left out of the list.
        fixture.data("{'Notification': {"
                + "'n1': {'Image': 'https://i/1.png', 'Title': 'Big Sale', 'Message': 'Half price', 'Date': '01-08-2026', 'Web': 'https://sale.web'},"
                + "'n2': {'Image': 'https://i/2.png', 'Title': 'No date', 'Message': 'Skipped', 'Web': 'https://skip.web'}}}");
        NotificationActivity activity = start(NotificationActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.rv_notify);
        assertEquals(Arrays.asList("Big Sale", "Half price", "01-08-2026"), texts(list));
        // Tapping the first row must start its Web address.
        list.getChildAt(0).performClick();
        assertEquals("https://sale.web", next(activity));
    }

    @Test
    public void closedNotificationsScreenStopsFollowingTheEntries() throws Exception {
        String entry = "{'Image': 'https://i/1.png', 'Title': 'Sale', 'Message': 'Off', 'Date': 'Today', 'Web': 'https://w'}";
        fixture.data("{'Notification': {'n1': " + entry + "}}");
        // This screen is set up and then destroyed before the data changes. It must keep its one
        // entry while the open screen picks up the second.
        ActivityController<NotificationActivity> closed = Robolectric.buildActivity(NotificationActivity.class).setup();
        NotificationActivity open = start(NotificationActivity.class, null);
        closed.pause().stop().destroy();
        fixture.data("{'Notification': {'n1': " + entry + ", 'n2': " + entry + "}}");
        DatabaseReference.dataChanged();
        // Database answers are posted to the main looper, so nothing reaches the lists until it
        // idles.
        idle();
        assertEquals(2, open.list.size());
        assertEquals(1, closed.get().list.size());
    }
}
