// Stand-in for the AMap location SDK's client (location service): reports the device's last known
// location from LocationManager (GPS, then network) on the main thread, or an error code.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            AMapLocationListener l = listener;
            if (l == null) {
                return;
            }
            // Scheduled before the listener runs, so a stopLocation() inside it cancels the repeat.
            if (!option.isOnceLocation() && option.getInterval() > 0) {
                mainHandler.postDelayed(this, option.getInterval());
            }
            l.onLocationChanged(locate());
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        mainHandler.removeCallbacks(deliver);
        mainHandler.post(deliver);
    }

    public void stopLocation() {
        mainHandler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /**
     * Gives only the device's last known fix, GPS before network, whatever mode or gpsFirst the
     * option sets; unlike the AMap SDK, it makes no fresh fix and no network positioning of its
     * own.
     */
    private AMapLocation locate() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            try {
                for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    Location location = lm.getLastKnownLocation(provider);
                    if (location != null) {
                        return new AMapLocation(location);
                    }
                }
            } catch (SecurityException e) {
                return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
            }
        }
        return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NO_LOCATION, "暂无可用的定位结果");
    }
}
