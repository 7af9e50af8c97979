/*
 * Sets the api field of an existing AllTimeTopLoader from its provider, calling the provider once
 * per injection.
 */
package app.game;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllTimeTopLoaderMembersInjector implements MembersInjector {
  public final Provider<ApiRequests> apiProvider;

  public AllTimeTopLoaderMembersInjector(Provider<ApiRequests> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Casting null succeeds, so a null argument reaches the explicit check; an object of another
    // type fails here with ClassCastException.
    AllTimeTopLoader allTimeTopLoader = (AllTimeTopLoader) instance;
    if (allTimeTopLoader == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    allTimeTopLoader.api = apiProvider.get();
  }
}
