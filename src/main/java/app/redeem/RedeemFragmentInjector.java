/*
 * Dagger members injector for RedeemFragment: each provider is stored once, and injectMembers
 * pulls a fresh value from each into the fragment's public fields. RedeemFragment.onCreate
 * triggers it, before it builds its AdvertisingService from these fields.
 */
package app.redeem;

import app.game.MetaStateLoader;
import app.ads.AdsHelper;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemFragmentInjector implements MembersInjector<RedeemFragment> {
  public final Provider<ApiRequests> apiRequestsProvider;
  public final Provider<AdsHelper> adsHelperProvider;
  public final Provider<MetaStateLoader> metaStateLoaderProvider;

  public RedeemFragmentInjector(Provider<ApiRequests> apiRequestsProvider,
        Provider<AdsHelper> adsHelperProvider, Provider<MetaStateLoader> metaStateLoaderProvider) {
    this.apiRequestsProvider = apiRequestsProvider;
    this.adsHelperProvider = adsHelperProvider;
    this.metaStateLoaderProvider = metaStateLoaderProvider;
  }

  @Override
  public void injectMembers(RedeemFragment instance) {
    // A null target fails fast with an explicit message instead of a later field-write exception.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiRequests = apiRequestsProvider.get();
    instance.adsHelper = adsHelperProvider.get();
    instance.metaStateLoader = metaStateLoaderProvider.get();
  }

  /**
   * Static single-field helpers set one dependency without touching the others. They perform no
   * null check on the instance.
   */
  public static void injectAdsHelper(RedeemFragment instance, Provider<AdsHelper> adsHelperProvider) {
    instance.adsHelper = adsHelperProvider.get();
  }

  public static void injectApiRequests(
      RedeemFragment instance, Provider<ApiRequests> apiRequestsProvider) {
    instance.apiRequests = apiRequestsProvider.get();
  }

  public static void injectMetaStateLoader(
      RedeemFragment instance, Provider<MetaStateLoader> metaStateLoaderProvider) {
    instance.metaStateLoader = metaStateLoaderProvider.get();
  }
}
