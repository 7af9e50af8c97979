/*
 * A titled category section that lists tournaments in a nested RecyclerView and hides itself
 * completely when the list is empty. The title comes from a styled XML attribute read once in the
 * constructor. setTournaments reuses the RecyclerView's existing TournamentListAdapter or installs
 * a new one, and setOnTournamentDetailsClick only reaches that adapter once it exists. Two earning
 * buttons can be wired to a Chartboost rewarded video and to the advertising service.
 */
package com.jalrabex.ui.tournament;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.databinding.TournamentRecyclerViewBinding;
import app.ads.mediation.chartboost.ChartboostAdsHelper;
import app.ads.mediation.chartboost.ChartboostRetryDelegate;
import app.ads.mediation.server.AdvertisingService;
import app.tournament.list.TournamentListAdapter;
import app.api.AppAttributes;

import com.jalrabex.jalrabex.R;
import com.jalrabex.model.Tournament;

import java.util.ArrayList;

public class TournamentRecyclerView extends FrameLayout {

    public TournamentRecyclerViewBinding binding;

    public String title;
    public TournamentListAdapter adapter;

    public TournamentRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        if (isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.tournament_recycler_view, this);
            return;
        }
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                binding = TournamentRecyclerViewBinding.inflate(inflater, this, true);
        // Starts gone until setTournaments receives a non-empty list.
        setVisibility(GONE);
        // Index 0 of the TournamentRecyclerView styleable is the section title, which is null when
        // the attribute is absent. recycle sits in finally so the TypedArray is released even if
        // reading throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet, AppAttributes.TournamentRecyclerView, 0, 0);
        try {
            title = a.getString(0);
        } finally {
            a.recycle();
        }
    }

    /**
     * Does nothing before setTournaments has created the adapter, so call it after a non-empty
     * list has been set.
     */
    public void setOnTournamentDetailsClick(TournamentListAdapter.OnTournamentClickListener detailsClickListener) {
        if (adapter != null) {
            adapter.clickListener = detailsClickListener;
        }
    }

    /**
     * Replaces the adapter's contents in place rather than building a new adapter on each call, so
     * a listener set earlier survives later updates. Nested scrolling is turned off so the list
     * scrolls together with its parent.
     */
    public void setTournaments(ArrayList<Tournament> tournaments) {
        if (tournaments.size() == 0) {
            setVisibility(GONE);
        } else {
            binding.tournamentCategory.setText(title);

            binding.recyclerView.setNestedScrollingEnabled(false);
            if (binding.recyclerView.getAdapter() != null && binding.recyclerView.getAdapter() instanceof TournamentListAdapter) {
                adapter = (TournamentListAdapter) binding.recyclerView.getAdapter();
            } else {
                adapter = new TournamentListAdapter(getContext());
                binding.recyclerView.setAdapter(adapter);
            }

            adapter.tournaments.clear();
            adapter.tournaments.addAll(tournaments);
            adapter.notifyDataSetChanged();
            binding.recyclerView.setHasFixedSize(true);
            setVisibility(VISIBLE);
        }
    }

    /**
     * The coins button requests a rewarded Chartboost video with a retry delegate tagged "coins".
     * The gems button asks the advertising service to load state for "diamonds". Both buttons are
     * made visible here.
     */
    public void setEarningClickListeners(ChartboostAdsHelper chartboostAds, AdvertisingService advertisingService) {
        binding.freeEarningCoins.setVisibility(VISIBLE);
        binding.freeEarningCoins.setEarningOnClickListener(view -> chartboostAds.chartboostAds.showRewardedVideo(new ChartboostRetryDelegate(chartboostAds, "coins"), true));
        binding.freeEarningGems.setVisibility(VISIBLE);
        binding.freeEarningGems.setEarningOnClickListener(view -> advertisingService.loadAdvertisingState("diamonds"));
    }
}
