/*
 * Serializable holder for a neighborhood's id and title, used by EstateModel.neighbor.
 */
package ir.lanbeza.melkade.client.android.app.models;

import java.io.Serializable;

public class Neighbor implements Serializable {

	public String id;

	public String title;
}
