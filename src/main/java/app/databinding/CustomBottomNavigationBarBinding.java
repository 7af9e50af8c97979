/*
 * Base binding type for the bottom navigation bar layout, exposing its five tabs and the bar
 * itself as final fields. The implementation class supplies the views through the constructor.
 * inflate returns whatever binding is registered for R.layout.custom_bottom_navigation_bar, cast
 * to this type.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingUtil;

public abstract class CustomBottomNavigationBarBinding extends ViewDataBinding {

    public final com.jalrabex.common.ui.navigation.BottomNavigationBarTab tabBooster;

    public final com.jalrabex.common.ui.navigation.BottomNavigationBarTab tabChallenge;

    public final com.jalrabex.common.ui.navigation.BottomNavigationBarTab tabPrizes;

    public final com.jalrabex.common.ui.navigation.BottomNavigationBarTab tabTournament;

    public final com.jalrabex.common.ui.navigation.BottomNavigationBarTab tabWinners;

    /**
     * The implementation class fills this from slot 0, the root of the layout, so this field
     * doubles as the root view.
     */
    public final android.widget.LinearLayout navigationBar;

    /**
     * The five tab parameters come in an order that differs from their slot numbers in the
     * implementation class, so arguments must be matched by name rather than by position.
     */
    public CustomBottomNavigationBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.jalrabex.common.ui.navigation.BottomNavigationBarTab tabBooster
            , com.jalrabex.common.ui.navigation.BottomNavigationBarTab tabChallenge
            , com.jalrabex.common.ui.navigation.BottomNavigationBarTab tabPrizes
            , com.jalrabex.common.ui.navigation.BottomNavigationBarTab tabTournament
            , com.jalrabex.common.ui.navigation.BottomNavigationBarTab tabWinners
            , android.widget.LinearLayout navigationBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabBooster = tabBooster;
        this.tabChallenge = tabChallenge;
        this.tabPrizes = tabPrizes;
        this.tabTournament = tabTournament;
        this.tabWinners = tabWinners;
        this.navigationBar = navigationBar;
    }

    /**
     * attachToRoot behaves as in LayoutInflater; when root is null the new tree is returned
     * unattached.
     */
    public static CustomBottomNavigationBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (CustomBottomNavigationBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_bottom_navigation_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
