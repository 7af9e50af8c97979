/*
 * Binding that holds two FrameLayout containers, stored in argument order as firstContainer and
 * secondContainer. It has no inflate method and is abstract, so instances come only from
 * subclasses.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameLayoutPairBinding extends ViewDataBinding {
    public final FrameLayout firstContainer;
    public final FrameLayout secondContainer;

    public FrameLayoutPairBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout firstContainer, FrameLayout secondContainer) {
        super(bindingComponent, root, localFieldCount);
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
    }
}
