/*
 * Holds the custom_toolbar views a caller works with: the Toolbar, the profile avatar and name,
 * and the coins and diamonds layouts with their texts. The constructor receives every view the
 * subclass looked up and stores eight of them in non-null final fields that are never reassigned.
 * inflate() is the entry point that creates a binding for R.layout.custom_toolbar.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingUtil;

public abstract class CustomToolbarBinding extends ViewDataBinding {
    
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    @NonNull
    public final LinearLayout coinsLayout;
    @NonNull
    public final TextView coinsActionText;
    @NonNull
    public final LinearLayout diamondsLayout;
    @NonNull
    public final TextView diamondsActionText;
    @NonNull
    public final LinearLayout profileLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView usernameText;
    public CustomToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView coinsActionIcon, ImageView diamondsActionIcon, LinearLayout coinsLayout,
        LinearLayout customToolbarLayout, LinearLayout diamondsLayout,
        LinearLayout profileLayout, de.hdodenhof.circleimageview.CircleImageView avatarImage,
        Toolbar toolbar, TextView usernameText, TextView coinsActionText,
        TextView diamondsActionText
    ) {
        // The local field count is the number of observable fields the base class tracks. The
        // concrete subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
            this.coinsLayout = coinsLayout;
            this.diamondsLayout = diamondsLayout;
            this.profileLayout = profileLayout;
            this.avatarImage = avatarImage;
            this.toolbar = toolbar;
            this.usernameText = usernameText;
            this.coinsActionText = coinsActionText;
            this.diamondsActionText = diamondsActionText;
    }
    
    @NonNull
    public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component. With a null root the view is inflated
        // unattached and attachToRoot has no effect.
        return (CustomToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_toolbar, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
