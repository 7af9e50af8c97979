/*
 * Hosts FriendsSearchFragment under a toolbar with home-up enabled. The query comes from an
 * ACTION_SEARCH intent and reaches the fragment as its "ARG_QUERY" argument. The fragment is added
 * only on first creation, since the fragment manager restores it on recreation. setupToolbar is
 * overridden to keep the toolbar in toolbar2.
 */
package com.jalrabex.ui.friends.search;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import app.redeem.BaseActivity;
import app.core.ui.friends.search.FriendsSearchFragment;

import com.jalrabex.jalrabex.R;

/**
 * Activity for searching and adding new friends
 */
public class FriendsSearchActivity extends BaseActivity {

    public String query;

    public Toolbar toolbar2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container_toolbar);

        setupToolbar(R.id.toolbar);
        setTitle(R.string.friends_search);

        // Get the intent and extract the query
        Intent intent = getIntent();
        // For any other action the query stays null, and null is what the fragment receives.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            query = intent.getStringExtra(SearchManager.QUERY);
        }
        
        // Add the search fragment to the activity
        if (savedInstanceState == null) {
            // Skipped on recreation, where the restored fragment keeps the arguments it had
            // before.
            Fragment friendsSearchFragment = new FriendsSearchFragment();
            Bundle arguments = new Bundle();
            arguments.putString("ARG_QUERY", this.query);
            friendsSearchFragment.setArguments(arguments);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.container, friendsSearchFragment, null);
            ft.commit();
        }
    }

    @Override
    public boolean shouldShowHomeUp() {
        return true;
    }

    @Override
    public void setupToolbar(int toolbarId) {
        // Called from onCreate after setContentView, so the lookup finds the inflated toolbar.
        toolbar2 = (Toolbar) findViewById(toolbarId);
        setSupportActionBar(toolbar2);
        // setSupportActionBar has just run, so getSupportActionBar returns this toolbar's action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(shouldShowHomeUp());
    }
}
