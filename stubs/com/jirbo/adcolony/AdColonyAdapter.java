// Stand-in for the AdColony AdMob mediation adapter (com.jirbo.adcolony.AdColonyAdapter), which no registry
// serves. The app only uses its class literal as the key of network extras.
package com.jirbo.adcolony;

public final class AdColonyAdapter {
}
