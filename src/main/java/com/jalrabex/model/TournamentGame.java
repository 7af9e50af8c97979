/*
 * Links a tournament entry to a game, with a status and an optional GameState snapshot. It offers
 * an empty constructor and setters, plus a constructor that sets the ids and status but leaves
 * gameState null.
 */
package com.jalrabex.model;

public class TournamentGame {
    public String uid;
    public String gameUid;
    public String status;
    public GameState gameState;

    public TournamentGame() {

    }

    public GameState getGameState() {
        return gameState;
    }

    public String getGameUid() {
        return gameUid;
    }

    public String getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public void setGameState(GameState gameState) {
        this.gameState = gameState;
    }

    public void setGameUid(String gameUid) {
        this.gameUid = gameUid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * gameState is not set here and stays null until setGameState is called.
     */
    public TournamentGame(String uid, String gameUid, String status) {
        this.uid = uid;
        this.gameUid = gameUid;
        this.status = status;
    }
}
