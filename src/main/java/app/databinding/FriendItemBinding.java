/*
 * Holds typed references to the views of a friend list item, including a pager and undo and delete
 * labels, and inflates R.layout.item_friend through the data-binding library. A subclass such as
 * ChallengeListItemBinding finds the views in its own layout and passes them to the constructor by
 * position; the constructor stores them as the public fields.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.norvatix.views.A3LockableViewPager;

import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.CoinTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FriendItemBinding extends ViewDataBinding {

    public final LinearLayout llItem;
    public final CircleImageView ivUser;
    public final CoinTextView tvCoinAmount;
    public final TextView tvDelete;
    public final TextView tvEuroAmount;
    public final TextView tvUndo;
    public final A3LockableViewPager viewPager;
    public final LinearLayout vwChallengeRoot;

    /**
     * Fields are filled purely by parameter position, so a subclass that passes views in a
     * different order changes what each field refers to; a null argument becomes a null field.
     */
    public FriendItemBinding(Object bindingComponent, View root, int localFieldCount,
                                LinearLayout llItem, CircleImageView ivUser, CoinTextView tvCoinAmount,
                                TextView tvDelete, TextView tvEuroAmount, TextView tvUser, TextView tvUndo,
                                A3LockableViewPager viewPager, LinearLayout vwChallengeRoot,
                                LinearLayout btnChallenge, LinearLayout vwListRoot) {
        super(bindingComponent, root, localFieldCount);
        this.llItem = llItem;
        this.ivUser = ivUser;
        this.tvCoinAmount = tvCoinAmount;
        this.tvDelete = tvDelete;
        this.tvEuroAmount = tvEuroAmount;
        this.tvUndo = tvUndo;
        this.viewPager = viewPager;
        this.vwChallengeRoot = vwChallengeRoot;
    }

    /**
     * Inflates R.layout.item_friend with the default component; when attachToRoot is false, root
     * only supplies layout parameters.
     */
    public static FriendItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.item_friend, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

}
