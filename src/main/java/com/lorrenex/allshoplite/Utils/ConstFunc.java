package com.lorrenex.allshoplite.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Helpers shared by the screens: toasts, the connection check and its dialog, the rate-us dialog
 * and opening a site in a custom tab.
 */
public class ConstFunc {
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isOnline(Context context) {
        // getActiveNetworkInfo is null when no network is active. A network that is still
        // connecting counts as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showNetworkDialog(Activity activity) {
        // OK only closes the dialog; nothing is retried.
        new AlertDialog.Builder(activity)
                .setTitle("No Internet Connection")
                .setMessage("Please check your internet connection and try again.")
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * The rate button opens the app's store page, on the web when no store app handles it, and
     * marks the user as rated so the prompt does not come back.
     */
    public static void showRateDialog(Activity activity) {
        // "Later" only closes the dialog and leaves the rated flag as it was.
        new AlertDialog.Builder(activity)
                .setTitle("Rate Shop Lite")
                .setMessage("Enjoying Shop Lite? Please take a moment to rate it.")
                .setPositiveButton("Rate Now", (dialog, which) -> {
                    // Set before the store opens, so it counts even if the user backs out of the
                    // store page.
                    PreferenceHelper.setRated(activity, true);
                    String id = activity.getPackageName();
                    try {
                        // A market: address needs a store app. Without one, startActivity throws
                        // and the web page below opens instead.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }

    public static void openCustomTab(Activity activity, String url) {
        // The url is parsed as given. Callers pass Link, Web or a notification's Web straight from
        // the data.
        new CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(url));
    }
}
