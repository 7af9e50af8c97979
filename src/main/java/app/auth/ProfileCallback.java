package app.auth;

import com.jalrabex.App;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.User;
import com.crashlytics.android.Crashlytics;

import retrofit2.Response;

/**
 * Last step of sign-up. Every outcome closes the activity with RESULT_OK, including errors.
 */
public class ProfileCallback implements RequestCallback.RequestCallbackContract<User> {
  public final SignUpFragment fragment;

  public ProfileCallback(SignUpFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onSuccessfulResponse(Response<User> response) {
    fragment.hideActivityProgress();
    // Only the success path stores a user.
    App.instance.setUser(response.body());
    SignUpFragment.finishWithResult(fragment);
  }

  @Override public void onValidationErrorResponse(Response<User> response) {
    // On every error path, finishWithResult still runs after the error dialog or retry offer.
    fragment.hideActivityProgress();
    if (fragment.getBaseActivity() != null) {
      fragment.getBaseActivity().handleResponseError(response, () -> fragment.fetchProfile());
    }
    SignUpFragment.finishWithResult(fragment);
  }

  @Override public void onNoConnection() {
    fragment.hideActivityProgress();
    if (fragment.getBaseActivity() != null) {
      fragment.getBaseActivity().showNoInternetDialog(() -> fragment.fetchProfile());
    }
    SignUpFragment.finishWithResult(fragment);
  }

  @Override public void onUnknownFailure(Throwable throwable) {
    fragment.hideActivityProgress();
    Crashlytics.logException(throwable);
    fragment.showResponseError(null, () -> fragment.fetchProfile());
    SignUpFragment.finishWithResult(fragment);
  }
}
