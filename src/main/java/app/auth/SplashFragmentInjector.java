/*
 * Fills a SplashFragment's dependencies from three providers. The fields it inherits from
 * RedeemFragment are set through RedeemFragmentInjector's static helpers, and then its own
 * apiRequests field is filled from the same ApiRequests provider. SplashFragment.onCreate calls
 * injectMembers before anything reads apiRequests.
 */
package app.auth;

import app.ads.AdsHelper;
import app.game.MetaStateLoader;
import app.redeem.RedeemFragmentInjector;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFragmentInjector implements MembersInjector {
    public final Provider<ApiRequests> apiRequestsProvider;
    public final Provider<AdsHelper> adsHelperProvider;
    public final Provider<MetaStateLoader> metaStateLoaderProvider;

    public SplashFragmentInjector(Provider<ApiRequests> apiRequestsProvider,
                                  Provider<AdsHelper> adsHelperProvider,
                                                     Provider<MetaStateLoader> metaStateLoaderProvider) {

        this.apiRequestsProvider = apiRequestsProvider;
        this.adsHelperProvider = adsHelperProvider;
        this.metaStateLoaderProvider = metaStateLoaderProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // A cast of null succeeds, so the null check after it still runs; any other object that is
        // not a SplashFragment throws ClassCastException first.
        SplashFragment injectedMembers = (SplashFragment) instance;
        if (injectedMembers == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            RedeemFragmentInjector.injectApiRequests(injectedMembers, apiRequestsProvider);
            RedeemFragmentInjector.injectAdsHelper(injectedMembers, adsHelperProvider);
            RedeemFragmentInjector.injectMetaStateLoader(injectedMembers, metaStateLoaderProvider);

            injectedMembers.apiRequests = apiRequestsProvider.get();
        }
    }
}
