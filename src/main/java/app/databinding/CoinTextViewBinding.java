/*
 * Base binding type for the coin text layout, holding its icon and text views as final fields. A
 * subclass fills them through the constructor, and inflate returns the binding registered for that
 * layout.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingUtil;

public abstract class CoinTextViewBinding extends ViewDataBinding {

    public final android.widget.ImageView cashCoinIcon;

    public final android.widget.TextView cashCoinText;

    /**
     * Both view arguments are stored unchanged; _localFieldCount goes to the superclass, which
     * sizes its observable-field tracking from it.
     */
    public CoinTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView cashCoinIcon
            , android.widget.TextView cashCoinText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cashCoinIcon = cashCoinIcon;
        this.cashCoinText = cashCoinText;
    }

    /**
     * attachToRoot has the same meaning as in LayoutInflater; the cast holds only while
     * R.layout.coin_textview is mapped to a subclass of this type.
     */
    public static CoinTextViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (CoinTextViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coin_textview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
