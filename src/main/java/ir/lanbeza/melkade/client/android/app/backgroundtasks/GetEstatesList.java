/*
 * Reads the stored estates through a local DAO on a background thread, then gives the count, the
 * list and the flag false to an optional callback on the UI thread.
 */
package ir.lanbeza.melkade.client.android.app.backgroundtasks;

import android.content.Context;
import android.os.AsyncTask;

import ir.lanbeza.melkade.client.android.app.dao.android.AndroidEstateDao;
import ir.lanbeza.melkade.client.android.app.models.EstateModel;
import ir.lanbeza.melkade.client.android.app.models.callbacks.EstateCallback;

import java.util.ArrayList;

public class GetEstatesList extends AsyncTask<Void, Void, ArrayList<EstateModel>> {

    private Context context;
    private EstateCallback estateCallback;

    public GetEstatesList(Context context, final EstateCallback callback) {
        this.context = context;
        this.estateCallback = callback;
    }

    @Override
    protected ArrayList<EstateModel> doInBackground(Void... params) {
        // A new DAO is opened on each run and closed as soon as the list has been read.
        AndroidEstateDao dao = new AndroidEstateDao(this.context);
        ArrayList<EstateModel> estatesList = dao.getList();
        dao.close();
        return estatesList;
    }

    @Override
    protected void onPostExecute(ArrayList<EstateModel> estateModels) {
        super.onPostExecute(estateModels);
        if (this.estateCallback != null) {
            // The count passed is the size of the list just loaded.
            this.estateCallback.onListReady(estateModels.size(),
                    estateModels, false);
        }
    }
}
