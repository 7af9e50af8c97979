/*
 * Runs a two-step password reset: an email step, then a step where the new password is entered
 * twice, after which the email and password go out together in one ResetPasswordRequest. The
 * activity is each fragment's ResetListener: requestReset stores the email and swaps in the
 * password step, and confirmReset stores the password and sends. currentStep records which step is
 * shown so Back from the password step returns to the email step. Each fragment keeps the
 * validators for its fields in the fields' view tags, set when its view is created.
 */
package com.jalrabex.ui.reset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import javax.inject.Inject;

import app.helpers.AppHelpers;
import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;
import c.c.a.validation.EditTextValidator;
import app.core2.AppServices;
import app.di.AppComponent;
import app.reset.ConfirmResetClickListener;
import app.reset.DismissAndFinishListener;
import app.reset.RequestResetClickListener;
import app.reset.ResetListener;
import app.reset.ResetResponseCallback;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.ResetPasswordRequest;

public class ResetPasswordActivity extends BaseActivity implements ResetListener {

    /**
     * Filled by the injector call in onCreate; it is null before that.
     */
    @Inject
    public ApiRequests apiRequests;

    /**
     * Created once on first creation and reused by showEmailStep whenever the flow goes back to
     * the email step.
     */
    public ResetPasswordActivity.EmailFragment emailFragment;
    public ResetPasswordActivity.NewPasswordFragment passwordFragment;

    /**
     * 1 while the email step is shown, 2 while the password step is shown, and 0 before onCreate
     * sets it.
     */
    public int currentStep;
    public String email;
    public String password;

    public static void showResetInfoDialogFor(ResetPasswordActivity activity) {
        activity.showResetInfoDialog();
    }

    public static void sendResetRequestFor(ResetPasswordActivity activity) {
        activity.sendResetRequest();
    }

    /**
     * Starts the activity right away and returns nothing instead of building an Intent.
     */
    public static void newIntent(Context context) {
        context.startActivity(new Intent(context, ResetPasswordActivity.class));
    }

