/*
 * Binds a list of flow items to one-line rows in a RecyclerView. Every row shares one click
 * listener, and each row's tag carries its item's position so that listener can look the item up
 * in items.
 */
package app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import flow.item.FlowItem;

import java.util.List;

/**
 * Rows of a support flow list: each item's title, tagged with its Integer index for the click
 * listener.
 */
public class FlowAdapter extends RecyclerView.Adapter<FlowAdapter.Holder> {

    public final List<FlowItem> items;
    public final View.OnClickListener clickListener;

    public FlowAdapter(List<FlowItem> items, View.OnClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        row.setOnClickListener(clickListener);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.title.setText(items.get(position).getTitle());
        // The tag is rewritten on each bind because rows are recycled; a stale tag would send a
        // click to the item that row showed before.
        holder.itemView.setTag(Integer.valueOf(position));
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the item, but onCreateViewHolder ignores it and inflates the
        // same layout for every type.
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;

        public Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
