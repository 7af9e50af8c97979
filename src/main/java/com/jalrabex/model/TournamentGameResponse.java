/*
 * Wraps a single TournamentGame; it can be built empty and filled by the setter, or given the game
 * directly.
 */
package com.jalrabex.model;

public class TournamentGameResponse {
    public TournamentGame tournamentGame;


    /**
     * The empty constructor leaves tournamentGame null.
     */
    public TournamentGameResponse() {
    }

    public TournamentGame getTournamentGame() {
        return tournamentGame;
    }

    public void setTournamentGame(TournamentGame tournamentGame) {
        this.tournamentGame = tournamentGame;
    }

    public TournamentGameResponse(TournamentGame tournamentGame) {

        this.tournamentGame = tournamentGame;
    }
}
