/*
 * Base contract for data-access objects that release their resources through close.
 */
package ir.lanbeza.melkade.client.android.app.dao;

public interface Dao {

	void close();

}
