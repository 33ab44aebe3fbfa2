/*
 * Defines the SQLite schema of the app's database: a voucher table and a voucher_traveler table
 * whose voucher_id column holds the owning voucher's _id, plus the column-name constants and
 * projection arrays the DAOs query with. The helper is built from the application context returned
 * by Utils. Android calls onCreate when the database file is first created and onUpgrade when
 * DATABASE_VERSION is higher than the stored version; the upgrade drops both tables and rebuilds
 * them, so every stored voucher and traveler is discarded.
 */
package is.dorrezo.beiceland.android.dao.sqlite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import is.dorrezo.beiceland.android.utils.Utils;

public class BeIcelandSQLiteHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "beicelandapp.db";
	/**
	 * Raising this number makes the next open run onUpgrade, which empties both tables.
	 */
	private static final int DATABASE_VERSION = 1;

	public static final String VOUCHER_TABLE = "voucher";
	/**
	 * As an integer primary key, _id aliases the rowid, so the value insert returns is this id;
	 * autoincrement keeps ids of deleted rows from being reused.
	 */
	public static final String VOUCHER_COLUMN_ID = "_id";
	public static final String VOUCHER_COLUMN_TOUR_ID = "tour_id";
	public static final String VOUCHER_COLUMN_PURCHASE_ID = "purchase_id";
	public static final String VOUCHER_COLUMN_BOOKING_NUMBER = "booking_number";
	public static final String VOUCHER_COLUMN_TOUR_IMAGE = "tour_image";
	public static final String VOUCHER_COLUMN_TOUR_NAME = "tour_name";
	public static final String VOUCHER_COLUMN_OPERATOR = "operator";
	/**
	 * Date and time are kept as text; of all voucher columns only tour_time and pickup may hold
	 * NULL.
	 */
	public static final String VOUCHER_COLUMN_TOUR_DATE = "tour_date";
	public static final String VOUCHER_COLUMN_TOUR_TIME = "tour_time";
	public static final String VOUCHER_COLUMN_PICKUP = "pickup";

	// Database creation sql statement
	private static final String VOUCHER_TABLE_CREATE = "create table "
			+ VOUCHER_TABLE + "(" 
			+ VOUCHER_COLUMN_ID + " integer primary key autoincrement, "
			+ VOUCHER_COLUMN_TOUR_ID + " integer not null, "
			+ VOUCHER_COLUMN_PURCHASE_ID + " integer not null, "
			+ VOUCHER_COLUMN_BOOKING_NUMBER + " text not null, "
			+ VOUCHER_COLUMN_TOUR_IMAGE + " text not null, "
			+ VOUCHER_COLUMN_TOUR_NAME + " text not null, "
			+ VOUCHER_COLUMN_OPERATOR + " text not null, "
			+ VOUCHER_COLUMN_TOUR_DATE + " text not null, "
			+ VOUCHER_COLUMN_TOUR_TIME + " text, "
			+ VOUCHER_COLUMN_PICKUP + " text "
			+ ");";

	/**
	 * Readers look each column up by name, so the order of this projection does not affect
	 * mapping.
	 */
	public static final String[] VOUCHER_COLUMNS = {
			VOUCHER_COLUMN_ID,
			VOUCHER_COLUMN_TOUR_ID, 
			VOUCHER_COLUMN_PURCHASE_ID, 
			VOUCHER_COLUMN_BOOKING_NUMBER, 
			VOUCHER_COLUMN_TOUR_IMAGE, 
			VOUCHER_COLUMN_TOUR_NAME, 
			VOUCHER_COLUMN_OPERATOR, 
			VOUCHER_COLUMN_TOUR_DATE,
			VOUCHER_COLUMN_TOUR_TIME,
			VOUCHER_COLUMN_PICKUP
	};

	

	public static final String VOUCHER_TRAVELER_TABLE = "voucher_traveler";
	public static final String VOUCHER_TRAVELER_COLUMN_ID = "_id";
	public static final String VOUCHER_TRAVELER_COLUMN_VOUCHER_ID = "voucher_id";
	public static final String VOUCHER_TRAVELER_COLUMN_NAME = "name";
	public static final String VOUCHER_TRAVELER_COLUMN_COUNT = "count";
	/**
	 * Price is a real column, stored as floating point and read back with getDouble.
	 */
	public static final String VOUCHER_TRAVELER_COLUMN_PRICE = "price";
	public static final String VOUCHER_TRAVELER_COLUMN_PRICE_ID = "price_id";

	// Database creation sql statement
	private static final String VOUCHER_TRAVELER_TABLE_CREATE = "create table "
			+ VOUCHER_TRAVELER_TABLE + "(" 
			+ VOUCHER_TRAVELER_COLUMN_ID + " integer primary key autoincrement, "
			+ VOUCHER_TRAVELER_COLUMN_VOUCHER_ID + " integer not null, "
			+ VOUCHER_TRAVELER_COLUMN_NAME + " text not null, "
			+ VOUCHER_TRAVELER_COLUMN_COUNT + " integer not null, "
			+ VOUCHER_TRAVELER_COLUMN_PRICE + " real not null, "
			+ VOUCHER_TRAVELER_COLUMN_PRICE_ID + " integer not null "
			+ ");";
	
	public static final String[] VOUCHER_TRAVELER_COLUMNS = {
			VOUCHER_TRAVELER_COLUMN_ID,
			VOUCHER_TRAVELER_COLUMN_VOUCHER_ID, 
			VOUCHER_TRAVELER_COLUMN_NAME, 
			VOUCHER_TRAVELER_COLUMN_COUNT, 
			VOUCHER_TRAVELER_COLUMN_PRICE, 
			VOUCHER_TRAVELER_COLUMN_PRICE_ID
	};

	
	/**
	 * Constructor
	 */
	public BeIcelandSQLiteHelper() {
		// A null cursor factory selects the default cursor implementation.
		super(Utils.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL(VOUCHER_TABLE_CREATE);
		// Both tables are created in the same onCreate call, so a new database always has both.
		database.execSQL(VOUCHER_TRAVELER_TABLE_CREATE);
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(BeIcelandSQLiteHelper.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		db.execSQL("DROP TABLE IF EXISTS " + VOUCHER_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + VOUCHER_TRAVELER_TABLE);
		// Rebuilding through onCreate makes the upgraded schema match a fresh install exactly.
		onCreate(db);
	}

}
