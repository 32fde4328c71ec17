/*
 * Plain holder for the device details that DeviceTasks.gatherDeviceInfo fills in. Its toString
 * prints all six fields, with deviceId shown under the label id.
 */
package ir.lanbeza.melkade.client.android.app.models;

/**
 * Simple class for device related information
 */
public class DeviceInfoModel {
	public String type;
	public String deviceId;
	public String brand;
	public String model;
	public String manufacturer;
	public int version;

	@Override
	public String toString() {
		return "DeviceInfoModel [type=" + type + ", id=" + deviceId
				+ ", brand=" + brand + ", model=" + model + ", manufacturer="
				+ manufacturer + ", version=" + version + "]";
	}

}
