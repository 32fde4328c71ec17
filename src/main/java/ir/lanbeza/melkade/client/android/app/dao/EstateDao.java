/*
 * Contract for estate storage; ServerConnection upserts each downloaded estate, then clears old
 * files before closing.
 */
package ir.lanbeza.melkade.client.android.app.dao;

import ir.lanbeza.melkade.client.android.app.models.EstateModel;

import java.util.ArrayList;

public interface EstateDao extends Dao {

    ArrayList<EstateModel> getList();

    long insertOrUpdate(EstateModel model);

    void delete(String id);

    void removeOldFiles();
}
