// Stand-in for the AMap location SDK: one location result (a device fix, or an error code).
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

public class AMapLocation {

    public static final int LOCATION_SUCCESS = 0;
    /** No location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** The device has no location to give. */
    public static final int ERROR_CODE_FAILURE_NO_LOCATION = 13;

    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_NETWORK = 2;

    public static final int GPS_ACCURACY_UNKNOWN = -1;
    public static final int GPS_ACCURACY_BAD = 0;
    public static final int GPS_ACCURACY_GOOD = 1;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private int locationType;
    private double latitude;
    private double longitude;
    private float accuracy;
    private int gpsAccuracyStatus = GPS_ACCURACY_UNKNOWN;
    private long time;

    /** A result from a device fix; the address fields stay empty (no geocoding). */
    AMapLocation(Location location) {
        boolean gps = LocationManager.GPS_PROVIDER.equals(location.getProvider());
        locationType = gps ? LOCATION_TYPE_GPS : LOCATION_TYPE_NETWORK;
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        accuracy = location.getAccuracy();
        if (gps) {
            gpsAccuracyStatus = location.hasAccuracy() && accuracy <= 50 ? GPS_ACCURACY_GOOD : GPS_ACCURACY_BAD;
        }
        time = location.getTime();
    }

    AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.time = System.currentTimeMillis();
    }

    public int getErrorCode() { return errorCode; }

    public String getErrorInfo() { return errorInfo; }

    public int getLocationType() { return locationType; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public float getAccuracy() { return accuracy; }

    /**
     * The address getters give an empty string in this stub, unlike the AMap SDK, which fills them
     * by reverse geocoding when the option asks for an address.
     */
    public String getAddress() { return ""; }

    public String getCountry() { return ""; }

    public String getProvince() { return ""; }

    public String getCity() { return ""; }

    public String getDistrict() { return ""; }

    public String getStreet() { return ""; }

    public String getStreetNum() { return ""; }

    public String getCityCode() { return ""; }

    public String getAdCode() { return ""; }

    public String getAoiName() { return ""; }

    public String getBuildingId() { return ""; }

    public String getFloor() { return ""; }

    public int getGpsAccuracyStatus() { return gpsAccuracyStatus; }

    public long getTime() { return time; }
}
