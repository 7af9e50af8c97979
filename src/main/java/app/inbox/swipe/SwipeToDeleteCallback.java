/*
 * Swipe-to-delete behaviour for the campaign list. A leftward swipe paints a themed background and
 * a tinted delete icon behind the sliding row, and a completed swipe asks the fragment to delete
 * the item at that adapter position. Drawables and the icon size are prepared once and reused on
 * every draw.
 */
package app.inbox.swipe;

import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.helper.ItemTouchHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.config.ColorResources;
import app.DrawableResources;
import app.campaigns.ui.CampaignInboxFragment;
import support.util.Logger2;

public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    public CampaignInboxFragment deleter;
    public Drawable background;
    public Drawable deleteIcon;
    public int iconWidth;
    public int iconHeight;

    public SwipeToDeleteCallback(Context context, CampaignInboxFragment deleter) {
        // START is the only direction the swipe handler below acts on. Any other value deletes
        // nothing.
        super(0, ItemTouchHelper.START);
        this.deleter = deleter;
        // The colour, the tinted icon and its intrinsic size are computed once here, so
        // onChildDraw allocates nothing per frame.
        background = new ColorDrawable(Logger2.getThemeColor(context, ColorResources.hs__inboxSwipeToDeleteBackgroundColor));
        deleteIcon = ResourcesCompat.getDrawable(context.getResources(), DrawableResources.hs__cam_delete_icon, null);
        Logger2.tintDrawable(context, deleteIcon, ColorResources.hs__inboxSwipeToDeleteIconColor);
        iconWidth = deleteIcon.getIntrinsicWidth();
        iconHeight = deleteIcon.getIntrinsicHeight();

    }

    /**
     * Returning false means drag moves never reorder rows.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The default utility draws the row shifted by dX; the background and icon are then
        // painted into the strip the row uncovered.
        ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, recyclerView, viewHolder.itemView, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        // Only a leftward drag (negative dX) is decorated; the background spans from the row's
        // shifted right edge to its original one.
        if (Math.abs(dX) != 0 && dX < 0.0f) {
            background.setBounds(itemView.getRight() + (int)dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            background.draw(c);

            // The icon sits 16 pixels in from the right edge, centred vertically. For a row from
            // 200 to 320 with a 48-pixel icon, the top is (120 - 48) / 2 + 200 = 236, and with
            // right 1080 the icon spans 1016 to 1064.
            int intrinsicWidth = iconWidth;
            int top = itemView.getTop();
            int right = itemView.getRight();
            int bottom = itemView.getBottom() - top;
            int right2 = right - 16;
            int left2 = right2 - intrinsicWidth;
            int a = (bottom - iconHeight) / 2 + top;
            deleteIcon.setBounds(left2, a, right2, a + iconHeight);
            deleteIcon.draw(c);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        switch(direction)
        {
            case ItemTouchHelper.START:
                deleter.deleteAt(position, true);
                break;
        }
    }
}
