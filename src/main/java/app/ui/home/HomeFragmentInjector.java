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

/**
 * Members injector for HomeFragment; one ApiRequests provider feeds both the base-class field and
 * apiRequests5.
 */
public final class HomeFragmentInjector implements MembersInjector<HomeFragment> {
	public final Provider<ApiRequests> apiRequestsProvider;
	public final Provider<AdsHelper> presenterProvider;
	public final Provider<MetaStateLoader> repositoryProvider;
	public final Provider<AnalyticsTracker> analyticsProvider;
	public final Provider<PrefsHolder> userSessionProvider;
	public final Provider<ChallengeListLoader> gameRepositoryProvider;
	public final Provider<GameSession> gameStateProvider;

	public HomeFragmentInjector(Provider<ApiRequests> apiRequestsProvider, Provider<AdsHelper> presenterProvider, Provider<MetaStateLoader> repositoryProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<PrefsHolder> userSessionProvider, Provider<ChallengeListLoader> gameRepositoryProvider, Provider<GameSession> gameStateProvider) {
		this.apiRequestsProvider = apiRequestsProvider;
		this.presenterProvider = presenterProvider;
		this.repositoryProvider = repositoryProvider;
		this.analyticsProvider = analyticsProvider;
		this.userSessionProvider = userSessionProvider;
		this.gameRepositoryProvider = gameRepositoryProvider;
		this.gameStateProvider = gameStateProvider;
	}

	@Override
	public void injectMembers(HomeFragment m) {
		if(m == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// Base-class fields are filled first through RedeemFragmentInjector, then this class's
			// own fields.
			RedeemFragmentInjector.injectApiRequests(m, this.apiRequestsProvider);
			RedeemFragmentInjector.injectPresenter(m, this.presenterProvider);
			RedeemFragmentInjector.injectRepository(m, this.repositoryProvider);
			// get() is called again here, so unless the provider is scoped this may be a different
			// instance from the base-class one.
			m.apiRequests5 = this.apiRequestsProvider.get();
			m.analytics = this.analyticsProvider.get();
			m.userSession = this.userSessionProvider.get();
			m.gameRepository = this.gameRepositoryProvider.get();
			m.gameState = this.gameStateProvider.get();
		}
	}
}
