/*
 * Row of page indicator dots. populate clears the row and adds count square images of 16 dp each,
 * marking the one at position as selected. It then resets the row's own size to wrap content.
 */
package com.jalrabex.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalrabex.jalrabex.R;

public class PagerBullet extends LinearLayout {

    public PagerBullet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void populate(int count, int position) {
        removeAllViews();

        // For count 3 and position 1, the row holds three dots with the middle one selected; a
        // position outside 0 to count-1 selects none.
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());

            if (i == position) {
                imageView.setImageResource(R.drawable.tab_indicator_selected);
            } else {
                imageView.setImageResource(R.drawable.tab_indicator_default);
            }

            //dp to pixels
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    getResources().getDisplayMetrics());

            imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));

            addView(imageView);
        }

        // populate needs the view to already have layout params, such as those it gets from
        // inflation in a parent.
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        setLayoutParams(lp);
    }
}
