/*
 * Server-backed ad network: loadAdvertisingState asks the API for the advertising state and hands
 * the answer to an AdAvailabilityCallback, which uses this service's context, AdsHelper and
 * callbacks.
 */
package app.ads.mediation.server;

import android.content.Context;

import app.ads.AdsHelper;
import app.ads.mediation.AdNetwork;
import app.ads.mediation.AdNetworkCallbacks;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.api.RequestCallback;

public class AdvertisingService implements AdNetwork {

    public Context context;
    public AdsHelper adsHelper;
    public ApiRequests api;
    public AdNetworkCallbacks callbacks;

    public AdvertisingService(AdNetworkCallbacks callbacks, AdsHelper adsHelper, ApiRequests api, Context context) {
        this.callbacks = callbacks;
        this.adsHelper = adsHelper;
        this.api = api;
        this.context = context;
    }

    /**
     * placement is passed on as the reward type for the availability lookup and the later redeem.
     */
    public void loadAdvertisingState(String placement) {
        api.getAdvertisingState()
                .enqueue(new RequestCallback<>(new AdAvailabilityCallback(this, placement)));
    }

}
