/*
 * Holds only the id of a redeemed option, with an empty constructor.
 */
package com.jalrabex.model;

public class RedeemResponse {
    public String redeemOptionId;

    public RedeemResponse() {

    }
}
