/*
 * Injects TournamentListFragment in two layers. First, RedeemFragmentInjector's static helpers are
 * given the fragment with the API, ads and meta-state providers; then the fragment's own fields
 * are assigned from their providers. The API and meta-state providers are used both ways, so get()
 * is called on them more than once per injection; whether those calls return one instance depends
 * on each provider's binding. TournamentListFragment.onCreate runs this right after
 * super.onCreate.
 */
package app.tournament.list;

import app.redeem.RedeemFragmentInjector;
import app.game.MetaStateLoader;
import app.ads.AdsHelper;
import app.core2.AnalyticsTracker;
import app.quiz.game.GameSession;
import com.app.game.tournament.TournamentRepository;
import com.squareup.otto.Bus;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TournamentListFragmentMembersInjector implements MembersInjector<TournamentListFragment> {
    
    public final Provider<ApiRequests> apiProvider;

    public final Provider<AdsHelper> adsHelperProvider;

    public final Provider<MetaStateLoader> metaStateLoaderProvider;

    public final Provider<TournamentRepository> repositoryProvider;

    public final Provider<AnalyticsTracker> analyticsProvider;

    public final Provider<Bus> eventBusProvider;

    public final Provider<GameSession> holderProvider;
    
    public TournamentListFragmentMembersInjector(Provider<ApiRequests> apiProvider, Provider<AdsHelper> adsHelperProvider, Provider<MetaStateLoader> metaStateLoaderProvider, Provider<TournamentRepository> repositoryProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<Bus> eventBusProvider, Provider<GameSession> holderProvider) {  
        this.apiProvider = apiProvider;
        this.adsHelperProvider = adsHelperProvider;
        this.metaStateLoaderProvider = metaStateLoaderProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.eventBusProvider = eventBusProvider;
        this.holderProvider = holderProvider;
    }

    @Override
    public void injectMembers(TournamentListFragment instance) {
        // A null fragment throws NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class helpers run before the fragment's own fields are assigned.
        RedeemFragmentInjector.injectApiRequests(instance, apiProvider);
        RedeemFragmentInjector.injectAdsHelper(instance, adsHelperProvider);
        // The base class receives the MetaStateLoader provider here. metaStateLoader below gets its
        // value separately.
        RedeemFragmentInjector.injectMetaStateLoader(instance, metaStateLoaderProvider);
        // Each field below gets the value its provider hands out at this moment.
        instance.tournamentRepository = repositoryProvider.get();
        instance.metaStateLoader = metaStateLoaderProvider.get();
        instance.analytics = analyticsProvider.get();
        instance.api = apiProvider.get();
        AdsHelper listHelper = adsHelperProvider.get();
        instance.eventBus = eventBusProvider.get();
        instance.gameState = holderProvider.get();
    }

}
