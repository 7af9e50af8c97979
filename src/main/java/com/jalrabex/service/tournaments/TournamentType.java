/*
 * Sorts a tournament into a display category. Ended status wins over any prize type, so an expired
 * "coins" tournament is ENDED. After that the prize type picks COINS, DIAMONDS or MATERIAL, and
 * any other prize type gives HIDDEN.
 */
package com.jalrabex.service.tournaments;

import com.jalrabex.model.Tournament;

public enum TournamentType {

    COINS,
    DIAMONDS,
    MATERIAL,
    ENDED,
    HIDDEN;

    public static TournamentType classify(Tournament t) {
        if (isEnded(t)) return ENDED;
        if (t.getPrizeType().equals("coins")) {
            return COINS;
        }
        if (t.getPrizeType().equals("diamonds")) {
            return DIAMONDS;
        }
        if (t.getPrizeType().equals("material")) {
            return MATERIAL;
        }
        return HIDDEN;
    }

    public static boolean isEnded(Tournament t) {
        return t.getStatus().equals("ended") || t.getStatus().equals("endedByAdmin") || t.getClientSideTimeRemaining() <= 0;
    }
}
