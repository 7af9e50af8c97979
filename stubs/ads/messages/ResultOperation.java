// Stand-in for the AdColony SDK's interstitial ad (AdColonyInterstitial), which no registry serves. The ad
// code only checks for it and hands it to its listener.
package ads.messages;

public class ResultOperation extends Operation {
}
