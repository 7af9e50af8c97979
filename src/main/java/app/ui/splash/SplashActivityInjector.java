/*
 * Dagger members injector for SplashActivity. Base activity fields go through
 * BaseActivityMembersInjector, then the activity's own facebookApi and adsHelper are set.
 */
package app.ui.splash;

import app.ads.AdsHelper;
import app.ads.mediation.chartboost.ChartboostAds;
import app.redeem.BaseActivityMembersInjector;

import com.jalrabex.api.FacebookApi;
import com.jalrabex.ui.misc.SplashActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityInjector implements MembersInjector<SplashActivity> {
  public final Provider<AdsHelper> adsHelperProvider;

  public final Provider<ChartboostAds> chartboostAdsProvider;

  public final Provider<FacebookApi> facebookApiProvider;

  public SplashActivityInjector(Provider<AdsHelper> adsHelperProvider,
      Provider<ChartboostAds> chartboostAdsProvider, Provider<FacebookApi> facebookApiProvider) {
    this.adsHelperProvider = adsHelperProvider;
    this.chartboostAdsProvider = chartboostAdsProvider;
    this.facebookApiProvider = facebookApiProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null target fails fast before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectAdManager(instance, adsHelperProvider);
    BaseActivityMembersInjector.injectLifecycle(instance, chartboostAdsProvider);
    // FacebookLoginListener uses this field to fetch the profile after a login succeeds.
    instance.facebookApi = facebookApiProvider.get();
    // One AdsHelper provider feeds both the base-class adManager and adsHelper. Whether both get one
    // instance depends on the provider's scope.
    instance.adsHelper = adsHelperProvider.get();
  }
}
