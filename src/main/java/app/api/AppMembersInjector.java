/*
 * Fills the injectable fields of an App instance from four providers handed in once at
 * construction. Each injectMembers call asks the bus, preferences and API providers for a value
 * and stores it in the matching App field. The challenge list loader provider is also asked for a
 * value, but that value is not stored anywhere.
 */
package app.api;

import android.content.SharedPreferences;

import com.jalrabex.App;
import com.jalrabex.api.ApiRequests;

import app.game.ChallengeListLoader;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link App}.
 */

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppMembersInjector implements MembersInjector {
    public AppMembersInjector(Provider<Bus> busProvider, Provider<SharedPreferences> preferencesProvider, Provider<ApiRequests> apiRequestsProvider, Provider<ChallengeListLoader> challengeListLoaderProvider) {
        this.busProvider = busProvider;
        this.preferencesProvider = preferencesProvider;
        this.apiRequestsProvider = apiRequestsProvider;
        this.challengeListLoaderProvider = challengeListLoaderProvider;
    }

    @Override public void injectMembers(Object _instance) {
        // The cast comes before the null check. A non-App argument throws ClassCastException,
        // while null passes the cast and fails here.
        if (((App) _instance) == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((App) _instance).eventBus = busProvider.get();
        ((App) _instance).prefs = preferencesProvider.get();
        ((App) _instance).api = apiRequestsProvider.get();
        // Only the provider's own get() runs here; the returned loader is dropped.
        challengeListLoaderProvider.get();
    }

    public final Provider<Bus> busProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<ApiRequests> apiRequestsProvider;
    public final Provider<ChallengeListLoader> challengeListLoaderProvider;
}
