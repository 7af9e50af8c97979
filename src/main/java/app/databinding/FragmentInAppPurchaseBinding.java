/*
 * Keeps the list, progress bar and swipe-refresh views of one fragment layout as final fields. It
 * offers a static inflate that builds the view tree and its binding together, so callers work with
 * this abstract type rather than the concrete subclass.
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

public abstract class FragmentInAppPurchaseBinding extends ViewDataBinding {

    public final RecyclerView iapList;

    public final ProgressBar progress;

    public final SwipeRefreshLayout swipeRefresh;

    public FragmentInAppPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView iapList, ProgressBar progress, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iapList = iapList;
        this.progress = progress;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Passes the layout id and the default binding component to inflateInternal; attachToRoot
     * behaves as it does with LayoutInflater. The cast relies on that layout producing this
     * binding type.
     */
    public static FragmentInAppPurchaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInAppPurchaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_in_app_purchase, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
