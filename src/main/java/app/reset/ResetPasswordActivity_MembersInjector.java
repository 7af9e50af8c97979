/*
 * Members injector for ResetPasswordActivity. injectMembers casts its argument and rejects null
 * with NullPointerException. It then fills the base-activity fields from two of the three
 * providers through BaseActivityMembersInjector, and last sets apiRequests from the third. The
 * activity's apiRequests stays null until this has run.
 */
package app.reset;

import app.ads.AdsHelper;
import app.ads.mediation.chartboost.ChartboostAds;
import app.redeem.BaseActivityMembersInjector;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.ui.reset.ResetPasswordActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector {

    public final Provider<AdsHelper> adsHelperProvider;
    public final Provider<ChartboostAds> chartboostAdsProvider;
    public final Provider<ApiRequests> apiRequestsProvider;

    public ResetPasswordActivity_MembersInjector(
            Provider<AdsHelper> adsHelperProvider,
            Provider<ChartboostAds> chartboostAdsProvider,
            Provider<ApiRequests> apiRequestsProvider) {
        this.adsHelperProvider = adsHelperProvider;
        this.chartboostAdsProvider = chartboostAdsProvider;
        this.apiRequestsProvider = apiRequestsProvider;
    }

    /**
     * A wrong argument type fails with ClassCastException here, before the null check.
     */
    @Override
    public void injectMembers(Object object) {
        ResetPasswordActivity instance = (ResetPasswordActivity) object;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectAdManager(instance, adsHelperProvider);
        BaseActivityMembersInjector.injectLifecycle(instance, chartboostAdsProvider);
        instance.apiRequests = apiRequestsProvider.get();
    }
}
