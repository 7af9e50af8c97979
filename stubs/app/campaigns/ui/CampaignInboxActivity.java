// Stand-in for the Helpshift SDK's campaign inbox screen, which no registry serves: the activity that shows the app's
// CampaignHostFragment under a toolbar, with the intent's extras (launch_source, campaignId) as
// its arguments. The host is the primary navigation fragment, so Back first leaves an opened campaign.
package app.campaigns.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.jalrabex.jalrabex.R;

public class CampaignInboxActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container_toolbar);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (savedInstanceState == null) {
            CampaignHostFragment host = new CampaignHostFragment();
            host.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, host)
                    .setPrimaryNavigationFragment(host)
                    .commit();
        }
    }
}
