/*
 * Gives the device one UUID that lasts across restarts: the constructor reads a string from the
 * app's private preferences, creates and stores a random UUID the first time, and parses it once,
 * so getDeviceUuid always returns that same value.
 */
package ir.lanbeza.melkade.client.android.app.functions;

import android.content.Context;
import android.content.SharedPreferences;

import ir.lanbeza.melkade.client.android.app.constants.MSharedPreferences;

import java.util.UUID;

/**
 * Gives this device one UUID, made on first use and kept in the app's preferences.
 */
public class DeviceUuidFactory {
    private static final String KEY_DEVICE_ID = "device_id";
    private final UUID uuid;

    public DeviceUuidFactory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(MSharedPreferences.NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // commit writes synchronously, so a factory built right after this one reads the same
            // id instead of making a second one.
            prefs.edit().putString(KEY_DEVICE_ID, id).commit();
        }
        uuid = UUID.fromString(id);
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
