package com.google.android.gms.maps;

/**
 * Stand-in for the maps API's UI settings (Play services are not served here); the plain map
 * view draws no controls, so the settings are taken and not used.
 */
public class UiSettings {
    public void setAllGesturesEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
