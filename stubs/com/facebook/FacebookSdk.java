// Stand-in for the Facebook SDK's FacebookSdk (com.facebook), which no registry serves. Only the
// application context: sdkInitialize keeps it, getApplicationContext gives it back. Starting, the SDK
// loads the cached profile.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
        ProfileManager.getInstance().loadCurrentProfile();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
