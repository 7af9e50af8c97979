/*
 * Sets the dependencies of an InviteFragment from four providers; InviteFragment.onCreate calls it
 * through the app component right after super.onCreate.
 */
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
 * RedeemFragmentInjector, then analyticsTracker is set.
 */
public final class InviteFragmentMembersInjector implements MembersInjector<InviteFragment> {

	public final Provider<ApiRequests> apiRequestsProvider;

	public final Provider<AdsHelper> adsHelperProvider;

	public final Provider<MetaStateLoader> metaStateLoaderProvider;

	public final Provider<AnalyticsTracker> analyticsTrackerProvider;

	/**
	 * Only stores the providers; each get() happens inside injectMembers, once per injected
	 * fragment.
	 */
	public InviteFragmentMembersInjector(Provider<ApiRequests> apiRequestsProvider, Provider<AdsHelper> adsHelperProvider, Provider<MetaStateLoader> metaStateLoaderProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
		this.apiRequestsProvider = apiRequestsProvider;
		this.adsHelperProvider = adsHelperProvider;
		this.metaStateLoaderProvider = metaStateLoaderProvider;
		this.analyticsTrackerProvider = analyticsTrackerProvider;
	}

	@Override
	public void injectMembers(InviteFragment instance) {
		// A null fragment fails fast with NullPointerException before any provider is touched.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// Each helper receives the provider rather than a value, so RedeemFragmentInjector
			// decides when get() is called.
			RedeemFragmentInjector.injectApiRequests(instance, apiRequestsProvider);
			RedeemFragmentInjector.injectAdsHelper(instance, adsHelperProvider);
			RedeemFragmentInjector.injectMetaStateLoader(instance, metaStateLoaderProvider);
			// Set last; this is the field that both invite listeners read on click.
			instance.analyticsTracker = this.analyticsTrackerProvider.get();
		}
	}
}
