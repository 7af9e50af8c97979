/*
 * Binds an already inflated header view, exposing its info icon and title as final fields. Unlike
 * the other bindings, its factory attaches to an existing view tree instead of inflating one.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

public abstract class ItemIapHeaderBinding extends ViewDataBinding {

    public final AppCompatImageView helpshiftInfo;

    public final TextView title;

    public ItemIapHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView helpshiftInfo, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpshiftInfo = helpshiftInfo;
        this.title = title;
    }

    /**
     * Takes a view that already exists and looks up its binding class by layout id. The cast
     * assumes the view was inflated from item_iap_header.
     */
    public static ItemIapHeaderBinding bind(View view) {
        return (ItemIapHeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_iap_header);
    }
}
