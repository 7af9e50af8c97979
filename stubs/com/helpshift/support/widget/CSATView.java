// Stand-in for the customer-support SDK's rating view (com.helpshift.support.widget.CSATView).
package com.helpshift.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import support.csat.CsatDialog;

/**
 * Stand-in for the customer-support SDK's satisfaction-rating view
 * (com.helpshift.support.widget.CSATView): a rating bar. The user's rating opens the app's
 * CsatDialog with it; what the dialog submits is kept and handed to the listener.
 */
public class CSATView extends LinearLayout implements RatingBar.OnRatingBarChangeListener {

    /**
     * Told the rating and feedback the user submitted.
     */
    public interface Listener {
        void onRated(float rating, String feedback);
    }

    public final RatingBar ratingBar;
    public float rating;
    public String feedback;
    public boolean submitted;
    public Listener listener;

    public CSATView(Context context) {
        this(context, null);
    }

    public CSATView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1.0f);
        ratingBar.setOnRatingBarChangeListener(this);
        addView(ratingBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public RatingBar getRatingBar() {
        return ratingBar;
    }

    /**
     * A star the user picked opens the dialog, which shows that rating and asks for feedback.
     */
    @Override
    public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        if (fromUser && rating > 0) {
            CsatDialog dialog = new CsatDialog(getContext());
            dialog.csatView = this;
            dialog.rating = rating;
            dialog.show();
        }
    }

    /**
     * Keeps the submitted rating and feedback.
     */
    public void a(float rating, String feedback) {
        this.rating = rating;
        this.feedback = feedback;
        this.submitted = true;
        if (listener != null) {
            listener.onRated(rating, feedback);
        }
    }

    /**
     * Called once the rating is submitted and its dialog closed: the view is no longer needed.
     */
    public void a() {
        setVisibility(View.GONE);
    }
}
