/*
 * Drives ChallengeActivity, opened either from the home challenge list or through
 * ChallengeLauncher against a known opponent. The tests assert on the GameActivity intent, the
 * challenges stored by the routes and the account balances. The screen field holds the current
 * activity. gameStarted, fragmentShown and assertDialogAfterTap read it, so a test must set it,
 * through openFromHome or follow, before calling them. The error test replays one failing case
 * after another on the same screen, changing the server state between taps.
 */
package com.jalrabex.ui.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalrabex.ChallengeHost;
import com.jalrabex.jalrabex.R;
import com.jalrabex.stub.ChallengeRoutes;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.ui.game.GameActivity;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.core2.ChallengeLauncher;
import app.ui.category.CategoryFragment;
import app.ui.home.HomeFragment;

/** A new challenge: the stake slider, the free game after a video, the category grid, POST challenges and its errors. */
@RunWith(RobolectricTestRunner.class)
public class NewChallengeTest extends ChallengeHost {

    /**
     * Reassigned by recreation, since the old instance is gone afterwards.
     */
    private ChallengeActivity screen;

    @Test
    public void stakeAgainstARandomOpponent() {
        openFromHome();
        ChallengeView view = screen.challengeFragment.binding.challengeView;
        // With a balance of 100, progress 750 gives a stake of 30, as the scale test below checks.
        view.binding.seekBar.setProgress(750);
        assertEquals("30", stake(view));
        view.binding.secondFrame.performClick();
        Intent game = gameStarted();
        assertEquals(30, game.getIntExtra(GameActivity.EXTRA_COINS, 0));
        assertEquals("Bob", game.getStringExtra(GameActivity.EXTRA_NICKNAME));
        ChallengeRoutes.Challenge challenge = challenges.challenges.get(0);
        assertEquals(challenge.initiatorGame.id, game.getStringExtra(GameActivity.EXTRA_GAME_ID));
        assertEquals(bob, challenge.opponent);
        // 100 coins minus the 30 staked.
        assertEquals(70, ann.user.getTotalCoins());
        // The challenge screen closes once the game has started.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void freeChallengeAfterARewardedVideo() {
        openFromHome();
        // The count before the tap, so the free game is shown to need exactly one more video.
        int videos = MobileAds.getRewardedVideoAdInstance(screen).shownCount;
        screen.challengeFragment.binding.challengeView.binding.firstFrame.performClick();
        Intent game = gameStarted();
        assertEquals(videos + 1, MobileAds.getRewardedVideoAdInstance(screen).shownCount);
        ChallengeRoutes.Challenge challenge = challenges.challenges.get(0);
        assertTrue(challenge.free);
        // the free game is created locked and unlocked by the app
        assertEquals("playable", challenge.initiatorGame.status);
        // The free game still carries 5 coins, while Ann's balance stays at 100.
        assertEquals(5, game.getIntExtra(GameActivity.EXTRA_COINS, 0));
        assertEquals(2, ann.freeChallengeGames);
        assertEquals(100, ann.user.getTotalCoins());
    }

    @Test
    public void knownOpponentPicksACategory() {
        MainActivity main = startLoggedIn();
        // Opening against a known opponent leads to the category grid instead of a random match.
        ChallengeLauncher.openChallenge(main, server.publicUser(bob), null);
        screen = (ChallengeActivity) follow(main);
        assertEquals("Bob", screen.challengeFragment.binding.opponentName.getText().toString());
        // Progress 500 gives the 10 coins stored in coinAmount below.
        screen.challengeFragment.binding.challengeView.binding.seekBar.setProgress(500);
        screen.challengeFragment.binding.challengeView.binding.secondFrame.performClick();
        CategoryFragment grid = (CategoryFragment) fragmentShown(CategoryFragment.class);
        assertEquals("Mixed", ((TextView) grid.views.content.getChildAt(0).findViewById(R.id.btnCategory)).getText().toString());
        categoryButton(grid, "History").performClick();
        gameStarted();
        ChallengeRoutes.Challenge challenge = challenges.challenges.get(0);
        assertEquals(bob, challenge.opponent);
        assertEquals(10, challenge.coinAmount);
        // The History cell maps to category id 2.
        assertEquals(Integer.valueOf(2), challenge.categoryId);
    }

