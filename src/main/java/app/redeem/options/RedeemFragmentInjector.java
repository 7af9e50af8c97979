/*
 * Fills a RedeemFragment's injected fields from four providers. The API, ads and meta-state
 * providers are passed to the static helpers of app.redeem.RedeemFragmentInjector. This class also
 * sets apiRequests and tracker on the options fragment itself, so apiRequestsProvider is used by
 * both the helper and this class. RedeemFragment.onCreate triggers this through AppComponent.
 */
package app.redeem.options;

import app.core2.AnalyticsTracker;
import app.game.MetaStateLoader;
import app.ads.AdsHelper;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Class that performs injection of all dependencies.
 */

public final class RedeemFragmentInjector implements MembersInjector {

    public final Provider<ApiRequests> apiRequestsProvider;
    public final Provider<AdsHelper> adsHelperProvider;
    public final Provider<MetaStateLoader> metaStateLoaderProvider;
    public final Provider<AnalyticsTracker> trackerProvider;

    public RedeemFragmentInjector(Provider<ApiRequests> apiRequestsProvider,
                                  Provider<AdsHelper> adsHelperProvider,
                                  Provider<MetaStateLoader> metaStateLoaderProvider,
                                  Provider<AnalyticsTracker> trackerProvider) {
        this.apiRequestsProvider = apiRequestsProvider;
        this.adsHelperProvider = adsHelperProvider;
        this.metaStateLoaderProvider = metaStateLoaderProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // An object of another type fails at this cast with ClassCastException; only null gets
        // through to the explicit check.
        RedeemFragment fragment = (RedeemFragment) instance;
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        app.redeem.RedeemFragmentInjector.injectApiRequests(fragment, apiRequestsProvider);
        app.redeem.RedeemFragmentInjector.injectAdsHelper(fragment, adsHelperProvider);
        app.redeem.RedeemFragmentInjector.injectMetaStateLoader(fragment, metaStateLoaderProvider);
        fragment.apiRequests = apiRequestsProvider.get();
        // tracker must be set before any page change, because PageChangeListener calls
        // tracker.sendScreenView.
        fragment.tracker = trackerProvider.get();
    }
}
