/*
 * Drives the main screen from a logged-in start through the tournament list and the tournament
 * details dialog, with each test first seeding accounts, events and scores through the server's
 * tournament routes. After startLoggedIn, the tests wait with idleUntil for the asynchronous loads
 * and then read view bindings and adapter fields directly. The list, loaded and details helpers
 * find what is currently shown, either by the container id or by the "dialog_tournament_details"
 * tag. They return null while it is absent, so polling conditions keep waiting instead of failing.
 * The drag helper feeds a synthetic gesture and drains the main looper, so its callbacks have run
 * before the next assertion.
 */
package com.jalrabex.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalrabex.AppHost;
import com.jalrabex.common.ui.navigation.NavigationLink;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.PublicUser;
import com.jalrabex.model.Tournament;
import com.jalrabex.stub.GameServer;
import com.jalrabex.stub.TournamentRoutes;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.ui.challenge.ChallengeActivity;
import com.jalrabex.ui.game.GameActivity;
import com.jalrabex.ui.settings.FaqActivity;
import com.jalrabex.ui.tournament.FeaturedTournamentHeaderView;
import com.jalrabex.ui.tournament.TournamentRecyclerView;
import com.jalrabex.ui.tournament.details.TournamentDetailsView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.tournament.details.TournamentDetailsDialog;
import app.tournament.list.TournamentListAdapter;
import app.tournament.list.TournamentListFragment;

