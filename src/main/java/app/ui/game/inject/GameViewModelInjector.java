package app.ui.game.inject;

import app.game.GameActions;
import app.quiz.game.GameSession;

import com.jalrabex.ui.game.viewmodel.GameActivityViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the view model's two fields from fresh provider lookups on
 * every call.
 */
public final class GameViewModelInjector implements MembersInjector<GameActivityViewModel> {
	public final Provider<GameSession> repositoryProvider;
	public final Provider<GameActions> userProvider;

	public GameViewModelInjector(Provider<GameSession> repositoryProvider, Provider<GameActions> userProvider) {
		this.repositoryProvider = repositoryProvider;
		this.userProvider = userProvider;
	}

	@Override
	public void injectMembers(GameActivityViewModel m) {
		// A null target throws before any provider is queried.
		if(m == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// The names cross over: repositoryProvider feeds gameManager and userProvider feeds
			// repository.
			m.gameManager = this.repositoryProvider.get();
			m.repository = this.userProvider.get();
		}
	}
}
