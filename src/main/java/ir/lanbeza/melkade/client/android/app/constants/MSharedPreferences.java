/*
 * Keys and file name for the app's SharedPreferences; ServerConnection keeps the registration flag
 * and the last-update time, in epoch milliseconds, here.
 */
package ir.lanbeza.melkade.client.android.app.constants;

public class MSharedPreferences {

	public final static String FIRST_INSTALL = "first_install";
	public final static String LAST_UPDATE = "last_update";
	public final static String IS_REGISTERED = "is_registered";
	public final static String DEVICE_WIDTH = "width";
	public final static String DEVICE_HEIGHT = "height";
	public final static String NAME = "Melkade";

}
