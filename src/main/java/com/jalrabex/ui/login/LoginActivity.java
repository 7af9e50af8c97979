/*
 * Decides on each resume whether to log the user in from a saved refresh token or to show the
 * login form. onResume first checks connectivity. When offline, it shows a cancelable yes/no
 * dialog whose buttons go to LoginDialogListener. When online, or once isInternetShown is set and
 * auto-login has not failed, it calls tryAutoLogin. A saved token is sent to the server and
 * AutoLoginCallback gets the reply; without a token, LoginFragment is added unless a Facebook
 * login is pending. Callback objects receive this activity and change its flags through the static
 * setters, and showMainActivity starts MainActivity with request code 999, whose return finishes
 * this activity.
 */
package com.jalrabex.ui.login;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;

import app.redeem.BaseActivity;
import app.auth.AutoLoginCallback;
import app.auth.FacebookLoginListener;
import app.auth.LoginDialogListener;
import app.auth.LoginFragment;
import app.auth.LoginProfileCallback;
import app.core2.AppServices;
import app.core2.Logger2;
import app.di.AppComponent;
import app.login.LoginHelper;
import app.login.listener.LoginListener;

import com.jalrabex.App;
import com.jalrabex.api.ApiRequests;
import com.jalrabex.api.FacebookApi;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.navigation.Navigation;
import com.jalrabex.common.ui.navigation.NavigationLink;
import com.jalrabex.model.TokenRequest;
import com.jalrabex.ui.MainActivity;

/**
 * This activity contains the full login system.
 * When a refresh token is saved, the user is logged in automatically and the main screen is opened.
 * If there's no saved token user can login with Facebook.
 */
public class LoginActivity extends BaseActivity {

   public static final String TAG = LoginActivity.class.getSimpleName();

   /**
    * Taken from the container in onCreate or created by showLoginFragment; once it is non-null,
    * showLoginFragment adds nothing more.
    */
   public LoginFragment mLoginFragment;

   /**
    * Set while a Facebook login is in progress
    */
   public boolean isFacebookLoginPending;
   /**
    * Helper object for checking already logged in Facebook account
    */
   public LoginHelper loginManager;
   /**
    * Used by tryAutoLogin to trade the saved refresh token for an auth token.
    */
   public ApiRequests apiRequests;
   /**
    * Used by loginWithFacebook to load the profile when loginManager already holds a Facebook
    * session.
    */
   public FacebookApi facebookApi;
   /**
    * Callback when facebook login completes a) successfully or b) not
    */
   public LoginListener facebookCallback = new FacebookLoginListener(this);
   /**
    * Prevent showing dialog if already shown or if no internet enabled
    */
   public boolean isInternetShown;
   /**
    * Read only in onResume: while isInternetShown is set, a true value here stops the auto-login
    * retry on each resume.
    */
   public boolean isAutoLoginFailed;
   /**
    * Set when showMainActivity starts MainActivity; from then on both showMainActivity and
    * showLoginFragment do nothing.
    */
   public boolean isMainActivityShown;

   // Accessors used by the login callbacks
   public static LoginFragment getLoginFragment(LoginActivity activity) {
      return activity.mLoginFragment;
   }

   public static LoginHelper getLoginHelper(LoginActivity activity) {
      return activity.loginManager;
   }

   public static void runAutoLogin(LoginActivity activity) {
      activity.tryAutoLogin();
   }

   public static void openLoginFragment(LoginActivity activity) {
      activity.showLoginFragment();
   }

