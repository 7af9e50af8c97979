/*
 * Holds the swipe-to-refresh container and view pager of the redeem layout on a ViewDataBinding.
 * Instances come from inflate, which calls ViewDataBinding.inflateInternal with the default
 * component.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrabex.jalrabex.R;

public abstract class FragmentRedeemBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ViewPager viewPager;

    /**
     * The TabLayout argument sits between the other two so the parameter order matches the
     * subclass call. Only the SwipeRefreshLayout and ViewPager become fields.
     */
    public FragmentRedeemBinding(Object bindingComponent, View root, int localFieldCount, SwipeRefreshLayout swipeRefreshLayout, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.viewPager = viewPager;
    }

    public static FragmentRedeemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentRedeemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_redeem, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
