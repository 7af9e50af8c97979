/*
 * Injects the dependencies of a SignUpFragment. The three providers given to the constructor fill
 * the RedeemFragment fields through RedeemFragmentInjector, then the fragment's own apiRequests
 * field gets an instance from the same provider.
 */
package app.auth;

import app.ads.AdsHelper;
import app.game.MetaStateLoader;
import app.redeem.RedeemFragmentInjector;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  public final Provider<ApiRequests> apiRequestsProvider;

  public final Provider<AdsHelper> adsHelperProvider;

  public final Provider<MetaStateLoader> metaStateLoaderProvider;

  public LoginFragment_MembersInjector(
      Provider<ApiRequests> apiRequestsProvider,
      Provider<AdsHelper> adsHelperProvider,
      Provider<MetaStateLoader> metaStateLoaderProvider) {
    this.apiRequestsProvider = apiRequestsProvider;
    this.adsHelperProvider = adsHelperProvider;
    this.metaStateLoaderProvider = metaStateLoaderProvider;
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    // A null target fails at once with a NullPointerException instead of partway through the
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RedeemFragmentInjector.injectApiRequests(instance, apiRequestsProvider);
    RedeemFragmentInjector.injectAdsHelper(instance, adsHelperProvider);
    RedeemFragmentInjector.injectMetaStateLoader(instance, metaStateLoaderProvider);
    // SignUpFragment.onCreate runs this after reading its arguments, so apiRequests is set before
    // onCreateView wires any button that sends a request.
    instance.apiRequests = apiRequestsProvider.get();
  }
}
