/*
 * Fills PurchaseHandler's repository and metaStateLoader fields by calling each provider's get on
 * every injectMembers call. A null target is rejected with a NullPointerException before either
 * provider is read. PurchaseHandler runs it at the end of its constructor.
 */
package app.purchase.store;

import app.game.BillingRepository;
import app.game.MetaStateLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseHandlerMembersInjector implements MembersInjector<PurchaseHandler> {

  public final Provider<BillingRepository> billingRepositoryProvider;
  public final Provider<MetaStateLoader> metaStateLoaderProvider;

  public PurchaseHandlerMembersInjector(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<MetaStateLoader> metaStateLoaderProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.metaStateLoaderProvider = metaStateLoaderProvider;
  }

  @Override public void injectMembers(PurchaseHandler instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = billingRepositoryProvider.get();
    instance.metaStateLoader = metaStateLoaderProvider.get();
  }
}
