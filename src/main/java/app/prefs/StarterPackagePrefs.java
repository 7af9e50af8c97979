package app.prefs;

import android.text.TextUtils;

import com.jalrabex.App;

import java.util.ArrayList;

/**
 * Keeps track of which users have bought the starter package.
 */
public class StarterPackagePrefs {
    /**
     * The app's preferences.
     */
    public PrefStore prefs;

    /**
     * Checks if the current user has bought the starter package already
     *
     * @return true if the user has bought it already
     */
    public boolean hasBoughtStarterPackage() {
        String userId = App.instance.getCurrentUserId();

        // A missing key yields an empty list, so users start as not having bought.
        return prefs.getStringList("KEY_HAS_BOUGHT_STARTER_PACKAGE").contains(userId);
    }

    /**
     * Marks in the {@link PrefStore} that the currently logged-in user has bought the starter
     * package.
     */
    public void markStarterPackageBought() {
        String userId = App.instance.getCurrentUserId();

        ArrayList<String> userIds = this.prefs.getStringList("KEY_HAS_BOUGHT_STARTER_PACKAGE");

        // Not deduplicated: marking twice stores the id twice, and contains() still returns true.
        userIds.add(userId);

        this.prefs.requireNotNull("KEY_HAS_BOUGHT_STARTER_PACKAGE");

        String[] values = userIds.toArray(new String[userIds.size()]);

        // The separator must match the one getStringList splits on. apply() updates memory at once
        // and writes to disk asynchronously.
        this.prefs.preferences.edit()
            .putString("KEY_HAS_BOUGHT_STARTER_PACKAGE", TextUtils.join("\u201a\u2017\u201a", values))
            .apply();
    }
}
