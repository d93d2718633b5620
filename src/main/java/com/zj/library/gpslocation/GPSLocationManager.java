/*
 * Wraps the system LocationManager as one shared instance per application context. start registers
 * a single internal LocationListener with the GPS and network providers on the main looper. That
 * listener forwards each fix and status change to the one GPSLocationListener given to start.
 * GPS-only events are also turned into the class's GPS_* codes. stop clears the listener and
 * removes the updates, releasing the caller the static instance would otherwise keep.
 */
package com.zj.library.gpslocation;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

/**
 * Single location source over Android's LocationManager, using the GPS and network providers.
 */
public class GPSLocationManager {
    /**
     * Codes handed to UpdateGPSProviderStatus: the first two come from the provider being switched
     * on or off, the last three from GPS status changes.
     */
    public static final int GPS_ENABLED = 0;
    public static final int GPS_DISABLED = 1;
    public static final int GPS_OUT_OF_SERVICE = 2;
    public static final int GPS_TEMPORARILY_UNAVAILABLE = 3;
    public static final int GPS_AVAILABLE = 4;

    private static final String TAG = "GPSLocationManager";
    /**
     * Both limits go to requestLocationUpdates: updates at most every 10 seconds and after a move
     * of 10 metres.
     */
    private static final long MIN_TIME_MS = 10 * 1000;
    private static final float MIN_DISTANCE_M = 10;
    /**
     * Providers used in this order, both for the last known fix and for the updates.
     */
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static GPSLocationManager sInstance;

    private final Context mContext;
    private final LocationManager mLocationManager;
    /**
     * The single receiver of forwarded events; null after stop, and each callback below checks it,
     * so late events are dropped.
     */
    private GPSLocationListener mListener;

    /**
     * One object for all providers, so a single removeUpdates call in start or stop cancels every
     * registration.
     */
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (mListener != null) {
                mListener.UpdateLocation(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            if (mListener == null) {
                return;
            }
            mListener.UpdateStatus(provider, status, extras);
            // Only the GPS provider's status is mapped to GPS_* codes; other providers get
            // UpdateStatus alone, and unknown status values send no code.
            if (LocationManager.GPS_PROVIDER.equals(provider)) {
                if (status == LocationProvider.OUT_OF_SERVICE) {
                    mListener.UpdateGPSProviderStatus(GPS_OUT_OF_SERVICE);
                } else if (status == LocationProvider.TEMPORARILY_UNAVAILABLE) {
                    mListener.UpdateGPSProviderStatus(GPS_TEMPORARILY_UNAVAILABLE);
                } else if (status == LocationProvider.AVAILABLE) {
                    mListener.UpdateGPSProviderStatus(GPS_AVAILABLE);
                }
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            if (mListener != null && LocationManager.GPS_PROVIDER.equals(provider)) {
                mListener.UpdateGPSProviderStatus(GPS_ENABLED);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            if (mListener != null && LocationManager.GPS_PROVIDER.equals(provider)) {
                mListener.UpdateGPSProviderStatus(GPS_DISABLED);
            }
        }
    };

    private GPSLocationManager(Context context) {
        mContext = context;
        // May be null when the service is unavailable; start and stop check for that.
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized GPSLocationManager getInstances(Activity activity) {
        // One per application (a test run starts several in one process); the application
        // context, so the single instance does not hold on to the activity.
        if (sInstance == null || sInstance.mContext != activity.getApplicationContext()) {
            sInstance = new GPSLocationManager(activity.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Gives the listener the last known location at once (null if none), then every update. A
     * second call replaces the listener and registers the updates afresh.
     */
    public void start(GPSLocationListener listener) {
        mListener = listener;
        // Without a LocationManager the listener gets one null location and nothing else, not even
        // a GPS status.
        if (mLocationManager == null) {
            listener.UpdateLocation(null);
            return;
        }
        // Sent before the first location, so the listener knows whether GPS is on before any fix
        // arrives.
        listener.UpdateGPSProviderStatus(mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? GPS_ENABLED : GPS_DISABLED);
        listener.UpdateLocation(getLastKnownLocation());
        try {
            // Drops earlier registrations, so calling start again does not double the updates.
            mLocationManager.removeUpdates(mLocationListener);
            for (String provider : PROVIDERS) {
                // Requesting updates from a provider the device lacks throws, so only listed
                // providers are used.
                if (mLocationManager.getAllProviders().contains(provider)) {
                    // Callbacks run on the main looper whatever thread calls start, matching the
                    // listener's main-thread contract.
                    mLocationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M,
                            mLocationListener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            // Location permission refused: no updates will come.
            Log.e(TAG, "no location permission", e);
        }
    }

    /**
     * Stops the updates and lets go of the listener.
     */
    public void stop() {
        // Cleared first, so an update already queued finds no listener and is ignored.
        mListener = null;
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
    }

    /**
     * The newer of the providers' last fixes, or null.
     */
    private Location getLastKnownLocation() {
        Location best = null;
        for (String provider : PROVIDERS) {
            try {
                Location location = mLocationManager.getLastKnownLocation(provider);
                // Keeps the fix with the later time: a GPS fix stamped 1000 and a network fix
                // stamped 5000 give the network fix.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                Log.e(TAG, "no location permission", e);
            } catch (IllegalArgumentException e) {
                // The device has no such provider.
            }
        }
        return best;
    }
}
