/*
 * Supplies the tutorial's image pages. Each page is a TutorialImageFragment that shows one
 * drawable from imageResIds, and the drawable id reaches that fragment through its arguments
 * bundle. There are six images and six titles in TutorialTextPagerAdapter, so image pages and text
 * pages line up by index.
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
import android.widget.ImageView;

import app.redeem.RedeemFragment;

import com.jalrabex.jalrabex.R;

/**
 * One page per drawable. getCount() returns the page count, and getItem(position) builds the page
 * for a position from 0 to length − 1.
 */
public class TutorialImagePagerAdapter extends FragmentPagerAdapter {
    public Context context;

    /**
     * The order of this array is the page order.
     */
    public int[] imageResIds = {
            R.drawable.img_tutorial_splash,
            R.drawable.img_tutorial_home,
            R.drawable.img_tutorial_quiz,
            R.drawable.img_tutorial_result,
            R.drawable.img_tutorial_challenge,
            R.drawable.img_tutorial_checkout,
    };

    public TutorialImagePagerAdapter(
            Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;

        LayoutInflater mLayoutInflater = (LayoutInflater)
                this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return imageResIds.length;
    }

    @Override
    public Fragment getItem(int position) {
        return TutorialImageFragment.newInstance(imageResIds[position]);
    }


    public static class TutorialImageFragment extends RedeemFragment {

        /**
         * Keeping the id under "resource" in the arguments, rather than in a field, lets the
         * system restore it when it recreates the fragment.
         */
        public static TutorialImageFragment newInstance(int imageRes) {
            Bundle args = new Bundle();
            args.putInt("resource", imageRes);
            TutorialImageFragment fragment = new TutorialImageFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Reads back the id stored by newInstance; the pager_item layout must contain an
            // ImageView with the id imageView.
            View v = inflater.inflate(R.layout.pager_item, container, false);

            ((ImageView)v.findViewById(R.id.imageView))
                    .setImageResource(getArguments().getInt("resource"));

            return v;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            setHasOptionsMenu(true);
        }
    }
}
