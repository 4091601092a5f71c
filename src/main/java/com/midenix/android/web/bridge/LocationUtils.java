/*
 * Answers a web bridge's request for the device position with the GPS last-known fix, or else the
 * network one, from one shared instance. showLocation stores whichever fix it finds in a field and
 * registers a listener on the first enabled provider. That listener overwrites the same field as
 * new fixes arrive, so a later call can return them. remove stops those updates.
 */
package com.midenix.android.web.bridge;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * 系统 LocationManager 取最近一次位置（GPS 优先，其次网络）
 */
public class LocationUtils {

    private static LocationUtils instance;

    private final Context mContext;
    private final LocationManager locationManager;
    /**
     * Holds the last fix from either showLocation or the listener, and stays set after a lookup
     * that finds nothing, so a call can return an older fix.
     */
    private Location location;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location loc) {
            location = loc;
        }
    };

    private LocationUtils(Context context) {
        // Only the application context is kept, so the shared instance does not hold on to the
        // activity that first asked for it.
        mContext = context.getApplicationContext();
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        return instance;
    }

    /** 没有定位权限或没有位置时返回 null */
    public Location showLocation() {
        // Gives up only when both fine and coarse are denied; either grant is enough to go on.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) {
                last = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (last != null) {
                location = last;
            }
            String provider = null;
            // GPS is chosen whenever it is enabled, even if only the network provider has produced
            // a fix.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            }
            if (provider != null) {
                // Updates arrive at most every 2000 ms or after 10 m of movement. With neither
                // provider enabled, nothing is registered and only the stored fix is returned.
                locationManager.requestLocationUpdates(provider, 2000, 10, locationListener);
            }
            return location;
        } catch (SecurityException e) {
            // A permission revoked between the check and these calls lands here and yields null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unregisters the listener that showLocation registered.
     */
    public void remove() {
        locationManager.removeUpdates(locationListener);
    }
}
