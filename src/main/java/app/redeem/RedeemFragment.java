/*
 * Fragment that runs reward-ad redemption and relays its outcomes to the hosting BaseActivity.
 * onCreate first injects ApiRequests, AdsHelper and MetaStateLoader through the app component,
 * then builds an AdvertisingService around itself, so ad events come back through the
 * AdNetworkCallbacks overrides: loading, reward rejected or failed, and reward given. Most UI
 * calls go through getBaseActivity(), which reads the activity stored in onAttach and cleared in
 * onDetach. onCreate also patches the user profile when the device language differs from the
 * stored one.
 */
package app.redeem;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import app.core2.AppServices;
import app.core2.Logger2;
import app.di.AppComponent;
import app.game.MetaStateLoader;
import app.ads.AdsHelper;
import app.ads.mediation.AdNetworkCallbacks;
import app.ads.mediation.chartboost.ChartboostAdsHelper;
import app.rewards.dialog.FreeCoinsUnavailableDialog;
import app.rewards.dialog.FreeRewardUnavailableWarningDialog;
import app.rewards.dialog.RedeemSuccessDialog;
import app.ads.mediation.server.AdvertisingService;

import com.jalrabex.App;
import com.jalrabex.api.ApiRequests;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.api.ValidationErrorException;
import com.jalrabex.model.User;
import com.crashlytics.android.Crashlytics;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.util.Locale;

