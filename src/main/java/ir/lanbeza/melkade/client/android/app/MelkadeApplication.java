/*
 * Holds process-wide lazy caches for values read from resources, shared preferences and the Play
 * services check, so any screen can fetch them through static getters with any Context. Each
 * getter loads its value on first use and then serves the cached static value until the process
 * ends.
 */
package ir.lanbeza.melkade.client.android.app;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesUtil;

import ir.lanbeza.melkade.client.android.app.constants.MSharedPreferences;

public class MelkadeApplication extends Application {
    private static String[] estateTypes;
    private static String[] transactionTypes;
    private static int deviceHeight;
    private static int googlePlayServiceStatus = -1;

    public static String[] getEstateTypes(Context context){
        if (estateTypes == null){
            estateTypes = context.getResources().getStringArray(R.array.estate_type);
        }
        return estateTypes;
    }

    public static String[] getTransactionTypes(Context context){
        if (transactionTypes == null){
            transactionTypes = context.getResources().getStringArray(R.array.transaction_types);
        }
        return transactionTypes;
    }

    public static int getDeviceHeight(Context context){
        // A missing preference yields -1, which fails the positive check, so preferences are read
        // again on each call until a height has been stored.
        if (deviceHeight <= 0){
            deviceHeight = context.getSharedPreferences(MSharedPreferences.NAME, Context.MODE_PRIVATE).getInt(MSharedPreferences.DEVICE_HEIGHT, -1);
        }
        return deviceHeight;
    }

    public static int getGooglePlayServiceStatus(Context context){
        if (googlePlayServiceStatus == -1){
            googlePlayServiceStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        }
        return googlePlayServiceStatus;
    }
}
