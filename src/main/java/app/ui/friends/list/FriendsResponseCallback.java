/*
 * Handles the friends-list reply from loadFriends. Success hides progress, shows the list if the
 * fragment is still added, and stores the body on App.instance in every case. A validation error
 * goes to the activity's handler with loadFriends as the retry.
 */
package app.ui.friends.list;

import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;

import com.jalrabex.App;
import com.jalrabex.model.FriendsResponse;

import retrofit2.Response;

public class FriendsResponseCallback extends RedeemFragment.RequestCallbackHandler<FriendsResponse> {
  public final FriendsFragment fragment;

  public FriendsResponseCallback(FriendsFragment fragment, BaseActivity.RetryAction retryAction) {
    fragment.super(retryAction);
    this.fragment = fragment;
  }

  @Override
  public void onSuccessfulResponse(Response<FriendsResponse> response) {
    fragment.hideActivityProgress();

    if (fragment.isAdded()) {
      fragment.showFriends(response.body());
    }
    App.instance.setFriends(response.body());
  }

  @Override
  public void onValidationErrorResponse(Response<FriendsResponse> response) {
    fragment.hideActivityProgress();
    BaseActivity.RetryAction retryAction = fragment::loadFriends;
    // With no activity the error is dropped and no retry is offered.
    if (fragment.getBaseActivity() != null) {
      fragment.getBaseActivity().handleResponseError(response, retryAction);
    }
  }
}
