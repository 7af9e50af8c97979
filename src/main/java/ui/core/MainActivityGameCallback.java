/*
 * Handles a game request for the main activity. It stores the response in the session store,
 * starts the game when its state is playable, and sends validation errors to handleResponse.
 */
package ui.core;

import app.redeem.BaseActivity;
import com.jalrabex.model.GameResponse;
import com.jalrabex.ui.MainActivity;

import retrofit2.Response;

public class MainActivityGameCallback extends BaseActivity.ActivityCallback<GameResponse> {
    public final MainActivity activity;

    public MainActivityGameCallback(MainActivity mainActivity, BaseActivity.RetryAction retryAction) {
        // ActivityCallback is an inner class of BaseActivity, so its constructor needs the
        // activity as the enclosing instance.
        mainActivity.super(retryAction);
        this.activity = mainActivity;
    }

    @Override
    public void onSuccessfulResponse(Response<GameResponse> response) {
        // The store happens before the checks, so lastResponse is overwritten even when the body
        // is null.
        this.activity.sessionStore.lastResponse = response.body();
        if (response.body() != null && response.body().getGameState() != null && response.body().getGameState().isPlayable()) {
            this.activity.startGame(response.body().getGameState().getGameId(), false, null, 0, null);
        }
    }

    @Override
    public void onValidationErrorResponse(Response<GameResponse> response) {
        this.activity.handleResponse(response);
    }
}
