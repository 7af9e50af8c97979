/*
 * Stores the progress bar, recycler view and swipe-refresh container of a generic list layout as
 * final fields. A static inflate creates the views and the binding together and returns the
 * abstract type.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.jalrabex.jalrabex.R;

public abstract class FragmentListBinding extends ViewDataBinding {

    public final ProgressBar progress;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Assigns each argument directly to the field of the same name. A subclass must pass the views
     * in this parameter order.
     */
    public FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progress, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Inflates the list layout through the data binding runtime with the default component. The
     * cast assumes the layout maps to this binding class.
     */
    public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_list, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
