/*
 * Shows the all-time top players in a RecyclerView, with a progress view and swipe-to-refresh.
 * onCreate injects the dependencies. onViewCreated then sets up the list and calls loadTopPlayers,
 * which either reuses the loader's cached items or fetches them from the API, and hands the list
 * to TopPlayersAdapter. Failures go to handleError, whose retry actions reload without the cache.
 * Subscriptions live in a CompositeDisposable that is cleared in onDestroyView, and the host
 * activity gets the screen title through TitleListener on each resume.
 */
package app.ranking;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core2.AnalyticsTracker;
import app.core2.AppServices;
import app.databinding.FragmentListBinding;
import app.di.AppComponent;
import app.game.AllTimeTopLoader;
import app.recycler.decor.SpacingItemDecoration;
import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;

import com.jalrabex.jalrabex.R;
import com.jalrabex.model.AllTimeTopResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

public class RankingFragment extends RedeemFragment {
    public LinearLayoutManager layoutManager;
    public TopPlayersAdapter adapter;
    public FragmentListBinding binding;
    public AnalyticsTracker analytics;
    public AllTimeTopLoader rankingRepository;
    /**
     * Set by casting the host in onAttach, so a host that does not implement TitleListener fails
     * there with ClassCastException; onDetach sets it back to null.
     */
    public TitleListener titleListener;
    /**
     * Holds the load subscriptions; clear() in onDestroyView disposes them so a result arriving
     * later cannot write to a released binding, while the container stays usable for the next
     * view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        titleListener = (TitleListener) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppComponent) AppServices.component).rankingFragmentMembersInjector.injectMembers(this);
        analytics.sendScreenView("Top100");
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        titleListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (titleListener != null) {
            titleListener.showTitle(getString(R.string.ranking_title_top));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        final SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(getResources(), ContextCompat.getColor(getActivity(), R.color.black_20));
        spacingItemDecoration.setInsetsDp(44, 0);
        // A fixed size tells RecyclerView that changes to the adapter's content cannot change its
        // own size, so a refill does not force it to lay itself out again.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(spacingItemDecoration);

        layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new TopPlayersAdapter(getActivity());
        binding.recyclerView.setAdapter(adapter);
        // The first load may use the cache; the progress view shown here is hidden again on both
        // the success path and the error path.
        showActivityProgress();
        loadTopPlayers(true);

        // A pull-to-refresh passes false, so it always goes to the server, even while the cache is
        // still valid.
        binding.swipeRefresh.setOnRefreshListener(() -> loadTopPlayers(false));
    }

    public interface TitleListener {
        void showTitle(String title);
    }

    /**
     * Passing false forces a network request. Example: with allowUseCache true and cacheExpiry
     * 5000 ms after now, loader.items is emitted at once and no request is made; with cacheExpiry
     * null or already past, the API call runs on the io scheduler and its result arrives on the
     * main thread after loadItems.
     */
    public final void loadTopPlayers(boolean allowUseCache) {
        final AllTimeTopLoader loader = rankingRepository;

        // Cached players are used while the cache has not expired, otherwise they are loaded from the server
        final Single<List<AllTimeTopResponse.AllTimeItem>> loaderStream =
                allowUseCache && loader.cacheExpiry != null && System.currentTimeMillis() < loader.cacheExpiry.longValue()
                        ? Single.just(loader.items)
                        : loader.api.getTopPlayersAllTime()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .flatMap(response -> loader.loadItems(response))
                                .onErrorResumeNext((Function) (Function<Throwable, SingleSource>) AllTimeTopLoader::handleError);

        // Both callbacks touch views and so depend on main-thread delivery: the network chain
        // observes on the main thread, and the cached Single emits synchronously on the calling
        // thread. Success replaces the adapter's whole list and redraws every row.
        disposables.add(loaderStream
                .subscribe(
                        items -> {
                            binding.progress.setVisibility(View.GONE);
                            binding.swipeRefresh.setRefreshing(false);

                            adapter.players.clear();
                            adapter.players.addAll(items);
                            adapter.notifyDataSetChanged();
                        },
                        this::handleError
                ));
    }

    @Override public void hideActivityProgress() {
        binding.progress.setVisibility(View.GONE);
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override public void showActivityProgress() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Deprecated
    public final void handleError(Throwable error) {
        binding.progress.setVisibility(View.GONE);
        binding.swipeRefresh.setRefreshing(false);

        // A network failure (IOException) gets the no-internet dialog, and any other error gets
        // the generic response error. Both retries show progress and reload with the cache
        // bypassed.
        if (error instanceof IOException) {
            final BaseActivity.RetryAction retryAction = () -> {
                showActivityProgress();
                loadTopPlayers(false);
            };

            // The dialog appears only while a base activity is available; otherwise the method
            // just hides the progress views.
            if (getBaseActivity() != null)  {
                getBaseActivity().showNoInternetDialog(retryAction);
            }
        } else {
            showResponseError(null, () -> {
                showActivityProgress();
                loadTopPlayers(false);
            });
        }

    }
}
