/*
 * A header bar for a challenge question. It inflates its layout into itself in either constructor
 * and keeps the data binding, so the close listener and the opponent's picture can be set on its
 * views later.
 */
package com.jalrabex.ui.game.custom;

import android.databinding.DataBindingUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.databinding.OpponentViewBinding;
import app.core2.AppServices;

import com.jalrabex.jalrabex.R;

public class ChallengeQuestionHeaderView extends FrameLayout {

    public OpponentViewBinding binding;
    /**
     * Kept for the image loader in setOpponent.
     */
    public Context context;

    public ChallengeQuestionHeaderView(Context context) {
        super(context);
        this.context = context;
        inflateLayout();
    }

    public ChallengeQuestionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout();
    }

    public final void inflateLayout() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.question_challenge_header_view, this, true);
    }

    public void setOnCloseListener(OnClickListener onClickListener) {
        this.binding.btnClose.setOnClickListener(onClickListener);
    }

    public void setOpponent(String imageUrl) {

        // A null URL shows the default profile picture instead of loading an image.
        if (imageUrl != null) {
            AppServices.loadImage(context, binding.ivOpponent, imageUrl);
        } else {
            binding.ivOpponent.setImageResource(R.drawable.img_profil_default);
        }
    }
}
