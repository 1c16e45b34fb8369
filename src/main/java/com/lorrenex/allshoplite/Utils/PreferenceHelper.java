package com.lorrenex.allshoplite.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the rate-us state in SharedPreferences: whether the user rated, and the load counter. */
public class PreferenceHelper {
    private static final String PREFS_NAME = "allshoplite_prefs";
    private static final String KEY_RATED = "is_rated";
    private static final String KEY_CONNECTION_COUNT = "connection_count";

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE gives one file for the app, shared by every screen using these keys.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isRated(Context context) {
        // False until setRated stores a value.
        return prefs(context).getBoolean(KEY_RATED, false);
    }

    public static void setRated(Context context, boolean rated) {
        prefs(context).edit().putBoolean(KEY_RATED, rated).apply();
    }

    public static int getConnectionCount(Context context) {
        return prefs(context).getInt(KEY_CONNECTION_COUNT, 0);
    }

    public static void incrementConnectionCount(Context context) {
        // Reads the stored count and writes it back plus one. The count starts at 0, so the first
        // call stores 1.
        prefs(context).edit().putInt(KEY_CONNECTION_COUNT, getConnectionCount(context) + 1).apply();
    }
}
