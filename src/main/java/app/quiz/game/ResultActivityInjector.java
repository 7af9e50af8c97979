/*
 * Dagger members injector for ResultActivity. It fills the members inherited from the base
 * activity through BaseActivityMembersInjector, then sets the activity's own event bus and ads
 * helper from their providers.
 */
package app.quiz.game;

import app.ads.AdsHelper;
import app.ads.mediation.chartboost.ChartboostAds;
import app.redeem.BaseActivityMembersInjector;

import com.jalrabex.ui.game.ResultActivity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultActivityInjector implements MembersInjector<ResultActivity> {
    public final Provider<AdsHelper> adsHelperProvider;
    public final Provider<ChartboostAds> chartboostAdsProvider;
    public final Provider<Bus> busProvider;

    /**
     * Providers are only stored; they are resolved when injectMembers runs.
     */
    public ResultActivityInjector(
            Provider<AdsHelper> adsHelperProvider,
            Provider<ChartboostAds> chartboostAdsProvider,
            Provider<Bus> busProvider) {
        this.adsHelperProvider = adsHelperProvider;
        this.chartboostAdsProvider = chartboostAdsProvider;
        this.busProvider = busProvider;
    }

    @Override
    public void injectMembers(ResultActivity instance) {
        // Rejects null before writing any field.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-activity members are injected before ResultActivity's own fields.
        // adsHelperProvider also feeds adsHelper below.
        BaseActivityMembersInjector.injectAdManager(instance, this.adsHelperProvider);
        BaseActivityMembersInjector.injectLifecycle(instance, this.chartboostAdsProvider);
        instance.rxBus = this.busProvider.get();
        instance.adsHelper = this.adsHelperProvider.get();
    }
}
