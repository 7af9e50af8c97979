/*
 * Holds typed references to three views of the balance item layout and inflates that layout
 * through the data-binding library; a subclass such as StatusCoinsBinding finds the views and
 * hands them to the constructor, which only stores them.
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

public abstract class BalanceItemBinding extends ViewDataBinding {

    public final LinearLayout llBalance;
    public final CoinTextView tvCoins;
    public final TextView tvBalance;

    /**
     * The views arrive already found, so the order of the arguments, not the view ids, decides
     * which field each view ends up in.
     */
    public BalanceItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llBalance, CoinTextView tvCoins, TextView tvBalance) {
        super(bindingComponent, root, localFieldCount);
        this.llBalance = llBalance;
        this.tvCoins = tvCoins;
        this.tvBalance = tvBalance;
    }

    /**
     * Inflates R.layout.item_balance with the default binding component; with attachToRoot false,
     * root only supplies layout parameters, following the usual LayoutInflater rules.
     */
    public static BalanceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.item_balance, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

}
