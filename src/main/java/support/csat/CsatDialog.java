/*
 * Shows a rating bar, a like or dislike line and a feedback box for a CSATView. The caller sets
 * rating and csatView before showing. onCreate binds the views and registers the dialog as its own
 * show, dismiss, click and touch listener. onShow copies rating onto the bar, which then ignores
 * touches, and describes it in words. Submit passes the bar's rating and the typed feedback to
 * csatView.a, marks submitted and dismisses; onDismiss then branches on that flag, so a dismissal
 * without submit logs an event and clears the CSATView's own bar.
 */
package support.csat;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import app.attachment.Analytics;
import app.config.ColorResources;
import app.config.IdResources;
import app.config.LayoutIds;
import app.config.PluralResources;
import app.config.StringResources;
import support.util.Logger2;

import com.helpshift.support.widget.CSATView;

/**
 * Dialog that collects a rating and feedback for a {@link CSATView}
 */
public class CsatDialog extends Dialog implements DialogInterface.OnShowListener,
        DialogInterface.OnDismissListener, View.OnClickListener, View.OnTouchListener {

    //0===data members===

    public float rating;
    public CSATView csatView;
    public RatingBar ratingBar;
    public EditText feedbackInput;
    public TextView likeStatus;
    /**
     * Set just before dismiss() in onClick so that onDismiss can tell a submit from a cancel;
     * nothing in this class clears it.
     */
    public boolean submitted = false;

    public Context context;

    //0===constructor===

    public CsatDialog(Context context) {
        super(context);
        this.context = context;
    }

    //0===button listener===
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == IdResources.submit) {
            csatView.a(ratingBar.getRating(),
                    feedbackInput.getText().toString());
            submitted = true;
            dismiss();
        }
    }

    //0===csat dialog lifecycle===

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.hs__csat_dialog);

        setOnShowListener(this);
        setOnDismissListener(this);

        ratingBar = (RatingBar)findViewById(IdResources.ratingBar);
        Logger2.tintDrawable(getContext(),
                ratingBar.getProgressDrawable(), ColorResources.colorAccent);
        ratingBar.setOnTouchListener(this);

        likeStatus = (TextView)findViewById(IdResources.like_status);

        feedbackInput = (EditText)findViewById(IdResources.additional_feedback);
        Button submitButton = (Button)findViewById(IdResources.submit);
        submitButton.setOnClickListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes the event only for the rating bar, which keeps the stars fixed
        // at the value onShow set.
        int id = view.getId();
        //consume touches so the rating can't be changed here
        return id == IdResources.ratingBar;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (submitted) {
            csatView.a();
        } else {
            Analytics.logEvent("cr", null);
            // Clears the stars on the CSATView's bar, not on this dialog's bar.
            csatView.getRatingBar().setRating(0);
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Analytics.logEvent("sr", null);
        ratingBar.setRating(rating);

        //describe the rating
        Resources resources = context.getResources();
        // The cast truncates, so a rating of 3.5 picks the plural form for 3 and formats it as 3.
        String message = resources.getQuantityString(PluralResources.hs__csat_rating_value,
                (int) rating, (int) rating);

        // This compares the unrounded value, so 2.5 gets the like message while its description
        // says 2.
        if (rating > 2) {
            likeStatus.setText(StringResources.hs__csat_like_message);
        } else {
            likeStatus.setText(StringResources.hs__csat_dislike_message);
        }

        ratingBar.setContentDescription(message);
    }
}
