package com.jalrabex.model;

/**
 * Body of POST advertisements/redeem. type names the reward earned by a watched ad, "coins" or
 * "diamonds".
 */
public class AdvertisementRedeemRequest {
	public String type;

	public void setType(String type) {
		this.type = type;
	}
}
