/*
 * Filters an in-memory estate list against a FilterOptionsModel on a background thread, then hands
 * the matches to the callback's onSearchedItemsReady on the UI thread. setParams must be called
 * before execute. An estate is kept only if it passes the checks on transaction, type, bedrooms,
 * price, exPrice and metrage. Any check on a value the estate lacks (null) passes.
 */
package ir.lanbeza.melkade.client.android.app.backgroundtasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import ir.lanbeza.melkade.client.android.app.constants.RequestsType;
import ir.lanbeza.melkade.client.android.app.models.EstateModel;
import ir.lanbeza.melkade.client.android.app.models.FilterOptionsModel;
import ir.lanbeza.melkade.client.android.app.models.callbacks.EstateCallback;

import java.util.ArrayList;

public class SearchWithFilters extends AsyncTask<Void, Void, ArrayList<EstateModel>> {

    /**
     * Filter price bounds are in millions and are scaled by this before they are compared with
     * estate prices. For example, fromPrice 5 becomes 5000000.
     */
    private final int MILLION = 1000000;

    private ArrayList<EstateModel> estatesList;
    private EstateCallback estateCallback;
    private FilterOptionsModel filterOptionsModel;
    private Context context;

    public void setParams(final ArrayList<EstateModel> estatesList,
                          FilterOptionsModel filterOptionsModel,
                          final EstateCallback callback) {

        this.estatesList = estatesList;
        this.filterOptionsModel = filterOptionsModel;
        this.estateCallback = callback;
    }

    @Override
    protected ArrayList<EstateModel> doInBackground(Void... params) {
        ArrayList<EstateModel> searchedItems = new ArrayList<EstateModel>();
        Log.i("Sam Tester", "transaction : " + (RequestsType.SELL + filterOptionsModel.selectedTransaction) + " type : " + (filterOptionsModel.selectedEstates + 200)
                + " beds Count : " + filterOptionsModel.bedroomCount + "price : " + (filterOptionsModel.fromPrice) * MILLION +
                "   " + (filterOptionsModel.toPrice * MILLION) + " exprice : " + (filterOptionsModel.fromExPrice * MILLION) + "    " + filterOptionsModel.toExPrice);
        // A null list gives an empty result rather than a failure.
        if (estatesList != null) {
            final int length = estatesList.size();
            // Request must equal SELL plus selectedTransaction, so index 0 matches SELL.
            // selectedEstates 0 accepts any type. Otherwise, type must be 200 plus the index, so
            // index 3 matches type 203. Bedrooms must be at least bedroomCount.
            for (int i = 0; i < length; i++) {
                // Long.MIN_VALUE and Long.MAX_VALUE mark an open price or exPrice bound and are
                // tested before the bound is scaled. For example, fromPrice 2 and toPrice 5 keep a
                // price of 3500000, since 2000000 ≤ 3500000 ≤ 5000000. Metrage must lie within
                // fromArea and toArea inclusive.
                EstateModel currentModel = estatesList.get(i);
                if (currentModel.price != null && currentModel.price == 1163250000) {
                    Log.i("Sam Tester", "To Price : " + String.valueOf(filterOptionsModel.toPrice * MILLION));
                }

                // check for transaction type
                if((currentModel.request == (RequestsType.SELL + filterOptionsModel.selectedTransaction))
                                // check for SelectedEstates
                        && (filterOptionsModel.selectedEstates == 0 ||
                        currentModel.type == (200 + filterOptionsModel.selectedEstates))
                        // check for Bedroom count
                        && (currentModel.beds == null ||
                        currentModel.beds >= filterOptionsModel.bedroomCount)) {

                    // check for Price
                    if ((currentModel.price == null) || ((filterOptionsModel.fromPrice == Long.MIN_VALUE) ||
                            (currentModel.price >= (filterOptionsModel.fromPrice) * MILLION))
                            && ((filterOptionsModel.toPrice == Long.MAX_VALUE) ||
                            (currentModel.price <= filterOptionsModel.toPrice * MILLION))) {

                        // check for ExPrice
                        if ((currentModel.exPrice == null) || (
                                (filterOptionsModel.fromExPrice == Long.MIN_VALUE) ||
                                        (currentModel.exPrice >= (filterOptionsModel.fromExPrice) * MILLION))
                                && ((filterOptionsModel.toExPrice == Long.MAX_VALUE) ||
                                (currentModel.exPrice <= filterOptionsModel.toExPrice * MILLION))) {
                            // check for Metrage
                            if ((currentModel.metrage == null)
                                    || (currentModel.metrage >= filterOptionsModel.fromArea) &&
                                    (currentModel.metrage <= filterOptionsModel.toArea))
                                searchedItems.add(currentModel);
                        }
                    }
                }
            }
        }
        // The result is never null, so the callback always gets a list, possibly empty.
        return searchedItems;
    }

    protected void onPostExecute(ArrayList<EstateModel> estateModels) {
        super.onPostExecute(estateModels);
        // The callback is optional. Without one, the matches are dropped.
        if (this.estateCallback != null) {
            this.estateCallback.onSearchedItemsReady(estateModels);
        }
    }
}
