/*
 * Sends the in-game actions cancel, stop, answer and extra answer to the API, each on the io
 * scheduler with the result delivered on the main thread. Every successful GameResponse is written
 * to the shared GameSession through storeGameState before it reaches the caller, so the session
 * holds the latest server view of the game. Failed calls skip that write and are mapped by
 * AppHelpers.toErrorResult. The static handlers offer the same mapping as method references, and
 * markExtraQuestion flags a response's question as an extra one.
 */
package app.game;

import app.helpers.AppHelpers;
import app.quiz.game.GameSession;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.model.AnswerRequest;
import com.jalrabex.model.GameCancelRequest;
import com.jalrabex.model.GameResponse;
import com.jalrabex.model.GameStopRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.SingleSource;

public class GameActions {

    public ApiRequests api;

    public GameSession gameState;

    public Single<GameResponse> cancelGame(String gameId) {
        GameCancelRequest request = new GameCancelRequest();

        return api.cancelGameWithRX(gameId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::storeGameState)
                .onErrorResumeNext(t -> {
                    return AppHelpers.toErrorResult(t);
                });
    }

    public static SingleSource handleCancelError(Throwable throwable) throws Exception {
        return AppHelpers.toErrorResult(throwable);
    }

    public Single<GameResponse> stopGame(String gameId) {
        GameStopRequest gameStopRequest = new GameStopRequest();

        return api.stopGame(gameId, gameStopRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::storeGameState)
                .onErrorResumeNext(t -> {
                    return AppHelpers.toErrorResult(t);
                });
    }

    public static SingleSource handleStopError(Throwable throwable) throws Exception {
        return  AppHelpers.toErrorResult(throwable);
    }

    /**
     * questionId and selectedAnswer go into the request body; position is passed to the API
     * separately, next to the game id.
     */
    public Single<GameResponse> answerQuestion(String gameId, int questionId, int position, int selectedAnswer) {
        // 1 - prepare request params
        AnswerRequest answerRequest = new AnswerRequest(questionId, selectedAnswer);

        // 2 - api call
        return api.answerQuestion(gameId, position, answerRequest)
                .subscribeOn(Schedulers.io())// call is on a thread not on the main one
                .observeOn(AndroidSchedulers.mainThread()) // observe response on main thread
                .flatMap(this::storeGameState)
                .onErrorResumeNext(t -> {
                    return AppHelpers.toErrorResult(t);
                } );
    }

    public static SingleSource handleAnswerError(Throwable throwable) throws Exception {
        return AppHelpers.toErrorResult(throwable);
    }

    /**
     * Changes the response's question in place and emits the same response object, so any other
     * holder of that response sees the flag too.
     */
    public static SingleSource<GameResponse> markExtraQuestion(GameResponse response) throws Exception {
        response.getQuestion().setExtraQuestion(true);

        return Single.just(response);
    }

    /**
     * Unlike answerQuestion, no position is sent, only the game id and the request.
     */
    public Single<GameResponse> answerExtraQuestion(String gameId, int questionId, int selectedAnswer) {
        AnswerRequest answerRequest = new AnswerRequest(questionId, selectedAnswer);

        return api.answerExtraQuestion(gameId, answerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::storeGameState)
                .onErrorResumeNext(t -> {
                    return AppHelpers.toErrorResult(t);
                });
    }

    public static SingleSource handleExtraAnswerError(Throwable throwable) throws Exception {
        return AppHelpers.toErrorResult(throwable);
    }

    /**
     * Same mapping for a failed start of the game.
     */
    public static SingleSource<GameResponse> handleStartGameError(Throwable throwable) throws Exception {
        return AppHelpers.toErrorResult(throwable);
    }

    /**
     * Same mapping for a failed disableAutoClose call.
     */
    public static SingleSource<GameResponse> handleDisableAutoCloseError(Throwable throwable) throws Exception {
        return AppHelpers.toErrorResult(throwable);
    }

    /**
     * Same mapping for a failed question load.
     */
    public static SingleSource<GameResponse> handleQuestionError(Throwable throwable) throws Exception {
        return AppHelpers.toErrorResult(throwable);
    }

    /**
     * Same mapping for a failed extra question load.
     */
    public static SingleSource<GameResponse> handleExtraQuestionError(Throwable throwable) throws Exception {
        return AppHelpers.toErrorResult(throwable);
    }

    /**
     * In the four chains here it runs after observeOn, so lastResponse is written on the main
     * thread; each call replaces the previous value.
     */
    public final Single<GameResponse> storeGameState(GameResponse response) {
        gameState.lastResponse = response;
        return Single.just(response);
    }
}
