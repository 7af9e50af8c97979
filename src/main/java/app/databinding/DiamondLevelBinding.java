/*
 * Gives final, typed access to the views of a level layout: the level screen, an alert text, a
 * splash animation, and the checkpoint and progress containers. The fields are set once in the
 * constructor and cannot be reassigned.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrabex.ui.challenge.ChallengeSplashAnimationView;
import com.jalrabex.ui.game.DiamondLevelScreen;

public abstract class DiamondLevelBinding extends ViewDataBinding {
    public final FrameLayout checkpointLayout;

    public final RelativeLayout root;
    public final RelativeLayout checkpoint;
    public final FrameLayout progressLayout;

    public final DiamondLevelScreen diamondLevelScreen;

    public final TextView alertTapText;
    public final ChallengeSplashAnimationView splashAnimation;

    /**
     * The parameter order differs from the field order, so a subclass must pass views by position
     * to match this signature. The container argument is not stored, and vgCheckpointLayout ends
     * up in checkpointLayout.
     */
    public DiamondLevelBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, DiamondLevelScreen diamondLevelScreen, TextView alertTapText, ChallengeSplashAnimationView splashAnimation, FrameLayout vgCheckpointLayout, RelativeLayout root, RelativeLayout checkpoint, FrameLayout progressLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.diamondLevelScreen = diamondLevelScreen;
        this.alertTapText = alertTapText;
        this.splashAnimation = splashAnimation;
        this.checkpointLayout = vgCheckpointLayout;
        this.root = root;
        this.checkpoint = checkpoint;
        this.progressLayout = progressLayout;
    }
}
