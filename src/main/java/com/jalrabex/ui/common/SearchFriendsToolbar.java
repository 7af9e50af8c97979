/*
 * Wraps a toolbar with a SearchView tied to the search configuration of FriendsSearchActivity. A
 * submitted query is sent by the platform to that activity as an ACTION_SEARCH intent. The
 * listener only clears focus and never consumes the event. In the layout editor only the raw
 * layout is inflated.
 */
package com.jalrabex.ui.common;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.databinding.SearchFriendsToolbarBinding;

import com.jalrabex.jalrabex.R;
import com.jalrabex.ui.friends.search.FriendsSearchActivity;

public class SearchFriendsToolbar extends FrameLayout
implements SearchView.OnQueryTextListener {

    public Context context;

    public SearchFriendsToolbarBinding binding;


    public SearchFriendsToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setup();
    }

    /**
     * Inflates the layout and sets up the search view
     */
    public void setup() {
        if (isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.custom_search_friends_toolbar, this);
            return;
        }

        binding = SearchFriendsToolbarBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
        // The margin
        binding.toolbar.setContentInsetsAbsolute(0, 0);

        // SearchManager looks up FriendsSearchActivity's searchable metadata, which decides where
        // submitted queries are delivered.
        SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
        binding.searchView.setSearchableInfo(searchManager.getSearchableInfo(new ComponentName(context, FriendsSearchActivity.class)));
        binding.searchView.setOnQueryTextListener(this);
        binding.searchView.setFocusable(true);
        // Starts collapsed to the search icon until tapped.
        binding.searchView.setIconifiedByDefault(true);
    }

    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Clearing focus hides the keyboard after submitting. Returning false lets SearchView go
        // on to fire the search intent.
        binding.searchView.clearFocus();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves the view's default handling of typing in place.
        return false;
    }
}
