/*
 * Holds separate ad quotas for coin rewards and diamond rewards.
 */
package com.jalrabex.model;

import java.io.Serializable;

public class AdvertisingDataResponse implements Serializable {
  public AdvertisingData coins;
  public AdvertisingData diamonds;

  /**
   * Any type other than COINS, including unexpected strings, selects diamonds; a null type throws.
   */
  public AdvertisingData getAdvertisingDataForRewardType(@AdvertisementRedeemResponse.RewardType String rewardType) {
    return rewardType.equals(AdvertisementRedeemResponse.COINS) ? getCoins() : getDiamonds();
  }

  public AdvertisingData getCoins() {
    return coins;
  }

  public AdvertisingData getDiamonds() {
    return diamonds;
  }
}
