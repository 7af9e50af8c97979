/*
 * Holds the root RelativeLayout of the invite friends screen; it has no inflate method, so an
 * instance is built only through a subclass such as InviteFriendsBinding, which finds the views
 * itself.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class InviteFriendsBaseBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    /**
     * Stores only rootLayout; InviteFriendsBinding reads that field right after this constructor
     * returns to clear the root's tag.
     */
    public InviteFriendsBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                       Button btnClose, ImageView ivBg, CircleImageView ivUser,
                                       ImageView ivWinning, TextView tvCoins, TextView tvDescription,
                                       LinearLayout vgCoins, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

}
