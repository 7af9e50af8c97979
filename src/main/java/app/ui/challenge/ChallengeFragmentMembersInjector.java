/*
 * Dagger members injector for ChallengeFragment, built from five providers. RedeemFragmentInjector
 * fills the base fragment's fields from the API, ads and meta-state providers, then the formatter
 * is set last. ChallengeFragment.onCreate runs this through AppComponent, so the formatter is
 * ready before onViewCreated formats opponent coins.
 */
package app.ui.challenge;

import app.core2.AnalyticsTracker;
import app.format.IntegerFormatter;
import app.game.MetaStateLoader;
import app.redeem.RedeemFragmentInjector;
import app.ads.AdsHelper;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base fragment's fields, then formatter. A null instance throws.
 */
public final class ChallengeFragmentMembersInjector implements MembersInjector<ChallengeFragment> {
  public final Provider<ApiRequests> apiRequestsProvider;

  public final Provider<AdsHelper> adsHelperProvider;

  public final Provider<MetaStateLoader> metaStateLoaderProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<IntegerFormatter> integerFormatterProvider;

  public ChallengeFragmentMembersInjector(
      Provider<ApiRequests> apiRequestsProvider,
      Provider<AdsHelper> adsHelperProvider,
      Provider<MetaStateLoader> metaStateLoaderProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<IntegerFormatter> integerFormatterProvider) {
    this.apiRequestsProvider = apiRequestsProvider;
    this.adsHelperProvider = adsHelperProvider;
    this.metaStateLoaderProvider = metaStateLoaderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.integerFormatterProvider = integerFormatterProvider;
  }

  @Override
  public void injectMembers(ChallengeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three base-class injections run in this order before any ChallengeFragment field is set.
    RedeemFragmentInjector.injectApiRequests(instance, apiRequestsProvider);
    RedeemFragmentInjector.injectAdsHelper(instance, adsHelperProvider);
    RedeemFragmentInjector.injectMetaStateLoader(instance, metaStateLoaderProvider);
    // Both providers are called here and their results are not stored on the fragment.
    apiRequestsProvider.get();
    analyticsTrackerProvider.get();
    // The formatter formats opponent coin totals.
    instance.formatter = integerFormatterProvider.get();
  }
}
