/*
 * Serializable holder for a user's id, last name, cellphone and phone list.
 */
package ir.lanbeza.melkade.client.android.app.models;

import java.io.Serializable;

public class User implements Serializable {

	public String id;

	public String lastname;

	public String cellphone;
	
	public String[] phone;
}
