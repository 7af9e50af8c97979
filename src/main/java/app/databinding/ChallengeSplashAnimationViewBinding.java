/*
 * Exposes ten views of the challenge splash animation layout as final fields of a ViewDataBinding.
 * inflate hands the layout id and the default component to ViewDataBinding.inflateInternal. A
 * subclass then passes the found views to the constructor in a fixed order.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ChallengeSplashAnimationViewBinding extends ViewDataBinding {
    public final CircleImageView ivOpponent;
    public final CircleImageView ivUser;
    public final TextView tvBet;
    public final TextView tvOpponentName;
    public final TextView tvStake;
    public final TextView tvUserName;
    public final TextView tvVS;
    public final LinearLayout vgPlayerLeft;
    public final LinearLayout vgPlayerRight;
    public final RelativeLayout vgRoot;

    /**
     * Parameter order is positional and must match the subclass's super call; for example, the
     * eleventh view argument is the RelativeLayout stored in vgRoot.
     */
    public ChallengeSplashAnimationViewBinding(Object bindingComponent, View root, int localFieldCount, CircleImageView ivOpponent, CircleImageView ivUser, TextView tvBet, TextView tvOpponentName, TextView tvStake, TextView tvUserName, TextView tvVS, LinearLayout vgBet, LinearLayout vgPlayerLeft, LinearLayout vgPlayerRight, RelativeLayout vgRoot, FrameLayout vgVS) {
        super(bindingComponent, root, localFieldCount);
        this.ivOpponent = ivOpponent;
        this.ivUser = ivUser;
        this.tvBet = tvBet;
        this.tvOpponentName = tvOpponentName;
        this.tvStake = tvStake;
        this.tvUserName = tvUserName;
        this.tvVS = tvVS;
        this.vgPlayerLeft = vgPlayerLeft;
        this.vgPlayerRight = vgPlayerRight;
        this.vgRoot = vgRoot;
    }

    /**
     * Returns a new binding whose root was inflated into or alongside root, depending on
     * attachToRoot. The cast expects inflateInternal to yield this type for the layout id.
     */
    public static ChallengeSplashAnimationViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ChallengeSplashAnimationViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.challenge_splash_animation_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
