/*
 * Pairs the invited and inviter user ids; the constructor takes the invited id first, then the
 * inviter id.
 */
package com.jalrabex.model;

public class FriendsCreateRequest {
	public String invitedUid;
	public String inviterUid;
	
	public FriendsCreateRequest(String invitedUid, String inviterUid) {
		this.invitedUid = invitedUid;
		this.inviterUid = inviterUid;
	}
}
