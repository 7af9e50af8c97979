/*
 * RecyclerView adapter that renders the inbox's filtered campaigns, taking each row's data by
 * position from the shared InboxSearchHandler. onCreateViewHolder inflates a row, attaches the
 * shared click listener and captures the Context that later bindings use for theme colours.
 * onBindViewHolder then fills in the title, body, icon and age, styles unread rows and tags the
 * row with its id. CampaignViewHolder caches the row's views and builds its context menu, while
 * CampaignLongClickListener stores the pressed row in selectedPosition for getSelectedPosition.
 */
package app.inbox.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.ColorResources;
import app.config.IdResources;
import app.config.LayoutIds;
import app.config.StringResources;
import app.task.CampaignItem;
import app.inbox.view.InboxSearchHandler;
import support.util.Logger2;

import java.util.HashMap;
import java.util.List;

public class CampaignAdapter extends RecyclerView.Adapter {

    public InboxSearchHandler searchHandler;
    /**
     * Adapter position of the last long-pressed row; -1 means no row has been long-pressed yet.
     */
    public int selectedPosition;
    /**
     * Set in onCreateViewHolder and read by onBindViewHolder for theme colours, so it is null
     * until the first holder is created.
     */
    public Context context;
    public View.OnClickListener clickListener;

    public CampaignAdapter(InboxSearchHandler searchHandler, View.OnClickListener clickListener) {
        this.searchHandler = searchHandler;
        this.clickListener = clickListener;
        this.selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        // A null filtered list is reported as zero rows rather than failing.
        List<CampaignItem> campaigns = searchHandler.dataSource.filteredItems;
        return (campaigns != null)
                ? campaigns.size()
                : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TextView titleView = CampaignViewHolder.getTitleView((CampaignViewHolder) holder);
        CampaignItem item = searchHandler.dataSource.getItem(position);
        // Each lookup treats a null item as empty text, and the later sections repeat the lookup
        // with the same fallback.
        titleView.setText(item != null ? item.title : "");

        TextView bodyView = CampaignViewHolder.getBodyView((CampaignViewHolder) holder);
        item = searchHandler.dataSource.getItem(position);
        bodyView.setText(item != null ? item.body : "");

        HashMap<String, Object> map = searchHandler.buildThumbnailMapAt(position);

        // A "default" key marks a fallback thumbnail; the blend mode chosen below depends only on
        // whether that key is present, not on its value.
        boolean defaultBitmap = map.containsKey("default");
        Bitmap bitmap = (Bitmap) map.get("bitmap");

        CampaignViewHolder.getIconView((CampaignViewHolder) holder).setImageBitmap(bitmap);

        // With DST_IN the bitmap keeps its own pixels, scaled by the theme colour's alpha. With
        // SRC_OUT the theme colour fills only where the default bitmap is transparent, so that
        // image shows as a cut-out in a coloured shape.
        if (!defaultBitmap) {
            CampaignViewHolder.getIconView((CampaignViewHolder) holder).setColorFilter(Logger2.getThemeColor(context, ColorResources.hs__inboxIconBackgroundColor), PorterDuff.Mode.DST_IN);
        } else {
            CampaignViewHolder.getIconView((CampaignViewHolder) holder).setColorFilter(Logger2.getThemeColor(context, ColorResources.hs__inboxIconBackgroundColor), PorterDuff.Mode.SRC_OUT);
        }

        TextView timeView = CampaignViewHolder.getTimeView((CampaignViewHolder) holder);
        item = searchHandler.dataSource.getItem(position);
        // Timestamps are compared as epoch seconds; a null item counts as time 0, so its age
        // equals the current epoch second count.
        long timestamp = (item != null ? item.getTimestamp() : 0L);
        // age of the campaign in seconds
        timestamp = System.currentTimeMillis() / 1000L - timestamp;

        // Age is shown truncated in the largest unit it has reached: 45 gives "45s", 7,500 gives
        // 7500 / 3600 = "2h", and 90,000 gives "1d".
        if (timestamp < 60)
            timeView.setText(timestamp + "s");
        else if (timestamp < 3600)
            timeView.setText((timestamp / 60) + "m");
        else if (timestamp < 86400)
            timeView.setText((timestamp / 3600) + "h");
        else
            timeView.setText((timestamp / 86400) + "d");

        // A row is styled as unread only when it is neither read nor flagged. Both branches set
        // colour and weight because holders are recycled; a row left unstyled would keep a
        // previous campaign's bold look.
        if (!searchHandler.isReadAt(position) && !searchHandler.isFlaggedAt(position)) {
            CampaignViewHolder.getTitleView((CampaignViewHolder) holder).setTextColor(Logger2.getThemeColor(context, ColorResources.hs__inboxTitleUnreadTextColor));
            CampaignViewHolder.getTitleView((CampaignViewHolder) holder).setTypeface(CampaignViewHolder.getTitleView((CampaignViewHolder) holder).getTypeface(), Typeface.BOLD);

            CampaignViewHolder.getTimeView((CampaignViewHolder) holder).setTextColor(Logger2.getThemeColor(context, ColorResources.hs__inboxTimeStampUnreadTextColor));
            CampaignViewHolder.getTimeView((CampaignViewHolder) holder).setTypeface(CampaignViewHolder.getTimeView((CampaignViewHolder) holder).getTypeface(), Typeface.BOLD);
        } else {
            CampaignViewHolder.getTitleView((CampaignViewHolder) holder).setTextColor(Logger2.getThemeColor(context, ColorResources.hs__inboxTitleTextColor));
            CampaignViewHolder.getTitleView((CampaignViewHolder) holder).setTypeface(CampaignViewHolder.getTitleView((CampaignViewHolder) holder).getTypeface(), Typeface.NORMAL);

            CampaignViewHolder.getTimeView((CampaignViewHolder) holder).setTextColor(Logger2.getThemeColor(context, ColorResources.hs__inboxTimeStampTextColor));
            CampaignViewHolder.getTimeView((CampaignViewHolder) holder).setTypeface(CampaignViewHolder.getTimeView((CampaignViewHolder) holder).getTypeface(), Typeface.NORMAL);
        }

        ((CampaignViewHolder) holder).itemView.setOnLongClickListener(new CampaignLongClickListener(this, (CampaignViewHolder) holder));
        ((CampaignViewHolder) holder).itemView.setTag(searchHandler.getIdAt(position));
    }

