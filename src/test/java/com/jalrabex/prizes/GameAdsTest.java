/*
 * Robolectric tests of the ads around a tournament game. playTournament goes from the tournament
 * list through the details dialog into GameActivity, and checkpointBanner waits for the frame that
 * holds the checkpoint's banner. endGame moves on to the first question and cancels, so
 * ResultActivity opens. One test expects an AdView in the frame and one more interstitial show on
 * the result screen. The other logs in with the ad-free scope and expects an empty frame and an
 * unchanged count, read from the adManager's shownCount before the result screen exists.
 */
package com.jalrabex.prizes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.jalrabex.jalrabex.R;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.ui.game.GameActivity;
import com.jalrabex.ui.game.ResultActivity;
import com.jalrabex.ui.game.viewmodel.GameStatus;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.redeem.BaseActivity;
import app.tournament.details.TournamentDetailsDialog;
import app.tournament.list.TournamentListFragment;

/** The AdMob banner on the game's checkpoint and the interstitial on the result after it; neither for ad-free players. */
@RunWith(RobolectricTestRunner.class)
public class GameAdsTest extends LoggedInHost {

    /** Starts a game of the first coins tournament from the tournament list. */
    private GameActivity playTournament(MainActivity main) {
        TournamentListFragment list = (TournamentListFragment) current(main);
        // Waits for both the adapter and at least one row, because getChildAt(0) would return null
        // before the list is filled.
        idleUntil("the tournaments", () -> list.binding.rvCoinsTournaments.adapter != null
                && list.binding.rvCoinsTournaments.binding.recyclerView.getChildCount() > 0);
        list.binding.rvCoinsTournaments.binding.recyclerView.getChildAt(0).performClick();
        idleUntil("the details", () -> main.getSupportFragmentManager().findFragmentByTag("dialog_tournament_details") != null);
        TournamentDetailsDialog details = (TournamentDetailsDialog) main.getSupportFragmentManager().findFragmentByTag("dialog_tournament_details");
        // Clicking the dialog's title view starts the game here, and the test then waits until
        // that start intent is queued.
        details.binding.tvTitle.performClick();
        idleUntil("the game", () -> shadowOf(main).peekNextStartedActivity() != null);
        return (GameActivity) follow(main);
    }

    /** Waits for the game's checkpoint and returns the frame its banner goes in. */
    private static ViewGroup checkpointBanner(GameActivity game) {
        // The frame exists only once the checkpoint is showing, so finding it is also the wait.
        idleUntil("the checkpoint", () -> game.findViewById(R.id.adViewParent) != null);
        return game.findViewById(R.id.adViewParent);
    }

    /** Goes on to the first question, then leaves the game through its cancel dialog; returns the result screen. */
    private static ResultActivity endGame(GameActivity game) {
        // The cancel dialog is reached from the question screen, so the checkpoint is passed first
        // and the view model's SHOW_QUESTION status awaited.
        game.binding.checkpoint.performClick();
        idleUntil("the question", () -> game.viewModel.getStatusLiveData().getValue() == GameStatus.SHOW_QUESTION);
        game.onBackPressed();
        // The latest dialog is taken to be the cancel dialog, and its positive button ends the
        // game and starts the result screen.
        idleUntil("the cancel dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("the result", () -> shadowOf(game).peekNextStartedActivity() != null);
        return (ResultActivity) follow(game);
    }

    @Test
    public void gameShowsTheBannerAndTheResultTheInterstitial() {
        MainActivity main = logIn();
        GameActivity game = playTournament(main);
        ViewGroup banner = checkpointBanner(game);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // The count is taken before the result screen opens, so the wait below can require exactly
        // one more show.
        int shown = ((BaseActivity) game).adManager.interstitialAd.shownCount;
        ResultActivity result = endGame(game);
        idleUntil("the interstitial", () -> result.adManager.interstitialAd.shownCount == shown + 1);
    }

    @Test
    public void adFreePlayersSeeNoAds() {
        MainActivity main = logInAdFree();
        GameActivity game = playTournament(main);
        assertEquals(0, checkpointBanner(game).getChildCount());

        int shown = ((BaseActivity) game).adManager.interstitialAd.shownCount;
        ResultActivity result = endGame(game);
        // Compared right after the result screen is built, with no wait.
        assertEquals(shown, result.adManager.interstitialAd.shownCount);
    }

    private MainActivity logInAdFree() {
        // The account's scopes are set to just licenseFeatureAdFree before login, and both
        // assertions of the ad-free test depend on that scope.
        return logIn(account -> account.user.setScopes(new ArrayList<>(Arrays.asList("licenseFeatureAdFree"))));
    }
}
