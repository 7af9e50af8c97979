/*
 * Holds typed references to the icon, status, avatar, name and root views of a friend search
 * result and inflates R.layout.item_friend_search through the data-binding library.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FriendSearchItemBinding extends ViewDataBinding {

    public final ImageView ivIcon;
    public final ImageView ivStatus;
    public final CircleImageView ivAvatar;
    public final TextView tvName;
    public final LinearLayout vgRoot;

    /**
     * Stores each view exactly as passed, so argument order decides the fields; a null argument
     * gives a null field.
     */
    public FriendSearchItemBinding(Object bindingComponent, View root, int localFieldCount,
                                      ImageView ivIcon, ImageView ivStatus, CircleImageView ivAvatar,
                                      TextView tvName, LinearLayout vgRoot) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.ivStatus = ivStatus;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.vgRoot = vgRoot;
    }

    /**
     * Inflates R.layout.item_friend_search with the default binding component; if attachToRoot is
     * true the inflated view is added to root, following LayoutInflater rules.
     */
    public static FriendSearchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.item_friend_search, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

}