    /**
     * Clears the listener set on each bind, so a recycled view holds no listener for a row it no
     * longer shows.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((CampaignViewHolder) holder).itemView.setOnLongClickListener(null);
    }

    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();

        RelativeLayout layout = (RelativeLayout) LayoutInflater
                .from(parent.getContext())
                .inflate(LayoutIds.hs__campaign_recycler_view_item,
                        parent,
                        false);

        // One listener is shared by every row; each row's id is available through the view tag set
        // in onBindViewHolder.
        layout.setOnClickListener(clickListener);

        return new CampaignViewHolder(layout, searchHandler);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Caches the four views looked up once per inflated row and supplies the row's context menu;
     * the static getters return those cached views.
     */
    public static class CampaignViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {

        public TextView titleView;
        public TextView bodyView;
        public TextView timeView;
        public ImageView iconView;
        public InboxSearchHandler searchHandler;

        public CampaignViewHolder(RelativeLayout layout, InboxSearchHandler searchHandler) {
            super(layout);

            titleView = (TextView) layout.findViewById(IdResources.campaign_title);
            bodyView   = (TextView) layout.findViewById(IdResources.campaign_body);
            timeView = (TextView) layout.findViewById(IdResources.campaign_time);
            iconView = (ImageView) layout.findViewById(IdResources.campaign_icon);
            // Registering here lets a long press open the menu built in onCreateContextMenu,
            // because CampaignLongClickListener returns false.
            layout.setOnCreateContextMenuListener(this);

            this.searchHandler = searchHandler;
        }

        public static TextView getTitleView(CampaignViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getBodyView(CampaignViewHolder holder) {
            return holder.bodyView;
        }

        public static ImageView getIconView(CampaignViewHolder holder) {
            return holder.iconView;
        }

        public static TextView getTimeView(CampaignViewHolder holder) {
            return holder.timeView;
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            menu.add(Menu.NONE, IdResources.delete_campaign, Menu.NONE, StringResources.hs__cam_delete);
            // Delete is always offered; mark-as-read appears under the same unread-and-unflagged
            // condition that makes the row bold.
            if (!searchHandler.isReadAt(getAdapterPosition())
                    && !searchHandler.isFlaggedAt(getAdapterPosition()))
                menu.add(Menu.NONE, IdResources.mark_campaign_as_read, Menu.NONE, StringResources.hs__cam_mark_as_read);
        }
    }
}
