/*
 * Launched through newIntent, it inflates the shared fragment-container toolbar layout and titles
 * it with the notification settings string. The fragment gets an empty arguments bundle and is
 * added only on first creation.
 */
package com.jalrabex.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import app.redeem.BaseActivity;
import app.settings.ProfileFragment;

import com.jalrabex.jalrabex.R;

/**
 * Hosts the notification settings fragment (ProfileFragment) under a toolbar with home-up shown.
 */
public class NotificationSettingsActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, NotificationSettingsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container_toolbar);

        setupToolbar(com.jalrabex.jalrabex.R.id.toolbar);
        setTitle(R.string.settings_notifications);

        // On recreation the fragment manager restores the existing fragment, so adding here again
        // would stack a second one in the container.
        if (savedInstanceState == null) {
            ProfileFragment settingsFragment = new ProfileFragment();
            Bundle bundle = new Bundle();
            settingsFragment.setArguments(bundle);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, settingsFragment);
            transaction.commit();
        }
    }

    @Override
    public boolean shouldShowHomeUp() {
        return true;
    }
}
