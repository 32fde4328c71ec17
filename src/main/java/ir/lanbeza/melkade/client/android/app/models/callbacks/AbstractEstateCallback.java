package ir.lanbeza.melkade.client.android.app.models.callbacks;

import ir.lanbeza.melkade.client.android.app.models.EstateModel;

import java.util.ArrayList;

/**
 * A Simple Abstract Callback which implements all methods of {@link EstateCallback} without any body
 * This is basically made to make class-implementation simpler<br>
 * When a class tends to override only a certain method, it can extend this class instead of
 * implementing {@link EstateCallback}
 *
 */
public abstract class AbstractEstateCallback implements EstateCallback {

	/**
	 * Every method here is empty, so a subclass overrides only the events it needs.
	 */
	@Override
	public void onListReady(int count, ArrayList<EstateModel> items,
			boolean cached) {

	}

	/**
	 * If this is left empty, errors are dropped without notice. Override it to see failures.
	 */
	@Override
	public void onErrorOccurred(int errorCode) {

	}

	@Override
	public void onSearchedItemsReady(ArrayList<EstateModel> items) {

	}
}
