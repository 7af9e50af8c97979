package app.redeem;

import app.game.MetaStateLoader;
import app.ads.AdsHelper;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for RedeemFragment. Each injection calls get() once per provider, so
 * whether instances are shared depends on the providers.
 */
public final class RedeemFragmentInjector implements MembersInjector<RedeemFragment> {
  public final Provider<ApiRequests> apiRequestsProvider;
  public final Provider<AdsHelper> presenterProvider;
  public final Provider<MetaStateLoader> repositoryProvider;

  public RedeemFragmentInjector(Provider<ApiRequests> apiRequestsProvider,
        Provider<AdsHelper> presenterProvider, Provider<MetaStateLoader> repositoryProvider) {
    this.apiRequestsProvider = apiRequestsProvider;
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(RedeemFragment instance) {
    // A null target is rejected before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiRequests = apiRequestsProvider.get();
    instance.presenter = presenterProvider.get();
    instance.repository = repositoryProvider.get();
  }

  /**
   * Each static helper below sets a single field from its provider.
   */
  public static void injectPresenter(RedeemFragment instance, Provider<AdsHelper> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectApiRequests(
      RedeemFragment instance, Provider<ApiRequests> apiRequestsProvider) {
    instance.apiRequests = apiRequestsProvider.get();
  }

  public static void injectRepository(
      RedeemFragment instance, Provider<MetaStateLoader> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
