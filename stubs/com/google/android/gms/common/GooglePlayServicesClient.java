package com.google.android.gms.common;

import android.os.Bundle;

/**
 * Stand-in for Google Play services (not served here): the client listener interfaces.
 */
public interface GooglePlayServicesClient {

    interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onDisconnected();
    }

    interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
