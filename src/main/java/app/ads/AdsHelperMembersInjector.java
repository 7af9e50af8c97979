/*
 * Sets AdsHelper.context from the context provider, taking a value on each call; a null target
 * throws NullPointerException before the provider is used.
 */
package app.ads;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdsHelperMembersInjector implements MembersInjector<AdsHelper> {
  public final Provider<Context> contextProvider;

  public AdsHelperMembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(AdsHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }
}
