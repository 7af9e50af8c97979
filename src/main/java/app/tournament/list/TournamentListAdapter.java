/*
 * Binds tournaments to cards that show an image, a short description and a status line: either the
 * end date or the time remaining. Holders subscribe to the shared bus only while attached to the
 * window, so the fragment's once-a-second CountdownTickEvent refreshes just the visible cards. The
 * constructor's injection must fill picasso, eventBus and timeFormatter before any holder is bound
 * or attached.
 */
package app.tournament.list;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ItemTournamentCardBinding;
import app.format.DurationFormatter;
import app.di.AppComponent;
import app.core2.AppServices;

import com.jalrabex.jalrabex.R;
import com.jalrabex.model.Tournament;
import com.jalrabex.service.tournaments.TournamentType;
import com.jalrabex.ui.settings.FaqActivity;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TournamentListAdapter extends RecyclerView.Adapter {

    private static final String LOG_TAG = TournamentListAdapter.class.getName();

    public Picasso picasso;


    public List<Tournament> tournaments;

    public Bus eventBus;

    public DurationFormatter timeFormatter;
    /**
     * Read when a card is clicked, not when it is created, so it can be set any time before the
     * first click.
     */
    public OnTournamentClickListener clickListener;

    public Context context;


    public interface OnTournamentClickListener {

        void onTournamentClicked(Tournament tournament);
    }

    public TournamentListAdapter(Context context) {

        tournaments = new ArrayList<>();
        this.context = context;
        ((AppComponent) AppServices.component).profileImageMembersInjector.injectMembers(this);
    }


    @Override
    public int getItemCount() {
        return tournaments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((TournamentViewHolder) holder).bind(tournaments.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemTournamentCardBinding binding = ItemTournamentCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TournamentViewHolder(binding);
    }

    public class TournamentViewHolder extends RecyclerView.ViewHolder implements View.OnAttachStateChangeListener {


        public Tournament tournament;
        public ItemTournamentCardBinding binding;

        public TournamentViewHolder(final ItemTournamentCardBinding binding) {

            super(binding.getRoot());
            this.binding = binding;

            // Listening on its own root lets the holder follow attach and detach, which
            // RecyclerView drives as cards scroll on and off screen.
            binding.getRoot().addOnAttachStateChangeListener(this);

            binding.getRoot().setOnClickListener(view -> {
                // Reports the tournament from the latest bind, so a recycled card always reports
                // what it currently shows.
                clickListener.onTournamentClicked(tournament);
            });

            // Tapping the prize image opens FaqActivity for a fixed publication id.
            binding.imagePrize.setOnClickListener(view -> context.startActivity(FaqActivity.newIntentForPublication(context, "87")));
        }

        @Subscribe
        public void onTournamentUpdateCountEvent(CountdownTickEvent event) {

            updateStatus(tournament);
        }

        @Override
        public void onViewAttachedToWindow(View v) {

            // Paired with eventBus.unregister in onViewDetachedFromWindow. Keep both calls symmetric.
            eventBus.register(this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {

            eventBus.unregister(this);
        }

        /**
         * The status follows TournamentType.classify. ENDED cards show the end date, using
         * getEndedAt when present and getWillEndAt otherwise. Every other type shows the remaining
         * seconds as a duration, passed through Html.fromHtml so markup from the formatter renders
         * as styled text.
         */
        public final void updateStatus(Tournament item) {

            // Set bold before branching so both outcomes use the bold face.
            binding.subtitleText.setTypeface(Typeface.DEFAULT_BOLD);

            TournamentType status = TournamentType.classify(item);
            if (status.equals(TournamentType.ENDED)) {

                binding.titleText.setText(R.string.tournament_card_overlay_ended);
                // Show ended time
                binding.subtitleText.setText(timeFormatter.formatDate(item.getEndedAt() != null ? item.getEndedAt() : item.getWillEndAt()));
                binding.subtitleText.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                // Show remaining time
                int timeRemaining = (int) item.getClientSideTimeRemaining();
                SpannableStringBuilder timeText = timeFormatter.formatDuration(timeRemaining, TimeUnit.SECONDS);
                binding.subtitleText.setText(Html.fromHtml(timeText.toString()));
                binding.titleText.setText(R.string.tournament_remaining_time);
            }

        }


        public void bind(Tournament item) {

            // Stored first so the click and tick handlers use this item.
            tournament = item;
            RequestCreator requestCreator = picasso.load(item.getImageUrl());
            // fit() scales the image to the image view's measured size; Picasso waits for layout
            // when that size is not yet known.
            requestCreator.fit();
            requestCreator.into(binding.imageCard, null);


            binding.valueText.setText(item.getShortDescription());

            // Sets the status at once, so a new card does not wait up to a second for the next
            // tick.
            updateStatus(item);
        }
    }

    /**
     * Some imp info shown on Tournament card is time sensitive (e.g remaining time on ending tournaments)
     * This static class triggers updates on those "ticking clocks"
     */
    public static class CountdownTickEvent {

    }
}
