package com.jalrabex.model;

/**
 * Answer of GET tournaments/{uid}: the one tournament asked for.
 */
public class TournamentDetailsResponse {
	public Tournament tournament;

	public Tournament getTournament() {
		return tournament;
	}
}