/** The tournament list and details, from the app's start with a saved login, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class TournamentListTest extends AppHost {

    /**
     * The account every test logs in as, created anew before each test by addPlayer.
     */
    private GameServer.Account ann;
    /**
     * Serves two roles: it seeds events and scores, and it exposes what the app caused on the
     * server side, such as the games list and the unverified set.
     */
    private TournamentRoutes tournaments;

    @Before
    public void addPlayer() {
        ann = server.addAccount("Ann", "ann@example.com", "secret");
        // Looked up once per test, after the account exists, so every test body can seed
        // tournaments before startLoggedIn.
        tournaments = server.part(TournamentRoutes.class);
    }

    private MainActivity startLoggedIn() {
        return startLoggedIn(ann);
    }

    /**
     * The instanceof check also yields null for an empty container, so callers can poll until the
     * list fragment has been attached.
     */
    private static TournamentListFragment list(MainActivity main) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment instanceof TournamentListFragment ? (TournamentListFragment) fragment : null;
    }

    private static TournamentListFragment loaded(MainActivity main) {
        // Polls three conditions in order: the fragment exists, its tournaments field is set and
        // its progress view is GONE. The fragment is looked up again on each poll because it may
        // not be attached yet when waiting starts.
        idleUntil("the tournaments", () -> list(main) != null && list(main).tournaments != null
                && list(main).binding.progress.getVisibility() == View.GONE);
        return list(main);
    }

    private static List<String> titles(TournamentRecyclerView section) {
        List<String> titles = new ArrayList<>();
        // A hidden section gives an empty list, so an expected empty list passes whether the
        // section is hidden or shown with no entries.
        if (section.getVisibility() == View.VISIBLE) {
            for (Tournament tournament : section.adapter.tournaments) {
                titles.add(tournament.getTitle());
            }
        }
        return titles;
    }

    /** A finger moved sideways over the view. */
    private static void drag(View view, float dx, float dy) {
        // The gesture starts at the horizontal centre and a quarter of the height. Ten moves
        // follow, 20 ms apart, each adding a tenth of the offset; with dx = -100, x falls by 10 px
        // per step. The finger lifts at 220 ms.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 4f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Runs what the gesture posted to the main thread, such as the carousel stopping its
        // timer, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tournamentListShowsFeaturedCarouselSectionsAndCountdown() throws Exception {
        long now = System.currentTimeMillis();
        GameServer.Account bob = server.addAccount("Bob", "bob@example.com", "secret");
        // Ann 700 and Bob 900 in the same event put Ann second there, which the carousel later
        // shows.
        tournaments.played(ann, tournaments.event("Diamond Cup"), 700);
        tournaments.played(bob, tournaments.event("Diamond Cup"), 900);
        // Ann's 300 points here are what the first carousel page shows once the list has loaded.
        tournaments.played(ann, tournaments.add("Gem Sprint", "diamonds", true, now - 1000, now + TimeUnit.DAYS.toMillis(1)), 300);
        // ten minutes left (the app counts two less than the server): its card shows minutes and seconds
        tournaments.add("Final Minutes", "coins", false, now - 1000, now + TimeUnit.MINUTES.toMillis(12));

        MainActivity main = startLoggedIn();
        TournamentListFragment list = loaded(main);
        FeaturedTournamentHeaderView featured = list.binding.featuredTournamentView;
        // Gem Sprint shows in the carousel, while the diamonds section below stays empty. Coin
        // Rush, Smartphone Week and Last Week's Cup come from the server's own events, not from
        // this test.
        assertEquals(2, featured.adapter.getItemCount());
        assertEquals("300 points", featured.binding.tvUserPoints.getText().toString());
        assertEquals(Arrays.asList("Final Minutes", "Coin Rush"), titles(list.binding.rvCoinsTournaments));
        assertEquals(Arrays.asList(), titles(list.binding.rvGemsTournaments));
        assertEquals(Arrays.asList("Smartphone Week"), titles(list.binding.rvMaterialTournaments));
        assertEquals(Arrays.asList("Last Week's Cup"), titles(list.binding.rvEndedTournaments));
        screenshot(main, new File("target/screens/tournament-list.png"));

        // the carousel moves on by itself (every 3.5 s) to Diamond Cup, where Ann is second with 700
        idleUntil("the carousel's next tournament", () -> featured.binding.tvUserPoints.getText().toString().equals("700 points"));
        assertEquals("2", featured.binding.tvUserPosition.getText().toString());
        // dragging it stops the auto-advance
        assertTrue(!featured.timerDisposable.isDisposed());
        // A leftward drag of 100 px on the carousel's own RecyclerView, which is where the touch
        // handling that cancels the timer sits.
        drag(featured.binding.rvTournamentHeader, -100, 0);
        assertTrue(featured.timerDisposable.isDisposed());
        // the 1 s countdown refreshes the time left on the cards
        TournamentListAdapter.TournamentViewHolder card = (TournamentListAdapter.TournamentViewHolder)
                list.binding.rvCoinsTournaments.binding.recyclerView.findViewHolderForAdapterPosition(0);
        String left = card.binding.subtitleText.getText().toString();
        // 12 server minutes minus the app's 2 leaves 10:00 when the card is seeded, and a little
        // time has passed before this read, so the text is 9 minutes and some seconds. The regex
        // leaves the exact seconds free.
        assertTrue(left, left.matches("9m \\d+s"));
        // Passes once the ticker has rewritten the text, proving the countdown runs and not just
        // the first bind.
        idleUntil("the next second", () -> !card.binding.subtitleText.getText().toString().equals(left));
    }

    @Test
    public void validateAccountPanelRefreshAndSwipeRefresh() throws Exception {
        // With Ann's uid in this set, the routes treat her as unverified, so the fragment shows
        // the panel instead of loading tournaments.
        tournaments.unverified.add(ann.user.getUid());
        MainActivity main = startLoggedIn();
        idleUntil("the validate-account panel",
                () -> list(main) != null && list(main).binding.vgValidateAccount.getVisibility() == View.VISIBLE);
        TournamentListFragment list = list(main);
        assertEquals(null, list.tournaments);

        // validated meanwhile: Refresh loads the list and hides the panel
        tournaments.unverified.clear();
        // Refresh is tapped only after the set is cleared, so this retry is the one that succeeds.
        list.binding.vgRefresh.performClick();
        loaded(main);
        assertEquals(View.GONE, list.binding.vgValidateAccount.getVisibility());
        assertEquals(Arrays.asList("Smartphone Week"), titles(list.binding.rvMaterialTournaments));

        // a pull down on the list loads it again, with the tournament that started since
        long now = System.currentTimeMillis();
        // Started a second ago and ending in three days, so it counts as running and lands in the
        // material section.
        tournaments.add("Night Owls", "material", false, now - 1000, now + TimeUnit.DAYS.toMillis(3));
        // (the pull's end, where the spinner reports it: Robolectric doesn't run the spinner's animation)
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(list.binding.swiperefresh, "mListener").onRefresh();
        idleUntil("the new tournament", () -> titles(list.binding.rvMaterialTournaments).size() == 2);
        // The new tournament is listed before Smartphone Week.
        assertEquals(Arrays.asList("Night Owls", "Smartphone Week"), titles(list.binding.rvMaterialTournaments));
        // After the reload, the spinner is switched off again.
        assertEquals(false, list.binding.swiperefresh.isRefreshing());
    }

    @Test
    public void tournamentDetailsShowRankingLockedRowsAndChallenge() throws Exception {
        TournamentRoutes.Event coinRush = tournaments.event("Coin Rush");
        GameServer.Account bob = server.addAccount("Bob", "bob@example.com", "secret");
        GameServer.Account cid = server.addAccount("Cid", "cid@example.com", "secret");
        GameServer.Account fay = server.addAccount("Fay", "fay@example.com", "secret");
        GameServer.Account dan = server.addAccount("Dan", "dan@example.com", "secret");
        // Scores of 900, 800, 700, 700 and 600 give Bob rank 1 and Cid rank 2. Ann and Fay share
        // rank 3, and Dan is fifth.
        tournaments.played(bob, coinRush, 900);
        tournaments.played(cid, coinRush, 800);
        tournaments.played(ann, coinRush, 700);
        tournaments.played(fay, coinRush, 700);
        tournaments.played(dan, coinRush, 600);
        MainActivity main = startLoggedIn();
        TournamentListFragment list = loaded(main);

        // Coin Rush is the first coins card here, since this test adds no other coins tournament.
        list.binding.rvCoinsTournaments.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Waiting for lastResults, not only for the view, ensures the ranking has arrived before
        // the assertions below.
        idleUntil("the details", () -> details(main) != null && details(main).lastResults != null);
        TournamentDetailsView details = details(main);
        assertEquals("Coin Rush", details.tournament.getTitle());
        // Ann's points, rank (shared with Fay: the tie info shows) and prize of rank 3 (ranks 2-5: 1000 coins)
        assertEquals("You have 700 points.", details.binding.tvDescription.getText().toString());
        assertEquals("3", details.binding.tvRankingPosition.getText().toString());
        assertEquals(View.VISIBLE, details.binding.layoutInfo.getVisibility());
        // This field shows the prize for Ann's rank, formatted with a thousands separator.
        assertEquals("1,000", details.binding.tvDate.getText().toString());
        details.binding.layoutInfo.performClick();
        // The tie info opens the FAQ screen; the publishID extra is checked as the exact value the
        // app sends.
        Intent tieInfo = shadowOf(main).getNextStartedActivity();
        assertEquals(FaqActivity.class.getName(), tieInfo.getComponent().getClassName());
        assertEquals("7", tieInfo.getStringExtra("publishID"));
        screenshot(main, new File("target/screens/tournament-details.png"));

        // the top 3 and "show all"; a player without VIP sees only the ranks next to his own (2 to 4)
        RecyclerView rows = details.binding.rvRankings;
        // Four rows: ranks 1 to 3 plus the "show all" row at position 3. Row 0 (Bob) is overlaid
        // because Ann lacks VIP, while row 1 (Cid) is readable since it is next to her own rank.
        assertEquals(4, details.adapter.getItemCount());
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.layout_locked_overlay).getVisibility());
        assertEquals("Cid", ((TextView) row(rows, 1).findViewById(R.id.tv_user_name)).getText().toString());
        // "Show all" loads the full ranking, raising the count from 4 to 5 with Dan last.
        row(rows, 3).performClick();
        idleUntil("all players", () -> details.adapter.getItemCount() == 5);
        assertEquals("Dan", details.adapter.rankings.get(4).getUser().getNickname());

        // tapping a player opens a challenge against him
        row(rows, 1).performClick();
        Intent challenge = shadowOf(main).getNextStartedActivity();
        assertEquals(ChallengeActivity.class.getName(), challenge.getComponent().getClassName());
        assertEquals(cid.user.getUid(), ((PublicUser) challenge.getSerializableExtra("opponent_data")).getUid());

        // join: a new game of this tournament, the dialog closes
        TournamentDetailsDialog dialog = (TournamentDetailsDialog) main.getSupportFragmentManager()
                .findFragmentByTag("dialog_tournament_details");
        // In this dialog, the title view is the join control.
        dialog.binding.tvTitle.performClick();
        idleUntil("the game", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(GameActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The last game recorded by the routes must belong to Coin Rush, proving the join used
        // this tournament.
        assertEquals(coinRush, tournaments.games.get(tournaments.games.size() - 1).event);
        assertEquals(null, details(main));

        // open again: a locked row offers VIP, which leads to the booster tab
        list.binding.rvCoinsTournaments.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idleUntil("the details", () -> details(main) != null && details(main).lastResults != null);
        // Row 0 is still locked for Ann, so the tap shows the VIP offer instead of a challenge.
        row(details(main).binding.rvRankings, 0).performClick();
        AlertDialog vip = (AlertDialog) ShadowDialog.getLatestDialog();
        vip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the offer switches the bottom navigation to the booster tab and then dismisses
        // the details dialog, so both waits are needed.
        idleUntil("the booster tab", () -> main.currentNavigation.getNavigationLink() == NavigationLink.NAVIGATION_BOOSTER);
        idleUntil("the details closed", () -> details(main) == null);
    }

    private static TournamentDetailsView details(MainActivity main) {
        TournamentDetailsDialog dialog = (TournamentDetailsDialog) main.getSupportFragmentManager()
                .findFragmentByTag("dialog_tournament_details");
        // Also returns null while the dialog exists but its binding is not set, so polling can
        // wait through both states.
        return dialog != null && dialog.binding != null ? dialog.binding.tournamentDetails : null;
    }

    private static View row(RecyclerView rows, int position) {
        // The position must already be laid out; for a position that is not, the holder lookup
        // returns null.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
