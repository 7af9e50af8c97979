/*
 * Request body whose nested gameState status the constructor sets to playable.
 */
package com.jalrabex.model;

public class GameUnlockRequest {

	public PatchGameState gameState = new PatchGameState();

	public GameUnlockRequest() {
		gameState.status = GameState.STATUS_PLAYABLE;
	}

	private class PatchGameState {
		public String status;
	}

}
