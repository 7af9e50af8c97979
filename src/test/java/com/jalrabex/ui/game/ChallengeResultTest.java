/*
 * Checks the challenge result screen using challenge data prepared on the in-test server.
 * wonChallengeAndRematch plays both games, opens the finished challenge from the list and follows
 * it to ResultActivity. It then starts a rematch through the category grid. resultStates launches
 * ResultActivity directly through open for a waiting, a lost and a tied challenge. resultShown
 * waits until the ChallengeResultFragment in the container has its result before any binding is
 * read.
 */
package com.jalrabex.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalrabex.ChallengeHost;
import com.jalrabex.jalrabex.R;
import com.jalrabex.stub.ChallengeRoutes;
import com.jalrabex.ui.challenge.ChallengeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.FragmentResultChallengeBinding;
import app.ui.category.CategoryFragment;
import app.ui.challenge.ChallengeResultFragment;

/** The result of a challenge: GET challenges/{id}/results, its states, and the rematch. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeResultTest extends ChallengeHost {

    /**
     * The result activity under test, set by the list click or by open and read by resultShown.
     */
    private ResultActivity screen;

    @Test
    public void wonChallengeAndRematch() {
        challengeTutorialSeen();
        ChallengeRoutes.Challenge challenge = challenges.challenge(ann, bob, 10, false, null);
        // Ann starts the challenge and scores 3, Bob scores 2, which gives 3/5 against 2/5 and a
        // win for Ann.
        challenges.play(challenge, challenge.initiatorGame, 3);
        challenges.play(challenge, challenge.opponentGame, 2);
        openChallengeTab();
        assertEquals("You won", row(1).tvStatus.getText().toString());
        row(1).vwChallengeListItem.performClick();
        screen = (ResultActivity) follow(main);
        FragmentResultChallengeBinding result = resultShown();
        assertEquals(View.VISIBLE, result.resultView.getVisibility());
        assertEquals(R.drawable.winning, shadowOf(result.resultIcon.getDrawable()).getCreatedFromResId());
        assertEquals("You won the stake!", result.coinsResultText.getText().toString());
        assertEquals("10", coins(result.coinsAmount));
        assertEquals("3/5 correct", result.userResult.getText().toString());
        assertEquals("2/5 correct", result.userOpponentResult.getText().toString());
        assertEquals("Bob", result.opponentName.getText().toString());
        // Ann's coin total is checked once the result has loaded.
        assertEquals(110, ann.user.getTotalCoins());

        // Tapping the challenge container finishes the result screen and starts ChallengeActivity
        // for the rematch.
        result.challengeContainer.performClick();
        assertTrue(screen.isFinishing());
        ChallengeActivity rematch = (ChallengeActivity) follow(screen);
        idleUntil("the categories", () -> rematch.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CategoryFragment);
        CategoryFragment grid = (CategoryFragment) rematch.getSupportFragmentManager().findFragmentById(R.id.container);
        // Each frame's parent is the clickable category item; the one whose label reads Science is
        // clicked.
        for (android.widget.FrameLayout frame : grid.itemLayouts) {
            View item = (View) frame.getParent();
            if ("Science".equals(((TextView) item.findViewById(R.id.btnCategory)).getText().toString())) {
                item.performClick();
            }
        }
        idleUntil("the new game", () -> shadowOf(rematch).peekNextStartedActivity() != null);
        // The rematch is read from index 0 of the list and must keep Bob, the 10-coin stake, and
        // category 3 from the Science pick.
        ChallengeRoutes.Challenge again = challenges.challenges.get(0);
        assertEquals(bob, again.opponent);
        assertEquals(10, again.coinAmount);
        assertEquals(Integer.valueOf(3), again.categoryId);
        assertEquals(GameActivity.class.getName(), shadowOf(rematch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultStates() {
        startLoggedIn();
        ChallengeRoutes.Challenge waiting = challenges.challenge(ann, bob, 10, false, null);
        challenges.play(waiting, waiting.initiatorGame, 3);

        // after the game: the bet and the next button while the opponent has not played
        FragmentResultChallengeBinding result = open(waiting.initiatorGame.id, false);
        assertEquals(View.GONE, result.resultView.getVisibility());
        assertEquals(View.VISIBLE, result.waitingView.getVisibility());
        assertEquals(View.VISIBLE, result.nextContainer.getVisibility());
        assertEquals("Your opponent has not played yet.", result.waitingHeadline.getText().toString());
        assertEquals("10", coins(result.waitingCoinsAmount));
        // The opponent's score shows "-" until the opponent has played.
        assertEquals("-", result.userOpponentResult.getText().toString());

        // from the list: no next button
        result = open(waiting.initiatorGame.id, true);
        assertEquals(View.VISIBLE, result.waitingView.getVisibility());
        assertEquals(View.GONE, result.nextContainer.getVisibility());

        // cid starts this one for 20 coins and scores 4 against Ann's 1, so Ann's game shows a
        // loss.
        ChallengeRoutes.Challenge lost = challenges.challenge(cid, ann, 20, false, null);
        challenges.play(lost, lost.initiatorGame, 4);
        challenges.play(lost, lost.opponentGame, 1);
        result = open(lost.opponentGame.id, true);
        assertEquals(View.VISIBLE, result.resultView.getVisibility());
        assertEquals(R.drawable.lost, shadowOf(result.resultIcon.getDrawable()).getCreatedFromResId());
        assertEquals("You lost your stake.", result.coinsResultText.getText().toString());

        // A 0-coin stake with both players at 2 gives a tie, and the coin amount shows 0.
        ChallengeRoutes.Challenge tie = challenges.challenge(bob, ann, 0, true, null);
        challenges.play(tie, tie.initiatorGame, 2);
        challenges.play(tie, tie.opponentGame, 2);
        result = open(tie.opponentGame.id, true);
        assertEquals(R.drawable.draw, shadowOf(result.resultIcon.getDrawable()).getCreatedFromResId());
        assertEquals("Tie: your stake is returned.", result.coinsResultText.getText().toString());
        assertEquals("0", coins(result.coinsAmount));
    }

    private FragmentResultChallengeBinding open(String gameId, boolean fromHome) {
        // Only the game id and fromHome vary; fromHome true hides the next button, as resultStates
        // checks.
        screen = launch(ResultActivity.class, ResultActivity.createIntent(app(), gameId, false, false, 10, fromHome));
        return resultShown();
    }

    private FragmentResultChallengeBinding resultShown() {
        // The fragment must be a ChallengeResultFragment and must already hold its result, so the
        // views show loaded values.
        idleUntil("the result", () -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ChallengeResultFragment
                && ((ChallengeResultFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container)).result != null);
        return ((ChallengeResultFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container)).binding;
    }

    /**
     * CoinTextView shows its amount in an inner text view, and this reads that text.
     */
    private static String coins(com.jalrabex.common.ui.CoinTextView view) {
        return view.binding.cashCoinText.getText().toString();
    }
}
