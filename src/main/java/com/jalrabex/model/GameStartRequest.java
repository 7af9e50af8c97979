/*
 * Request body whose nested gameState status the constructor sets to running.
 */
package com.jalrabex.model;

public class GameStartRequest {

	public PatchGameState gameState = new PatchGameState();

	public GameStartRequest() {
		gameState.status = GameState.STATUS_RUNNING;
	}

	private class PatchGameState {
		public String status;
	}

}
