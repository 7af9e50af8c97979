/*
 * Lists redeem options with the same page layout and adapter as the all-options page, and reports
 * its title to the hosting activity. The pager gives it an empty bundle and this class never
 * assigns options, so unless other code sets that public field, the adapter starts from an empty
 * list. The title callback is taken from the activity on attach, called on each resume and dropped
 * on detach.
 */
package app.redeem.options;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ItemRedeemBinding;

import com.jalrabex.jalrabex.R;
import com.jalrabex.model.RedeemOptionItem;

import java.util.List;

public class RedeemHistoryFragment extends app.redeem.RedeemFragment
        implements RedeemOptionsAdapter.ItemClickListener {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public RedeemOptionsAdapter adapter;
    public List<RedeemOptionItem> options;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_redeem_page, container, false);
    }

    /**
     * Implemented by a host activity that wants to receive this page's title.
     */
    public interface TitleCallback {
        void onTitleChanged(String title);
    }

    public TitleCallback listener;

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
        // A null options list becomes an empty list inside the adapter, so getItemCount returns 0.
        adapter = new RedeemOptionsAdapter(getActivity(), options, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;

        // If the activity does not implement TitleCallback, listener stays null and onResume skips
        // the title update.
        if (getActivity() instanceof TitleCallback) {
            listener = (TitleCallback) getActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener != null) {
            listener.onTitleChanged(getString(R.string.drawer_item_redeem));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a later onResume cannot call into the activity it was detached from.
        listener = null;
    }

    @Override
    public void onItemClick(int position, ItemRedeemBinding binding) {

    }
}
