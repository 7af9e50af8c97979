/*
 * Runs the login screen: it builds the form with validators stored as view tags, submits email and
 * password or a Facebook token to the backend, and completes the session. Listeners and callbacks
 * in this package reach its state through the static methods here. Both login paths end in
 * saveSession, which stores tokens and user and then navigates to the main screen; sign-up
 * launched from here returns through onActivityResult under request code 1.
 */
package app.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.databinding.FragmentLoginBinding;
import app.core2.AppServices;
import app.di.AppComponent;
import app.helpers.AppHelpers;
import app.redeem.RedeemFragment;
import c.c.a.validation.EditTextValidator;

import com.jalrabex.App;
import com.jalrabex.api.ApiRequests;
import com.jalrabex.api.FacebookApi;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.ApiResponseWithToken;
import com.jalrabex.model.LoginFbRequest;
import com.jalrabex.model.LoginRequest;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.ui.login.LoginActivity;
import com.jalrabex.ui.login.SignUpActivity;
import com.jalrabex.ui.reset.ResetPasswordActivity;

public class LoginFragment extends RedeemFragment {

    /**
     * Backend client set by the members injector in onCreate; performLogin and loginWithFacebook
     * both need it.
     */
    public ApiRequests api;

    public FragmentLoginBinding binding;

    /**
     * Holds the most recently built dialog; showCredentialsError and showUnauthorizedDialog each
     * overwrite it.
     */
    public AlertDialog dialog;

    public View.OnClickListener faqListener = new FaqClickListener(this);

    public static FragmentLoginBinding getBinding(LoginFragment fragment) {
        return fragment.binding;
    }

    public static void completeLogin(LoginFragment fragment, ApiResponseWithToken responseBody) {
        fragment.saveSession(responseBody);
    }

    public static void relogin(LoginFragment fragment) {
        fragment.performLogin();
    }

    public static void showCredentialsError(LoginFragment fragment) {
        if (fragment.getActivity() != null) {
            final AlertDialog.Builder builder =
                    new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(R.string.dialog_credentials_error_title);
            builder.setMessage(R.string.dialog_credentials_error_message);
            builder.setPositiveButton(android.R.string.ok, new DismissDialogListener(fragment));
            fragment.dialog = builder.create();
            fragment.dialog.show();
        }
    }

    /**
     * Reads the fields at call time, so a retry through relogin sends whatever the user has typed
     * since.
     */
    public final void performLogin() {
        showActivityProgress();
        final String username = binding.emailField.getText().toString();
        final String password = binding.passwordField.getText().toString();
        final LoginRequest request = new LoginRequest(username, password);
        api.getAuthToken(request).enqueue(new RequestCallback<>(new LoginCallback(this)));
    }

    public final void navigateAfterLogin() {
        hideActivityProgress();
        if (getActivity() != null) {
            ((LoginActivity) getActivity()).showMainActivity();
        } else {
            // When the fragment is detached, the main screen is started from the application
            // context, which requires FLAG_ACTIVITY_NEW_TASK.
            Intent intent = MainActivity.createIntent(App.instance, true, null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.instance.startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is used both by the sign-up button here and by the Facebook 202 path;
        // only a RESULT_OK return navigates, other results leave the login screen in place.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            navigateAfterLogin();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs in onCreate, before onCreateView, so api is set before any button can
        // trigger a login.
        super.onCreate(savedInstanceState);
        ((AppComponent) AppServices.component)
                .loginFragmentMembersInjector.injectMembers(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        binding.emailLayout.setErrorEnabled(true);
        binding.passwordLayout.setErrorEnabled(true);
        EditText email = binding.emailField;
        final EditTextValidator.ValidatorBuilder emailBuilder = new EditTextValidator.ValidatorBuilder(email);
        emailBuilder.addRequired(R.string.validation_empty_field);
        emailBuilder.addPattern(R.string.validation_incorrect_email,
                "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        // The validator is kept as the field's tag so validateAndLogin can fetch it later; it only
        // exists after onCreateView.
        email.setTag(emailBuilder.build());

        EditText password = binding.passwordField;
        final EditTextValidator.ValidatorBuilder passwordBuilder = new EditTextValidator.ValidatorBuilder(password);
        passwordBuilder.addRequired(R.string.validation_empty_field);
        password.setTag(passwordBuilder.build());

        binding.passwordField.setOnEditorActionListener(new LoginEditorActionListener(this));
        binding.root.setOnClickListener(new LoginClickListener(this));
        binding.subtitleText.setOnClickListener(faqListener);
        binding.logoImage.setOnClickListener(v -> ((LoginActivity) getActivity()).loginWithFacebook());
        // Sign-up is started for result with request code 1 so a completed registration navigates
        // onward in onActivityResult.
        binding.backgroundImage.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), SignUpActivity.class), 1));
        binding.titleText.setOnClickListener(v -> ResetPasswordActivity.newIntent(getBaseActivity()));
        return binding.getRoot();
    }

    public final void saveSession(ApiResponseWithToken storedSession) {
        // A null body skips storing the session but still navigates.
        if (storedSession != null) {
            App.instance.saveTokens(storedSession);
            App.instance.setUser(storedSession.getUser());
        }
        navigateAfterLogin();
    }

    public static void showUnauthorizedDialog(LoginFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            final AlertDialog.Builder builder =
                    AppHelpers.buildMessageDialog(activity, R.string.dialog_unauthorized_title, R.string.dialog_unauthorized_text);
            builder.setPositiveButton(R.string.button_yes, new CredentialsRetryListener(fragment));
            // The No button leaves for sign-up, prefilled with the current field values.
            builder.setNegativeButton(R.string.button_no, new SignUpLaunchListener(fragment, activity));
            fragment.dialog = builder.create();
            fragment.dialog.show();
        }
    }

    public static void validateAndLogin(LoginFragment fragment) {
        // The non-short-circuit & runs both validators, so errors show on both fields at once
        // instead of stopping at the email.
        if (((EditTextValidator) fragment.binding.emailField.getTag()).validate()
                & ((EditTextValidator) fragment.binding.passwordField.getTag()).validate()) {
            fragment.performLogin();
        }
    }

    public void loginWithFacebook(final String token, final FacebookApi.Profile profile) {
        showActivityProgress();
        final LoginFbRequest request = new LoginFbRequest(token);
        // The retry action rebuilds the same Facebook request, and the profile rides along for the
        // 202 sign-up case.
        api.getAuthToken(request).enqueue(
                new RequestCallback<>(new FacebookLoginResponseCallback(this, () -> loginWithFacebook(token, profile), token, profile)));
    }
}
