/*
 * Dagger members injector for ChallengeResultFragment. It fills the base RedeemFragment fields
 * through RedeemFragmentInjector from three providers, then sets apiRequests3 from a separate
 * get() on the API provider. onCreate runs it, so apiRequests3 is ready before onViewCreated sends
 * the first request.
 */
package app.ui.challenge;

import app.game.MetaStateLoader;
import app.redeem.RedeemFragmentInjector;
import app.ads.AdsHelper;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeResultFragmentMembersInjector implements MembersInjector<ChallengeResultFragment> {
  public final Provider<ApiRequests> apiRequestsProvider;

  public final Provider<AdsHelper> adsHelperProvider;

  public final Provider<MetaStateLoader> metaStateLoaderProvider;

  public ChallengeResultFragmentMembersInjector(
      Provider<ApiRequests> apiRequestsProvider,
      Provider<AdsHelper> adsHelperProvider,
      Provider<MetaStateLoader> metaStateLoaderProvider) {
    this.apiRequestsProvider = apiRequestsProvider;
    this.adsHelperProvider = adsHelperProvider;
    this.metaStateLoaderProvider = metaStateLoaderProvider;
  }

  @Override
  public void injectMembers(ChallengeResultFragment instance) {
    // A null target throws before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RedeemFragmentInjector.injectApiRequests(instance, apiRequestsProvider);
    RedeemFragmentInjector.injectAdsHelper(instance, adsHelperProvider);
    RedeemFragmentInjector.injectMetaStateLoader(instance, metaStateLoaderProvider);
    // Set after the base fields. Every result request and retry goes through this field.
    instance.apiRequests3 = apiRequestsProvider.get();
  }
}
