/*
 * Reward granted for redeeming an advertisement: a reward type, meant to be COINS or DIAMONDS, and
 * an amount.
 */
package com.jalrabex.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdvertisementRedeemResponse {

  public static final String COINS = "coins";
  public static final String DIAMONDS = "diamonds";

  // marks values that are COINS or DIAMONDS
  @Retention(RetentionPolicy.SOURCE)
  public @interface RewardType {}

  public @RewardType String rewardType;
  public int rewardAmount;

  public AdvertisementRedeemResponse(@RewardType String rewardType, int rewardAmount) {
    setRewardType(rewardType);
    this.rewardAmount = rewardAmount;
  }

  public int getRewardAmount() {
    return rewardAmount;
  }

  public void setRewardAmount(int rewardAmount) {
    this.rewardAmount = rewardAmount;
  }

  public @RewardType String getRewardType() {
    return rewardType;
  }

  public void setRewardType(@RewardType String rewardType) {
    this.rewardType = rewardType;
  }

}
