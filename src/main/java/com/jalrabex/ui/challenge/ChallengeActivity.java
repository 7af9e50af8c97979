/*
 * Runs the flow for starting a challenge against another player. onCreate opens the category (bet)
 * screen directly when the intent asks for it and carries a bet and a PublicUser opponent;
 * otherwise it opens ChallengeFragment. The fragments call back through onBetRequested,
 * onCategoryClicked and startChallenge. startChallenge posts a create request and unlocks the
 * result through ChallengeListLoader. On success it hands the game to GameActivity and closes. On
 * failure it re-enables submit and shows a dialog chosen by HTTP code or error type.
 */
package com.jalrabex.ui.challenge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import app.ads.AdCallback;
import app.ads.AdsHelper;
import app.di.AppComponent;
import app.core2.AppServices;
import app.game.ChallengeListLoader;
import app.helpers.AppHelpers;
import app.prefs.PrefStore;
import app.redeem.BaseActivity;
import app.ui.category.CategoryFragment;
import app.ui.challenge.ChallengeCategoryCallback;
import app.ui.challenge.ChallengeFragment;
import ui.dialog.NoOpClickListenerOne;
import ui.dialog.NoOpClickListenerThree;
import ui.dialog.NoOpClickListenerTwo;

import com.jalrabex.App;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.Category;
import com.jalrabex.model.ChallengeCreateRequest;
import com.jalrabex.model.ChallengeResponse;
import com.jalrabex.model.PublicUser;
import com.jalrabex.model.User;
import com.jalrabex.ui.game.GameActivity;

import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.Serializable;

import retrofit2.HttpException;

public class ChallengeActivity extends BaseActivity implements CategoryFragment.CategoryListener, ChallengeFragment.ChallengeFragmentListener {


    /**
     * True when the intent asked to go straight to category selection. onCategoryClicked then
     * skips the rewarded video, even for a free bet.
     */
    public boolean chooseCategory;
    /**
     * Restored by tag after recreation. Either fragment field may be null, and onBackPressed
     * decides whether to finish from which of them are set.
     */
    public ChallengeFragment challengeFragment;
    public CategoryFragment betFragment;

    public AdsHelper adsHelper;
    public ChallengeListLoader challengeListLoader;

    /**
     * The callback most recently given to showRewardedVideo. Each showVideoBeforeChallenge call
     * replaces it.
     */
    public AdCallback adCallback;

