package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesClient;

/**
 * Stand-in for Google Play services' location client (not served here, and no device gives a
 * location): connecting reports onConnected at once, and a listener is kept while connected.
 */
public class LocationClient implements GooglePlayServicesClient {
    private final ConnectionCallbacks callbacks;
    private boolean connected;
    private LocationListener listener;

    public LocationClient(Context context, ConnectionCallbacks callbacks,
                          OnConnectionFailedListener failedListener) {
        this.callbacks = callbacks;
    }

    public void connect() {
        connected = true;
        callbacks.onConnected(null);
    }

    public void disconnect() {
        connected = false;
        listener = null;
    }

    public void requestLocationUpdates(LocationRequest request, LocationListener listener) {
        if (connected) {
            this.listener = listener;
        }
    }
}
