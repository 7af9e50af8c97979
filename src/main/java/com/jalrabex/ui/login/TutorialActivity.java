/*
 * Shows a TutorialFragment, added only on first creation so that recreation does not add a second
 * one, and closes when the fragment calls onTutorialComplete.
 */
package com.jalrabex.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import app.redeem.BaseActivity;
import app.auth.TutorialFragment;

import com.jalrabex.jalrabex.R;

/**
 * Activity that shows tutorial to user
 */
public class TutorialActivity extends BaseActivity implements TutorialFragment.TutorialListener {

   public static Intent createIntent(Context context) {
      return new Intent(context, TutorialActivity.class);
   }

   @Override
   public void onTutorialComplete() {
      // No result is set, so a caller waiting for one gets only the default.
      finish();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_tutorial);
      if (savedInstanceState == null) {
         TutorialFragment tutorialFragment = new TutorialFragment();
         FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
         ft.add(R.id.container, tutorialFragment, null);
         ft.commit();
      }
   }

}
