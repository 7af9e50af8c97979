package app.quiz.game;

import android.animation.ObjectAnimator;
import android.arch.lifecycle.LiveData;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.redeem.BaseActivity;

import com.jalrabex.App;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.joker.JokerButton;
import com.jalrabex.model.GameResponse;
import com.jalrabex.ui.game.custom.AnswerButton;

import retrofit2.Response;

/**
 * Score-mode game screen with time and fifty-fifty jokers. It times the answer slide-in, the score
 * header and joker pulses from the game timer.
 */
public class GameFragment extends BaseGameFragment {

    /**
     * Created during construction with this. The listeners only reach binding when a button
     * reports a tap.
     */
    public JokerButton.JokerListener timeJokerListener = new TimeJokerListener(this);
    public JokerButton.JokerListener fiftyFiftyJokerListener = new FiftyFiftyJokerListener(this);

    @Override
    public void setupViews() {
        binding.countdownText.setVisibility(View.GONE);
        binding.jokerPlaceholder.setVisibility(View.GONE);
        updateDiamonds(App.instance.getDiamondAmount());
        binding.jokersLayout.setVisibility(View.VISIBLE);

        binding.timeJoker.setup(R.drawable.joker_time_color, R.drawable.joker_time_grey, timeJokerListener);
        binding.fiftyFiftyJoker.setup(R.drawable.joker_fiftyfifty_color, R.drawable.joker_fiftyfifty_grey, fiftyFiftyJokerListener);

        // Activation comes first, so the availability check can still mark both jokers used or
        // disable them.
        binding.timeJoker.activate();
        binding.fiftyFiftyJoker.activate();

        updateJokerAvailability();
    }

    @Override
    public void onAnswersShown() {
        binding.answersLayout.setVisibility(View.VISIBLE);
        binding.timeJoker.activate();
        binding.fiftyFiftyJoker.activate();
        updateJokerAvailability();
    }

    @Override
    public void setupHeader() {
        binding.opponentHeader.setVisibility(View.GONE);
        binding.scoreHeader.setVisibility(View.VISIBLE);
        binding.scoreHeader.setOnCloseListener(v -> gameListener.onCloseGame());
        GameResponse response = session.lastResponse;
        // Reset to 0 first, so a missing state or a non-positive total shows 0.
        binding.scoreHeader.setTotalPoint(0);
        if (response != null &&
                response.getGameState() != null &&
                response.getGameState().getTotalPoints() > 0) {
            binding.scoreHeader.setTotalPoint(response.getGameState().getTotalPoints());
        }
    }

    @Override
    public void showAnswerResult() {
        binding.answerOverlay.setVisibility(View.GONE);
        GameSession session = this.session;
        GameResponse lastResponse = session.lastResponse;
        // The server reports answer indices in its own order. These become button positions, and
        // -1 means no button holds that index.
        int chosenAnswer = session.answerOrder.getShuffledPosition(lastResponse.getChosenAnswer());
        int correctAnswer = this.session.answerOrder.getShuffledPosition(lastResponse.getCorrectAnswer());

        AnswerButton chosenButton = getAnswerButton(chosenAnswer);
        AnswerButton correctButton = getAnswerButton(correctAnswer);

        if (!lastResponse.wasAnswerCorrect()) {
            // With no chosen button found, every button is marked wrong.
            if (chosenButton != null) {
                chosenButton.markWrong();
            } else {
                for (AnswerButton button : answerButtons) {
                    button.markWrong();
                }
            }
            if (correctButton != null) {
                correctButton.playAnimation();
            }
        } else if (correctButton != null) {
            correctButton.markCorrect();
        }

        // Both layouts leave to the left by their width plus 200 px. They start at 1100 ms and
        // finish at 1450 ms, before the next question appears at 2500 ms.
        ObjectAnimator leftExit = ObjectAnimator.ofFloat(binding.questionLayout, "translationX", 0, -binding.questionLayout.getWidth() - 200);
        leftExit.setDuration(350);
        leftExit.setInterpolator(new AccelerateDecelerateInterpolator());
        leftExit.setStartDelay(1100);
        leftExit.start();

        ObjectAnimator rightExit = ObjectAnimator.ofFloat(binding.answersLayout, "translationX", 0, -binding.answersLayout.getWidth() - 200);
        rightExit.setDuration(350);
        rightExit.setInterpolator(new AccelerateDecelerateInterpolator());
        rightExit.setStartDelay(1100);
        rightExit.start();

        new Handler().postDelayed(this::showNextQuestion, 2500);

        // Negative values show as 0. This line expects lastResponse and its game state to be
        // present.
        binding.scoreHeader.setTotalPoint(Math.max(0, this.session.lastResponse.getGameState().getTotalPoints()));
        binding.scoreHeader.setAnswerPoint(Math.max(0, this.session.lastResponse.getAnswerPoints()));
    }

