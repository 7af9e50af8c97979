/*
 * Sets the api field of an existing MetaStateLoader from its provider, one provider call per
 * injection.
 */
package app.game;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MetaStateLoaderMembersInjector implements MembersInjector {
  public final Provider<ApiRequests> apiProvider;

  public MetaStateLoaderMembersInjector(Provider<ApiRequests> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Casting null succeeds, so null reaches the explicit check; another type throws
    // ClassCastException.
    MetaStateLoader metaStateLoader = (MetaStateLoader) instance;
    if (metaStateLoader == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    metaStateLoader.api = apiProvider.get();
  }
}
