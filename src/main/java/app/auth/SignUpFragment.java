/*
 * Runs the sign-up screen, both for an email account and for an account that arrives with a
 * Facebook session token. Arguments prefill the form. A session token hides the password and sends
 * a LoginFbRequest, while an email sign-up first asks the user to accept the terms and then calls
 * signUp with a matching LoginRequest. Each request is enqueued with a callback object from this
 * package that calls back into the public helpers here (storeToken, fetchProfile, retry,
 * finishWithResult), and each retry lambda re-runs the same method with the same request.
 */
package app.auth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.CustomTabsHelper;
import app.core2.AppServices;
import app.core2.ImagePicker;
import app.databinding.SignUpBinding;
import app.di.AppComponent;
import app.redeem.RedeemFragment;
import c.c.a.validation.EditTextValidator;

import com.jalrabex.App;
import com.jalrabex.api.ApiRequests;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.ApiResponseWithToken;
import com.jalrabex.model.LoginFbRequest;
import com.jalrabex.model.LoginRequest;
import com.jalrabex.model.SignUpRequest;
import com.jalrabex.ui.misc.HtmlViewerActivity;

import java.util.Locale;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SignUpFragment extends RedeemFragment implements ImagePicker.ImageUploader {

  public SignUpBinding binding;

  /**
   * Image picker that shows the source chooser and hands the picked image to upload;
   * onActivityResult forwards results to it.
   */
  public ImagePicker.PickerDialog facebookLogin;
  /**
   * When non-null the form is in session-token mode: the password field is hidden and not
   * validated, and Play sends a LoginFbRequest.
   */
  public String facebookSessionToken;
  public String facebookName;
  public String facebookEmail;
  /**
   * Set from ARG_EMAIL; when present the form is prefilled with it and the password, and an
   * explanation dialog is shown.
   */
  public String email;
  public String password;

  /**
   * Image body from the picker; null until a picture is chosen, and retry only uploads when it is
   * set.
   */
  public RequestBody profileImage;

  public CustomTabsHelper termsHelper;

  /**
   * Holds the explanation dialog shown when an email argument is passed in.
   */
  public AlertDialog dialog;

  /**
   * Filled in onCreate by the members injector, so no request method works before onCreate has
   * run.
   */
  @Inject public ApiRequests apiRequests;

  public SignUpFragment() {
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    if (getArguments() != null) {
      facebookSessionToken = getArguments().getString("ARG_FACEBOOK_SESSION_TOKEN");
      facebookName = getArguments().getString("ARG_FACEBOOK_NAME");
      facebookEmail = getArguments().getString("ARG_FACEBOOK_EMAIL");
      email = getArguments().getString("ARG_EMAIL");
      password = getArguments().getString("ARG_PASSWORD");
    }
    // The terms helper binds to the activity and is unbound in onDestroy; injection follows right
    // after.
    termsHelper = new CustomTabsHelper(getActivity(), "http://www.terms-host.example/#!agb/pmgfi");
    ((AppComponent) AppServices.component).loginFragment2MembersInjector.injectMembers(this);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = SignUpBinding.inflate(inflater, container, false);
    binding.tilNickname.setErrorEnabled(true);
    binding.tilEmail.setErrorEnabled(true);
    binding.tilPassword.setErrorEnabled(true);
    binding.tilPassword.setErrorEnabled(true);
    // The picker is created with the base activity each time the view is built; it must exist
    // before onActivityResult can forward to it.
    facebookLogin = ImagePicker.newPicker(getBaseActivity(), this);
    binding.btnProfilePhoto.setOnClickListener(view -> facebookLogin.showSourceChooser());

    // Each validator is stored in its field's tag and read back by the Play button, so this must
    // run before any click.
    validations();

    // The name and email of a Facebook or Google account that still has to sign up.
    binding.etNickname.setText(facebookName);
    binding.etEmail.setText(facebookEmail);
    // A session token makes the password unnecessary, so its field is hidden.
    if (facebookSessionToken != null) {
      binding.tilPassword.setVisibility(View.GONE);
    }

    // An email argument overrides the email prefilled from the social account.
    if (email != null) {
      binding.etEmail.setText(email);
      binding.etPassword.setText(password);
      if (getActivity() != null) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_signup_explantion_title);
        builder.setMessage(R.string.dialog_signup_explantion_message);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
        dialog = builder.create();
        dialog.show();
      }
    }

    binding.buttonPlay.setOnClickListener(view -> {
      // Every field is validated so that all errors are shown at once
      boolean nicknameValid = ((EditTextValidator) binding.etNickname.getTag()).validate();
      // The nickname is validated in its own statement; put on the right of && it would be skipped
      // whenever the email check fails.
      boolean valid = ((EditTextValidator) binding.etEmail.getTag()).validate() && nicknameValid;
      // The password counts only in email mode; for example, with a session token and an empty
      // password field the form is still valid.
      if (facebookSessionToken == null && !((EditTextValidator) binding.etPassword.getTag()).validate()) {
        valid = false;
      }
      if (!valid) {
        return;
      }

      if (facebookSessionToken != null) {
        showActivityProgress();
        String nickname = binding.etNickname.getText().toString();
        String email = binding.etEmail.getText().toString();
        // The request carries the device language code, such as "en", from Locale.getDefault().
        loginWithFacebook(new LoginFbRequest(facebookSessionToken, nickname, email, Locale.getDefault().getLanguage(), true));
      } else {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.dialog_accept_terms_title);
        builder.setMessage(R.string.dialog_accept_terms_message);
        // Show terms opens the HTML viewer; the dialog closes on any button, so the user must
        // press Play again to accept.
        builder.setNeutralButton(R.string.button_show_terms, (dialog, which) -> startActivity(HtmlViewerActivity.createIntent(getContext()), null));
        builder.setPositiveButton(R.string.button_accept_terms, (dialog, which) -> {
          String nickname = binding.etNickname.getText().toString();
          String email = binding.etEmail.getText().toString();
          String password = binding.etPassword.getText().toString();
          SignUpRequest signUpRequest = new SignUpRequest(nickname, email, password, Locale.getDefault().getLanguage(), true);
          // The login request reuses the email and password just typed and is handed to
          // SignUpCallback with the sign-up request.
          LoginRequest loginRequest = new LoginRequest(email, password);
          showActivityProgress();
          signUp(signUpRequest, loginRequest);
        });
        builder.create().show();
      }
    });

    return binding.getRoot();
  }

  /**
   * One validator per field: nickname required; email required and matching an address pattern;
   * password required and at least 5 characters long.
   */
  private void validations() {
    EditTextValidator.ValidatorBuilder builder = new EditTextValidator.ValidatorBuilder(binding.etNickname);
    builder.addRequired(R.string.validation_empty_field);
    binding.etNickname.setTag(builder.build());

    builder = new EditTextValidator.ValidatorBuilder(binding.etEmail);
    builder.addRequired(R.string.validation_empty_field);
    builder.addPattern(R.string.validation_incorrect_email,
        "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
    binding.etEmail.setTag(builder.build());

    builder = new EditTextValidator.ValidatorBuilder(binding.etPassword);
    builder.addRequired(R.string.validation_empty_field);
    builder.addMinLength(R.string.validation_password_to_short, 5);
    binding.etPassword.setTag(builder.build());
  }

  /**
   * Unbinds only when both the connection and the activity are set, then clears client, session
   * and connection so a second call does nothing.
   */
  @Override public void onDestroy() {
    if (termsHelper != null) {
      CustomTabsServiceConnection connection = termsHelper.connection;
      if (connection != null) {
        Activity activity = termsHelper.activity;
        if (activity != null) {
          // Unbind the Custom Tabs service and drop its state
          activity.unbindService(connection);
          termsHelper.client = null;
          termsHelper.session = null;
          termsHelper.connection = null;
        }
      }
    }
    super.onDestroy();
  }

  /**
   * Every result, whatever its request code, goes to the image picker.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    facebookLogin.onActivityResult(requestCode, resultCode, data);
  }

  public void signUp(SignUpRequest signUpRequest, LoginRequest loginRequest) {
    // The retry lambda resends the same two requests, so a retry repeats the sign-up from the
    // start.
    apiRequests.signUp(signUpRequest).enqueue(new RequestCallback<>(new SignUpCallback(this, () -> signUp(signUpRequest, loginRequest), loginRequest, signUpRequest)));
  }

  /**
   * Static so the callbacks can close the screen; it does nothing once the fragment has no
   * activity.
   */
  public static void finishWithResult(SignUpFragment fragment) {
    if (fragment.getActivity() != null) {
      fragment.getActivity().setResult(Activity.RESULT_OK);
      fragment.getActivity().finish();
    }
  }

  /**
   * A null body is ignored; otherwise the tokens and the user from the response are saved on
   * App.instance.
   */
  public final void storeToken(ApiResponseWithToken response) {
    if (response != null) {
      App.instance.saveTokens(response);
      App.instance.setUser(response.getUser());
    }
  }

  /**
   * Skipped when detached; the retry sends the same LoginRequest again through
   * LoginRequestCallback.
   */
  public final void login(LoginRequest request) {
    if (getActivity() == null) {
      return;
    }
    apiRequests.getAuthToken(request).enqueue(new RequestCallback<>(new LoginRequestCallback(this, () -> login(request), request)));
  }

  public final void fetchProfile() {
    apiRequests.getProfile().enqueue(new RequestCallback<>(new ProfileCallback(this)));
  }

  /**
   * With no picture chosen there is nothing to upload, so it goes straight to the profile;
   * otherwise it uploads the image as profileImage.png and ProfilePictureCallback fetches the
   * profile afterwards.
   */
  public static void retry(SignUpFragment fragment) {
    if (fragment.profileImage == null) {
      fragment.fetchProfile();
    } else {
      fragment.showActivityProgress();
      fragment.apiRequests.updateProfilePicture("profileImage.png", fragment.profileImage).enqueue(new RequestCallback<>(new ProfilePictureCallback(fragment)));
    }
  }

  public final void loginWithFacebook(LoginFbRequest request) {
    apiRequests.getAuthToken(request).enqueue(new RequestCallback<>(new FacebookTokenLoginCallback(this, () -> loginWithFacebook(request), request)));
  }

  /**
   * Keeps the image body for retry and previews the picked URI; clearing the bitmap first makes
   * the view load the URI even if it equals the previous one.
   */
  @Override public void upload(RequestBody image, Uri uri) {
    profileImage = image;
    binding.btnProfilePhoto.setImageBitmap(null);
    binding.btnProfilePhoto.setImageURI(uri);
  }
}
