/*
 * Login response with access and refresh tokens, their validity limit, the user, and an email and
 * name.
 */
package com.jalrabex.model;

import com.google.gson.annotations.SerializedName;

public class ApiResponseWithToken {

	/**
	 * Gson reads these two fields from the JSON keys email and nickname.
	 */
	@SerializedName("email") public String fbEmail;
	@SerializedName("nickname") public String fbName;

	public String accessToken;
	public String refreshToken;
	public User user;
	public long validUntil;

	public String getAccessToken() {
		return accessToken;
	}

	public String getFbEmail() {
		return fbEmail;
	}

	public String getFbName() {
		return fbName;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public User getUser() {
		return user;
	}

	public long getValidUntil() {
		return validUntil;
	}
}
