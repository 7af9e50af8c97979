package com.jalrabex.ui.iap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import app.redeem.BaseActivity;
import app.purchase.store.IapFragment;
import app.purchase.store.PurchaseHandler;

import com.jalrabex.jalrabex.R;

/**
 * Hosts an IapFragment and relays purchase results to its handler.
 */
public class InAppPurchaseActivity extends BaseActivity {

    // The fragment on this activity.
    public IapFragment purchaseFragment;

    /////////////////////////////////////////////////////////////////////////////////////////
    // Activity Lifecycle
    /////////////////////////////////////////////////////////////////////////////////////////

    /**
     *  Creates the activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container_toolbar);
        setupToolbar(com.jalrabex.jalrabex.R.id.toolbar);
        setTitle(R.string.navigation_booster);
        initAds();

        // Only a fresh start adds the fragment. After recreation the fragment manager restores it,
        // and adding it again would stack a second copy.
        if (savedInstanceState == null) {

            //Check if we came here to spend diamonds
            boolean diamondsMode = getIntent().getBooleanExtra("diamondsMode", false);
            IapFragment fragment = new IapFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean("diamondsMode", diamondsMode);
            fragment.setArguments(arguments);
            purchaseFragment = fragment;

            // Create the fragment to display.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, purchaseFragment);
            transaction.commit();
        } else {
            // Existing activity instance, so recover UI elements.
            purchaseFragment = (IapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.container);
        }
    }

    /**
     *  Passes the result on to the purchase handler of the fragment.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        ((PurchaseHandler) purchaseFragment.presenter).onPurchaseResult(requestCode, resultCode, data);
        // The fragment's purchase handler gets the result before the superclass does.
        // purchaseFragment must have been set by onCreate by this point.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     *  Returns whether or not the home up navigation button
     *  should be shown in the toolbar.
     */
    @Override
    public boolean shouldShowHomeUp() {
        return true;
    }

    /**
     * Creates an intent that opens this activity in diamonds mode.
     *
     * @param context the context that starts this activity
     */
    public static Intent createIntent(Context context) {
        // An intent built without this extra opens the screen with diamondsMode false.
        Intent intent = new Intent(context, InAppPurchaseActivity.class);
        intent.putExtra("diamondsMode", true);
        return intent;
    }
}
