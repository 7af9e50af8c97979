/*
 * Holds the close button, point texts, progress bar, diamonds action text, remaining-time text,
 * and the root and point-gained containers of the solo game result view as final fields. It has no
 * inflate method, so instances come from a subclass that supplies the views.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrabex.ui.game.custom.SoloGameProgressBar;

public abstract class SoloGameResultViewBinding extends ViewDataBinding {
    public final FrameLayout btnClose;
    public final TextView pointCountValue;
    public final SoloGameProgressBar progressBar;
    public final TextView tvActionDiamonds;
    public final TextView tvPointGainedValue;
    public final TextView tvRemainingTime;
    public final LinearLayout vgRoot;
    public final LinearLayout vgPointGained;

    /**
     * Eleven views arrive by position. pointCountView, tvPointGainedLabel and vgDiamonds hold
     * their places so that later arguments line up; for example, vgRoot is tenth.
     */
    public SoloGameResultViewBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout btnClose, TextView pointCountView, TextView pointCountValue, SoloGameProgressBar progressBar, TextView tvActionDiamonds, TextView tvPointGainedLabel, TextView tvPointGainedValue, TextView tvRemainingTime, FrameLayout vgDiamonds, LinearLayout vgRoot, LinearLayout vgPointGained) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.pointCountValue = pointCountValue;
        this.progressBar = progressBar;
        this.tvActionDiamonds = tvActionDiamonds;
        this.tvPointGainedValue = tvPointGainedValue;
        this.tvRemainingTime = tvRemainingTime;
        this.vgRoot = vgRoot;
        this.vgPointGained = vgPointGained;
    }
}