import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class RedeemFragment extends Fragment implements AdNetworkCallbacks {

    public static final String TAG = "o";
    public AdvertisingService requestHelper;
    public ApiRequests apiRequests;
    public AdsHelper adsHelper;
    public MetaStateLoader metaStateLoader;
    public ChartboostAdsHelper viewHelper;

    /**
     * Receives the result of the language patch sent from onCreate, delegating to UserSaveCallback
     * bound to this fragment.
     */
    public Callback<User> profileCallback = new RequestCallback<>(new UserSaveCallback(this));

    public Activity activity;
    /**
     * Emptied in onStop through clear(), which disposes its contents but leaves the container
     * usable after a restart.
     */
    public CompositeDisposable disposables = new CompositeDisposable();


    /**
     * The message is a format pattern, so a literal percent sign in it must be escaped even when
     * no params are passed.
     */
    public void logMessage(final String message, Object... params) {
        Logger2.logInfo(getLogTag(), String.format(message, params));
    }


    @Override public void hideLoading() {
        Logger2.logInfo(TAG, "hideProgress");
        if (getBaseActivity() != null) {
            getBaseActivity().hideProgress();
        }
    }


    @Override public void showLoading() {
        Logger2.logInfo(TAG, "showProgress");
        if (getBaseActivity() != null) {
            getBaseActivity().showAdsProgress();
        }
    }


    /**
     * Casting a null activity yields null, so the null checks in callers cover the time after
     * onDetach. Only a non-BaseActivity host reaches the catch, where activity is non-null.
     */
    public BaseActivity getBaseActivity() {
        try {
            return (BaseActivity) activity;
        } catch (ClassCastException cce) {
            throw new ClassCastException(activity.toString() + " must be instance of BaseActivity");
        }
    }


    public String getLogTag() {
        return TAG;
    }


    public void hideActivityProgress() {
        Logger2.logInfo(TAG, "hideProgress");
        if (getBaseActivity() != null) {
            getBaseActivity().dismissProgress();
        }
    }


    public void showActivityProgress() {
        Logger2.logInfo(TAG, "showProgress");
        if (getBaseActivity() != null) {
            getBaseActivity().showProgress2();
        }
    }


    @Override public void onAttach(final Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }


    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logMessage("onCreate");
        ((AppComponent) AppServices.component).redeemFragmentMembersInjector.injectMembers(this);
        viewHelper = new ChartboostAdsHelper(this);
        requestHelper = new AdvertisingService(this, adsHelper, apiRequests, getContext());
        // Sync the profile language with the device language when they differ
        if (App.instance.getCurrentUser() != null && !Locale.getDefault().getLanguage().equals(App.instance.getCurrentUser().getLanguage())) {
            final User.PatchUser patch = App.instance.getCurrentUser().getPatch();
            patch.language = Locale.getDefault().getLanguage();
            patch.email = null;
            apiRequests.updateProfile(patch).enqueue(profileCallback);
        }
    }


    @Override public void onDestroy() {
        super.onDestroy();
        logMessage("onDestroy");
        // Not null-checked; onDestroy runs before onDetach clears activity, so the host is still
        // set here.
        getBaseActivity().dismissDialogs();
    }


    @Override public void onDetach() {
        super.onDetach();
        activity = null;
    }


    @Override public void onPause() {
        super.onPause();
        logMessage("onPause");
    }


    @Override public void onResume() {
        super.onResume();
        logMessage("onResume");

    }


    @Override public void onStart() {
        super.onStart();
        logMessage("onStart");

    }


    @Override public void onStop() {
        super.onStop();
        logMessage("onStop");
        if (disposables != null) {
            disposables.clear();

        }
    }


    @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
    }


    /**
     * Checks run in order and the first match wins. A SocketTimeoutException is an IOException and
     * gets the no-internet dialog with a retry. Any unmatched throwable gets a generic error with
     * a null response.
     */
    public void handleErrors(final Throwable error, final BaseActivity.RetryAction errorHandler) {
        Logger2.logInfo(TAG, "handleErrors");
        hideActivityProgress();
        if (error instanceof ValidationErrorException) {
            showResponseError(((ValidationErrorException) error).response(), errorHandler);
        } else if (error instanceof HttpException) {
            showResponseError(((HttpException) error).response(), errorHandler);
        } else if (error instanceof IOException) {
            showNoInternetDialog(errorHandler);
        } else {
            showResponseError(null, errorHandler);
        }

    }


    /**
     * Shared failure handling for API callbacks: it covers no-connection and unknown failures, and
     * leaves the remaining contract methods to subclasses.
     */
    public abstract class RequestCallbackHandler<T> implements RequestCallback.RequestCallbackContract<T> {

        public BaseActivity.RetryAction errorHandler;


        public RequestCallbackHandler(final BaseActivity.RetryAction errorHandler) {
            this.errorHandler = errorHandler;
        }


        @Override public void onNoConnection() {
            // A null activity means the fragment is detached, so the callback is dropped rather
            // than touching UI.
            if (getActivity() == null) {
                return;
            }
            hideActivityProgress();
            showNoInternetDialog(errorHandler);
        }


        @Override public void onUnknownFailure(final Throwable t) {
            if (getActivity() == null) {
                return;
            }
            hideActivityProgress();
            Crashlytics.logException(t);
            showResponseError(null, errorHandler);
        }

    }


    /**
     * The response is null when no server response exists, as from handleErrors or
     * onUnknownFailure.
     */
    public void showResponseError(final Response response, BaseActivity.RetryAction retryAction) {
        if (getBaseActivity() != null) {
            getBaseActivity().handleResponseError(response, retryAction);
        }
    }




    /**
     * DialogFragment.show commits a transaction, which throws IllegalStateException after state is
     * saved. The dialog is then silently dropped.
     */
    @Override public void onRewardRejected(final String errorMessage) {
        if (getActivity() == null) {
            return;
        }
        try {
            FreeCoinsUnavailableDialog.newInstance(errorMessage).show(getFragmentManager(), "redeem_validation_error_dialog");
        } catch (IllegalStateException ignore) {

        }
    }


    /**
     * Both arguments are resource ids, passed straight to the activity's message dialog.
     */
    public void notifyPair(final int title, final int message) {
        if (getBaseActivity() != null) {
            getBaseActivity().showMessageDialog(title, message);
        }

    }


    @Override public void showNoInternetDialog(final BaseActivity.RetryAction retryAction) {
        if (getBaseActivity() != null) {
            getBaseActivity().showNoInternetDialog(retryAction);
        }
    }


    @Override public void onRewardFailed(final String errorMessage) {
        if (getActivity() == null) {
            return;
        }
        try {
            FreeRewardUnavailableWarningDialog.newInstance(errorMessage).show(getFragmentManager(), "redeem_ad_not_available");
        } catch (IllegalStateException ignore) {

        }
    }


    /**
     * Reloads meta state before the success dialog. The loaded value is discarded and a failure is
     * only logged, so the dialog shows either way.
     */
    @Override public void giveReward(final String currency, final int amount) {
        if (getActivity() == null) {
            return;
        }

        metaStateLoader.loadMetaState().subscribe(metaState -> {
        }, error -> Logger2.logInfo(TAG, "loadMetaState failed: " + error));
        try {
            RedeemSuccessDialog.newInstance(currency, amount).show(getFragmentManager(), "redeem_success_dialog");
        } catch (IllegalStateException ignore) {
        }

    }

}
