/*
 * Binding that holds the close button frame, opponent avatar and root frame of the opponent view.
 * A subclass passes these views in, and with no inflate method here, creation goes through that
 * subclass.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class OpponentViewBinding extends ViewDataBinding {
    public final FrameLayout btnClose;
    public final CircleImageView ivOpponent;
    public final FrameLayout rootLayout;

    public OpponentViewBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout btnClose, CircleImageView ivOpponent, FrameLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.ivOpponent = ivOpponent;
        this.rootLayout = rootLayout;
    }
}
