/*
 * Writes device details into the target PropertyState and, when a location permission is granted,
 * picks the freshest last-known fix. That fix is compared with the location held in the shared
 * state. A changed fix is stored, a GeocodeTask is queued on the shared executor, and the task
 * returns without setting the country. In every other case the country comes from the device info.
 * The chosen fix also updates LocationUtil's static lastKnownLocation, which persists across runs.
 */
package app.task;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import app.sdk.campaigns.model.constants.DeviceProperty;
import support.util.ApiConfig;
import app.sdk.util.LocationUtil;
import support.util.Logger2;
import app.sdk.util.concurrent.TaskExecutor;

import java.util.concurrent.Future;

/**
 * Refreshes the device properties and, when a location permission is granted, the last known location.
 */
public class LocationUpdateTask implements Runnable {
    public final PropertyState shared;
    public final PropertyState target;

    public LocationUpdateTask(PropertyState shared, PropertyState target) {
        this.target = target;
        this.shared = shared;
    }

    @Override
    public void run() {
        // Device fields are copied on every run, before the permission check, so they are set even
        // when location access is denied.
        this.target.set(DeviceProperty.DEVICE_MODEL, ((DeviceInfo) this.target.deviceInfo).getDeviceModel());
        this.target.set(DeviceProperty.OS_VERSION, ((DeviceInfo) this.target.deviceInfo).getOsVersion());
        this.target.set(DeviceProperty.PLATFORM, ((DeviceInfo) this.target.deviceInfo).getPlatform());
        this.target.set(DeviceProperty.LANGUAGE, ((DeviceInfo) this.target.deviceInfo).getLanguage());
        this.target.set(DeviceProperty.TIMEZONE, ((DeviceInfo) this.target.deviceInfo).getTimezone());
        this.target.set(DeviceProperty.APP_VERSION, ((DeviceInfo) this.target.deviceInfo).getAppVersion());
        this.target.set(DeviceProperty.CARRIER, ((DeviceInfo) this.target.deviceInfo).getCarrier());
        this.target.set(DeviceProperty.SDK_VERSION, "4.9.0");
        Location location = null;
        PackageManager packageManager = ApiConfig.context.getPackageManager();
        String packageName = ApiConfig.context.getPackageName();
        // A result of 0 is PackageManager.PERMISSION_GRANTED; either coarse or fine access is
        // enough.
        if (packageManager.checkPermission("android.permission.ACCESS_COARSE_LOCATION", packageName) == 0 || packageManager.checkPermission("android.permission.ACCESS_FINE_LOCATION", packageName) == 0) {
            // The previous location comes from the shared state and is null when that slot was
            // never set.
            Location storedLocation = (this.shared.values[DeviceProperty.LOCATION] == null) ? null : (Location) this.shared.values[DeviceProperty.LOCATION].getValue();
            Location gpsLocation = null;
            Location networkLocation = null;
            LocationManager locationManager = (LocationManager) ApiConfig.context.getSystemService(Context.LOCATION_SERVICE);
            // The network fix is read before the GPS fix, so if the GPS lookup throws, an already
            // read network fix is still used; the exception is only logged.
            try {
                if (locationManager.getAllProviders().contains("network")) {
                    networkLocation = locationManager.getLastKnownLocation("network");
                }
                if (locationManager.getAllProviders().contains("gps")) {
                    gpsLocation = locationManager.getLastKnownLocation("gps");
                }
            } catch (Exception e) {
                Logger2.error("LocationUtil", "getUpdatedCurrentLocation exception: " + e, null, null);
            }
            // Prefer the GPS fix unless the network fix is better
            Location bestLocation = null;
            if (gpsLocation != null) {
                bestLocation = gpsLocation;
            } else {
                bestLocation = networkLocation;
            }
            // Example: with both fixes present and isBetterLocation(network, gps) true, the
            // network fix replaces GPS. With only one fix present, that one is kept.
            if (!(gpsLocation == null || networkLocation == null || !LocationUtil.isBetterLocation(networkLocation, gpsLocation))) {
                bestLocation = networkLocation;
            }
            // The static cache is replaced only when the new fix is better, so an older cached fix
            // can still be the one used below.
            if (LocationUtil.isBetterLocation(bestLocation, LocationUtil.lastKnownLocation)) {
                LocationUtil.lastKnownLocation = bestLocation;
            }
            if (LocationUtil.lastKnownLocation != null) {
                location = LocationUtil.lastKnownLocation;
            }
            if (location != null) {
                // An unchanged location skips geocoding and falls through to the device country.
                if (!LocationUtil.isSameLocation(location, storedLocation)) {
                    this.target.set(DeviceProperty.LOCATION, location);
                    GeocodeTask geocodeTask = new GeocodeTask(this, new Geocoder(ApiConfig.context), location);
                    TaskExecutor executor = this.shared.executor;
                        // The Future is kept in pendingFutures so the executor can track the
                        // geocode job; returning here leaves the country unset by this run.
                        Future<?> submit = executor.executorService.submit(geocodeTask);
                        executor.pendingFutures.add(submit);
                        return;
                }
                this.target.set(DeviceProperty.COUNTRY, ((DeviceInfo) this.target.deviceInfo).getCountry());
            } else {
                this.target.set(DeviceProperty.COUNTRY, ((DeviceInfo) this.target.deviceInfo).getCountry());
            }

        } else {
            this.target.set(DeviceProperty.COUNTRY, ((DeviceInfo) this.target.deviceInfo).getCountry());
        }
    }
}
