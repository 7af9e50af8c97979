/*
 * Base binding type for the tournament result layout, exposing its single details view. A subclass
 * supplies that view through the constructor, and inflate returns the binding registered for
 * R.layout.fragment_result_tournament.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingUtil;

public abstract class FragmentResultTournamentBinding extends ViewDataBinding {

    public final com.jalrabex.ui.tournament.details.TournamentDetailsView tournamentDetails;

    public FragmentResultTournamentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.jalrabex.ui.tournament.details.TournamentDetailsView tournamentDetails
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tournamentDetails = tournamentDetails;
    }

    /**
     * attachToRoot works as in LayoutInflater; the cast holds only while that layout is bound to a
     * subclass of this type.
     */
    public static FragmentResultTournamentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentResultTournamentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_result_tournament, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
