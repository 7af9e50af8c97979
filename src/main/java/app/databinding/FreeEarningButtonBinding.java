/*
 * Abstract binding for the custom_free_earning_button layout. It holds the icon ImageView and the
 * AutofitTextView label as final fields. The constructor passes the binding component, root and
 * local field count to ViewDataBinding, then stores both views. Callers get an instance from
 * inflate.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingUtil;
import me.grantland.widget.AutofitTextView;

public abstract class FreeEarningButtonBinding extends ViewDataBinding {

    /**
     * The icon comes before the text. A subclass must pass its cast views in this order, because
     * both slots accept a view and a swap would fail only at the cast.
     */
    public FreeEarningButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivFreeEarningIcon
        , AutofitTextView tvFreeEarning
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFreeEarningIcon = ivFreeEarningIcon;
        this.tvFreeEarning = tvFreeEarning;
    }

    //holder view variables
    @NonNull
    public final ImageView ivFreeEarningIcon;
    @NonNull
    public final AutofitTextView tvFreeEarning;

    /**
     * Inflates custom_free_earning_button with the default binding component. With a null root,
     * attachToRoot is ignored and the view is returned unattached.
     */
    public static FreeEarningButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FreeEarningButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_free_earning_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
