package com.jalrabex.model;

public class LoginFbRequest {

	public String fbToken;

	public LoginFbProfile profile;

	/**
	 * Constructs the fb login request without profile data.
	 * 
	 * @param fbToken the provided facebook token
	 */
	public LoginFbRequest(String fbToken) {
		// profile stays null with this constructor, unlike the five-argument one.
		this.fbToken = fbToken;
	}
	
	/**
	 * Constructs the fb login request with additional game profile information.
	 * 
	 * @param fbToken the provided facebook token
	 * @param nickname the nickname of the profile
	 * @param email the email of the profile
	 * @param lang the language of the profile
	 * @param termsAccepted whether the terms were accepted
	 */
	public LoginFbRequest(String fbToken, String nickname, String email, String lang, boolean termsAccepted) {
		this.fbToken = fbToken;
		// The profile constructor takes nickname, email, language, then termsAccepted, in the same
		// order as the arguments here.
		this.profile = new LoginFbProfile(nickname, email, lang, termsAccepted);
	}

	/**
	 * Class for Jalrabex profile data.
	 */
	private class LoginFbProfile {

		public String nickname;
		public String email;
		public boolean termsAccepted;
		public String language;

		public LoginFbProfile(String nickname, String email, String language, boolean termsAccepted) {
			this.nickname = nickname;
			this.email = email;
			this.language = language;
			this.termsAccepted = termsAccepted;
		}
	}
}
