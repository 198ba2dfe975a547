// Stand-in for Baidu location (not served): one location fix as LocationClient reports it.
package com.baidu.location;

public class BDLocation {
    /** The result type of a fix from the device's own position. */
    static final int TYPE_GPS_LOCATION = 61;

    private final double latitude;
    private final double longitude;
    private final String coorType;
    private final String city;
    private final String district;

    BDLocation(double latitude, double longitude, String coorType, String city, String district) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.coorType = coorType;
        this.city = city;
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The device stand-in reports the position as exact. */
    public float getRadius() {
        return 0f;
    }

    public String getCoorType() {
        return coorType;
    }

    public int getLocType() {
        return TYPE_GPS_LOCATION;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
