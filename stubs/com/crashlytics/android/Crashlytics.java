// Stand-in for the Crashlytics SDK (com.crashlytics.android.Crashlytics), which no registry serves.
// Only the members the app calls. Reports go to the Android log instead of a crash-report server;
// the keys and the user identity are kept in memory.
package com.crashlytics.android;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Crashlytics {

    public static final Map<String, String> keys = new HashMap<>();
    public static String userEmail;
    public static String userName;
    public static String userIdentifier;

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logException", throwable);
    }

    public static void setString(String key, String value) {
        keys.put(key, value);
    }

    public static void setUserEmail(String email) {
        userEmail = email;
    }

    public static void setUserName(String name) {
        userName = name;
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }
}
