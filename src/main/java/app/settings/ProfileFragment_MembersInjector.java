/*
 * Members injector for ProfileFragment: after the cast and a null check, it fills the
 * RedeemFragment base fields through RedeemFragmentInjector and then the fragment's own
 * apiRequests. The same apiRequestsProvider feeds both the base field and the subclass field, with
 * a separate get() for each. ProfileFragment.onCreate runs it before loadProfile can use
 * apiRequests.
 */
package app.settings;

import app.ads.AdsHelper;
import app.game.MetaStateLoader;
import app.redeem.RedeemFragmentInjector;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector {

    public final Provider<ApiRequests> apiRequestsProvider;
    public final Provider<AdsHelper> adsHelperProvider;
    public final Provider<MetaStateLoader> metaStateLoaderProvider;

    public ProfileFragment_MembersInjector(
            Provider<ApiRequests> apiRequestsProvider,
            Provider<AdsHelper> adsHelperProvider,
            Provider<MetaStateLoader> metaStateLoaderProvider) {
        this.apiRequestsProvider = apiRequestsProvider;
        this.adsHelperProvider = adsHelperProvider;
        this.metaStateLoaderProvider = metaStateLoaderProvider;
    }

    @Override
    public void injectMembers(Object object) {
        ProfileFragment instance = (ProfileFragment) object;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        RedeemFragmentInjector.injectApiRequests(instance, apiRequestsProvider);
        RedeemFragmentInjector.injectAdsHelper(instance, adsHelperProvider);
        RedeemFragmentInjector.injectMetaStateLoader(instance, metaStateLoaderProvider);
        instance.apiRequests = apiRequestsProvider.get();
    }
}
