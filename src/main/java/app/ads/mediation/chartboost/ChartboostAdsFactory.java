/*
 * Shared stateless factory; each get call returns a new ChartboostAds.
 */
package app.ads.mediation.chartboost;

import dagger.internal.Factory;

public final class ChartboostAdsFactory implements Factory<ChartboostAds> {
  public static final ChartboostAdsFactory INSTANCE = new ChartboostAdsFactory();

  @Override
  public ChartboostAds get() {
    return new ChartboostAds();
  }
}
