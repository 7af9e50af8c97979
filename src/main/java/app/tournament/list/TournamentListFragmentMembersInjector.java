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

/**
 * Fills the base-class fields through RedeemFragmentInjector, then this fragment's own fields.
 */
public final class TournamentListFragmentMembersInjector implements MembersInjector<TournamentListFragment> {
    
    public final Provider<ApiRequests> apiProvider;

    public final Provider<AdsHelper> serviceProvider;

    public final Provider<MetaStateLoader> sessionManagerProvider;

    public final Provider<TournamentRepository> repositoryProvider;

    public final Provider<AnalyticsTracker> analyticsProvider;

    public final Provider<Bus> eventBusProvider;

    public final Provider<GameSession> holderProvider;
    
    public TournamentListFragmentMembersInjector(Provider<ApiRequests> apiProvider, Provider<AdsHelper> serviceProvider, Provider<MetaStateLoader> sessionManagerProvider, Provider<TournamentRepository> repositoryProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<Bus> eventBusProvider, Provider<GameSession> holderProvider) {  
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
