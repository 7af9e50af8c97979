/*
 * Fills a ChartboostAdsHelper's chartboostAds and api from two providers, taking one value from
 * each on every call; a null target throws NullPointerException before any provider is used.
 */
package app.ads.mediation.chartboost;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartboostAdsHelperMembersInjector implements MembersInjector<ChartboostAdsHelper> {
  public final Provider<ChartboostAds> chartboostAdsProvider;

  public final Provider<ApiRequests> apiProvider;

  public ChartboostAdsHelperMembersInjector(
      Provider<ChartboostAds> chartboostAdsProvider, Provider<ApiRequests> apiProvider) {
    this.chartboostAdsProvider = chartboostAdsProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(ChartboostAdsHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.chartboostAds = chartboostAdsProvider.get();
    instance.api = apiProvider.get();
  }
}
