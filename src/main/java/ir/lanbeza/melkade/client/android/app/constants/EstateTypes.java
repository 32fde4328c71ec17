/*
 * Numeric codes for estate kinds, numbered consecutively from 201 so they stay apart from other
 * code groups.
 */
package ir.lanbeza.melkade.client.android.app.constants;

public class EstateTypes {

	public final static short Apartment = 201;
	public final static short Villa = 202;
	public final static short Zamin = 203;
	public final static short Edari = 204;
	public final static short Maghaze = 205;
	public final static short Mostaghelat = 206;

}
