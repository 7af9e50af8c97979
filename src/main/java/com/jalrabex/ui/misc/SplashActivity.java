/*
 * Runs the first-start flow around a SplashFragment and offers Facebook and Google login. onCreate
 * adds the fragment once, injects dependencies, starts loading a video ad, and builds a Google
 * sign-in client. That client connects in onStart, disconnects in onStop, and clears its default
 * account after the first connection. The fragment drives the flow through the listener methods:
 * onLoginRequested runs the Facebook login, onTutorialFinished opens Google sign-in under request
 * code 200, and onRetryCheck hands over to LoginActivity. A successful Google result shows a terms
 * dialog whose accept button logs in through the fragment, and request code 999 from MainActivity
 * closes this screen.
 */
package com.jalrabex.ui.misc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Button;

import app.redeem.BaseActivity;
import app.ads.AdsHelper;
import app.auth.SplashFragment;
import app.ui.splash.FacebookLoginListener;
import app.ui.splash.ProfileLoadCallback;
import app.core2.AppServices;
import app.core2.Logger2;
import app.di.AppComponent;
import app.login.LoginHelper;
import app.login.listener.LoginListener;

import com.jalrabex.api.FacebookApi;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.jalrabex.R;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.ui.login.LoginActivity;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

/**
 * Show tutorial and Terms & Conditions to new user.
 */
