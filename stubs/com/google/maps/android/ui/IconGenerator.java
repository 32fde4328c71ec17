package com.google.maps.android.ui;

import android.content.Context;

/**
 * Stand-in for android-maps-utils' icon generator (served only on top of the real Play
 * services); the app makes one and draws nothing with it.
 */
public class IconGenerator {
    public IconGenerator(Context context) {
    }
}
