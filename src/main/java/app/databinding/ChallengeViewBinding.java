/*
 * Gives typed access to six views of the challenge view layout, obtained through inflate and
 * ViewDataBinding.inflateInternal with the default binding component.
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
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.CoinTextView;

public abstract class ChallengeViewBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final SeekBar seekBar;
    public final CoinTextView secondText;
    public final TextView textView;
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;

    /**
     * Arguments are stored by position, not by parameter name: the ImageView goes to imageView,
     * the SeekBar to seekBar, the CoinTextView to secondText, the TextView to textView, and the
     * first and second FrameLayout to firstFrame and secondFrame.
     */
    public ChallengeViewBinding(Object bindingComponent, View root, int localFieldCount, View bottomMargin, ImageView handUpImage, SeekBar handDownImage, CoinTextView newChallengeText, TextView seekbarHelpText, FrameLayout imageFrame, FrameLayout black, LinearLayout detailBackground) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = handUpImage;
        this.seekBar = handDownImage;
        this.secondText = newChallengeText;
        this.textView = seekbarHelpText;
        this.firstFrame = imageFrame;
        this.secondFrame = black;
    }

    /**
     * The returned binding's root depends on attachToRoot, and the cast expects this layout id to
     * map to this binding type.
     */
    public static ChallengeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ChallengeViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.challenge_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
