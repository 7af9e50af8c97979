/*
 * Builds a new MetaStateLoader on every get call and injects its API client before returning it.
 */
package app.game;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MetaStateLoaderFactory implements Factory {
  public final MembersInjector<MetaStateLoader> metaStateLoaderMembersInjector;

  public MetaStateLoaderFactory(
      MembersInjector<MetaStateLoader> metaStateLoaderMembersInjector) {
    this.metaStateLoaderMembersInjector = metaStateLoaderMembersInjector;
  }

  @Override
  public Object get() {
    MembersInjector<MetaStateLoader> membersInjector = this.metaStateLoaderMembersInjector;
    MetaStateLoader metaStateLoader = new MetaStateLoader();
    // loadMetaState calls api directly, so injection must happen before first use.
    membersInjector.injectMembers(metaStateLoader);
    return metaStateLoader;
  }
}
