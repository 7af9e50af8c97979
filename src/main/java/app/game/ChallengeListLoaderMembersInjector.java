/*
 * Fills the API client, analytics tracker and prefs holder of an existing ChallengeListLoader,
 * taking each from its own provider with one get call per injection.
 */
package app.game;

import app.core2.AnalyticsTracker;
import app.prefs.PrefsHolder;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeListLoaderMembersInjector implements MembersInjector {
  public final Provider<ApiRequests> apiProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<PrefsHolder> prefsHolderProvider;

  public ChallengeListLoaderMembersInjector(
      Provider<ApiRequests> apiProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<PrefsHolder> prefsHolderProvider) {
    this.apiProvider = apiProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.prefsHolderProvider = prefsHolderProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Casting null succeeds, so a null argument reaches the explicit check below; an object of
    // another type fails here with ClassCastException.
    ChallengeListLoader challengeListLoader = (ChallengeListLoader) instance;
    if (challengeListLoader == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one after another; a provider that throws leaves the remaining fields unset.
    challengeListLoader.api = apiProvider.get();
    challengeListLoader.analyticsTracker = analyticsTrackerProvider.get();
    challengeListLoader.prefsHolder = prefsHolderProvider.get();
  }
}
