/*
 * Drives the rankings, friends, invite, profile and settings screens the way a user taps through
 * them. Each test first sets up accounts, friendships or referrals on the server, then starts the
 * app from a saved login through loggedIn. Results are checked on both sides: in the app's views,
 * toasts, preferences and started intents, and in the server's state, such as friend lists, the
 * stored picture, notification flags and the recorded requests. Helpers such as current, row,
 * openFriends, openSettings and requests are the steps these tests share.
 */
package com.jalrabex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalrabex.common.ui.profileimagelayout.ProfileImageLayout;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.PublicUser;
import com.jalrabex.stub.GameServer;
import com.jalrabex.stub.SocialRoutes;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.ui.challenge.ChallengeActivity;
import com.jalrabex.ui.friends.invite.InviteActivity;
import com.jalrabex.ui.friends.search.FriendsSearchActivity;
import com.jalrabex.ui.login.TutorialActivity;
import com.jalrabex.ui.misc.SplashActivity;
import com.jalrabex.ui.profile.ProfileActivity;
import com.jalrabex.ui.settings.FaqActivity;
import com.jalrabex.ui.settings.NotificationSettingsActivity;
import com.soundcloud.android.crop.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.core.ui.friends.search.FriendsSearchFragment;
import app.core2.InviteDialog;
import app.core2.Logger2;
import app.ranking.RankingFragment;
import app.settings.SettingsFragment;
import app.tournament.list.TournamentListFragment;
import app.ui.friends.invite.InviteFragment;
import app.ui.friends.list.FriendsFragment;
import app.ui.home.HomeFragment;
import app.ui.profile.ProfileFragment;

