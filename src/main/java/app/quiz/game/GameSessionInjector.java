/*
 * Fills in a GameSession's preferences field from a provider; GameSessionFactory runs this on each
 * new session before returning it.
 */
package app.quiz.game;

import app.prefs.PrefStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Member injector for GameSession: the preferences that hold the free game dates.
 */
public final class GameSessionInjector implements MembersInjector<GameSession> {
    public final Provider<PrefStore> preferencesProvider;

    public GameSessionInjector(Provider<PrefStore> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public void injectMembers(GameSession instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again for each injected session.
        instance.preferences = preferencesProvider.get();
    }
}
