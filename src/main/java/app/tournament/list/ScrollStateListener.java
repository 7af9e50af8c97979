/*
 * Forwards every RecyclerView scroll-state change to a Kotlin callback and ignores scroll
 * distances. Of the constructor's arguments, only the callback is kept.
 */
package app.tournament.list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {

    public final Function1<Integer, Unit> stateChangedCallback;

    public ScrollStateListener(
            int visibleThreshold,
            LinearLayoutManager layoutManager,
            Function1<? super Integer, Unit> stateChanged
    ) {
        super();
        // The cast holds: a function that accepts any supertype of Integer accepts an Integer.
        this.stateChangedCallback = (Function1<Integer, Unit>) stateChanged;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        this.stateChangedCallback.invoke(newState);
    }

}
