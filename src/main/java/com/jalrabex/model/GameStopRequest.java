/*
 * Request body whose nested gameState status the constructor sets to ended.
 */
package com.jalrabex.model;

public class GameStopRequest {

	public PatchGameState gameState = new PatchGameState();

	public GameStopRequest() {
		gameState.status = GameState.STATUS_ENDED;
	}

	private class PatchGameState {
		public String status;
	}

}
