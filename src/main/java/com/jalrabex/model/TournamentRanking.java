/*
 * Serializable record of one user's position in a tournament: the tournament uid, rank, points,
 * the public user and a payout. The payout reuses Tournament.MainPrize, so it has the same prize
 * type and amount shape as a tournament's main prize.
 */
package com.jalrabex.model;

import java.io.Serializable;

public class TournamentRanking implements Serializable {
    public String tournamentUid;
    public int ranking;
    public int points;
    public PublicUser user;
    public Tournament.MainPrize payout;

    public TournamentRanking() {

    }

    public Tournament.MainPrize getPayout() {
        return payout;
    }

    public int getPoints() {
        return points;
    }

    public int getRanking() {
        return ranking;
    }

    public String getTournamentUid() {
        return tournamentUid;
    }

    public PublicUser getUser() {
        return user;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setTournamentUid(String tournamentUid) {
        this.tournamentUid = tournamentUid;
    }

    /**
     * Accepts only a User, though the field and getUser use the wider PublicUser type. Code
     * reading back user gets a PublicUser and must cast to reach User fields.
     */
    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Leaves user and payout null.
     */
    public TournamentRanking(String tournamentUid, int ranking, int points) {
        this.tournamentUid = tournamentUid;
        this.ranking = ranking;
        this.points = points;
    }
}
