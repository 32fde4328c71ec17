package ir.lanbeza.melkade.client.android.app.models.callbacks;

/**
 * Base callback which is extended by all other callbacks. This interface holds
 * the callback methods all callbacks have by inheritance
 */
public interface BaseCallback {

	/**
	 * Every callback inherits this, so each implementer must handle errors.
	 */
	public void onErrorOccurred(int errorCode);

}
