/*
 * Raw HTTP outcome; the status stays -1 until a response is read.
 */
package ir.lanbeza.melkade.client.android.app.connections.models;

public class ServerResponse {
	public int status = -1;
	public String response;
}
