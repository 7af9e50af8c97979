package com.jalrabex.model;

import c.e.c.a.c_2;

/**
 * Represents the request class for the google native login.
 */
public class LoginGoogleRequest {

	@c_2("id")
	public String mGoogleID;

	@c_2("id_token")
	public String mIdToken;

	/**
	 * Argument order matters: the Google id comes first, then the id token.
	 */
	public LoginGoogleRequest(String mGoogleID, String mIdToken) {
		this.mGoogleID = mGoogleID;
		this.mIdToken = mIdToken;
	}

}
