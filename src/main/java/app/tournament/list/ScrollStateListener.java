package app.tournament.list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import h.a.a.a_2;

/**
 * Passes each scroll-state change of the RecyclerView to a single callback. Scroll distances are
 * not reported.
 */
public final class ScrollStateListener extends RecyclerView.OnScrollListener {

    public final a_2<Integer, h.a_2> stateChangedCallback;

    public ScrollStateListener(
            int visibleThreshold,
            LinearLayoutManager layoutManager,
            a_2<? super Integer, h.a_2> stateChanged
    ) {
        super();
        // Unchecked cast. It holds because a callback that accepts any supertype of Integer also
        // accepts the Integer states passed to it.
        this.stateChangedCallback = (a_2<Integer, h.a_2>) stateChanged;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        this.stateChangedCallback.a(newState);
    }

}
