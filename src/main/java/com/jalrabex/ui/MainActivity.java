/*
 * Runs the app's main screen: one fragment container switched by navigate, a bottom navigation
 * bar, two toolbars, and overlay dialogs for tournament details, quiz boosters, the starter
 * package and special purchase offers. onCreate injects dependencies, binds the layout, counts the
 * app start, registers for push messages on a background task, and finally creates the
 * PurchaseHandler with this activity as its PurchaseView; the showSkus callback on that view is
 * what decides on the starter package. Intents, the back button, the event bus and fragments all
 * request screens through navigate, which also closes tagged dialogs. Tournament games are created
 * over the API, and their outcome reaches the Otto @Subscribe methods, which are registered only
 * between onResume and onPause. isDialogShowing is the shared gate that stops the dialogs from
 * stacking.
 */
package com.jalrabex.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.helpers.AppHelpers;
import app.redeem.BaseActivity;
import app.core2.AppServices;
import app.core2.Logger2;
import app.core2.RetrofitHolder;
import app.billing.IabResult;
import app.billing.Inventory;
import app.di.AppComponent;
import app.prefs.AppStartCounter;
import app.prefs.SpecialOffers;
import app.prefs.StarterPackagePrefs;
import app.game.BillingRepository;
import app.game.ChallengeListLoader;
import app.game.EventBus;
import app.quiz.game.GameSession;
import com.app.game.tournament.TournamentGameCallback;
import com.app.game.tournament.TournamentRepository;
import app.databinding.ActivityMainBinding;
import app.wrapper.StringHolder;
import app.wrapper.response.ResponseHolder;
import app.wrapper.response.TournamentGameHolder;
import tournament.ProductCatalog;
import ui.core.DelayedMainActivityAction;
import ui.core.MainActivityDialogCallback;
import ui.core.MainActivityGameCallback;
import ui.core.MainActivityPushCallback;
import app.ads.AdsHelper;
import app.ui.friends.list.FriendsFragment;
import app.ui.home.HomeFragment;
import ui.dialog.ContextActionClickListener;
import ui.dialog.starter.BoosterDialog;
import ui.dialog.starter.StarterPackDialog;
import app.purchase.store.PurchaseHandler;
import app.purchase.store.PurchaseView;
import app.purchase.store.SpecialOfferView;
import app.ranking.RankingFragment;
import app.settings.SettingsFragment;
import app.tournament.list.TournamentListFragment;
import app.tournament.details.TournamentDetailsDialog;
import app.core.PrefHelper;

import com.jalrabex.App;
import com.jalrabex.api.ApiRequests;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.navigation.BottomNavigationBar;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.jalrabex.common.ui.navigation.Navigation;
import com.jalrabex.common.ui.navigation.NavigationLink;
import com.jalrabex.model.BackEndError;
import com.jalrabex.model.Category;
import com.jalrabex.model.GameUnlockRequest;
import com.jalrabex.model.PublicUser;
import com.jalrabex.model.SubscribeRequest;
import com.jalrabex.model.Tournament;
import com.jalrabex.ui.game.GameActivity;
import com.jalrabex.utils.iap.IabHelper;
import com.jalrabex.utils.iap.SkuDetails;
import com.chartboost.sdk.Chartboost;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Calendar;
import java.util.Currency;
import java.util.List;

