/*
 * Keeps the image and text pagers in step with the indicator's pager and fades the next-arrow
 * images.
 */
package app.auth;

import android.support.v4.view.ViewPager;

public class TutorialPageScrollListener implements ViewPager.OnPageChangeListener {

    public final TutorialFragment tutorial;

    public TutorialPageScrollListener(
            TutorialFragment tutorial) {
        this.tutorial = tutorial;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // Scroll is page width times position plus offset: a width of 1080 at position 1 with
        // offset 0.5 gives 1620. At offset 0 both pagers snap to that page.
        tutorial.binding.vpTutorialThree.setScrollX(
                (int) (tutorial.binding.vpTutorialThree.getWidth() * (i + v)));
        tutorial.binding.vpTutorialOne.setScrollX(
                (int) (tutorial.binding.vpTutorialOne.getWidth() * (i + v)));
        if (v == 0) {
            tutorial.binding.vpTutorialThree.setCurrentItem(i);
            tutorial.binding.vpTutorialOne.setCurrentItem(i);
        }
        // With six titles upperLimit is 5. On page 0 ivNext1 fades in with the offset, on page 4
        // ivNext2 fades out, and on page 5 it stays hidden.
        int upperLimit = tutorial.textPagerAdapter.titleResIds.length - 1;
        if (i == 0) {
            tutorial.binding.ivNext1.setAlpha(v);
        } else if (i == upperLimit - 1) {
            tutorial.binding.ivNext2.setAlpha(1 - v);
        } else if (i == upperLimit) {
            tutorial.binding.ivNext2.setAlpha(0);
        }
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
