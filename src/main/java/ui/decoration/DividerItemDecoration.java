/*
 * Draws a supplied Drawable as a horizontal divider under each attached child of a RecyclerView.
 * It runs in onDrawOver, so the divider paints on top of the child views.
 */
package ui.decoration;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

        public Drawable divider;

        public DividerItemDecoration(Drawable divider) {
            this.divider = divider;
        }

        // Draws the divider right below every child, between the parent's horizontal paddings.
        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            // Example: width 1080 minus right padding 16 gives a right edge of 1064.
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Uses the child's current bottom plus its bottom margin. Example: bottom 200 and
                // margin 8 give top 208, and with an intrinsic height of 2, bottom is 210.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }

}
