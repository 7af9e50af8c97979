// Stand-in for the AdColony SDK's ad request listener, which no registry serves. Only the callback the ad
// code calls.
package ads.request.callback;

import ads.messages.ZoneInfo;

public interface RequestListener {

    void onRequestNotFilled(ZoneInfo zone);
}
