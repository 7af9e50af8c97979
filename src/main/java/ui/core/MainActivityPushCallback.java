/*
 * Handles the outcome of a push registration request for the main activity. Success and validation
 * errors are only logged under MainActivity.TAG. No connection and unknown failures hide the
 * progress indicator, and unknown failures also go to Crashlytics.
 */
package ui.core;

import app.redeem.BaseActivity;
import app.core2.Logger2;
import com.jalrabex.model.SubscribeResponse;
import com.jalrabex.ui.MainActivity;
import com.crashlytics.android.Crashlytics;

import retrofit2.Response;

public class MainActivityPushCallback extends BaseActivity.BaseCallback<SubscribeResponse> {
    public final MainActivity activity;

    public MainActivityPushCallback(MainActivity mainActivity) {
        // BaseCallback is an inner class of BaseActivity, so this qualified super call supplies
        // the activity as the enclosing instance.
        mainActivity.super();
        this.activity = mainActivity;
    }

    @Override
    public void onSuccessfulResponse(Response<SubscribeResponse> response) {
        Logger2.logInfo(MainActivity.TAG, "RegisterForPush successful");
    }

    @Override
    public void onNoConnection() {
        this.activity.dismissProgress();
    }

    @Override
    public void onUnknownFailure(Throwable th) {
        this.activity.dismissProgress();
        Crashlytics.logException(th);
    }

    @Override
    public void onValidationErrorResponse(Response<SubscribeResponse> response) {
        Logger2.logErrorWithResponse(MainActivity.TAG, "RegisterForPush", response);
    }
}
