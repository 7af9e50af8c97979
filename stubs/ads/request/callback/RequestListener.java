// Stand-in for the AdColony SDK's ad request listener, which no registry serves. The request's outcome: an
// ad session (its container) or "not filled".
package ads.request.callback;

import ads.messages.AdContainer;
import ads.messages.ZoneInfo;

public interface RequestListener {

    void onRequestFilled(AdContainer session);

    void onRequestNotFilled(ZoneInfo zone);
}
