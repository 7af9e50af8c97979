/*
 * Long-press handler that shows the copy tooltip as a short toast placed near the button. It
 * returns true, so the long press is consumed and no click follows.
 */
package app.ui.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import app.config.StringResources;
import support.util.Logger2;

public class CopyIdLongClickListener implements View.OnLongClickListener {
	public final ConversationInfoFragment handler;
	public final ImageButton button;

	public CopyIdLongClickListener(ConversationInfoFragment handler, ImageButton button) {
		this.handler = handler;
		this.button = button;
	}

	@Override
	public boolean onLongClick(View view) {
		String message = handler.getString(StringResources.hs__copy_to_clipboard_tooltip);

		final Context context = button.getContext();
		int[] screenPos = new int[2];
		Rect displayFrame = new Rect();
		button.getLocationOnScreen(screenPos);
		button.getWindowVisibleDisplayFrame(displayFrame);

		final int width = button.getWidth();
		final int height = button.getHeight();
		// midy and referenceX are the button's centre in screen coordinates; for example, a button
		// at x 900 and 200 pixels wide gives referenceX 1000.
		final int midy = screenPos[1] + height / 2;
		int referenceX = screenPos[0] + width / 2;
		// Gravity.END measures the x offset from the end edge, which is the right edge in
		// left-to-right layouts. The centre is therefore mirrored into a distance from the right:
		// on a 1080-pixel-wide screen, 1000 becomes 80. In right-to-left layouts the end is the
		// left edge, so the value is used unchanged.
		if (ViewCompat.getLayoutDirection(button) == View.LAYOUT_DIRECTION_LTR) {
			int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
			referenceX = screenWidth - referenceX; // mirror
		}
		Toast cheatSheet = Logger2.makeToast(context, message, Toast.LENGTH_SHORT);
		// While the button's centre lies above the visible frame's height, the toast goes at the
		// top-end corner, offset to the button. Otherwise it goes at the bottom centre, raised by
		// the button's height.
		if (midy < displayFrame.height()) {
			// Show along the top
			cheatSheet.setGravity(Gravity.TOP | Gravity.END,
				referenceX,
				midy);
		} else {
			// Show along the bottom center
			cheatSheet.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);
		}
		cheatSheet.show();
		return true;
	}
}
