package ir.lanbeza.melkade.client.android.app.models;

import java.io.Serializable;
import java.util.Date;

/**
 * Melkade specific object for Date.<br>
 * Date information is wrapped in this object
 */
public class MelkadeDate implements Serializable {

	/**
	 * Serializable so EstateModel, which holds three of these, can be serialized.
	 */
	public Date date;

}
