/*
 * One bottom bar tab with an icon, a label and a numeric badge. Icons and label are read from XML
 * attributes at construction and can be replaced through the setters. Every setter, and setActive,
 * stores its value and then calls updateView, which redraws the label, colours, background and
 * icon from the current fields. In the layout editor only the raw layout is inflated, binding
 * stays null and no attributes are read.
 */
package com.jalrabex.common.ui.navigation;

import android.support.v4.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.api.AppAttributes;
import app.databinding.CustomBottomNavigationBarTabBinding;

import com.jalrabex.jalrabex.R;

public class BottomNavigationBarTab extends FrameLayout {

    public CustomBottomNavigationBarTabBinding binding;

    public String label;
    public int activeIconResId;
    public int inactiveIconResId;
    public boolean active;

    public BottomNavigationBarTab(Context context, AttributeSet attrs) {
        super(context, attrs);

        if(isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.custom_bottom_navigation_bar_tab, this);
            return;
        }

        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = CustomBottomNavigationBarTabBinding.inflate(inflater, this, true);

        // Index 0 is the active icon, 1 the inactive icon and 2 the label; a missing icon
        // attribute reads as 0. Recycling in finally releases the array even if a read throws.
        final TypedArray array = context.getTheme().obtainStyledAttributes(attrs, AppAttributes.BottomNavigationBarTab, 0, 0);

        try {
            activeIconResId = array.getResourceId(0, 0);
            inactiveIconResId = array.getResourceId(1, 0);
            label = array.getString(2);

        } finally {
            array.recycle();
        }
        updateView();
    }

    public final void updateView() {
        binding.tabLabel.setText(label);
        // An active tab gets a drawable background and an inactive one a flat colour; the text
        // colour and the icon follow the same flag.
        int color = active ? ContextCompat.getColor(getContext(), R.color.bottom_navigation_bar_active_icons) : ContextCompat.getColor(getContext(), R.color.bottom_navigation_bar_inactive_icons);

        if(active) {
            binding.tabContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bottom_navigation_bar_active_background));
        } else {
            binding.tabContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bottom_navigation_bar_inactive_background));
        }
        binding.tabLabel.setTextColor(color);
        binding.tabIcon.setImageResource(active ? activeIconResId : inactiveIconResId);
    }

    public void setActive(boolean active) {
        this.active = active;
        updateView();
    }

    /**
     * Zero hides the badge. Values below 100, negatives included, show as the number, and anything
     * from 100 up shows 99+, so 150 gives 99+.
     */
    public void setBadgeValue(int badgeValue) {

        if(badgeValue == 0) {
            binding.badge.setVisibility(View.GONE);
        } else {
            String text = badgeValue < 100 ? Integer.toString(badgeValue) : "99+";

            binding.badge.setVisibility(View.VISIBLE);
            binding.badge.setText(text);
        }
    }

    public void setTabIconActive(int tabIconActive) {
        this.activeIconResId = tabIconActive;
        updateView();
    }

    public void setTabIconInactive(int tabIconInactive) {
        this.inactiveIconResId = tabIconInactive;
        updateView();
    }

    public void setTabLabel(String label) {
        this.label = label;
        updateView();
    }
}
