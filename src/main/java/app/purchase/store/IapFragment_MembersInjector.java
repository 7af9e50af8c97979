/*
 * Dagger members injector that takes seven Providers in its constructor and, on each injectMembers
 * call, asks them for values to place in an IapFragment. The inherited RedeemFragment fields go
 * through the static RedeemFragmentInjector helpers, and the fragment's own fields are assigned
 * directly.
 */
package app.purchase.store;

import app.core2.AnalyticsTracker;
import app.prefs.SpecialOffers;
import app.prefs.StarterPackagePrefs;
import app.game.MetaStateLoader;
import app.redeem.RedeemFragmentInjector;
import app.ads.AdsHelper;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.utils.iap.IabHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills IapFragment's fields. The RedeemFragment fields are injected through
 * RedeemFragmentInjector first, then this class's own fields. Provider names do not match their
 * types: adsHelperProvider gives AdsHelper, metaStateLoaderProvider gives MetaStateLoader, and
 * analyticsTrackerProvider gives AnalyticsTracker.
 */
public final class IapFragment_MembersInjector implements MembersInjector<IapFragment> {
  /**
   * Each provider is stored once and queried again on every injectMembers call.
   */
  public final Provider<ApiRequests> apiRequestsProvider;
  public final Provider<AdsHelper> adsHelperProvider;
  public final Provider<MetaStateLoader> metaStateLoaderProvider;
  public final Provider<AnalyticsTracker> analyticsTrackerProvider;
  public final Provider<IabHelper> iabHelperProvider;
  public final Provider<SpecialOffers> specialOffersProvider;
  public final Provider<StarterPackagePrefs> starterPackagePrefsProvider;

  public IapFragment_MembersInjector(Provider<ApiRequests> apiRequestsProvider,
      Provider<AdsHelper> adsHelperProvider, Provider<MetaStateLoader> metaStateLoaderProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<IabHelper> iabHelperProvider,
      Provider<SpecialOffers> specialOffersProvider,
      Provider<StarterPackagePrefs> starterPackagePrefsProvider) {
    this.apiRequestsProvider = apiRequestsProvider;
    this.adsHelperProvider = adsHelperProvider;
    this.metaStateLoaderProvider = metaStateLoaderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.iabHelperProvider = iabHelperProvider;
    this.specialOffersProvider = specialOffersProvider;
    this.starterPackagePrefsProvider = starterPackagePrefsProvider;
  }

  @Override
  public void injectMembers(IapFragment instance) {
    // A null target fails at once, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // apiRequestsProvider is queried both here and on the direct assignment below, so each call
    // asks the provider twice.
    RedeemFragmentInjector.injectApiRequests(instance, apiRequestsProvider);
    RedeemFragmentInjector.injectAdsHelper(instance, adsHelperProvider);
    RedeemFragmentInjector.injectMetaStateLoader(instance, metaStateLoaderProvider);
    instance.apiRequests = apiRequestsProvider.get();
    // analytics comes from analyticsTrackerProvider, the AnalyticsTracker binding.
    instance.analytics = analyticsTrackerProvider.get();
    adsHelperProvider.get();
    // iabHelper, specialOffers and starterPackagePrefs are the values that onViewCreated passes on
    // to the PurchaseHandler.
    instance.iabHelper = iabHelperProvider.get();
    instance.specialOffers = specialOffersProvider.get();
    instance.starterPackagePrefs = starterPackagePrefsProvider.get();
  }
}
