/*
 * Builds a DeviceInfoModel with the platform type, a UUID from DeviceUuidFactory, and the Build
 * brand, model, manufacturer and SDK level.
 */
package ir.lanbeza.melkade.client.android.app.functions;

import android.content.Context;
import android.os.Build;

import ir.lanbeza.melkade.client.android.app.models.DeviceInfoModel;

/**
 * This class is responsible for device specific tasks.
 */
public class DeviceTasks {
	public static DeviceInfoModel gatherDeviceInfo(Context context) {
		DeviceInfoModel deviceInfoModel = null;

		// Any exception, including one from the UUID lookup, makes the method return null instead
		// of a partly filled model, so callers must check for null.
		try {
			deviceInfoModel = new DeviceInfoModel();
			deviceInfoModel.type = "android";
			deviceInfoModel.deviceId = (new DeviceUuidFactory(context))
					.getDeviceUuid().toString();
			deviceInfoModel.brand = Build.BRAND;
			deviceInfoModel.model = Build.MODEL;
			deviceInfoModel.manufacturer = Build.MANUFACTURER;
			deviceInfoModel.version = Build.VERSION.SDK_INT;
		} catch (Exception e) {
			deviceInfoModel = null;
		}

		return deviceInfoModel;
	}
}
