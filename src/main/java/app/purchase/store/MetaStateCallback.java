/*
 * Handles the response of a meta state reload for an IapFragment. A body carrying meta state is
 * applied app-wide through App.instance. A validation error hides the fragment's progress and
 * hands the error to the base activity with a retry that reloads again. Both paths return early
 * once the fragment has lost its activity.
 */
package app.purchase.store;

import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;

import com.jalrabex.App;
import com.jalrabex.model.MetaStateResponse;

import retrofit2.Response;

/**
 * Responds to reloaded MetaState data.
 */
public class MetaStateCallback extends RedeemFragment.RequestCallbackHandler<MetaStateResponse> {

  public final IapFragment fragment;

  public MetaStateCallback(final IapFragment host, final BaseActivity.RetryAction retryAction) {

    // RequestCallbackHandler is an inner class of RedeemFragment, so the fragment is passed as its
    // enclosing instance.
    host.super(retryAction);

    fragment = host;
  }

  @Override
  public void onSuccessfulResponse(final Response<MetaStateResponse> response) {
    // the fragment is no longer attached
    if (fragment.getActivity() == null) {
      return;
    }

    if (response.body() != null && response.body().getMetaState() != null) {

      App.instance.applyMetaState(response.body().getMetaState());
    }
  }

  @Override
  public void onValidationErrorResponse(final Response<MetaStateResponse> response) {
    // the fragment is no longer attached
    if (fragment.getActivity() == null) {
      return;
    }

    fragment.hideActivityProgress();

    // retrying reloads the meta state
    RedeemFragment base = fragment;
    BaseActivity.RetryAction retry = () -> IapFragment.reloadMetaState(fragment);
    if (base.getBaseActivity() != null) {
      base.getBaseActivity().handleResponseError(response, retry);
    }
  }
}
