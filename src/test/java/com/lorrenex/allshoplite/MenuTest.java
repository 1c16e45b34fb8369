package com.lorrenex.allshoplite;

import static com.lorrenex.allshoplite.Fixture.idle;
import static com.lorrenex.allshoplite.Fixture.next;
import static com.lorrenex.allshoplite.Fixture.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lorrenex.allshoplite.Utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * The order must match the drawer's children from index 0. Entry 18 is not clicked in that
     * test, and entry 19 is the share entry.
     */
    private static final String[] OPENED = {".RecGridActivity:Shopping", ".RecGridActivity:Medicine",
            ".RecGridActivity:Food", ".RecGridActivity:Beauty", ".RecGridActivity:Flights", ".RecGridActivity:Cabs",
            ".RecGridActivity:Grocery", ".RecGridActivity:Travel", ".RecGridActivity:Baby",
            ".RecGridActivity:Education", ".RecGridActivity:Mobile", ".RecGridActivity:Social",
            ".RecGridActivity:Gift", ".SupportActivity", ".PrivacyActivity", ".dialogs.FaqActivity",
            ".dialogs.DisclimarActivity", ".AboutActivity"};

    private static ViewGroup entries(MainActivity2 activity) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Depends on the drawer's layout: child 1 is a ScrollView whose first child holds the
        // entries. Reordering the layout breaks every drawer test.
        return (ViewGroup) ((ScrollView) drawer.getChildAt(1)).getChildAt(0);
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives null when no dialog was shown or it has been dismissed. A dialog without an
        // android.R.id.message view would throw here.
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** Runs the drawer's slide, which Robolectric's windows don't draw, to its end. */
    private static void settle(DrawerLayout drawer) {
        // 60 frames of 16 ms is about 960 ms of looper time. That is enough for the slide to
        // finish in either direction.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void sideBarOpensAndClosesTheDrawer() {
        MainActivity2 activity = start(MainActivity2.class, null);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.side_bar).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.findViewById(R.id.side_bar).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        MainActivity2 activity = start(MainActivity2.class, null);
        ViewGroup entries = entries(activity);
        // 20 children: the 18 screens in OPENED, one entry not clicked here, and the share entry
        // at 19.
        assertEquals(20, entries.getChildCount());
        for (int i = 0; i < OPENED.length; i++) {
            assertFalse(((TextView) entries.getChildAt(i)).getText().toString().isEmpty());
            entries.getChildAt(i).performClick();
            assertEquals(OPENED[i], next(activity));
        }
        entries.getChildAt(19).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent itself as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("Shop Lite", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void offlineEntriesShowTheNetworkDialogOnly() {
        MainActivity2 activity = start(MainActivity2.class, null);
        goOffline();
        ViewGroup entries = entries(activity);
        for (int i = 0; i < 19; i++) {
            // Reset on each pass so dialogMessage sees only the dialog from this click.
            ShadowDialog.reset();
            entries.getChildAt(i).performClick();
            assertEquals("Please check your internet connection and try again.", dialogMessage());
            assertNull(next(activity));
        }
        // Sharing needs no connection, so this entry still starts its chooser offline.
        entries.getChildAt(19).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void rateDialogOpensTheStorePageAndMarksTheUserRated() {
        MainActivity2 activity = start(MainActivity2.class, null);
        activity.rateus(null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Declining only closes the dialog: nothing starts and the user is not marked rated.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(next(activity));
        assertFalse(PreferenceHelper.isRated(activity));

        activity.rateus(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Robolectric does not check for a handler by default, so the market address is recorded
        // as started.
        assertEquals("market://details?id=com.lorrenex.allshoplite", next(activity));
        assertTrue(PreferenceHelper.isRated(activity));

        // Without a store app the web store page opens.
        String web = "https://play.google.com/store/apps/details?id=com.lorrenex.allshoplite";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // From here a start with no resolving activity throws ActivityNotFoundException. Only the
        // web address has a browser, so the app must fall back to it.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.rateus(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(web, next(activity));
    }

    @Test
    public void ratePromptComesOnEveryFourthOnlineLoadAfterTheFirst() {
        String prompt = "Enjoying Shop Lite? Please take a moment to rate it.";
        Context context = RuntimeEnvironment.getApplication();
        List<Integer> shownAt = new ArrayList<>();
        // Prompts come where the count is 1 more than a multiple of 4 and above 1. Over loads 1 to
        // 9 that gives 5 and 9.
        for (int load = 1; load <= 9; load++) {
            ShadowDialog.reset();
            start(MainActivity2.class, null);
            if (prompt.equals(dialogMessage())) {
                shownAt.add(load);
            }
        }
        assertEquals(Arrays.asList(5, 9), shownAt);
        // Every online load is counted, nine in all.
        assertEquals(9, PreferenceHelper.getConnectionCount(context));

        // Offline loads are not counted, and a rated user is not asked again.
        PreferenceHelper.setRated(context, true);
        ShadowDialog.reset();
        start(MainActivity2.class, null);
        assertNull(dialogMessage());
        goOffline();
        start(MainActivity2.class, null);
        // The tenth load was online and counted; the offline eleventh leaves the count at 10.
        assertEquals(10, PreferenceHelper.getConnectionCount(context));
    }

    @Test
    public void startAsksForNotificationsUnlessGranted() {
        MainActivity2 activity = start(MainActivity2.class, null);
        // The first start asks for POST_NOTIFICATIONS. Once it is granted, a fresh start asks for
        // nothing.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertNull(shadowOf(start(MainActivity2.class, null)).getLastRequestedPermission());
    }
}
