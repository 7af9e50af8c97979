/*
 * Passes the clicked view's String tag, with null viewed ids, to the TagCallback handler of the
 * fragment's parent, which must be a FaqView.
 */
package app.ui.fragment;

import android.view.View;

import app.ui.callback.FaqView;
import app.ui.controller.TagCallback;

public class FragmentTagClickListener implements View.OnClickListener {

    public final ScreenshotOwnerFragment fragment;

    public FragmentTagClickListener(ScreenshotOwnerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        ((TagCallback) ((FaqView) (fragment.getParentFragment())).getHandler()).onTagClick(tag, null);
    }
}
