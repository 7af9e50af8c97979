/*
 * Keeps the two invite buttons of one fragment layout as final fields. It provides an inflate
 * factory that creates the view tree and its binding in one call.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalrabex.jalrabex.R;

public abstract class FragmentInviteBinding extends ViewDataBinding {

    public final Button inviteFacebookButton;

    public final Button inviteTextButton;

    /**
     * Receives two images and two frames in addition to the buttons, but stores only the buttons.
     * The other four views can be reached only through the view tree.
     */
    public FragmentInviteBinding(Object _bindingComponent, View _root, int _localFieldCount, Button inviteFacebookButton, Button inviteTextButton, ImageView ivClouds, ImageView ivMan, FrameLayout vgFacebook, FrameLayout vgTextInvite) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inviteFacebookButton = inviteFacebookButton;
        this.inviteTextButton = inviteTextButton;
    }

    /**
     * Casts the result of inflateInternal, which relies on this layout id producing an invite
     * binding.
     */
    public static FragmentInviteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInviteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
