/*
 * Dagger members injector that fills a GameActivityViewModel's two fields from the providers given
 * at construction. Each injectMembers call calls get on each provider again.
 */
package app.ui.game.inject;

import app.game.GameActions;
import app.quiz.game.GameSession;

import com.jalrabex.ui.game.viewmodel.GameActivityViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameViewModelInjector implements MembersInjector<GameActivityViewModel> {
	public final Provider<GameSession> gameSessionProvider;
	public final Provider<GameActions> gameActionsProvider;

	public GameViewModelInjector(Provider<GameSession> gameSessionProvider, Provider<GameActions> gameActionsProvider) {
		this.gameSessionProvider = gameSessionProvider;
		this.gameActionsProvider = gameActionsProvider;
	}

	@Override
	public void injectMembers(GameActivityViewModel m) {
		// A null target fails here, before either provider is called.
		if(m == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// The names cross over: gameSessionProvider feeds gameManager and gameActionsProvider feeds
			// repository.
			m.gameManager = this.gameSessionProvider.get();
			m.repository = this.gameActionsProvider.get();
		}
	}
}
