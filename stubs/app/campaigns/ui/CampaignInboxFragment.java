// Stand-in for the Helpshift SDK's campaign inbox list, which no registry serves. It lists the device's
// campaigns with the app's CampaignAdapter, searches them with its InboxSearchHandler (the search
// item of the menu) and deletes a swiped row with its SwipeToDeleteCallback. A tap opens the campaign in the
// host (CampaignHostFragment); the row's menu deletes it or marks it read.
package app.campaigns.ui;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.jalrabex.jalrabex.R;

import a.c.g.a.CommonHelpers;
import app.config.IdResources;
import app.inbox.adapter.CampaignAdapter;
import app.inbox.swipe.SwipeToDeleteCallback;
import app.inbox.view.InboxSearchHandler;
import app.sdk.campaigns.data.SearchDataSource;
import app.sdk.campaigns.ui.CampaignView;

public class CampaignInboxFragment extends BaseHostFragment implements CampaignView, View.OnClickListener {

    public final SearchDataSource dataSource = new SearchDataSource();
    public final InboxSearchHandler searchHandler = new InboxSearchHandler(dataSource);
    public CampaignAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchHandler.listeners.add(this);
        searchHandler.register();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CampaignAdapter(searchHandler, this);
        list.setAdapter(adapter);
        new ItemTouchHelper(new SwipeToDeleteCallback(getContext(), this)).attachToRecyclerView(list);
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        searchHandler.listeners.remove(this);
        dataSource.itemStore.deleteObserver(dataSource);
    }

    @Override
    public int getMenuResId() {
        return R.menu.embed_campaign_inbox;
    }

    @Override
    public void initMenu(Menu menu) {
        MenuItem search = menu.findItem(R.id.campaign_search);
        MenuItemCompat.setOnActionExpandListener(search, searchHandler);
        ((SearchView) search.getActionView()).setOnQueryTextListener(searchHandler);
    }

    /** A tapped row (its tag is the campaign id) opens the campaign in the host. */
    @Override
    public void onClick(View row) {
        CampaignHostFragment host = CommonHelpers.findCampaignHost(this);
        host.mCampaignId = (String) row.getTag();
        host.isCampaignSelectHidden = true;
        host.showCampaignDetail(true);
        host.updateSelectCampaignView();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == IdResources.delete_campaign) {
            deleteAt(adapter.getSelectedPosition(), true);
        } else if (item.getItemId() == IdResources.mark_campaign_as_read) {
            dataSource.itemStore.markRead(dataSource.getItem(adapter.getSelectedPosition()));
        } else {
            return super.onContextItemSelected(item);
        }
        return true;
    }

    /** Deletes the shown campaign at the position from the store; notify tells the store's observers (this list). */
    public void deleteAt(int position, boolean notify) {
        dataSource.itemStore.delete(dataSource.getItem(position), notify);
    }

    @Override
    public void clearSearch() {
    }

    @Override
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
