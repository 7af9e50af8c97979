/*
 * Dagger members injector that fills a SkuRowView's picasso and prefs fields from two providers,
 * querying each provider once per injectMembers call.
 */
package app.purchase.store;

import app.prefs.StarterPackagePrefs;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkuItemView_MembersInjector implements MembersInjector<SkuRowView> {
  public final Provider<Picasso> picassoProvider;
  public final Provider<StarterPackagePrefs> prefsProvider;

  public SkuItemView_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<StarterPackagePrefs> prefsProvider) {
    this.picassoProvider = picassoProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(SkuRowView instance) {
    // A null target is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.picasso = picassoProvider.get();
    instance.prefs = prefsProvider.get();
  }
}
