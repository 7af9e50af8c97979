/*
 * Handles a press of the button that fbClickListener is attached to. It logs an analytics event,
 * then shows InviteDialog with the fragment's activity and callbackManager, whose later result
 * reaches the dialog through InviteFragment.onActivityResult.
 */
package app.ui.friends.invite;

import android.view.View;

import app.core2.InviteDialog;
import app.redeem.BaseActivity;

import com.jalrabex.App;
import com.facebook.CallbackManager;

public class InviteFriendsFbClickListener implements View.OnClickListener {
	public final InviteFragment fragment;

	public InviteFriendsFbClickListener(InviteFragment inviteFragment) {
		fragment = inviteFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.analyticsTracker.sendEvent("Friends", "InviteFriendsFB", null);
		BaseActivity activity = fragment.getBaseActivity();
		// Read at click time, so the manager from the latest onCreateView is used.
		CallbackManager callbackManager = fragment.callbackManager;
		fragment.getBaseActivity().getApplicationContext();
		App.instance.getCurrentUserId();
		App.instance.getUserNickname();
		InviteDialog.show(activity, callbackManager);
	}
}
