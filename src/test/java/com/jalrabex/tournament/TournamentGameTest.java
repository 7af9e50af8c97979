/*
 * End-to-end Robolectric runs of tournament games, driven from SplashActivity through MainActivity
 * into GameActivity and ResultActivity against the inherited GameServer. Each test first sets the
 * fields of TournamentRoutes and of Ann's account, then logs in through startLoggedIn. It moves
 * the UI with clicks and idleUntil waits, and asserts both the screens and what the server
 * recorded: game status, points, diamonds and currentGameId. With the choreographer paused,
 * question, answerRight and drawFrames advance the main looper in steps, so waits happen in the
 * order the game shows its screens.
 */
package com.jalrabex.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.jalrabex.AppHost;
import com.jalrabex.common.ui.navigation.BottomNavigationBar;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.TournamentRanking;
import com.jalrabex.stub.GameServer;
import com.jalrabex.stub.Questions;
import com.jalrabex.stub.TournamentRoutes;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.ui.game.GameActivity;
import com.jalrabex.ui.game.ResultActivity;
import com.jalrabex.ui.game.custom.AnswerButton;
import com.jalrabex.ui.game.viewmodel.GameStatus;
import com.jalrabex.ui.misc.SplashActivity;
import com.jalrabex.ui.tournament.details.TournamentDetailsView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.core2.AppServices;
import app.quiz.game.GameFragment;
import app.quiz.game.GameResultFragment;
import app.tournament.list.TournamentListFragment;

import ui.dialog.starter.BoosterDialog;

