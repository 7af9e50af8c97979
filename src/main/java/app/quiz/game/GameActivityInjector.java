/*
 * Fills a GameActivity's injected fields in a fixed order. The base-activity members come first,
 * through BaseActivityMembersInjector's static methods, and then the activity's own adsHelper and
 * api fields.
 */
package app.quiz.game;

import app.ads.AdsHelper;
import app.ads.mediation.chartboost.ChartboostAds;
import app.redeem.BaseActivityMembersInjector;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.ui.game.GameActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Member injector for GameActivity. The base-activity fields come first, then the activity's own
 * ad helper and API client.
 */
public final class GameActivityInjector implements MembersInjector<GameActivity> {
    public final Provider<AdsHelper> adsHelperProvider;
    public final Provider<ChartboostAds> chartboostAdsProvider;
    public final Provider<ApiRequests> apiProvider;

    public GameActivityInjector(
            Provider<AdsHelper> adsHelperProvider,
            Provider<ChartboostAds> chartboostAdsProvider,
            Provider<ApiRequests> apiProvider) {
        this.adsHelperProvider = adsHelperProvider;
        this.chartboostAdsProvider = chartboostAdsProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public void injectMembers(GameActivity instance) {
        // Null targets are rejected before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The ad helper provider is handed to the base injector and is also read again below, so
        // the activity asks it twice. Whether both reads give the same object depends on the
        // provider.
        BaseActivityMembersInjector.injectAdManager(instance, adsHelperProvider);
        BaseActivityMembersInjector.injectLifecycle(instance, chartboostAdsProvider);
        instance.adsHelper = adsHelperProvider.get();
        instance.api = apiProvider.get();
    }
}
