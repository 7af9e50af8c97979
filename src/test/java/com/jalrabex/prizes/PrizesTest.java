/*
 * Drives the Prizes tab of a logged-in player with Robolectric. openPrizes clicks the tab, waits
 * until the container holds a RedeemFragment, and then waits until its swipe layout stops
 * refreshing. The first test checks the cards built from the server's redeem options. For the
 * refresh, the test removes an option on the server and simulates a pull with touch events. It
 * then calls the layout's private refresh listener through reflection, and the reload must show
 * one card fewer.
 */
package com.jalrabex.prizes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jalrabex.common.ui.CoinTextView;
import com.jalrabex.jalrabex.R;
import com.jalrabex.ui.MainActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.redeem.options.AllRedeemOptionsFragment;
import app.redeem.options.RedeemFragment;

/** The Prizes tab: redeem options from the server as cards, and pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class PrizesTest extends LoggedInHost {

    /**
     * Static so RedeemDetailTest can reuse it. It returns only after the swipe layout has stopped
     * refreshing, which is the only load signal it watches.
     */
    static RedeemFragment openPrizes(MainActivity main) {
        main.findViewById(R.id.tabPrizes).performClick();
        idleUntil("the prizes tab", () -> current(main) instanceof RedeemFragment);
        RedeemFragment prizes = (RedeemFragment) current(main);
        idleUntil("the options", () -> !prizes.binding.swipeRefreshLayout.isRefreshing());
        return prizes;
    }

    /** A finger drawn down over the view. */
    private static void pullDown(View view) {
        // Every event of the gesture shares the down time t, and each move is stamped 20 ms after
        // the one before.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Ten moves of 60 px each take the finger from y 10 to y 610. The test then expects this
        // 600 px drag to have started a refresh.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, 10 + 60 * i, 0));
        }
        // The finger lifts at 220 ms at y 610, where the last move left it.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, 610, 0));
    }

    /**
     * Relies on the support library's private field name mListener, and reflection throws if that
     * field is absent.
     */
    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) listener.get(layout);
    }

    @Test
    public void prizesTabShowsTheOptions() throws Exception {
        MainActivity main = logIn();
        RedeemFragment prizes = openPrizes(main);

        RecyclerView cards = main.findViewById(R.id.recyclerView);
        // The account's options are expected to produce exactly two cards.
        idleUntil("the cards", () -> cards.getChildCount() == 2);
        assertTrue(prizes.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AllRedeemOptionsFragment));
        CoinTextView coins = cards.getChildAt(0).findViewById(R.id.tvCoins);
        // CoinTextView keeps its formatted amount in the text field, so the first card's coins
        // show with a thousands separator.
        assertEquals("1,000", coins.text);
        // Only the first card shows the PayPal image; the second hides it with GONE.
        assertEquals(View.VISIBLE, cards.getChildAt(0).findViewById(R.id.ivPaypal).getVisibility());
        assertEquals(View.GONE, cards.getChildAt(1).findViewById(R.id.ivPaypal).getVisibility());

        // Pulling the list down loads the options again.
        prizes().options.remove(1);
        // The second option was removed on the server just before, so a successful reload leaves
        // one card.
        pullDown(prizes.binding.swipeRefreshLayout);
        // The spinner shows; Robolectric draws no frames, so the end of its animation, which calls the
        // refresh listener, is played here.
        assertTrue(prizes.binding.swipeRefreshLayout.isRefreshing());
        refreshListener(prizes.binding.swipeRefreshLayout).onRefresh();
        idleUntil("the reloaded cards", () -> {
            // The list is looked up again from the fragment's view on each check, and a missing
            // list only means the wait goes on.
            RecyclerView list = prizes.getView().findViewById(R.id.recyclerView);
            return !prizes.binding.swipeRefreshLayout.isRefreshing() && list != null && list.getChildCount() == 1;
        });
    }
}
