/*
 * Sets StarterPackagePrefs.prefs to the PrefStore from prefsProvider, and throws
 * NullPointerException with a message when the target is null; no other field is touched.
 */
package app.prefs;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StarterPackagePrefs_MembersInjector
implements MembersInjector<StarterPackagePrefs> {

    public final Provider<PrefStore> prefsProvider;

    public StarterPackagePrefs_MembersInjector(Provider<PrefStore> prefsProvider) {

        this.prefsProvider = prefsProvider;
    }

    @Override
    public void injectMembers(StarterPackagePrefs instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.prefs = prefsProvider.get();
    }
}
