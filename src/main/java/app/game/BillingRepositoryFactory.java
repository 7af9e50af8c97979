/*
 * Produces a new BillingRepository on each get call, with the injector setting its five
 * dependencies before it is returned.
 */
package app.game;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BillingRepositoryFactory implements Factory {
  public final MembersInjector<BillingRepository> billingRepositoryMembersInjector;

  public BillingRepositoryFactory(
      MembersInjector<BillingRepository> billingRepositoryMembersInjector) {
    this.billingRepositoryMembersInjector = billingRepositoryMembersInjector;
  }

  @Override
  public Object get() {
    MembersInjector<BillingRepository> membersInjector = this.billingRepositoryMembersInjector;
    BillingRepository billingRepository = new BillingRepository();
    // If injection throws, no repository is returned.
    membersInjector.injectMembers(billingRepository);
    return billingRepository;
  }
}
