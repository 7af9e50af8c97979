/*
 * Sets the picasso field of a SkuItemView from the provider on each call. A null instance throws
 * NullPointerException. An instance of any other type fails at the cast with ClassCastException.
 */
package app.purchase.store;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PicassoMembersInjector implements MembersInjector {
  public final Provider<Picasso> picassoProvider;

  public PicassoMembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    SkuItemView target = (SkuItemView) instance;
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    target.picasso = picassoProvider.get();
  }
}
