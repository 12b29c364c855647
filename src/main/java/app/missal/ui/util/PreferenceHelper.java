/*
 * Thin wrapper over the default SharedPreferences, reached through the single INSTANCE; each call
 * fetches the store again from the given Context and returns the default when the key is absent.
 */
package app.missal.ui.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads and writes the default shared preferences, the same store the handlers read through
 * PreferenceManager.
 */
public final class PreferenceHelper {
    /**
     * The only instance, since the constructor is private.
     */
    public static final PreferenceHelper INSTANCE = new PreferenceHelper();

    private PreferenceHelper() {
    }

    public int getInt(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    public void putInt(Context context, String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getInt right after already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public String getString(Context context, String key, String defaultValue) {
        // A key stored under another type makes getString throw ClassCastException instead of
        // returning the default.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }
}
