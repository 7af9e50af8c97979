/*
 * Abstract binding for the custom_search_friends_toolbar layout. It exposes the Toolbar and its
 * SearchView as final fields. The constructor receives the search edit frame, the toolbar and the
 * search view, and passes the component, root and field count to ViewDataBinding before storing
 * toolbar and searchView. Callers get an instance from inflate.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingUtil;

public abstract class SearchFriendsToolbarBinding extends ViewDataBinding {

    /**
     * Parameter order is the edit frame, then the toolbar, then the search view. A subclass must
     * cast its bound views into these slots in that order.
     */
    public SearchFriendsToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout searchEditFrame
        , Toolbar toolbar
        , SearchView searchView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.searchView = searchView;
    }

    //holder view variables
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final SearchView searchView;

    /**
     * Inflates custom_search_friends_toolbar with the default binding component. The returned
     * object is cast to this abstract type.
     */
    public static SearchFriendsToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (SearchFriendsToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_search_friends_toolbar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
