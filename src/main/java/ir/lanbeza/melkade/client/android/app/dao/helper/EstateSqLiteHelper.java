/*
 * Creates and versions the app's local SQLite database, which holds one table of estate listings.
 * The name, version, column names, column list and SQL text are public constants, so other code
 * can build queries from the same names that created the table. The framework calls onCreate the
 * first time the file is opened and onUpgrade whenever the stored version is lower than
 * DATABASE_VERSION.
 */
package ir.lanbeza.melkade.client.android.app.dao.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EstateSqLiteHelper extends SQLiteOpenHelper {

  /**
   * Table and column names shared by the schema, the projection in COLUMNS and any query that uses
   * these constants.
   */
  public static final String ESTATE_TABLE = "estates";
  /**
   * The key column is named "_id", the name Android cursor adapters look for, and is stored as
   * text rather than an integer.
   */
  public static final String COLUMN_ID = "_id";
  public static final String COLUMN_STATUS = "status";
  public static final String COLUMN_TYPE = "type";
  public static final String COLUMN_REQUEST = "request";
  public static final String COLUMN_CREATION_DATE = "creationDate";
  public static final String COLUMN_STREET = "street";
  public static final String COLUMN_BY_STREET = "byStreet";
  public static final String COLUMN_NEIGHBOR_TITLE = "neighborTitle";
  public static final String COLUMN_PRICE = "price";
  public static final String COLUMN_EX_PRICE = "exPrice";
  public static final String COLUMN_METRAGE = "metrage";
  public static final String COLUMN_YEAR_BUILT = "yearBuilt";
  public static final String COLUMN_BEDS = "beds";
  public static final String COLUMN_STOREY = "storey";
  public static final String COLUMN_STORIES = "stories";
  public static final String COLUMN_AREA = "area";
  public static final String COLUMN_LONGITUDE = "lon";
  public static final String COLUMN_LATITUDE = "lat";
  public static final String COLUMN_ADVERTISED_BY = "advertisedBy";
  public static final String COLUMN_PHONE = "phone";
  public static final String COLUMN_CELLPHONE = "cellphone";
  public static final String COLUMN_LAST_NAME = "lastName";
  public static final String COLUMN_AGENCY_NAME = "agencyName";
  public static final String COLUMN_AGENCY_PHONE = "agencyPhone";

  public static final String DATABASE_NAME = "melkade.db";
  /**
   * Raising this number makes the framework call onUpgrade on existing installs, which wipes every
   * stored estate.
   */
  private static final int DATABASE_VERSION = 6;

  /**
   * Holds the same 24 columns in the same order as DATABASE_CREATE, so a cursor queried with this
   * projection has each column at the index it has here. For example, COLUMN_LATITUDE is index 2.
   */
  public static final String[] COLUMNS = new String[] { COLUMN_ID, COLUMN_STREET, COLUMN_LATITUDE,
      COLUMN_LONGITUDE, COLUMN_ADVERTISED_BY, COLUMN_AGENCY_NAME, COLUMN_BEDS, COLUMN_BY_STREET,
      COLUMN_CELLPHONE, COLUMN_CREATION_DATE, COLUMN_PRICE, COLUMN_EX_PRICE, COLUMN_LAST_NAME, COLUMN_METRAGE,
      COLUMN_NEIGHBOR_TITLE, COLUMN_PHONE, COLUMN_REQUEST, COLUMN_STATUS, COLUMN_STOREY, COLUMN_TYPE,
      COLUMN_YEAR_BUILT, COLUMN_AGENCY_PHONE, COLUMN_STORIES, COLUMN_AREA, };

  /**
   * The id is a text primary key, so a plain insert of a second row with an id already stored
   * fails on the constraint.
   */
  public static final String DATABASE_CREATE = "create table " + ESTATE_TABLE + "(" + COLUMN_ID + " text primary key, "
      + COLUMN_STREET + " text, " + COLUMN_LATITUDE + " real, " + COLUMN_LONGITUDE + " real, " + COLUMN_ADVERTISED_BY
      + " integer, " + COLUMN_AGENCY_NAME + " text, " + COLUMN_BEDS + " integer, " + COLUMN_BY_STREET + " text, "
      + COLUMN_CELLPHONE + " text, " + COLUMN_CREATION_DATE + " integer, " + COLUMN_PRICE + " real, " + COLUMN_EX_PRICE
      + " real, " + COLUMN_LAST_NAME + " text, " + COLUMN_METRAGE + " integer, " + COLUMN_NEIGHBOR_TITLE + " text, "
      + COLUMN_PHONE + " text, " + COLUMN_REQUEST + " integer, " + COLUMN_STATUS + " integer, " + COLUMN_STOREY
      + " integer, " + COLUMN_TYPE + " integer, " + COLUMN_YEAR_BUILT + " integer, " + COLUMN_AGENCY_PHONE
      + " text, " + COLUMN_STORIES + " integer, " + COLUMN_AREA + " integer);";

  /**
   * "IF EXISTS" lets the drop run even when the table was never created.
   */
  public static final String DATABASE_DROP = "DROP TABLE IF EXISTS " + ESTATE_TABLE;

  /**
   * A one-element array naming only the id column.
   */
  public static final String[] DELETE_SELECTION_COLUMNS = new String[] { COLUMN_ID, };

  public EstateSqLiteHelper(final Context context) {
    // A null cursor factory selects the default cursor.
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  @Override
  public void onCreate(final SQLiteDatabase db) {
    // Runs only when the database file does not exist yet.
    db.execSQL(DATABASE_CREATE);
  }

  @Override
  public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    // The table is recreated; existing rows are lost.
    db.execSQL(DATABASE_DROP);
    // Drop and create use the same constant as onCreate, so upgraded and fresh installs end up
    // with the same schema.
    db.execSQL(DATABASE_CREATE);
  }

}
