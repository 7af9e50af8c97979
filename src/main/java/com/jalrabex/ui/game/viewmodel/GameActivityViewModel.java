/*
 * Drives one game for the game screen. It calls the game server through GameActions, keeps state
 * on the shared GameSession, and publishes each step as a GameStatus on statusLiveData and the
 * remaining question time on timerLiveData. startGame leads to onGameStarted, and then advanceGame
 * picks the next screen or loads a question. onQuestionLoaded starts a per-second countdown.
 * submitAnswer, called by the view or by the countdown reaching zero, sends the answer with the
 * time taken. Network results are observed on the main thread, so LiveData updates use setValue
 * there.
 */
package com.jalrabex.ui.game.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import app.game.GameActions;
import app.quiz.game.AnswerOrder;
import app.quiz.game.GameSession;
import app.core2.AppServices;
import app.di.AppComponent;
import app.prefs.PrefStore;

import com.jalrabex.App;
import com.jalrabex.model.GameResponse;
import com.jalrabex.model.GameStartRequest;
import com.jalrabex.model.GameState;
import com.jalrabex.viewmodel.BaseViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;

import javax.inject.Inject;

public class GameActivityViewModel extends BaseViewModel {

    @Inject
    public GameSession gameManager;

    @Inject
    public GameActions repository;

    /**
     * Set when a question first loads and cleared by submitAnswer. A reload of the same question
     * keeps the first value, so elapsed time is not reset.
     */
    public Long questionStartTime;

    public MutableLiveData<GameStatus> statusLiveData;
    public MutableLiveData<Long> timerLiveData;

    public MutableLiveData<Boolean> loadingLiveData;
    public MutableLiveData<Boolean> toggleLiveData;

    public CountDownTimer countDownTimer;

    /**
     * Holds the delayed start of the ticker so stopTicker can drop it before it fires.
     */
    private Handler timerHandler;

    /**
     * Difficulties whose diamond screen has already been shown in this game; onGameEnded empties
     * it.
     */
    public HashSet<String> shownDifficulties;
    /**
     * While true, advanceGame does nothing; flushRefresh clears it.
     */
    public boolean refreshPending;

    public GameActivityViewModel() {
        ((AppComponent) AppServices.component).gameActivityViewModelFactory.injectMembers(this);

        statusLiveData = new MutableLiveData<>();
        statusLiveData.setValue(GameStatus.IDLE);

        timerLiveData = new MutableLiveData<>();
        // Logs every timer value for the view model's whole life, since nothing here removes this
        // observer.
        timerLiveData.observeForever((Long longValue) -> {
            if (longValue != null) {
                Log.d("ViewModel", longValue.toString());
            } else {
                Log.d("ViewModel", "null");
            }
        });

        loadingLiveData = new MutableLiveData<>();
        toggleLiveData = new MutableLiveData<>();
        toggleLiveData.setValue(false);
        loadingLiveData.setValue(false);

        shownDifficulties = new HashSet<>();
        questionStartTime = null;
        refreshPending = false;
    }

