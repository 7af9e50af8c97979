package app.prefs;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads string lists from the injected {@link SharedPreferences}.
 */
public class PrefStore {
    /** Injected shared preferences. */
    public SharedPreferences preferences;

    /**
     * Throws {@link NullPointerException} if the given argument is null.
     *
     * @param value a string which should not be null
     */
    public void requireNotNull(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Removes the value stored under the given key.
     */
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * Splits the string stored under the given key into a list.
     */
    public ArrayList<String> getStringList(String key) {
        // A missing key reads as an empty string, which splits into an empty list.
        String asString = preferences.getString(key, "");

        // Copied into an ArrayList so callers can add to it. Changes to the list are not written
        // back.
        return new ArrayList<>(
            Arrays.asList(TextUtils.split(asString, "\u201a\u2017\u201a"))
        );
    }
}
