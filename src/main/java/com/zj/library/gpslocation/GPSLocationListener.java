package com.zj.library.gpslocation;

import android.location.Location;
import android.os.Bundle;

/**
 * Callbacks of GPSLocationManager, all on the main thread.
 */
public interface GPSLocationListener {
    /**
     * A new fix; the first call gives the last known location, which may be null.
     */
    void UpdateLocation(Location location);

    void UpdateStatus(String provider, int status, Bundle extras);

    /**
     * One of the GPS_* codes of GPSLocationManager.
     */
    void UpdateGPSProviderStatus(int gpsStatus);
}
