/*
 * Keeps the avatar, coin amount, euro amount, name, rank and root views of one ranking row as
 * final fields. A static inflate creates the row and its binding in one call.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.CoinTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemTopAlltimeBinding extends ViewDataBinding {

    public final CircleImageView avatarImage;

    public final CoinTextView coinAmountText;

    public final TextView euroAmountText;

    public final TextView nameText;

    public final TextView rankText;

    public final LinearLayout root;

    /**
     * Takes seven views but stores six. vgContainerName is not kept, and the three TextView
     * parameters must arrive in euro, name, rank order to land in the right fields.
     */
    public ItemTopAlltimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    CircleImageView avatarImage, CoinTextView coinAmountText, TextView euroAmountText,
                                    TextView nameText, TextView rankText, LinearLayout root, LinearLayout vgContainerName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.coinAmountText = coinAmountText;
        this.euroAmountText = euroAmountText;
        this.nameText = nameText;
        this.rankText = rankText;
        this.root = root;
    }

    /**
     * Inflates item_top_alltime through the data binding runtime with the default component, then
     * casts the result to this abstract type.
     */
    public static ItemTopAlltimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemTopAlltimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_top_alltime, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
