package app.quiz.game;

import app.game.MetaStateLoader;
import com.app.game.tournament.TournamentRepository;
import app.ads.AdsHelper;
import app.redeem.RedeemFragmentInjector;

import com.jalrabex.api.ApiRequests;

import d.b_2;

import g.a.a_2;

/**
 * Fills the members GameResultFragment inherits from RedeemFragment, then its own repository2.
 */
public final class GameResultFragmentInjector implements b_2<GameResultFragment> {
    public final a_2<ApiRequests> apiProvider;
    public final a_2<AdsHelper> analyticsProvider;
    public final a_2<MetaStateLoader> cacheProvider;
    public final a_2<TournamentRepository> repositoryProvider;

    public GameResultFragmentInjector(
            a_2<ApiRequests> apiProvider,
            a_2<AdsHelper> analyticsProvider,
            a_2<MetaStateLoader> cacheProvider,
            a_2<TournamentRepository> repositoryProvider) {
        this.apiProvider = apiProvider;
        this.analyticsProvider = analyticsProvider;
        this.cacheProvider = cacheProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(GameResultFragment instance) {
        // A null instance throws before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        RedeemFragmentInjector.injectApiRequests(instance, apiProvider);
        RedeemFragmentInjector.injectPresenter(instance, analyticsProvider);
        RedeemFragmentInjector.injectRepository(instance, cacheProvider);
        // loadGameResult reads repository2. onCreate injects before onResume runs, so it is set by
        // the first load.
        instance.repository2 = repositoryProvider.get();
    }
}
