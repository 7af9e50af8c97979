/*
 * Relabels the tutorial button when the image pager settles on a page.
 */
package app.auth;

import android.support.v4.view.ViewPager;

import com.jalrabex.jalrabex.R;

public class TutorialPageSelectedListener implements ViewPager.OnPageChangeListener {

    public final TutorialFragment tutorial;

    public TutorialPageSelectedListener(
            TutorialFragment tutorial) {
        this.tutorial = tutorial;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Only the last page, index 5 with six titles, gets reset_next; every other page shows
        // tutorial_sign_up.
        if (i == tutorial.textPagerAdapter.titleResIds.length - 1) {
            tutorial.binding.button.setText(R.string.reset_next);
        } else {
            tutorial.binding.button.setText(R.string.tutorial_sign_up);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
