/*
 * Fills a TournamentListAdapter's picasso, eventBus and timeFormatter fields from providers held
 * since construction. It takes a new value from each provider on every injectMembers call.
 */
package app.tournament.list;

import app.format.DurationFormatter;
import com.squareup.otto.Bus;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.app.game.tournament.TournamentRepository;

public final class TournamentListAdapterMembersInjector implements MembersInjector<TournamentListAdapter> {

    public final Provider<Picasso> picassoProvider;

    public final Provider<Bus> eventBusProvider;

    public final Provider<DurationFormatter> timeFormatterProvider;

    public final Provider<TournamentRepository> tournamentRepositoryProvider;

    public TournamentListAdapterMembersInjector(
            Provider<Picasso> picassoProvider,
            Provider<Bus> eventBusProvider,
            Provider<DurationFormatter> timeFormatterProvider,
            Provider<TournamentRepository> tournamentRepositoryProvider) {
        this.picassoProvider = picassoProvider;
        this.eventBusProvider = eventBusProvider;
        this.timeFormatterProvider = timeFormatterProvider;
        this.tournamentRepositoryProvider = tournamentRepositoryProvider;
    }

    @Override
    public void injectMembers(TournamentListAdapter instance) {
        // A null adapter is rejected with a NullPointerException before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // These are the fields the adapter's holders rely on for image loading, tick subscription
        // and time text.
        instance.picasso = picassoProvider.get();
        instance.eventBus = eventBusProvider.get();
        instance.timeFormatter = timeFormatterProvider.get();
        TournamentRepository tournamentRepository = tournamentRepositoryProvider.get();
    }
}
