/*
 * Custom FrameLayout that fills itself with the challenge list header layout, using plain
 * inflation in the editor preview and the generated binding at run time.
 */
package com.jalrabex.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.databinding.ChallengeListHeaderBinding;

import com.jalrabex.jalrabex.R;

public class ChallengeListFragmentHeaderView extends FrameLayout {

    public ChallengeListFragmentHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            // In edit mode, inflate the layout directly so the preview can render it.
            LayoutInflater.from(getContext()).inflate(R.layout.challenge_list_fragment_header, this);
        } else {
            // With attachToRoot set to true, the header becomes this view's child, and the
            // returned binding object is not kept.
            ChallengeListHeaderBinding.inflate((LayoutInflater) getContext().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE), this, true);
        }
    }
}
