package com.google.android.gms.maps.model;

/**
 * Stand-in for the maps API's position (Play services are not served here).
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
