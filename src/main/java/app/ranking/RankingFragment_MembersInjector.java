/*
 * A Dagger members injector that fills a RankingFragment's dependencies from five providers.
 * injectMembers first sets the fields of the RedeemFragment base through RedeemFragmentInjector,
 * then sets analytics and rankingRepository from their providers' get(). RankingFragment.onCreate
 * calls it before any of these fields is used.
 */
package app.ranking;

import app.ads.AdsHelper;
import app.core2.AnalyticsTracker;
import app.game.AllTimeTopLoader;
import app.game.MetaStateLoader;
import app.redeem.RedeemFragmentInjector;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankingFragment_MembersInjector implements MembersInjector {

    public final Provider<ApiRequests> apiRequestsProvider;
    public final Provider<AdsHelper> adsHelperProvider;
    public final Provider<MetaStateLoader> metaStateLoaderProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<AllTimeTopLoader> repositoryProvider;

    public RankingFragment_MembersInjector(
            Provider<ApiRequests> apiRequestsProvider,
            Provider<AdsHelper> adsHelperProvider,
            Provider<MetaStateLoader> metaStateLoaderProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<AllTimeTopLoader> repositoryProvider) {
        this.apiRequestsProvider = apiRequestsProvider;
        this.adsHelperProvider = adsHelperProvider;
        this.metaStateLoaderProvider = metaStateLoaderProvider;
        this.analyticsProvider = analyticsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Takes Object to match the raw MembersInjector type, so an argument of another type fails
     * with ClassCastException before the null check. A null argument throws NullPointerException
     * before any field is set.
     */
    @Override
    public void injectMembers(Object object) {
        RankingFragment instance = (RankingFragment) object;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled before the fragment's own fields.
        RedeemFragmentInjector.injectApiRequests(instance, apiRequestsProvider);
        RedeemFragmentInjector.injectAdsHelper(instance, adsHelperProvider);
        RedeemFragmentInjector.injectMetaStateLoader(instance, metaStateLoaderProvider);
        ApiRequests apiRequests = apiRequestsProvider.get();
        instance.analytics = analyticsProvider.get();
        instance.rankingRepository = repositoryProvider.get();
    }
}
