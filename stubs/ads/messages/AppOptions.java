// Stand-in for the AdColony SDK's app options, which no registry serves. OptionsSetTask sends its JSON.
package ads.messages;

import org.json.JSONObject;

public class AppOptions {

    public JSONObject json = new JSONObject();
}