    @Override
    public void requestReset(String email) {
        this.email = email;

        // Set before the swap so that onBackPressed already sees the password step.
        currentStep = 2;
        // A new fragment on each call, so password input from an earlier visit is not carried
        // over.
        passwordFragment = new ResetPasswordActivity.NewPasswordFragment();
        passwordFragment.listener = this;

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, passwordFragment)
                .commit();
    }

    @Override
    public void confirmReset(String newPassword) {
        this.password = newPassword;
        // The request pairs this password with the email stored by requestReset.
        sendResetRequest();
    }

    @Override
    public void onBackPressed() {
        // The steps swap by replace with no back stack, so this branch takes the place of a
        // back-stack pop; from step 1 or 0 the default behaviour applies.
        if (currentStep ==2) {
            showEmailStep();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container_toolbar);

        ((AppComponent) AppServices.component).resetPasswordMembersInjector.injectMembers(this);
        // The injector call above must run first, because sendResetRequest depends on apiRequests.
        setupToolbar(com.jalrabex.jalrabex.R.id.toolbar);

        // Only on first creation; after that, the fragment manager restores whatever fragment the
        // container held.
        if (savedInstanceState == null) {
            emailFragment = new ResetPasswordActivity.EmailFragment();
            emailFragment.listener = this;
            showEmailStep();
        }
    }

    public final void showEmailStep() {
        currentStep = 1;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, emailFragment)
                .commit();
    }

    public final void sendResetRequest() {
        showProgress2();
        ResetPasswordRequest request = new ResetPasswordRequest(email, password);
        // The callback gets a reference to this same method, so it can send the identical request
        // again with the stored email and password.
        apiRequests.requestReset(request).enqueue(new RequestCallback<>(
                new ResetResponseCallback(this, this::sendResetRequest)
        ));
    }

    public final void showResetInfoDialog() {
        AlertDialog.Builder builder = AppHelpers.buildMessageDialog(this, R.string.title_activity_reset_password, R.string.reset_after_info_message);
        // The OK button's listener is a DismissAndFinishListener built on this activity.
        builder.setPositiveButton(R.string.button_ok, new DismissAndFinishListener(this));
        builder.create().show();
    }

    /**
     * Looks up the password step's views once from the inflated layout.
     */
    public static class PasswordViews {
        public EditText passwordField;
        public EditText passwordAgainField;
        public View sendButton;

        public PasswordViews(View view) {
            sendButton = view.findViewById(R.id.btnSend);
            passwordField = (EditText) view.findViewById(R.id.etPassword);
            passwordAgainField = (EditText) view.findViewById(R.id.etPasswordAgain);
        }
    }

    public static class NewPasswordFragment extends RedeemFragment {

        public ResetPasswordActivity.PasswordViews views;
        public ResetListener listener;

        // Runs both validators before combining the results.
        public static boolean isInputValid(ResetPasswordActivity.NewPasswordFragment fragment) {
            // Both fields hold an EditTextValidator tag set in onViewCreated, and views is null
            // until then. Example: password valid but repeat too short gives passwordValid true,
            // the second check false, and the result false; only two passing checks give true.
            boolean passwordValid = ((EditTextValidator) fragment.views.passwordField.getTag()).validate();
            return !((EditTextValidator) fragment.views.passwordAgainField.getTag()).validate() ? false : passwordValid;
        }

        public static ResetPasswordActivity.PasswordViews getViews(ResetPasswordActivity.NewPasswordFragment fragment) {
            return fragment.views;
        }

        public static ResetListener getListener(ResetPasswordActivity.NewPasswordFragment fragment) {
            return fragment.listener;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_passwort_reset2, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            // The validators are stored as view tags so isInputValid can later pull them back from
            // the fields.
            setHasOptionsMenu(true);
            views = new ResetPasswordActivity.PasswordViews(view);
            views.sendButton.setOnClickListener(new ConfirmResetClickListener(this));

            EditText passwordField = views.passwordField;
            EditTextValidator.ValidatorBuilder passwordBuilder = new EditTextValidator.ValidatorBuilder(passwordField);
            passwordBuilder.addRequired(R.string.validation_empty_field);
            // Example: four characters fail with the too-short message, and five pass this rule.
            passwordBuilder.addMinLength(R.string.validation_password_to_short, 5);
            passwordField.setTag(passwordBuilder.build());

            EditText passwordAgainField = views.passwordAgainField;
            EditTextValidator.ValidatorBuilder passwordAgainBuilder = new EditTextValidator.ValidatorBuilder(passwordAgainField);
            passwordAgainBuilder.addRequired(R.string.validation_empty_field);
            passwordAgainBuilder.addMinLength(R.string.validation_password_to_short, 5);
            // Beyond the required and length rules, the repeat field must match passwordField; the
            // mismatch message is resolved through the field's context.
            passwordAgainBuilder.validators.add(new EditTextValidator.Validator.MatchValidator(
                    passwordAgainBuilder.editText.getContext().getString(R.string.validation_password_not_match), views.passwordField));
            passwordAgainField.setTag(passwordAgainBuilder.build());
        }
    }

    public static class EmailViews {
        public EditText emailField;
        public View nextButton;

        public EmailViews(View view) {
            nextButton = view.findViewById(R.id.btnNext);
            emailField = (EditText) view.findViewById(R.id.etEmail);
        }
    }

    public static class EmailFragment extends RedeemFragment {

        public ResetPasswordActivity.EmailViews views;
        public ResetListener listener;

        /**
         * Reads the validator tag set in onViewCreated, so it needs the view to have been created.
         */
        public static boolean isInputValid(ResetPasswordActivity.EmailFragment fragment) {
            return ((EditTextValidator) fragment.views.emailField.getTag()).validate();
        }

        public static ResetPasswordActivity.EmailViews getViews(ResetPasswordActivity.EmailFragment fragment) {
            return fragment.views;
        }

        public static ResetListener getListener(ResetPasswordActivity.EmailFragment fragment) {
            return fragment.listener;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_passwort_reset1, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            setHasOptionsMenu(true);
            views = new ResetPasswordActivity.EmailViews(view);
            views.nextButton.setOnClickListener(new RequestResetClickListener(this));
            EditText emailField = views.emailField;
            EditTextValidator.ValidatorBuilder builder = new EditTextValidator.ValidatorBuilder(emailField);
            builder.addRequired(R.string.validation_empty_field);
            builder.addPattern(R.string.validation_incorrect_email, "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
            emailField.setTag(builder.build());
        }
    }
}
