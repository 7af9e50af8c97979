// Stand-in for the Facebook SDK's ProfileManager (com.facebook), which no registry serves. It keeps the
// current profile (c.d.Profile, the SDK's Profile) in memory and, when asked, in the profile cache (c.d.ProfileCache), and
// loads the cached one back (the SDK does so when it starts).
package com.facebook;

import c.d.Profile;
import c.d.ProfileCache;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileManager {

    private static ProfileManager instance;

    private Profile currentProfile;

    public static ProfileManager getInstance() {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    public Profile getCurrentProfile() {
        return currentProfile;
    }

    /** Makes the profile in the cache (c.d.ProfileCache's preferences) the current one, if there is one, and returns it. */
    public Profile loadCurrentProfile() {
        String cached = FacebookSdk.getApplicationContext()
                .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                .getString("com.facebook.ProfileManager.CachedProfile", null);
        if (cached != null) {
            try {
                currentProfile = new Profile(new JSONObject(cached));
            } catch (JSONException e) {
                // An unreadable cache is no profile.
            }
        }
        return currentProfile;
    }

    /** A null profile is only cleared from memory; the cache keeps what it holds. */
    public void setCurrentProfile(Profile profile, boolean writeToCache) {
        currentProfile = profile;
        if (writeToCache && profile != null) {
            new ProfileCache().save(profile);
        }
    }
}
