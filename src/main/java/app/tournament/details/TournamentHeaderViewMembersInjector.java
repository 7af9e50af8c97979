/*
 * Sets a TournamentHeaderView's duration formatter, Picasso loader, prize formatter and event bus
 * from the providers given to the constructor. A null view is rejected with a NullPointerException
 * before any provider is queried. Each injectMembers call asks every provider again, in the order
 * the fields are declared, so every view gets whatever instance its provider returns at that
 * moment.
 */
package app.tournament.details;

import app.format.AnalyticsTracker;
import app.format.DurationFormatter;
import app.tournament.list.PrizeDisplayHelper;

import com.jalrabex.ui.tournament.details.TournamentHeaderView;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TournamentHeaderViewMembersInjector implements MembersInjector<TournamentHeaderView> {
  public final Provider<DurationFormatter> timeFormatterProvider;
  public final Provider<Picasso> picassoProvider;
  public final Provider<AnalyticsTracker> analyticsProvider;
  public final Provider<PrizeDisplayHelper> prizeFormatterProvider;
  public final Provider<Bus> eventBusProvider;

  /**
   * Providers are kept as given, with no null checks; a null provider only fails on its get call
   * inside injectMembers.
   */
  public TournamentHeaderViewMembersInjector(Provider<DurationFormatter> timeFormatterProvider, Provider<Picasso> picassoProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<PrizeDisplayHelper> prizeFormatterProvider, Provider<Bus> eventBusProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
    this.picassoProvider = picassoProvider;
    this.analyticsProvider = analyticsProvider;
    this.prizeFormatterProvider = prizeFormatterProvider;
    this.eventBusProvider = eventBusProvider;
  }


  @Override
  public void injectMembers(TournamentHeaderView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The duration formatter comes from timeFormatterProvider and is stored as timeFormatter.
    instance.timeFormatter = timeFormatterProvider.get();
    instance.picasso = picassoProvider.get();
    // The tracker is obtained but not stored on the view.
    analyticsProvider.get();
    instance.prizeFormatter = prizeFormatterProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

}
