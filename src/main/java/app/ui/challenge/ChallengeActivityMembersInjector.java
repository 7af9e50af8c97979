/*
 * Dagger members injector that fills a ChallengeActivity's dependencies from three providers.
 * injectMembers rejects a null target. It then lets BaseActivityMembersInjector fill the
 * base-class fields from the ads helper and Chartboost providers, and finally sets adsHelper and
 * challengeListLoader directly.
 */
package app.ui.challenge;

import app.game.ChallengeListLoader;
import app.redeem.BaseActivityMembersInjector;
import app.ads.AdsHelper;
import app.ads.mediation.chartboost.ChartboostAds;

import com.jalrabex.ui.challenge.ChallengeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeActivityMembersInjector implements MembersInjector<ChallengeActivity> {
  public final Provider<AdsHelper> adsHelperProvider;

  public final Provider<ChartboostAds> chartboostAdsProvider;

  public final Provider<ChallengeListLoader> challengeListLoaderProvider;

  public ChallengeActivityMembersInjector(
      Provider<AdsHelper> adsHelperProvider,
      Provider<ChartboostAds> chartboostAdsProvider,
      Provider<ChallengeListLoader> challengeListLoaderProvider) {
    this.adsHelperProvider = adsHelperProvider;
    this.chartboostAdsProvider = chartboostAdsProvider;
    this.challengeListLoaderProvider = challengeListLoaderProvider;
  }

  @Override
  public void injectMembers(ChallengeActivity instance) {
    // Throws before any provider is touched, so a null target leaves no provider called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled before the subclass fields.
    BaseActivityMembersInjector.injectAdManager(instance, adsHelperProvider);
    BaseActivityMembersInjector.injectLifecycle(instance, chartboostAdsProvider);
    // adsHelper takes its own get() from the AdsHelper provider used for the base field.
    instance.adsHelper = adsHelperProvider.get();
    // Each get() call asks the provider again. Whether instances are shared depends on the
    // provider's scope.
    instance.challengeListLoader = challengeListLoaderProvider.get();
  }
}
