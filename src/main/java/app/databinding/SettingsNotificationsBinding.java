/*
 * Abstract binding for the fragment_settings_notifications layout. It holds the save Button and
 * three SwitchCompat toggles as final fields. The constructor gives the component, root and local
 * field count to ViewDataBinding, then stores the four views. Callers get an instance from inflate
 * and read or set the switch states through these fields.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingUtil;

public abstract class SettingsNotificationsBinding extends ViewDataBinding {

    /**
     * The three SwitchCompat parameters share one type, so a subclass that passes them in the
     * wrong order still compiles but binds each field to the wrong switch. Order here is
     * alphabetical by field name.
     */
    public SettingsNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btSave
        , SwitchCompat swNotifyChallengeFinished
        , SwitchCompat swNotifyChallengeRequest
        , SwitchCompat swNotifyDayliWin
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSave = btSave;
        this.swNotifyChallengeFinished = swNotifyChallengeFinished;
        this.swNotifyChallengeRequest = swNotifyChallengeRequest;
        this.swNotifyDayliWin = swNotifyDayliWin;
    }

    //holder view variables
    @NonNull
    public final Button btSave;
    @NonNull
    public final SwitchCompat swNotifyChallengeFinished;
    @NonNull
    public final SwitchCompat swNotifyChallengeRequest;
    @NonNull
    public final SwitchCompat swNotifyDayliWin;

    /**
     * Inflates fragment_settings_notifications with the default binding component. When root is
     * null, attachToRoot is ignored.
     */
    public static SettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (SettingsNotificationsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_notifications, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
