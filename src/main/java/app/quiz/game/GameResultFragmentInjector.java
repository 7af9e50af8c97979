/*
 * Dagger members injector for GameResultFragment. It stores one provider per dependency, and on
 * each injection asks them for instances and writes those into the fragment.
 * GameResultFragment.onCreate calls it through AppComponent.
 */
package app.quiz.game;

import app.game.MetaStateLoader;
import com.app.game.tournament.TournamentRepository;
import app.ads.AdsHelper;
import app.redeem.RedeemFragmentInjector;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the members GameResultFragment inherits from RedeemFragment, then its own tournamentRepository.
 */
public final class GameResultFragmentInjector implements MembersInjector<GameResultFragment> {
    public final Provider<ApiRequests> apiProvider;
    public final Provider<AdsHelper> adsHelperProvider;
    public final Provider<MetaStateLoader> metaStateLoaderProvider;
    public final Provider<TournamentRepository> repositoryProvider;

    /**
     * Providers are only stored here; get() is called on each injectMembers.
     */
    public GameResultFragmentInjector(
            Provider<ApiRequests> apiProvider,
            Provider<AdsHelper> adsHelperProvider,
            Provider<MetaStateLoader> metaStateLoaderProvider,
            Provider<TournamentRepository> repositoryProvider) {
        this.apiProvider = apiProvider;
        this.adsHelperProvider = adsHelperProvider;
        this.metaStateLoaderProvider = metaStateLoaderProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(GameResultFragment instance) {
        // Rejects null before writing any field.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        RedeemFragmentInjector.injectApiRequests(instance, apiProvider);
        RedeemFragmentInjector.injectAdsHelper(instance, adsHelperProvider);
        RedeemFragmentInjector.injectMetaStateLoader(instance, metaStateLoaderProvider);
        // loadGameResult reads tournamentRepository. onCreate injects before onResume runs, so it is set by
        // the first load.
        instance.tournamentRepository = repositoryProvider.get();
    }
}