    /**
     * Without a response or game state, both jokers are marked used. Otherwise each is disabled
     * below its own diamond count. For example, 12 diamonds disables the time joker but leaves
     * fifty-fifty usable. Nothing here enables a joker again.
     */
    public final void updateJokerAvailability() {
        long diamondAmount = App.instance.getDiamondAmount();

        GameResponse response = session.lastResponse;
        boolean jokersAvailable = response != null &&
                response.getGameState() != null &&
                session.lastResponse.getGameState().isJokersAvailable();

        if (!jokersAvailable) {
            binding.timeJoker.markUsed();
            binding.fiftyFiftyJoker.markUsed();
            return;
        }

        if (diamondAmount < 15) {
            binding.timeJoker.disable();
        }
        if (diamondAmount < 10) {
            binding.fiftyFiftyJoker.disable();
        }
    }

    public static void refreshJokers(GameFragment screen) {
        screen.updateJokerAvailability();
    }

    public static void onTimeJokerUsed(GameFragment screen) {
        screen.onJokerActionDone();
    }

    public final void onJokerActionDone() {
    }

    public static void onRedeemFailed(GameFragment screen, Response response, String request, BaseActivity.RetryAction action) {
        screen.handleRedeemResponse(response, request, action);
    }

    @Override
    public void lockAnswers() {
        // The header timer is stopped only while the score header is showing.
        if (binding.scoreHeader.getVisibility() == View.VISIBLE) {
            binding.scoreHeader.stopTimer();
        }

        LiveData data = viewModel.getGameLiveData();
        // Stops game updates from reaching this screen once the answers are locked.
        data.removeObservers(this);

        binding.timeJoker.deactivate();
        binding.fiftyFiftyJoker.deactivate();

        // Removing the listeners and clickability keeps late taps from sending a second answer.
        for (AnswerButton button : answerButtons) {
            button.setOnClickListener(null);
            button.setClickable(false);
        }

        binding.answerOverlay.setVisibility(View.VISIBLE);

        binding.contentLayout.animate()
                .alpha(0.2f)
                .setDuration(400)
                .start();
    }

