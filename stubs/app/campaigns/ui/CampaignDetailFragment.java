// Stand-in for the Helpshift SDK's campaign detail screen, which no registry serves. There is no campaign
// server and the screen is not rebuilt: it shows no view and has nothing to refresh when its campaign changes.
package app.campaigns.ui;

import android.support.v4.app.Fragment;

public class CampaignDetailFragment extends Fragment {

    public void onPropertyChanged() {
    }
}
