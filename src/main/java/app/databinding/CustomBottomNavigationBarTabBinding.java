/*
 * Base binding type for a single navigation bar tab layout, giving access to its badge, container,
 * icon and label views. A subclass passes the views in through the constructor. inflate returns
 * the binding registered for R.layout.custom_bottom_navigation_bar_tab, cast to this type.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingUtil;

public abstract class CustomBottomNavigationBarTabBinding extends ViewDataBinding {

    public final com.jalrabex.common.ui.CircularTextView badge;

    public final android.widget.RelativeLayout tabContainer;

    public final android.widget.ImageView tabIcon;

    public final android.widget.TextView tabLabel;

    /**
     * Each view argument is stored in the final field of the same name; _localFieldCount goes to
     * the superclass unchanged.
     */
    public CustomBottomNavigationBarTabBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.jalrabex.common.ui.CircularTextView badge
            , android.widget.RelativeLayout tabContainer
            , android.widget.ImageView tabIcon
            , android.widget.TextView tabLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.tabContainer = tabContainer;
        this.tabIcon = tabIcon;
        this.tabLabel = tabLabel;
    }

    /**
     * attachToRoot works as in LayoutInflater; the cast fails at run time if that layout is bound
     * to a different type.
     */
    public static CustomBottomNavigationBarTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (CustomBottomNavigationBarTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_bottom_navigation_bar_tab, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
