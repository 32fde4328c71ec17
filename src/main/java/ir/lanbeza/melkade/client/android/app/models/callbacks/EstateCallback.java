package ir.lanbeza.melkade.client.android.app.models.callbacks;

import ir.lanbeza.melkade.client.android.app.models.EstateModel;

import java.util.ArrayList;

/**
 * This interface is used by operations, which are related to estates.
 */
public interface EstateCallback extends BaseCallback {

	/**
	 * count is passed as its own argument next to items, not taken from the list.
	 */
	public void onListReady(int count, ArrayList<EstateModel> items,
			boolean cached);

	public void onSearchedItemsReady(ArrayList<EstateModel> items);

}
