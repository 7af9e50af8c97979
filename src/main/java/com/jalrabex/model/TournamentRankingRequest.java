/*
 * Request body carrying only a result limit, set in the constructor.
 */
package com.jalrabex.model;

public class TournamentRankingRequest {
    public int limit;

    public TournamentRankingRequest(int limit) {

        this.limit = limit;
    }
}
