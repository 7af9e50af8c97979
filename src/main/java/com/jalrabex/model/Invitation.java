/*
 * Links an inviter and an invited user with a status, progress, coin rewards for each side and
 * per-side rewarded flags. The uid-based checks pick which side's flag applies.
 */
package com.jalrabex.model;

public class Invitation {

	public enum InvitationStatus {
		pending, fullfilled
	}

	public PublicUser invited, inviter;
	public String uid;

	public InvitationStatus status;

	public int progress, inviterCoins, invitedCoins;

	public boolean mInvitedRewarded;
	public boolean mInviterRewarted;

	public PublicUser getInvited() {
		return invited;
	}

	public int getInvitedCoins() {
		return invitedCoins;
	}

	public PublicUser getInviter() {
		return inviter;
	}

	public int getInviterCoins() {
		return inviterCoins;
	}

	public int getProgress() {
		return progress;
	}

	public InvitationStatus getStatus() {
		return status;
	}

	public String getUid() {
		return uid;
	}

	public boolean isInvitedRewarded() {
		return mInvitedRewarded;
	}
	public boolean isInviterRewarded() {
		return mInviterRewarted;
	}

	public boolean isPendingRewarding(String uid) {

		// True only when the status is fullfilled and that side is not yet rewarded; a uid from
		// neither side yields false.
		return !isRewarded(uid) && status == InvitationStatus.fullfilled;
	}

	public boolean isRewarded(String uid) {

		// The inviter is matched first, so a uid equal to both sides reads the inviter flag, and
		// an unknown uid counts as rewarded.
		if (inviter.getUid().equals(uid)) {
			return mInviterRewarted;
		} else if (invited.getUid().equals(uid)) {
			return mInvitedRewarded;
		}
		return true;
	}
	

}
