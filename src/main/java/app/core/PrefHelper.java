/*
 * Static getters and setters for boolean, int and long values in the app's default shared
 * preferences. Every method checks the context first: on null it logs an error, and a setter
 * returns without writing while a getter returns false or 0, ignoring any default the caller
 * passed.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.core2.Logger2;

public class PrefHelper {
    public static final String logTag = "b.a.b.b";

    public static boolean getBooleanPref(Context context, String key, boolean a3BooleanValueDefault) {
        if (context == null) {
            Logger2.logError(logTag, "context is null");
            // Returns false even when the caller's default is true.
            return false;
        }

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

        // Falls back to the caller's default when the key is absent; a key stored with another
        // type makes getBoolean throw ClassCastException.
        return pref.getBoolean(key, a3BooleanValueDefault);
    }

    public static void setBooleanPref(Context context, String key, boolean value) {
        if (context == null) {
            Logger2.logError(logTag, "context is null");
            return;
        }

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a failed write is not reported to the caller.
        edit.apply();
    }

    public static int getIntPref(Context context, String a3IntValueName, int a3IntValueDefault) {
        if (context == null) {
            Logger2.logError(logTag, "context is null");
            return 0;
        }

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

        return pref.getInt(a3IntValueName, a3IntValueDefault);
    }

    public static void setIntPref(Context context, String key, int value) {
        if (context == null) {
            Logger2.logError(logTag, "context is null");
            return;
        }

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public static long getLongPref(Context context, String key) {
        if (context == null) {
            Logger2.logError(logTag, "context is null");
            return 0;
        }

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

        // Unlike the other getters there is no default parameter, so an absent key reads as 0.
        return pref.getLong(key, 0);
    }

    public static void setLongPref(Context context, String key, long value) {
        if (context == null) {
            Logger2.logError(logTag, "context is null");
            return;
        }

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

        SharedPreferences.Editor edit = pref.edit();
        edit.putLong(key, value);
        edit.apply();
    }

}
