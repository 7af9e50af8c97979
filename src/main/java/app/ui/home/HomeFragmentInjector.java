/*
 * Dagger members injector for HomeFragment. It first sets the three fields that RedeemFragment
 * owns through RedeemFragmentInjector's static helpers, then the fragment's own five fields. The
 * ApiRequests provider is read twice, once for the base class and once for apiRequests5, so both
 * fields hold the same object only when that provider returns the same instance each time.
 * HomeFragment.onCreate runs this through the app component, before its first use of analytics.
 */
package app.ui.home;

import app.core2.AnalyticsTracker;
import app.prefs.PrefsHolder;
import app.game.ChallengeListLoader;
import app.game.MetaStateLoader;
import app.redeem.RedeemFragmentInjector;
import app.ads.AdsHelper;
import app.quiz.game.GameSession;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentInjector implements MembersInjector<HomeFragment> {
	public final Provider<ApiRequests> apiRequestsProvider;
	public final Provider<AdsHelper> adsHelperProvider;
	public final Provider<MetaStateLoader> metaStateLoaderProvider;
	public final Provider<AnalyticsTracker> analyticsProvider;
	public final Provider<PrefsHolder> prefsHolderProvider;
	public final Provider<ChallengeListLoader> challengeListLoaderProvider;
	public final Provider<GameSession> gameStateProvider;

	public HomeFragmentInjector(Provider<ApiRequests> apiRequestsProvider, Provider<AdsHelper> adsHelperProvider, Provider<MetaStateLoader> metaStateLoaderProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<PrefsHolder> prefsHolderProvider, Provider<ChallengeListLoader> challengeListLoaderProvider, Provider<GameSession> gameStateProvider) {
		this.apiRequestsProvider = apiRequestsProvider;
		this.adsHelperProvider = adsHelperProvider;
		this.metaStateLoaderProvider = metaStateLoaderProvider;
		this.analyticsProvider = analyticsProvider;
		this.prefsHolderProvider = prefsHolderProvider;
		this.challengeListLoaderProvider = challengeListLoaderProvider;
		this.gameStateProvider = gameStateProvider;
	}

	@Override
	public void injectMembers(HomeFragment m) {
		// A null target fails here, before any provider is called.
		if(m == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			RedeemFragmentInjector.injectApiRequests(m, this.apiRequestsProvider);
			RedeemFragmentInjector.injectAdsHelper(m, this.adsHelperProvider);
			RedeemFragmentInjector.injectMetaStateLoader(m, this.metaStateLoaderProvider);
			m.apiRequests5 = this.apiRequestsProvider.get();
			m.analytics = this.analyticsProvider.get();
			m.prefsHolder = this.prefsHolderProvider.get();
			m.challengeListLoader = this.challengeListLoaderProvider.get();
			// ResumeGameCallback later writes the cancelled game's response into this object.
			m.gameState = this.gameStateProvider.get();
		}
	}
}
