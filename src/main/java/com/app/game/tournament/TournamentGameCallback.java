/*
 * Turns the outcome of a tournament game request into events on the repository's Otto bus. Success
 * posts a TournamentGameHolder tagged with the stored tournament uid, and every other outcome
 * posts a ResponseHolder.
 */
package com.app.game.tournament;

import app.wrapper.response.ResponseHolder;
import app.wrapper.response.TournamentGameHolder;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.TournamentGameResponse;

import retrofit2.Response;

public class TournamentGameCallback implements RequestCallback.RequestCallbackContract<TournamentGameResponse> {
    public final TournamentRepository repository;
    public final String tournamentUid;

    public TournamentGameCallback(TournamentRepository repository, String tournamentUid) {
        this.repository = repository;
        this.tournamentUid = tournamentUid;
    }

    @Override
    public void onSuccessfulResponse(Response<TournamentGameResponse> response) {
        // The body is read without a null check, so a successful response must carry one.
        this.repository.eventBus.post(new TournamentGameHolder(this.tournamentUid, response.body().getTournamentGame()));
    }

    @Override
    public void onValidationErrorResponse(Response<TournamentGameResponse> response) {
        this.repository.eventBus.post(new ResponseHolder(response));
    }

    @Override
    public void onNoConnection() {
        // No connection and unknown failure both post a ResponseHolder with null, so subscribers
        // cannot tell them apart. Only validation errors carry the response.
        this.repository.eventBus.post(new ResponseHolder(null));
    }

    @Override
    public void onUnknownFailure(Throwable th) {
        this.repository.eventBus.post(new ResponseHolder(null));
    }
}
