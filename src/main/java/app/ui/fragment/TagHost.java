package app.ui.fragment;

import android.app.Activity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A support fragment that its descendants report to: the class names of the screens currently
 * started (tags), and the title the shown screen wants.
 */
public abstract class TagHost extends BaseFragment {

    public final List<String> tags = new ArrayList<>();

    /**
     * The screens shown changed, so menu items that depend on them are worked out again.
     */
    public void notifyTagsChanged() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * Shows the title of the screen that sent it.
     */
    public void dispatchTag(String title) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        ActionBar actionBar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        if (actionBar != null) {
            actionBar.setTitle(title);
        } else {
            activity.setTitle(title);
        }
    }
}
