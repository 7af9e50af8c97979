/*
 * Records in HomeAdapter's swiped-state list whether the row at a fixed position shows primary
 * content (page 0) or secondary content (page 1). onPageScrolled acts only when the page index
 * differs from the last one seen.
 */
package app.ui.home;

import android.support.v4.view.ViewPager;

import com.jalrabex.ui.home.HomeAdapter;
import com.crashlytics.android.Crashlytics;

public class SwipeStatePageListener implements ViewPager.OnPageChangeListener {

	public final int position;
	public final HomeAdapter adapter;

	public int currentPage;

	public SwipeStatePageListener(HomeAdapter adapter, int position) {

		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onPageScrolled(int i, float v, int pixelOffset) {

		// currentPage starts at 0, so scrolling within page 0 records nothing until another page
		// has been reached; for example, reaching page 1 stores SHOWING_SECONDARY_CONTENT and sets
		// currentPage to 1.
		if(i == currentPage) {
			return;
		}

		switch (i) {

			case 0: {
				try {
					HomeAdapter.getSwipedStates(adapter).set(position, HomeAdapter.SwipedState.SHOWING_PRIMARY_CONTENT);
				} catch (IndexOutOfBoundsException e) {
					// the position may no longer exist in the state list
					Crashlytics.logException(e);
				}
				break;
			}

			case 1: {
				try {
					HomeAdapter.getSwipedStates(adapter).set(position, HomeAdapter.SwipedState.SHOWING_SECONDARY_CONTENT);
				} catch (IndexOutOfBoundsException e) {
					// the position may no longer exist in the state list
					Crashlytics.logException(e);
				}
				break;
			}
			// Any other page index leaves the state list untouched but still updates currentPage
			// below.
			default:
				break;
		}

		currentPage = i;
	}

	@Override
	public void onPageSelected(int i) {
	}

	@Override
	public void onPageScrollStateChanged(int i) {
	}
}
