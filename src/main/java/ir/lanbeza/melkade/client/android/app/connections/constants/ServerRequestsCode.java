/*
 * Request codes that choose which ServerConnection branch runs and reports.
 */
package ir.lanbeza.melkade.client.android.app.connections.constants;

public class ServerRequestsCode {

	public static final short REGISTER_DEVICE = 0;

	public static final short GET_ESTATES_LIST = 100;

}
