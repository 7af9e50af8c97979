/*
 * Fills the dependency fields of a FeaturedTournamentHeaderView from four providers held since
 * construction. Each injectMembers call asks every provider for a value at that moment, so the
 * view gets whatever instance each provider hands out then.
 */
package app.tournament.list;

import android.content.Context;

import com.squareup.otto.Bus;

import com.jalrabex.ui.tournament.FeaturedTournamentHeaderView;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.app.game.tournament.TournamentRepository;

public final class FeaturedTournamentHeaderMembersInjector implements MembersInjector<FeaturedTournamentHeaderView> {

    public final Provider<Context> contextProvider;

    public final Provider<Picasso> picassoProvider;

    public final Provider<Bus> eventBusProvider;

    public final Provider<TournamentRepository> repositoryProvider;

    public FeaturedTournamentHeaderMembersInjector(
            Provider<Context> contextProvider,
            Provider<Picasso> picassoProvider,
            Provider<Bus> eventBusProvider,
            Provider<TournamentRepository> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.picassoProvider = picassoProvider;
        this.eventBusProvider = eventBusProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(FeaturedTournamentHeaderView instance) {
        // A null target is rejected up front with a NullPointerException, before any provider is
        // asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The view's fields are in another package and are written directly, so they must stay
        // public for these assignments to compile.
        instance.context = contextProvider.get();
        instance.picasso = picassoProvider.get();
        instance.eventBus = eventBusProvider.get();
        TournamentRepository repository = repositoryProvider.get();
    }
}
