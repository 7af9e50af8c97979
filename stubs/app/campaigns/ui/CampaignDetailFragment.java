// Stand-in for the Helpshift SDK's campaign detail screen, which no registry serves. It shows the campaign the
// host names ("campaignId") through the app's InboxItemViewModel over a PropertyObserver of the
// device's store: title, summary, author and date, shown again when the campaign changes. Showing a campaign
// marks it read.
package app.campaigns.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

import app.inbox.listener.ChangeListener;
import app.inbox.view.InboxItemViewModel;
import app.observer.PropertyObserver;
import app.sdk.campaigns.data.PropertyRepository;
import app.sdk.campaigns.data.SearchDataSource;

public class CampaignDetailFragment extends BaseHostFragment implements ChangeListener {

    public PropertyObserver observer;
    public InboxItemViewModel model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        observer = new PropertyObserver(getArguments().getString("campaignId"), new PropertyRepository());
        model = new InboxItemViewModel(observer);
        model.items.add(this);
        observer.listeners.add(model);
        SearchDataSource.ItemStore.instance.listeners.add(observer);
        if (observer.value != null) {
            SearchDataSource.ItemStore.instance.markRead(observer.value);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.embed_campaign_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onPropertyChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SearchDataSource.ItemStore.instance.listeners.remove(observer);
    }

    public void onPropertyChanged() {
        View view = getView();
        if (view != null) {
            ((TextView) view.findViewById(R.id.campaign_detail_title)).setText(model.getTitle());
            ((TextView) view.findViewById(R.id.campaign_detail_summary)).setText(model.getSummary());
            ((TextView) view.findViewById(R.id.campaign_detail_author)).setText(model.getAuthor());
            ((TextView) view.findViewById(R.id.campaign_detail_date)).setText(model.getDate());
            setToolbarTitle(model.getTitle());
        }
    }
}
