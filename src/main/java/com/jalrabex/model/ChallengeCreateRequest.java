/*
 * Request body for creating a challenge against an opponent.
 */
package com.jalrabex.model;

public class ChallengeCreateRequest {

    public int coinAmount;
    public boolean free;
    public String opponentId;
    /**
     * Boxed, so unlike the primitive fields it can be null.
     */
    public Integer categoryId;

    public ChallengeCreateRequest(int coinAmount, boolean free, String opponentId, Integer categoryId) {
        this.coinAmount = coinAmount;
        this.free = free;
        this.opponentId = opponentId;
        this.categoryId = categoryId;
    }
}
