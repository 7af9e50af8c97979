/*
 * Builds the app's dependency graph in the Dagger style. The constructor creates a provider for
 * each shared service, wrapping most in DoubleCheck so each is built lazily on first request and
 * then reused for this component's lifetime. It also creates members injectors for activities,
 * fragments, views and helpers, and stores every result in a public field. Injectors receive
 * provider objects rather than instances, so no service is built during wiring. A Builder whose
 * appModule is already set must be passed in, and a DelegateFactory breaks the cycle from
 * ApiRequests through Retrofit and OkHttp back to TokenInterceptor.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.api.AppMembersInjector;
import app.game.AllTimeTopLoader;
import app.game.AllTimeTopLoaderFactory;
import app.game.AllTimeTopLoaderMembersInjector;
import app.game.BillingRepository;
import app.game.BillingRepositoryFactory;
import app.game.BillingRepositoryMembersInjector;
import app.game.ChallengeListLoader;
import app.game.ChallengeListLoaderFactory;
import app.game.ChallengeListLoaderMembersInjector;
import app.game.GameActions;
import app.game.GameActionsFactory;
import app.game.GameActionsMembersInjector;
import app.game.MetaStateLoader;
import app.game.MetaStateLoaderFactory;
import app.game.MetaStateLoaderMembersInjector;
import com.app.game.tournament.TournamentRepository;
import com.app.game.tournament.TournamentRepositoryFactory;
import com.app.game.tournament.TournamentServiceInjector;
import com.app.game.push.GcmIntentServiceInjector;
import app.ads.AdsHelper;
import app.ads.AdsHelperFactory;
import app.ads.AdsHelperMembersInjector;
import app.ads.mediation.chartboost.ChartboostAds;
import app.ads.mediation.chartboost.ChartboostAdsFactory;
import app.ads.mediation.chartboost.ChartboostAdsHelper;
import app.ads.mediation.chartboost.ChartboostAdsHelperMembersInjector;
import app.balance.TransactionsFragment;
import app.balance.TransactionsFragment_MembersInjector;
import app.ui.challenge.ChallengeActivityMembersInjector;
import app.ui.challenge.ChallengeFragment;
import app.ui.challenge.ChallengeFragmentMembersInjector;
import app.ui.challenge.ChallengeResultFragment;
import app.ui.challenge.ChallengeResultFragmentMembersInjector;
import app.ui.challenge.ChallengeSplashAnimationViewMembersInjector;
import app.ui.challenge.ChallengeViewMembersInjector;
import app.quiz.game.DiamondLevelScreenInjector;
import app.quiz.game.GameActivityInjector;
import app.quiz.game.GameFragment;
import app.quiz.game.GameFragmentInjector;
import app.quiz.game.GameResultFragment;
import app.quiz.game.GameResultFragmentInjector;
import app.quiz.game.GameSession;
import app.quiz.game.GameSessionFactory;
import app.quiz.game.GameSessionInjector;
import app.quiz.game.ResultActivityInjector;
import app.ui.game.inject.GameViewModelInjector;
import app.ui.home.HomeAdapterInjector;
import app.ui.home.HomeFragment;
import app.ui.home.HomeFragmentInjector;
import app.purchase.store.IapFragment;
import app.purchase.store.IapFragment_MembersInjector;
import app.purchase.store.PicassoMembersInjector;
import app.purchase.store.PurchaseHandler;
import app.purchase.store.PurchaseHandlerMembersInjector;
import app.purchase.store.SkuItemView;
import app.purchase.store.SkuRowView;
import app.purchase.store.SkuItemView_MembersInjector;
import app.purchase.store.SpecialOfferView;
import app.purchase.store.SpecialOfferViewMembersInjector;
import app.auth.LoginActivityMembersInjector;
import app.auth.LoginFragment;
import app.auth.SignUpFragment;
import app.auth.LoginFragmentMembersInjector;
import app.auth.LoginFragment_MembersInjector;
import app.auth.SplashFragment;
import app.auth.SplashFragmentInjector;
import app.ui.splash.SplashActivityInjector;
import app.ui.profile.ProfileFragment;
import app.ui.profile.ProfileFragmentInjector;
import app.redeem.RedeemFragment;
import app.redeem.RedeemFragmentInjector;
import app.redeem.BaseActivity;
import app.redeem.BaseActivityMembersInjector;
import app.redeem.profile.ProfileImageLayoutInjector;
import app.ui.friends.list.FriendsFragment;
import app.ui.friends.list.FriendsFragmentMembersInjector;
import app.ui.friends.invite.InviteFragment;
import app.ui.friends.invite.InviteFragmentMembersInjector;
import app.ui.common.ToolbarMembersInjector;
import app.ranking.RankingFragment;
import app.ranking.RankingFragment_MembersInjector;
import app.reset.ResetPasswordActivity_MembersInjector;
import app.tournament.list.FeaturedTournamentHeaderMembersInjector;
import app.tournament.list.TournamentListAdapter;
import app.tournament.list.TournamentListAdapterMembersInjector;
import app.tournament.list.TournamentListFragment;
import app.tournament.list.TournamentListFragmentMembersInjector;
import app.tournament.list.PrizeDisplayHelper;
import app.tournament.list.PrizeDisplayHelperFactory;
import app.tournament.list.PrizeDisplayHelperMembersInjector;
import app.tournament.details.TournamentDetailsDialog;
import app.tournament.details.TournamentDetailsDialogMembersInjector;
import app.tournament.details.TournamentDetailsViewMembersInjector;
import app.tournament.details.TournamentHeaderViewMembersInjector;
import ui.core.MainActivityMembersInjector;
import app.core2.AnalyticsTracker;
import app.core2.RetrofitHolder;
import app.core2.RetrofitHolder_Factory;
import app.core2.RetrofitHolder_MembersInjector;
import app.format.DataMembersInjector;
import app.format.DataProvider;
import app.format.DurationFormatter;
import app.format.DurationFormatterFactory;
import app.format.DurationMembersInjector;
import app.format.IntegerFormatter;
import app.format.IntegerFormatterFactory;
import app.prefs.PrefStore;
import app.prefs.PrefStoreFactory;
import app.prefs.PrefStore_MembersInjector;
import app.prefs.PrefsHolder;
import app.prefs.PrefsHolderFactory;
import app.prefs.PrefsHolder_MembersInjector;
import app.prefs.SpecialOffers;
import app.prefs.SpecialOffersFactory;
import app.prefs.SpecialOffers_MembersInjector;
import app.prefs.StarterPackagePrefs;
import app.prefs.StarterPackagePrefsFactory;
import app.prefs.StarterPackagePrefs_MembersInjector;

import com.jalrabex.App;
import com.jalrabex.api.ApiRequests;
import com.jalrabex.api.FacebookApi;
import com.jalrabex.api.interceptors.CustomRequestInterceptor;
import com.jalrabex.api.interceptors.CustomRequestInterceptor_Factory;
import com.jalrabex.api.interceptors.FakeInterceptor;
import com.jalrabex.api.interceptors.FakeInterceptor_Factory;
import com.jalrabex.api.interceptors.FakeInterceptor_MembersInjector;
import com.jalrabex.api.interceptors.TokenInterceptor;
import com.jalrabex.api.interceptors.TokenInterceptor_Factory;
import com.jalrabex.api.interceptors.TokenInterceptor_MembersInjector;
import com.jalrabex.common.ui.profileimagelayout.ProfileImageLayout;
import com.jalrabex.service.notifications.GcmIntentService;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.ui.challenge.ChallengeActivity;
import com.jalrabex.ui.challenge.ChallengeSplashAnimationView;
import com.jalrabex.ui.challenge.ChallengeView;
import com.jalrabex.ui.common.CustomToolbar;
import com.jalrabex.ui.game.DiamondLevelScreen;
import com.jalrabex.ui.game.GameActivity;
import com.jalrabex.ui.game.ResultActivity;
import com.jalrabex.ui.game.viewmodel.GameActivityViewModel;
import com.jalrabex.ui.login.LoginActivity;
import com.jalrabex.ui.misc.SplashActivity;
import com.jalrabex.ui.reset.ResetPasswordActivity;
import com.jalrabex.ui.tournament.FeaturedTournamentHeaderView;
import com.jalrabex.ui.tournament.details.TournamentDetailsView;
import com.jalrabex.ui.tournament.details.TournamentHeaderView;
import com.jalrabex.utils.iap.IabHelper;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * All state lives in public, mutable fields assigned once by the constructor. Reassigning a field
 * later only changes what later readers of that field see; injectors and factories built earlier
 * keep the provider object they were given.
 */
