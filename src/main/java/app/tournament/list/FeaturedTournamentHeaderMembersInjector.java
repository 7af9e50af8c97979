package app.tournament.list;

import android.content.Context;

import c.j.a.d_2;

import com.jalrabex.ui.tournament.FeaturedTournamentHeaderView;
import com.squareup.picasso.Picasso;

import d.b_2;

import g.a.a_2;

import com.app.game.tournament.TournamentRepository;

/**
 * Fills FeaturedTournamentHeaderView's context, picasso and eventBus from their providers.
 */
public final class FeaturedTournamentHeaderMembersInjector implements b_2<FeaturedTournamentHeaderView> {

    public final a_2<Context> contextProvider;

    public final a_2<Picasso> picassoProvider;

    public final a_2<d_2> eventBusProvider;

    public final a_2<TournamentRepository> repositoryProvider;

    public FeaturedTournamentHeaderMembersInjector(
            a_2<Context> contextProvider,
            a_2<Picasso> picassoProvider,
            a_2<d_2> eventBusProvider,
            a_2<TournamentRepository> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.picassoProvider = picassoProvider;
        this.eventBusProvider = eventBusProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(FeaturedTournamentHeaderView instance) {
        // A null target fails at once with an explicit message instead of during field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = contextProvider.get();
        instance.picasso = picassoProvider.get();
        instance.eventBus = eventBusProvider.get();
        TournamentRepository repository = repositoryProvider.get();
    }
}
