package app.ui.home;

import com.jalrabex.ui.home.ChallengeListTutorialView;

/**
 * Listener handed to the challenge list tutorial view
 */
public class TutorialCallback implements ChallengeListTutorialView.Callbacks {

    /**
     * The fragment that shows the tutorial; onResume hands this callback to the tutorial view.
     */
    public final HomeFragment fragment;

    public TutorialCallback(HomeFragment fragment) {

        this.fragment = fragment;
    }
}