   /**
    * With clearStack, FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing
    * LoginActivity in the task instead of stacking a new one on top; setFlags replaces any flags
    * already on the intent.
    */
   public static Intent createIntent(Context context, boolean clearStack) {
      Intent intent = new Intent(context, LoginActivity.class);
      if (clearStack) {
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      }
      return intent;
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      Logger2.logInfo(TAG, "onActivityResult: " + requestCode + " resultCode: " + resultCode);
      // 999 is the request code of showMainActivity, so coming back from MainActivity also closes
      // the login screen.
      if (requestCode == 999) {
         finish();
      } else {
         // Every other request code is passed on to loginManager.
         if (loginManager != null) {
            loginManager.onActivityResult(requestCode, resultCode, data);
         }
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      Logger2.logInfo("cash", "!!!!!!!!!!!!!!!!!!!LOGIN!!!!!!!!!!!!!!!!!!!!!!!!!");
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_fragment_container_toolbar);
      setupToolbar(com.jalrabex.jalrabex.R.id.toolbar);
      setTitle(R.string.login);
      // The action bar stays hidden until a LoginFragment is in the container.
      getSupportActionBar().hide();
      ((AppComponent) AppServices.component).loginMembersInjector.injectMembers(this);

      loginManager = LoginHelper.getInstance(this);
      // After recreation the fragment manager restores the LoginFragment; keeping a reference to
      // it stops showLoginFragment from adding a second one.
      if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginFragment) {
         mLoginFragment = (LoginFragment) getSupportFragmentManager().findFragmentById(R.id.container);
         getSupportActionBar().show();
      }
   }

   @Override
   public void onNewIntent(Intent intent) {
      // Only stores the new intent so later getIntent calls see it; the login steps run again from
      // onResume.
      setIntent(intent);
   }

   @Override
   public void onResume() {
      super.onResume();

      Logger2.logInfo(TAG, "isInternetShown:   " + isInternetShown);
      Logger2.logInfo(TAG, "isAutoLoginFailed: " + isAutoLoginFailed);
      // Example: on the first resume, with isInternetShown false and no network, the dialog opens.
      // With a network, tryAutoLogin runs at once.
      if (!isInternetShown) {
         Logger2.logInfo(TAG, "checkIfInternetIsEnabled");
         ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
         // A missing ConnectivityManager or no active network counts as offline.
         boolean isConnected = cm != null && cm.getActiveNetworkInfo() != null
               && cm.getActiveNetworkInfo().isConnectedOrConnecting();
         if (!isConnected) {
            // Both buttons share one LoginDialogListener that holds this activity.
            LoginDialogListener listener = new LoginDialogListener(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.dialog_no_internet_title));
            // The dialog can be cancelled; cancelling leaves isInternetShown unset.
            builder.setMessage(getString(R.string.dialog_no_internet_message));
            builder.setPositiveButton(R.string.button_yes, listener);
            builder.setNegativeButton(R.string.button_no, listener);
            builder.setCancelable(true);
            builder.show();
         } else {
            tryAutoLogin();
         }
      } else if (!isAutoLoginFailed) {
         tryAutoLogin();
      }
   }

   @Override
   public void onStart() {
      super.onStart();
   }

   /**
    * A null token is the only case that leads to the login form. Even then, the form is skipped
    * while a Facebook login is pending, so it is not added over that flow.
    */
   public final void tryAutoLogin() {
      String refreshToken = App.instance.getRefreshToken();
      Logger2.logInfo(TAG, "checkIfUserIsLoggedIn - refreshToken: " + (refreshToken == null ? "null" : "ok"));
      if (refreshToken != null) {
         TokenRequest tokenRequest = new TokenRequest(refreshToken);
         apiRequests.getAuthToken(tokenRequest).enqueue(new RequestCallback<>(new AutoLoginCallback(this)));
      } else if (!isFacebookLoginPending) {
         showLoginFragment();
      }
   }

   // FB
   public void loginWithFacebook() {
      // With a Facebook session already present, the profile is fetched with its token right away;
      // otherwise the Facebook login starts and facebookCallback receives its outcome.
      if (loginManager.isLoggedIn()) {
         facebookApi.getProfile(loginManager.getCurrentToken().getToken()).enqueue(new RequestCallback<>(new LoginProfileCallback(this, null)));
      } else {
         // Set before login starts so that a tryAutoLogin run meanwhile, for example from
         // onResume, does not add the login form.
         isFacebookLoginPending = true;
         loginManager.login(facebookCallback);
      }
   }

   public final void showLoginFragment() {
      Logger2.logError(TAG, "showLogin: " + isMainActivityShown);
      // No fragment transaction on a finishing activity, and no login form once the main screen
      // has been launched or while one is shown.
      if (!isFinishing() && !isMainActivityShown && mLoginFragment == null) {
         mLoginFragment = new LoginFragment();
         FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
         ft.add(R.id.container, mLoginFragment, null);
         // commitAllowingStateLoss goes through even after the state has been saved, where commit
         // would throw; such an add is then not part of the saved state.
         ft.commitAllowingStateLoss();
         // The action bar can be null here, unlike in onCreate, so it is checked.
         if (getSupportActionBar() != null) {
            getSupportActionBar().show();
         }
      }
   }

   public void showMainActivity() {
      Logger2.logInfo(TAG, "showMainActivity: " + isMainActivityShown);
      if (!isFinishing() && !isMainActivityShown) {
         // The flag is set right after the launch so repeated calls start MainActivity only once.
         startActivityForResult(MainActivity.createIntent(this, true, new Navigation(NavigationLink.NAVIGATION_TOURNAMENT)), 999);
         isMainActivityShown = true;
      }
   }

   /**
    * Each static setter writes one flag on the given activity and returns the value it was given.
    */
   public static boolean setFacebookLoginPending(LoginActivity activity, boolean pending) {
      activity.isFacebookLoginPending = pending;
      return pending;
   }

   public static boolean setInternetShown(LoginActivity activity, boolean shown) {
      activity.isInternetShown = shown;
      return shown;
   }

   public static boolean setAutoLoginFailed(LoginActivity activity, boolean failed) {
      activity.isAutoLoginFailed = failed;
      return failed;
   }
}
