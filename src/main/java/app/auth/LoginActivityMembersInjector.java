/*
 * Dagger members injector for LoginActivity. It fills the base-class fields through
 * BaseActivityMembersInjector and then sets the activity's own Facebook API and backend API
 * fields, each from a provider given at construction.
 */
package app.auth;

import app.ads.AdsHelper;
import app.ads.mediation.chartboost.ChartboostAds;
import app.redeem.BaseActivityMembersInjector;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.api.FacebookApi;
import com.jalrabex.ui.login.LoginActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
    public final Provider<AdsHelper> adsHelperProvider;

    public final Provider<ChartboostAds> chartboostAdsProvider;

    public final Provider<FacebookApi> facebookApiProvider;

    public final Provider<ApiRequests> apiRequestsProvider;

    public LoginActivityMembersInjector(Provider<AdsHelper> adsHelperProvider, Provider<ChartboostAds> chartboostAdsProvider, Provider<FacebookApi> facebookApiProvider, Provider<ApiRequests> apiRequestsProvider) {  
        this.adsHelperProvider = adsHelperProvider;
        this.chartboostAdsProvider = chartboostAdsProvider;
        this.facebookApiProvider = facebookApiProvider;
        this.apiRequestsProvider = apiRequestsProvider;
    }

    @Override
    public void injectMembers(LoginActivity instance) {  
        // A null target fails fast with a NullPointerException before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields come first, using adsHelperProvider for the ad manager and chartboostAdsProvider
        // for the lifecycle, then this activity's own fields.
        BaseActivityMembersInjector.injectAdManager(instance, adsHelperProvider);
        BaseActivityMembersInjector.injectLifecycle(instance, chartboostAdsProvider);
        // Each get() call happens on every injection; whether the same instance comes back depends
        // on the provider's scope.
        instance.facebookApi = facebookApiProvider.get();
        instance.apiRequests = apiRequestsProvider.get();
    }
}
