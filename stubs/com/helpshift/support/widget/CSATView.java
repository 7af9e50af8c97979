// Stand-in for the customer-support SDK's rating view (com.helpshift.support.widget.CSATView).
package com.helpshift.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

/**
 * Stand-in for the customer-support SDK's satisfaction-rating view
 * (com.helpshift.support.widget.CSATView): a rating bar that keeps the rating and feedback given
 * through the app's CsatDialog.
 */
public class CSATView extends LinearLayout {

    public final RatingBar ratingBar;
    public float rating;
    public String feedback;
    public boolean submitted;

    public CSATView(Context context) {
        this(context, null);
    }

    public CSATView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1.0f);
        addView(ratingBar);
    }

    public RatingBar getRatingBar() {
        return ratingBar;
    }

    /**
     * Keeps the submitted rating and feedback.
     */
    public void a(float rating, String feedback) {
        this.rating = rating;
        this.feedback = feedback;
        this.submitted = true;
    }

    /**
     * Called once the rating is submitted and its dialog closed: the view is no longer needed.
     */
    public void a() {
        setVisibility(View.GONE);
    }
}
