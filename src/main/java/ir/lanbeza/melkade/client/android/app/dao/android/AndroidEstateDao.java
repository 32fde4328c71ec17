/*
 * Stores estate listings in a local SQLite table named estates and reads them back as EstateModel
 * objects. insertOrUpdate flattens a model, including its nested owner, agency and neighbor
 * objects, into one row, and first checks whether the id already exists to choose between an
 * insert and an update. loadEstate does the reverse mapping by column position for getList. Every
 * operation reaches the database through getDatabase, which reopens the handle after close().
 * removeOldFiles looks up rows older than 31 days and removes each one through delete.
 */
package ir.lanbeza.melkade.client.android.app.dao.android;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import ir.lanbeza.melkade.client.android.app.constants.RequestsType;
import ir.lanbeza.melkade.client.android.app.dao.EstateDao;
import ir.lanbeza.melkade.client.android.app.dao.helper.EstateSqLiteHelper;
import ir.lanbeza.melkade.client.android.app.models.AgencyModel;
import ir.lanbeza.melkade.client.android.app.models.EstateModel;
import ir.lanbeza.melkade.client.android.app.models.Neighbor;
import ir.lanbeza.melkade.client.android.app.models.User;

import java.util.ArrayList;
import java.util.Date;

/**
 * Estate DB related database work such as store, retrieve, delete, manipulations
 * will go here.
 */
public class AndroidEstateDao implements EstateDao {

    //region Fields

    // one second equals to 1000 milliseconds.
    private final long SECOND = 1000;
    // one minute equals to 60000 milliseconds.
    private final long MINUTE = SECOND * 60;
    // one hour equals to 3600000 milliseconds.
    private final long HOUR = MINUTE * 60;
    // one day equals to 86400000 milliseconds.
    private final long DAY = HOUR * 24;
    // one month nearly equals to 2678400000 milliseconds.
    private final long MONTH = DAY * 31;

    /**
     * Positions of the columns in a row returned by a query that uses EstateSqLiteHelper.COLUMNS;
     * loadEstate and loadId read values by these positions, so the numbers must follow the order
     * of that array, not the order in which insertOrUpdate puts values.
     */
    public final int ID_INDEX = 0;
    public final int STREET_INDEX = 1;
    public final int LATITUDE_INDEX = 2;
    public final int LONGITUDE_INDEX = 3;
    public final int ADVERTISED_BY_INDEX = 4;
    public final int AGENCY_NAME_INDEX = 5;
    public final int BEDS_INDEX = 6;
    public final int BY_STREET_INDEX = 7;
    public final int CELLPHONE_INDEX = 8;
    public final int CREATION_DATE_INDEX = 9;
    public final int PRICE_INDEX = 10;
    public final int EX_PRICE_INDEX = 11;
    public final int LAST_NAME_INDEX = 12;
    public final int METRAGE_INDEX = 13;
    public final int NEIGHBOR_TITLE_INDEX = 14;
    public final int PHONE_INDEX = 15;
    public final int REQUEST_INDEX = 16;
    public final int STATUS_INDEX = 17;
    public final int STOREY_INDEX = 18;
    public final int TYPE_INDEX = 19;
    public final int YEAR_BUILT_INDEX = 20;
    public final int AGENCY_PHONE_INDEX = 21;
    public final int STORIES_INDEX = 22;
    public final int AREA_INDEX = 23;

    private final String LOG_TAG = "AndroidEstateDao";
    /**
     * The placeholder is bound to the estate id by the update, the delete and the existence check.
     */
    private final String ID_SELECTION = "_id=?";
    /**
     * Matches rows whose creationDate in milliseconds is at or before the bound cutoff; rows saved
     * without a date hold -1, so they always match as well.
     */
    private final String OLD_FILES_SELECTION = "creationDate<=?";
    /**
     * The cached handle shared by every method; close() can close it, and getDatabase reopens it
     * on the next call.
     */
    private EstateSqLiteHelper estateSqLiteHelper;
    private SQLiteDatabase database;

