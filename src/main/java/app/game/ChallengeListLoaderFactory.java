/*
 * Each get call builds a new ChallengeListLoader, so cached challenges and expiry belong to one
 * instance; the injector fills its fields before the loader is returned.
 */
package app.game;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ChallengeListLoaderFactory implements Factory {
  public final MembersInjector<ChallengeListLoader> challengeListLoaderMembersInjector;

  public ChallengeListLoaderFactory(
      MembersInjector<ChallengeListLoader> challengeListLoaderMembersInjector) {
    this.challengeListLoaderMembersInjector = challengeListLoaderMembersInjector;
  }

  @Override
  public Object get() {
    MembersInjector<ChallengeListLoader> membersInjector = this.challengeListLoaderMembersInjector;
    ChallengeListLoader challengeListLoader = new ChallengeListLoader();
    // getChallenges uses api and prefsHolder, so both must be set here.
    membersInjector.injectMembers(challengeListLoader);
    return challengeListLoader;
  }
}
