/*
 * Logs the InviteFriendsOther event on the fragment's tracker, then calls refresh, which opens the
 * system share chooser with the invite text.
 */
package app.ui.friends.invite;

import android.view.View;

public class InviteFriendsOtherClickListener implements View.OnClickListener {
	public final InviteFragment fragment;

	public InviteFriendsOtherClickListener(InviteFragment inviteFragment) {
		fragment = inviteFragment;
	}

	@Override
	public void onClick(View view) {
		fragment.analyticsTracker.sendEvent("Friends", "InviteFriendsOther", null);
		fragment.refresh();
	}
}
