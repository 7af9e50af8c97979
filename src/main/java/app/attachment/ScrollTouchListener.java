/*
 * Lets the conversation detail view keep touch events from its parent while it is being touched.
 * Returns false so the view still handles them itself.
 */
package app.attachment;

import android.view.MotionEvent;
import android.view.View;

import app.config.IdResources;

public class ScrollTouchListener implements View.OnTouchListener {
	
	public ScrollTouchListener(ConversationFragment Instance) {}
	
	@Override
	public boolean onTouch(final View view, final MotionEvent motionEvent) {
		if (view.getId() == IdResources.hs__conversationDetail) {
			view.getParent().requestDisallowInterceptTouchEvent(true);
			// 0xFF is ACTION_MASK and 1 is ACTION_UP, so on finger lift the parent may intercept
			// again.
			final int i = motionEvent.getAction() & 0xFF;
			if (i == 1) {
				view.getParent().requestDisallowInterceptTouchEvent(false);
			}
		}
		return false;
	}
}
