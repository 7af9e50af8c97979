package app.purchase.store;

import app.prefs.SpecialOffers;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialOfferViewMembersInjector
    implements MembersInjector<SpecialOfferView> {

  public final Provider<Picasso> picassoProvider;
  public final Provider<SpecialOffers> storageProvider;

  public SpecialOfferViewMembersInjector(
      Provider<Picasso> picassoProvider,
      Provider<SpecialOffers> storageProvider) {
    this.picassoProvider = picassoProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Rejects null, then sets picasso and storage from their providers. SpecialOfferView calls this
   * before inflating its binding.
   */
  @Override public void injectMembers(SpecialOfferView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.picasso = picassoProvider.get();
    instance.storage = storageProvider.get();
  }
}
