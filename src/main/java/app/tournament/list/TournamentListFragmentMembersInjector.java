package app.tournament.list;

import app.redeem.RedeemFragmentInjector;
import app.game.MetaStateLoader;
import app.ads.AdsHelper;
import app.core2.AnalyticsTracker;
import app.quiz.game.GameSession;
import com.app.game.tournament.TournamentRepository;
import c.j.a.d_2;

import com.jalrabex.api.ApiRequests;

import d.b_2;

import g.a.a_2;

/**
 * Fills the base-class fields through RedeemFragmentInjector, then this fragment's own fields.
 */
public final class TournamentListFragmentMembersInjector implements b_2<TournamentListFragment> {
    
    public final a_2<ApiRequests> apiProvider;

    public final a_2<AdsHelper> serviceProvider;

    public final a_2<MetaStateLoader> sessionManagerProvider;

    public final a_2<TournamentRepository> repositoryProvider;

    public final a_2<AnalyticsTracker> analyticsProvider;

    public final a_2<d_2> eventBusProvider;

    public final a_2<GameSession> holderProvider;
    
    public TournamentListFragmentMembersInjector(a_2<ApiRequests> apiProvider, a_2<AdsHelper> serviceProvider, a_2<MetaStateLoader> sessionManagerProvider, a_2<TournamentRepository> repositoryProvider, a_2<AnalyticsTracker> analyticsProvider, a_2<d_2> eventBusProvider, a_2<GameSession> holderProvider) {  
        this.apiProvider = apiProvider;
        this.serviceProvider = serviceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.eventBusProvider = eventBusProvider;
        this.holderProvider = holderProvider;
    }

    @Override
    public void injectMembers(TournamentListFragment instance) {
        // A null target fails at once with an explicit message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class fields are filled first, so they are present before this class's fields.
        RedeemFragmentInjector.injectApiRequests(instance, apiProvider);
        RedeemFragmentInjector.injectPresenter(instance, serviceProvider);
        // The base class receives the MetaStateLoader provider here. sessionManager below gets its
        // value separately.
        RedeemFragmentInjector.injectRepository(instance, sessionManagerProvider);
        instance.repository3 = repositoryProvider.get();
        instance.sessionManager = sessionManagerProvider.get();
        instance.analytics = analyticsProvider.get();
        // Whether this api is the same instance as the base-class one depends on the provider's
        // scoping.
        instance.api = apiProvider.get();
        AdsHelper listHelper = serviceProvider.get();
        instance.eventBus = eventBusProvider.get();
        instance.gameState = holderProvider.get();
    }

}