    //endregion

    //region Constructors

    public AndroidEstateDao(Context context) {
        // Opens the database at construction, so a failure to open shows up when the DAO is built
        // rather than on its first query.
        estateSqLiteHelper = new EstateSqLiteHelper(context);
        database = getDatabase();
    }

    //endregion

    //region Properties

    public SQLiteDatabase getDatabase() {
        // Opens the database again if it was never opened or was closed through close(), so the
        // DAO stays usable after close(). Openings are serialized across DAOs, so only one of
        // them can create a new database file.
        if (database == null || !database.isOpen())
            synchronized (AndroidEstateDao.class) {
                database = estateSqLiteHelper.getWritableDatabase();
            }
        return database;
    }
    //endregion

    //region Persistence

    @Override
    public long insertOrUpdate(EstateModel estateModel) {
        // On insert this holds the new row id, or -1 on failure; on update it holds the number of
        // rows changed.
        long result;
        ContentValues cv = new ContentValues();

        cv.put("_id", estateModel.id);
        cv.put("street", estateModel.street);
        cv.put("lat", estateModel.latitude);
        cv.put("lon", estateModel.longitude);
        cv.put("advertisedBy", estateModel.advertisedBy);

        // Nullable fields are written with putNull instead of being left out, so an update clears
        // an earlier value rather than keeping a stale one.
        if (estateModel.yearBuilt != null)
            cv.put("yearBuilt", estateModel.yearBuilt);
        else
            cv.putNull("yearBuilt");

        // Without an agent, both agency columns are cleared.
        if (estateModel.agent != null) {
            if (estateModel.agent.name != null)
                cv.put("agencyName", estateModel.agent.name);
            else
                cv.putNull("agencyName");

            if (estateModel.agent.phone != null)
                cv.put("agencyPhone", estateModel.agent.phone);
            else
                cv.putNull("agencyPhone");
        } else {
            cv.putNull("agencyName");
            cv.putNull("agencyPhone");
        }

        cv.put("beds", estateModel.beds);
        cv.put("byStreet", estateModel.bystreet);

        if (estateModel.ownerUser != null) {
            if (estateModel.ownerUser.cellphone != null)
                cv.put("cellphone", estateModel.ownerUser.cellphone);
            else
                cv.putNull("cellphone");

            if (estateModel.ownerUser.phone != null) {
                // Joins the owner's phone numbers with commas, e.g. {"111","222"} becomes
                // "111,222"; loadEstate splits them back into an array.
                int length = estateModel.ownerUser.phone.length;
                StringBuilder phones = new StringBuilder();
                for (int i = 0; i < length; i++) {
                    phones.append(estateModel.ownerUser.phone[i]);
                    if (i < length - 1)
                        phones.append(",");
                }
                cv.put("phone", phones.toString());
            } else
                cv.putNull("phone");

            // Put directly, so a null lastname is stored as null.
            cv.put("lastName", estateModel.ownerUser.lastname);
        } else {
            cv.putNull("cellphone");
            cv.putNull("phone");
            cv.putNull("lastName");
        }

        // -1 stands for a missing date and is turned back into null by loadEstate.
        if (estateModel.creationDate != null)
            cv.put("creationDate", estateModel.creationDate.getTime());
        else
            cv.put("creationDate", -1);


        if (estateModel.metrage != null)
            cv.put("metrage", estateModel.metrage);
        else
            cv.putNull("metrage");


        if (estateModel.neighbor != null)
            cv.put("neighborTitle", estateModel.neighbor.title);
        else
            cv.putNull("neighborTitle");


        // SELL and RENT store both price and exPrice, while PRE_SELL stores only price. For any
        // other or null request neither key is put, so an insert leaves the columns at their table
        // defaults and an update leaves them unchanged.
        if (estateModel.request != null) {
            switch (estateModel.request) {
                case RequestsType.SELL:
                case RequestsType.RENT:
                    if (estateModel.price != null)
                        cv.put("price", estateModel.price);
                    else
                        cv.putNull("price");
                    if (estateModel.exPrice != null)
                        cv.put("exPrice", estateModel.exPrice);
                    else
                        cv.putNull("exPrice");
                    break;
                case RequestsType.PRE_SELL:
                    if (estateModel.price != null)
                        cv.put("price", estateModel.price);
                    else
                        cv.putNull("price");
                    break;
            }
        }

        cv.put("request", estateModel.request);
        cv.put("status", estateModel.status);


        if (estateModel.storey != null)
            cv.put("storey", estateModel.storey);
        else
            cv.putNull("storey");

        cv.put("type", estateModel.type);

        if (estateModel.stories != null)
            cv.put("stories", estateModel.stories);
        else
            cv.putNull("stories");

        if (estateModel.area != null)
            cv.put("area", estateModel.area);
        else
            cv.putNull("area");

        // A separate lookup decides between insert and update, so each call runs two statements.
        if (!estateModelAlreadyExists(estateModel.id)) {
            result = getDatabase().insert("estates", null, cv);

            // SQLiteDatabase.insert returns -1 when the row could not be inserted.
            if (result == -1)
                Log.w(LOG_TAG, "Not Successful");

            else
                Log.d(LOG_TAG, "Was Successful");
        } else {
            // update returns the count of matched rows; 0 would mean the row vanished after the
            // existence check.
            int row = getDatabase().update("estates", cv,
                    ID_SELECTION, new String[]{String.valueOf(estateModel.id)});

            Log.d(LOG_TAG, row + " row updated");
            result = row;
        }

        return result;
    }

