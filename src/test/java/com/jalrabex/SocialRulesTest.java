/*
 * Tests three social rules against the stub game server: the winners ranking is loaded once and
 * reused until its cache time runs out or the user pulls to refresh; a friend with another
 * language gets a marked challenge button that opens a warning dialog instead of a game; and the
 * profile's nickname cannot be submitted empty and is disabled once the server forbids changes.
 * Each test logs in through SocialJobsTest's helpers. It counts the requests the stub server
 * recorded to tell a fresh load from a cached one or from no request at all.
 */
package com.jalrabex;

import static com.jalrabex.SocialJobsTest.current;
import static com.jalrabex.SocialJobsTest.loggedIn;
import static com.jalrabex.SocialJobsTest.openFriends;
import static com.jalrabex.SocialJobsTest.openSettings;
import static com.jalrabex.SocialJobsTest.pullDown;
import static com.jalrabex.SocialJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;
import com.jalrabex.stub.GameServer;
import com.jalrabex.stub.SocialRoutes;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.ui.profile.ProfileActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.game.AllTimeTopLoader;
import app.ranking.RankingFragment;
import app.tournament.list.TournamentListFragment;
import app.ui.friends.list.FriendsFragment;
import app.ui.profile.ProfileFragment;

/** The rules the social jobs rest on: the ranking's cache, the friends' language check, the nickname validator. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialRulesTest extends AppHost {

    /**
     * Counts the recorded requests for the ranking path, so the tests can tell a network load from
     * a cached one by comparing counts across tab switches.
     */
    long rankingRequests() {
        return server.requests.stream().filter(r -> r.getPath().equals("/rankings/top")).count();
    }

    /**
     * Clicks the winners tab and waits until the shown fragment is a RankingFragment whose adapter
     * holds one item, the single account created, so the returned fragment has finished loading.
     */
    RankingFragment openWinners(MainActivity main) {
        main.findViewById(R.id.tabWinners).performClick();
        idleUntil("the ranking", () -> current(main) instanceof RankingFragment
                && ((RankingFragment) current(main)).adapter.getItemCount() == 1);
        return (RankingFragment) current(main);
    }

    @Test
    public void rankingIsCachedForFifteenMinutesAndAPullReloadsIt() throws Exception {
        MainActivity main = loggedIn(this, server.addAccount("Ann", "ann@example.com", "secret"));
        // Taken before the first load to bracket the expiry: it must lie between this time plus 15
        // minutes and the time after loading plus 15 minutes.
        long before = System.currentTimeMillis();
        RankingFragment ranking = openWinners(main);
        AllTimeTopLoader loader = ranking.rankingRepository;
        assertEquals(1, rankingRequests());
        assertTrue(loader.cacheExpiry >= before + TimeUnit.MINUTES.toMillis(15)
                && loader.cacheExpiry <= System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(15));

        // Leaving for the tournament tab and coming back shows the ranking again; the count
        // staying at 1 shows the loader served its cached list.
        main.findViewById(R.id.tabTournament).performClick();
        idleUntil("the tournament tab", () -> current(main) instanceof TournamentListFragment);
        openWinners(main);
        assertEquals("within 15 minutes the cached list is shown", 1, rankingRequests());

        // The fragment is read again because the tab switch may have replaced it; the wait needs
        // both the second request and the refresh spinner to stop.
        SwipeRefreshLayout pulled = ((RankingFragment) current(main)).binding.swipeRefresh;
        pullDown(pulled);
        idleUntil("the pulled reload", () -> rankingRequests() == 2 && !pulled.isRefreshing());

        // Putting the expiry one millisecond in the past makes the next opening count as expired
        // without waiting 15 real minutes.
        loader.cacheExpiry = System.currentTimeMillis() - 1;
        main.findViewById(R.id.tabTournament).performClick();
        idleUntil("the tournament tab", () -> current(main) instanceof TournamentListFragment);
        openWinners(main);
        assertEquals("an expired cache is loaded again", 3, rankingRequests());
    }

    @Test
    public void aFriendOfAnotherLanguageIsMarkedAndNotChallenged() {
        GameServer.Account ann = server.addAccount("Ann", "ann@example.com", "secret");
        GameServer.Account eva = server.addAccount("Eva", "eva@example.com", "secret");
        // Only Eva's language code is changed, which makes her the friend of another language.
        eva.user.languageCode = "de";
        SocialRoutes.befriend(ann, eva);
        MainActivity main = loggedIn(this, ann);
        FriendsFragment friends = openFriends(main);

        View challenge = row(friends.binding.friendsList, 0).findViewById(R.id.btnChallenge);
        assertEquals(ContextCompat.getColor(main, R.color.wrong_language_background),
                ((ColorDrawable) challenge.getBackground()).getColor());
        // The click must show the warning dialog with its title and start no activity; a null next
        // started activity shows no game was launched.
        challenge.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(main.getString(R.string.dialog_wrong_language_challenge_title),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void nicknameMustNotBeEmptyAndIsLockedWhenItMayNotChange() {
        GameServer.Account ann = server.addAccount("Ann", "ann@example.com", "secret");
        MainActivity main = loggedIn(this, ann);
        openSettings(main).binding.profileButton.performClick();
        ProfileFragment fragment = ((ProfileActivity) follow(main)).profileFragment;
        idleUntil("the profile", () -> fragment.user != null);

        // Counted before the empty submission, so the later check proves the click sent no PATCH
        // request.
        long patches = server.requests.stream().filter(r -> r.getMethod().equals("PATCH")).count();
        fragment.binding.nicknameInput.setText("");
        fragment.binding.nextQuizButton.performClick();
        // The validation message is read as the last child of the nickname layout.
        TextView error = (TextView) fragment.binding.nicknameLayout.getChildAt(fragment.binding.nicknameLayout.getChildCount() - 1);
        assertEquals(main.getString(R.string.validation_empty_field), error.getText().toString());
        // An always-true condition gives queued work a chance to run, so a request the click had
        // queued would be recorded before the count is compared.
        idleUntil("a moment", () -> true);
        assertEquals(patches, server.requests.stream().filter(r -> r.getMethod().equals("PATCH")).count());

        // With the server's flag cleared, reloading the profile must disable the input and keep
        // the saved nickname.
        ann.user.canChangeNickname = false;
        fragment.loadProfile(); // as the screen's next resume does
        idleUntil("the profile again", () -> !fragment.binding.nicknameInput.isEnabled());
        assertEquals("Ann", fragment.binding.nicknameInput.getText().toString());
    }
}