public final class AppComponent implements Marker {
  /**
   * Built while apiRequestsProvider still holds the empty DelegateFactory, so this injector can
   * only resolve ApiRequests after the constructor has set that delegate.
   */
  public MembersInjector<TokenInterceptor> tokenInterceptorMembersInjector;

  /**
   * One TokenInterceptor per component, which the OkHttp builder provider draws on; this is the
   * link that makes the HTTP stack depend on ApiRequests.
   */
  public Provider<TokenInterceptor> tokenInterceptorProvider;

  /**
   * Context from the AppModule, cached once; several module factories and many injectors take it,
   * so it is created second.
   */
  public Provider<Context> contextProvider;

  public MembersInjector<FakeInterceptor> fakeInterceptorMembersInjector;

  public Provider<FakeInterceptor> fakeInterceptorProvider;

  /**
   * Provides an OkHttpClient.Builder rather than a finished client, built with both interceptor
   * providers and fed to the Retrofit factory.
   */
  public Provider<okhttp3.OkHttpClient.Builder> okHttpClientProvider;

  public Provider<CustomRequestInterceptor> customRequestInterceptorProvider;

  /**
   * Provides an okhttp3.Cache made from the module and the context; it is the last argument to the
   * Retrofit factory.
   */
  public Provider<okhttp3.Cache> httpLoggingInterceptorProvider;

