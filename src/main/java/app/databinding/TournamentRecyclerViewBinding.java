/*
 * Base binding type for a tournament list layout, exposing two FreeEarningButton views, a
 * RecyclerView and a category TextView as final fields. A subclass passes the views to the
 * constructor. inflate returns the binding registered for R.layout.tournament_recycler_view, cast
 * to this type.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingUtil;

public abstract class TournamentRecyclerViewBinding extends ViewDataBinding {

    public final com.jalrabex.ui.iap.FreeEarningButton freeEarningCoins;

    public final com.jalrabex.ui.iap.FreeEarningButton freeEarningGems;

    public final android.support.v7.widget.RecyclerView recyclerView;

    public final android.widget.TextView tournamentCategory;

    /**
     * The constructor stores its view arguments in the fields of the same name; _localFieldCount
     * is handed to the superclass.
     */
    public TournamentRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.jalrabex.ui.iap.FreeEarningButton freeEarningCoins
            , com.jalrabex.ui.iap.FreeEarningButton freeEarningGems
            , android.widget.RelativeLayout layoutContainer
            , android.support.v7.widget.RecyclerView recyclerView
            , android.widget.TextView tournamentCategory
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.freeEarningCoins = freeEarningCoins;
        this.freeEarningGems = freeEarningGems;
        this.recyclerView = recyclerView;
        this.tournamentCategory = tournamentCategory;
    }

    /**
     * attachToRoot works as in LayoutInflater; the cast fails at run time if that layout is bound
     * to another type.
     */
    public static TournamentRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (TournamentRecyclerViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tournament_recycler_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
