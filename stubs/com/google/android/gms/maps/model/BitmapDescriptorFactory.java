package com.google.android.gms.maps.model;

/**
 * Stand-in for the maps API's marker image factory (Play services are not served here).
 */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