import retrofit2.Converter;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements HomeFragment.HomeNavigator,
        SettingsFragment.TitleListener,
        FriendsFragment.TitleListener,
        RankingFragment.TitleListener,
        PurchaseView,
        TournamentListFragment.TournamentListFragmentInteractionListener {

    /**
     * Used as the log tag in every Logger2 call of this activity, including those made from
     * GcmRegistrationTask.
     */
    public static final String TAG = "MainActivity";
    /**
     * Created lazily, both in onCreate and in getGcm, so GcmRegistrationTask can use it even if
     * onCreate skipped the creation.
     */
    public GoogleCloudMessaging gcm;
    /**
     * Created at the end of onCreate, so it is null until then. It is read by the offer dialogs,
     * onActivityResult and the starter package logic.
     */
    public PurchaseHandler billingManager;
    /**
     * Per-user start counter. Its context and countSuffix are also used directly as the prefs
     * context and key suffix in showStarterPackageIfNeeded and showMessage.
     */
    public AppStartCounter preferencesHelper;
    /**
     * Holds the offer view that is currently shown, so showMessage can dismiss it once a purchase
     * message arrives; showMessage resets it to null.
     */
    public SpecialOfferView specialOfferDialog;
    public ActivityMainBinding binding;

    public ChallengeListLoader challengeListLoader;

    /**
     * Set in onTournamentGameCreated from the created game's state before the game starts; the
     * static getTournamentGameId exposes it.
     */
    public String tournamentGameId;
    /**
     * Both fields are replaced together in navigate. currentNavigation is the value navigate
     * compares against to skip a repeated request, and currentFragment receives forwarded activity
     * results and drives the back button.
     */
    public Fragment currentFragment;
    public Navigation currentNavigation;
    /**
     * Assigned to each BoosterDialog that showQuizBoosterDialog creates.
     */
    public BoosterDialog.BoosterListener dialogListener = new DelayedMainActivityAction(this);

    public static void subscribePushFor(MainActivity activity, String regId) {
        activity.subscribePush(regId);
    }

    public static PurchaseHandler getBillingManager(MainActivity activity) {
        return activity.billingManager;
    }

    public static String getTournamentGameId(MainActivity activity) {
        return activity.tournamentGameId;
    }

    /**
     * Tries the four offers in a fixed order (gems, booster, winner, 6000 points) and shows at
     * most one, returning true as soon as one is shown. Every branch needs a non-null cached SKU,
     * so while nothing is cached none is shown and the method returns false. It also returns false
     * when another dialog is up or the current tab is not the tournament tab.
     */
    public final boolean showSpecialOfferIfNeeded() {
        // only if no other dialog is shown yet
        if (!isDialogShowing()) {
            // only while the tournament tab is active
            if (currentNavigation != null &&
                    currentNavigation.getNavigationLink() == NavigationLink.NAVIGATION_TOURNAMENT) {

                // gems offer
                if (specialOffers.canShowGemsOffer()) {
                    // Every offer is priced from the same cached SKU; if it is null this branch is
                    // skipped and the next offer's check runs.
                    if (billingManager.getCachedSku() != null) {
                        SkuDetails sku = billingManager.getCachedSku();
                        // ok clicked
                        View.OnClickListener ok = v ->
                                billingManager.startPurchaseFlow(MainActivity.this, billingManager.getCachedSku());
                        SpecialOfferView dialog = new SpecialOfferView(MainActivity.this, null);
                        dialog.setCardColor(ContextCompat.getColor(this, R.color.special_offer_popup_blue));
                        dialog.setSubtitle(getString(R.string.dialog_special_offer_gems_title));
                        dialog.setTitle(getString(R.string.dialog_special_offer_gems_description));
                        dialog.setImageResource(R.drawable.rocketman_iap_discount);
                        // Preference key handed to the view; the four offers each use a different
                        // key.
                        dialog.dismissKey = "PREFS_SPECIAL_OFFER_HAS_BOUGHT_GEMS_LAST_SHOWN";
                        dialog.bindPrices(sku);
                        // The second button goes to a separate handler, while the buy button below
                        // starts the purchase flow.
                        dialog.setButtonListener((v) -> a.c.g.a.CommonHelpers.onGemsOfferVipClick(MainActivity.this, v));
                        dialog.binding.buyButton.setOnClickListener(ok);
                        // Kept before display so that showMessage can close this view after a
                        // purchase.
                        specialOfferDialog = dialog;
                        // Shows the view as a plain view in the dialog container, not as a
                        // fragment. That is why the tag checks in isDialogShowing only see it
                        // through the suppression flag.
                        showDialogView(dialog);
                        return true;
                    }
                }
                // booster offer
                if (specialOffers.canShowBoosterOffer()) {
                    if (billingManager.getCachedSku() != null) {
                        SkuDetails sku = billingManager.getCachedSku();
                        // ok clicked
                        View.OnClickListener ok = v ->
                                billingManager.startPurchaseFlow(MainActivity.this, billingManager.getCachedSku());
                        // Title and message
                        SpecialOfferView dialog = new SpecialOfferView(MainActivity.this, null);
                        dialog.setCardColor(ContextCompat.getColor(this, R.color.special_offer_popup_blue));
                        dialog.setSubtitle(getString(R.string.dialog_special_offer_booster_title));
                        dialog.setTitle(getString(R.string.dialog_special_offer_booster_description));
                        dialog.setImageResource(R.drawable.rocketman_iap_discount);
                        dialog.dismissKey = "PREFS_SPECIAL_OFFER_HAS_BOUGHT_BOOSTER_LAST_SHOWN";
                        dialog.bindPrices(sku);
                        dialog.setButtonListener((v) -> a.c.g.a.CommonHelpers.onBoosterOfferVipClick(MainActivity.this, v));
                        dialog.binding.buyButton.setOnClickListener(ok);
                        specialOfferDialog = dialog;
                        showDialogView(dialog);
                        return true;
                    }
                }
                // winner offer
                if (specialOffers.canShowWinnerOffer()) {
                    if (billingManager.getCachedSku() != null) {
                        SkuDetails sku = billingManager.getCachedSku();
                        // ok clicked
                        View.OnClickListener ok = v ->
                                billingManager.startPurchaseFlow(MainActivity.this, billingManager.getCachedSku());
                        // Title and message
                        SpecialOfferView dialog = new SpecialOfferView(MainActivity.this, null);
                        dialog.setCardColor(ContextCompat.getColor(this, R.color.special_offer_popup_red));
                        dialog.setSubtitle(getString(R.string.dialog_special_offer_winner_title));
                        dialog.setTitle(getString(R.string.dialog_special_offer_winner_description));
                        dialog.setImageResource(R.drawable.smartman_iap_discount);
                        dialog.dismissKey = "PREFS_SPECIAL_OFFER_WINNER_LAST_SHOWN";
                        dialog.bindPrices(sku);
                        dialog.setButtonListener((v) -> a.c.g.a.CommonHelpers.onWinnerOfferVipClick(MainActivity.this, v));
                        dialog.binding.buyButton.setOnClickListener(ok);
                        specialOfferDialog = dialog;
                        showDialogView(dialog);
                        return true;
                    }
                }
                // 6000 points offer
                if (specialOffers.canShow6000Offer()) {
                    if (billingManager.getCachedSku() != null) {
                        SkuDetails sku = billingManager.getCachedSku();
                        // ok clicked
                        View.OnClickListener ok = v ->
                                billingManager.startPurchaseFlow(MainActivity.this, billingManager.getCachedSku());
                        // Title and message
                        SpecialOfferView dialog = new SpecialOfferView(MainActivity.this, null);
                        dialog.setCardColor(ContextCompat.getColor(this, R.color.special_offer_popup_red));
                        dialog.setSubtitle(getString(R.string.dialog_special_offer_points_title));
                        dialog.setTitle(getString(R.string.dialog_special_offer_points_description));
                        dialog.setImageResource(R.drawable.smartman_iap_discount);
                        dialog.dismissKey = "PREFS_SPECIAL_OFFER_6000_POINTS_LAST_SHOWN";
                        dialog.bindPrices(sku);
                        dialog.setButtonListener((v) -> a.c.g.a.CommonHelpers.onPointsOfferVipClick(MainActivity.this, v));
                        dialog.binding.buyButton.setOnClickListener(ok);
                        specialOfferDialog = dialog;
                        showDialogView(dialog);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public ViewGroup getContentView() {
        // The center reveal frame is returned as the content view, while dialogs go into the left
        // frame (see getDialogContainer).
        return binding.revealFrameCenter;
    }

    /**
     * Starts a tournament game for the given tournament id and shows a progress indicator.
     * onTournamentGameCreated and onTournamentGameCreatedFailed dismiss that progress when a
     * TournamentGameHolder or ResponseHolder is posted on the bus.
     */
    public void createTournamentGame(String id) {
        // show progress dialog
        showProgress2();
        tournamentRepository.apiRequests.createTournamentGame(id).enqueue(new RequestCallback<>(new TournamentGameCallback(tournamentRepository, id)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is logged with its request code and result code before it is dispatched.
        Logger2.logInfo(TAG, "onActivityResult: " + requestCode + " resultCode: " + resultCode);

        // result of the purchase flow
        if (requestCode == 1000) {
            // Only request code 1000 goes to the billing manager. The check below is separate, so
            // the same result still reaches the current fragment as well.
            billingManager.onPurchaseResult(requestCode, resultCode, data);
        }
        // pass to the current fragment
        if (currentFragment != null) {
            // Game results started by startGame use request code 1, and they arrive here too.
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // chartboost hook
        if (Chartboost.onBackPressed()) {
            return;
        }

        // if friends fragment is shown, switch to challenge
        if (currentFragment instanceof FriendsFragment) {
            // Friends goes back to the challenge tab, the tournament list gets the default back
            // behaviour, and every other screen goes back to the tournament tab. Back on the
            // tournament tab therefore leaves the screen instead of navigating again.
            MainActivity.this.navigate(new Navigation(NavigationLink.NAVIGATION_CHALLENGE));
        } else if (currentFragment instanceof TournamentListFragment) {
            super.onBackPressed();
        } else {
            this.navigate(new Navigation(NavigationLink.NAVIGATION_TOURNAMENT));
        }
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    /**
     * These fields are never assigned in this class. onCreate runs injectMembers before any of
     * them is read, so they must not be used before super.onCreate and the injection step.
     */
    public Bus bus;

    public RetrofitHolder retrofitWrapper;

    public ApiRequests apiRequests;

    public TournamentRepository tournamentRepository;

    public AdsHelper adsHelper;

    public StarterPackagePrefs starterPackagePrefs;

    public IabHelper iabHelper;

    public SpecialOffers specialOffers;

    public BillingRepository billingRepository;

    public GameSession sessionStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must happen right after super.onCreate, because the PurchaseHandler built at
        // the end of this method takes the injected iabHelper, apiRequests, specialOffers and
        // starterPackagePrefs.
        super.onCreate(savedInstanceState);
        // inject dependencies into members of this class
        ((AppComponent) AppServices.component).mainActivityMembersInjector.injectMembers(this);
        // inflate the layout through the data binding framework
        android.databinding.DataBindingComponent bindingComponent = android.databinding.DataBindingUtil.getDefaultComponent();
        setContentView(R.layout.activity_main);
        // bindToAddedViews wraps the views that setContentView already inflated into
        // android.R.id.content, so binding refers to the layout set on the line above.
        binding = (ActivityMainBinding) android.databinding.DataBindingUtil.bindToAddedViews(bindingComponent,
                (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content), 0,
                R.layout.activity_main);
        // subscribe activity to navigation events
        EventBus.subscribe(
                1,
                this,
                this::onBusNavigation
        );
        // Called once per onCreate; its counterpart is not shown in this class.
        App.instance.acquire();

        // check if app was launched with certain URI (shortcut to VIP tab)
        Uri uri = getIntent().getData();

        // The counter is keyed by the current user id, so the start count is kept per user, and it
        // is incremented on every onCreate.
        preferencesHelper = new AppStartCounter(this, App.instance.getCurrentUserId());
        preferencesHelper.incrementAppStartCount();

        // Check if Google Play Services are available
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        // A result code of 0 is the success value returned by isGooglePlayServicesAvailable; any
        // other code is treated as unavailable.
        boolean checkPlayServices = resultCode == 0 ? true : false;

        if (resultCode != 0) {
            // Recoverable errors get the Play Services error dialog and the activity stays open.
            // Unrecoverable ones finish the activity, but this method still runs to its end.
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                        9000).show();
            } else {
                Logger2.logDebug(TAG, "This device is not supported.");
                finish();
            }
            checkPlayServices = false;
        }
        // if Google play services are available
        if (checkPlayServices) {
            // Get GCM instance if not
            if (gcm == null) {
                gcm = GoogleCloudMessaging.getInstance(this);
            }
            final String regid = App.instance.getGcmRegId();
            // An empty cached id starts the background registration, which caches the new id for
            // later launches. A non-empty id is sent to the backend straight away.
            if (regid.isEmpty()) {
                // no cached registration ID, so register for the first time
                new GcmRegistrationTask().execute();
            } else {
                // registration id already fetched, subscribe to push with it
                subscribePush(regid);
            }
        }
        // Check if application was started from the VIP URI
        if (isVipUri(uri)) {
            // A VIP URI in the launch intent opens the booster tab. This is the only launch data
            // that onCreate reads; EXTRA_NAVIGATION is handled only in onNewIntent.
            navigate(new Navigation(NavigationLink.NAVIGATION_BOOSTER));
        }
        // offer the version update
        if (App.instance.isInTutorial()) {
            // Shown whenever App.instance.isInTutorial() is true. The positive button is handled
            // by ContextActionClickListener, and the negative button only closes the dialog.
            AlertDialog.Builder b = AppHelpers.buildMessageDialog(this, R.string.dialog_version_update_title, R.string.dialog_version_update_text);
            b.setPositiveButton(R.string.dialog_version_update_action, new ContextActionClickListener(this));
            b.setNegativeButton(R.string.dialog_version_update_action_dismiss, null);
            b.show();
        }
        // This activity is passed as the PurchaseView, so showSkus, showMessage,
        // showValidationError and the other view methods below are its callbacks.
        billingManager = new PurchaseHandler(
                this,
                iabHelper,
                apiRequests,
                specialOffers,
                starterPackagePrefs
        );
        billingManager.loadSkus(false, false, true);

    }

    @Override
    public void onDestroy() {
        // EventBus.dispose mirrors the EventBus.subscribe call in onCreate, so navigation events
        // stop reaching a destroyed activity.
        super.onDestroy();
        // unsubscribe activity from events
        EventBus.dispose(this);
        // Clears the listener field on the injected AdsHelper when the activity goes away.
        adsHelper.listener = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        Logger2.logInfo(TAG, "onNewIntent");
        // Ads are initialised again for each new intent, just as they are in onResume.
        initAds();
        Bundle extras = intent.getExtras();
        // The screen is picked in priority order: a Navigation extra first, then a VIP data URI
        // (booster tab), then the tournament tab as the fallback.
        Object stateArg = extras != null ? extras.get("EXTRA_NAVIGATION") : null;
        if (stateArg != null && (stateArg instanceof Navigation)) {
            navigate((Navigation) stateArg);
        } else if (isVipUri(intent.getData())) {
            navigate(new Navigation(NavigationLink.NAVIGATION_BOOSTER));
        } else {
            navigate(new Navigation(NavigationLink.NAVIGATION_TOURNAMENT));
        }
        // start new tournament when activity was opened from the push notification
        String tournamentId = extras != null ? extras.getString("EXTRA_TOURNAMENT_ID") : null;
        if (tournamentId != null) {
            createTournamentGame(tournamentId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Otto does not queue events for unregistered subscribers, so tournament game results
        // posted while the activity is paused are not handled here.
        bus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty container, such as on first launch, falls back to the tournament tab. If a
        // fragment is already present, the current screen stays as it is.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            Logger2.logInfo(TAG, "navigationTo  Tournament because container is empty.");
            this.navigate(new Navigation(NavigationLink.NAVIGATION_TOURNAMENT));
        }
        initAds();
        // Registration comes after navigation and ads, and each onResume is paired with the
        // unregister call in onPause.
        bus.register(this);
        // The returned flag is ignored. An offer appears only when the tournament tab is active
        // and no dialog is up.
        showSpecialOfferIfNeeded();
        // Requests a refresh of the challenge list. Both handlers are empty, so the result is
        // discarded and a failure does nothing here.
        challengeListLoader.getChallenges(true).subscribe(games -> {
        }, v -> {
        });
    }

    @Subscribe
    public void onTournamentGameCreated(TournamentGameHolder game) {
        dismissProgress();
        // Store the id of the game that is now in play
        tournamentGameId = game.game.getGameState().getGameId();
        if (game.game.getGameState().isPlayable()) {
            // Playable games start in mode 0 with no opponent or category. Games that cannot be
            // played show the booster dialog with video tries enabled.
            startGame(game.game.getGameState().getGameId(), false, null, 0, null);
        } else {
            // not playable, offer the booster
            showQuizBoosterDialog(true);
        }
    }

    @Subscribe
    public void onTournamentGameCreatedFailed(ResponseHolder response) {
        // dismiss progress
        dismissProgress();
        // A missing response (for example, no HTTP reply) shows the generic error. A present
        // response is split by HTTP status.
        if (response.response != null) {
            if (response.response != null) {
                switch (response.response.code()) {
                    // For these codes special messages need to be shown.
                    case 403:
                    case 404:
                        // convert error body to the error model class
                        Converter converter = retrofitWrapper.retrofit.responseBodyConverter(BackEndError.class, new Annotation[0]);
                        BackEndError error;
                        if (response.response != null && response.response.errorBody() != null) {
                            try {
                                // A body that cannot be read falls back to an empty BackEndError,
                                // so that case is handled by the type switch below.
                                error = (BackEndError) converter.convert(response.response.errorBody());
                            } catch (IOException e) {
                                error = new BackEndError();
                            }
                        } else {
                            error = new BackEndError();
                        }
                        // Each backend error type maps to one message. noFreeGamesRemaining opens
                        // the booster dialog with video tries disabled, and "generic" or any
                        // unknown type shows the generic error.
                        switch (error.getType()) {
                            case "notEnoughCurrency":
                                showMessageDialog(R.string.dialog_error_title, R.string.error_tournament_not_enough_currency);
                                break;
                            case "noFreeGamesRemaining":
                                showQuizBoosterDialog(false);
                                break;
                            case "alreadyRunning":
                                showMessageDialog(R.string.dialog_error_title, R.string.error_game_already_running);
                                break;
                            case "alreadyEnded":
                                showMessageDialog(R.string.dialog_error_title, R.string.error_game_already_ended);
                                break;
                            case "notFound":
                                showMessageDialog(R.string.dialog_error_title, R.string.error_tournament_not_found);
                                break;
                            case "generic":
                            default:
                                showMessageDialog(R.string.dialog_error_title, R.string.error_generic);
                        }
                        break;
                    // Status codes other than 403 and 404 go to the shared handleResponse error
                    // handling.
                    default:
                        // do normal error handling
                        handleResponse(response.response);
                }
            }
        } else {
            showGenericError();
        }
    }

    @Subscribe
    public void onTournamentGameStarted(StringHolder id2) {
        // A started event carries only a tournament id, and it goes through the same creation path
        // as a push notification.
        createTournamentGame(id2.value);
    }

    public ViewGroup getDialogContainer() {
        // showDialogView fills and shows this left reveal frame; special offer views live here,
        // outside the fragment manager.
        return binding.revealFrameLeft;
    }

    /**
     * Decides on one dialog and returns true if something was shown. The order is: special offer,
     * then the redeem prompt for an owned special package, then the starter package at most once
     * per calendar day. It returns false when another dialog is up, the activity is finishing, the
     * dialog is not due, the catalog is not loaded, or showing fails.
     */
    public boolean showStarterPackageIfNeeded() {
        if (isDialogShowing()) {
            return false;
        }
        if (showSpecialOfferIfNeeded()) {
            return true;
        }
        // Check if user has previously purchased the special package
        Inventory cachedInventory = billingManager.repository.skuProvider;
        // A special package found in the cached inventory means it was bought but not yet
        // consumed. In that case a redeem prompt replaces the starter offer.
        boolean purchased = cachedInventory != null
                && cachedInventory.getPurchase("com.jalrabex.diamonds_package_special") != null;
        if (purchased) {
            // offer to redeem the purchased package
            AlertDialog.Builder b2 = AppHelpers.buildMessageDialog(this, R.string.action_redeem, R.string.dialog_redeem_starter_package_message);
            b2.setPositiveButton(R.string.action_redeem, (d, which) -> {
                PurchaseHandler handler = billingManager;
                // The redeem action purchases the cached SKU through the handler, and the result
                // comes back through the PurchaseView callbacks.
                handler.purchaseSku(handler.getCachedSku());
            });
            b2.setNegativeButton(android.R.string.cancel, null);
            b2.show();
            return true;
        }
        if (isFinishing()) {
            return false;
        }
        // Show only if the app was started before, not disabled and not shown yet today
        boolean due;
        // The stored count defaults to -1 when absent, so at least one counted start is needed.
        // showMessage sets the never flag once the special package is redeemed.
        if (PrefHelper.getIntPref(preferencesHelper.context, "prefs_app_start_count" + preferencesHelper.countSuffix, -1) > 0
                && !PrefHelper.getBooleanPref(preferencesHelper.context, "prefs_starter_package_dialog_show_never", false)) {
            Calendar lastShown = Calendar.getInstance();
            lastShown.setTimeInMillis(PrefHelper.getLongPref(preferencesHelper.context,
                    "prefs_starter_package_dialog_last_shown"));
            Calendar now = Calendar.getInstance();
            // Only year, month and day of month are compared. A dialog shown earlier on the same
            // calendar day is not due, and one shown on any earlier day is due.
            boolean sameDay = now.get(Calendar.YEAR) == lastShown.get(Calendar.YEAR)
                    && now.get(Calendar.DAY_OF_MONTH) == lastShown.get(Calendar.DAY_OF_MONTH)
                    && now.get(Calendar.MONTH) == lastShown.get(Calendar.MONTH);
            due = !sameDay;
        } else {
            due = false;
        }
        if (!due) {
            return false;
        }
        // If the dialog fragment already exists, no new dialog is built, but the show time is
        // still stored and true is returned.
        if (getSupportFragmentManager().findFragmentByTag("dialog_starter_package") == null) {
            SkuDetails header = null;
            BillingRepository repository = billingManager.repository;
            ProductCatalog catalog = repository.cachedInventory;
            if (catalog == null) {
                // catalog not loaded yet, load it for the next time
                repository.loadInventory(false).subscribe(BillingRepository::onSkuSuccess, BillingRepository::onSkuError);
            } else {
                header = catalog.headerSku;
            }
            if (header == null) {
                return false;
            }
            String title = header.getTitle();
            String description = header.getDescription();
            String priceCurrency = Currency.getInstance(header.getPriceCurrencyCode()).getSymbol();
            // Example: 2,000,000 micros times 5e-06 gives 10.0, formatted as "10.00" with the
            // currency symbol in front.
            double price = header.getPriceAmountMicros() * 5e-06;
            String priceString = priceCurrency + String.format("%.2f", price);
            // replace coins by gems
            try {
                // Only the first word of the description is kept, followed by the gems string. For
                // example, "500 coins and more" becomes "500 " plus that string. A null
                // description throws, the exception is logged, and the original description is
                // kept.
                String newCoinsString = description.split(" ")[0].concat(" ").concat(getString(R.string.gems));
                description = newCoinsString;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // The store's price is the deal, the scaled one the price it comes instead of.
                StarterPackDialog starterPackDialog = StarterPackDialog.newInstance(header.getPrice(), priceString, description);
                SkuDetails selected = header;
                // The listener uses the header SKU captured here, not the cached SKU used by the
                // special offers.
                starterPackDialog.listener = () -> billingManager.startPurchaseFlow(this, selected);
                starterPackDialog.show(getSupportFragmentManager(), "dialog_starter_package");
            } catch (IllegalStateException e) {
                return false;
            }
        }
        // Store date of last show
        PrefHelper.setLongPref(preferencesHelper.context, "prefs_starter_package_dialog_last_shown",
                System.currentTimeMillis());
        return true;
    }

    public boolean isDialogShowing() {
        // suppressDialogs covers the special offer views, which are not fragments. The four tags
        // cover each fragment dialog that this activity adds.
        return suppressDialogs ||
                getSupportFragmentManager().findFragmentByTag("dialog_tournament_details") != null
                || getSupportFragmentManager().findFragmentByTag("dialog_quiz_booster") != null
                || getSupportFragmentManager().findFragmentByTag("dialog_special_offer") != null
                || getSupportFragmentManager().findFragmentByTag("dialog_starter_package") != null;
    }

    public void showToolbar() {
        // The main and search toolbars swap visibility, and the visible one becomes the support
        // action bar, so getSupportActionBar refers to it afterwards.
        binding.toolbar.setVisibility(View.VISIBLE);
        binding.searchToolbar.setVisibility(View.GONE);
        setSupportActionBar(binding.toolbar.getToolbar());
        // Hide back button
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
        }
    }

    public void hideToolbar() {
        binding.toolbar.setVisibility(View.GONE);
        binding.searchToolbar.setVisibility(View.VISIBLE);

        setSupportActionBar(binding.searchToolbar.getToolbar());
        // Show back button
        ActionBar actionBar = getSupportActionBar();
        // The action bar can be null here, so the up button is set only when it exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * The Navigation extra is read back only in onNewIntent. With clearTop set, the activities
     * above this one in the task are cleared.
     */
    public static Intent createIntent(Context context, boolean clearTop, Navigation navigation) {
        Intent intent = new Intent(context, MainActivity.class);
        if (clearTop) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra("EXTRA_NAVIGATION", navigation);
        return intent;
    }

    public void showQuizBoosterDialog(boolean hasVideoTries) {
        // The dialog is skipped while finishing or while another dialog is up. Its tag is one of
        // those that isDialogShowing and navigate check.
        if (!isFinishing() && !isDialogShowing()) {
            BoosterDialog dialog = BoosterDialog.newInstance(billingRepository.getMonthlyVip(), hasVideoTries);
            dialog.listener = dialogListener;
            FragmentManager ft = getSupportFragmentManager();
            try {
                FragmentTransaction transaction = ft.beginTransaction();
                transaction.add(dialog, "dialog_quiz_booster");
                // commit throws IllegalStateException after the activity has saved its state; that
                // case is ignored and no dialog appears.
                transaction.commit();
            } catch (IllegalStateException e) {
                // Silently ignore
            }
        }

    }

    /**
     * Removes the fragment with this tag if one exists. navigate uses it to close dialog fragments
     * by tag, and it does nothing while the activity is finishing.
     */
    public final void removeFragment(String tag) {
        if (!isFinishing()) {
            // find existing dialog and remove it
            Fragment existingDialog = getSupportFragmentManager().findFragmentByTag(tag);
            if (existingDialog != null) {
                FragmentTransaction existingTransaction = getSupportFragmentManager().beginTransaction();
                existingTransaction.remove(existingDialog);
                existingTransaction.commit();
            }
        }
    }

    @Override
    public void onResumeGame(String id) {
        startGame(id, false, null, 0, null);
    }

    public static Intent createTournamentIntent(Context context, String tournamentId) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXTRA_NAVIGATION", new Navigation(NavigationLink.NAVIGATION_TOURNAMENT));
        intent.putExtra("EXTRA_TOURNAMENT_ID", tournamentId);
        return intent;
    }

    public final boolean isVipUri(Uri uri) {
        // Only the host is checked: any URI whose host is exactly "vip" counts, whatever the
        // scheme or path. A null URI or a null host returns false.
        return uri != null && uri.getHost() != null && uri.getHost().equals("vip");
    }

    /**
     * Creates the instance on first use, so the background task can call it even when onCreate
     * never created gcm.
     */
    public static GoogleCloudMessaging getGcm(MainActivity activity) {
        if (activity.gcm == null) {
            activity.gcm = GoogleCloudMessaging.getInstance(activity);
        }
        return activity.gcm;
    }

    public static void showRewardedVideo(MainActivity activity, String forGameId) {
        // The callback carries the game id the video is for, and a finishing activity shows no
        // video.
        if (!activity.isFinishing()) {
            activity.adsHelper.showRewardedVideo(activity, new MainActivityDialogCallback(activity, forGameId), true);
        }
    }

    public final void subscribePush(String regId) {
        // An empty id is dropped. This covers GcmRegistrationTask passing "" when no sender id is
        // configured.
        if (regId.isEmpty()) return;
        // Create subscribe push body
        SubscribeRequest subscribeRequest = new SubscribeRequest(regId);
        // API call
        apiRequests.subscribeToPushNotifications(subscribeRequest).enqueue(new RequestCallback<>(new MainActivityPushCallback(this)));
    }

    public void unlockGame(String id) {
        GameUnlockRequest request = new GameUnlockRequest();
        // The callback receives an action that repeats this same unlock request for the same id.
        apiRequests.unlockGame(id, request).enqueue(new RequestCallback<>(new MainActivityGameCallback(this, () -> unlockGame(id))));
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    public void startGame(String gameId, boolean withOpponent, PublicUser opponent, int mode, Category category) {
        Intent intent;
        if (withOpponent) {
            intent = GameActivity.createOpponentIntent(this, gameId, mode, opponent);
            // overridePendingTransition is called before startActivityForResult in both branches,
            // and request code 1 is used for either kind of game.
            overridePendingTransition(0, 0);
        } else {
            intent = GameActivity.createIntent(this, gameId, mode);
            overridePendingTransition(0, 0);
        }
        startActivityForResult(intent, 1);
    }

    @Override
    public void showMessage(String sku) {
        // On the home screen the meta state is reloaded before the offer view is closed.
        if (currentFragment instanceof HomeFragment) {
            ((HomeFragment) currentFragment).loadMetaState();
        }
        if (specialOfferDialog != null) {
            specialOfferDialog.dismiss();
            specialOfferDialog = null;
        }

        // the special package was redeemed, never show the starter package dialog again
        if ("com.jalrabex.diamonds_package_special".equals(sku)) {
            // Setting this flag makes the starter package check in showStarterPackageIfNeeded
            // false from then on.
            PrefHelper.setBooleanPref(preferencesHelper.context, "prefs_starter_package_dialog_show_never", true);
        }
    }

    @Override
    public void showSkus(List<SkuDetails> skus) {
        // Whenever SKUs are delivered, the starter package and special offer decision runs again,
        // now with prices available.
        showStarterPackageIfNeeded();
    }

    @Override
    public void showValidationError(Response response, RetryAction retryAction) {
        // Validation failures go to the shared response error handling, together with the retry
        // action.
        handleResponseError(response, retryAction);
    }

    /**
     * Offers are plain views in the dialog container, not fragments. Clearing the container keeps
     * a single offer on screen. setDialogsSuppressed brackets the view's lifetime, and the dismiss
     * listener undoes it.
     */
    public final void showDialogView(SpecialOfferView dialog) {
        ViewGroup container = getDialogContainer();
        // The existing views are removed first.
        container.removeAllViews();
        dialog.closeListener = () -> {
            container.setVisibility(View.GONE);
            setDialogsSuppressed(false);
        };
        container.addView(dialog);
        container.setVisibility(View.VISIBLE);
        // Suppression is set after the view is attached, and closeListener clears it again.
        setDialogsSuppressed(true);
    }

    public final void onBusNavigation(Object object) {
        if (!(object instanceof Navigation)) {
            // Objects that are not a Navigation are reported to Crashlytics instead of being
            // thrown, and the screen stays unchanged.
            Crashlytics.logException(new ClassCastException("Object gotten from RXBus is not a Navigation or Navigation instance"));
        } else {
            navigate((Navigation) object);
        }
    }

    @Override
    public void navigate(Navigation navigation) {
        Logger2.logInfo(TAG, "navigateTo");
        // do not recreate if already shown
        if (navigation.equals(currentNavigation)) {
            Logger2.logInfo(TAG, "Fragment already shown");
            return;
        }
        this.currentNavigation = navigation;
        BottomNavigationBar bottomNavigation = (BottomNavigationBar) findViewById(R.id.bottom_navigation_bar);
        bottomNavigation.setActive(navigation.getNavigationLink());
        // create fragment instance
        this.currentFragment = navigation.createFragment();
        // Begin transaction and replace fragment
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The fragment class name is used as the tag. commitAllowingStateLoss lets navigation from
        // intents or the bus go ahead after the state was saved, at the cost of that transaction
        // possibly not being restored.
        ft.replace(R.id.container, currentFragment, currentFragment.getClass().getName());
        ft.commitAllowingStateLoss();
        // navigating closes the dialogs
        removeFragment("dialog_starter_package");
        removeFragment("dialog_quiz_booster");
        removeFragment("dialog_tournament_details");
    }

    @Override
    public void onTournamentClicked(Tournament tournament) {
        // No details dialog opens while another dialog is up; its tag is part of isDialogShowing.
        if (!isDialogShowing()) {
            TournamentDetailsDialog
                    .newInstance(tournament)
                    .show(getSupportFragmentManager(), "dialog_tournament_details");

        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showPurchaseError(IabResult error) {
    }

    /**
     * Asynchronous task for obtaining a registration ID
     * from Google servers.
     */
    private class GcmRegistrationTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            Logger2.logInfo(TAG, "GcmRegistrationTask.onPreExecute");
        }

        @Override
        protected String doInBackground(Void... arg0) {
            // Runs on a background thread, because register blocks while it contacts the GCM
            // service.
            Logger2.logInfo(TAG, "GcmRegistrationTask.doInBackground");
            String msg = "";
            try {
                String regid = "";
                // the sender id of the GCM project
                String GCM_PROJECT_NUMBER = getResources().getString(R.string.gcm_sender_id);
                // With no sender id configured, regid stays empty. The subscribe call then returns
                // at once, the empty id is cached, and the next onCreate starts this task again.
                if (GCM_PROJECT_NUMBER != null && GCM_PROJECT_NUMBER.length() > 0) {
                    regid = getGcm(MainActivity.this).register(GCM_PROJECT_NUMBER);
                    msg = "Device registered";
                }
                // register the id with the backend so it can send notifications to this device
                subscribePushFor(MainActivity.this, regid);
                // Cache this value for future use
                App.instance.setGcmRegId(regid);
            } catch (IOException e) {
                // Return the error message
                msg = "Error: " + e.getMessage();
            }
            return msg;
        }

        @Override
        protected void onPostExecute(String msg) {
            // The returned message, success or error, is only logged.
            Logger2.logInfo(TAG, "GcmRegistrationTask.onPostExecute: " + msg);
        }
    }

}
