/*
 * Holds typed references to the title, the left and right containers and the embedded
 * TournamentDetailsView of the tournament details dialog, and inflates
 * R.layout.dialog_tournament_details through the data-binding library.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;
import com.jalrabex.ui.tournament.details.TournamentDetailsView;

public abstract class TournamentDetailsDialogBinding extends ViewDataBinding {

    public final TextView tvTitle;
    public final FrameLayout vgLeft;
    public final FrameLayout vgRight;
    public final TournamentDetailsView tournamentDetails;

    /**
     * Stores each argument as given; argument order decides which view each field holds, and a
     * null argument gives a null field.
     */
    public TournamentDetailsDialogBinding(
            Object bindingComponent, View root, int localFieldCount,
            TextView tvTitle, FrameLayout vgLeft, FrameLayout vgRight, TournamentDetailsView tournamentDetails) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.vgLeft = vgLeft;
        this.vgRight = vgRight;
        this.tournamentDetails = tournamentDetails;
    }

    /**
     * Inflates the dialog layout with the default binding component; when attachToRoot is false,
     * root only supplies layout parameters.
     */
    public static TournamentDetailsDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.dialog_tournament_details, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

}
