/*
 * Creates a new AllTimeTopLoader on each get call and returns it only after the members injector
 * has filled its fields.
 */
package app.game;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AllTimeTopLoaderFactory implements Factory {
  public final MembersInjector<AllTimeTopLoader> allTimeTopLoaderMembersInjector;

  public AllTimeTopLoaderFactory(MembersInjector<AllTimeTopLoader> allTimeTopLoaderMembersInjector) {
    this.allTimeTopLoaderMembersInjector = allTimeTopLoaderMembersInjector;
  }

  @Override
  public Object get() {
    MembersInjector<AllTimeTopLoader> membersInjector = this.allTimeTopLoaderMembersInjector;
    AllTimeTopLoader allTimeTopLoader = new AllTimeTopLoader();
    // Without this step the loader's api field would stay null.
    membersInjector.injectMembers(allTimeTopLoader);
    return allTimeTopLoader;
  }
}
