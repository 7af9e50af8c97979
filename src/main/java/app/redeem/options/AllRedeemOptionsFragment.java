/*
 * Shows the redeem options passed in its arguments under "options" as a vertical list and opens
 * the detail screen for a tapped option. onCreateView reads the list before the view exists, and
 * onViewCreated builds the adapter from it. onItemClick reads the tapped item back from the
 * adapter's items, so the position it receives indexes that same list. The launch can carry
 * shared-element transitions for the row's views.
 */
package app.redeem.options;

import a.c.g.a.CommonHelpers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ItemRedeemBinding;

import com.jalrabex.jalrabex.R;
import com.jalrabex.model.RedeemOptionItem;
import com.jalrabex.ui.redeem.detail.RedeemDetailActivity;

import java.util.ArrayList;
import java.util.Vector;

public class AllRedeemOptionsFragment extends app.redeem.RedeemFragment
        implements RedeemOptionsAdapter.ItemClickListener {

    public ArrayList<RedeemOptionItem> options;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public RedeemOptionsAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        /**
         * Setup RecyclerView
         */
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(false);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The adapter swaps a null options list for an empty one, so a missing "options" argument
        // shows an empty list rather than failing here.
        adapter = new RedeemOptionsAdapter(getActivity(), options, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position, ItemRedeemBinding binding) {
        // The position comes from the row's getAdapterPosition at the moment of the click.
        RedeemOptionItem option = adapter.items.get(position);

        Intent intent = RedeemDetailActivity.newIntent(getActivity()
                , option
        );

        Bundle options = null;
        // Shared element pairs are built only when CommonHelpers.isLollipopOrLater() holds. Otherwise options stays null and
        // the detail activity starts without them.
        if (CommonHelpers.isLollipopOrLater()) {
            Vector<Pair> views = new Vector<>();
            // Each string is the shared-element name that the detail screen's matching view must
            // use for the transition to pair them.
            views.add(new Pair(binding.cardImage, "image"));
            views.add(new Pair(binding.backgroundLayout, "background"));
            views.add(new Pair(binding.coinsText, "coins"));
            // Only PayPal rows have a visible paypalImage, because the adapter hides it for other
            // items, so it is paired only for them.
            if (option.isPaypal()) {
                views.add(new Pair(binding.paypalImage, "paypal"));
            }
            // The array is sized to the vector so toArray fills it in place instead of allocating
            // another.
            Pair[] pairs = new Pair[views.size()];
            views.toArray(pairs);
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                    pairs
            ).toBundle();
        }
        ContextCompat.startActivity(getActivity(), intent, options);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must be set, and the key must match the "options" key that
        // RedeemPagerAdapter writes.
        options = getArguments().getParcelableArrayList("options");
        return inflater.inflate(R.layout.fragment_redeem_page, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getString(R.string.drawer_item_redeem));
    }
}
