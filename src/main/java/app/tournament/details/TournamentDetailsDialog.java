package app.tournament.details;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.core2.AppServices;
import app.di.AppComponent;
import app.databinding.TournamentDetailsDialogBinding;
import com.app.game.tournament.TournamentRepository;
import tournament.TournamentResult;
import app.wrapper.StringHolder;

import c.j.a.d_2;

import com.jalrabex.model.Tournament;
import com.jalrabex.service.tournaments.TournamentType;

public class TournamentDetailsDialog extends DialogFragment {
    public TournamentRepository tournamentService;

    public d_2 eventBus;
    public TournamentDetailsDialogBinding binding;
    public Tournament tournament;

    public static TournamentDetailsDialog newInstance(Tournament tournament) {
        Bundle b = new Bundle();
        b.putSerializable("EXTRA_TOURNAMENT", tournament);

        TournamentDetailsDialog fragment = new TournamentDetailsDialog();
        fragment.setArguments(b);
        return fragment;
    }

    public final void onTournamentEvent(TournamentResult event) {
        binding.tournamentDetails.showResults(event);
    }

    @Override
    public void dismiss() {
        dismissInternal(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TournamentDetailsDialogBinding.inflate(getActivity().getLayoutInflater(), container, false);

        // requestFeature must run before the dialog's content is set, which is still the case in
        // onCreateView. Calling it later throws.
        if (mDialog != null) {
            if (mDialog.getWindow() != null) {
                mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        ((AppComponent) AppServices.component).tournamentDetailsDialogMembersInjector.injectMembers(this);
        // Only newInstance supplies the arguments. A dialog created otherwise has none and fails
        // here.
        tournament = (Tournament) mArguments.getSerializable("EXTRA_TOURNAMENT");
        // tournamentService is set only by the injection above, so the load must stay after it.
        // Load errors reach onError and are dropped.
        tournamentService.loadUserTournamentResult(tournament, 4).subscribe(this::onTournamentEvent, this::onError);
        updateJoinButton(tournament);


        binding.vgRight.setOnClickListener(v -> dismissInternal(false));
        binding.vgLeft.setOnClickListener(v -> dismissInternal(false));
        // When the tournament finishes, the title's visibility and click are evaluated again.
        binding.tournamentDetails.setOnTournamentFinishedListener(() -> updateJoinButton(tournament));

        return binding.i;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with eventBus.b in onResume so each resume is balanced by a pause.
        eventBus.c(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.b(this);
    }

    public void updateJoinButton(Tournament tournament) {
        if (TournamentType.b(tournament)) {
            // INVISIBLE rather than GONE keeps the title's space in the layout.
            binding.tvTitle.setVisibility(View.INVISIBLE);
        } else {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setOnClickListener((v) -> {
                eventBus.a(new StringHolder(tournament.getUid()));
                dismissInternal(false);
            });
        }

    }

    // Loading errors are ignored.
    public final void onError(Throwable e) {}
}
