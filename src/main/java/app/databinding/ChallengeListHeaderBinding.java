/*
 * Exposes the single header image of the challenge list header layout, plus an inflate helper that
 * builds that layout through the data binding library's default component and casts the result to
 * this type. The subclass supplies the image view at construction.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.databinding.DataBindingUtil;
import com.jalrabex.jalrabex.R;

abstract public class ChallengeListHeaderBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView headerImage;

    public ChallengeListHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView headerImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.headerImage = headerImage;
    }

    public static ChallengeListHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ChallengeListHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.challenge_list_fragment_header
            , root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
