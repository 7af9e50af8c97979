/*
 * Checks the main activity's shell with the login, launch and challenge helpers of ChallengeHost.
 * The tests cover tab taps and the fragment each one shows, navigate() followed by Back, the
 * challenge tab's badge count and the vip deep link opening the store tab. tap waits for the
 * expected fragment class, whereas idle only runs what is queued on the main looper.
 */
package com.jalrabex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.jalrabex.ChallengeHost;
import com.jalrabex.common.ui.navigation.BottomNavigationBar;
import com.jalrabex.common.ui.navigation.Navigation;
import com.jalrabex.common.ui.navigation.NavigationLink;
import com.jalrabex.jalrabex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.purchase.store.IapFragment;
import app.ranking.RankingFragment;
import app.settings.SettingsFragment;
import app.tournament.list.TournamentListFragment;
import app.ui.friends.list.FriendsFragment;
import app.ui.home.HomeFragment;

/** The main screen's shell: the bottom bar's tabs, navigate(), Back, the badge and the "vip" link. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest extends ChallengeHost {

    @Test
    public void tabsNavigationAndBack() {
        MainActivity main = startLoggedIn();
        assertTrue(currentFragment(main) instanceof TournamentListFragment);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);

        // Each tap waits for its fragment, so the next tap starts from a settled screen.
        tap(main, bar.binding.tabBooster, IapFragment.class);
        tap(main, bar.binding.tabChallenge, HomeFragment.class);
        tap(main, bar.binding.tabWinners, RankingFragment.class);
        tap(main, bar.binding.tabPrizes, app.redeem.options.RedeemFragment.class);
        tap(main, bar.binding.tabTournament, TournamentListFragment.class);

        // tapping the shown tab keeps its fragment
        Fragment shown = currentFragment(main);
        bar.binding.tabTournament.performClick();
        idle(main);
        assertSame(shown, currentFragment(main));

        main.navigate(new Navigation(NavigationLink.NAVIGATION_FRIENDS));
        idle(main);
        assertTrue(currentFragment(main) instanceof FriendsFragment);
        // Back from Friends lands on the challenge tab's HomeFragment, not the tab shown before.
        main.onBackPressed();
        idle(main);
        assertTrue(currentFragment(main) instanceof HomeFragment);

        main.navigate(new Navigation(NavigationLink.NAVIGATION_SETTINGS));
        idle(main);
        assertTrue(currentFragment(main) instanceof SettingsFragment);
        main.onBackPressed();
        idle(main);
        assertTrue(currentFragment(main) instanceof TournamentListFragment);
        // A further Back from the tournament list finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void challengeTabBadgeCountsOpenChallenges() {
        challengeTutorialSeen();
        // Bob and Cid each challenge Ann, while the third one is Ann's own, so the badge shows 2.
        challenges.challenge(bob, ann, 10, false, null);
        challenges.challenge(cid, ann, 0, true, null);
        challenges.challenge(ann, cid, 10, false, null);
        MainActivity main = startLoggedIn();
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        TextView badge = bar.binding.tabChallenge.binding.badge;
        // The badge becomes visible before its text is set, so the wait also requires text.
        idleUntil("the badge", () -> badge.getVisibility() == View.VISIBLE && badge.length() > 0);
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void vipLinkOpensTheStoreTab() {
        // A first logged-in start runs and ends before the link launch creates a fresh
        // MainActivity.
        startLoggedIn().finish();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jalrabex://vip"));
        MainActivity main = launch(MainActivity.class, link);
        idle(main);
        assertTrue(currentFragment(main) instanceof IapFragment);
    }

    private static void tap(MainActivity main, View tab, Class<? extends Fragment> expected) {
        tab.performClick();
        // Uses the class's simple name as the label of the wait.
        idleUntil(expected.getSimpleName(), () -> expected.isInstance(currentFragment(main)));
    }

    private static void idle(MainActivity main) {
        // Runs only what is already queued on the main looper, without waiting for later work the
        // way idleUntil does.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
