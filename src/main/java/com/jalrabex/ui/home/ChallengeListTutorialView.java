/*
 * Shows the home tutorial layout and wires its four tap targets to a fragment reached through the
 * callbacks field. The challenge button, list item and header open a challenge through that
 * fragment, while the friend button navigates to the friends screen. Callbacks must be a
 * TutorialCallback and are set after construction through setOnClickListeners; until then, taps
 * are ignored.
 */
package com.jalrabex.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.databinding.ChallengeListTutorialViewBinding;
import app.ui.home.HomeFragment;
import app.ui.home.TutorialCallback;

import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.navigation.Navigation;
import com.jalrabex.common.ui.navigation.NavigationLink;

public class ChallengeListTutorialView extends FrameLayout {

    /**
     *  The click listeners of this class.
     */
    public interface Callbacks {
    }

    // The click listeners.
    public Callbacks callbacks;

    // The binding for the custom view.
    public ChallengeListTutorialViewBinding binding;

    public ChallengeListTutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            // In edit mode, inflate the layout directly so the preview can render it.
            LayoutInflater.from(getContext()).inflate(R.layout.challenge_list_tutorial_view, this);
        } else {
            // The binding is assigned only here, so in edit mode it stays null and no listeners
            // are attached.
            binding = ChallengeListTutorialViewBinding.inflate((LayoutInflater) getContext().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE), this, true);

            binding.challengeButton.setOnClickListener(view -> {
                // The field is read at click time, so a later setOnClickListeners call takes
                // effect for all four listeners without rebinding.
                Callbacks c = ChallengeListTutorialView.this.callbacks;
                if (c != null) {
                    ((TutorialCallback) c).fragment.openChallenge();
                }
            });

            binding.friendChallengeButton.setOnClickListener(view -> {
                Callbacks c = ChallengeListTutorialView.this.callbacks;
                if (c != null) {
                    TutorialCallback t = (TutorialCallback) c;
                    // Unlike the other three targets, this one leaves the challenge flow and asks
                    // the fragment's navigator for the friends screen.
                    HomeFragment.getNavigator(t.fragment).navigate(new Navigation(NavigationLink.NAVIGATION_FRIENDS));
                }
            });

            binding.challengeListItemLayout.setOnClickListener(view -> {
                Callbacks c = ChallengeListTutorialView.this.callbacks;
                if (c != null) {
                    ((TutorialCallback) c).fragment.openChallenge();
                }
            });

            binding.headerView.setOnClickListener(view -> {
                Callbacks c = ChallengeListTutorialView.this.callbacks;
                if (c != null) {
                    ((TutorialCallback) c).fragment.openChallenge();
                }
            });
        }
    }

    /**
     *  Sets the onclick listeners for the custom view.
     */
    public void setOnClickListeners(Callbacks callbacks) {
        // The listeners already attached read this field on every click, so replacing it or
        // setting it to null changes their behaviour at once.
        this.callbacks = callbacks;
    }

}
