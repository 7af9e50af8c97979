package app.reset;

import app.ads.AdsHelper;
import app.ads.mediation.chartboost.ChartboostAds;
import app.redeem.BaseActivityMembersInjector;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.ui.reset.ResetPasswordActivity;

import d.b_2;

import g.a.a_2;

/**
 * Fills the activity's injected fields. Base activity fields are set first, then apiRequests.
 */
public final class ResetPasswordActivity_MembersInjector implements b_2 {

    public final a_2<AdsHelper> userRepositoryProvider;
    public final a_2<ChartboostAds> tokenStoreProvider;
    public final a_2<ApiRequests> apiRequestsProvider;

    public ResetPasswordActivity_MembersInjector(
            a_2<AdsHelper> userRepositoryProvider,
            a_2<ChartboostAds> tokenStoreProvider,
            a_2<ApiRequests> apiRequestsProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.apiRequestsProvider = apiRequestsProvider;
    }

    @Override
    public void injectMembers(Object object) {
        ResetPasswordActivity instance = (ResetPasswordActivity) object;
        // Casting null yields null, so this check is what rejects a null target. A target of the
        // wrong type fails earlier, at the cast.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The AdsHelper and ChartboostAds providers go through the base activity helpers. Only
        // apiRequests is assigned directly here.
        BaseActivityMembersInjector.injectAdManager(instance, userRepositoryProvider);
        BaseActivityMembersInjector.injectLifecycle(instance, tokenStoreProvider);
        instance.apiRequests = apiRequestsProvider.get();
    }
}
