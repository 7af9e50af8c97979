/*
 * Sets a TournamentDetailsDialog's repository and event bus from the two providers given to the
 * constructor. The dialog calls injectMembers on itself in onCreateView. Each call asks both
 * providers again, so whether dialogs share instances depends on how those providers are scoped.
 */
package app.tournament.details;

import com.app.game.tournament.TournamentRepository;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TournamentDetailsDialogMembersInjector  implements MembersInjector<TournamentDetailsDialog> {
  public final Provider<TournamentRepository> tournamentServiceProvider;
  public final Provider<Bus> eventBusProvider;

  public TournamentDetailsDialogMembersInjector(Provider<TournamentRepository> tournamentServiceProvider, Provider<Bus> eventBusProvider) {
    this.tournamentServiceProvider = tournamentServiceProvider;
    this.eventBusProvider = eventBusProvider;
  }


  @Override
  public void injectMembers(TournamentDetailsDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tournamentService = tournamentServiceProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

}
