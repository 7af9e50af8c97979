/*
 * Shows one redeem option: newIntent puts the RedeemOptionItem into the intent as a parcelable
 * under "item", and onCreate copies it into a new RedeemFragment's arguments under the same key.
 * The screen uses the shared toolbar container layout, the redeem title and home-up.
 */
package com.jalrabex.ui.redeem.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import app.redeem.BaseActivity;
import app.ui.redeem.RedeemFragment;

import com.jalrabex.jalrabex.R;
import com.jalrabex.model.RedeemOptionItem;

public class RedeemDetailActivity extends BaseActivity {

    public static Intent newIntent(Context context, RedeemOptionItem redeemOption) {
        Intent intent = new Intent(context, RedeemDetailActivity.class);
        // The key "item" must match both the read in onCreate and the argument key the fragment
        // receives.
        intent.putExtra("item", redeemOption);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container_toolbar);

        setupToolbar(com.jalrabex.jalrabex.R.id.toolbar);
        setTitle(R.string.drawer_item_redeem);

        if (savedInstanceState == null) {
            // Requires an intent built by newIntent; with no extras, getExtras() returns null and
            // this line throws.
            RedeemOptionItem redeemOption = getIntent().getExtras().getParcelable("item");

            RedeemFragment redeemFragment = new RedeemFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("item", redeemOption);
            redeemFragment.setArguments(bundle);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // add is enough here because this branch runs only on first creation, when the
            // container is still empty.
            transaction.add(R.id.container, redeemFragment);
            transaction.commit();
        }
    }

    @Override
    public boolean shouldShowHomeUp() {
        return true;
    }

}
