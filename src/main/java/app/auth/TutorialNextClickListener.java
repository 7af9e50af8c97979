/*
 * Click handler for the tutorial button; it reports completion to the fragment's current
 * TutorialListener.
 */
package app.auth;

import android.view.View;

public class TutorialNextClickListener implements View.OnClickListener {

    public final TutorialFragment tutorial;

    public TutorialNextClickListener(
            TutorialFragment tutorial) {
        this.tutorial = tutorial;
    }

    @Override
    public void onClick(View v) {
        tutorial.listener.onTutorialComplete();
    }
}
