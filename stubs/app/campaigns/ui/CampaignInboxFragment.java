// Stand-in for the Helpshift SDK's campaign inbox screen, which no registry serves. There is no campaign
// server and the screen is not rebuilt: it shows no view and has no campaign to delete.
package app.campaigns.ui;

import android.support.v4.app.Fragment;

public class CampaignInboxFragment extends Fragment {

    public void deleteAt(int position, boolean notify) {
    }
}
