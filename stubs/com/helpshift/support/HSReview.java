// Stand-in for the customer-support SDK's review activity (com.helpshift.support.HSReview).
package com.helpshift.support;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.attachment.ReviewDialogFragment;

/**
 * Stand-in for the customer-support SDK's review activity (com.helpshift.support.HSReview): shows
 * the app's review dialog, which finishes this activity when it closes.
 */
public class HSReview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            new ReviewDialogFragment().show(getSupportFragmentManager(), "hs__review_dialog");
        }
    }
}
