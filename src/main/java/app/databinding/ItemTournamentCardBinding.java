/*
 * Exposes the card image, prize image and three text views of one tournament card as final fields.
 * A static inflate builds the layout and binding together.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

public abstract class ItemTournamentCardBinding extends ViewDataBinding {

    public final ImageView imageCard;

    public final ImageView imagePrize;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    /**
     * Takes six views but stores five. The FrameLayout root argument is not kept, and the three
     * TextView parameters must keep title, subtitle, value order.
     */
    public ItemTournamentCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageCard, ImageView imagePrize, FrameLayout root, TextView titleText, TextView subtitleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCard = imageCard;
        this.imagePrize = imagePrize;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * Inflates item_tournament_card with the default component. The cast relies on this layout id
     * mapping to this binding type.
     */
    public static ItemTournamentCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemTournamentCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tournament_card, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
