/*
 * Runs the solo game screen with the time and fifty-fifty jokers. Each timer tick starts the
 * header countdown once, may schedule the bonus round, slides the answer cards in with the jokers
 * held back, and switches the jokers off in the last seconds. The joker listeners and redeem
 * callbacks call back into the static helpers here; these send requests through api and route
 * failures to handleRedeemResponse. Answer positions go through session.answerOrder because the
 * cards are shuffled.
 */
package app.quiz.game;

import android.animation.ObjectAnimator;
import android.arch.lifecycle.LiveData;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.core2.AppServices;
import app.di.AppComponent;
import app.redeem.BaseActivity;

import com.jalrabex.App;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.joker.JokerButton;
import com.jalrabex.model.GameResponse;
import com.jalrabex.ui.game.custom.AnswerButton;

import retrofit2.Response;

public class GameFragment extends BaseGameFragment {

    /**
     * Created with the fragment and handed to the buttons in setupViews; the listeners reach back
     * into this screen through its public fields.
     */
    public JokerButton.JokerListener timeJokerListener = new TimeJokerListener(this);
    public JokerButton.JokerListener fiftyFiftyJokerListener = new FiftyFiftyJokerListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppComponent) AppServices.component).gameFragmentMembersInjector.injectMembers(this);
    }

    @Override
    public void setupViews() {
        binding.tvCountDown.setVisibility(View.GONE);
        binding.vgCountDown.setVisibility(View.GONE);
        // Starts from the app-wide cached diamond count; the redeem callbacks update it from
        // server responses.
        updateDiamonds(App.instance.getDiamondAmount());
        binding.vgJoker.setVisibility(View.VISIBLE);

        binding.btTimeJoker.setup(R.drawable.joker_time_color, R.drawable.joker_time_grey, timeJokerListener);
        binding.bt50Joker.setup(R.drawable.joker_fiftyfifty_color, R.drawable.joker_fiftyfifty_grey, fiftyFiftyJokerListener);

        // Activated before updateJokerAvailability, which can only disable or mark used and never
        // turns a button back on.
        binding.btTimeJoker.activate();
        binding.bt50Joker.activate();

        updateJokerAvailability();
    }

    @Override
    public void onAnswersShown() {
        // Jokers are deactivated while the cards are pending in onTimerTick and turned back on
        // here, then reduced again by availability and diamonds.
        binding.layoutAnswerCards.setVisibility(View.VISIBLE);
        binding.btTimeJoker.activate();
        binding.bt50Joker.activate();
        updateJokerAvailability();
    }

    @Override
    public void setupHeader() {
        binding.challengeQuestionHeaderView.setVisibility(View.GONE);
        binding.soloGameQuestionHeaderView.setVisibility(View.VISIBLE);
        binding.soloGameQuestionHeaderView.setOnCloseListener(v -> gameListener.showCancelDialog());
        GameResponse response = session.lastResponse;
        // Reset to 0 first; only a positive total from the last response replaces it.
        binding.soloGameQuestionHeaderView.setTotalPoint(0);
        if (response != null &&
                response.getGameState() != null &&
                response.getGameState().getTotalPoints() > 0) {
            binding.soloGameQuestionHeaderView.setTotalPoint(response.getGameState().getTotalPoints());
        }
    }

    @Override
    public void showAnswerResult() {
        binding.pbLoading.setVisibility(View.GONE);
        GameResponse lastResponse = session.lastResponse;
        // The server reports answers by original index; mapping them to shuffled positions finds
        // the buttons as drawn, and an index not in the order gives -1.
        int chosenAnswer = session.answerOrder.getShuffledPosition(lastResponse.getChosenAnswer());
        int correctAnswer = this.session.answerOrder.getShuffledPosition(lastResponse.getCorrectAnswer());

        AnswerButton chosenButton = getAnswerButton(chosenAnswer);
        AnswerButton correctButton = getAnswerButton(correctAnswer);

        if (!lastResponse.wasAnswerCorrect()) {
            // When no button matches the chosen answer, every button is marked wrong.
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

        // Moving by width plus 200 takes each view fully past the left edge. Both exits start 1100
        // ms after the marks and end at 1450 ms, before the next question at 2500 ms.
        ObjectAnimator leftExit = ObjectAnimator.ofFloat(binding.vgQuestionContainer, "translationX", 0, -binding.vgQuestionContainer.getWidth() - 200);
        leftExit.setDuration(350);
        leftExit.setInterpolator(new AccelerateDecelerateInterpolator());
        leftExit.setStartDelay(1100);
        leftExit.start();

        ObjectAnimator rightExit = ObjectAnimator.ofFloat(binding.layoutAnswerCards, "translationX", 0, -binding.layoutAnswerCards.getWidth() - 200);
        rightExit.setDuration(350);
        rightExit.setInterpolator(new AccelerateDecelerateInterpolator());
        rightExit.setStartDelay(1100);
        rightExit.start();

        handler.postDelayed(this::showNextQuestion, 2500);

        // Negative totals and answer points are shown as 0.
        binding.soloGameQuestionHeaderView.setTotalPoint(Math.max(0, this.session.lastResponse.getGameState().getTotalPoints()));
        binding.soloGameQuestionHeaderView.setAnswerPoint(Math.max(0, this.session.lastResponse.getAnswerPoints()));
    }

    public final void updateJokerAvailability() {
        long diamondAmount = App.instance.getDiamondAmount();

        GameResponse response = session.lastResponse;
        boolean jokersAvailable = response != null &&
                response.getGameState() != null &&
                session.lastResponse.getGameState().isJokersAvailable();

        // Missing game state counts as no jokers available, so both are marked used.
        if (!jokersAvailable) {
            binding.btTimeJoker.markUsed();
            binding.bt50Joker.markUsed();
            return;
        }

        // The thresholds differ: 15 diamonds for time, 10 for fifty-fifty. With 12 diamonds only
        // the time joker is disabled.
        if (diamondAmount < 15) {
            binding.btTimeJoker.disable();
        }
        if (diamondAmount < 10) {
            binding.bt50Joker.disable();
        }
    }

    public static void refreshJokers(GameFragment screen) {
        screen.updateJokerAvailability();
    }

    public static void onTimeJokerUsed(GameFragment screen) {
        screen.onJokerActionDone();
    }

    public final void onJokerActionDone() {
        // The time joker is redeemed on the server, which takes its diamonds; the question then
        // runs longer (TimeJokerRedeemCallback).
        if (session.lastResponse.getQuestion().isExtraQuestion()) {
            // Extra questions use the request without an answer index; both paths share
            // TimeJokerRedeemCallback.
            api.redeemTimeJokerExtra(gameId).enqueue(new RequestCallback<>(new TimeJokerRedeemCallback(this)));
        } else {
            api.redeemTimeJoker(gameId, answerIndex).enqueue(new RequestCallback<>(new TimeJokerRedeemCallback(this)));
        }
    }

    public static void onRedeemFailed(GameFragment screen, Response response, String request, BaseActivity.RetryAction action) {
        screen.handleRedeemResponse(response, request, action);
    }

    @Override
    public void lockAnswers() {
        // The header timer is cancelled only while the solo header is visible.
        if (binding.soloGameQuestionHeaderView.getVisibility() == View.VISIBLE) {
            binding.soloGameQuestionHeaderView.cancelTimer();
        }

        LiveData data = viewModel.getTimerLiveData();
        // Removes this fragment's observers of the timer LiveData, so timer updates no longer
        // reach it after answers are locked.
        data.removeObservers(this);

        binding.btTimeJoker.deactivate();
        binding.bt50Joker.deactivate();

        // Clearing listeners and clickability blocks any further answer taps on this question.
        for (AnswerButton button : answerButtons) {
            button.setOnClickListener(null);
            button.setClickable(false);
        }

        binding.pbLoading.setVisibility(View.VISIBLE);

        binding.tvQuestion.animate()
                .alpha(0.2f)
                .setDuration(400)
                .start();
    }

    @Override
    public void onTimerTick(long millisLeft) {
        if (!binding.soloGameQuestionHeaderView.isTimerStarted()) {
            long totalTime = 10000;
            // The header timer gets millisLeft minus 350 and a fixed total of 10000 ms; with 20350
            // ms left it is passed 20000.
            binding.soloGameQuestionHeaderView.startTimer(millisLeft - 350, totalTime);
        }

        if (!bonusRoundScheduled) {
            long timeForBonusRound = 12 * 1000;
            // Offsets are 12000 and 12350 ms before the end; 20000 ms left gives 8000 and 7650.
            scheduleBonusRound(millisLeft - timeForBonusRound, millisLeft - timeForBonusRound - 350);
        }

        if (!answersScheduled) {
            // Cards start sliding at 10350 ms left and land at 10000 ms. With 15000 ms left: delay
            // 4650, duration 350. With 9800 ms left the duration is -200 and the cards show at
            // once.
            long startDelay = millisLeft - 10350;
            long duration = millisLeft - 10000 - Math.max(0, startDelay);

            // Jokers stay off until onAnswersShown turns them back on.
            binding.btTimeJoker.deactivate();
            binding.bt50Joker.deactivate();
            answersScheduled = true;

            if (duration <= 0) {
                binding.layoutAnswerCards.setVisibility(View.VISIBLE);
                onAnswersShown();
            } else {
                binding.layoutAnswerCards.setVisibility(View.INVISIBLE);
                ObjectAnimator leftAnimator = ObjectAnimator.ofFloat(binding.layoutAnswerCards, "translationX", 1400, 0);
                leftAnimator.setDuration(duration);
                leftAnimator.setStartDelay(Math.max(0, startDelay));
                leftAnimator.addListener(new SlideInListener(this));
                leftAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                leftAnimator.start();
            }
        }

        long intervalLength = 1000;
        long lastSecondsUp = millisLeft % intervalLength;
        int seconds = (int) (millisLeft - lastSecondsUp) / (int) intervalLength;

        // Half-up rounding: 2600 ms gives 3, 2400 ms gives 2.
        if (lastSecondsUp >= 500) {
            seconds = seconds + 1;
        }
        Log.d("ViewModel SECOND", "" + seconds);
        binding.soloGameQuestionHeaderView.setRemainingTime(seconds);

        // Bounces both jokers on ticks that round to 6 or 3 seconds.
        if (seconds == 6 || seconds == 3) {
            binding.btTimeJoker.bounce();
            binding.bt50Joker.bounce();
        }

        // Below 3 seconds the jokers are switched off on every tick, so neither can be used in the
        // final seconds.
        if (seconds < 3) {
            binding.btTimeJoker.deactivate();
            binding.bt50Joker.deactivate();
        }
    }

    public void updateDiamonds(long diamondAmount) {
        binding.soloGameQuestionHeaderView.setDiamondsCount(diamondAmount);
    }

    /*----------------------------------------------------------------------------------------------
     - Joker related API requests
     ----------------------------------------------------------------------------------------------*/
    public static void redeemExtraTime(GameFragment screen, String gameId) {
        // Sends the extra-question fifty-fifty request; ExtraTimeRedeemCallback handles the reply,
        // and its retries call this again.
        screen.api.redeem50JokerExtra(gameId).enqueue(new RequestCallback<>(new ExtraTimeRedeemCallback(screen, gameId)));
    }

    public static void showNoJokerDialog(GameFragment screen) {
        Snackbar.make(screen.getView(), R.string.game_no_joker_available_dialog_text, Snackbar.LENGTH_SHORT).show();
    }

    public static void redeemFiftyFifty(GameFragment screen, String gameId, int answerIndex) {
        screen.api.redeem50Joker(gameId, answerIndex).enqueue(new RequestCallback<>(new FiftyFiftyRedeemCallback(screen, gameId, answerIndex)));
    }

    @Deprecated
    public final synchronized void handleRedeemResponse(Response response, String action, BaseActivity.RetryAction retryAction) {
        // Re-enables both jokers first, whatever the outcome, undoing the disable from the tap.
        binding.bt50Joker.setEnabled(true);
        binding.btTimeJoker.setEnabled(true);

        // Null means there was no HTTP response, as in the unknown-failure paths; a generic error
        // with retry is shown.
        if (response == null) {
            showResponseError(null, retryAction);
            return;
        }

        // A 500 for a known action name silently reactivates that joker; any other action name
        // falls through to the switch below.
        if (response.code() == 500) {
            if (action.equals("redeemFiftyFiftyJoker")) {
                binding.bt50Joker.activate();
                return;
            }
            if (action.equals("redeemExtraTimeJoker")) {
                binding.btTimeJoker.activate();
                return;
            }
        }

        // 425 and 426 get a snackbar without retry; other codes go to the activity's general
        // handler together with the retry.
        switch (response.code()) {
            case 425:
                Snackbar.make(getView(), R.string.game_no_joker_available_dialog_text, Snackbar.LENGTH_SHORT).show();
                break;
            case 426:
                Snackbar.make(getView(), R.string.game_no_diamonds_dialog_text, Snackbar.LENGTH_SHORT).show();
                break;
            default:
                if (getBaseActivity() != null) {
                    getBaseActivity().handleResponseError(response, retryAction);
                }
                break;
        }
    }
}
