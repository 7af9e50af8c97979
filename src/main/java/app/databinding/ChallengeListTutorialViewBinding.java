/*
 * Holds direct references to views of the challenge-list tutorial layout on top of
 * ViewDataBinding. Callers get an instance from inflate, which passes the layout id and the
 * default binding component to ViewDataBinding.inflateInternal. A subclass supplies the located
 * views through the constructor, which keeps four of them as final fields.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.CoinTextView;
import com.jalrabex.ui.home.ChallengeListFragmentHeaderView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ChallengeListTutorialViewBinding extends ViewDataBinding {
    public final TextView challengeButton;
    public final ImageView friendChallengeButton;
    public final ChallengeListFragmentHeaderView headerView;
    public final LinearLayout challengeListItemLayout;

    /**
     * Arguments arrive in a fixed positional order that a subclass's super call must match.
     * localFieldCount goes to the base class as the number of observed fields it tracks.
     */
    public ChallengeListTutorialViewBinding(Object bindingComponent, View root, int localFieldCount, View bottomMargin, TextView challengeButton, ImageView friendChallengeButton, ChallengeListFragmentHeaderView headerView, TextView explanationAcceptChallenge, TextView explanationStartChallenge, ImageView handDownChallenge, ImageView handUpChallenge, CircleImageView ivUser, View shadow, CoinTextView tvCoinAmount, TextView tvStatus, TextView tvUser, LinearLayout challengeListItemLayout) {
        super(bindingComponent, root, localFieldCount);
        this.challengeButton = challengeButton;
        this.friendChallengeButton = friendChallengeButton;
        this.headerView = headerView;
        this.challengeListItemLayout = challengeListItemLayout;
    }

    /**
     * The cast assumes inflateInternal returns a binding of this type for this layout id.
     * attachToRoot decides whether the inflated view is added to root.
     */
    public static ChallengeListTutorialViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ChallengeListTutorialViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.challenge_list_tutorial_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
