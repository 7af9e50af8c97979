/*
 * Gives typed access to the profile layout: the user image, the coin amount view, the nickname and
 * email fields with their input layouts, and the next-quiz button. An inflate helper builds the
 * layout through the data binding library's default component. The constructor accepts nine views
 * in a fixed order, and a subclass must pass them in exactly that order. They are matched by
 * position, and three EditText and three TextInputLayout arguments share a type, so the compiler
 * cannot catch a swap.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.databinding.DataBindingUtil;
import com.jalrabex.jalrabex.R;

abstract public class ProfileBinding extends ViewDataBinding {

    // views
    public final android.widget.Button nextQuizButton;
    public final android.widget.EditText emailInput;
    public final android.widget.EditText nicknameInput;
    public final de.hdodenhof.circleimageview.CircleImageView userImage;
    public final android.support.design.widget.TextInputLayout emailLayout;
    public final android.support.design.widget.TextInputLayout nicknameLayout;
    public final com.jalrabex.common.ui.CoinTextView coinText;

    public ProfileBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button nextQuizButton
        , android.widget.EditText emailInput
        , android.widget.EditText nicknameInput
        , android.widget.EditText payPalIdInput
        , de.hdodenhof.circleimageview.CircleImageView userImage
        , android.support.design.widget.TextInputLayout emailLayout
        , android.support.design.widget.TextInputLayout nicknameLayout
        , android.support.design.widget.TextInputLayout payPalIdLayout
        , com.jalrabex.common.ui.CoinTextView coinText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.nextQuizButton = nextQuizButton;
        this.emailInput = emailInput;
        this.nicknameInput = nicknameInput;
        this.userImage = userImage;
        this.emailLayout = emailLayout;
        this.nicknameLayout = nicknameLayout;
        this.coinText = coinText;
    }

    /**
     * The layout resource is fixed, so inflate yields the profile layout's concrete binding cast
     * to this type.
     */
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile
            , root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
