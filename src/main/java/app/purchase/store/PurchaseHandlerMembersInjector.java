package app.purchase.store;

import app.game.BillingRepository;
import app.game.MetaStateLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseHandlerMembersInjector implements MembersInjector<PurchaseHandler> {

  public final Provider<BillingRepository> repositoryProvider;
  public final Provider<MetaStateLoader> sessionProvider;

  public PurchaseHandlerMembersInjector(
      Provider<BillingRepository> repositoryProvider,
      Provider<MetaStateLoader> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Rejects null, then overwrites both fields with values from the providers. The PurchaseHandler
   * constructor calls this.
   */
  @Override public void injectMembers(PurchaseHandler instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
    instance.session = sessionProvider.get();
  }
}
