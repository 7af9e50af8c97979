/*
 * Base activity that screens extend. onCreate injects adManager and adLifecycle through the app
 * component and sets up the shared interstitial ad; each later lifecycle callback is then
 * forwarded to adLifecycle. The dialog methods share three fields, alertDialog, noInternetDialog
 * and progressDialog. Most show methods dismiss what is open before storing the new dialog.
 * handleResponseError picks a dialog from the HTTP status, and ActivityCallback routes
 * no-connection and unknown failures to those same dialogs.
 */
package app.redeem;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import app.ads.AdsHelper;
import app.ads.InterstitialAdListener;
import app.ads.mediation.chartboost.ChartboostAds;
import app.core2.AppServices;
import app.di.AppComponent;
import app.helpers.AppHelpers;
import app.prefs.DailyCoinsPrefs;

import com.jalrabex.api.RequestCallback;
import com.jalrabex.jalrabex.R;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.InterstitialAd;

import io.reactivex.disposables.CompositeDisposable;

import retrofit2.Response;

/**
 * Base for activities. It forwards lifecycle events to the ad lifecycle, owns the shared error,
 * progress and no-internet dialogs, and calls clear() on disposables in onStop.
 */
public abstract class BaseActivity extends AppCompatActivity {

    static {
        BaseActivity.class.getSimpleName();
    }

    /**
     * Null until injection in onCreate; every lifecycle method that uses it relies on onCreate
     * having run.
     */
    public AdsHelper adManager;
    public AlertDialog alertDialog, noInternetDialog;
    public ProgressDialog progressDialog;
    /**
     * When true, handleResponseError and showNoInternetDialog still dismiss open dialogs but show
     * no new one. showErrorDialog, showBackendError and showMessageDialog do not read this flag.
     */
    public boolean suppressDialogs;

    public Toolbar toolbar;
    public ChartboostAds adLifecycle;

    /**
     * clear() in onStop disposes the current subscriptions but leaves the container usable, so
     * subscriptions added after the activity restarts are still tracked.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public BaseActivity() {
    }

    public void setupToolbar(int toolbarId) {
        // Needs the layout holding toolbarId to be set first; otherwise findViewById returns null.
        toolbar = (Toolbar) findViewById(toolbarId);
        setSupportActionBar(toolbar);

        // Skipped when getSupportActionBar() returns null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(shouldShowHomeUp());
        }
    }

    /**
     * Subclasses that want the "Up" button to appear in their action bar should override this
     * method to return {@code true}. The default implementation returns {@code false}.
     *
     * @return whether the "Up" button should be displayed in the action bar
     */
    public boolean shouldShowHomeUp() {
        return false;
    }

    public void handleResponse(Response response) {
        // Passes no retry action, so the resulting error dialog offers only a cancel button.
        handleResponseError(response, null);
    }

    /**
     * Handle an unsuccessful API response.
     * A retry action can be passed for the user to manually retry the failed action.
     *
     * @param response the unsuccessful response
     * @param retry the retry action, or null
     */
    public void handleResponseError(Response response, final RetryAction retry) {
        // A finishing activity gets no dialog changes at all, not even dismissal.
        if (isFinishing()) {
            return;
        }

        // Dismissal happens before the suppress check, so suppression still closes open dialogs.
        dismissDialogs();
        if (suppressDialogs) {
            return;
        }
        // Example: status 480 shows the not-verified message. Status 502, 503 or 504 shows the
        // backend error, whose cancel button finishes the activity. Anything else, including a 500
        // or a null response, shows the generic error dialog.
        if (response != null && response.code() == 480) {
            alertDialog = showMessageDialog(R.string.dialog_not_verfied_title, R.string.dialog_not_verfied_message);
        } else if (response != null && (response.code() == 502 || response.code() == 503 || response.code() == 504)) {
            showBackendError(retry);
        } else {
            showErrorDialog(retry);
        }
    }

