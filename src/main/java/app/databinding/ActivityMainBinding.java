/*
 * Holds typed references to views in one activity layout so callers can reach them without
 * searching the view tree. The abstract class only stores views; a concrete subclass supplies them
 * through the constructor, and the base class keeps the binding machinery.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalrabex.common.ui.navigation.BottomNavigationBar;
import com.jalrabex.ui.common.CustomToolbar;
import com.jalrabex.ui.common.SearchFriendsToolbar;

import io.codetail.widget.RevealFrameLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final RevealFrameLayout revealFrameLeft;

    public final SearchFriendsToolbar searchToolbar;

    public final CustomToolbar toolbar;

    public final RevealFrameLayout revealFrameRight;

    public final RevealFrameLayout revealFrameCenter;

    /**
     * Takes ten views but keeps only six as final fields. The navigation bar, progress layout,
     * frame layout and linear layout are accepted but not stored, so they can be reached only
     * through the root view.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationBar bottomNavigationBar, FrameLayout progressLayout, FrameLayout container, RevealFrameLayout revealFrameLeft, FrameLayout frameLayout, SearchFriendsToolbar searchToolbar, CustomToolbar toolbar, RevealFrameLayout revealFrameRight, LinearLayout linearLayout, RevealFrameLayout revealFrameCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.revealFrameLeft = revealFrameLeft;
        this.searchToolbar = searchToolbar;
        this.toolbar = toolbar;
        this.revealFrameRight = revealFrameRight;
        this.revealFrameCenter = revealFrameCenter;
    }
}