    @Override
    public void onTimerTick(long millisLeft) {
        if (!binding.scoreHeader.isTimerRunning()) {
            // The timer starts once, running from 350 ms before the given time against a 10000 ms
            // total.
            long totalTime = 10000;
            binding.scoreHeader.startTimer(millisLeft - 350, totalTime);
        }

        if (!bonusRoundScheduled) {
            long timeForBonusRound = 12 * 1000;
            // Arguments are millisLeft minus 12000 and minus 12350. For example, 20000 ms left
            // gives 8000 and 7650.
            scheduleBonusRound(millisLeft - timeForBonusRound, millisLeft - timeForBonusRound - 350);
        }

        if (!answersScheduled) {
            // Answers slide in so they finish when 10000 ms remain. For example, 15000 left gives
            // a 4650 delay and 350 duration. 10200 left gives no delay and 200 duration. 9000 left
            // gives a negative duration, so the answers show at once.
            long startDelay = millisLeft - 10350;
            long duration = millisLeft - 10000 - Math.max(0, startDelay);

            // Jokers stay inactive until the answers are shown. onAnswersShown activates them
            // again.
            binding.timeJoker.deactivate();
            binding.fiftyFiftyJoker.deactivate();
            answersScheduled = true;

            if (duration <= 0) {
                binding.answersLayout.setVisibility(View.VISIBLE);
                onAnswersShown();
            } else {
                binding.answersLayout.setVisibility(View.INVISIBLE);
                ObjectAnimator leftAnimator = ObjectAnimator.ofFloat(binding.answersLayout, "translationX", 1400, 0);
                leftAnimator.setDuration(duration);
                leftAnimator.setStartDelay(Math.max(0, startDelay));
                leftAnimator.addListener(new SlideInListener(this));
                leftAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                leftAnimator.start();
            }
        }

        // Rounds millisLeft to the nearest second, half up. For example, 2499 gives 2 and 2500
        // gives 3.
        long intervalLength = 1000;
        long lastSecondsUp = millisLeft % intervalLength;
        int seconds = (int) (millisLeft - lastSecondsUp) / (int) intervalLength;

        if (lastSecondsUp >= 500) {
            seconds = seconds + 1;
        }
        Log.d("ViewModel SECOND", "" + seconds);
        binding.scoreHeader.setRemainingTime(seconds);

        // Jokers pulse on the 6 and 3 second ticks. Below 3 seconds they can no longer be used.
        if (seconds == 6 || seconds == 3) {
            binding.timeJoker.pulse();
            binding.fiftyFiftyJoker.pulse();
        }

        if (seconds < 3) {
            binding.timeJoker.deactivate();
            binding.fiftyFiftyJoker.deactivate();
        }
    }

    public void updateDiamonds(long diamondAmount) {
        binding.scoreHeader.setDiamondsCount(diamondAmount);
    }

    /*----------------------------------------------------------------------------------------------
     - Joker related API requests
     ----------------------------------------------------------------------------------------------*/
    public static void redeemExtraTime(GameFragment screen, String gameId) {
        screen.api.redeem50JokerExtra(gameId).enqueue(new RequestCallback<>(new ExtraTimeRedeemCallback(screen, gameId)));
    }

    public static void showNoJokerDialog(GameFragment screen) {
        Snackbar.a(screen.getView(), R.string.game_no_joker_available_dialog_text, -1).f();
    }

    public static void redeemFiftyFifty(GameFragment screen, String gameId, int answerIndex) {
        screen.api.redeem50Joker(gameId, answerIndex).enqueue(new RequestCallback<>(new FiftyFiftyRedeemCallback(screen, gameId, answerIndex)));
    }

    @Deprecated
    public final synchronized void handleRedeemResponse(Response response, String action, BaseActivity.RetryAction retryAction) {
        binding.fiftyFiftyJoker.setEnabled(true);
        binding.timeJoker.setEnabled(true);

        // No response, as after an unknown failure, gives a generic error with retry.
        if (response == null) {
            showResponseError(null, retryAction);
            return;
        }

        // On 500, the matching joker is reactivated and no message is shown. Other actions fall
        // through to the code switch.
        if (response.code() == 500) {
            if (action.equals("redeemFiftyFiftyJoker")) {
                binding.fiftyFiftyJoker.activate();
                return;
            }
            if (action.equals("redeemExtraTimeJoker")) {
                binding.timeJoker.activate();
                return;
            }
        }

        // 425 and 426 only show a message. Any other code goes to the activity with a retry, but
        // only while the fragment has one.
        switch (response.code()) {
            case 425:
                Snackbar.a(getView(), R.string.game_no_joker_available_dialog_text, -1).f();
                break;
            case 426:
                Snackbar.a(getView(), R.string.game_no_diamonds_dialog_text, -1).f();
                break;
            default:
                if (getBaseActivity() != null) {
                    getBaseActivity().handleResponseError(response, retryAction);
                }
                break;
        }
    }
}
