/*
 * Dagger members injector for ProfileFragment, called from its onCreate. It fills the base-class
 * fields through the static helpers of app.redeem.RedeemFragmentInjector, then sets the fragment's
 * own api field.
 */
package app.ui.profile;

import app.ads.AdsHelper;
import app.game.MetaStateLoader;
import app.redeem.RedeemFragmentInjector;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragmentInjector implements MembersInjector<ProfileFragment> {
  public final Provider<ApiRequests> apiRequestsProvider;

  public final Provider<AdsHelper> adsHelperProvider;

  public final Provider<MetaStateLoader> metaStateLoaderProvider;

  public ProfileFragmentInjector(Provider<ApiRequests> apiRequestsProvider,
      Provider<AdsHelper> adsHelperProvider, Provider<MetaStateLoader> metaStateLoaderProvider) {
    this.apiRequestsProvider = apiRequestsProvider;
    this.adsHelperProvider = adsHelperProvider;
    this.metaStateLoaderProvider = metaStateLoaderProvider;
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // A null target fails fast before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RedeemFragmentInjector.injectApiRequests(instance, apiRequestsProvider);
    RedeemFragmentInjector.injectAdsHelper(instance, adsHelperProvider);
    RedeemFragmentInjector.injectMetaStateLoader(instance, metaStateLoaderProvider);
    // api is read from the provider a second time; whether it matches the base-class field depends
    // on the provider's scope.
    instance.api = apiRequestsProvider.get();
  }
}
