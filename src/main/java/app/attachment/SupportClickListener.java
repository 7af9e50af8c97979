/*
 * Click listener that passes the fragment's context to CommonHelpers.openAppSettings, whichever
 * view was clicked.
 */
package app.attachment;

import android.view.View;

import a.c.g.a.CommonHelpers;

public class SupportClickListener implements View.OnClickListener {
    public final MessageFragment fragment;

    public SupportClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CommonHelpers.openAppSettings(fragment.getContext());
    }
}
