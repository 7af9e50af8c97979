/*
 * A horizontal bar whose filled part is sized from a progress value on a 0 to 10000 scale, redrawn
 * through setProgress. startAnimation runs a linear animator that drains the bar from the share
 * timeMs/maxTimeMs down to zero over timeMs. stopAnimator ends it and drops its listener.
 */
package com.jalrabex.ui.game.custom;

import android.databinding.DataBindingUtil;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import app.databinding.FrameLayoutPairBinding;

import com.jalrabex.jalrabex.R;

public class SoloGameProgressBar extends FrameLayout {

    public float progress;
    public ValueAnimator animator;
    public FrameLayoutPairBinding binding;

    public SoloGameProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor the layout is inflated without data binding, so binding stays null
        // there.
        if (isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.solo_game_progress_bar_view, this);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.solo_game_progress_bar_view, this, true);
        }
    }

    /**
     * Needs startAnimation to have run first, because animator is null before that.
     */
    public void stopAnimator() {
        animator.cancel();
        animator.removeAllUpdateListeners();
        animator.end();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The filled container takes progress/10000 of the second container's width, capped at
        // that width. For example, progress 5000 and width 400 give 200 px.
        final ViewGroup.LayoutParams layoutParams = this.binding.firstContainer.getLayoutParams();
        final float width = (float) binding.secondContainer.getWidth();
        final float percentage = progress * width;
        layoutParams.width = (int) Math.min(percentage / 10000.0F, width);
        binding.firstContainer.setLayoutParams(layoutParams);
    }

    public void setProgress(float percentage) {
        this.progress = percentage;
        postInvalidate();
    }

    public void startAnimation(final long timeMs, final long maxTimeMs) {
        if (animator != null) {
            stopAnimator();
        }

        animator = ValueAnimator.ofFloat(100f, 0);
        animator.setDuration(timeMs);
        // The start value and each update both scale the animator's 100-to-0 run by
        // timeMs/maxTimeMs. With 6000 of 12000 ms, the bar starts at 5000 and falls linearly to 0.
        setProgress(10000f * timeMs / maxTimeMs);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            final float animationValue = 100f * timeMs / maxTimeMs * (float) animation.getAnimatedValue();
            setProgress(animationValue);
        });
        if (!animator.isStarted()) {
            animator.start();
        }
    }
}
