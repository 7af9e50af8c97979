/*
 * Holds the root and the text container of the show-all ranking row, along with its loading
 * progress bar. A bind helper wraps a view already inflated from item_tournament_ranking_show_all
 * through the data binding library's default component. The fields are final and set only in the
 * constructor, so a subclass supplies them in the super call.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import android.databinding.DataBindingUtil;
import com.jalrabex.jalrabex.R;

abstract public class TournamentShowAllBinding extends ViewDataBinding {

    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout showAllLayout;
    public final android.widget.ProgressBar loadingProgress;

    public TournamentShowAllBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.widget.LinearLayout showAllLayout
        , android.widget.ProgressBar loadingProgress
        , android.widget.TextView showAllText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.showAllLayout = showAllLayout;
        this.loadingProgress = loadingProgress;
    }

    public static TournamentShowAllBinding bind(View view) {
        return (TournamentShowAllBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_tournament_ranking_show_all);
    }
}
