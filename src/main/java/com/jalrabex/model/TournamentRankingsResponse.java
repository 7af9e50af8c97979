/*
 * Wraps a list of rankings. The only constructor needs the list, and it is stored by reference
 * without copying.
 */
package com.jalrabex.model;

import java.util.ArrayList;

public class TournamentRankingsResponse {
    public ArrayList<TournamentRanking> rankings;

    public TournamentRankingsResponse(ArrayList<TournamentRanking> rankings) {
        this.rankings = rankings;
    }

    public ArrayList<TournamentRanking> getRankings() {
        return rankings;
    }

    public void setRankings(ArrayList<TournamentRanking> rankings) {
        this.rankings = rankings;
    }
}
