/*
 * Pager adapter with two fixed pages that it does not inflate. instantiateItem finds views already
 * inside the container: the list item for page 0 and the buttons for page 1. The returned view is
 * itself the page key, and isViewFromObject matches it by identity.
 */
package ui.challenge;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jalrabex.jalrabex.R;

public class ChallengePagerAdapter extends PagerAdapter {

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;

        switch (position) {
            case 0:
                view = container.findViewById(R.id.vwChallengeListItem);
                break;
            case 1:
                view = container.findViewById(R.id.vwChallengeListButtons);
                break;
            // Not reached while getCount returns 2.
            default:
                view = container.findViewById(0);
                break;
        }

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (View) object;
    }

    @Override
    public int getCount() {
        return 2;
    }

}