/** A tournament game played from the app's start, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class TournamentGameTest extends AppHost {

    /**
     * Recreated before each test. Tests set its fields before startLoggedIn and read them
     * afterwards to check what the server recorded.
     */
    private GameServer.Account ann;
    /**
     * Configured per test (questions per game, checkpoints, video unlocks, running games); its
     * games list records each game the app starts.
     */
    private TournamentRoutes tournaments;
    /**
     * Kept so a later step can deliver a new intent to the same MainActivity instead of building
     * another.
     */
    private ActivityController<MainActivity> mainController;

    @Before
    public void addPlayer() {
        // frames come as the clock moves on, not at once: the game's 12.35 s run in step with its animations
        ShadowChoreographer.setPaused(true);
        ann = server.addAccount("Ann", "ann@example.com", "secret");
        tournaments = server.part(TournamentRoutes.class);
    }

    /**
     * The login must be saved before the splash starts. MainActivity is built from the exact
     * intent the splash started, and the method returns only once the list fragment holds its
     * tournaments.
     */
    private MainActivity startLoggedIn() {
        saveLogin(ann);
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        idleUntil("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        mainController = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        MainActivity main = mainController.get();
        idleUntil("the tournaments", () -> list(main) != null && list(main).tournaments != null);
        return main;
    }

    /**
     * Returns null while another fragment fills the container, so polls on the list simply keep
     * waiting.
     */
    private static TournamentListFragment list(MainActivity main) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment instanceof TournamentListFragment ? (TournamentListFragment) fragment : null;
    }

    private static GameStatus status(GameActivity game) {
        return game.viewModel.getStatusLiveData().getValue();
    }

    /** The question screen of the given question, once its answers have slid in. */
    private static GameFragment question(GameActivity game, String text) {
        // Matching the question text keeps the previous question's screen from counting. The
        // visible answer cards mark the start of the slide-in.
        idleUntil("the question " + text, () -> game.currentFragment instanceof GameFragment
                && game.currentFragment.binding != null && status(game) == GameStatus.SHOW_QUESTION
                && game.currentFragment.binding.tvQuestion.getText().toString().equals(text)
                && game.currentFragment.binding.layoutAnswerCards.getVisibility() == View.VISIBLE);
        // the slide-in (350 ms) ends: the jokers can be used
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return (GameFragment) game.currentFragment;
    }

    /**
     * Looks up a button by its label and throws when none matches, e.g. for an answer blanked by
     * fifty-fifty.
     */
    private static AnswerButton button(GameFragment screen, String answer) {
        for (AnswerButton button : screen.answerButtons) {
            if (button.getText().toString().equals(answer)) {
                return button;
            }
        }
        throw new AssertionError("no answer " + answer);
    }

    /**
     * Clicks the answer at index right, waits for SHOW_CORRECT_ANSWER, then checks that the same
     * button is marked correct.
     */
    private static void answerRight(GameActivity game, Questions.Question question) {
        GameFragment screen = question(game, question.text);
        button(screen, question.answers[question.right]).performClick();
        idleUntil("the right answer shown", () -> status(game) == GameStatus.SHOW_CORRECT_ANSWER);
        assertTrue(AnswerButton.isCorrect(button(screen, question.answers[question.right])));
    }

    @Test
    public void playTournamentGame() throws Exception {
        // Six questions with checkpoints before the first and the fifth. The 50 diamonds pay the
        // jokers and the second chance: 50 − 10 − 15 − 10 = 15.
        tournaments.questionsPerGame = 6;
        tournaments.checkpoints = new int[] {0, 4};
        ann.user.diamondAmount = 50;
        MainActivity main = startLoggedIn();
        TournamentListFragment list = list(main);
        // The progress is shown first, so the later GONE check proves the new game hid it.
        list.showActivityProgress();

        // PLAY on the featured tournament: a new game (a free one), then the game screen
        list.binding.featuredTournamentView.binding.buttonPlay.performClick();
        idleUntil("the game", () -> shadowOf(main).peekNextStartedActivity() != null);
        TournamentRoutes.Game played = tournaments.games.get(0);
        assertEquals("Diamond Cup", played.event.title);
        assertEquals(2, ann.freeSoloGames);
        // the list heard of the new game on the bus: its progress is gone
        assertEquals(View.GONE, list.binding.progress.getVisibility());
        GameActivity game = (GameActivity) follow(main);

        // the first checkpoint (easy), then question by question
        idleUntil("the first checkpoint", () -> status(game) == GameStatus.SHOW_CHECKPOINT);
        assertEquals("running", played.status);
        // A second of drawn frames lets the checkpoint's view animation run before its visibility
        // is read and it is saved as an image.
        drawFrames(game, 1000);
        assertEquals(View.VISIBLE, game.binding.checkpoint.getVisibility());
        screenshot(game, new File("target/screens/game-checkpoint.png"));
        game.binding.checkpoint.performClick();
        answerRight(game, Questions.ALL.get(0));
        // The first easy question scores 100.
        assertEquals(100, played.points);

        // fifty-fifty: two wrong answers go, for 10 diamonds
        GameFragment screen = question(game, Questions.ALL.get(1).text);
        screenshot(game, new File("target/screens/game-question.png"));
        screen.binding.bt50Joker.binding.image.performClick();
        // Fifty-fifty empties the text of two buttons, counted by blanks.
        idleUntil("two answers left", () -> blanks(screen) == 2);
        // 50 − 10 = 40.
        assertEquals(40, ann.user.getDiamondAmount());
        answerRight(game, Questions.ALL.get(1));

        // the time joker: 5 s more on this question, for 15 diamonds
        GameFragment third = question(game, Questions.ALL.get(2).text);
        third.binding.btTimeJoker.binding.image.performClick();
        // The base time is 12350 ms, so a larger timer value means the extra time was added.
        idleUntil("the extra time", () -> game.viewModel.getTimerLiveData().getValue() > 12350);
        // 40 − 15 = 25.
        assertEquals(25, ann.user.getDiamondAmount());
        answerRight(game, Questions.ALL.get(2));

        // no answer: the 12.35 s run out
        question(game, Questions.ALL.get(3).text);
        idleUntil("the time out", () -> status(game) == GameStatus.SHOW_CORRECT_ANSWER);
        // The server counts this unanswered question as one timeout.
        assertEquals(1, played.timeouts);

        // 3 of 4 right: the diamond screen offers a second chance
        idleUntil("the diamond screen", () -> status(game) == GameStatus.SHOW_DIAMOND_SCREEN);
        drawFrames(game, 1000);
        assertEquals(View.VISIBLE, game.binding.diamondLevelScreen.binding.scrollView.getVisibility());
        assertEquals("Second chance", game.binding.diamondLevelScreen.binding.descriptionTitleText.getText().toString());
        screenshot(game, new File("target/screens/game-diamonds.png"));
        // Taking the second chance brings a spare question, and 25 − 10 leaves 15 diamonds.
        game.binding.diamondLevelScreen.binding.primaryButton.performClick();
        answerRight(game, Questions.SPARE.get(0));
        assertEquals(15, ann.user.getDiamondAmount());

        // the medium checkpoint, then the last two
        idleUntil("the second checkpoint", () -> status(game) == GameStatus.SHOW_CHECKPOINT);
        game.binding.checkpoint.performClick();
        answerRight(game, Questions.ALL.get(4));
        answerRight(game, Questions.ALL.get(5));

        idleUntil("the result", () -> shadowOf(game).peekNextStartedActivity() != null);
        assertEquals(ResultActivity.class.getName(), shadowOf(game).peekNextStartedActivity().getComponent().getClassName());
        assertEquals("ended", played.status);
        // 100 for each easy one (four with the extra question), 200 for each medium one
        assertEquals(800, played.points);
        // Ending the game clears the account's running game.
        assertEquals(null, ann.currentGameId);
    }

    /** Draws the screen frame by frame for the given time, as a device does: view animations move on. */
    private static void drawFrames(Activity activity, int ms) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(new Canvas(bitmap));
        }
    }

    private static int blanks(GameFragment screen) {
        int blanks = 0;
        for (AnswerButton button : screen.answerButtons) {
            blanks += button.getText().length() == 0 ? 1 : 0;
        }
        return blanks;
    }

    /** From the list's PLAY to the answered question of a one-question game; the result screen comes next. */
    private GameActivity playOneQuestion(MainActivity main) {
        list(main).binding.featuredTournamentView.binding.buttonPlay.performClick();
        return answerOneQuestion(main);
    }

    /**
     * Also used for a game started by a new intent to MainActivity rather than by a click on PLAY.
     */
    private GameActivity answerOneQuestion(MainActivity main) {
        idleUntil("the game", () -> shadowOf(main).peekNextStartedActivity() != null);
        GameActivity game = (GameActivity) follow(main);
        idleUntil("the checkpoint", () -> status(game) == GameStatus.SHOW_CHECKPOINT);
        game.binding.checkpoint.performClick();
        answerRight(game, Questions.ALL.get(0));
        idleUntil("the result", () -> shadowOf(game).peekNextStartedActivity() != null);
        return game;
    }

    @Test
    public void resultShowsPointsAndRankingThenPlayAgainFromMain() throws Exception {
        // One question with a checkpoint before it. Bob's 300 points in Diamond Cup put Ann's 100
        // second.
        tournaments.questionsPerGame = 1;
        tournaments.checkpoints = new int[] {0};
        GameServer.Account bob = server.addAccount("Bob", "bob@example.com", "secret");
        tournaments.played(bob, tournaments.event("Diamond Cup"), 300);
        // registered today: no interstitial after the game
        AppServices.markRegistration(app());
        MainActivity main = startLoggedIn();

        GameActivity game = playOneQuestion(main);
        Intent shown = shadowOf(game).getNextStartedActivity();
        // The default of true makes this check fail unless the extra was set to false.
        assertEquals(false, shown.getBooleanExtra(ResultActivity.EXTRA_SHOW_INTERSTITIAL, true));
        ResultActivity result = launch(ResultActivity.class, shown);
        GameResultFragment fragment = (GameResultFragment) result.getSupportFragmentManager().findFragmentById(R.id.container);
        idleUntil("the result", () -> fragment.binding.tournamentDetails.getVisibility() == View.VISIBLE);
        TournamentDetailsView details = fragment.binding.tournamentDetails;
        // Ann's 100 points are second to Bob's 300 in Diamond Cup (prize of ranks 2-3: 200 diamonds)
        assertEquals("You have 100 points.", details.binding.tvDescription.getText().toString());
        assertEquals("2", details.binding.tvRankingPosition.getText().toString());
        assertEquals("200", details.binding.tvDate.getText().toString());
        assertEquals(Arrays.asList(bob.user.getUid(), ann.user.getUid()), uids(details.adapter.rankings));
        // No interstitial was shown on this first result.
        assertEquals(0, result.adsHelper.interstitialAd.shownCount);
        screenshot(result, new File("target/screens/game-result.png"));

        // play again: back to the main screen, which starts the next game (the day after registering: with an interstitial)
        app().getSharedPreferences("SETTINGS", 0).edit().putLong("KEY_APP_USER_REGISTRATION_2", 0).apply();
        // The title acts as play again: the result screen starts MainActivity and finishes itself.
        details.binding.tvTitle.performClick();
        Intent back = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(result.isFinishing());
        // Delivering the intent to the existing MainActivity makes it start the next game, which
        // answerOneQuestion then follows.
        mainController.newIntent(back);
        GameActivity second = answerOneQuestion(main);
        // Three recorded games: Ann's two, plus the one recorded by played() for Bob.
        assertEquals(3, tournaments.games.size());
        ResultActivity secondResult = launch(ResultActivity.class, shadowOf(second).getNextStartedActivity());
        idleUntil("the interstitial", () -> secondResult.adsHelper.interstitialAd.shownCount == 1);
    }

    /**
     * Keeps the ranking order, so the comparison checks the order of places.
     */
    private static List<String> uids(List<TournamentRanking> rankings) {
        List<String> uids = new ArrayList<>();
        for (TournamentRanking ranking : rankings) {
            uids.add(ranking.getUser().getUid());
        }
        return uids;
    }

    /**
     * Returns the dialog only once its binding exists, and null after it is dismissed, so waits
     * can poll on both.
     */
    private static BoosterDialog booster(MainActivity main) {
        BoosterDialog booster = (BoosterDialog) main.getSupportFragmentManager().findFragmentByTag("dialog_quiz_booster");
        return booster != null && booster.binding != null ? booster : null;
    }

    @Test
    public void noFreeGameLeftBoosterVideoUnlocksTheGame() throws Exception {
        // No free game and no video unlock: PLAY can only show the booster.
        ann.freeSoloGames = 0;
        tournaments.videoUnlocks.put(ann.user.getUid(), 0);
        MainActivity main = startLoggedIn();

        // no free game and no video unlock left: the booster has no video
        list(main).binding.featuredTournamentView.binding.buttonPlay.performClick();
        idleUntil("the booster", () -> booster(main) != null);
        assertEquals(View.GONE, booster(main).binding.videoContainer.getVisibility());
        // No game is recorded while the booster stands without a video.
        assertEquals(0, tournaments.games.size());
        // buying the booster goes to the billing, which answers unpaid: nothing changes
        booster(main).binding.quizBoosterContainer.performClick();
        idleUntil("the booster closed", () -> booster(main) == null);
        // The booster asks billing for the one-month VIP product, and no activity is started.
        assertTrue(InAppBillingService.getInstance().buyRequests.contains("com.jalrabex.1_month_vip"));
        assertEquals(null, shadowOf(main).peekNextStartedActivity());

        // one video unlock left: the game waits for the video
        tournaments.videoUnlocks.put(ann.user.getUid(), 1);
        list(main).binding.featuredTournamentView.binding.buttonPlay.performClick();
        idleUntil("the booster", () -> booster(main) != null);
        // With a video unlock left, a game is recorded right away but stays locked until the video
        // is watched.
        TournamentRoutes.Game locked = tournaments.games.get(0);
        assertEquals("Diamond Cup", locked.event.title);
        assertEquals("locked", locked.status);
        assertEquals(View.VISIBLE, booster(main).binding.videoContainer.getVisibility());
        booster(main).binding.videoContainer.performClick();
        idleUntil("the unlocked game", () -> shadowOf(main).peekNextStartedActivity() != null);
        // Watching the video makes the same game playable, and the game screen opens with its id.
        assertEquals("playable", locked.status);
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(locked.id, game.getStringExtra(GameActivity.EXTRA_GAME_ID));
    }

    /**
     * Waits until the latest dialog is a showing AlertDialog and checks its title, so each call
     * gets the dialog shown most recently.
     */
    private static AlertDialog runningGameDialog() {
        idleUntil("the running-game dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Game in progress", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        return dialog;
    }

    @Test
    public void runningGameResumedFromTheListThenCancelledAtItsCheckpoint() throws Exception {
        // A game left running before login makes the list offer it right after start.
        TournamentRoutes.Game left = tournaments.running(ann, tournaments.event("Coin Rush"));
        MainActivity main = startLoggedIn();

        runningGameDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("the game", () -> shadowOf(main).peekNextStartedActivity() != null);
        GameActivity game = (GameActivity) follow(main);
        // Resuming opens the running game rather than a new one.
        assertEquals(left.id, game.gameId);
        idleUntil("the checkpoint", () -> status(game) == GameStatus.SHOW_CHECKPOINT);

        // Back offers to cancel the game; before any question there is no timer to stop
        game.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("the end of the game", () -> shadowOf(game).peekNextStartedActivity() != null);
        assertEquals("cancelled", left.status);
        assertEquals(null, ann.currentGameId);
    }

    @Test
    public void runningGameCancelledFromTheListAndTheChallengeList() throws Exception {
        // the challenge list's tutorial was seen before
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("KEY_HAS_CHALLENGE_TUTORIAL_BEEN_SHOWN", true).apply();
        TournamentRoutes.Game first = tournaments.running(ann, tournaments.event("Coin Rush"));
        MainActivity main = startLoggedIn();

        // Cancel on the tournament list: the game is cancelled, and the reloaded meta state offers nothing more
        AlertDialog dialog = runningGameDialog();
        // Meta requests are counted before the cancel, so the next wait proves the meta state was
        // loaded again.
        int metaLoads = requests("GET /meta");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleUntil("the cancelled game", () -> "cancelled".equals(first.status));
        idleUntil("the meta state again", () -> requests("GET /meta") > metaLoads);
        // After another 500 ms the latest dialog is still the dismissed one, so the reload offered
        // no new game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(ShadowDialog.getLatestDialog() == dialog && !dialog.isShowing());

        // on the challenge list, the same offer for a game left meanwhile
        TournamentRoutes.Game second = tournaments.running(ann, tournaments.event("Diamond Cup"));
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).binding.tabChallenge.performClick();
        AlertDialog onChallenges = runningGameDialog();
        // The challenge list shows its own dialog rather than reusing the list's.
        assertTrue(onChallenges != dialog);
        onChallenges.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleUntil("the cancelled game", () -> "cancelled".equals(second.status));
        assertEquals(null, ann.currentGameId);

        // and Resume there opens the game
        TournamentRoutes.Game third = tournaments.running(ann, tournaments.event("Diamond Cup"));
        // The refresh listener is read from the private mListener field and called directly, with
        // no swipe gesture; the refresh finds the third game and shows the dialog again.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(
                main.findViewById(R.id.swipeRefresh), "mListener").onRefresh();
        runningGameDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("the game", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent resumed = shadowOf(main).getNextStartedActivity();
        assertEquals(third.id, resumed.getStringExtra(GameActivity.EXTRA_GAME_ID));
    }

    /**
     * Counts recorded requests whose line starts with the given method and path plus a space. "GET
     * /meta" matches "GET /meta HTTP/1.1" but not "GET /metadata …" or "GET /meta?x …".
     */
    private int requests(String line) {
        int count = 0;
        for (RecordedRequest request : server.requests) {
            count += request.getRequestLine().startsWith(line + " ") ? 1 : 0;
        }
        return count;
    }
}
