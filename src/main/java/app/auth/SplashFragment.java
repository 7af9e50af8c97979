/*
 * Drives the splash screen and its login choices. About 1.3 seconds after the view is built, it
 * either launches the tutorial, when the app reports none was shown, or starts an app-version
 * check through AppVersionChecker. checkIfUserIsLoggedIn either trades a stored refresh token for
 * new tokens or reveals the Facebook, Google and email buttons, and the Facebook and Google logins
 * post their own token requests. Each request is answered by a separate callback object that is
 * handed this fragment, and saveTokenAndNavigate stores the tokens and opens the main screen. The
 * host must implement SplashFragmentListener, and several casts also need it to be a
 * SplashActivity and a BaseActivity.
 */
package app.auth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.databinding.LoginSplashBinding;
import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;
import app.core2.AppServices;
import app.core2.Logger2;
import app.di.AppComponent;

import com.jalrabex.App;
import com.jalrabex.api.ApiRequests;
import com.jalrabex.api.FacebookApi;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.ApiResponseWithToken;
import com.jalrabex.model.LoginFbRequest;
import com.jalrabex.model.LoginGoogleRequest;
import com.jalrabex.model.TokenRequest;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.ui.login.SignUpActivity;
import com.jalrabex.ui.login.TutorialActivity;
import com.jalrabex.ui.misc.SplashActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import retrofit2.Response;

public class SplashFragment extends RedeemFragment implements SplashView {

    /**
     * Host activity, set in onAttach and cleared in onDetach, so each use in this class checks it
     * for null first.
     */
    public SplashFragmentListener listener;

    public LoginSplashBinding binding;

    /**
     * Filled by SplashFragmentInjector in onCreate; used for the token, Facebook and Google
     * requests and handed to AppVersionChecker.
     */
    public ApiRequests apiRequests;

    /**
     * Last dialog built by showUnauthorizedDialog; it is replaced when the Yes button opens the
     * credentials-error dialog.
     */
    public AlertDialog dialog;

    /**
     * Set to an AppVersionChecker in onCreate; checkAppVersion casts it back to reach that
     * checker's api and callback.
     */
    public SplashPresenterContract presenter;

    /**
     * Becomes true when the delayed splash runnable in onCreateView runs; until then onResume
     * starts no version check.
     */
    public boolean splashReady;

    /**
     * Read by onResume: while it is false and the splash is ready, each resume repeats the version
     * check.
     */
    public boolean checkedLogin;

    /**
     * A RetryClickListener bound to this fragment, attached to the email button in onCreateView.
     */
    public View.OnClickListener signInClickListener = new RetryClickListener(this);

    /**
     * Offers two choices. Yes closes the prompt and opens a credentials-error dialog that has only
     * an OK button; No opens SignUpActivity with null for both extra arguments. Both dialogs are
     * stored in fragment.dialog, and nothing is shown when the fragment has no activity.
     */
    public static void showUnauthorizedDialog(SplashFragment fragment) {
        if (fragment.getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(R.string.dialog_unauthorized_title);
            builder.setMessage(R.string.dialog_unauthorized_text);
            builder.setPositiveButton(R.string.button_yes, (dialogInterface, which) -> {
                dialogInterface.dismiss();
                // Checked again because the fragment can lose its activity while the first dialog
                // is open.
                if (fragment.getActivity() != null) {
                    AlertDialog.Builder errorBuilder = new AlertDialog.Builder(fragment.getActivity());
                    errorBuilder.setTitle(R.string.dialog_credentials_error_title);
                    errorBuilder.setMessage(R.string.dialog_credentials_error_message);
                    errorBuilder.setPositiveButton(android.R.string.ok, (errorDialog, errorWhich) -> errorDialog.dismiss());
                    fragment.dialog = errorBuilder.create();
                    fragment.dialog.show();
                }
            });
            builder.setNegativeButton(R.string.button_no, (dialogInterface, which) -> {
                SignUpActivity.start(fragment.getActivity(), null, null);
                dialogInterface.dismiss();
            });
            fragment.dialog = builder.create();
            fragment.dialog.show();
        }
    }

