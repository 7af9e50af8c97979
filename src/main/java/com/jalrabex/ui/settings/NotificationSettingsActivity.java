package com.jalrabex.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import app.redeem.BaseActivity;
import app.core.ui.settings.NotificationSettingsFragment;

import com.jalrabex.jalrabex.R;

/**
 * Hosts NotificationSettingsFragment under a toolbar with home-up shown.
 */
public class NotificationSettingsActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, NotificationSettingsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container_toolbar);

        setupToolbar(com.google.android.gms.R.id.toolbar);
        setTitle(R.string.settings_notifications);

        // Only on a fresh start. After recreation the fragment manager restores the fragment, and
        // add here would stack a second one.
        if (savedInstanceState == null) {
            NotificationSettingsFragment settingsFragment = new NotificationSettingsFragment();
            Bundle bundle = new Bundle();
            // The fragment gets an empty argument bundle.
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
