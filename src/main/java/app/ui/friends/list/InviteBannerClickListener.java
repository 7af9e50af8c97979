/*
 * Logs the invite-banner event, then starts InviteActivity for a result with REQUEST_INVITE, so
 * FriendsFragment.onActivityResult can reload the list when it returns RESULT_OK.
 */
package app.ui.friends.list;

import android.support.v4.app.Fragment;
import android.view.View;

import com.jalrabex.ui.friends.invite.InviteActivity;

public class InviteBannerClickListener implements View.OnClickListener {
  public final FriendsFragment fragment;

  public InviteBannerClickListener(FriendsFragment friendsFragment) {
    this.fragment = friendsFragment;
  }

  @Override
  public void onClick(View v) {
    fragment.analyticsTracker.sendEvent("Friends", "InviteFriendsBanner", null);
    fragment.startActivityForResult(InviteActivity.createIntent(
        fragment.getActivity()
    ), FriendsFragment.REQUEST_INVITE, null);
  }
}