    /**
     * A failed cast is rethrown with a message, so a host without SplashFragmentListener fails at
     * attach time rather than on the first click.
     */
    @Override
    public void onAttach(Activity host) {
        super.onAttach(host);
        try {
            this.listener = (SplashFragmentListener) host;
        } catch (ClassCastException e) {
            throw new ClassCastException(host.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppComponent) AppServices.component).splashFragmentMembersInjector.injectMembers(this);
        Log.e("cash", SplashFragment.class.getSimpleName()+"   @@@@@@@@@@@ Create splash frag @@@@@@@@@@@@@@@@@@@@@@@@@");
        // Created after injection so that apiRequests is already filled when it is passed in;
        // creating it before injection would pass null.
        presenter = new AppVersionChecker(this, apiRequests);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LoginSplashBinding.inflate(inflater, container, false);
        // Tints the indeterminate spinner white; SRC_IN keeps the drawable's shape and replaces
        // its color.
        binding.progressBar.getIndeterminateDrawable().setColorFilter(
                Color.WHITE, PorterDuff.Mode.SRC_IN);
        binding.emailButton.setOnClickListener(signInClickListener);
        // The Google button reports onTutorialFinished and the Facebook button onLoginRequested to
        // the host; both clicks do nothing while the fragment is detached.
        binding.googleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTutorialFinished();
                }
            }
        });
        binding.facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLoginRequested();
                }
            }
        });

        // Runs after 1300 ms. The tutorial flag is set before the tutorial activity starts, and
        // the tutorial's result comes back to onActivityResult as request 1000.
        binding.rootLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skipped if the fragment left its activity during the delay, which leaves
                // splashReady false.
                if (getActivity() == null) {
                    return;
                }
                splashReady = true;
                App app = (App) getActivity().getApplication();
                if (!app.isTutorialShown()) {
                    app.setTutorialShown(true);
                    startActivityForResult(
                            TutorialActivity.createIntent(getActivity()), 1000, null);
                } else {
                    checkAppVersion();
                }
            }
        }, 1300);

        return binding.getRoot();
    }

    /**
     * Needs onCreate to have run, because presenter is created there. The value 78 is both stored
     * in the checker's versionCode and sent to the server, and the reply goes to the checker's
     * callback.
     */
    public final void checkAppVersion() {
        AppVersionChecker checker = (AppVersionChecker) presenter;
        checker.versionCode = 78;
        checker.api.checkAppVersion(78).enqueue(checker.callback);
    }

    /**
     * With no refresh token, the login options are shown at once. Otherwise the token is exchanged
     * asynchronously and SplashAutoLoginCallback handles the result.
     */
    public final void checkIfUserIsLoggedIn() {
        App app = App.instance;
        String refreshToken = app.getRefreshToken();
        // Logs only whether a token exists, never its value.
        Logger2.logInfo(TAG, "checkIfUserIsLoggedIn - refreshToken: " + ((refreshToken == null) ? "null" : "ok"));
        if (refreshToken != null) {
            TokenRequest req = new TokenRequest(refreshToken);
            apiRequests.getAuthToken(req).enqueue(new RequestCallback<>(new SplashAutoLoginCallback(this)));
        } else {
            binding.progressBar.setVisibility(View.GONE);
            showLoginOptions();
        }
    }

    /**
     * The containers become visible even without a context; only the slide-up animations need one.
     */
    public void showLoginOptions() {
        binding.progressBar.setVisibility(View.GONE);
        binding.facebookContainer.setVisibility(View.VISIBLE);
        binding.googleContainer.setVisibility(View.VISIBLE);
        binding.emailContainer.setVisibility(View.VISIBLE);
        if (getContext() == null) {
            return;
        }
        // Offsets of 0, 120 and 210 ms make the Facebook, Google and email rows slide in one after
        // another.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        animation.setStartOffset(0);
        binding.facebookContainer.setAnimation(animation);
        Animation animation2 = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        animation2.setStartOffset(120);
        binding.googleContainer.setAnimation(animation2);
        Animation animation3 = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        animation3.setStartOffset(210);
        binding.emailContainer.setAnimation(animation3);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that clicks and activity results after detach skip the host.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the version check when the fragment comes back to the foreground, but only after
        // the splash delay has passed and while checkedLogin is false.
        if (!checkedLogin && splashReady) {
            checkAppVersion();
        }
    }

    /**
     * Hides the activity progress first. When detached, it starts MainActivity from the
     * application context, which needs FLAG_ACTIVITY_NEW_TASK because that context is not an
     * activity.
     */
    public final void goToMain() {
        hideActivityProgress();
        if (getActivity() != null) {
            ((SplashActivity) getActivity()).showMainActivity();
        } else {
            Intent intent = MainActivity.createIntent(App.instance, true, null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.instance.startActivity(intent);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The tutorial request (1000) ignores resultCode. A sign-up (1001) is otherwise followed up in onResume.
        switch (requestCode) {
            case 1000:
                if (listener != null) {
                    listener.onTutorialFinished();
                }
                break;
            case 1001:
                // Signed up for a Google account: its login, now as that player, links it.
                if (resultCode == Activity.RESULT_OK && getActivity() != null && ((SplashActivity) getActivity()).mGoogleAccount != null) {
                    loginWithGoogle(((SplashActivity) getActivity()).mGoogleAccount);
                }
                break;
        }
    }

    public void onSplashFinished() {
        App.instance.startTutorial();
        checkIfUserIsLoggedIn();
    }

    /**
     * A null response skips saving tokens and user, but the app still navigates to the main
     * screen.
     */
    public final void saveTokenAndNavigate(ApiResponseWithToken response) {
        if (response != null) {
            App.instance.saveTokens(response);
            App.instance.setUser(response.getUser());
        }
        goToMain();
    }

    public void loginWithFacebook(final String session,
                                  final FacebookApi.Profile profile) {
        // The progress stays visible until something hides it, for example goToMain.
        showActivityProgress();
        LoginFbRequest loginReq = new LoginFbRequest(session);
        // The retry action sends the identical Facebook login with the same session and profile.
        apiRequests.getAuthToken(loginReq).enqueue(new RequestCallback<>(new FacebookProfileLoginCallback(this, new BaseActivity.RetryAction() {
            @Override
            public void retry() {
                loginWithFacebook(session, profile);
            }
        }, session, profile)));
    }

    public void loginWithGoogle(final GoogleSignInAccount account) {
        showActivityProgress();
        // The server receives the Google account id together with its ID token.
        LoginGoogleRequest loginReq = new LoginGoogleRequest(
                account.getId(), account.getIdToken());
        // The retry action sends the identical Google login with the same account.
        apiRequests.getAuthToken(loginReq).enqueue(new RequestCallback<>( new GoogleLoginCallback( this, new BaseActivity.RetryAction() {
            @Override
            public void retry() {
                loginWithGoogle(account);
            }
        }, account)));
    }

    @Override
    public void showNoInternetDialog(BaseActivity.RetryAction retryAction) {
        // Delegates to the host, which must be a BaseActivity; does nothing while the fragment is
        // detached.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showNoInternetDialog(retryAction);
        }
    }

    /**
     * Hands the error to the base activity. Its retry action runs checkAppVersion, so a retry
     * restarts at the version check instead of repeating the failed request.
     */
    public void handleLoginResponse(Response res) {
        if (getContext() == null) {
            return;
        }
        BaseActivity.RetryAction retryAction = this::checkAppVersion;

        if (getBaseActivity() != null) {
            getBaseActivity().handleResponseError(res, retryAction);
        }
    }

    /**
     * Events sent to the host activity; onTutorialFinished comes both from the tutorial result and
     * from the Google button.
     */
    public interface SplashFragmentListener {

        void onRetryCheck();

        void onTutorialFinished();

        void onLoginRequested();
    }

}
