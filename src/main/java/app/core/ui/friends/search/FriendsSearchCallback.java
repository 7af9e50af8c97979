/*
 * Handles the getFriendsSearchResults response. Results go to showResults, which also hides the
 * progress, and a validation error hides the progress and shows the error.
 */
package app.core.ui.friends.search;

import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;

import com.jalrabex.model.FriendsSearchResultResponse;

import retrofit2.Response;

/**
 * Receives the search results for FriendsSearchFragment.
 */
public class FriendsSearchCallback extends RedeemFragment.RequestCallbackHandler<FriendsSearchResultResponse> {

    public final FriendsSearchFragment fragment;

    public FriendsSearchCallback(FriendsSearchFragment fragment, BaseActivity.RetryAction retryAction) {
        // This is a qualified super call: the inner handler takes this fragment as its enclosing
        // RedeemFragment.
        fragment.super(retryAction);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessfulResponse(Response<FriendsSearchResultResponse> response) {
        // Results that arrive after the fragment has left its activity are ignored.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.showResults(response.body());
    }

    @Override
    public void onValidationErrorResponse(Response<FriendsSearchResultResponse> response) {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.hideActivityProgress();
        // errorHandler is inherited from RequestCallbackHandler.
        fragment.showResponseError(response, errorHandler);
    }
}
