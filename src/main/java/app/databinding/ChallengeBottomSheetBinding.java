/*
 * Holds typed references to the three buttons of the challenge bottom sheet layout and offers two
 * static entry points. inflate builds the views from the layout resource, while bind wraps a view
 * tree that is already inflated. Both go through the data binding library's default component and
 * cast the result to this type, so the subclass that the library creates for the layout supplies
 * the actual views.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.databinding.DataBindingUtil;
import com.jalrabex.jalrabex.R;

abstract public class ChallengeBottomSheetBinding extends ViewDataBinding {

    // views
    public final android.widget.Button acceptButton;
    public final android.widget.Button cancelButton;
    public final android.widget.Button declineButton;

    public ChallengeBottomSheetBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button acceptButton
        , android.widget.Button cancelButton
        , android.widget.Button declineButton
        , android.widget.FrameLayout vgAccept
        , android.widget.FrameLayout vgCancel
        , android.widget.FrameLayout vgDecline
        ) {
        super(bindingComponent, root, localFieldCount);
        this.acceptButton = acceptButton;
        this.cancelButton = cancelButton;
        this.declineButton = declineButton;
    }

    /**
     * attachToRoot follows the LayoutInflater rule: when true the inflated tree is added to root,
     * and root may be null when it is false.
     */
    public static ChallengeBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ChallengeBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.challenge_bottom_sheet_dialog
            , root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChallengeBottomSheetBinding bind(View view) {
        return (ChallengeBottomSheetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.challenge_bottom_sheet_dialog);
    }
}
