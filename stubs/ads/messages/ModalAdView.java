// Stand-in for the AdColony SDK's full-screen ad activity, which no registry serves. Ads are not served;
// a message handed to it (e.g. "AdSession.finish_fullscreen_ad") closes it.
package ads.messages;

import android.app.Activity;

public class ModalAdView extends Activity {

    public boolean allowResume;
    public String targetId;

    public void setOrientation(int orientation) {
        setRequestedOrientation(orientation);
    }

    public void handleMessage(AdMessage message) {
        finish();
    }
}
