/*
 * Wrapper for a single challenge; its getters read the stake, opponent, nickname and game state
 * through the nested challengeGame.
 */
package com.jalrabex.model;

public class ChallengeResponse {

    private class ChallengeGame {
        public int coinAmount;
        public User versusUser;
        public GameState gameState;
        public String userKind;
        public boolean accepted;
    }

    public ChallengeGame challengeGame;

    /**
     * Every getter here dereferences challengeGame, so it must be present.
     */
    public int getCoinAmount() {
        return challengeGame.coinAmount;
    }
    public User getVersusUser() {
        return challengeGame.versusUser;
    }
    public String getVersusUserNickname() {
        return challengeGame.versusUser.getNickname();
    }
    public GameState getGameState() {
        return challengeGame.gameState;
    }

}
