package app.recycler.decor;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws a 1dp divider below every item except the last one.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final Paint dividerPaint = new Paint();
    public final int dividerHeight;
    public int rightInset = 0;
    public int leftInset = 0;
    public DisplayMetrics displayMetrics;


    /**
     * Constructor
     *
     * @param resources Android Resources
     * @param color     the color of the item spacing
     */
    public SpacingItemDecoration(Resources resources, int color) {
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setColor(color);
        displayMetrics = resources.getDisplayMetrics();
        // One dp scaled by display density and truncated: at density 2.625 this is 2 px.
        dividerHeight = (int) dpToPx(1);
    }

    public final float dpToPx(float dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Skips the child for which parent.getChildAdapterPosition equals state.getItemCount() - 1, the same test
            // getItemOffsets uses to reserve no gap, so drawing and spacing stay in step.
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }

            float left = child.getLeft() + child.getTranslationX() + leftInset;
            // The divider fills the dividerHeight gap that getItemOffsets reserves below each
            // child; the insets shorten it from both ends.
            float top = child.getBottom() + child.getTranslationY();
            float right = child.getRight() - rightInset + child.getTranslationX();
            float bottom = child.getBottom() + dividerHeight + child.getTranslationY();
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    /**
     * Insets are given in dp, stored as truncated pixels, and used from the next draw.
     */
    public void setInsetsDp(int insetLeft, int insectRight) {
        leftInset = (int) dpToPx(insetLeft);
        rightInset = (int) dpToPx(insectRight);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, 0, 0, dividerHeight);
    }
}