    public void dismissDialogs() {
        // Each field stays null until its dialog is first shown; dismissed dialogs remain
        // referenced in their fields.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        if (alertDialog != null) {
            alertDialog.dismiss();
        }

        if (noInternetDialog != null) {
            noInternetDialog.dismiss();
        }
    }

    public void hideProgress() {
        if (progressDialog != null) {
            // The field keeps the dismissed dialog afterwards, so calling this again just
            // dismisses it again.
            progressDialog.hide();
            progressDialog.dismiss();
        }
    }

    @Override public void onBackPressed() {
        // A true result from adLifecycle stops the normal back handling, so the activity stays.
        if (adLifecycle.onBackPressed()) {
            return;
        }

        super.onBackPressed();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // adManager and adLifecycle are only filled by the injection right after this call, so
        // nothing before it may use them.
        super.onCreate(savedInstanceState);
        ((AppComponent) AppServices.component).challengeMembersInjector.injectMembers(this);

        // interstitial ads
        if (adManager.interstitialAd == null) {
            // The ad is created only when adManager has none yet. An existing ad is kept and only
            // gets this activity's listener below.
            adManager.interstitialAd = new InterstitialAd(this);
            adManager.interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        }

        // The listener is replaced on every onCreate, whether or not the ad was just created.
        adManager.interstitialAd.setAdListener(new InterstitialAdListener(adManager));

        if (!adManager.interstitialAd.isLoaded()) {
            // A load is requested only when the current ad has nothing loaded.
            adManager.loadInterstitialAd();
        }

        // init must run on adLifecycle before its onCreate.
        adLifecycle.init(this);
        adLifecycle.onCreate(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adLifecycle hears about destruction after the framework's own onDestroy has run.
        adLifecycle.onDestroy(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up button goes through onBackPressed, so adLifecycle gets the same chance to
                // intercept it.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override public void onPause() {
        super.onPause();

        // hide keyboard if focused
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The decor root's window token is used, so the keyboard closes whichever view had focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
        adLifecycle.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        adLifecycle.onResume(this);
        // Runs on every resume of any subclass.
        DailyCoinsPrefs.resetStaleCoinsPopupCount(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        adLifecycle.onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        adLifecycle.onStop(this);
        // Open dialogs and pending subscriptions are both dropped on each stop, so results
        // arriving after onStop do not reach their subscribers.
        dismissDialogs();

        if (disposables != null) {
            disposables.clear();
        }
    }

    public void dismissProgress() {
        // Same steps as hideProgress.
        if(progressDialog != null) {
            progressDialog.hide();
            progressDialog.dismiss();
        }
    }

    public void initAds() {
        // Both calls receive this activity; the no-video dialog is requested before the video load
        // starts.
        adManager.showNoVideoDialog(this);
        adManager.loadVideoAd(this);
    }

    public void showAdsProgress() {
        // The old progress dialog is dismissed before the field is overwritten, so it does not
        // stay on screen untracked.
        dismissProgress();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.dialog_ads_progress));
        // Outside taps do not close it. The back key can still cancel it, and the empty cancel
        // listener adds nothing further.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(dialog -> {});
        progressDialog.show();
    }

    public void showProgress2() {
        dismissProgress();
        progressDialog = new ProgressDialog(this);
        // Same steps as showAdsProgress, with the general progress message.
        progressDialog.setMessage(getString(R.string.dialog_progress));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(dialog -> {});
        progressDialog.show();
    }

    /* dialogs */

    public void showGenericError() {
        // No retry action, so only the cancel button is shown.
        showErrorDialog(null);
    }

    public void showRetryError(RetryAction action) {
        showErrorDialog(action);
    }

    public interface RetryAction {
        void retry();
    }

    public void showErrorDialog(RetryAction retry) {
        if (isFinishing()) {
            return;
        }

        // All three dialog kinds are closed before the new error dialog is built.
        dismissDialogs();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setTitle(R.string.dialog_error_title)
                .setMessage(R.string.dialog_error_message)
                .setNegativeButton(R.string.button_cancel, (dialog, which) -> dialog.dismiss());
        // Retry is offered only when an action is given; the action runs before the dialog is
        // dismissed.
        if (retry != null) {
            builder.setPositiveButton(R.string.action_retry, (dialog, which) -> {
                retry.retry();
                dialog.dismiss();
            });
        }
        alertDialog = builder.create();
        alertDialog.show();
    }

    public void setDialogsSuppressed(boolean flag) {
        suppressDialogs = flag;
    }

    public void showNoInternetDialog(final RetryAction retry) {
        if (isFinishing()) {
            return;
        }

        // Only a previous no-internet dialog is closed here; alertDialog and progressDialog are
        // left as they are.
        if (noInternetDialog != null && noInternetDialog.isShowing()) {
            noInternetDialog.dismiss();
        }

        if (suppressDialogs) {
            return;
        }

        AlertDialog.Builder builder = AppHelpers.buildMessageDialog(this, R.string.dialog_no_internet_title, R.string.dialog_no_internet_message);
        // Example: with a retry action the buttons are Cancel and Retry; without one, a single OK.
        builder.setNegativeButton(retry != null ? R.string.button_cancel : R.string.button_ok, (dialog, which) -> dialog.dismiss());
        if (retry != null) {
            // Here the dialog is dismissed before retry runs, the reverse of the order in the
            // error dialogs.
            builder.setPositiveButton(R.string.action_retry, (dialog, which) -> {
                dialog.dismiss();
                if (retry != null) {
                    retry.retry();
                }
            });
        }
        // Cancelling by back key or an outside tap also dismisses the dialog.
        builder.setOnCancelListener(DialogInterface::dismiss);
        noInternetDialog = builder.create();
        noInternetDialog.show();
    }

    public void showBackendError(final RetryAction retry) {
        if (isFinishing()) {
            return;
        }

        dismissDialogs();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Unlike showErrorDialog, the cancel button here calls finish() and closes the whole
        // activity.
        builder
                .setTitle(R.string.dialog_error_title)
                .setMessage(R.string.dialog_backend_error_message)
                .setNegativeButton(R.string.button_cancel, (dialog, which) -> finish());
        if (retry != null) {
            builder.setPositiveButton(R.string.action_retry, (dialog, which) -> {
                retry.retry();
                dialog.dismiss();
            });
        }
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Neither checks isFinishing nor dismisses other dialogs. The caller must keep the returned
     * dialog if it wants it dismissed later, as handleResponseError does by storing it in
     * alertDialog.
     */
    public AlertDialog showMessageDialog(int titleId, int messageId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(titleId);
        builder.setMessage(messageId);
        builder.setPositiveButton(R.string.button_ok, (dialog, which) -> dialog.dismiss());
        AlertDialog create = builder.create();
        create.show();
        return create;
    }

    /**
     * Declares no methods, so subclasses implement the whole callback contract.
     */
    public abstract class BaseCallback<T> implements RequestCallback.RequestCallbackContract<T> {}

    /**
     * Being an inner class, it calls the enclosing activity's dialog methods. Subclasses still
     * supply the success and validation-error handlers.
     */
    public abstract class ActivityCallback<T> implements RequestCallback.RequestCallbackContract<T> {
        public RetryAction retryAction;
        public ActivityCallback(RetryAction retryAction) {
            this.retryAction = retryAction;
        }

        @Override public void onNoConnection() {
            // dismissProgress and hideProgress perform the same steps on the same dialog.
            dismissProgress();
            hideProgress();
            // A null retryAction yields the OK-only no-internet dialog.
            BaseActivity.this.showNoInternetDialog(retryAction);
        }

        @Override public void onUnknownFailure(Throwable t) {
            dismissProgress();
            hideProgress();
            // Every unknown failure is logged here, with no IOException filter as in
            // AppHelpers.toErrorResult. The retry dialog that follows ignores suppressDialogs.
            Crashlytics.logException(t);
            showRetryError(retryAction);
        }
    }
}