  /**
   * One Retrofit per component, combining context, Gson, the OkHttp builder, the custom request
   * interceptor and the cache.
   */
  public Provider<Retrofit> retrofitProvider;

  /**
   * Holds a DelegateFactory for the first part of the constructor and is then replaced by the
   * cached provider; injectors built in between keep the delegate, which forwards to that same
   * provider once set.
   */
  public Provider<ApiRequests> apiRequestsProvider;

  /**
   * Supplies the app.core2 AnalyticsTracker, built by StorageFactory from the module and context,
   * and handed to ChallengeListLoader and several fragment injectors.
   */
  public Provider<AnalyticsTracker> apiServiceProvider;

  /**
   * Built from the module and contextProvider, so it must be assigned after the context provider.
   */
  public Provider<SharedPreferences> sharedPreferencesProvider;

  public MembersInjector<PrefStore> userPreferencesMembersSource;

  /**
   * The cached PrefStore feeds PrefsHolder, StarterPackagePrefs and GameSession, so it is created
   * before all three.
   */
  public Provider<PrefStore> userPreferencesProvider;

  public MembersInjector<PrefsHolder> userDataStoreMembersSource;

  public Provider<PrefsHolder> userDataStoreProvider;

  public MembersInjector<ChallengeListLoader> userRepositoryMembersSource;

  /**
   * The cached ChallengeListLoader, whose injector needs ApiRequests, the core2 AnalyticsTracker
   * and PrefsHolder; it is shared by App, MainActivity, ChallengeActivity, HomeFragment and the
   * GCM service injectors.
   */
  public Provider<ChallengeListLoader> userRepositoryProvider;

  /**
   * Otto Bus from TrackerFactory, cached so every consumer drawing on this provider gets the same
   * bus instance.
   */
  public Provider<Bus> analyticsProvider;

  /**
   * Injects the App with the bus, SharedPreferences, ApiRequests and ChallengeListLoader.
   */
  public MembersInjector<App> appMembersInjector;

  /**
   * Gson shared by the Retrofit factory and the GCM intent service injector.
   */
  public Provider<com.google.gson.Gson> gsonProvider;

  public MembersInjector<AdsHelper> challengeServiceSource;

  /**
   * Cached AdsHelper built with the context; every activity injector takes it as its first
   * provider, and most fragment injectors take it as their second.
   */
  public Provider<AdsHelper> challengeServiceProvider;

  /**
   * ChartboostAds from a shared factory instance, wrapped in DoubleCheck so this component caches
   * its own object; every activity injector takes it as its second provider.
   */
  public Provider<ChartboostAds> billingHelperSource;

  public MembersInjector<MetaStateLoader> tournamentRepositorySource;

  /**
   * Cached MetaStateLoader built from ApiRequests; it is the third provider for most fragment
   * injectors and also feeds TournamentRepository and PurchaseHandler.
   */
  public Provider<MetaStateLoader> tournamentRepositoryProvider;

  public MembersInjector<SpecialOffers> gameCacheMembersSource;

  /**
   * Cached SpecialOffers built with the context, shared by TournamentRepository,
   * BillingRepository, MainActivity, IapFragment and SpecialOfferView.
   */
  public Provider<SpecialOffers> gameCacheProvider;

  public MembersInjector<TournamentRepository> questionRepositorySource;

  /**
   * Cached TournamentRepository whose injector needs the bus, ApiRequests, MetaStateLoader and
   * SpecialOffers.
   */
  public Provider<TournamentRepository> questionRepositoryProvider;

  public MembersInjector<RetrofitHolder> leaderboardSource;

  /**
   * Cached RetrofitHolder; its factory receives the Retrofit provider both directly and through
   * its members injector.
   */
  public Provider<RetrofitHolder> leaderboardProvider;

  /**
   * IabHelper built from the module and context, shared by BillingRepository, MainActivity and
   * IapFragment.
   */
  public Provider<IabHelper> iabHelperProvider;

  public MembersInjector<StarterPackagePrefs> levelStoreSource;

  public Provider<StarterPackagePrefs> levelStoreProvider;

  public MembersInjector<BillingRepository> walletSource;

  /**
   * Cached BillingRepository; its injector needs context, ApiRequests, StarterPackagePrefs,
   * SpecialOffers and IabHelper, so all five must be assigned first.
   */
  public Provider<BillingRepository> walletProvider;

  public MembersInjector<GameSession> profileSource;

  /**
   * Cached GameSession built from PrefStore, shared by MainActivity, several fragments,
   * DiamondLevelScreen, GameActions and the view model injector.
   */
  public Provider<GameSession> profileProvider;

