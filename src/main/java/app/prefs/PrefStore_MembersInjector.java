/*
 * Fills PrefStore.preferences from preferencesProvider, so a PrefStore built by PrefStoreFactory
 * can read and remove keys as soon as it is returned.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrefStore_MembersInjector
implements MembersInjector<PrefStore> {

    public final Provider<Context> contextProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    public PrefStore_MembersInjector(
        Provider<Context> contextProvider,
        Provider<SharedPreferences> preferencesProvider
    ) {

        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public void injectMembers(PrefStore instance) {
        // A null target is rejected before any provider is called, so neither provider runs for
        // it.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        contextProvider.get();
        instance.preferences = preferencesProvider.get();
    }
}
