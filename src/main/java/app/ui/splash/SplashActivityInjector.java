package app.ui.splash;

import app.ads.AdsHelper;
import app.ads.mediation.chartboost.ChartboostAds;
import app.redeem.BaseActivityMembersInjector;

import com.jalrabex.api.FacebookApi;
import com.jalrabex.ui.misc.SplashActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a SplashActivity. This must run before any of those fields are
 * read.
 */
public final class SplashActivityInjector implements MembersInjector<SplashActivity> {
  public final Provider<AdsHelper> busProvider;

  public final Provider<ChartboostAds> trackerProvider;

  public final Provider<FacebookApi> facebookApiProvider;

  public SplashActivityInjector(Provider<AdsHelper> busProvider,
      Provider<ChartboostAds> trackerProvider, Provider<FacebookApi> facebookApiProvider) {
    this.busProvider = busProvider;
    this.trackerProvider = trackerProvider;
    this.facebookApiProvider = facebookApiProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null target fails here at once, not at the first field use.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectAdManager(instance, busProvider);
    BaseActivityMembersInjector.injectLifecycle(instance, trackerProvider);
    instance.facebookApi = facebookApiProvider.get();
    // One AdsHelper provider feeds both the base-class bus and adManager2. Whether both get one
    // instance depends on the provider's scope.
    instance.adManager2 = busProvider.get();
  }
}
