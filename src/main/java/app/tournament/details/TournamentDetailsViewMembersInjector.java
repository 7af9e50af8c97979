/*
 * Sets a TournamentDetailsView's repository, Picasso image loader, prize formatter and event bus
 * from the providers given to the constructor. injectMembers throws a NullPointerException for a
 * null view before any provider is queried. Otherwise it calls get on each of the five providers
 * once per call and assigns four of the results.
 */
package app.tournament.details;

import app.format.AnalyticsTracker;
import com.app.game.tournament.TournamentRepository;
import app.tournament.list.PrizeDisplayHelper;

import com.jalrabex.ui.tournament.details.TournamentDetailsView;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TournamentDetailsViewMembersInjector implements MembersInjector<TournamentDetailsView> {
  public final Provider<AnalyticsTracker> analytics;
  public final Provider<TournamentRepository> tournamentServiceProvider;
  public final Provider<Picasso> picassoProvider;
  public final Provider<PrizeDisplayHelper> prizeFormatterProvider;
  public final Provider<Bus> eventBusProvider;

  /**
   * Providers are stored without null checks, so a null provider only fails when injectMembers
   * calls get on it.
   */
  public TournamentDetailsViewMembersInjector(Provider<AnalyticsTracker> analytics, Provider<TournamentRepository> tournamentServiceProvider, Provider<Picasso> picassoProvider, Provider<PrizeDisplayHelper> prizeFormatterProvider, Provider<Bus> eventBusProvider) {
    this.analytics = analytics;
    this.tournamentServiceProvider = tournamentServiceProvider;
    this.picassoProvider = picassoProvider;
    this.prizeFormatterProvider = prizeFormatterProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(TournamentDetailsView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The tracker is obtained but not stored on the view.
    analytics.get();
    instance.tournamentRepository = tournamentServiceProvider.get();
    instance.picasso = picassoProvider.get();
    instance.prizeFormatter = prizeFormatterProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

}
