/*
 * Paints a button background as one filled shape whose color comes from a ColorStateList, looked
 * up with the drawable's current state. A state change invalidates the drawable, so draw runs
 * again and picks the color for the new state. From API 21 the fill uses the four-float
 * drawRoundRect overload, and before that a plain rectangle over the same bounds. Within this
 * class the shared paint is configured once in the constructor, and draw changes only its style
 * and color.
 */
package app.ui.game.answer;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;

public class AnswerButtonBackground extends StateListDrawable {

    /**
     * Supplies the fill color for each drawable state; draw falls back to a translucent white when
     * no entry matches.
     */
    public final ColorStateList fillColors;
    public Paint paint = new Paint();

    public AnswerButtonBackground(ColorStateList fillColors, ColorStateList strokeColors, int strokeWidth, float elevation) {

        new Path();
        this.fillColors = fillColors;

        // These settings are applied once and kept for every later draw, because the same Paint
        // instance is reused.
        paint.setPathEffect(new CornerPathEffect(20.0f));
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setDither(true);
    }

    @Override
    public boolean onStateChange(int[ ] stateSet) {
        // redraw with the colors of the new state
        invalidateSelf();
        return super.onStateChange(stateSet);
    }

    @Override
    public void onBoundsChange(Rect bounds) {

        super.onBoundsChange(bounds);
    }

    @Override
    public void draw(Canvas canvas) {

        // 1.Get current state of the view and use it to fetch colors
        int[] state = getState();

        // Set up paint
        paint.setStyle(Paint.Style.FILL);
        // argb(50, 255, 255, 255) is white at alpha 50 of 255, about 20% opaque, used only when
        // the state list has no color for the current state.
        paint.setColor(fillColors.getColorForState(state, Color.argb(50, 255, 255, 255)));

        RectF rectF = new RectF();
        rectF.left = getBounds().left;
        rectF.right = getBounds().right;
        rectF.top = getBounds().top;
        rectF.right = getBounds().right;

        // The float-coordinate drawRoundRect overload exists only from API 21 (LOLLIPOP), so older
        // devices get square corners.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRect(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom, paint);
        } else {
            canvas.drawRoundRect(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom, 4.0f, 0.0f, paint);
        }
    }
}
