package com.jalrabex.ui.friends.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import app.redeem.BaseActivity;
import app.ui.friends.invite.InviteFragment;

import com.jalrabex.jalrabex.R;

/**
 * Activity that displays the friends invite screen for inviting
 * new friends to the game
 */
public class InviteActivity extends BaseActivity {
    /**
     * Creates an intent for invite friends
     * @param context The context
     * @return The intent
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, InviteActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This layout must provide R.id.toolbar and R.id.container, both used below.
        setContentView(R.layout.activity_fragment_container_toolbar);

        setupToolbar(R.id.toolbar);
        setTitle(R.string.title_invite);

        // Add the inviteFragment to the activity
        if (savedInstanceState == null) {
            // The fragment is added only on first creation. On recreation the fragment manager
            // restores the existing one, so adding again would duplicate it.
            InviteFragment inviteFragment = InviteFragment.newInstance();

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.container, inviteFragment, null);
            ft.commit();
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
