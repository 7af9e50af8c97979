package com.jalrabex.model;

import c.e.c.a.c_2;

/**
 * Access and refresh tokens with their validUntil value and the user. Fields are public, and the
 * getters only read them.
 */
public class ApiResponseWithToken {

	@c_2("email") public String fbEmail;
	@c_2("nickname") public String fbName;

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
