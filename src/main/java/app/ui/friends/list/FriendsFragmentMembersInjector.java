package app.ui.friends.list;

import app.core2.AnalyticsTracker;
import app.game.MetaStateLoader;
import app.redeem.RedeemFragmentInjector;
import app.ads.AdsHelper;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills FriendsFragment's fields. The inherited ones go through RedeemFragmentInjector first, then
 * this class's own.
 */
public final class FriendsFragmentMembersInjector implements MembersInjector<FriendsFragment>  {

  public final Provider<ApiRequests> apiRequestsProvider;

  public final Provider<AdsHelper> cacheProvider;

  public final Provider<MetaStateLoader> analyticsProvider;

  public final Provider<AnalyticsTracker> sessionProvider;

  public FriendsFragmentMembersInjector(Provider<ApiRequests> apiRequestsProvider, Provider<AdsHelper> cacheProvider, Provider<MetaStateLoader> analyticsProvider, Provider<AnalyticsTracker> sessionProvider) {
    this.apiRequestsProvider = apiRequestsProvider;
    this.cacheProvider = cacheProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(FriendsFragment instance) {
    // A null instance throws before any provider is read, so nothing is partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      RedeemFragmentInjector.injectApiRequests(instance, apiRequestsProvider);
      RedeemFragmentInjector.injectPresenter(instance, cacheProvider);
      RedeemFragmentInjector.injectRepository(instance, analyticsProvider);
      // friendsApi is read from the same provider used for the inherited field, so that binding's
      // scope decides whether they are one object.
      instance.friendsApi = this.apiRequestsProvider.get();
      instance.userSession = this.sessionProvider.get();
    }
  }
}
