/*
 * Recolours a whole view tree: a Button's text takes the accent colour from Logger2.getThemeColor,
 * and each ViewGroup is walked depth-first so that nested buttons are reached.
 */
package app.config.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.config.ColorResources;
import support.util.Logger2;

/**
 * Gives support dialogs the app's look: their buttons take the theme's accent colour.
 */
public final class ViewStyler {

    public static void applyStyle(View view) {
        // Views that are neither are left as they are.
        if (view instanceof Button) {
            ((Button) view).setTextColor(Logger2.getThemeColor(view.getContext(), ColorResources.colorAccent));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyStyle(group.getChildAt(i));
            }
        }
    }
}
