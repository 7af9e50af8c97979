// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads), which no registry serves.
// Only the members the app calls. The request only carries what it was built with; nothing goes to a network.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdRequest {

    public final Map<Class<?>, Bundle> networkExtras;
    public final List<String> testDevices;

    AdRequest(Builder builder) {
        networkExtras = new HashMap<>(builder.networkExtras);
        testDevices = new ArrayList<>(builder.testDevices);
    }

    public static final class Builder {
        final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
        final List<String> testDevices = new ArrayList<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            this.networkExtras.put(adapterClass, networkExtras);
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
