/*
 * Fills a FriendsFragment's inherited services through RedeemFragmentInjector, then its own
 * friendsApi and analyticsTracker. FriendsFragment.onCreate runs it right after super.onCreate and
 * then logs a screen view with the tracker.
 */
package app.ui.friends.list;

import app.core2.AnalyticsTracker;
import app.game.MetaStateLoader;
import app.redeem.RedeemFragmentInjector;
import app.ads.AdsHelper;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsFragmentMembersInjector implements MembersInjector<FriendsFragment>  {

  public final Provider<ApiRequests> apiRequestsProvider;

  public final Provider<AdsHelper> adsHelperProvider;

  public final Provider<MetaStateLoader> metaStateLoaderProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Keeps the providers; nothing is fetched until injectMembers.
   */
  public FriendsFragmentMembersInjector(Provider<ApiRequests> apiRequestsProvider, Provider<AdsHelper> adsHelperProvider, Provider<MetaStateLoader> metaStateLoaderProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.apiRequestsProvider = apiRequestsProvider;
    this.adsHelperProvider = adsHelperProvider;
    this.metaStateLoaderProvider = metaStateLoaderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public void injectMembers(FriendsFragment instance) {
    // Null is rejected with NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      RedeemFragmentInjector.injectApiRequests(instance, apiRequestsProvider);
      RedeemFragmentInjector.injectAdsHelper(instance, adsHelperProvider);
      RedeemFragmentInjector.injectMetaStateLoader(instance, metaStateLoaderProvider);
      // friendsApi takes its own get() from apiRequestsProvider, separate from whatever
      // injectApiRequests does with the same provider; loadFriends and deleteFriend use this
      // field.
      instance.friendsApi = this.apiRequestsProvider.get();
      instance.analyticsTracker = this.analyticsTrackerProvider.get();
    }
  }
}
