/*
 * Keeps a count of app starts in preferences, separate for each suffix, through PrefHelper's
 * static int accessors.
 */
package app.prefs;

import android.content.Context;

import app.core.PrefHelper;

public class AppStartCounter extends PrefHelper {

    public final Context context;
    public final String countSuffix;

    public AppStartCounter(
        Context context,
        String countSuffix
    ) {
        this.context = context;
        this.countSuffix = countSuffix;
    }

    /**
     * Increments the number of times the app has previously been started.
     */
    public void incrementAppStartCount() {
        // The key is the fixed prefix plus countSuffix, so a suffix "_main" gives
        // "prefs_app_start_count_main". The value -1 is passed as the default, so if it is
        // returned for a missing key, the first call stores 0.
        int appStartCount =
            PrefHelper.getIntPref(
                context,
                new StringBuilder().append("prefs_app_start_count").append(this.countSuffix).toString(),
                -1
            );

        ++appStartCount;

        PrefHelper.setIntPref(
            context,
            new StringBuilder().append("prefs_app_start_count").append(this.countSuffix).toString(),
            appStartCount
        );
    }
}
