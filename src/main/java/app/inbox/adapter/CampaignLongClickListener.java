/*
 * Records the long-pressed row's adapter position in the adapter's selectedPosition, then returns
 * false so the view's context menu still opens.
 */
package app.inbox.adapter;

import android.view.View;

public class CampaignLongClickListener implements View.OnLongClickListener{

    public final CampaignAdapter adapter;
    public final CampaignAdapter.CampaignViewHolder holder;

    public CampaignLongClickListener(CampaignAdapter adapter, CampaignAdapter.CampaignViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.selectedPosition = holder.getAdapterPosition();
        return false;
    }
}
