/*
 * Exposes the views of the game_diamonds_level_screen layout that callers use: two action buttons,
 * the icon, the count, level, description and action texts, and the ScrollView root. The
 * constructor takes twelve views and keeps nine of them in non-null final fields that are never
 * reassigned. inflate() creates the binding for R.layout.game_diamonds_level_screen with the
 * library's default component.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingUtil;

public abstract class GameDiamondsLevelScreenBinding extends ViewDataBinding {
    
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView descriptionTitleText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final ScrollView scrollView;
    public GameDiamondsLevelScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button primaryButton, Button secondaryButton, ImageView iconImage,
        TextView actionText, TextView countText, TextView descriptionText,
        TextView descriptionTitleText, TextView levelText, TextView titleText,
        ScrollView scrollView, LinearLayout countLayout, FrameLayout headerLayout
    ) {
        // _localFieldCount sizes the base class's set of observed fields. The concrete subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
            this.primaryButton = primaryButton;
            this.secondaryButton = secondaryButton;
            this.iconImage = iconImage;
            this.actionText = actionText;
            this.countText = countText;
            this.descriptionText = descriptionText;
            this.descriptionTitleText = descriptionTitleText;
            this.levelText = levelText;
            this.scrollView = scrollView;
    }
    
    @NonNull
    public static GameDiamondsLevelScreenBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Returns the binding the library creates for this layout id, cast to this type. A null
        // root leaves the new view unattached, whatever attachToRoot says.
        return (GameDiamondsLevelScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.game_diamonds_level_screen,
            root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
