/*
 * Returns a new GameActions from each get call after the injector has set its API client and game
 * session.
 */
package app.game;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GameActionsFactory implements Factory {
  public final MembersInjector<GameActions> gameActionsMembersInjector;

  public GameActionsFactory(MembersInjector<GameActions> gameActionsMembersInjector) {
    this.gameActionsMembersInjector = gameActionsMembersInjector;
  }

  @Override
  public Object get() {
    MembersInjector<GameActions> membersInjector = this.gameActionsMembersInjector;
    GameActions gameActions = new GameActions();
    // Without injection, storeGameState would fail on a null gameState.
    membersInjector.injectMembers(gameActions);
    return gameActions;
  }
}
