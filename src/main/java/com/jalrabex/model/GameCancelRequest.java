/*
 * Request body whose nested gameState status the constructor sets to cancelled.
 */
package com.jalrabex.model;

public class GameCancelRequest {
	
	public PatchGameState gameState = new PatchGameState();
	
	public GameCancelRequest() {
		gameState.status = GameState.STATUS_CANCELLED;
	}
	
	private class PatchGameState {
		public String status;
	}

}
