/*
 * Snackbar action shown after a storage permission is denied; it opens the app's settings screen
 * for the fragment's context.
 */
package app.ui.fragment;

import a.c.g.a.CommonHelpers;

import android.view.View;

public class ScreenshotClickListener implements View.OnClickListener {
	public final ConversationFragment fragment;

	public ScreenshotClickListener(ConversationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		CommonHelpers.openAppSettings(fragment.getContext());
	}

}
