// Stand-in for the Helpshift SDK's geocoding step, which no registry serves: sets the COUNTRY property
// of the task's target from the location, or from the device when the location gives none.
package app.task;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import app.sdk.campaigns.model.constants.DeviceProperty;

import java.io.IOException;
import java.util.List;

public class GeocodeTask implements Runnable {

    public final LocationUpdateTask owner;
    public final Geocoder geocoder;
    public final Location location;

    public GeocodeTask(LocationUpdateTask owner, Geocoder geocoder, Location location) {
        this.owner = owner;
        this.geocoder = geocoder;
        this.location = location;
    }

    @Override
    public void run() {
        String country = null;
        try {
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                country = addresses.get(0).getCountryCode();
            }
        } catch (IOException | IllegalArgumentException e) {
            country = null;
        }
        if (country == null) {
            country = ((DeviceInfo) owner.target.deviceInfo).getCountry();
        }
        owner.target.set(DeviceProperty.COUNTRY, country);
    }
}
