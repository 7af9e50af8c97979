/*
 * Shows one tournament's details in a dialog with no title bar and a transparent window
 * background. newInstance puts the tournament in the arguments bundle. onCreateView injects the
 * repository and bus, reads the tournament back, has the repository load the user's result into
 * the details view and then sets up the join control. The bus is registered in onResume and
 * unregistered in onPause. Tapping the visible title posts the tournament uid as a StringHolder
 * and closes the dialog.
 */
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

import com.jalrabex.model.Tournament;
import com.jalrabex.service.tournaments.TournamentType;
import com.squareup.otto.Bus;

public class TournamentDetailsDialog extends DialogFragment {
    public TournamentRepository tournamentService;

    public Bus eventBus;
    public TournamentDetailsDialogBinding binding;
    public Tournament tournament;

    public static TournamentDetailsDialog newInstance(Tournament tournament) {
        Bundle b = new Bundle();
        // onCreateView reads the tournament back under this same key, so the two keys must match.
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
        super.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TournamentDetailsDialogBinding.inflate(getActivity().getLayoutInflater(), container, false);

        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                // requestFeature must run before the dialog's content view is set, which a
                // DialogFragment does only after onCreateView returns.
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        ((AppComponent) AppServices.component).tournamentDetailsDialogMembersInjector.injectMembers(this);
        tournament = (Tournament) getArguments().getSerializable("EXTRA_TOURNAMENT");
        // The loaded result reaches the details view through onTournamentEvent; a failure goes to
        // onError, which leaves the view unchanged.
        tournamentService.loadUserTournamentResult(tournament, 4).subscribe(this::onTournamentEvent, this::onError);
        updateJoinButton(tournament);


        binding.vgRight.setOnClickListener(v -> dismiss());
        binding.vgLeft.setOnClickListener(v -> dismiss());
        // When the details view reports that the tournament finished, the join control is checked
        // again so it hides once TournamentType counts the tournament as ended.
        binding.tournamentDetails.setOnTournamentFinishedListener(() -> updateJoinButton(tournament));

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with eventBus.register in onResume so each resume is balanced by a pause.
        eventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.register(this);
    }

    public void updateJoinButton(Tournament tournament) {
        // INVISIBLE rather than GONE keeps the title's space in the layout after the tournament
        // has ended.
        if (TournamentType.isEnded(tournament)) {
            binding.tvTitle.setVisibility(View.INVISIBLE);
        } else {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setOnClickListener((v) -> {
                eventBus.post(new StringHolder(tournament.getUid()));
                dismiss();
            });
        }

    }

    // Loading errors are ignored.
    public final void onError(Throwable e) {}
}
