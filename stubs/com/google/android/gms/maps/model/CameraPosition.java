package com.google.android.gms.maps.model;

/**
 * Stand-in for the maps API's camera position (Play services are not served here).
 */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