    @Test
    public void recreatedScreenKeepsTheCategoryGrid() {
        MainActivity main = startLoggedIn();
        ChallengeLauncher.openChallenge(main, server.publicUser(bob), null);
        // Built by a controller instead of follow so the activity can be recreated below.
        ActivityController<ChallengeActivity> controller = Robolectric.buildActivity(ChallengeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        screen = controller.get();
        screen.challengeFragment.binding.challengeView.binding.secondFrame.performClick();
        fragmentShown(CategoryFragment.class);

        // After recreation, the grid must be shown again and still start a game.
        screen = controller.recreate().get();
        categoryButton((CategoryFragment) fragmentShown(CategoryFragment.class), "History").performClick();
        gameStarted();
    }

    @Test
    public void createErrorsShowTheirDialogs() {
        openFromHome();
        ChallengeView view = screen.challengeFragment.binding.challengeView;
        view.binding.seekBar.setProgress(750);

        // Ann's uid in this set makes creation fail as unverified.
        challenges.unverified.add(ann.user.getUid());
        assertDialogAfterTap(view.binding.secondFrame, R.string.dialog_not_verfied_message);
        challenges.unverified.clear();

        // With no other account holding coins, no random opponent can be found.
        bob.user.setTotalCoins(0);
        cid.user.setTotalCoins(0);
        assertDialogAfterTap(view.binding.secondFrame, R.string.dialog_no_opponent_available_text);

        // 10 coins is below the stake of 30.
        ann.user.setTotalCoins(10);
        assertDialogAfterTap(view.binding.secondFrame, R.string.dialog_not_enough_coins_for_challenge_user_message);

        ann.freeChallengeGames = 0;
        // The changed free-game count reaches the app only after the meta state is applied.
        app().applyMetaState(server.metaState(ann));
        assertDialogAfterTap(view.binding.firstFrame, R.string.dialog_no_free_challenge_left_message);

        ann.freeChallengeGames = 1;
        app().applyMetaState(server.metaState(ann));
        ChallengeRoutes.Challenge running = challenges.challenge(cid, ann, 0, true, null);
        // A free challenge from Cid whose game is running blocks a new free one.
        running.opponentGame.status = "running";
        assertDialogAfterTap(view.binding.firstFrame, R.string.dialog_running_game_error_message);
        // Only the challenge seeded above exists, so no failed tap created one.
        assertEquals(1, challenges.challenges.size());
    }

    @Test
    public void opponentWithoutTheStake() {
        // Bob's 5 coins are below the stake of 10, so the error comes after the category is
        // picked.
        bob.user.setTotalCoins(5);
        MainActivity main = startLoggedIn();
        ChallengeLauncher.openChallenge(main, server.publicUser(bob), null);
        screen = (ChallengeActivity) follow(main);
        screen.challengeFragment.binding.challengeView.binding.seekBar.setProgress(500);
        screen.challengeFragment.binding.challengeView.binding.secondFrame.performClick();
        CategoryFragment grid = (CategoryFragment) fragmentShown(CategoryFragment.class);
        assertDialogAfterTap(categoryButton(grid, "Science"), R.string.dialog_not_enough_coins_for_challenge_opponent_message);
    }

    @Test
    public void stakeScaleRunsFromFiveToTheBalance() {
        app().coinAmount = 100;
        ChallengeView view = new ChallengeView(new android.view.ContextThemeWrapper(app(), R.style.AppTheme), null);
        // A new view starts at the lowest stake of 5.
        assertEquals("5", stake(view));
        view.binding.seekBar.setProgress(0);
        assertEquals(View.VISIBLE, view.binding.textView.getVisibility());
        assertEquals(View.INVISIBLE, view.binding.secondText.getVisibility());
        int[][] progressToStake = {{500, 10}, {750, 30}, {1000, 100}};
        for (int[] pair : progressToStake) {
            view.binding.seekBar.setProgress(pair[0]);
            assertEquals(String.valueOf(pair[1]), stake(view));
        }
        app().coinAmount = 2000;
        view.binding.seekBar.setProgress(900);
        // With a balance of 2000, progress 900 gives 940.
        assertEquals("940", stake(view));
        // rounded up past the balance, the stake is the balance
        app().coinAmount = 98;
        view.binding.seekBar.setProgress(999);
        view.binding.seekBar.setProgress(1000);
        // Full progress with a balance of 98 gives 98.
        assertEquals("98", stake(view));
    }

    private void openFromHome() {
        challengeTutorialSeen();
        MainActivity main = startLoggedIn();
        main.navigate(new com.jalrabex.common.ui.navigation.Navigation(com.jalrabex.common.ui.navigation.NavigationLink.NAVIGATION_CHALLENGE));
        // The list must be visible before its open button is tapped.
        idleUntil("the challenge list", () -> currentFragment(main) instanceof HomeFragment
                && ((HomeFragment) currentFragment(main)).binding.recyclerView.getVisibility() == View.VISIBLE);
        ((HomeFragment) currentFragment(main)).binding.openChallengeButton.performClick();
        screen = (ChallengeActivity) follow(main);
        assertEquals(100, app().getCoinAmount());
    }

    private static String stake(ChallengeView view) {
        return view.binding.secondText.binding.cashCoinText.getText().toString();
    }

    private Intent gameStarted() {
        idleUntil("the game", () -> shadowOf(screen).peekNextStartedActivity() != null);
        // Peeking first lets the wait poll; this call then takes the intent off the queue.
        Intent game = shadowOf(screen).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        return game;
    }

    private Object fragmentShown(Class<?> type) {
        idleUntil(type.getSimpleName(), () -> type.isInstance(screen.getSupportFragmentManager().findFragmentById(R.id.container)));
        return screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static View categoryButton(CategoryFragment grid, String name) {
        for (android.widget.FrameLayout frame : grid.itemLayouts) {
            // The cell to tap is the parent of each listed frame, matched by its label.
            View item = (View) frame.getParent();
            if (name.equals(((TextView) item.findViewById(R.id.btnCategory)).getText().toString())) {
                return item;
            }
        }
        // The assertion message is the missing category.
        throw new AssertionError(name);
    }

    private void assertDialogAfterTap(View button, int message) {
        String text = screen.getString(message);
        // Only dialogs shown after this count belong to this tap.
        int before = ShadowDialog.getShownDialogs().size();
        button.performClick();
        idleUntil(text, () -> {
            java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (Dialog dialog : shown.subList(before, shown.size())) {
                TextView body = dialog.findViewById(android.R.id.message);
                if (dialog.isShowing() && body != null && text.equals(body.getText().toString())) {
                    // Dismissed when found, so the following check expects none still showing.
                    dialog.dismiss();
                    return true;
                }
            }
            return false;
        });
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Any other new dialog still showing fails this check.
        assertTrue("one dialog", shown.subList(before, shown.size()).stream().noneMatch(Dialog::isShowing));
    }
}
