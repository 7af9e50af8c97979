/*
 * Shows one TournamentHeaderView per TournamentEntry in items. After each bind, it reports the
 * measured height of the header's info section through heightListener.
 */
package app.tournament.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalrabex.jalrabex.R;
import com.jalrabex.model.Tournament;
import com.jalrabex.ui.tournament.details.TournamentHeaderView;

import java.util.ArrayList;

import tournament.TournamentEntry;

public class TournamentHeaderAdapter extends RecyclerView.Adapter {

    public ArrayList<TournamentEntry> items;
    /**
     * Read in onCreateViewHolder, so it must be set before holders are created; changing it later
     * does not reach existing headers.
     */
    public TournamentListAdapter.OnTournamentClickListener clickListener;
    /**
     * Must be non-null before the first bind, because each bind calls it from a posted runnable.
     */
    public HeaderHeightListener heightListener;

    public interface HeaderHeightListener {
        void onHeightMeasured(int infoHeight);
    }

    public TournamentHeaderAdapter() {
        this.items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TournamentHeaderViewHolder viewHolder = (TournamentHeaderViewHolder) holder;
        Tournament tournament = items.get(position).tournament;
        viewHolder.headerView.bindTournament(tournament);

        // Posting defers the measurement until after the pending layout pass. Reading getHeight
        // right away could give 0 for a freshly bound view.
        viewHolder.getInfoView().post(() -> {
           int infoHeight = viewHolder.headerView.findViewById(R.id.layout_tournament_info).getHeight();
            heightListener.onHeightMeasured(infoHeight);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TournamentHeaderView headerView = new TournamentHeaderView(parent.getContext(), null);
        headerView.setOnTournamentDetailsClick(clickListener);
        return new TournamentHeaderViewHolder(headerView);
    }

    class TournamentHeaderViewHolder extends RecyclerView.ViewHolder {

        public TournamentHeaderView headerView;

        public TournamentHeaderViewHolder(TournamentHeaderView headerView) {
            super(headerView);
            this.headerView = headerView;
        }

        public View getInfoView() {
            return headerView.findViewById(R.id.layout_tournament_info);
        }

    }

}
