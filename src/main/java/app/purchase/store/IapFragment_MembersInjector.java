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
 * types: localeProvider gives AdsHelper, analyticsProvider gives MetaStateLoader, and
 * purchaseProvider gives AnalyticsTracker.
 */
public final class IapFragment_MembersInjector implements MembersInjector<IapFragment> {
  public final Provider<ApiRequests> apiRequestsProvider;
  public final Provider<AdsHelper> localeProvider;
  public final Provider<MetaStateLoader> analyticsProvider;
  public final Provider<AnalyticsTracker> purchaseProvider;
  public final Provider<IabHelper> iabHelperProvider;
  public final Provider<SpecialOffers> skuRepositoryProvider;
  public final Provider<StarterPackagePrefs> purchaseManagerProvider;

  public IapFragment_MembersInjector(Provider<ApiRequests> apiRequestsProvider,
      Provider<AdsHelper> localeProvider, Provider<MetaStateLoader> analyticsProvider,
      Provider<AnalyticsTracker> purchaseProvider, Provider<IabHelper> iabHelperProvider,
      Provider<SpecialOffers> skuRepositoryProvider,
      Provider<StarterPackagePrefs> purchaseManagerProvider) {
    this.apiRequestsProvider = apiRequestsProvider;
    this.localeProvider = localeProvider;
    this.analyticsProvider = analyticsProvider;
    this.purchaseProvider = purchaseProvider;
    this.iabHelperProvider = iabHelperProvider;
    this.skuRepositoryProvider = skuRepositoryProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
  }

  @Override
  public void injectMembers(IapFragment instance) {
    // A null instance is rejected up front rather than failing partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RedeemFragmentInjector.injectApiRequests(instance, apiRequestsProvider);
    RedeemFragmentInjector.injectPresenter(instance, localeProvider);
    RedeemFragmentInjector.injectRepository(instance, analyticsProvider);
    instance.apiRequests = apiRequestsProvider.get();
    // analytics comes from purchaseProvider, the AnalyticsTracker binding.
    instance.analytics = purchaseProvider.get();
    localeProvider.get();
    instance.iabHelper = iabHelperProvider.get();
    instance.skuRepository = skuRepositoryProvider.get();
    instance.purchaseManager = purchaseManagerProvider.get();
  }
}
