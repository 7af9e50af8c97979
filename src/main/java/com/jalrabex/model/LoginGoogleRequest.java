package com.jalrabex.model;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the request class for the google native login.
 */
public class LoginGoogleRequest {

	@SerializedName("id")
	public String mGoogleID;

	@SerializedName("id_token")
	public String mIdToken;

	/**
	 * Argument order matters: the Google id comes first, then the id token.
	 */
	public LoginGoogleRequest(String mGoogleID, String mIdToken) {
		this.mGoogleID = mGoogleID;
		this.mIdToken = mIdToken;
	}

}