  /**
   * Takes twelve providers, including BillingRepository and GameSession, so it can only be built
   * once every one of them is assigned.
   */
  public MembersInjector<MainActivity> mainActivityMembersInjector;

  public MembersInjector<ResetPasswordActivity> resetPasswordMembersInjector;

  public MembersInjector<ChallengeActivity> challengeActivityMembersInjector;

  public Provider<FacebookApi> facebookApiProvider;

  public MembersInjector<SplashActivity> splashActivityMembersInjector;

  public MembersInjector<GameActivity> gameActivityMembersInjector;

  public MembersInjector<ResultActivity> resultActivityMembersInjector;

  public MembersInjector<TournamentListFragment> tournamentListFragmentMembersInjector;

  public MembersInjector<GameResultFragment> gameResultFragmentMembersInjector;

  public MembersInjector<TournamentDetailsDialog> tournamentDetailsDialogMembersInjector;

  /**
   * Fully qualified because the imported ProfileFragment is the app.ui.profile class; this one is
   * the app.settings class of the same simple name.
   */
  public MembersInjector<app.settings.ProfileFragment> settingsProfileFragmentMembersInjector;

  /**
   * Fully qualified to tell app.redeem.options.RedeemFragment apart from the imported
   * app.redeem.RedeemFragment and from app.ui.redeem.RedeemFragment.
   */
  public MembersInjector<app.redeem.options.RedeemFragment> redeemOptionsFragmentMembersInjector;

  public MembersInjector<SplashFragment> splashFragmentMembersInjector;

  /**
   * IntegerFormatter from a shared factory instance, cached per component; redeem, challenge and
   * toolbar injectors and the format helpers take it.
   */
  public Provider<IntegerFormatter> gameModeSelectorProvider;

  public MembersInjector<app.ui.redeem.RedeemFragment> uiRedeemFragmentMembersInjector;

  public MembersInjector<ProfileFragment> profileFragmentMembersInjector;

  /**
   * Typed for SignUpFragment but built from LoginFragment_MembersInjector, which is a different
   * class from LoginFragmentMembersInjector used for LoginFragment.
   */
  public MembersInjector<SignUpFragment> loginFragment2MembersInjector;

  public MembersInjector<IapFragment> iapFragmentMembersInjector;

  /**
   * Picasso from the module, cached; the image-showing views and the game fragment all draw on
   * this one provider.
   */
  public Provider<Picasso> picassoProvider;

  public MembersInjector<GameFragment> gameFragmentMembersInjector;

  public MembersInjector<ChallengeResultFragment> challengeResultFragmentMembersInjector;

  public MembersInjector<ChallengeFragment> challengeFragmentMembersInjector;

  public MembersInjector<HomeFragment> homeFragmentMembersInjector;

  public MembersInjector<AllTimeTopLoader> tournamentServiceSource;

  /**
   * Cached AllTimeTopLoader built from ApiRequests; RankingFragment's injector is the only one
   * that takes it.
   */
  public Provider<AllTimeTopLoader> tournamentServiceProvider;

  public MembersInjector<RankingFragment> rankingFragmentMembersInjector;

  public MembersInjector<FriendsFragment> friendsFragmentMembersInjector;

  public MembersInjector<LoginFragment> loginFragmentMembersInjector;

  public MembersInjector<RedeemFragment> redeemFragmentMembersInjector;

  public MembersInjector<InviteFragment> inviteFragmentMembersInjector;

  public MembersInjector<TransactionsFragment> transactionsFragmentMembersInjector;

  public MembersInjector<DurationFormatter> imageLoaderSource;

  public Provider<DurationFormatter> imageLoaderProvider;

  /**
   * Fully qualified because app.core2.AnalyticsTracker is already imported under the simple name;
   * this is the app.format class.
   */
  public MembersInjector<app.format.AnalyticsTracker> cacheSource;

  /**
   * Built by DataProvider from context and IntegerFormatter, and then used by the tournament
   * header and details views.
   */
  public Provider<app.format.AnalyticsTracker> cacheProvider;

  public MembersInjector<PrizeDisplayHelper> bitmapSource;

  /**
   * Cached PrizeDisplayHelper built from context and IntegerFormatter.
   */
  public Provider<PrizeDisplayHelper> bitmapProvider;

  public MembersInjector<TournamentHeaderView> tournamentHeaderMembersInjector;

  public MembersInjector<CustomToolbar> customToolbarMembersInjector;

  public MembersInjector<FeaturedTournamentHeaderView> featuredTournamentHeaderMembersInjector;

  public MembersInjector<TournamentDetailsView> tournamentDetailsMembersInjector;

  public MembersInjector<TournamentListAdapter> profileImageMembersInjector;

  public MembersInjector<ProfileImageLayout> profileImageLayoutMembersInjector;

  public MembersInjector<LoginActivity> loginMembersInjector;

