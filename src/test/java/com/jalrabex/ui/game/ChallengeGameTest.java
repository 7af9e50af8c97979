/*
 * Drives a whole challenge game through the UI against the in-test game server. Each test first
 * accepts a challenge Bob sent to Ann from the challenge tab and follows the started GameActivity.
 * It then waits for each question screen with questionShown before acting on its answer buttons.
 * The tests check the versus splash, the challenge header and the countdown backgrounds. They also
 * check the game record on the server (index, correct, timeouts, status) and the ResultActivity
 * intent. Error cases insert a failing route at the front of server.routes before or during the
 * game.
 */
package com.jalrabex.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.jalrabex.ChallengeHost;
import com.jalrabex.jalrabex.R;
import com.jalrabex.stub.ChallengeRoutes;
import com.jalrabex.stub.GameServer;
import com.jalrabex.ui.challenge.ChallengeSplashAnimationView;
import com.jalrabex.ui.game.custom.AnswerButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.quiz.game.CountdownFragment;

/** A challenge game: the versus splash, the opponent header, the coloured countdown, answers through the server, stop. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeGameTest extends ChallengeHost {

    /**
     * Set by acceptBobsChallenge; its opponentGame is Ann's game, whose fields the assertions read
     * after the UI acts.
     */
    private ChallengeRoutes.Challenge challenge;
    /**
     * The game screen followed from the main activity; every test calls acceptBobsChallenge before
     * reading it.
     */
    private GameActivity game;

    @Test
    public void playAllQuestionsToTheResult() {
        acceptBobsChallenge();
        ChallengeSplashAnimationView splash = game.binding.splashAnimation;
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals("Bob", splash.binding.tvOpponentName.getText().toString());
        assertEquals("10", splash.binding.tvStake.getText().toString());
        // as once both pictures are in: the players slide in first, not straight into their fade-out
        splash.animateIn(splash.binding.vgRoot, 1200);
        assertTrue(splash.binding.vgPlayerLeft.getAnimation() instanceof TranslateAnimation);

        // Ann's game on the server; its index counts answered questions, which the per-question
        // wait below relies on.
        ChallengeRoutes.Game mine = challenge.opponentGame;
        for (int i = 0; i < mine.questions.size(); i++) {
            CountdownFragment question = questionShown(i);
            assertEquals(View.VISIBLE, question.binding.challengeQuestionHeaderView.getVisibility());
            assertEquals(View.GONE, question.binding.soloGameQuestionHeaderView.getVisibility());
            assertEquals(mine.questions.get(i).text, question.binding.tvQuestion.getText().toString());
            // A fresh question starts above 6 with the green background;
            // countdownTurnsRedThenTimesOut covers the later colours.
            assertTrue(Integer.parseInt(question.binding.tvCountDown.getText().toString()) > 6);
            assertEquals(R.drawable.countdown_green, shadowOf(question.binding.tvCountDown.getBackground()).getCreatedFromResId());
            // the second question is answered wrong
            Questions answers = new Questions(mine.questions.get(i));
            // Only question 1 gets the wrong answer, so with five questions four are right,
            // matching the final check of size() - 1 correct.
            AnswerButton chosen = button(question, i == 1 ? answers.wrong() : answers.right());
            chosen.performClick();
            // Copied to a final local because the lambda cannot capture the loop variable i, which
            // changes.
            int answered = i + 1;
            // Waits until the server has counted this answer and the right button is marked
            // correct, which the condition expects even after a wrong pick.
            idleUntil("the answer's result", () -> mine.index == answered && AnswerButton.isCorrect(button(question, answers.right())));
        }
        // peek leaves the started intent queued, so getNextStartedActivity below still returns it.
        idleUntil("the result screen", () -> shadowOf(game).peekNextStartedActivity() != null);
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(mine.id, result.getStringExtra(ResultActivity.EXTRA_GAME_ID));
        // The default is true, so a missing extra fails the check; a challenge game must mark the
        // result as not solo.
        assertFalse(result.getBooleanExtra(ResultActivity.EXTRA_IS_TYPE_SOLO, true));
        assertEquals("ended", mine.status);
        assertEquals(mine.questions.size() - 1, mine.correct);
    }

    @Test
    public void countdownTurnsRedThenTimesOut() {
        acceptBobsChallenge();
        CountdownFragment question = questionShown(0);
        // No answer is given; the wait runs until the countdown text reads 3, when the background
        // is expected to be red.
        idleUntil("the red countdown", () -> "3".equals(question.binding.tvCountDown.getText().toString()));
        assertEquals(R.drawable.countdown_red, shadowOf(question.binding.tvCountDown.getBackground()).getCreatedFromResId());
        // The game can only move past question 0 through the timeout, which must be counted
        // exactly once.
        idleUntil("the timeout", () -> challenge.opponentGame.index == 1);
        assertEquals(1, challenge.opponentGame.timeouts);
        assertEquals(R.drawable.countdown_sad, shadowOf(question.binding.tvCountDown.getBackground()).getCreatedFromResId());
    }

    @Test
    public void stopFromTheHeaderCancelsTheGame() {
        acceptBobsChallenge();
        CountdownFragment question = questionShown(0);
        // The challenge header's close button asks for confirmation; the positive button confirms
        // the stop and ends the game as cancelled.
        question.binding.challengeQuestionHeaderView.binding.btnClose.performClick();
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("the result screen", () -> shadowOf(game).peekNextStartedActivity() != null);
        assertEquals(ResultActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertEquals("cancelled", challenge.opponentGame.status);
    }

    @Test
    public void aFailedQuestionLoadShowsTheErrorAndItsCancelClosesTheGame() {
        // Installed before accepting, so the very first question request of the game already
        // fails.
        failing("GET");
        acceptBobsChallenge();
        errorClosesTheGame();
    }

    @Test
    public void aFailedAnswerShowsTheErrorAndItsCancelClosesTheGame() {
        acceptBobsChallenge();
        CountdownFragment question = questionShown(0);
        // Installed only after question 0 is shown, so the load succeeded and only the answer POST
        // fails.
        failing("POST");
        button(question, new Questions(challenge.opponentGame.questions.get(0)).right()).performClick();
        errorClosesTheGame();
    }

    /** From now on the server answers this method's question requests with an error. */
    private void failing(String method) {
        // Matches only paths starting with games/ that contain /question/ for the given method and
        // answers them with status 500; any other request gets null. Inserted at index 0 so it is
        // consulted before the existing routes.
        server.routes.add(0, (srv, m, path, url, json, me) ->
                m.equals(method) && path.startsWith("games/") && path.contains("/question/") ? GameServer.status(500) : null);
    }

    private void errorClosesTheGame() {
        // Waits for a dialog that is actually showing, not merely created.
        idleUntil("the error", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog must carry the backend error message from the app's strings.
        assertEquals(game.getString(R.string.dialog_backend_error_message),
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button is the cancel that must finish the game activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleUntil("the game to close", game::isFinishing);
    }

    private void acceptBobsChallenge() {
        challengeTutorialSeen();
        // Bob challenges Ann for 10 coins; the splash later checks the name Bob and the stake 10.
        challenge = challenges.challenge(bob, ann, 10, false, null);
        openChallengeTab();
        // Opens the challenge in row 1 and accepts it from the bottom sheet, which starts the game
        // from main.
        row(1).vwChallengeListItem.performClick();
        sheet().getDialog().findViewById(R.id.bt_accept).performClick();
        idleUntil("the game", () -> shadowOf(main).peekNextStartedActivity() != null);
        game = (GameActivity) follow(main);
    }

    /** The screen of the question at this place, once its answers have slid in. */
    private CountdownFragment questionShown(int index) {
        // Requires a CountdownFragment for this index with its binding set and the answer cards
        // visible, so the buttons exist and can be clicked.
        idleUntil("question " + index, () -> {
            Object shown = game.getSupportFragmentManager().findFragmentById(R.id.container);
            return shown instanceof CountdownFragment && ((CountdownFragment) shown).answerIndex == index
                    && ((CountdownFragment) shown).binding != null
                    && ((CountdownFragment) shown).binding.layoutAnswerCards.getVisibility() == View.VISIBLE;
        });
        return (CountdownFragment) game.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Finds an answer button by its text; throws an AssertionError naming the text when no button
     * matches.
     */
    private static AnswerButton button(CountdownFragment question, String text) {
        for (AnswerButton button : question.answerButtons) {
            if (text.equals(button.getText().toString())) {
                return button;
            }
        }
        throw new AssertionError(text);
    }

    /** A question's answer texts, as the player reads them. */
    private static final class Questions {
        /**
         * The server's question, whose answers array and right index give the button texts.
         */
        private final com.jalrabex.stub.Questions.Question question;

        Questions(com.jalrabex.stub.Questions.Question question) {
            this.question = question;
        }

        String right() {
            // right is the index of the correct text in answers.
            return question.answers[question.right];
        }

        String wrong() {
            // Takes the next index, wrapping around: with four answers and right = 3 it picks
            // index 0. With at least two answers this is never the right one.
            return question.answers[(question.right + 1) % question.answers.length];
        }
    }
}
