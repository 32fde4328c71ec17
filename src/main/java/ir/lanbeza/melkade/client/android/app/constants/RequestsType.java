/*
 * Numeric codes for listing kinds, numbered consecutively from 301.
 */
package ir.lanbeza.melkade.client.android.app.constants;

public class RequestsType {

	public final static short SELL = 301;
	public final static short PRE_SELL = 302;
	public final static short RENT = 303;

}
