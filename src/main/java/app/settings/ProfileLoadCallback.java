/*
 * Handles the response to a profile load. On success it hides progress, stores the body as both
 * the fragment's user and the application-wide user, and then sets the switches from it. On a
 * validation error it hides progress and hands the response to the base activity, with a retry
 * that loads the profile again.
 */
package app.settings;

import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;

import com.jalrabex.App;
import com.jalrabex.model.User;

import retrofit2.Response;

/**
 * Handler of response of 'Load profile' request.
 */
public class ProfileLoadCallback extends RedeemFragment.RequestCallbackHandler<User> {
    public final ProfileFragment fragment;

    public ProfileLoadCallback(ProfileFragment fragment, BaseActivity.RetryAction retryAction) {
        // The qualified superclass call gives the inner RequestCallbackHandler this fragment as
        // its enclosing instance.
        fragment.super(retryAction);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessfulResponse(Response<User> r) {
        fragment.hideActivityProgress();
        // The user has to be stored first, because updateSwitches reads fragment.user.
        ProfileFragment.setUser(fragment, r.body());
        App.instance.setUser(ProfileFragment.getUser(fragment));
        ProfileFragment.updateSwitches(fragment);
    }

    @Override
    public void onValidationErrorResponse(Response<User> response) {
        fragment.hideActivityProgress();
        final RedeemFragment baseFragment = fragment;
        final BaseActivity.RetryAction t = () -> ProfileFragment.reloadProfile(fragment);
        // While the fragment has no base activity, nothing is shown and no retry is offered.
        if (baseFragment.getBaseActivity() != null) {
            baseFragment.getBaseActivity().handleResponseError(response, t);
        }
    }
}
