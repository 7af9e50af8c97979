/*
 * Draws 1dp divider lines in a given colour between RecyclerView rows. getItemOffsets reserves the
 * space below rows, and onDrawOver paints over the children after they are drawn. startInset and
 * endInset are zero until a caller sets them; they shorten each line at its left and right ends.
 */
package ui.challenge;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    public final Resources resources;
    public final Paint dividerPaint;
    public final int dividerHeight;

    public int startInset;
    public int endInset;

    public ListDividerDecoration(Resources resources, int dividerColor) {
        this.resources = resources;

        dividerPaint = new Paint();
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setColor(dividerColor);
        // Converts 1dp to pixels once, for example 3 px on a display with density 3.0.
        dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, resources.getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // With 5 items, only positions 1, 2 and 3 get a bottom gap; the first and last get none. A
        // view whose adapter position is unknown reports -1, which matches neither, so it also
        // gets the gap.
        if (position != 0 && position != state.getItemCount() - 1)
            outRect.set(0, 0, 0, dividerHeight);
        else
            outRect.set(0, 0, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int count = parent.getChildCount();
        // Recomputed on every draw from the parent's resources instead of reusing dividerHeight.
        final float divW = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, parent.getContext().getResources().getDisplayMetrics());

        for (int i = 0; i < count; i++) {
            final View view = parent.getChildAt(i);
            // No line is drawn under the first row. Every other visible child, the last one
            // included, gets a line at its bottom edge.
            if (parent.getChildAdapterPosition(view) == 0)
                continue;
            // Adding the translation makes the line move with a row while it animates.
            float left = view.getLeft() + view.getTranslationX() + startInset;
            float top = view.getBottom() + view.getTranslationY();
            float right = view.getRight() - endInset + view.getTranslationX();
            float bottom = view.getBottom() + view.getTranslationY() + divW;

            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

}
