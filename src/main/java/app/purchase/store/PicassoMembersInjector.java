package app.purchase.store;

import com.squareup.picasso.Picasso;

import d.b_2;

import g.a.a_2;

/**
 * Sets SkuItemView.picasso from the provider. A null instance throws NullPointerException, and any
 * other type fails the cast.
 */
public final class PicassoMembersInjector implements b_2 {
  public final a_2<Picasso> picassoProvider;

  public PicassoMembersInjector(a_2<Picasso> picassoProvider) {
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
