package app.ui.fragment;

import a.c.g.a.M;

import android.view.View;

/**
 * Action for the permission-denied snackbar that ConversationFragment shows.
 */
public class ScreenshotClickListener implements View.OnClickListener {
	public final ConversationFragment fragment;

	public ScreenshotClickListener(ConversationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		M.f(fragment.getContext());
	}

}
