/*
 * Serializable data holder for an agency's id, name and phone.
 */
package ir.lanbeza.melkade.client.android.app.models;

import java.io.Serializable;

public class AgencyModel implements Serializable {

	public String id;

	public String name;
	public String phone;
}
