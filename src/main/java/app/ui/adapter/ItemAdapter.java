/*
 * Adapts a list of FaqItem to RecyclerView rows built from the platform's one-line list layout.
 * All rows share one click listener, and binding writes each row's title and tag, so the listener
 * can tell from the tapped view which item it came from.
 */
package app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.attachment.FaqItem;

import java.util.List;

/**
 * Rows of FAQ questions: each title, tagged with the question's text for the click listener.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {

    public List<FaqItem> items;
    public final View.OnClickListener clickListener;

    public ItemAdapter(List<FaqItem> items, View.OnClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        // The listener is attached once per created row rather than per bind, because rows are
        // recycled and the tag set in onBindViewHolder identifies the item.
        row.setOnClickListener(clickListener);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FaqItem item = items.get(position);
        holder.title.setText(item.title);
        holder.itemView.setTag(item.text);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and items.get is not reached.
        return items == null ? 0 : items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;

        public Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
