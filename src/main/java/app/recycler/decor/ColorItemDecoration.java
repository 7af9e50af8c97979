/*
 * Paints a solid rectangle behind each visible list item, picking its color from the array by
 * adapter position so the colors repeat in a fixed cycle. Because it draws in onDraw, the fill
 * lies under the item views.
 */
package app.recycler.decor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Fills each item's background with a color chosen by its adapter position, cycling through the given colors.
 */
public class ColorItemDecoration extends RecyclerView.ItemDecoration {
    public final int[] dividerColors;
    public final Paint paint;

    public ColorItemDecoration(int... dividerColors) {
        this.dividerColors = dividerColors;
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        // At least one color is needed, since the position is taken modulo this count.
        int colorCount = dividerColors.length;
        for (int i = 0; i < childCount; i++) {
            final View view = parent.getChildAt(i);
            final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            final int adapterPosition = lp.getViewAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                continue;
            }
            // With three colors, position 7 gives 7 % 3 = 1, which selects the second color.
            final int color = dividerColors[adapterPosition % colorCount];
            // A color of 0 is fully transparent, so nothing is drawn for it.
            if (color != 0) {
                paint.setColor(color);
                c.drawRect(view.getLeft() + view.getTranslationX(),
                        view.getTop() + view.getTranslationY(),
                        view.getRight() + view.getTranslationX(),
                        view.getBottom() + view.getTranslationY(), paint);
            }
        }
    }

}