    /**
     * Lets code outside the activity reach the current ChallengeFragment. The result may be null
     * while only the bet screen has been shown.
     */
    public static ChallengeFragment getChallengeFragment(ChallengeActivity activity) {
        return activity.challengeFragment;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ChallengeActivity.class);
    }

    @Override public boolean shouldShowHomeUp() {
        return true;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        adsHelper.dialog = null;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container_toolbar);
        setupToolbar(com.jalrabex.jalrabex.R.id.toolbar);
        setTitle(R.string.challenge);

		 ((AppComponent) AppServices.component).challengeActivityMembersInjector.injectMembers(this);
        Serializable versusUser = getIntent().getSerializableExtra("opponent_data");
        chooseCategory = getIntent().getBooleanExtra("arg_choose_category", false);
        // -1 marks a missing coin extra. The bet screen is opened directly only when an amount was
        // supplied.
        int coin = getIntent().getIntExtra("arg_coin_bet_amount", -1);

        // A restored fragment is a new instance whose listener field is unset, so the activity
        // attaches itself again to the restored bet fragment.
        if (savedInstanceState != null) {
            challengeFragment = (ChallengeFragment) getSupportFragmentManager().findFragmentByTag(ChallengeFragment.class.getName());
            betFragment = (CategoryFragment) getSupportFragmentManager().findFragmentByTag(CategoryFragment.class.getName());
            if (betFragment != null) {
                betFragment.listener = this;
            }
        }

        // The instanceof check also excludes null. Example: choose-category true, coin 50 and a
        // PublicUser opponent open the bet screen with 50 coins for that user's uid.
        if (challengeFragment == null && betFragment == null && chooseCategory && coin != -1 && versusUser != null && versusUser instanceof PublicUser) {
            showBetFragment(coin, ((PublicUser) versusUser).getUid());

        } else if (challengeFragment == null && betFragment == null) {
            // Reached on first creation when any bet-screen condition is missing. versusUser may
            // be null, and the fragment receives it under the same "opponent_data" key.
            ChallengeFragment fragment = new ChallengeFragment();

            Bundle extras = new Bundle();
            extras.putSerializable("opponent_data", (PublicUser) versusUser);
            fragment.setArguments(extras);

            this.challengeFragment = fragment;

            // Replace without a back stack entry, so this fragment is the activity's base screen.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, ChallengeFragment.class.getName())
                    .commit();
        }
        // Runs on every creation, including recreation after a configuration change, so the ad
        // work repeats each time.
        adsHelper.showNoVideoDialog(this);
        Log.e("cash", "chanllenge page show ad!!!!!!!!!!!!!!!!!!!!!!!!!!");
        adsHelper.loadVideoAd(this);
    }

    /**
     * Pushes the category screen for the given bet and opponent onto the back stack. The listener
     * is set directly because it does not travel through the arguments.
     */
    public final void showBetFragment(int coin, String opponentid) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle extras = new Bundle();
        extras.putInt("ARG_COINS", coin);
        extras.putString("ARG_OPPONENTID", opponentid);
        fragment.setArguments(extras);

        this.betFragment = fragment;
        betFragment.listener = this;

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, betFragment, betFragment.getClass().getName())
                .addToBackStack("back")
                .commit();
    }

    /**
     * Back first pops the bet fragment off the back stack. With no ChallengeFragment under it the
     * container would be left empty, which is why the activity finishes.
     */
    @Override public void onBackPressed () {
        super.onBackPressed();
        // only the bet screen was shown, so leave the activity
        if ((challengeFragment == null) && (betFragment != null)) {
           finish();
        }
    }

    /**
     * A paid bet, or any bet when a category choice was forced, starts at once. Only a free bet
     * from the regular flow plays the video first. For example, bet 0 without chooseCategory goes
     * to the video, while bet 20 calls startChallenge.
     */
    @Override public void onCategoryClicked(int bet, String opponentid, Category category) {
        if (chooseCategory || bet != 0) {
            startChallenge(bet, opponentid, category);

        } else {
            showVideoBeforeChallenge(bet, opponentid, category);
        }
    }

    // Show a rewarded video before the challenge is started
    @Override public void showVideoBeforeChallenge(final int bet, final String opponentid, final Category category) {
        // The callback is built with the same bet, opponent and category as the click.
        adCallback = new ChallengeCategoryCallback(this, bet, opponentid, category);
        Log.e("cash", "########## show video before/during challenge ##############");
        adsHelper.showRewardedVideo(this, adCallback, true);
    }

    @Override public void onBetRequested(int bet, String opponentid) {
        showBetFragment(bet, opponentid);
    }

    @Override public void startChallenge(final int coin, final String opponentId, Category category) {
        // Every outcome ends the progress: dismissProgress runs in startGame on success and first
        // thing in the error handler.
        showProgress2();

        // With no category chosen, the request carries a null category id.
        final Integer categoryId = category == null ? null : category.getId();

        // The analytics label is "free" for a 0-coin challenge and the literal "null" for any paid
        // one.
        challengeListLoader.analyticsTracker.sendEvent("Quiz", "StartedChallenge", coin == 0 ? "free" : "null");
        PrefStore preferences = challengeListLoader.prefsHolder.prefs;
        // The challenge tutorial is marked as shown as soon as a challenge is attempted, whether
        // or not creation later succeeds.
        preferences.requireNotNull("KEY_HAS_CHALLENGE_TUTORIAL_BEEN_SHOWN");
        preferences.preferences.edit().putBoolean("KEY_HAS_CHALLENGE_TUTORIAL_BEEN_SHOWN", true).apply();
        // A free challenge is sent with amount 5 and the free flag set. coin 0 gives (5, true,
        // ...) and coin 40 gives (40, false, ...).
        ChallengeCreateRequest request = new ChallengeCreateRequest(coin == 0 ? 5 : coin, coin == 0, opponentId, categoryId);

        // Creation errors pass through ChallengeListLoader.handleError before reaching the
        // error handler below.
        disposables.add(
                challengeListLoader.api.createChallenge(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(created -> challengeListLoader.unlockIfNeeded(created))
                        .onErrorResumeNext((Function<Throwable, SingleSource<ChallengeResponse>>) ChallengeListLoader::handleError)
                        .subscribe(
                                challengeResponse -> {
                                    // The game id, the coin amount and the opponent come from the
                                    // server's response, not from the values requested.
                                    startGame(challengeResponse.getGameState().getGameId(), challengeResponse.getCoinAmount(), challengeResponse.getVersusUser());
                                },
                                error -> {
                                    dismissProgress();

                                    if (challengeFragment != null) {
                                        // ChallengeView ignores submit taps until enableSubmit is
                                        // called, so without this call the user could not try
                                        // again after a failure.
                                        challengeFragment.binding.challengeView.enableSubmit();
                                    }

                                    // HTTP codes used: 404 no opponent, 470 user lacks coins, 471
                                    // opponent lacks coins, 403 free limit or running game, 480
                                    // not verified.
                                    if (error instanceof HttpException) {
                                        if (((HttpException) error).code() == 404) {
                                            final AlertDialog.Builder builder = AppHelpers.buildMessageDialog(this, R.string.dialog_no_opponent_available_title, R.string.dialog_no_opponent_available_text);
                                            builder.setNegativeButton(R.string.button_ok, new NoOpClickListenerOne());
                                            builder.create().show();
                                            return;

                                        } else if (((HttpException) error).code() == 470) {
                                            AlertDialog.Builder builder = AppHelpers.buildMessageDialog(this, R.string.dialog_not_enough_coins_for_challenge_title, R.string.dialog_not_enough_coins_for_challenge_user_message);
                                            builder.setNegativeButton(R.string.button_ok, (dialog, which) -> {
                                            });
                                            builder.create().show();
                                            return;
                                        }
                                        if (((HttpException) error).code() == 471) {
                                            AlertDialog.Builder builder = AppHelpers.buildMessageDialog(this, R.string.dialog_not_enough_coins_for_challenge_title, R.string.dialog_not_enough_coins_for_challenge_opponent_message);
                                            builder.setNegativeButton(R.string.button_ok, (dialog, which) -> {
                                            });
                                            // Only the opponent-coins dialog is non-cancelable, so
                                            // it can be closed only with its OK button.
                                            builder.setCancelable(false);
                                            builder.create().show();
                                            return;
                                        }
                                        if (((HttpException) error).code() == 403) {
                                            // A free challenge that gets 403 while 0 free games
                                            // remain shows the no-free-games dialog. Any other
                                            // 403, including a free one with games left, shows the
                                            // running-game dialog.
                                            if (coin == 0) {
                                                int remainingGames = App.instance.getRemainingFreeChallengeGames();
                                                if (remainingGames == 0) {
                                                    AlertDialog.Builder builder = AppHelpers.buildMessageDialog(this, R.string.dialog_no_free_challenge_left_title, R.string.dialog_no_free_challenge_left_message);
                                                    builder.setNegativeButton(R.string.button_ok, new NoOpClickListenerTwo());
                                                    builder.create().show();
                                                    return;
                                                }
                                            }

                                            AlertDialog.Builder builder = AppHelpers.buildMessageDialog(this, R.string.dialog_running_game_error_title, R.string.dialog_running_game_error_message);
                                            builder.setNegativeButton(R.string.button_ok, new NoOpClickListenerThree());
                                            builder.create().show();
                                            return;
                                        }

                                        if (((HttpException) error).code() == 480) {
                                            showMessageDialog(R.string.dialog_not_verfied_title, R.string.dialog_not_verfied_message);
                                            return;
                                        }
                                    }

                                    // Network failures show the no-internet dialog, whose retry
                                    // calls startChallenge again with the same arguments.
                                    if (error instanceof IOException) {
                                        showNoInternetDialog(() -> startChallenge(coin, opponentId, category));
                                        return;
                                    }

                                    // Every remaining error, including HTTP codes not handled
                                    // above, goes to the shared handler with the same retry.
                                    handleResponseError(null, () -> startChallenge(coin, opponentId, category));
                                }
                        )
        );
    }

    @Override public void showTitle(String title) {
        setTitle(title);
    }

    /**
     * Builds the game intent from the application context and finishes this activity, so pressing
     * back in the game does not return to the challenge screen.
     */
    public void startGame(String gameId, int coin, User versusUser) {
        dismissProgress();
        startActivity(GameActivity.createOpponentIntent(getApplicationContext(), gameId, coin, versusUser));
        finish();
    }
}
