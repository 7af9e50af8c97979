/*
 * Fills a TransactionsFragment's injected fields from three providers. The API client, ads helper
 * and meta-state loader go into inherited fields through RedeemFragmentInjector, and the API
 * provider is then read again for the fragment's own apiRequests2.
 */
package app.balance;

import app.ads.AdsHelper;
import app.game.MetaStateLoader;
import app.redeem.RedeemFragmentInjector;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionsFragment_MembersInjector implements MembersInjector {
  public final Provider<ApiRequests> apiRequestsProvider;

  public final Provider<AdsHelper> adsHelperProvider;

  public final Provider<MetaStateLoader> metaStateLoaderProvider;

  public TransactionsFragment_MembersInjector(Provider<ApiRequests> apiRequestsProvider,
      Provider<AdsHelper> adsHelperProvider, Provider<MetaStateLoader> metaStateLoaderProvider) {
    this.apiRequestsProvider = apiRequestsProvider;
    this.adsHelperProvider = adsHelperProvider;
    this.metaStateLoaderProvider = metaStateLoaderProvider;
  }

  @Override
  public void injectMembers(Object target) {
    TransactionsFragment instance = (TransactionsFragment) target;
    // Fails on a null target before any provider is read.
    if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
    RedeemFragmentInjector.injectApiRequests(instance, apiRequestsProvider);
    RedeemFragmentInjector.injectAdsHelper(instance, adsHelperProvider);
    RedeemFragmentInjector.injectMetaStateLoader(instance, metaStateLoaderProvider);
    // Without this line loadTransactions throws, because it reads only apiRequests2.
    instance.apiRequests2 = apiRequestsProvider.get();
  }
}
