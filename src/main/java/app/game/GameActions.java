package app.game;

import app.helpers.AppHelpers;
import app.quiz.game.GameSession;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.model.AnswerRequest;
import com.jalrabex.model.GameCancelRequest;
import com.jalrabex.model.GameResponse;
import com.jalrabex.model.GameStopRequest;

import f.c.a.a.AndroidSchedulers;
import f.c.h.Schedulers;
import f.c.Observable;
import f.c.ObservableSource;

/**
 * Game actions are API calls whose successful replies are recorded in the shared GameSession
 * before subscribers see them.
 */
public class GameActions {

    public ApiRequests api;

    public GameSession gameState;

    public Observable<GameResponse> cancelGame(String gameId) {
        GameCancelRequest request = new GameCancelRequest();

        // Cancel posts an empty request body. Only a successful reply reaches storeGameState.
        return api.cancelGameWithRX(gameId, request)
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.a())
                .flatMap(this::storeGameState)
                .onErrorResumeNext(t -> {
                    return AppHelpers.toErrorResult(t);
                });
    }

    /**
     * Same mapping as the inline handler in cancelGame.
     */
    public static ObservableSource handleCancelError(Throwable throwable) throws Exception {
        return AppHelpers.toErrorResult(throwable);
    }

    /**
     * Stop follows the same pattern as cancel: empty body, store on success.
     */
    public Observable<GameResponse> stopGame(String gameId) {
        GameStopRequest gameStopRequest = new GameStopRequest();

        return api.stopGame(gameId, gameStopRequest)
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.a())
                .flatMap(this::storeGameState)
                .onErrorResumeNext(t -> {
                    return AppHelpers.toErrorResult(t);
                });
    }

    /**
     * Same mapping as the inline handler in stopGame.
     */
    public static ObservableSource handleStopError(Throwable throwable) throws Exception {
        return  AppHelpers.toErrorResult(throwable);
    }

    public Observable<GameResponse> answerQuestion(String gameId, int questionId, int position, int selectedAnswer) {
        // 1 - prepare request params
        AnswerRequest answerRequest = new AnswerRequest(questionId, selectedAnswer);

        // 2 - api call
        return api.answerQuestion(gameId, position, answerRequest)
                .subscribeOn(Schedulers.b())// call is on a thread not on the main one
                .observeOn(AndroidSchedulers.a()) // observe response on main thread
                .flatMap(this::storeGameState)
                .onErrorResumeNext(t -> {
                    return AppHelpers.toErrorResult(t);
                } );
    }

    /**
     * Same mapping as the inline handler in answerQuestion.
     */
    public static ObservableSource handleAnswerError(Throwable throwable) throws Exception {
        return AppHelpers.toErrorResult(throwable);
    }

    /**
     * Flags the question on the response itself, then passes the same response on.
     */
    public static ObservableSource markExtraQuestion(GameResponse response) throws Exception {
        response.getQuestion().setExtraQuestion(true);

        return Observable.just(response);
    }

    /**
     * Unlike answerQuestion, no position is sent for an extra question.
     */
    public Observable<GameResponse> answerExtraQuestion(String gameId, int questionId, int selectedAnswer) {
        AnswerRequest answerRequest = new AnswerRequest(questionId, selectedAnswer);

        return api.answerExtraQuestion(gameId, answerRequest)
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.a())
                .flatMap(this::storeGameState)
                .onErrorResumeNext(t -> {
                    return AppHelpers.toErrorResult(t);
                });
    }

    /**
     * Same mapping as the inline handler in answerExtraQuestion.
     */
    public static ObservableSource handleExtraAnswerError(Throwable throwable) throws Exception {
        return AppHelpers.toErrorResult(throwable);
    }

    /**
     * Overwrites the session's last response, so the most recent successful call always wins.
     */
    public final Observable<GameResponse> storeGameState(GameResponse response) {
        gameState.lastResponse = response;
        return Observable.just(response);
    }
}
