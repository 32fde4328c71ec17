package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for android-maps-utils' clustering (served only on top of the real Play services):
 * an item placed on the map.
 */
public interface ClusterItem {
    LatLng getPosition();
}
