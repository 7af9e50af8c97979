package ui.core;

import c.j.a.d_2;

import app.redeem.BaseActivityMembersInjector;
import com.app.core.AppSettings;
import app.prefs.SpecialOffers;
import com.app.core.prefs.UserPreferences;
import app.game.ChallengeListLoader;
import com.app.game.GameStateLoader;
import com.app.game.tournament.TournamentRepository;
import com.app.ui.ads.AdManager;
import com.app.ui.ads.video.reward.RewardedAdLoader;
import com.app.ui.store.SessionStore;
import com.jalrabex.api.ApiRequests;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.utils.iap.IabHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets all injected fields of MainActivity from twelve providers. Each injection asks every
 * provider again.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    public final Provider<AdManager> adManagerProvider;
    public final Provider<RewardedAdLoader> rewardedAdLoaderProvider;
    public final Provider<d_2> eventBusProvider;
    public final Provider<ApiRequests> apiRequestsProvider;
    public final Provider<TournamentRepository> tournamentRepositoryProvider;
    public final Provider<AppSettings> appSettingsProvider;
    public final Provider<IabHelper> iabHelperProvider;
    public final Provider<SpecialOffers> specialOffersProvider;
    public final Provider<UserPreferences> userPreferencesProvider;
    public final Provider<GameStateLoader> gameStateLoaderProvider;
    public final Provider<ChallengeListLoader> challengeListLoaderProvider;
    public final Provider<SessionStore> sessionStoreProvider;

    public MainActivityMembersInjector(Provider<AdManager> adManagerProvider, Provider<RewardedAdLoader> rewardedAdLoaderProvider, Provider<d_2> eventBusProvider, Provider<ApiRequests> apiRequestsProvider, Provider<TournamentRepository> tournamentRepositoryProvider, Provider<AppSettings> appSettingsProvider, Provider<IabHelper> iabHelperProvider, Provider<SpecialOffers> specialOffersProvider, Provider<UserPreferences> userPreferencesProvider, Provider<GameStateLoader> gameStateLoaderProvider, Provider<ChallengeListLoader> challengeListLoaderProvider, Provider<SessionStore> sessionStoreProvider) {
        this.adManagerProvider = adManagerProvider;
        this.rewardedAdLoaderProvider = rewardedAdLoaderProvider;
        this.eventBusProvider = eventBusProvider;
        this.apiRequestsProvider = apiRequestsProvider;
        this.tournamentRepositoryProvider = tournamentRepositoryProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.iabHelperProvider = iabHelperProvider;
        this.specialOffersProvider = specialOffersProvider;
        this.userPreferencesProvider = userPreferencesProvider;
        this.gameStateLoaderProvider = gameStateLoaderProvider;
        this.challengeListLoaderProvider = challengeListLoaderProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    @Override
    public void injectMembers(MainActivity activity) {
        // A null activity fails before any provider is asked.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class fields are set first through BaseActivityMembersInjector, then
        // MainActivity's own fields.
        BaseActivityMembersInjector.injectAdManager(activity, this.adManagerProvider);
        BaseActivityMembersInjector.injectRewardedAdLoader(activity, this.rewardedAdLoaderProvider);
        activity.eventBus = this.eventBusProvider.get();
        activity.apiRequests = this.apiRequestsProvider.get();
        activity.tournamentRepository = this.tournamentRepositoryProvider.get();
        activity.appSettings = this.appSettingsProvider.get();
        // adManagerProvider is asked a second time here. Whether this is the same AdManager the
        // base class received depends on the provider's scope.
        activity.adManager = this.adManagerProvider.get();
        activity.iabHelper = this.iabHelperProvider.get();
        activity.specialOffers = this.specialOffersProvider.get();
        activity.userPreferences = this.userPreferencesProvider.get();
        activity.gameStateLoader = this.gameStateLoaderProvider.get();
        activity.challengeListLoader = this.challengeListLoaderProvider.get();
        activity.sessionStore = this.sessionStoreProvider.get();
    }
}
