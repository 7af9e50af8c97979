/*
 * Hosts a ProfileFragment under a toolbar with home-up shown, and passes activity results on to
 * that fragment's login helper. The fragment is created and its reference kept only on first
 * creation, so result forwarding depends on that reference being set.
 */
package com.jalrabex.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.redeem.BaseActivity;
import app.ui.profile.ProfileFragment;

import com.jalrabex.jalrabex.R;

public class ProfileActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, ProfileActivity.class);
    }

    /**
     * Assigned only in onCreate when there is no saved state; otherwise it stays null and
     * onActivityResult forwards nothing.
     */
    public ProfileFragment profileFragment;

    // Results go only to the fragment's handler; the base class is not called.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (profileFragment != null) {
            profileFragment.loginHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container_toolbar);

        setupToolbar(com.jalrabex.jalrabex.R.id.toolbar);
        setTitle(R.string.profile);

        // On recreation the fragment manager restores the fragment already in the container, so
        // creating another here would put a second one there.
        if (savedInstanceState == null) {
            profileFragment = new ProfileFragment();
            Bundle bundle = new Bundle();
            profileFragment.setArguments(bundle);

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, profileFragment)
                    .commit();
        }
    }

    @Override
    public boolean shouldShowHomeUp() {
        return true;
    }
}
