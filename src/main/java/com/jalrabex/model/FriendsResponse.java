/*
 * Holds a total count and a list of friends, each read through a getter.
 */
package com.jalrabex.model;

import java.util.List;

public class FriendsResponse {
	public int total;
	public List<PublicUser> friends;
	
	public int getTotal() {
		return total;
	}
	
	public List<PublicUser> getFriends() {
		return friends;
	}
}
