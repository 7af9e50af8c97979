/*
 * Dagger members injector for the redeem detail fragment. The three base-class fields go through
 * the static helpers of app.redeem.RedeemFragmentInjector, then the fragment's own api and
 * formatter are read from their providers.
 */
package app.ui.redeem;

import app.ads.AdsHelper;
import app.format.IntegerFormatter;
import app.game.MetaStateLoader;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RedeemFragment's fields. It runs in onCreate, so api and formatter are ready before
 * onCreateView builds the presenter and formats the coin price.
 */
public final class RedeemFragmentInjector implements MembersInjector<RedeemFragment> {
  public final Provider<ApiRequests> apiRequestsProvider;

  /**
   * Supplies AdsHelper and is passed to injectAdsHelper.
   */
  public final Provider<AdsHelper> presenterProvider;

  /**
   * Supplies MetaStateLoader and is passed to injectMetaStateLoader.
   */
  public final Provider<MetaStateLoader> repositoryProvider;

  public final Provider<IntegerFormatter> integerFormatterProvider;

  public RedeemFragmentInjector(Provider<ApiRequests> apiRequestsProvider,
      Provider<AdsHelper> presenterProvider, Provider<MetaStateLoader> repositoryProvider,
      Provider<IntegerFormatter> integerFormatterProvider) {
    this.apiRequestsProvider = apiRequestsProvider;
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
    this.integerFormatterProvider = integerFormatterProvider;
  }

  @Override
  public void injectMembers(RedeemFragment instance) {
    // A null target fails fast before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    app.redeem.RedeemFragmentInjector.injectApiRequests(instance, apiRequestsProvider);
    app.redeem.RedeemFragmentInjector.injectAdsHelper(instance, presenterProvider);
    app.redeem.RedeemFragmentInjector.injectMetaStateLoader(instance, repositoryProvider);
    // api is fetched again from the provider used for the base field; whether both refer to one
    // instance depends on the provider's scope.
    instance.api = apiRequestsProvider.get();
    instance.formatter = integerFormatterProvider.get();
  }
}
