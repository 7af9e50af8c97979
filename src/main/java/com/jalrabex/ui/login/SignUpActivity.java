/*
 * Hosts the sign-up form in one of two modes, chosen from the launch intent. With no EXTRA_EMAIL,
 * the Facebook session token, name and email extras become the fragment's arguments; otherwise the
 * email and password do. The fragment is created only on first creation, and activity results are
 * forwarded to its facebookLogin, falling back to the fragment found in the container.
 */
package com.jalrabex.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import app.redeem.BaseActivity;
import app.auth.SignUpFragment;

import com.jalrabex.jalrabex.R;

/**
 * SignUp screen, either with the data of a Facebook session or with e-mail and password
 */
public class SignUpActivity extends BaseActivity {

   /**
    * Read together with facebookName and facebookEmail from the intent; passed on only when no
    * email extra is present.
    */
   public String facebookSessionToken;
   public String facebookName;
   public String facebookEmail;
   /**
    * A non-null email selects the e-mail mode, and password is passed along with it.
    */
   public String email;
   public String password;
   public SignUpFragment signUpFragment;

   /**
    * Fills only the e-mail extras, so the Facebook fields read as null in onCreate.
    */
   public static void start(Context context, String email, String password) {
      Intent intent = new Intent(context, SignUpActivity.class);
      intent.putExtra("EXTRA_EMAIL", email);
      intent.putExtra("EXTRA_PASSWORD", password);
      context.startActivity(intent);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      SignUpFragment fragment = signUpFragment;
      if (fragment == null && getSupportFragmentManager().findFragmentById(R.id.container) instanceof SignUpFragment) {
         fragment = (SignUpFragment) getSupportFragmentManager().findFragmentById(R.id.container);
      }
      // With neither fragment found, the result is dropped.
      if (fragment != null) {
         // signUpFragment is assigned only when this instance created the fragment in onCreate.
         // Otherwise results go to the fragment restored in the container.
         fragment.facebookLogin.onActivityResult(requestCode, resultCode, data);
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_fragment_container_toolbar);
      setupToolbar(com.jalrabex.jalrabex.R.id.toolbar);
      setTitle(R.string.sign_up);

      facebookSessionToken = getIntent().getStringExtra("EXTRA_FACEBOOK_SESSION_TOKEN");
      facebookName = getIntent().getStringExtra("EXTRA_FACEBOOK_NAME");
      facebookEmail = getIntent().getStringExtra("EXTRA_FACEBOOK_EMAIL");
      email = getIntent().getStringExtra("EXTRA_EMAIL");
      password = getIntent().getStringExtra("EXTRA_PASSWORD");

      // After recreation no fragment is created, signUpFragment stays null, and the restored
      // fragment keeps its arguments.
      if (savedInstanceState == null) {
         // Only the email decides the mode: an email with a null password still takes the e-mail
         // branch.
         if (email == null) {
            // Sign up with the data of the Facebook session
            SignUpFragment fragment = new SignUpFragment();
            Bundle args = new Bundle();
            args.putString("ARG_FACEBOOK_SESSION_TOKEN", facebookSessionToken);
            args.putString("ARG_FACEBOOK_NAME", facebookName);
            args.putString("ARG_FACEBOOK_EMAIL", facebookEmail);
            fragment.setArguments(args);
            signUpFragment = fragment;
         } else {
            SignUpFragment fragment = new SignUpFragment();
            Bundle args = new Bundle();
            args.putString("ARG_EMAIL", email);
            args.putString("ARG_PASSWORD", password);
            fragment.setArguments(args);
            signUpFragment = fragment;
         }
         FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
         ft.add(R.id.container, signUpFragment, null);
         ft.commit();
      }
   }

   @Override
   public boolean shouldShowHomeUp() {
      return true;
   }
}
