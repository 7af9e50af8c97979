// Stand-in for the Facebook SDK's ProfileManager (com.facebook), which no registry serves. It keeps the
// current profile (c.d.E, the SDK's Profile) in memory and, when asked, in the profile cache (c.d.F).
package com.facebook;

import c.d.E;
import c.d.F;

public final class ProfileManager {

    private static ProfileManager instance;

    private E currentProfile;

    public static ProfileManager getInstance() {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    public E getCurrentProfile() {
        return currentProfile;
    }

    /** A null profile is only cleared from memory; the cache keeps what it holds. */
    public void setCurrentProfile(E profile, boolean writeToCache) {
        currentProfile = profile;
        if (writeToCache && profile != null) {
            new F().a(profile);
        }
    }
}
