/*
 * Dagger members injector that sets a SpecialOfferView's Picasso and SpecialOffers fields from two
 * providers, reading both on each injection.
 */
package app.purchase.store;

import app.prefs.SpecialOffers;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialOfferViewMembersInjector
    implements MembersInjector<SpecialOfferView> {

  /**
   * Providers are stored as given and are read only inside injectMembers.
   */
  public final Provider<Picasso> picassoProvider;
  public final Provider<SpecialOffers> specialOffersProvider;

  public SpecialOfferViewMembersInjector(
      Provider<Picasso> picassoProvider,
      Provider<SpecialOffers> specialOffersProvider) {
    this.picassoProvider = picassoProvider;
    this.specialOffersProvider = specialOffersProvider;
  }

  /**
   * Rejects null, then sets picasso and specialOffers from their providers. SpecialOfferView calls this
   * before inflating its binding.
   */
  @Override public void injectMembers(SpecialOfferView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.picasso = picassoProvider.get();
    instance.specialOffers = specialOffersProvider.get();
  }
}
