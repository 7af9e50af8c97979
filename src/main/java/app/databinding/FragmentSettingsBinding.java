/*
 * Base binding type for the settings screen, holding its six option views and the app version text
 * as final fields. A subclass supplies the views through the constructor. inflate returns the
 * binding registered for R.layout.fragment_settings, cast to this type.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingUtil;

public abstract class FragmentSettingsBinding extends ViewDataBinding {

    public final android.widget.TextView faqButton;

    /**
     * The one entry typed as Button; the other five options are plain TextViews.
     */
    public final android.widget.Button logoutButton;

    public final android.widget.TextView notificationsButton;

    public final android.widget.TextView profileButton;

    public final android.widget.TextView tocButton;

    public final android.widget.TextView tutorialButton;

    public final android.widget.TextView appVersionText;

    /**
     * Parameters follow the field order, which differs from the slot numbers used by the
     * implementation class; for instance, faqButton is read from slot 3 while profileButton comes
     * from slot 1.
     */
    public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView faqButton
            , android.widget.Button logoutButton
            , android.widget.TextView notificationsButton
            , android.widget.TextView profileButton
            , android.widget.TextView tocButton
            , android.widget.TextView tutorialButton
            , android.widget.TextView appVersionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.faqButton = faqButton;
        this.logoutButton = logoutButton;
        this.notificationsButton = notificationsButton;
        this.profileButton = profileButton;
        this.tocButton = tocButton;
        this.tutorialButton = tutorialButton;
        this.appVersionText = appVersionText;
    }

    /**
     * attachToRoot works as in LayoutInflater; the cast fails at run time if that layout is bound
     * to another type.
     */
    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
