/*
 * Supplies the tutorial's text pages, one TutorialTextFragment for each title in titleResIds. The
 * array's length also sets the size of the empty pager and the last-page index used by both
 * tutorial page listeners, so adding a title changes all of them.
 */
package app.auth;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.redeem.RedeemFragment;

import com.jalrabex.jalrabex.R;

/**
 * One text page per title string. getCount() returns the count and getItem(position) builds the page.
 */
public  class TutorialTextPagerAdapter extends FragmentPagerAdapter {
    public final Context context;

    /**
     * Six entries, matched by index to the six tutorial images.
     */
    public int[] titleResIds = {
            R.string.tutorial_splash,
            R.string.tutorial_homescreen,
            R.string.tutorial_quizscreen,
            R.string.tutorial_ranking,
            R.string.tutorial_challenge,
            R.string.tutorial_reedem
    };

    public TutorialTextPagerAdapter(
            FragmentManager fragmentManager, Context context) {
        super(fragmentManager);

        this.context = context;

        LayoutInflater mLayoutInflater = (LayoutInflater)
                this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return titleResIds.length;
    }

    @Override
    public Fragment getItem(int position) {
        TutorialTextFragment f = new TutorialTextFragment();
        // The id goes straight into the field before the fragment's view is created.
        f.titleResId = titleResIds[position];
        return f;
    }


    public static class TutorialTextFragment extends RedeemFragment {

        public int titleResId;

        public TextView titleView;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.pager_text_item, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            setHasOptionsMenu(true);
            titleView = view.findViewById(R.id.textView);
            // Zero is never a valid resource id, so a fragment whose id was never set keeps the
            // layout's own text.
            if (titleResId > 0)
                titleView.setText(titleResId);
        }
    }
}
