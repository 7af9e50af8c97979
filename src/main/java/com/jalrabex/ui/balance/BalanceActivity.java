/*
 * Screen that shows the user's transaction list: TransactionsFragment placed in the container,
 * under a toolbar with the balance title and an up arrow.
 */
package com.jalrabex.ui.balance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import app.balance.TransactionsFragment;
import app.redeem.BaseActivity;

import com.jalrabex.jalrabex.R;

public class BalanceActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, BalanceActivity.class);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container_toolbar);
		setupToolbar(com.jalrabex.jalrabex.R.id.toolbar);

		setTitle(R.string.balance);

		// getSupportActionBar can return null, hence the check. Elevation 0 removes the shadow
		// under the bar.
		if (getSupportActionBar() != null) {
			getSupportActionBar().setElevation(0.0F);
		}

		// On recreation the fragment manager restores the fragment by itself. Adding it again
		// would put a second copy into the container.
		if (savedInstanceState == null) {
			Fragment fragment = TransactionsFragment.newInstance();

			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment, null)
					.commit();
		}
    }

	@Override public boolean shouldShowHomeUp() {
		return true;
	}
}
