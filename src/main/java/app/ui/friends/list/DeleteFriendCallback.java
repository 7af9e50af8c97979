/*
 * Reply handler for FriendsFragment.deleteFriend. Success hides progress and reloads the list. A
 * validation error hides progress and hands the response to the activity's error handler, together
 * with a retry that repeats the delete.
 */
package app.ui.friends.list;

import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;

import com.jalrabex.model.PublicUser;

import retrofit2.Response;

public class DeleteFriendCallback extends RedeemFragment.RequestCallbackHandler<Object>{
  public final FriendsFragment fragment;
  public final PublicUser      user;

  public DeleteFriendCallback(FriendsFragment friendsFragment, BaseActivity.RetryAction retryAction, PublicUser user) {
    // The fragment is the enclosing instance for the inner superclass
    // RedeemFragment.RequestCallbackHandler.
    friendsFragment.super(retryAction);
    this.fragment = friendsFragment;
    this.user = user;
  }
  @Override
  public void onSuccessfulResponse(Response<Object> response) {
    fragment.hideActivityProgress();
     fragment.loadFriends();
  }

  @Override
  public void onValidationErrorResponse(Response<Object> response) {
    fragment.hideActivityProgress();
    BaseActivity.RetryAction retryAction = () -> fragment.deleteFriend(user);
    if (fragment.getBaseActivity() != null) {
      fragment.getBaseActivity().handleResponseError(response, retryAction);
    }
  }

}
