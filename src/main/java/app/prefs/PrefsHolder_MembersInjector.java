/*
 * Sets PrefsHolder.prefs to the PrefStore from prefsProvider, and throws NullPointerException with
 * a message when asked to inject into null.
 */
package app.prefs;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrefsHolder_MembersInjector
implements MembersInjector<PrefsHolder> {

    public final Provider<PrefStore> prefsProvider;

    public PrefsHolder_MembersInjector(Provider<PrefStore> prefsProvider) {

        this.prefsProvider = prefsProvider;
    }

    @Override
    public void injectMembers(PrefsHolder instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.prefs = prefsProvider.get();
    }
}