/** The jobs of rankings, friends, profile and settings, from the app's start with a logged-in player. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialJobsTest extends AppHost {

    /** Starts the app as a player whose former login left a refresh token, up to the main screen. */
    static MainActivity loggedIn(AppHost host, GameServer.Account account) {
        // Saves the account's refresh token, launches SplashActivity and then the MainActivity it
        // starts.
        MainActivity main = host.startLoggedIn(account);
        // The tests begin from the tournament tab, so this waits until it is the current fragment
        // before any tap.
        idleUntil("the tournament tab", () -> current(main) instanceof TournamentListFragment);
        return main;
    }

    /**
     * The fragment now in the container view, which holds whichever tab or screen the main
     * activity shows.
     */
    static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The row views of a list, laid out. */
    static View row(RecyclerView list, int position) {
        // An exact 1080 by 1920 measure and a layout at those bounds make the layout manager
        // create views for the positions that fit. Without them, findViewByPosition returns null
        // for rows not laid out yet.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // This is null if the position is past the adapter's items or does not fit in the laid-out
        // area.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * A finger pulling the list down from its top, as a user pulls to refresh. The layout then shows its spinner; it
     * tells its listener when the spinner's animation ends, which Robolectric never draws, so that call is made here.
     */
    static void pullDown(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 1200; y += 60) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, 100, 1200, 0));
        assertTrue(layout.isRefreshing());
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * Counts recorded requests by method and path, ignoring the query string and any trailing
     * slashes. For example, GET /friends/?page=2 counts for requests("GET", "friends"): the split
     * drops ?page=2 and the replace turns /friends/ into /friends.
     */
    long requests(String method, String path) {
        return server.requests.stream()
                .filter(r -> r.getMethod().equals(method) && r.getPath().split("\\?")[0].replaceAll("/+$", "").equals("/" + path))
                .count();
    }

    @Test
    public void winnersTabRanksAllPlayersAndATapChallengesThatPlayer() {
        GameServer.Account ann = server.addAccount("Ann", "ann@example.com", "secret");
        GameServer.Account bob = server.addAccount("Bob", "bob@example.com", "secret");
        // With 900 coins the other account ranks above the logged-in one, and the row order
        // checked below depends on that.
        bob.user.setTotalCoins(900);
        MainActivity main = loggedIn(this, ann);

        main.findViewById(R.id.tabWinners).performClick();
        // The wait needs both the ranking fragment as current and both accounts in its adapter, so
        // that the rows can be read.
        idleUntil("the ranking", () -> current(main) instanceof RankingFragment
                && ((RankingFragment) current(main)).adapter.getItemCount() == 2);
        RecyclerView list = ((RankingFragment) current(main)).binding.recyclerView;
        assertEquals("Bob", ((TextView) row(list, 0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("Ann", ((TextView) row(list, 1).findViewById(R.id.tvName)).getText().toString());

        // Tapping one's own row must start nothing. getNextStartedActivity also takes the intent
        // off the queue, so each check sees only what its own tap started.
        row(list, 1).performClick();
        assertNull("no challenge against yourself", shadowOf(main).getNextStartedActivity());
        row(list, 0).performClick();
        Intent challenge = shadowOf(main).getNextStartedActivity();
        assertEquals(ChallengeActivity.class.getName(), challenge.getComponent().getClassName());
        // The opponent travels as a serialized PublicUser under opponent_data, and its uid tells
        // which row was tapped.
        assertEquals(bob.user.getUid(), ((PublicUser) challenge.getSerializableExtra("opponent_data")).getUid());
    }

    static FriendsFragment openFriends(MainActivity main) {
        // The friends list is reached through the challenge tab's tutorial view, whose
        // friend-challenge button opens it.
        main.findViewById(R.id.tabChallenge).performClick();
        idleUntil("the challenge tab", () -> current(main) instanceof HomeFragment);
        ((HomeFragment) current(main)).binding.tutorialView.binding.friendChallengeButton.performClick();
        // The wait also needs the adapter's listener to be set, so the row buttons tapped later
        // reach the fragment.
        idleUntil("the friends list", () -> current(main) instanceof FriendsFragment
                && ((FriendsFragment) current(main)).adapter.listener != null);
        return (FriendsFragment) current(main);
    }

    @Test
    public void friendsListChallengesOnTapDeletesOnSwipeAndOpensTheInviteScreen() {
        GameServer.Account ann = server.addAccount("Ann", "ann@example.com", "secret");
        GameServer.Account bob = server.addAccount("Bob", "bob@example.com", "secret");
        GameServer.Account cid = server.addAccount("Cid", "cid@example.com", "secret");
        // The friendships exist on the server before login, so the list loads both friends.
        SocialRoutes.befriend(ann, bob);
        SocialRoutes.befriend(ann, cid);
        MainActivity main = loggedIn(this, ann);
        FriendsFragment friends = openFriends(main);
        RecyclerView list = friends.binding.friendsList;
        assertEquals(2, friends.adapter.getItemCount());
        assertEquals("Bob", ((TextView) row(list, 0).findViewById(R.id.tvUser)).getText().toString());

        row(list, 0).findViewById(R.id.btnChallenge).performClick();
        Intent challenge = shadowOf(main).getNextStartedActivity();
        assertEquals(ChallengeActivity.class.getName(), challenge.getComponent().getClassName());
        assertEquals(bob.user.getUid(), ((PublicUser) challenge.getSerializableExtra("opponent_data")).getUid());

        // Each row holds a pager, and moving it to page 1 brings up the delete action that a swipe
        // would show.
        ViewPager pager = (ViewPager) row(list, 0).findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        row(list, 0).findViewById(R.id.tvDelete).performClick();
        // The delete goes to the server, and the adapter shrinks only once its answer arrives. On
        // the server both accounts must lose each other, while the third friend stays.
        idleUntil("the list without Bob", () -> friends.adapter.getItemCount() == 1);
        assertEquals(Arrays.asList(cid.user.getUid()), ann.friends);
        assertTrue(bob.friends.isEmpty());

        friends.binding.inviteButton.performClick();
        Intent invite = shadowOf(main).getNextStartedActivity();
        assertEquals(InviteActivity.class.getName(), invite.getComponent().getClassName());
        // GET /friends is counted before the invite screen's result arrives, and an OK result must
        // cause at least one more load.
        long before = requests("GET", "friends");
        // This hands the result to the main activity as if the invite screen had finished with
        // RESULT_OK.
        shadowOf(main).receiveResult(invite, Activity.RESULT_OK, null);
        idleUntil("the list reloaded", () -> requests("GET", "friends") > before);
    }

    @Test
    public void friendSearchListsMatchingPlayersAndAddsOne() {
        GameServer.Account ann = server.addAccount("Ann", "ann@example.com", "secret");
        GameServer.Account bob = server.addAccount("Bob", "bob@example.com", "secret");
        // A second name starting with Bob gives two matches for the lower-case query "bob", while
        // the third account does not match.
        server.addAccount("Bobby", "bobby@example.com", "secret");
        server.addAccount("Cid", "cid@example.com", "secret");
        MainActivity main = loggedIn(this, ann);

        // What the search framework sends for the query submitted in the search toolbar (Robolectric has no searchables).
        Intent search = new Intent(Intent.ACTION_SEARCH).setClass(main, FriendsSearchActivity.class)
                .putExtra(SearchManager.QUERY, "bob");
        // The screen is launched directly with the search intent, so its fragment starts the query
        // from the extra.
        FriendsSearchActivity activity = launch(FriendsSearchActivity.class, search);
        FriendsSearchFragment fragment = (FriendsSearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        idleUntil("the results", () -> fragment.adapter.getItemCount() == 2);
        View bobRow = row(fragment.friendsList, 0);
        assertEquals("Bob", ((TextView) bobRow.findViewById(R.id.tvName)).getText().toString());

        // Tapping the row's icon adds that player. The add is checked in three places: the app's
        // friend check, the server's friend list and the toast text.
        bobRow.findViewById(R.id.ivIcon).performClick();
        idleUntil("the friend added", () -> app().hasFriend(bob.user.getUid()));
        assertEquals(Arrays.asList(bob.user.getUid()), ann.friends);
        assertEquals(activity.getString(R.string.friends_search_add_success), ShadowToast.getTextOfLatestToast());
        // After the add, the row shows its status icon; row lays the list out again so the updated
        // row view is the one read.
        assertEquals(View.VISIBLE, row(fragment.friendsList, 0).findViewById(R.id.ivStatus).getVisibility());
    }

    @Test
    public void opponentAvatarSendsAFriendRequestAndRetriesAfterAFailure() {
        GameServer.Account ann = server.addAccount("Ann", "ann@example.com", "secret");
        GameServer.Account bob = server.addAccount("Bob", "bob@example.com", "secret");
        bob.user.setTotalCoins(900);
        MainActivity main = loggedIn(this, ann);
        main.findViewById(R.id.tabWinners).performClick();
        idleUntil("the ranking", () -> current(main) instanceof RankingFragment
                && ((RankingFragment) current(main)).adapter.getItemCount() == 2);
        row(((RankingFragment) current(main)).binding.recyclerView, 0).performClick();
        ChallengeActivity challenge = (ChallengeActivity) follow(main);
        // The add-friend button sits on the opponent's avatar on the challenge screen, and it
        // appears only after a wait.
        ProfileImageLayout avatar = ChallengeActivity.getChallengeFragment(challenge).binding.opponentAvatar;
        View add = avatar.binding.addFriendButton;
        idleUntil("the add button", () -> add.getVisibility() == View.VISIBLE);

        // With the account removed from the server, the friend request fails. That must bring up
        // an error dialog and leave the button visible so the user can retry.
        server.accounts.remove(bob.user.getUid());
        add.performClick();
        idleUntil("the error dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, add.getVisibility());

        // The account is restored before the dialog's positive button is tapped, so the retry
        // succeeds and the button hides.
        server.accounts.put(bob.user.getUid(), bob);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("the friend added", () -> app().hasFriend(bob.user.getUid()));
        assertEquals(Arrays.asList(bob.user.getUid()), ann.friends);
        assertEquals(challenge.getString(R.string.friends_search_add_success), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, add.getVisibility());
    }

    @Test
    public void inviteCardLeadsToTheInviteScreenWhichSendsInvites() {
        GameServer.Account ann = server.addAccount("Ann", "ann@example.com", "secret");
        GameServer.Account dan = server.addAccount("Dan", "dan@example.com", "secret");
        // The referral, made a minute ago, is newer than the mark saved below an hour back, so
        // there is a referred user to announce.
        server.part(SocialRoutes.class).refer(ann, dan, Instant.now().minusSeconds(60));
        String lastShown = Instant.now().minusSeconds(3600).toString();
        // KEY_LAST_REFERRED_USER holds an instant as text, and the app must send exactly this text
        // as the since parameter of its /referredUsers request.
        app().getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit().putString("KEY_LAST_REFERRED_USER", lastShown).apply();
        MainActivity main = loggedIn(this, ann);

        View card = main.getContentView().findViewById(R.id.vwFriendNotification);
        idleUntil("the invite card", () -> card.getVisibility() == View.VISIBLE);
        assertEquals("15", ((TextView) card.findViewById(R.id.tvCoins)).getText().toString());
        assertTrue(((TextView) card.findViewById(R.id.tvFriendsTitle)).getText().toString().contains("Dan"));
        assertTrue(server.requests.stream().anyMatch(r -> r.getPath().startsWith("/referredUsers")
                && lastShown.equals(r.getRequestUrl().queryParameter("since"))));
        // After showing the card, the app must save a mark that compares greater than the old
        // text.
        assertTrue(app().getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getString("KEY_LAST_REFERRED_USER", "")
                .compareTo(lastShown) > 0);

        card.findViewById(R.id.btInvite).performClick();
        InviteActivity invite = (InviteActivity) follow(main);
        InviteFragment fragment = (InviteFragment) invite.getSupportFragmentManager().findFragmentById(R.id.container);
        // debug logging on, to read the Facebook invite's result off the log
        Logger2.setLevel(4);
        fragment.binding.inviteFacebookButton.performClick();
        // The Facebook invite's result is visible only in the log under InviteDialog.TAG, so the
        // test waits for that line. On success no toast may appear.
        idleUntil("the invite sent", () -> ShadowLog.getLogsForTag(InviteDialog.TAG).stream()
                .anyMatch(log -> "Facebook invitesuccess".equals(log.msg)));
        assertNull(ShadowToast.getLatestToast());
        // The text invite goes through a chooser that wraps a plain-text ACTION_SEND, whose text
        // starts with the inviter's nickname.
        fragment.binding.inviteTextButton.performClick();
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Ann "));
        // &ea is the event-action field of each analytics hit sent, and both invite buttons must
        // have sent their action.
        List<String> actions = fragment.analyticsTracker.tracker.sentHits.stream().map(h -> h.get("&ea")).collect(Collectors.toList());
        assertTrue(actions.containsAll(Arrays.asList("InviteFriendsFB", "InviteFriendsOther")));
    }

    static SettingsFragment openSettings(MainActivity main) {
        // The profile area's tap starts an intent, which the test hands back to MainActivity
        // through onNewIntent, as the system does for an activity already running.
        main.binding.toolbar.binding.profileLayout.performClick();
        main.onNewIntent(shadowOf(main).getNextStartedActivity());
        // Waiting for the settings fragment to be resumed, and not only current, makes sure its
        // buttons are ready to tap.
        idleUntil("the settings", () -> current(main) instanceof SettingsFragment && current(main).isResumed());
        return (SettingsFragment) current(main);
    }

    @Test
    public void profileUploadsThePickedPictureAndSavesTheNewNickname() throws Exception {
        GameServer.Account ann = server.addAccount("Ann", "ann@example.com", "secret");
        MainActivity main = loggedIn(this, ann);
        openSettings(main).binding.profileButton.performClick();
        ProfileActivity activity = (ProfileActivity) follow(main);
        ProfileFragment fragment = activity.profileFragment;
        idleUntil("the profile", () -> "Ann".equals(fragment.binding.nicknameInput.getText().toString()));
        assertEquals("ann@example.com", fragment.binding.emailInput.getText().toString());

        fragment.binding.userImage.performClick();
        // Item 1 of the picture dialog picks from the gallery, and the assertion below checks that
        // it starts ACTION_GET_CONTENT.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // A 4 by 4 red PNG in the cache directory is the picked image, and its bytes are later
        // compared with what the server stored.
        File picked = new File(activity.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        // The crop screen is launched for real, and its result code and intent go back to the
        // profile screen as the system would deliver them.
        Activity cropper = launch(CropImageActivity.class, crop);
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // the upload, then the profile reloaded with the picture (before the user edits on)
        idleUntil("the picture upload", () -> ann.picture != null && app().getUserPicture() != null);
        assertArrayEquals(Files.readAllBytes(picked.toPath()), ann.picture);

        // The spaces around the name check trimming: "  Annie " must be saved as Annie, both on
        // the server and in the app.
        fragment.binding.nicknameInput.setText("  Annie ");
        fragment.binding.nextQuizButton.performClick();
        // The profile screen finishes once its save is done, so finishing marks the end of the
        // save.
        idleUntil("the profile saved", activity::isFinishing);
        assertEquals("Annie", ann.user.getNickname());
        assertEquals("Annie", app().getUserNickname());
    }

    @Test
    public void notificationSwitchesShowAndSaveTheProfile() {
        GameServer.Account ann = server.addAccount("Ann", "ann@example.com", "secret");
        // Only the daily-win flag is set on the server beforehand, so the two switches read must
        // show different states.
        ann.user.notifyDailyWin = true;
        MainActivity main = loggedIn(this, ann);
        openSettings(main).binding.notificationsButton.performClick();
        NotificationSettingsActivity activity = (NotificationSettingsActivity) follow(main);
        app.settings.ProfileFragment fragment = (app.settings.ProfileFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        idleUntil("the switches", () -> fragment.user != null);
        assertTrue(fragment.binding.swNotifyDayliWin.isChecked());
        assertFalse(fragment.binding.swNotifyChallengeRequest.isChecked());

        // Flipping both switches and saving must turn daily win off and challenge request on,
        // leaving challenge finished off.
        fragment.binding.swNotifyChallengeRequest.performClick();
        fragment.binding.swNotifyDayliWin.performClick();
        fragment.binding.btSave.performClick();
        idleUntil("the settings saved", activity::isFinishing);
        assertFalse(ann.user.notifyDailyWin);
        assertTrue(ann.user.notifyChallengeRequest);
        assertFalse(ann.user.notifyChallengeFinished);
    }

    @Test
    public void settingsMenuOpensEachScreenAndLogsOut() {
        GameServer.Account ann = server.addAccount("Ann", "ann@example.com", "secret");
        MainActivity main = loggedIn(this, ann);
        SettingsFragment settings = openSettings(main);

        // Each tap's intent is taken off the queue right after the tap, so every assertion sees
        // only the screen that its own button opens.
        settings.binding.notificationsButton.performClick();
        assertEquals(NotificationSettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        settings.binding.tocButton.performClick();
        Intent terms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("http://www.app-vendor.example/#!agb/pmgfi", terms.getDataString());
        settings.binding.tutorialButton.performClick();
        assertEquals(TutorialActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        settings.binding.faqButton.performClick();
        assertEquals(FaqActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        settings.binding.profileButton.performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Logout must restart the splash in a fresh task, with exactly NEW_TASK and CLEAR_TASK as
        // its flags, finish the main screen and clear the current user.
        settings.binding.logoutButton.performClick();
        Intent splash = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.getFlags());
        assertTrue(main.isFinishing());
        assertNull(app().getCurrentUser());
    }
}

