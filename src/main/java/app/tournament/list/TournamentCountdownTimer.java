/*
 * Drives the list's live clocks by posting a CountdownTickEvent on the fragment's bus on each
 * tick. With the fragment's 10,000,000 ms and 1000 ms arguments, that is once a second for about 2
 * h 46 min, after which nothing more happens.
 */
package app.tournament.list;

import android.os.CountDownTimer;

public class TournamentCountdownTimer extends CountDownTimer {

    public final TournamentListFragment fragment;

    public TournamentCountdownTimer(TournamentListFragment of, long millisInFuture, long countdownInterval) {

        super(millisInFuture, countdownInterval);
        fragment = of;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        fragment.eventBus.post(new TournamentListAdapter.CountdownTickEvent());
    }

    @Override
    public void onFinish() {

        //nothing
    }
}
