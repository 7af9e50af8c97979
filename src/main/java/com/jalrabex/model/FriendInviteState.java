/*
 * Holds a coin count and a list of invited users, read through getters and filled either by the
 * setters or by initDebugState with fixed sample data.
 */
package com.jalrabex.model;

import java.util.ArrayList;
import java.util.List;

public class FriendInviteState {
	public int mCoins;
	public List<PublicUser> mInvitedFriends;

	/**
	 * @return the coins
	 */
	public int getCoins() {
		return mCoins;
	}

	/**
	 * 
	 * @return the invited friends
	 */
	public List<PublicUser> getInvitedFriends() {
		return mInvitedFriends;
	}

	/**
	 * Overwrites both fields: coins become 250, and the list is replaced by a new one holding a
	 * single user with a fixed nickname and image path.
	 */
	public void initDebugState() {
		Image image = new Image();
		image.setPath("https://media.example/46/profileImage.png");
		setCoins(250);
		PublicUser user = new PublicUser();
		user.setNickname("demo_player");
		user.setProfileImage(image);
		List<PublicUser> friends = new ArrayList<PublicUser>();
		friends.add(user);
		setInvitedFriends(friends);
	}

	public void setInvitedFriends(List<PublicUser> friends) {
		this.mInvitedFriends = friends;
	}

	public void setCoins(int coins) {
		this.mCoins = coins;
	}
}
