package app.tournament.list;

import app.format.DurationFormatter;
import c.j.a.d_2;

import com.squareup.picasso.Picasso;

import d.b_2;

import g.a.a_2;

import com.app.game.tournament.TournamentRepository;

/**
 * Fills the adapter's picasso, eventBus and timeFormatter from their providers. The adapter's
 * constructor calls it.
 */
public final class TournamentListAdapterMembersInjector implements b_2<TournamentListAdapter> {

    public final a_2<Picasso> picassoProvider;

    public final a_2<d_2> eventBusProvider;

    public final a_2<DurationFormatter> timeFormatterProvider;

    public final a_2<TournamentRepository> tournamentRepositoryProvider;

    public TournamentListAdapterMembersInjector(
            a_2<Picasso> picassoProvider,
            a_2<d_2> eventBusProvider,
            a_2<DurationFormatter> timeFormatterProvider,
            a_2<TournamentRepository> tournamentRepositoryProvider) {
        this.picassoProvider = picassoProvider;
        this.eventBusProvider = eventBusProvider;
        this.timeFormatterProvider = timeFormatterProvider;
        this.tournamentRepositoryProvider = tournamentRepositoryProvider;
    }

    @Override
    public void injectMembers(TournamentListAdapter instance) {
        // A null target fails at once with an explicit message instead of during field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.picasso = picassoProvider.get();
        instance.eventBus = eventBusProvider.get();
        instance.timeFormatter = timeFormatterProvider.get();
        TournamentRepository tournamentRepository = tournamentRepositoryProvider.get();
    }
}
