/*
 * Fills MainActivity's dependency fields from twelve providers stored at construction. Base-class
 * members are set first through BaseActivityMembersInjector helpers, using the ad manager and
 * Chartboost providers. The activity's own fields are then assigned one by one from providers read
 * on each call. Whether the activity shares instances with other objects therefore depends on each
 * provider's scope. For example, the tournamentRepository field gets whatever the
 * TournamentRepository provider returns, such as a repository that TournamentRepositoryFactory has
 * built and injected.
 */
package ui.core;

import com.squareup.otto.Bus;

import app.redeem.BaseActivityMembersInjector;
import app.core2.RetrofitHolder;
import app.prefs.SpecialOffers;
import app.prefs.StarterPackagePrefs;
import app.game.ChallengeListLoader;
import app.game.BillingRepository;
import com.app.game.tournament.TournamentRepository;
import app.ads.AdsHelper;
import app.ads.mediation.chartboost.ChartboostAds;
import app.quiz.game.GameSession;
import com.jalrabex.api.ApiRequests;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.utils.iap.IabHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    public final Provider<AdsHelper> adManagerProvider;
    /**
     * This ChartboostAds provider is only handed to the base-class helper injectLifecycle; no
     * MainActivity field is assigned from it here.
     */
    public final Provider<ChartboostAds> rewardedAdLoaderProvider;
    public final Provider<Bus> eventBusProvider;
    public final Provider<ApiRequests> apiRequestsProvider;
    public final Provider<TournamentRepository> tournamentRepositoryProvider;
    public final Provider<RetrofitHolder> retrofitHolderProvider;
    public final Provider<IabHelper> iabHelperProvider;
    public final Provider<SpecialOffers> specialOffersProvider;
    public final Provider<StarterPackagePrefs> starterPackagePrefsProvider;
    public final Provider<BillingRepository> billingRepositoryProvider;
    public final Provider<ChallengeListLoader> challengeListLoaderProvider;
    public final Provider<GameSession> sessionStoreProvider;

    /**
     * The constructor only stores the providers; nothing is resolved until injectMembers runs.
     */
    public MainActivityMembersInjector(Provider<AdsHelper> adManagerProvider, Provider<ChartboostAds> rewardedAdLoaderProvider, Provider<Bus> eventBusProvider, Provider<ApiRequests> apiRequestsProvider, Provider<TournamentRepository> tournamentRepositoryProvider, Provider<RetrofitHolder> retrofitHolderProvider, Provider<IabHelper> iabHelperProvider, Provider<SpecialOffers> specialOffersProvider, Provider<StarterPackagePrefs> starterPackagePrefsProvider, Provider<BillingRepository> billingRepositoryProvider, Provider<ChallengeListLoader> challengeListLoaderProvider, Provider<GameSession> sessionStoreProvider) {
        this.adManagerProvider = adManagerProvider;
        this.rewardedAdLoaderProvider = rewardedAdLoaderProvider;
        this.eventBusProvider = eventBusProvider;
        this.apiRequestsProvider = apiRequestsProvider;
        this.tournamentRepositoryProvider = tournamentRepositoryProvider;
        this.retrofitHolderProvider = retrofitHolderProvider;
        this.iabHelperProvider = iabHelperProvider;
        this.specialOffersProvider = specialOffersProvider;
        this.starterPackagePrefsProvider = starterPackagePrefsProvider;
        this.billingRepositoryProvider = billingRepositoryProvider;
        this.challengeListLoaderProvider = challengeListLoaderProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    @Override
    public void injectMembers(MainActivity activity) {
        // A null activity throws before any field is touched.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are set first, so the activity's own assignments below always come
        // after them.
        BaseActivityMembersInjector.injectAdManager(activity, this.adManagerProvider);
        BaseActivityMembersInjector.injectLifecycle(activity, this.rewardedAdLoaderProvider);
        activity.bus = this.eventBusProvider.get();
        activity.apiRequests = this.apiRequestsProvider.get();
        activity.tournamentRepository = this.tournamentRepositoryProvider.get();
        activity.retrofitWrapper = this.retrofitHolderProvider.get();
        // adManagerProvider is asked a second time here. Whether this is the same AdsHelper the
        // base class received depends on the provider's scope.
        activity.adsHelper = this.adManagerProvider.get();
        activity.iabHelper = this.iabHelperProvider.get();
        activity.specialOffers = this.specialOffersProvider.get();
        activity.starterPackagePrefs = this.starterPackagePrefsProvider.get();
        activity.billingRepository = this.billingRepositoryProvider.get();
        activity.challengeListLoader = this.challengeListLoaderProvider.get();
        // This GameSession is where MainActivityGameCallback writes lastResponse.
        activity.sessionStore = this.sessionStoreProvider.get();
    }
}