public class SplashActivity extends BaseActivity implements SplashFragment.SplashFragmentListener, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

   public static final String TAG = SplashActivity.class.getSimpleName();

   /**
    * Set by showMainActivity after it starts MainActivity, so that it is started only once.
    */
   public boolean isMainActivityShown;

   /**
    * Assigned only on first creation in onCreate; the Google dialog's handlers check it for null.
    */
   public SplashFragment mTermsFragment;
   /**
    * Object for login with Google
    */
   public GoogleApiClient mGoogleApiClient;
   /**
    * Holds user Google account info
    */
   public GoogleSignInAccount mGoogleAccount;
   /**
    * Called once for removing all previously used accounts from GoogleSignIn
    */
   public boolean hasClearedAccount;

   /**
    * Helper object for checking already logged in Facebook account
    */
   public LoginHelper loginManager;

   /**
    * Used to load the profile when loginManager already holds a Facebook session.
    */
   public FacebookApi facebookApi;

   /**
    * Callback for Facebook login buttons
    */
   public LoginListener facebookCallback = new FacebookLoginListener(this);
   public AdsHelper adsHelper;

   public static SplashFragment getTermsFragment(SplashActivity activity) {
      return activity.mTermsFragment;
   }

   public static LoginHelper getLoginHelper(SplashActivity activity) {
      return activity.loginManager;
   }

   @Override
   public void onLoginRequested() {
      // The same choice as LoginActivity.loginWithFacebook, but with ProfileLoadCallback and no
      // pending flag.
      if (loginManager.isLoggedIn()) {
         facebookApi.getProfile(loginManager.getCurrentToken().getToken()).enqueue(new RequestCallback<>(new ProfileLoadCallback(this)));
      } else {
         loginManager.login(facebookCallback);
      }
   }

   @Override
   public void onTutorialFinished() {
      // Request code 200 routes the sign-in result to the Google branch of onActivityResult.
      Intent googleSignInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
      startActivityForResult(googleSignInIntent, 200);
   }

   @Override
   public void onRetryCheck() {
      // LoginActivity is started without clearing the stack, after this activity has been told to
      // finish.
      finish();
      startActivity(LoginActivity.createIntent(this, false));
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      Logger2.logInfo(TAG, "onActivityResult: " + requestCode + " resultCode: " + resultCode);
      // 999 is the request code showMainActivity uses, so MainActivity's return ends this screen
      // too.
      if (requestCode == 999) {
         finish();
      } else if (requestCode == 200) {
         // A null result and a failed one are both only logged, leaving the splash screen
         // unchanged.
         GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
         if (result != null && result.isSuccess()) {
            Logger2.logDebug(TAG, "handleSignInResult:  " + result.isSuccess());
            mGoogleAccount = result.getSignInAccount();

            // Ask the user to accept the terms before logging in with Google
            if (mGoogleAccount != null) {

               AlertDialog.Builder builder = new AlertDialog.Builder(this);
               builder.setTitle(R.string.dialog_accept_terms_title);
               builder.setMessage(R.string.dialog_accept_terms_message);

               // Passing null still creates the neutral button, so the show listener can find it.
               builder.setNeutralButton(R.string.button_show_terms, null);
               // Accepting passes the stored account to the fragment's Google login.
               builder.setPositiveButton(R.string.button_accept_terms, (dialog, which) -> {
                  if (mTermsFragment != null) {
                     mTermsFragment.loginWithGoogle(mGoogleAccount);
                  }
               });
               AlertDialog dialog = builder.create();
               // The neutral button opens the terms without closing the dialog
               dialog.setOnShowListener(di -> {
                  // getButton returns the button only once the dialog is shown, which is why the
                  // lookup sits in the show listener; a listener set on the button itself takes
                  // the place of the dialog's, which would dismiss it.
                  Button neutralButton = ((AlertDialog) di).getButton(AlertDialog.BUTTON_NEUTRAL);
                  neutralButton.setOnClickListener((v) -> {
                     Intent intent = HtmlViewerActivity.createIntent(this);
                     startActivity(intent);
                  });
               });
               // Runs on back or outside tap but not on accept, and returns the fragment to its
               // login options.
               dialog.setOnCancelListener(dialogInterface -> {
                  if (mTermsFragment != null) {
                     mTermsFragment.showLoginOptions();
                  }
               });
               dialog.show();

            } else {
               Logger2.logError(TAG, "mGoogleAccountInfo is null ---- very bad");
            }

         } else {
            Logger2.logError(TAG, "handleSignInResult: "
                  + (result != null ? result.getStatus().getStatusMessage() : "null result"));
         }
      } else {
         // Any other request code is handed to loginManager.
         if (loginManager != null) {
            loginManager.onActivityResult(requestCode, resultCode, data);
         }
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_tutorial);

      // After recreation no fragment is added and mTermsFragment stays null.
      if (savedInstanceState == null) {
         SplashFragment splashFragment = new SplashFragment();
         Bundle args = new Bundle();
         splashFragment.setArguments(args);
         mTermsFragment = splashFragment;
         FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
         ft.add(R.id.container, mTermsFragment, null);
         ft.commit();
      }
      ((AppComponent) AppServices.component).splashActivityMembersInjector.injectMembers(this);

      Log.e("cash", "Splash screen load ads!!!!!!!!!!!!!! ");

      // adsHelper is filled only by the injection above, so the ad load must stay after it.
      adsHelper.loadVideoAd((Context) this);

      loginManager = LoginHelper.getInstance(this);

      // Configure Google sign-in to request the user's ID, email address, and basic
      // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
      GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestScopes(new Scope(Scopes.PLUS_ME), new Scope(Scopes.EMAIL), new Scope(Scopes.PROFILE))
            .requestEmail()
            .build();

      // Build a GoogleApiClient with access to the Google Sign-In API and the
      // options specified by gso.
      mGoogleApiClient = new GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
            .build();

   }

   @Override
   public void onStart() {
      super.onStart();
      // Connecting in onStart and disconnecting in onStop keeps the client connected only between
      // those two calls.
      mGoogleApiClient.connect();
   }

   @Override
   public void onStop() {
      mGoogleApiClient.disconnect();
      super.onStop();
   }

   @Override
   public void onConnected(Bundle bundle) {
      // clears the default account once, after the first connection
      if (!hasClearedAccount) {
         hasClearedAccount = true;
         // clearDefaultAccountAndReconnect connects again and calls onConnected a second time;
         // setting the flag first stops that call from clearing again and looping.
         mGoogleApiClient.clearDefaultAccountAndReconnect();
      }
   }

   @Override
   public void onConnectionFailed(ConnectionResult connectionResult) {

   }

   @Override
   public void onConnectionSuspended(int i) {

   }

   /**
    * Opens the main screen, only once
    */
   public void showMainActivity() {
      if (!isFinishing() && !isMainActivityShown) {
         // Unlike LoginActivity, no Navigation is passed; the shared request code 999 makes the
         // return from MainActivity finish this activity.
         startActivityForResult(MainActivity.createIntent(this, true, null), 999);
         isMainActivityShown = true;
      }
   }

}
