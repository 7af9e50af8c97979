/*
 * Request body whose nested gameState holds only a status, which the constructor sets to playable.
 */
package com.jalrabex.model;

public class ChallengeStartRequest {

	public PatchGameState gameState = new PatchGameState();
	
	public ChallengeStartRequest() {
		gameState.status = GameState.STATUS_PLAYABLE;
	}
	
	private class PatchGameState {
		public String status;
	}
	
	
	
}
