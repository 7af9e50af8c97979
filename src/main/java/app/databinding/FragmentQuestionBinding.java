/*
 * Collects the views of the question screen as final fields on a ViewDataBinding: four answer
 * buttons, two joker buttons, a challenge header and a solo-game header, the question and category
 * texts, a loading bar and a countdown. The static inflate method inflates the fragment_question
 * layout via ViewDataBinding.inflateInternal and casts the result. A subclass passes the found
 * views into the constructor, which assigns nineteen of them to fields.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.joker.JokerButton;
import com.jalrabex.ui.game.custom.AnswerButton;
import com.jalrabex.ui.game.custom.ChallengeQuestionHeaderView;
import com.jalrabex.ui.game.custom.SoloGameQuestionHeaderView;

public abstract class FragmentQuestionBinding extends ViewDataBinding {
    public final JokerButton bt50Joker;
    public final JokerButton btTimeJoker;
    public final AnswerButton btn0;
    public final AnswerButton btn1;
    public final AnswerButton btn2;
    public final AnswerButton btn3;
    public final ChallengeQuestionHeaderView challengeQuestionHeaderView;
    public final ImageView ivQuestionCategory;
    public final RelativeLayout layoutAnswerCards;
    public final LinearLayout layoutQuestionCategory;
    public final ProgressBar pbLoading;
    public final SoloGameQuestionHeaderView soloGameQuestionHeaderView;
    public final TextView tvCountDown;
    public final TextView tvQuestion;
    public final TextView tvQuestionCategory;
    public final TextView tvTitle;
    public final FrameLayout vgCountDown;
    public final LinearLayout vgJoker;
    public final RelativeLayout vgQuestionContainer;

    /**
     * Twenty-two view arguments follow localFieldCount in a fixed order that the subclass's super
     * call must match, starting with bt50Joker and ending with vwButtons34.
     */
    public FragmentQuestionBinding(Object bindingComponent, View root, int localFieldCount, JokerButton bt50Joker, JokerButton btTimeJoker, AnswerButton btn0, AnswerButton btn1, AnswerButton btn2, AnswerButton btn3, ChallengeQuestionHeaderView challengeQuestionHeaderView, ImageView ivQuestionCategory, RelativeLayout layoutAnswerCards, LinearLayout layoutQuestionCategory, ProgressBar pbLoading, FrameLayout questionCardHeader, SoloGameQuestionHeaderView soloGameQuestionHeaderView, TextView tvCountDown, TextView tvQuestion, TextView tvQuestionCategory, TextView tvTitle, FrameLayout vgCountDown, LinearLayout vgJoker, RelativeLayout vgQuestionContainer, LinearLayout vwButtons12, LinearLayout vwButtons34) {
        // localFieldCount goes to the base class as the number of observed fields it tracks.
        super(bindingComponent, root, localFieldCount);
        this.bt50Joker = bt50Joker;
        this.btTimeJoker = btTimeJoker;
        this.btn0 = btn0;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.challengeQuestionHeaderView = challengeQuestionHeaderView;
        this.ivQuestionCategory = ivQuestionCategory;
        this.layoutAnswerCards = layoutAnswerCards;
        this.layoutQuestionCategory = layoutQuestionCategory;
        this.pbLoading = pbLoading;
        this.soloGameQuestionHeaderView = soloGameQuestionHeaderView;
        this.tvCountDown = tvCountDown;
        this.tvQuestion = tvQuestion;
        this.tvQuestionCategory = tvQuestionCategory;
        this.tvTitle = tvTitle;
        this.vgCountDown = vgCountDown;
        this.vgJoker = vgJoker;
        this.vgQuestionContainer = vgQuestionContainer;
    }

    /**
     * The layout id and the default component from DataBindingUtil go to inflateInternal.
     * attachToRoot decides whether the new view joins root immediately.
     */
    public static FragmentQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_question, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
