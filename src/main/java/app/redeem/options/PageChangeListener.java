/*
 * Reports a screen view to the fragment's tracker when a pager page is selected: page 0 as
 * "Vouchers", page 1 as "Cashout", and any other page sends nothing.
 */
package app.redeem.options;

import android.support.v4.view.ViewPager;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final RedeemFragment fragment;

    public PageChangeListener(RedeemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The pager can still report a page after the fragment has left its activity; nothing is
        // sent then.
        if (fragment.getActivity() == null) {
            return;
        }
        if (position == 0) {
            fragment.tracker.sendScreenView("Vouchers");
        } else if (position == 1) {
            fragment.tracker.sendScreenView("Cashout");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