    public void startGame(String gameId) {
        // The start response is stored first. For a tournament that is playable or running, auto
        // close is then disabled, and that response is stored and passed on instead.
        disposables.add(repository.api.startGame(gameId, new GameStartRequest()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> repository.storeGameState(response))
                .onErrorResumeNext(GameActions::handleStartGameError)
                .flatMap(response -> {
                    GameState gameState = response.getGameState();
                    Single<GameResponse> next;
                    if (gameState.isTypeTournament() && (gameState.isPlayable() || gameState.isRunning())) {
                        next = repository.api.disableAutoClose(gameId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .flatMap(autoCloseResponse -> repository.storeGameState(autoCloseResponse))
                                .onErrorResumeNext(GameActions::handleDisableAutoCloseError);
                    } else {
                        next = Single.just(response);
                    }
                    return next;
                })
                .subscribe(this::onGameStarted, this::onStartError));
    }

    public GameState getGameState() {
        return gameManager.getGameState();
    }

    public MutableLiveData<GameStatus> getStatusLiveData() {
        return statusLiveData;
    }

    public MutableLiveData<Long> getTimerLiveData() {
        return timerLiveData;
    }

    public void showCheckpointScreen() {
        gameManager.gameMode = 0;
        statusLiveData.setValue(GameStatus.SHOW_CHECKPOINT);
    }

    public void advanceGame() {
        // Each call publishes at most one status or starts one request. The checks run in order,
        // so a finished game ends before any tournament screen is considered.
        if (isRefreshPending()) return;

        final GameState gameState = getGameState();
        if (!gameState.isPlayable() && !gameState.isRunning()) {
            statusLiveData.setValue(GameStatus.END_GAME);
            return;
        }

        if (gameState.isTypeTournament()) {
            // Once the index reaches the question count, no question is loaded and the result is
            // fetched instead.
            if (gameState.getCurrentQuestionIndex() == gameState.getCountTotalQuestions()) {
                fetchGameResult();
                return;
            }

            String currentDifficulty = gameState.getCurrentQuestionDifficulty();
            // The diamond screen shows once per difficulty. After markDifficultyShown records it,
            // the next call passes on to the checkpoint or the question.
            if (!shownDifficulties.contains(currentDifficulty)
                    && (gameManager.isTournamentBonusRound() || gameManager.isMediumBonusQuestion(currentDifficulty))) {
                markDifficultyShown(currentDifficulty);
                return;
            }

            if (gameState.showCheckpoint()) {
                showCheckpointScreen();
                return;
            }
        }

        loadQuestion();
    }

    public boolean isRefreshPending() {
        return refreshPending;
    }

    public void loadExtraQuestion() {
        disposables.add(
                repository.api.getExtraQuestion(gameManager.getGameState().getGameId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(GameActions::markExtraQuestion)
                        .flatMap(response -> repository.storeGameState(response))
                        .onErrorResumeNext(GameActions::handleExtraQuestionError)
                        .subscribe(this::onQuestionLoaded, this::onExtraQuestionError));
    }

    public void loadQuestion() {
        disposables.add(
                repository.api
                        .getQuestion(gameManager.getGameState().getGameId(), gameManager.getGameState().getCurrentQuestionIndex())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(response -> repository.storeGameState(response))
                        .onErrorResumeNext(GameActions::handleQuestionError)
                        .subscribe(this::onQuestionLoaded, this::onQuestionError)
        );
    }

    public void markRefreshPending() {
        refreshPending = true;
    }

    public void republishStatus() {
        // Re-sends the current status so observers run again. A status never set is sent as null.
        statusLiveData.setValue(statusLiveData.getValue());
    }

    public void flushRefresh() {
        // A pending refresh re-sends the last status once; the flag is cleared either way.
        if (refreshPending) {
            republishStatus();
        }
        refreshPending = false;
    }

    public void fetchGameResult() {
        // Errors here also end the game, through onCancelError.
        disposables.add(
                repository.stopGame(getGameState().getGameId())
                        .subscribe(this::onGameEnded, this::onCancelError));
    }

    public void cancelGame() {
        disposables.add(
                repository.cancelGame(getGameState().getGameId())
                        .subscribe(this::onGameEnded, this::onCancelError)
        );

        stopTicker();
    }

    /**
     * Stops the ticker, and a ticker start that still waits for its whole-second alignment. Both are
     * null before the first question, as on a cancel at the first checkpoint.
     */
    private void stopTicker() {
        if (countDownTimer != null) countDownTimer.cancel();
        if (timerHandler != null) timerHandler.removeCallbacksAndMessages(null);
    }

    public void submitAnswer(int answerPos, int maxPoint) {
        stopTicker();

        // Time since the question started, less 2000 ms: a start at T and an answer at T+5000 give
        // 3000. questionStartTime must be set, or unboxing it throws.
        final int duration =
                Long.valueOf(System.currentTimeMillis() - (questionStartTime + 2000L)).intValue();

        // The last response's extra-question flag chooses between the two answer calls.
        if (gameManager.lastResponse.getQuestion().isExtraQuestion()) {
            disposables.add(
                    repository
                            .answerExtraQuestion(gameManager.getGameState().getGameId(), answerPos, duration)
                            .subscribe(this::onAnswerSubmitted, this::onAnswerError)
            );
        } else {
            disposables.add(
                    repository
                            .answerQuestion(gameManager.getGameState().getGameId(), answerPos, maxPoint, duration)
                            .subscribe(this::onAnswerSubmitted, this::onAnswerError)
            );
        }

        // ANSWER_QUESTION goes out before the server replies. Clearing questionStartTime lets the
        // next question's load set a fresh start.
        statusLiveData.setValue(GameStatus.ANSWER_QUESTION);
        questionStartTime = null;
    }

    public final void onGameStarted(GameResponse gameResponse) {
        gameManager.gameMode = 0;
        gameManager.answerOrder = new AnswerOrder();
        // stage is the number of stored free-game dates before this game's date is added. The list
        // then gains the current time and is written back under the same key as one string joined
        // with a fixed separator.
        gameManager.stage = gameManager.getRemainingFreeGameDates().size();
        ArrayList<Long> freeGameDates = gameManager.getRemainingFreeGameDates();
        freeGameDates.add(Long.valueOf(System.currentTimeMillis()));
        PrefStore prefStore = gameManager.preferences;
        prefStore.remove("KEY_REMAINING_FREE_TOURNAMENT_GAME");
        Long[] dates = freeGameDates.toArray(new Long[freeGameDates.size()]);
        prefStore.preferences.edit().putString("KEY_REMAINING_FREE_TOURNAMENT_GAME", TextUtils.join("\u201a\u2017\u201a", dates)).apply();
        advanceGame();
    }

    public final void onGameEnded(GameResponse gameResponse) {
        shownDifficulties = new HashSet<>();

        statusLiveData.setValue(GameStatus.END_GAME);
    }

    public final void onQuestionLoaded(GameResponse gameResponse) {
        gameManager.answerOrder.shuffleAnswers(gameResponse.getQuestion());

        App.instance.setDiamondAmount(gameResponse.getMetaState().getDiamondAmount());

        statusLiveData.setValue(GameStatus.SHOW_QUESTION);

        if (questionStartTime == null) {
            questionStartTime = System.currentTimeMillis();
        }

        // 12350 ms is the time allowed per question, less the time since questionStartTime. On a
        // fresh load this is 12350 and extra is 350, so after 350 ms the ticker starts on 14000 ms
        // and ticks about 12000, 11000 and on down.
        final long remainingTime = 12350L - (System.currentTimeMillis() - questionStartTime);
        if (remainingTime > 0) {
            // Align the countdown ticks with whole seconds
            final long extra = remainingTime % 1000;
            Handler handler = new Handler();
            timerHandler = handler;
            handler.postDelayed(() -> {
                // The ticker runs 2000 ms past the shown time, so onTick still fires when the
                // shown value reaches zero. onFinish does nothing, so that tick's updateTimer call
                // is what submits.
                countDownTimer = new CountdownTicker(remainingTime - extra + 2000L, 1000);
                countDownTimer.start();
                updateTimer(remainingTime - extra);
            }, extra);
        }
        // Shows the unaligned time at once. If time already ran out, as on a late reload, this
        // submits an empty answer (position -1) right away.
        updateTimer(remainingTime);
    }

    public final void onAnswerSubmitted(GameResponse gameResponse) {
        // gameMode counts answers that were both correct and in time; onGameStarted and
        // showCheckpointScreen reset it to 0.
        if (gameResponse.wasAnswerCorrect() && gameResponse.wasAnswerInTime()) {
            gameManager.gameMode++;
        }

        statusLiveData.setValue(GameStatus.SHOW_CORRECT_ANSWER);
    }

    /**
     * The time joker: the question on screen gets extraTimeMs more before it runs out. The ticker
     * starts again on the longer time, as onQuestionLoaded starts it.
     */
    public void addExtraTime(long extraTimeMs) {
        stopTicker();
        // Unlike onQuestionLoaded, there is no whole-second alignment here. With 5000 ms extra and
        // 8000 ms gone, 9350 ms remain. questionStartTime must still be set.
        final long remainingTime = 12350L + extraTimeMs - (System.currentTimeMillis() - questionStartTime);
        countDownTimer = new CountdownTicker(remainingTime + 2000L, 1000);
        countDownTimer.start();
        updateTimer(remainingTime);
    }

    public void markDifficultyShown(String difficulty) {
        statusLiveData.setValue(GameStatus.SHOW_DIAMOND_SCREEN);
        // onGameEnded resets the set, so these screens can show again in a later game.
        shownDifficulties.add(difficulty);
    }

    // Errors
    public final void onAnswerError(Throwable throwable) {
        statusLiveData.setValue(GameStatus.ERROR);
    }

    public final void onCancelError(Throwable throwable) {
        // A failed stop or cancel still ends the game for the screen.
        onGameEnded(null);
    }

    public final void onStartError(Throwable throwable) {
        statusLiveData.setValue(GameStatus.ERROR);
    }

    public final void onQuestionError(Throwable throwable) {
        statusLiveData.setValue(GameStatus.ERROR);
    }

    public final void onExtraQuestionError(Throwable throwable) {
    }

    public final void updateTimer(Long elapsedTime) {
        // Takes the remaining time in ms. Zero or below submits answer position -1, passing the
        // current question index as maxPoint.
        timerLiveData.setValue(elapsedTime);
        if (elapsedTime <= 0) {
            submitAnswer(-1, gameManager.getGameState().getCurrentQuestionIndex());
        }
    }

    private class CountdownTicker extends CountDownTimer {
        public CountdownTicker(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Removes the two extra seconds added when the ticker was built, so observers see the
            // time the question has left.
            updateTimer(millisUntilFinished - 2000L);
        }

        @Override
        public void onFinish() {
        }
    }
}
