/*
 * A bottom bar with five tabs that turns taps into navigation events and shows a badge on the
 * challenge tab. The constructor finds each tab through tabFor and makes a click on it post a new
 * Navigation for its link to EventBus. setActive later highlights the one tab that matches a
 * destination and clears the rest. In the layout editor only the raw layout is inflated and
 * binding stays null, so setActive and tabFor cannot be used there.
 */
package com.jalrabex.common.ui.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.databinding.CustomBottomNavigationBarBinding;
import app.game.EventBus;

import com.jalrabex.jalrabex.R;

import java.util.ArrayList;
import java.util.Arrays;

public class BottomNavigationBar extends FrameLayout {

    public CustomBottomNavigationBarBinding binding;

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        if(isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.custom_bottom_navigation_bar, this);
            return;
        }

        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = CustomBottomNavigationBarBinding.inflate(inflater, this, true);

        //add click listener to tabs
        ArrayList<NavigationLink> navigationLinks = new ArrayList<>(Arrays.asList(NavigationLink.NAVIGATION_BOOSTER,
            NavigationLink.NAVIGATION_CHALLENGE, NavigationLink.NAVIGATION_TOURNAMENT, NavigationLink.NAVIGATION_WINNERS, NavigationLink.NAVIGATION_PRIZES));

        for(final NavigationLink navigationLink : navigationLinks) {
            final FrameLayout tab = tabFor(navigationLink);

            // The list holds only links that have a tab, so this guard matters only if the list
            // changes.
            if (tab != null) {
                tab.setOnClickListener(v -> EventBus.post(1, new Navigation(navigationLink)));
            }
        }

        // Counts arrive as Object and are cast to Integer; post queues the badge update on the UI
        // thread, so it is still valid if the bus delivers on another thread.
        EventBus.subscribe(3, binding.tabChallenge, count -> {
            post(() -> binding.tabChallenge.setBadgeValue((Integer) count));
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.dispose(this);
    }

    public void setActive(NavigationLink destination) {
        BottomNavigationBarTab activeTab = tabFor(destination);

        // Children are compared with the active tab by identity, so a destination that has no tab,
        // such as NAVIGATION_SETTINGS, leaves every tab inactive.
        for(int i = 0; i < binding.navigationBar.getChildCount(); i++) {
            View v = binding.navigationBar.getChildAt(i);
            if(v instanceof BottomNavigationBarTab) {
                ((BottomNavigationBarTab) v).setActive(v == activeTab);
            }
        }
    }

    /**
     * The four links not listed here return null.
     */
    public BottomNavigationBarTab tabFor(NavigationLink link) {
        switch (link) {
            case NAVIGATION_BOOSTER:
                return binding.tabBooster;
            case NAVIGATION_CHALLENGE:
                return binding.tabChallenge;
            case NAVIGATION_TOURNAMENT:
                return binding.tabTournament;
            case NAVIGATION_WINNERS:
                return binding.tabWinners;
            case NAVIGATION_PRIZES:
                return binding.tabPrizes;
            default:
                return null;
        }
    }
}
