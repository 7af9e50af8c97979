package app.ui.friends.invite;

import app.core2.AnalyticsTracker;
import app.game.MetaStateLoader;
import app.redeem.RedeemFragmentInjector;
import app.ads.AdsHelper;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Same injection as FriendsFragmentMembersInjector without friendsApi. Inherited fields go through
 * RedeemFragmentInjector, then userSession is set.
 */
public final class InviteFragmentMembersInjector implements MembersInjector<InviteFragment> {

	public final Provider<ApiRequests> apiRequestsProvider;

	public final Provider<AdsHelper> cacheProvider;

	public final Provider<MetaStateLoader> analyticsProvider;

	public final Provider<AnalyticsTracker> sessionProvider;

	public InviteFragmentMembersInjector(Provider<ApiRequests> apiRequestsProvider, Provider<AdsHelper> cacheProvider, Provider<MetaStateLoader> analyticsProvider, Provider<AnalyticsTracker> sessionProvider) {
		this.apiRequestsProvider = apiRequestsProvider;
		this.cacheProvider = cacheProvider;
		this.analyticsProvider = analyticsProvider;
		this.sessionProvider = sessionProvider;
	}

	@Override
	public void injectMembers(InviteFragment instance) {
		// A null instance throws before any provider is read, so nothing is partly injected.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			RedeemFragmentInjector.injectApiRequests(instance, apiRequestsProvider);
			RedeemFragmentInjector.injectPresenter(instance, cacheProvider);
			RedeemFragmentInjector.injectRepository(instance, analyticsProvider);
			instance.userSession = this.sessionProvider.get();
		}
	}
}
