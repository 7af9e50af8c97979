/*
 * Creates an AdsHelper with its no-argument constructor and then has the members injector set its
 * context, so every helper it returns has been injected.
 */
package app.ads;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AdsHelperFactory implements Factory<AdsHelper> {
  public final MembersInjector<AdsHelper> adsHelperMembersInjector;

  public AdsHelperFactory(MembersInjector<AdsHelper> adsHelperMembersInjector) {
    this.adsHelperMembersInjector = adsHelperMembersInjector;
  }

  @Override
  public AdsHelper get() {
    AdsHelper adsHelper = new AdsHelper();
    adsHelperMembersInjector.injectMembers(adsHelper);
    return adsHelper;
  }
}
