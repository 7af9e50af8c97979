/*
 * Handles the result of the app version request made during the splash screen, deciding whether
 * startup continues, stops for a required update or retries. It reads all its state through the
 * AppVersionChecker it is built with: the view (cast to SplashFragment in every handler), the API,
 * the stored version code and the checker's shared RequestCallback. Because the retry reuses that
 * callback, repeated attempts land back in this class.
 */
package app.auth;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import app.redeem.BaseActivity;
import ui.dialog.ActivityDismissClickListener;
import ui.dialog.FinishOnCancelListener;

import com.jalrabex.App;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.AppVersionResult;
import com.crashlytics.android.Crashlytics;

import retrofit2.Response;

public class AppVersionCallback implements RequestCallback.RequestCallbackContract<AppVersionResult>{

    public final AppVersionChecker checker;

    public AppVersionCallback(AppVersionChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onNoConnection() {
        SplashView view = checker.view;
        // The retry sends the version code that checkAppVersion stored and reuses checker.callback.
        BaseActivity.RetryAction action = () -> {
            checker.api.checkAppVersion(checker.versionCode).enqueue(checker.callback);
        };
        // The cast requires the view to be a SplashFragment; the no-internet dialog is shown only
        // while the fragment is attached to an activity.
        Fragment fragment = (SplashFragment) view;
        if (fragment.getActivity() != null) {
            ((BaseActivity) fragment.getActivity()).showNoInternetDialog(action);
        }
    }

    @Override
    public void onSuccessfulResponse(Response<AppVersionResult> response) {
        // isUpdateAvailable is checked first, so isUpdateRequired only matters when an update
        // exists: no update continues startup, a required update shows a blocking dialog, and an
        // optional one just finishes the splash.
        if (!response.body().isUpdateAvailable()) {
            ((SplashFragment) checker.view).checkIfUserIsLoggedIn();
            App.instance.endTutorial();
        } else if (response.body().isUpdateRequired()) {
            FragmentActivity activity = ((SplashFragment)checker.view).getActivity();
            // The required-update dialog needs a host activity, so a detached fragment shows
            // nothing here.
            if (activity != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.dialog_version_required_title);
                // Back presses and outside taps cannot dismiss this dialog, leaving its single
                // button as the way out.
                builder.setCancelable(false);
                builder.setMessage(R.string.dialog_version_required_text);
                builder.setPositiveButton(R.string.dialog_version_required_action, new ActivityDismissClickListener(activity));
                builder.setOnCancelListener(new FinishOnCancelListener(activity));
                builder.show();
            }
        } else {
            ((SplashFragment) checker.view).onSplashFinished();
        }
    }

    @Override
    public void onUnknownFailure(Throwable t) {
        // Unexpected failures are reported to Crashlytics and then passed on as a login response
        // of null; validation errors below pass the real response instead.
        Crashlytics.logException(t);
        ((SplashFragment) checker.view).handleLoginResponse(null);
    }

    @Override
    public void onValidationErrorResponse(Response<AppVersionResult> response) {
        ((SplashFragment) checker.view).handleLoginResponse(response);
    }
}