    @Override
    public ArrayList<EstateModel> getList() {
        Cursor cursor = null;
        ArrayList<EstateModel> estatesList;
        try {
            // Newest first; undated rows carry -1 and so come last.
            cursor = getDatabase().query("estates",
                    EstateSqLiteHelper.COLUMNS, null,
                    null, null, null, "creationDate DESC", null);

            estatesList = new ArrayList<EstateModel>();

            // An empty table yields an empty list, never null.
            while (cursor.moveToNext()) {
                estatesList.add(loadEstate(cursor));
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return estatesList;
    }

    @Override
    public void removeOldFiles() {
        Cursor cursor = null;
        // The cutoff is now minus 31 days; with now at 3000000000000 ms the bound is 3000000000000
        // - 2678400000 = 2997321600000.
        String[] whereArgs = new String[]{String.valueOf(System.currentTimeMillis() - MONTH)};
        try {
            cursor = getDatabase().query("estates", EstateSqLiteHelper.DELETE_SELECTION_COLUMNS, OLD_FILES_SELECTION, whereArgs, null, null, null);
            // Each matching id is passed to delete, so one DELETE runs per old row.
            while (cursor.moveToNext()) {
                String id = loadId(cursor);
                delete(id);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    @Override
    public void delete(String id) {
        String[] whereArgs = new String[]{id};
        // Does nothing when no row has this id.
        getDatabase().delete("estates", ID_SELECTION, whereArgs);
    }

    @Override
    public void close() {
        // Only the cached handle is closed; an exception while closing is logged and not rethrown.
        if (database != null && database.isOpen())
            try {
                database.close();
            } catch (Exception e) {
                Log.e(LOG_TAG, "closing database : " + e.toString());
            }
    }

    private boolean estateModelAlreadyExists(String estateModelId) {
        Cursor cursor = null;
        try {
            cursor = getDatabase().query("estates", EstateSqLiteHelper.COLUMNS,
                    ID_SELECTION,
                    new String[]{String.valueOf(estateModelId)},
                    null, null, null);
            // moveToFirst is true only when at least one row has the id.
            return cursor.moveToFirst();
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    private String loadId(Cursor cursor) {

        // column id index is 0;
        return cursor.getString(ID_INDEX);
    }

    /**
     * Builds one model from the cursor's current row. The owner, agent and neighbor objects are
     * always created, so after a round trip an estate saved without an agent comes back with an
     * AgencyModel whose fields are null.
     */
    private EstateModel loadEstate(Cursor cursor) {
        EstateModel estateModel = new EstateModel();
        estateModel.id = cursor.getString(ID_INDEX);

        estateModel.street = cursor.getString(STREET_INDEX);

        estateModel.latitude = cursor.getFloat(LATITUDE_INDEX);
        estateModel.longitude = cursor.getFloat(LONGITUDE_INDEX);

        // Nullable numeric columns are checked with isNull first, because getShort and getDouble
        // cannot return null.
        if (cursor.isNull(ADVERTISED_BY_INDEX)) estateModel.advertisedBy = null;
        else estateModel.advertisedBy = cursor.getShort(ADVERTISED_BY_INDEX);

        if (cursor.isNull(BEDS_INDEX)) estateModel.beds = null;
        else estateModel.beds = cursor.getShort(BEDS_INDEX);

        estateModel.bystreet = cursor.getString(BY_STREET_INDEX);

        // A User is created even when every owner column is null.
        estateModel.ownerUser = new User();
        if (cursor.isNull(CELLPHONE_INDEX)) estateModel.ownerUser.cellphone = null;
        else estateModel.ownerUser.cellphone = cursor.getString(CELLPHONE_INDEX);

        estateModel.agent = new AgencyModel();

        if (cursor.isNull(AGENCY_NAME_INDEX)) estateModel.agent.name = null;
        else estateModel.agent.name = cursor.getString(AGENCY_NAME_INDEX);

        if (cursor.isNull(AGENCY_PHONE_INDEX)) estateModel.agent.phone = null;
        else estateModel.agent.phone = cursor.getString(AGENCY_PHONE_INDEX);

        // Undoes the comma join done in insertOrUpdate.
        if (cursor.isNull(PHONE_INDEX)) estateModel.ownerUser.phone = null;
        else estateModel.ownerUser.phone = cursor.getString(PHONE_INDEX).split(",");

        estateModel.ownerUser.lastname = cursor.getString(LAST_NAME_INDEX);
        // -1 marks a missing creation date
        estateModel.creationDate = (cursor.getLong(CREATION_DATE_INDEX) != -1) ? new Date(cursor.getLong(CREATION_DATE_INDEX)) : null;
        if (cursor.isNull(PRICE_INDEX)) estateModel.price = null;
        else estateModel.price = cursor.getDouble(PRICE_INDEX);
        if (cursor.isNull(EX_PRICE_INDEX)) estateModel.exPrice = null;
        else estateModel.exPrice = cursor.getDouble(EX_PRICE_INDEX);
        if (cursor.isNull(METRAGE_INDEX)) estateModel.metrage = null;
        else estateModel.metrage = cursor.getShort(METRAGE_INDEX);
        // The neighbor object is always present; its title is null when none was stored.
        estateModel.neighbor = new Neighbor();
        estateModel.neighbor.title = cursor.getString(NEIGHBOR_TITLE_INDEX);
        // request, status and type are read without a null check, unlike the optional columns
        // around them.
        estateModel.request = cursor.getShort(REQUEST_INDEX);
        estateModel.status = cursor.getShort(STATUS_INDEX);
        if (cursor.isNull(STOREY_INDEX)) estateModel.storey = null;
        else estateModel.storey = cursor.getShort(STOREY_INDEX);
        estateModel.type = cursor.getShort(TYPE_INDEX);
        if (cursor.isNull(YEAR_BUILT_INDEX)) estateModel.yearBuilt = null;
        else estateModel.yearBuilt = cursor.getShort(YEAR_BUILT_INDEX);
        if (cursor.isNull(STORIES_INDEX)) estateModel.stories = null;
        else estateModel.stories = cursor.getShort(STORIES_INDEX);
        if (cursor.isNull(AREA_INDEX)) estateModel.area = null;
        else estateModel.area = cursor.getDouble(AREA_INDEX);

        return estateModel;
    }

    //endregion
}