  public MembersInjector<GcmIntentService> gcmIntentServiceInjector;

  /**
   * BaseActivity gets only the two providers common to all activities, AdsHelper and
   * ChartboostAds.
   */
  public MembersInjector<BaseActivity> challengeMembersInjector;

  public MembersInjector<SpecialOfferView> chatMembersInjector;

  /**
   * SkuItemView is injected by PicassoMembersInjector, so it receives Picasso alone.
   */
  public MembersInjector<SkuItemView> adMembersInjector;

  /**
   * SkuRowView is injected by SkuItemView_MembersInjector, with Picasso and StarterPackagePrefs.
   */
  public MembersInjector<SkuRowView> bannerMembersInjector;

  public MembersInjector<PurchaseHandler> notificationMembersInjector;

  public MembersInjector<ChartboostAdsHelper> purchaseMembersInjector;

  public MembersInjector<DiamondLevelScreen> diamondLevelScreenInjector;

  public MembersInjector<ChallengeView> challengeViewMembersInjector;

  public MembersInjector<ChallengeSplashAnimationView> challengeSplashAnimationViewInjector;

  public MembersInjector<GameActions> gameViewModelMembersSource;

  /**
   * Cached GameActions built from ApiRequests and GameSession; it feeds the GameActivityViewModel
   * injector.
   */
  public Provider<GameActions> gameViewModelProvider;

  /**
   * Despite being named a factory, this holds the members injector for GameActivityViewModel.
   */
  public MembersInjector<GameActivityViewModel> gameActivityViewModelFactory;

