/*
 * A button that shows an answer's outcome. markCorrect and markWrong set one of two flags, and
 * onCreateDrawableState turns the set flag into an extra drawable state for the background. The
 * constructor installs an AnswerButtonBackground built from styled attributes.
 */
package com.jalrabex.ui.game.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.support.v7.widget.AppCompatButton;
import android.util.TypedValue;

import app.api.AppAttributes;
import app.ui.game.answer.AnswerButtonBackground;
import app.ui.game.answer.AnswerButtonUpdateListener;

import com.jalrabex.jalrabex.R;

public class AnswerButton extends AppCompatButton {
    public static final int[] STATE_CORRECT = {R.attr.state_correct};
    public static final int[] STATE_WRONG = {R.attr.state_wrong};

    public boolean correct;
    public boolean wrong;

    public static boolean isCorrect(AnswerButton button) {
        return button.correct;
    }

    /**
     * Only sets the flag. The drawable changes on the next refreshDrawableState, which markCorrect
     * calls and this method does not.
     */
    public static void setCorrect(AnswerButton button, boolean correct) {
        button.correct = correct;
    }

    public AnswerButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.v7.appcompat.R.attr.buttonStyle);
    }

    public AnswerButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.applyAttributes(context, attrs);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One spare slot is asked for so the extra state can be merged in. correct is checked
        // first, so if both public flags are true, only the correct state shows.
        if (this.correct) {
            int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, STATE_CORRECT);
            return drawableState;
        }
        if (this.wrong) {
            int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, STATE_WRONG);
            return drawableState;
        }
        return super.onCreateDrawableState(extraSpace);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    /**
     * Clears wrong so the two states stay exclusive, then refreshes so onCreateDrawableState runs
     * again.
     */
    public void markCorrect() {
        this.correct = true;
        this.wrong = false;
        refreshDrawableState();
    }

    public void markWrong() {
        this.wrong = true;
        this.correct = false;
        refreshDrawableState();
    }

    public void playAnimation() {
        // Four 200 ms animators start 0, 200, 400 and 600 ms apart, so they run back to back over
        // 800 ms, each feeding AnswerButtonUpdateListener. markCorrect below runs at once, not
        // after they finish.
        for (int i = 0; i < 4; i++) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 1);
            valueAnimator.setDuration(200);
            valueAnimator.setStartDelay(i * 200);
            valueAnimator.addUpdateListener(new AnswerButtonUpdateListener(this));
            valueAnimator.start();
        }

       markCorrect();
    }


    public final void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppAttributes.AnswerButton);
        // Index 0 and 3 give colour state lists, 2 gives the corner shape (default 0), and 1 gives
        // the stroke width in pixels (default 32).
        final int cornerShape = typedArray.getInt(2, 0);
        final int strokeWidth = typedArray.getDimensionPixelSize(1, 32);
        final Resources resources = getContext().getResources();

        // Outside the layout editor, a style's text transformation such as all caps is not
        // applied.
        if(!isInEditMode()) {
            setTransformationMethod(null);
        }

        // The stroke width is divided by density and converted back from dp, so 32 px at density 2
        // becomes 16 and then 32 px again.
        setBackgroundDrawable(new AnswerButtonBackground(
                typedArray.getColorStateList(0),
                typedArray.getColorStateList(3),
                cornerShape,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth / resources.getDisplayMetrics().density, resources.getDisplayMetrics())));
        typedArray.recycle();
    }
}
