/*
 * Holds a total count and the list of matched users, each read through a getter.
 */
package com.jalrabex.model;

import java.util.List;

public class FriendsSearchResultResponse {
	public int total;
	public List<PublicUser> users;
	
	public int getTotal() {
		return total;
	}
	
	public List<PublicUser> getUsers() {
		return users;
	}
}
