/*
 * A daily advertisement quota: how many ads may be redeemed per day and how many have been
 * redeemed today.
 */
package com.jalrabex.model;

import java.io.Serializable;

public class AdvertisingData implements Serializable {
  public int totalPerDay;
  public int redeemedToday;

  public AdvertisingData(int totalPerDay, int redeemedToday) {
    this.totalPerDay = totalPerDay;
    this.redeemedToday = redeemedToday;
  }

  public int getRedeemedToday() {
    return redeemedToday;
  }

  public int getTotalPerDay() {
    return totalPerDay;
  }

  /**
   * True while redemptions remain: 5 per day with 3 redeemed gives true, 5 with 5 gives false, and
   * 0 per day with none redeemed gives false.
   */
  public boolean isAdAvailableToday() {
    return getTotalPerDay() > getRedeemedToday();
  }

  public void setRedeemedToday(int redeemedToday) {
    this.redeemedToday = redeemedToday;
  }

  public void setTotalPerDay(int totalPerDay) {
    this.totalPerDay = totalPerDay;
  }
}
