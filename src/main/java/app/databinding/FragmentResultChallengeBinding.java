/*
 * Base binding type for the challenge result screen, holding eighteen of its views as final
 * fields. These cover the user and opponent images, names and scores, the result and waiting
 * panels with their coin amounts, and the next and play-again controls. A subclass passes the
 * views to the constructor, which copies them into the fields of the same name. inflate returns
 * the binding registered for R.layout.fragment_result_challenge, cast to this type.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingUtil;

public abstract class FragmentResultChallengeBinding extends ViewDataBinding {

    /**
     * The implementation class fills this from the view with ID R.id.btChallenge at slot 11, not
     * from a view named after the field.
     */
    public final android.widget.LinearLayout challengeContainer;

    /**
     * Filled from R.id.btnNext at slot 20.
     */
    public final android.widget.Button nextButton;

    public final android.widget.ImageView resultIcon;

    public final android.widget.ImageView waitingIcon;

    public final android.widget.TextView playAgainText;

    /**
     * A CoinTextView filled from R.id.tvCoinsAmount at slot 9.
     */
    public final com.jalrabex.common.ui.CoinTextView coinsAmount;

    public final android.widget.TextView coinsResultText;

    public final android.widget.TextView opponentName;

    public final android.widget.TextView userName;

    public final android.widget.TextView userOpponentResult;

    public final android.widget.TextView userResult;

    /**
     * A second CoinTextView, filled from R.id.tvWaitingCoinsAmount at slot 16.
     */
    public final com.jalrabex.common.ui.CoinTextView waitingCoinsAmount;

    public final android.widget.TextView waitingHeadline;

    /**
     * Filled from R.id.vgNext at slot 19; it is a FrameLayout, separate from nextButton.
     */
    public final android.widget.FrameLayout nextContainer;

    public final com.jalrabex.common.ui.profileimagelayout.ProfileImageLayout opponentImage;

    public final com.jalrabex.common.ui.profileimagelayout.ProfileImageLayout userImage;

    /**
     * Filled from R.id.vwResult at slot 7.
     */
    public final android.widget.LinearLayout resultView;

    /**
     * Filled from R.id.vwWaiting at slot 14.
     */
    public final android.widget.LinearLayout waitingView;

    /**
     * Parameters follow an order unrelated to slot numbers: challengeContainer comes first but is
     * read from slot 11, and userImage near the end is read from slot 1.
     */
    public FragmentResultChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout challengeContainer
            , android.widget.Button nextButton
            , android.widget.ImageView cashCoinIcon
            , android.widget.ImageView resultIcon
            , android.widget.ImageView waitingIcon
            , android.widget.TextView playAgainText
            , com.jalrabex.common.ui.CoinTextView coinsAmount
            , android.widget.TextView coinsResultText
            , android.widget.TextView opponentName
            , android.widget.TextView opponentNotPlayedText
            , android.widget.TextView userName
            , android.widget.TextView userOpponentResult
            , android.widget.TextView userResult
            , com.jalrabex.common.ui.CoinTextView waitingCoinsAmount
            , android.widget.TextView waitingHeadline
            , android.widget.FrameLayout nextContainer
            , com.jalrabex.common.ui.profileimagelayout.ProfileImageLayout opponentImage
            , com.jalrabex.common.ui.profileimagelayout.ProfileImageLayout userImage
            , android.widget.LinearLayout resultView
            , android.widget.LinearLayout waitingView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.challengeContainer = challengeContainer;
        this.nextButton = nextButton;
        this.resultIcon = resultIcon;
        this.waitingIcon = waitingIcon;
        this.playAgainText = playAgainText;
        this.coinsAmount = coinsAmount;
        this.coinsResultText = coinsResultText;
        this.opponentName = opponentName;
        this.userName = userName;
        this.userOpponentResult = userOpponentResult;
        this.userResult = userResult;
        this.waitingCoinsAmount = waitingCoinsAmount;
        this.waitingHeadline = waitingHeadline;
        this.nextContainer = nextContainer;
        this.opponentImage = opponentImage;
        this.userImage = userImage;
        this.resultView = resultView;
        this.waitingView = waitingView;
    }

    /**
     * attachToRoot works as in LayoutInflater; the cast holds only while that layout is bound to a
     * subclass of this type.
     */
    public static FragmentResultChallengeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentResultChallengeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_result_challenge, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
