/*
 * Sets the two injected fields of a DiamondLevelScreen from their providers whenever the component
 * injects one.
 */
package app.quiz.game;

import app.format.IntegerFormatter;

import com.jalrabex.ui.game.DiamondLevelScreen;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Member injector for DiamondLevelScreen: the diamond count formatter and the game session whose
 * state the screen shows.
 */
public final class DiamondLevelScreenInjector implements MembersInjector<DiamondLevelScreen> {
    public final Provider<IntegerFormatter> diamondFormatterProvider;
    public final Provider<GameSession> gameSessionProvider;

    public DiamondLevelScreenInjector(
            Provider<IntegerFormatter> diamondFormatterProvider,
            Provider<GameSession> gameSessionProvider) {
        this.diamondFormatterProvider = diamondFormatterProvider;
        this.gameSessionProvider = gameSessionProvider;
    }

    @Override
    public void injectMembers(DiamondLevelScreen instance) {
        // A null target fails at once with a NullPointerException, before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.diamondFormatter = diamondFormatterProvider.get();
        // Each injection asks the provider again, so whether screens share one session depends on
        // the provider the component passes in.
        instance.levelState = gameSessionProvider.get();
    }
}
