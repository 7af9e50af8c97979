/*
 * Request body that patches a game's state to cancelled, the same value as GAME_STATUS_CANCELLED.
 */
package com.jalrabex.model;

public class ChallengeDismissRequest {

    private class PatchGameState {
        public String status;
    }

    public PatchGameState gameState;

    public ChallengeDismissRequest() {
        gameState = new PatchGameState();
        gameState.status = "cancelled";
    }
}
