/*
 * A tappable icon that switches between an active and an inactive image and reports taps to a
 * JokerListener. setup must run first: it stores both icon ids and the listener, then calls
 * activate, which also installs the active click handler. deactivate and markUsed only change the
 * image and flags and keep whichever click handler is installed. disable installs the handler that
 * reports onDisabledTap, and it stays until activate runs again.
 */
package com.jalrabex.common.ui.joker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import app.redeem.viewholder.ImageViewHolder;

import com.jalrabex.jalrabex.R;

public class JokerButton extends LinearLayout {

    public interface JokerListener {
        void onUse();
        void onUsedTap();
        void onDisabledTap();
    }

    public ImageViewHolder binding;

    public int activeIconResId;
    public int inactiveIconResId;

    public JokerListener listener;

    public boolean active;
    public boolean used;

    public JokerButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.custom_joker_button, this);
        binding = new ImageViewHolder(this);
    }

    public void setup(int activeIconResId, int inactiveIconResId, JokerListener listener) {
        this.activeIconResId = activeIconResId;
        this.inactiveIconResId = inactiveIconResId;
        this.listener = listener;
        activate();
    }

    public void activate() {
        active = true;
        binding.image.setImageResource(activeIconResId);
        binding.image.setOnClickListener(activeClickListener);
    }

    public void deactivate() {
        active = false;
        binding.image.setImageResource(inactiveIconResId);
    }

    public void markUsed() {
        used = true;
        deactivate();
    }

    public void disable() {
        deactivate();
        binding.image.setOnClickListener(disabledClickListener);
    }

    /**
     * Returns early while inactive, so a tapped or disabled joker never animates; the animation
     * runs on this whole layout.
     */
    public void bounce() {
        if (!active) {
            return;
        }

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bounds_joker);
        startAnimation(animation);
    }

    /**
     * A used joker reports onUsedTap even when inactive, while an unused one reports onUse only
     * while active. The icon turns inactive after every tap, so a second tap on an unused joker
     * fires nothing.
     */
    public OnClickListener activeClickListener = v -> {
        if (listener != null) {
            if (used) {
                listener.onUsedTap();
            } else if (active) {
                listener.onUse();
            }
        }

        deactivate();
    };

    public OnClickListener disabledClickListener = v -> {
        if (listener != null) {
            listener.onDisabledTap();
        }
    };
}
