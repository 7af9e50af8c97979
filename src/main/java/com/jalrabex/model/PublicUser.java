/*
 * Serializable public profile of a user: uid, nickname, language code, diamond and coin totals and
 * an Image. Image is Serializable too, so every field type here can be serialized.
 */
package com.jalrabex.model;

import java.io.Serializable;

public class PublicUser implements Serializable {

	public String uid, nickname, languageCode;
	public long diamondAmount;
	public long totalCoins;
	public Image profileImage;

	/**
	 * Diamond amount and language code have getters but no setters.
	 */
	public long getDiamondAmount() {
		return diamondAmount;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public String getNickname() {
		return nickname;
	}

	public Image getProfileImage() {
		return profileImage;
	}

	public long getTotalCoins() {
		return totalCoins;
	}

	public String getUid() {
		return uid;
	}

	public void setNickname(String nick) {
		this.nickname = nick;
	}

	public void setProfileImage(Image image) {
		this.profileImage = image;
	}

	public void setTotalCoins(long balance) {
		this.totalCoins = balance;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
	
	
}
