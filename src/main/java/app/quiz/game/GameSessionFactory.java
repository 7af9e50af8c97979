package app.quiz.game;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Every get() returns a new, injected session. AppComponent wraps this factory in a single
 * instance provider, so the view model, the question screens and the level screen share one.
 */
public final class GameSessionFactory implements Factory<GameSession> {
    public final MembersInjector<GameSession> gameSessionMembersInjector;

    public GameSessionFactory(MembersInjector<GameSession> gameSessionMembersInjector) {
        this.gameSessionMembersInjector = gameSessionMembersInjector;
    }

    @Override
    public GameSession get() {
        GameSession gameSession = new GameSession();
        gameSessionMembersInjector.injectMembers(gameSession);
        return gameSession;
    }
}
