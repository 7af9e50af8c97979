/*
 * Wraps a single TournamentRanking, either given in the constructor or set later.
 */
package com.jalrabex.model;

public class TournamentRankingResponse {
    public TournamentRanking ranking;

    /**
     * Leaves ranking null until setRanking is called.
     */
    public TournamentRankingResponse() {
    }

    public TournamentRanking getRanking() {
        return ranking;
    }

    public void setRanking(TournamentRanking ranking) {
        this.ranking = ranking;
    }

    public TournamentRankingResponse(TournamentRanking ranking) {
        this.ranking = ranking;
    }
}
