/*
 * Handles the createFriend response sent by FriendsSearchFragment.addFriend. Success hands the
 * user back to onFriendAdded, and a validation error hides the progress and shows the error.
 */
package app.core.ui.friends.search;

import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;

import com.jalrabex.model.FriendsCreateResponse;
import com.jalrabex.model.PublicUser;

import retrofit2.Response;

/**
 * Receives the answer to a friend request sent from the search list.
 */
public class FriendsSearchAddCallback extends RedeemFragment.RequestCallbackHandler<FriendsCreateResponse> {

    public final FriendsSearchFragment fragment;
    public final PublicUser user;

    public FriendsSearchAddCallback(FriendsSearchFragment fragment, BaseActivity.RetryAction retryAction, PublicUser user) {
        // fragment.super(...) binds this inner-class handler to the fragment as its enclosing
        // RedeemFragment instance.
        fragment.super(retryAction);
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void onSuccessfulResponse(Response<FriendsCreateResponse> response) {
        // A response that arrives after the fragment has left its activity is dropped, so no UI is
        // touched.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.onFriendAdded(user);
    }

    @Override
    public void onValidationErrorResponse(Response<FriendsCreateResponse> response) {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.hideActivityProgress();
        fragment.showResponseError(response, errorHandler);
    }
}
