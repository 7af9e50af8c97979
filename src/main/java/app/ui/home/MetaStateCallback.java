package app.ui.home;

import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;

import com.jalrabex.App;
import com.jalrabex.model.MetaStateResponse;

import retrofit2.Response;

/**
 * Applies the fetched meta state app-wide and offers to resume or discard a running game.
 */
public class MetaStateCallback extends RedeemFragment.RequestCallbackHandler<MetaStateResponse> {

    public final HomeFragment fragment;

    public MetaStateCallback(HomeFragment fragment, BaseActivity.RetryAction retry) {

        // A qualified superclass call is needed because RequestCallbackHandler is an inner class
        // of RedeemFragment and requires an enclosing instance.
        fragment.super(retry);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessfulResponse(final Response<MetaStateResponse> response) {

        MetaStateResponse metaState = response.body();

        // if activity is null then this got called after the fragment has been destroyed
        // for example when navigating away
        if (fragment.getActivity() == null) {
            return;
        }

        // Progress is hidden only after the activity check, so a late response touches no views.
        fragment.hideActivityProgress();
        if (metaState != null && metaState.getMetaState() != null) {

            App.instance.applyMetaState(metaState.getMetaState());

            // if there is a running game show a dialog with the option to discard
            if (metaState.getMetaState().getCurrentGameId() != null) {
                HomeFragment.showRunningGameFor(fragment, metaState.getMetaState().getCurrentGameId());
            }
        }
    }

    @Override
    public void onValidationErrorResponse(Response<MetaStateResponse> response) {

        fragment.hideActivityProgress();
        // The retry calls loadMetaState, which shows progress again.
        BaseActivity.RetryAction retry = fragment::loadMetaState;
        if (fragment.getBaseActivity() != null) {
            fragment.getBaseActivity().handleResponseError(response, retry);
        }
    }
}
