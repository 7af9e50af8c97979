/*
 * Dagger members injector for LoginFragment: it fills the RedeemFragment base fields through
 * RedeemFragmentInjector and then the fragment's own api field.
 */
package app.auth;

import app.ads.AdsHelper;
import app.game.MetaStateLoader;
import app.redeem.RedeemFragmentInjector;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragmentMembersInjector implements MembersInjector<LoginFragment> {
    public final Provider<ApiRequests> apiProvider;

    public final Provider<AdsHelper> adsHelperProvider;

    public final Provider<MetaStateLoader> metaStateLoaderProvider;

    public LoginFragmentMembersInjector(Provider<ApiRequests> apiProvider, Provider<AdsHelper> adsHelperProvider, Provider<MetaStateLoader> metaStateLoaderProvider) {  
        this.apiProvider = apiProvider;
        this.adsHelperProvider = adsHelperProvider;
        this.metaStateLoaderProvider = metaStateLoaderProvider;
    }

    @Override
    public void injectMembers(LoginFragment instance) {  
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        RedeemFragmentInjector.injectApiRequests(instance, apiProvider);
        RedeemFragmentInjector.injectAdsHelper(instance, adsHelperProvider);
        RedeemFragmentInjector.injectMetaStateLoader(instance, metaStateLoaderProvider);
        // apiProvider is queried a second time for this field, so the base-class API field and
        // this one match only if the provider returns a shared instance.
        instance.api = apiProvider.get();
    }
}
