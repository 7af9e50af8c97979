/*
 * Wraps the list of redeem options as one object; the list is stored and returned as the same
 * reference.
 */
package com.jalrabex.model;

import java.util.List;

public class RedeemOptionResponse {
    public List<RedeemOptionItem> redeemOptions;

    public List<RedeemOptionItem> getRedeemOptions() {
        return redeemOptions;
    }

    public void setRedeemOptions(List<RedeemOptionItem> redeemOptions) {
        this.redeemOptions = redeemOptions;

    }
}