  /**
   * This constructor wires every dependency in dependency order. Each factory or injector receives
   * the field values as they stand when it is constructed, so a field read before its assignment
   * line would be passed as null. Moving a line above the assignment of any field it uses breaks
   * that dependency. builder.appModule must already be set. The token parameter is not read here.
   */
  public AppComponent(Builder builder, ConstructorToken token) {
    // The bus depends only on the module, so it can be built first; DoubleCheck delays creation
    // until the first get.
    this.analyticsProvider = DoubleCheck.provider(new TrackerFactory(builder.appModule));
    this.contextProvider = DoubleCheck.provider(new AppFactory(builder.appModule));
    // Passes contextProvider by value, so it must stay after the context line; moving it above
    // would hand the factory null.
    this.sharedPreferencesProvider = DoubleCheck.provider(new SharedPreferencesFactory(builder.appModule, contextProvider));
    this.gsonProvider = DoubleCheck.provider(new GsonFactory(builder.appModule));
    // TokenInterceptor needs ApiRequests before Retrofit exists; the delegate is filled in once ApiRequests is built.
    this.apiRequestsProvider = new DelegateFactory<ApiRequests>();
    // Receives the DelegateFactory, not the final provider. It holds a provider rather than an
    // instance, so it does not need ApiRequests while the HTTP stack is still being built.
    this.tokenInterceptorMembersInjector = new TokenInterceptor_MembersInjector(apiRequestsProvider);
    this.tokenInterceptorProvider = DoubleCheck.provider(new TokenInterceptor_Factory(tokenInterceptorMembersInjector));
    this.fakeInterceptorMembersInjector = new FakeInterceptor_MembersInjector(contextProvider);
    this.fakeInterceptorProvider = DoubleCheck.provider(new FakeInterceptor_Factory(fakeInterceptorMembersInjector));
    // Needs both interceptor providers, so it follows them. The cycle is: ApiRequests needs
    // Retrofit, Retrofit needs this builder, and the builder needs TokenInterceptor, which needs
    // ApiRequests.
    this.okHttpClientProvider = DoubleCheck.provider(new OkHttpBuilderFactory(builder.appModule, tokenInterceptorProvider, fakeInterceptorProvider));
    // Uses a shared stateless factory instance; DoubleCheck still gives this component its own
    // cached interceptor.
    this.customRequestInterceptorProvider = DoubleCheck.provider(CustomRequestInterceptor_Factory.INSTANCE);
    this.httpLoggingInterceptorProvider = DoubleCheck.provider(new HttpCacheFactory(builder.appModule, contextProvider));
    // All five providers it takes must already be assigned; a missing one would be passed as null.
    this.retrofitProvider = DoubleCheck.provider(new RetrofitFactory(builder.appModule, contextProvider, gsonProvider, okHttpClientProvider, customRequestInterceptorProvider, httpLoggingInterceptorProvider));
    // Must run before the next line overwrites the field. Afterwards the field holds a DoubleCheck
    // provider, and this cast would throw ClassCastException.
    DelegateFactory<ApiRequests> apiRequestsDelegate = (DelegateFactory<ApiRequests>) apiRequestsProvider;
    // From here on the field holds the real cached provider, which is what later injectors
    // receive.
    this.apiRequestsProvider = DoubleCheck.provider(new ApiRequestsFactory(builder.appModule, retrofitProvider));
    // Points the delegate held by TokenInterceptor's injector at the same cached provider, so both
    // paths yield one ApiRequests. Dagger's DelegateFactory throws if get is called before this
    // step or if the delegate is set a second time.
    apiRequestsDelegate.setDelegatedProvider(apiRequestsProvider);
    this.apiServiceProvider = DoubleCheck.provider(new StorageFactory(builder.appModule, contextProvider));
    this.userPreferencesMembersSource = new PrefStore_MembersInjector(contextProvider, sharedPreferencesProvider);
    // The factory is given the injector so it can fill in each new PrefStore's members after
    // constructing it.
    this.userPreferencesProvider = DoubleCheck.provider(new PrefStoreFactory(userPreferencesMembersSource));
    this.userDataStoreMembersSource = new PrefsHolder_MembersInjector(userPreferencesProvider);
    this.userDataStoreProvider = DoubleCheck.provider(new PrefsHolderFactory(userDataStoreMembersSource));
    this.userRepositoryMembersSource = new ChallengeListLoaderMembersInjector(apiRequestsProvider, apiServiceProvider, userDataStoreProvider);
    this.userRepositoryProvider = DoubleCheck.provider(new ChallengeListLoaderFactory(userRepositoryMembersSource));
    // Builds the App injector only after ChallengeListLoader exists, because it is one of its four
    // providers.
    this.appMembersInjector = new AppMembersInjector(analyticsProvider, sharedPreferencesProvider, apiRequestsProvider, userRepositoryProvider);
    this.challengeServiceSource = new AdsHelperMembersInjector(contextProvider);
    this.challengeServiceProvider = DoubleCheck.provider(new AdsHelperFactory(challengeServiceSource));
    this.billingHelperSource = DoubleCheck.provider(ChartboostAdsFactory.INSTANCE);
    this.tournamentRepositorySource = new MetaStateLoaderMembersInjector(apiRequestsProvider);
    this.tournamentRepositoryProvider = DoubleCheck.provider(new MetaStateLoaderFactory(tournamentRepositorySource));
    this.gameCacheMembersSource = new SpecialOffers_MembersInjector(contextProvider);
    this.gameCacheProvider = DoubleCheck.provider(new SpecialOffersFactory(gameCacheMembersSource));
    // Depends on MetaStateLoader and SpecialOffers, which are created just above; that is why
    // those come first.
    this.questionRepositorySource = new TournamentServiceInjector(analyticsProvider, apiRequestsProvider, tournamentRepositoryProvider, gameCacheProvider);
    this.questionRepositoryProvider = DoubleCheck.provider(new TournamentRepositoryFactory(questionRepositorySource));
    this.leaderboardSource = new RetrofitHolder_MembersInjector(retrofitProvider);
    this.leaderboardProvider = DoubleCheck.provider(new RetrofitHolder_Factory(leaderboardSource, retrofitProvider));
    this.iabHelperProvider = DoubleCheck.provider(new IabHelperFactory(builder.appModule, contextProvider));
    this.levelStoreSource = new StarterPackagePrefs_MembersInjector(userPreferencesProvider);
    this.levelStoreProvider = DoubleCheck.provider(new StarterPackagePrefsFactory(levelStoreSource));
    // Placed after IabHelper and StarterPackagePrefs are assigned, because this injector takes
    // both.
    this.walletSource = new BillingRepositoryMembersInjector(contextProvider, apiRequestsProvider, levelStoreProvider, gameCacheProvider, iabHelperProvider);
    this.walletProvider = DoubleCheck.provider(new BillingRepositoryFactory(walletSource));
    this.profileSource = new GameSessionInjector(userPreferencesProvider);
    this.profileProvider = DoubleCheck.provider(new GameSessionFactory(profileSource));
    // Placed after BillingRepository and GameSession, the last two of its twelve providers to be
    // created.
    this.mainActivityMembersInjector = new MainActivityMembersInjector(challengeServiceProvider, billingHelperSource, analyticsProvider, apiRequestsProvider, questionRepositoryProvider, leaderboardProvider, iabHelperProvider, gameCacheProvider, levelStoreProvider, walletProvider, userRepositoryProvider, profileProvider);
    this.resetPasswordMembersInjector = new ResetPasswordActivity_MembersInjector(challengeServiceProvider, billingHelperSource, apiRequestsProvider);
    this.challengeActivityMembersInjector = new ChallengeActivityMembersInjector(challengeServiceProvider, billingHelperSource, userRepositoryProvider);
    // FacebookApi is first needed by the splash activity injector, so it is created just before
    // it.
    this.facebookApiProvider = DoubleCheck.provider(new FacebookApiFactory(builder.appModule));
    this.splashActivityMembersInjector = new SplashActivityInjector(challengeServiceProvider, billingHelperSource, facebookApiProvider);
    this.gameActivityMembersInjector = new GameActivityInjector(challengeServiceProvider, billingHelperSource, apiRequestsProvider);
    this.resultActivityMembersInjector = new ResultActivityInjector(challengeServiceProvider, billingHelperSource, analyticsProvider);
    // From here through TransactionsFragment, each fragment injector except the
    // TournamentDetailsDialog one starts with ApiRequests, AdsHelper and MetaStateLoader, then
    // adds its own extra providers.
    this.tournamentListFragmentMembersInjector = new TournamentListFragmentMembersInjector(apiRequestsProvider, challengeServiceProvider, tournamentRepositoryProvider, questionRepositoryProvider, apiServiceProvider, analyticsProvider, profileProvider);
    this.gameResultFragmentMembersInjector = new GameResultFragmentInjector(apiRequestsProvider, challengeServiceProvider, tournamentRepositoryProvider, questionRepositoryProvider);
    // Takes only TournamentRepository and the bus, unlike the fragment injectors around it.
    this.tournamentDetailsDialogMembersInjector = new TournamentDetailsDialogMembersInjector(questionRepositoryProvider, analyticsProvider);
    this.settingsProfileFragmentMembersInjector = new app.settings.ProfileFragment_MembersInjector(apiRequestsProvider, challengeServiceProvider, tournamentRepositoryProvider);
    this.redeemOptionsFragmentMembersInjector = new app.redeem.options.RedeemFragmentInjector(apiRequestsProvider, challengeServiceProvider, tournamentRepositoryProvider, apiServiceProvider);
    this.splashFragmentMembersInjector = new SplashFragmentInjector(apiRequestsProvider, challengeServiceProvider, tournamentRepositoryProvider);
    // IntegerFormatter is first needed by the next injector, so it is created here.
    this.gameModeSelectorProvider = DoubleCheck.provider(IntegerFormatterFactory.INSTANCE);
    this.uiRedeemFragmentMembersInjector = new app.ui.redeem.RedeemFragmentInjector(apiRequestsProvider, challengeServiceProvider, tournamentRepositoryProvider, gameModeSelectorProvider);
    this.profileFragmentMembersInjector = new ProfileFragmentInjector(apiRequestsProvider, challengeServiceProvider, tournamentRepositoryProvider);
    this.loginFragment2MembersInjector = new LoginFragment_MembersInjector(apiRequestsProvider, challengeServiceProvider, tournamentRepositoryProvider);
    this.iapFragmentMembersInjector = new IapFragment_MembersInjector(apiRequestsProvider, challengeServiceProvider, tournamentRepositoryProvider, apiServiceProvider, iabHelperProvider, gameCacheProvider, levelStoreProvider);
    // Picasso is first needed by GameFragment's injector, so it is created just before it.
    this.picassoProvider = DoubleCheck.provider(new PicassoFactory(builder.appModule));
    this.gameFragmentMembersInjector = new GameFragmentInjector(apiRequestsProvider, challengeServiceProvider, tournamentRepositoryProvider, picassoProvider, profileProvider);
    this.challengeResultFragmentMembersInjector = new ChallengeResultFragmentMembersInjector(apiRequestsProvider, challengeServiceProvider, tournamentRepositoryProvider);
    this.challengeFragmentMembersInjector = new ChallengeFragmentMembersInjector(apiRequestsProvider, challengeServiceProvider, tournamentRepositoryProvider, apiServiceProvider, gameModeSelectorProvider);
    this.homeFragmentMembersInjector = new HomeFragmentInjector(apiRequestsProvider, challengeServiceProvider, tournamentRepositoryProvider, apiServiceProvider, userDataStoreProvider, userRepositoryProvider, profileProvider);
    this.tournamentServiceSource = new AllTimeTopLoaderMembersInjector(apiRequestsProvider);
    // Assigned just before RankingFragment's injector, its only consumer.
    this.tournamentServiceProvider = DoubleCheck.provider(new AllTimeTopLoaderFactory(tournamentServiceSource));
    this.rankingFragmentMembersInjector = new RankingFragment_MembersInjector(apiRequestsProvider, challengeServiceProvider, tournamentRepositoryProvider, apiServiceProvider, tournamentServiceProvider);
    this.friendsFragmentMembersInjector = new FriendsFragmentMembersInjector(apiRequestsProvider, challengeServiceProvider, tournamentRepositoryProvider, apiServiceProvider);
    this.loginFragmentMembersInjector = new LoginFragmentMembersInjector(apiRequestsProvider, challengeServiceProvider, tournamentRepositoryProvider);
    this.redeemFragmentMembersInjector = new RedeemFragmentInjector(apiRequestsProvider, challengeServiceProvider, tournamentRepositoryProvider);
    this.inviteFragmentMembersInjector = new InviteFragmentMembersInjector(apiRequestsProvider, challengeServiceProvider, tournamentRepositoryProvider, apiServiceProvider);
    this.transactionsFragmentMembersInjector = new TransactionsFragment_MembersInjector(apiRequestsProvider, challengeServiceProvider, tournamentRepositoryProvider);
    this.imageLoaderSource = new DurationMembersInjector(contextProvider);
    // DurationFormatter, the app.format AnalyticsTracker and PrizeDisplayHelper must all exist
    // before the header views that need them are wired.
    this.imageLoaderProvider = DoubleCheck.provider(new DurationFormatterFactory(imageLoaderSource));
    this.cacheSource = new DataMembersInjector(contextProvider, gameModeSelectorProvider);
    this.cacheProvider = DoubleCheck.provider(new DataProvider(cacheSource));
    this.bitmapSource = new PrizeDisplayHelperMembersInjector(contextProvider, gameModeSelectorProvider);
    this.bitmapProvider = DoubleCheck.provider(new PrizeDisplayHelperFactory(bitmapSource));
    // Takes DurationFormatter, Picasso, the app.format AnalyticsTracker, PrizeDisplayHelper and
    // the bus, all assigned above.
    this.tournamentHeaderMembersInjector = new TournamentHeaderViewMembersInjector(imageLoaderProvider, picassoProvider, cacheProvider, bitmapProvider, analyticsProvider);
    this.customToolbarMembersInjector = new ToolbarMembersInjector(gameModeSelectorProvider, picassoProvider);
    this.featuredTournamentHeaderMembersInjector = new FeaturedTournamentHeaderMembersInjector(contextProvider, picassoProvider, analyticsProvider, questionRepositoryProvider);
    this.tournamentDetailsMembersInjector = new TournamentDetailsViewMembersInjector(cacheProvider, questionRepositoryProvider, picassoProvider, bitmapProvider, analyticsProvider);
    // TournamentListAdapter's injector needs Picasso, the bus, DurationFormatter and
    // TournamentRepository.
    this.profileImageMembersInjector = new TournamentListAdapterMembersInjector(picassoProvider, analyticsProvider, imageLoaderProvider, questionRepositoryProvider);
    this.profileImageLayoutMembersInjector = new ProfileImageLayoutInjector(apiRequestsProvider, picassoProvider);
    this.loginMembersInjector = new LoginActivityMembersInjector(challengeServiceProvider, billingHelperSource, facebookApiProvider, apiRequestsProvider);
    // The GCM service is injected with Gson and ChallengeListLoader.
    this.gcmIntentServiceInjector = new GcmIntentServiceInjector(gsonProvider, userRepositoryProvider);
    this.challengeMembersInjector = new BaseActivityMembersInjector(challengeServiceProvider, billingHelperSource);
    this.chatMembersInjector = new SpecialOfferViewMembersInjector(picassoProvider, gameCacheProvider);
    this.adMembersInjector = new PicassoMembersInjector(picassoProvider);
    this.bannerMembersInjector = new SkuItemView_MembersInjector(picassoProvider, levelStoreProvider);
    // PurchaseHandler gets BillingRepository and MetaStateLoader.
    this.notificationMembersInjector = new PurchaseHandlerMembersInjector(walletProvider, tournamentRepositoryProvider);
    // ChartboostAdsHelper gets ChartboostAds and ApiRequests.
    this.purchaseMembersInjector = new ChartboostAdsHelperMembersInjector(billingHelperSource, apiRequestsProvider);
    this.diamondLevelScreenInjector = new DiamondLevelScreenInjector(gameModeSelectorProvider, profileProvider);
    this.challengeViewMembersInjector = new ChallengeViewMembersInjector(gameModeSelectorProvider);
    // Both challenge views take IntegerFormatter, and the splash animation view also takes
    // Picasso.
    this.challengeSplashAnimationViewInjector = new ChallengeSplashAnimationViewMembersInjector(gameModeSelectorProvider, picassoProvider);
    // Built but not stored anywhere.
    new HomeAdapterInjector(userDataStoreProvider);
    this.gameViewModelMembersSource = new GameActionsMembersInjector(apiRequestsProvider, profileProvider);
    // Wraps GameActions creation so one instance is shared, including by the view model injector
    // below.
    this.gameViewModelProvider = DoubleCheck.provider(new GameActionsFactory(gameViewModelMembersSource));
    // Must come last: it needs gameViewModelProvider from the line above, and would receive null
    // if moved higher.
    this.gameActivityViewModelFactory = new GameViewModelInjector(profileProvider, gameViewModelProvider);
  }

  /**
   * The appModule field must be set before the builder is passed to the AppComponent constructor.
   * Every factory built from builder.appModule receives the value it holds at that moment.
   */
  public static final class Builder {
    /**
     * Read by the AppComponent constructor for every module-backed factory; if it is still null at
     * that time, each of those factories is handed null.
     */
    public AppModule appModule;

    /**
     * The constructor leaves appModule null and does not read the token.
     */
    public Builder(ConstructorToken token) {
    }
  }
}
