/*
 * A text view that shows a ranking position as its number, with its own background and text colour
 * for positions 1, 2 and 3 and one shared default style for any other value.
 */
package com.jalrabex.ui.tournament.details;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.jalrabex.jalrabex.R;

public class RankingPositionTextView extends AppCompatTextView {

    public RankingPositionTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, android.R.attr.textViewStyle);
    }

    /**
     * Position 0, which callers use when there is no ranking, falls to the default style, as does
     * any value below 1 or above 3. The number is still shown as text, so 0 appears as "0".
     */
    public void setPosition(int position) {
        int background;
        int textColor;
        if (position == 1) {
            background = R.drawable.background_tournament_ranking_first;
            textColor = R.color.tournaments_ranking_first_text;
        } else if (position == 2) {
            background = R.drawable.background_tournament_ranking_second;
            textColor = R.color.tournaments_ranking_second_text;
        } else if (position == 3) {
            background = R.drawable.background_tournament_ranking_third;
            textColor = R.color.tournaments_ranking_third_text;
        } else {
            background = R.drawable.background_tournament_ranking_default;
            textColor = R.color.tournaments_ranking_default_text;
        }

        setBackgroundResource(background);
        setTextColor(getResources().getColor(textColor));
        setText(String.valueOf(position));
    }
}
