/*
 * Sets the API client and the GameSession of an existing GameActions from two providers;
 * storeGameState writes into whatever session this supplies.
 */
package app.game;

import app.quiz.game.GameSession;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameActionsMembersInjector implements MembersInjector {
  public final Provider<ApiRequests> apiProvider;

  public final Provider<GameSession> gameStateProvider;

  public GameActionsMembersInjector(
      Provider<ApiRequests> apiProvider, Provider<GameSession> gameStateProvider) {
    this.apiProvider = apiProvider;
    this.gameStateProvider = gameStateProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Casting null succeeds, so null reaches the explicit check; another type fails with
    // ClassCastException.
    GameActions gameActions = (GameActions) instance;
    if (gameActions == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    gameActions.api = apiProvider.get();
    gameActions.gameState = gameStateProvider.get();
  }
}
