/*
 * Holds the callbacks for Chartboost rewarded ads, and its constructor has chartboostAds and api
 * injected from the app component; delegates and redeem callbacks reach both through this helper.
 */
package app.ads.mediation.chartboost;

import app.ads.mediation.AdNetwork;
import app.ads.mediation.AdNetworkCallbacks;
import app.core2.AppServices;
import app.di.AppComponent;

import com.jalrabex.api.ApiRequests;

public class ChartboostAdsHelper implements AdNetwork {

    public AdNetworkCallbacks callbacks;

    public ChartboostAds chartboostAds;

    public ApiRequests api;

    public ChartboostAdsHelper(AdNetworkCallbacks callbacks) {
        this.callbacks = callbacks;
        ((AppComponent) AppServices.component).purchaseMembersInjector.injectMembers(this);
    }

}
