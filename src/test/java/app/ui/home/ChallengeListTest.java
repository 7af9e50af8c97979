/*
 * Exercises the Challenge tab of the home screen through ChallengeHost's inherited fields and
 * helpers: the players ann, bob and cid, the challenges routes, home, server, openChallengeTab,
 * row and sheet. Each test seeds challenges, opens the tab and acts on the adapter's rows with
 * clicks, a synthetic pull gesture, pager page changes and bottom-sheet buttons. It then checks
 * the started intents, the server's recorded requests and coin balances. Every test but the first
 * calls challengeTutorialSeen, so the list is shown rather than the tutorial.
 */
package app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jalrabex.ChallengeHost;
import com.jalrabex.jalrabex.R;
import com.jalrabex.stub.ChallengeRoutes;
import com.jalrabex.ui.challenge.ChallengeActivity;
import com.jalrabex.ui.game.GameActivity;
import com.jalrabex.ui.game.ResultActivity;
import com.jalrabex.ui.home.HomeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ItemHomeChallengeBinding;

/** The Challenge tab: tutorial, the list with pull-to-refresh, the accept sheet, swipe-dismiss and the avatar. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeListTest extends ChallengeHost {

    @Test
    public void tutorialUntilTheFirstChallenge() {
        openChallengeTab();
        // With the tutorial not yet seen, the tutorial view is visible and the refresh layout,
        // with its list, is gone.
        assertEquals(View.VISIBLE, home.binding.tutorialView.getVisibility());
        assertEquals(View.GONE, home.binding.swipeRefresh.getVisibility());
        home.binding.tutorialView.binding.challengeButton.performClick();
        // The tutorial's button starts ChallengeActivity from the main activity.
        assertEquals(ChallengeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listAndPullToRefresh() {
        challengeTutorialSeen();
        challenges.challenge(bob, ann, 10, false, 2);
        // A copy-on-write list, because posts on the bus may come from other threads while the
        // test iterates it.
        java.util.List<Thread> posters = new java.util.concurrent.CopyOnWriteArrayList<>();
        io.reactivex.disposables.Disposable watch = app.game.EventBus.subjectFor(3).subscribe(count -> posters.add(Thread.currentThread()));
        openChallengeTab();
        // row(n) is the n-th challenge. The adapter's swipe-state list is indexed from 0, so
        // row(2)'s state sits at index 1.
        ItemHomeChallengeBinding row = row(1);
        assertEquals("Bob", row.tvUser.getText().toString());
        assertEquals("Challenged you in History", row.tvStatus.getText().toString());

        // Cid's challenge is added on the server after the tab is open, so it reaches the list
        // only through a refresh, above Bob's.
        challenges.challenge(cid, ann, 0, true, null);
        pullToRefresh();
        idleUntil("the new row", () -> home.adapter.getChallengeCount() == 2);
        assertEquals("Cid", row(1).tvUser.getText().toString());
        assertEquals("Bob", row(2).tvUser.getText().toString());
        // the count of open challenges goes out on the main thread, where the bus is used
        assertFalse(posters.isEmpty());
        // Every recorded post must have run on the main looper's thread, not just one of them.
        for (Thread poster : posters) {
            assertEquals(android.os.Looper.getMainLooper().getThread(), poster);
        }
        // Disposing ends the subscription on the static bus, so it does not outlive this test.
        watch.dispose();
    }

    @Test
    public void acceptStartsTheGameWithTheVersusSplash() {
        challengeTutorialSeen();
        ChallengeRoutes.Challenge challenge = challenges.challenge(bob, ann, 10, false, null);
        openChallengeTab();
        // Tapping the row opens the accept sheet. Its buttons live in the sheet's dialog.
        row(1).vwChallengeListItem.performClick();
        ChallengeBottomSheetDialog sheet = sheet();
        sheet.getDialog().findViewById(R.id.bt_accept).performClick();
        // Accepting goes through the server before the game starts, so the test waits for the
        // started intent.
        idleUntil("the game", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        // The game id is the one for the opponent's game in the challenge.
        assertEquals(challenge.opponentGame.id, game.getStringExtra(GameActivity.EXTRA_GAME_ID));
        assertTrue(game.getBooleanExtra(GameActivity.EXTRA_WITH_ANIMATION, false));
        assertEquals("Bob", game.getStringExtra(GameActivity.EXTRA_NICKNAME));
        assertTrue(challenge.accepted);
        // Accepting leaves Ann with 90 coins. In the decline test, Bob, the challenger, reads 100
        // afterwards.
        assertEquals(90, ann.user.getTotalCoins());
    }

    @Test
    public void declineRejectsAndReloads() {
        challengeTutorialSeen();
        ChallengeRoutes.Challenge challenge = challenges.challenge(bob, ann, 10, false, null);
        openChallengeTab();
        row(1).vwChallengeListItem.performClick();
        ChallengeBottomSheetDialog sheet = sheet();
        // The number of requests recorded so far. Only the requests after it are searched for the
        // reload GET.
        int requests = server.requests.size();
        sheet.getDialog().findViewById(R.id.btnDecline).performClick();
        // the sheet reloads the list at once, alongside the rejection (not after it)
        idleUntil("the rejection and the reload", () -> challenge.declined && server.requests.stream().skip(requests)
                .anyMatch(r -> r.getMethod().equals("GET") && r.getPath().equals("/challenges")));
        // Declining dismisses the sheet.
        assertFalse(sheet.isAdded());
        assertEquals(100, bob.user.getTotalCoins());
    }

    @Test
    public void swipeDismissRejectsThatRow() {
        challengeTutorialSeen();
        ChallengeRoutes.Challenge fromBob = challenges.challenge(bob, ann, 10, false, null);
        ChallengeRoutes.Challenge fromCid = challenges.challenge(cid, ann, 10, false, null);
        openChallengeTab();
        ItemHomeChallengeBinding last = row(2);
        // Page 1 of the row's pager shows its secondary content, and the adapter records that in
        // its swipe states.
        last.swipePager.setCurrentItem(1, false);
        assertEquals(HomeAdapter.SwipedState.SHOWING_SECONDARY_CONTENT, HomeAdapter.getSwipedStates(home.adapter).get(1));
        // Undo puts the state back to primary.
        last.tvUndo.performClick();
        assertEquals(HomeAdapter.SwipedState.SHOWING_PRIMARY_CONTENT, HomeAdapter.getSwipedStates(home.adapter).get(1));

        ItemHomeChallengeBinding first = row(1);
        // Cid's challenge, made last, sits at row 1.
        assertEquals("Cid", first.tvUser.getText().toString());
        first.swipePager.setCurrentItem(1, false);
        first.tvDelete.performClick();
        // a second tap, before the row has gone, finds it removed already
        first.tvDelete.performClick();
        // Only Cid's challenge is declined. The double tap leaves one challenge in the adapter,
        // Bob's.
        idleUntil("the rejection", () -> fromCid.declined);
        assertFalse(fromBob.declined);
        assertEquals(1, home.adapter.getChallengeCount());
        assertEquals("Bob", home.adapter.items.get(0).getVersusUserNickname());

        // Bob's row moved up, and its swipe is its own
        ItemHomeChallengeBinding bobRow = row(1);
        // Bob's row has moved up, and its state is at index 0. It was set by this page change, not
        // carried over from the removed row.
        bobRow.swipePager.setCurrentItem(1, false);
        assertEquals(HomeAdapter.SwipedState.SHOWING_SECONDARY_CONTENT, HomeAdapter.getSwipedStates(home.adapter).get(0));
        // without challenges the list shows the hint to start one
        bobRow.tvDelete.performClick();
        // findViewHolderForAdapterPosition is null until the hint is laid out, so it is checked
        // for null before its view type is read.
        idleUntil("the hint", () -> fromBob.declined && home.binding.recyclerView.findViewHolderForAdapterPosition(1) != null
                && home.binding.recyclerView.findViewHolderForAdapterPosition(1).getItemViewType() == 0);
        // Two answerrequest calls in all, one per deleted row: the second tap on Cid's row sent no
        // request.
        assertEquals(2, server.requests.stream().filter(r -> r.getPath().endsWith("/answerrequest")).count());
    }

    @Test
    public void avatarOpensTheChallengeResult() {
        challengeTutorialSeen();
        // Here Ann made the challenge, so tapping the avatar opens the result of the initiator's
        // game.
        ChallengeRoutes.Challenge challenge = challenges.challenge(ann, bob, 10, false, null);
        openChallengeTab();
        row(1).avatarImage.performClick();
        Intent result = shadowOf(main).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(challenge.initiatorGame.id, result.getStringExtra(ResultActivity.EXTRA_GAME_ID));
        assertTrue(result.getBooleanExtra(ResultActivity.EXTRA_FROM_HOME, false));
    }

    private void pullToRefresh() {
        // Drags down the middle from y = 10 to 1000 in 20 px steps with rising event times, then
        // lifts the finger. That leaves SwipeRefreshLayout refreshing, as the next assertion
        // checks.
        View refresh = home.binding.swipeRefresh;
        long now = android.os.SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 1000; y += 20) {
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + y, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 1100, android.view.MotionEvent.ACTION_UP, x, 1000, 0));
        assertTrue(home.binding.swipeRefresh.isRefreshing());
        // The layout tells its listener at the end of the spinner's animation, which runs only as a real screen draws.
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener)
                org.robolectric.util.ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
    }
}
