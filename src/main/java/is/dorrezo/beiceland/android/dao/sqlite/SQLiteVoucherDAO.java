/*
 * Stores vouchers together with their travelers across the two SQLite tables. Reads map each
 * voucher row with toObject and then run getAllTravelers, a second query on voucher_id, so every
 * voucher returned carries its traveler list. save inserts the voucher first and the travelers
 * afterwards, because each traveler row needs the voucher's newly assigned id; delete and
 * deleteAll clear traveler rows before voucher rows. update writes only the voucher's own columns.
 */
package is.dorrezo.beiceland.android.dao.sqlite;

import android.content.ContentValues;
import android.database.Cursor;

import is.dorrezo.beiceland.android.dao.VoucherDAO;
import is.dorrezo.beiceland.android.model.Voucher;
import is.dorrezo.beiceland.android.model.VoucherTraveler;

import java.util.ArrayList;
import java.util.Collection;

public class SQLiteVoucherDAO extends BeIcelandSQLiteDAO implements VoucherDAO {

	/**
	 * Constructor
	 */
	public SQLiteVoucherDAO() {
		super();
	}

	@Override
	public Collection<Voucher> getAll() {
		Collection<Voucher> res = new ArrayList<Voucher>();
		// The filter _id > 0 matches every id autoincrement hands out, and ROWID ASC returns
		// vouchers in the order they were inserted.
		Cursor cursor = getDatabase().query(false,
				BeIcelandSQLiteHelper.VOUCHER_TABLE,
				BeIcelandSQLiteHelper.VOUCHER_COLUMNS, "_id > 0", null, null,
				null, "ROWID ASC", null);

		// On an empty result moveToFirst leaves the cursor past the end, so the loop is skipped
		// and an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			
			Voucher voucher = toObject(cursor);
			// Each voucher costs one more query for its travelers: 5 vouchers mean 6 queries in
			// all.
			voucher.travelers.addAll(getAllTravelers(voucher.id));
			res.add(voucher);
			
			cursor.moveToNext();
		}
		cursor.close();
		return res;
	}

	@Override
	public Voucher getById(long id) {
		// _id is the primary key, so at most one row can match.
		Cursor cursor = getDatabase().query(
			BeIcelandSQLiteHelper.VOUCHER_TABLE,
			BeIcelandSQLiteHelper.VOUCHER_COLUMNS, BeIcelandSQLiteHelper.VOUCHER_COLUMN_ID + " = " + id,
			null, null, null, null);

		cursor.moveToFirst();
		Voucher o = null;
		// With no matching row o stays null, which is what the caller gets for an unknown id.
		if (!cursor.isAfterLast()) {
			
			o = toObject(cursor);
			o.travelers.addAll(getAllTravelers(o.id));
			
		}
		cursor.close();
		return o;
	}

	@Override
	public Voucher save(Voucher o) {
		ContentValues values = fromObject(o);
		// insert returns -1 on failure. That -1 then becomes o.id, and no traveler is stored.
		o.id = getDatabase().insert(BeIcelandSQLiteHelper.VOUCHER_TABLE, null, values);
		if (o.id == -1) {
			return o;
		}
		
		// o.id is assigned before this loop, so fromObjectTraveler can read it through
		// traveler.voucher; each traveler's id is replaced by its new row id.
		for(VoucherTraveler traveler : o.travelers) {
			traveler.voucher = o;
			traveler.id = getDatabase().insert(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_TABLE, null, fromObjectTraveler(traveler));
		}
		
		return o;
	}

	@Override
	public Voucher update(Voucher o) {
		ContentValues values = fromObject(o);
		// With a null o.id the clause reads "_id=null", which matches no row, so nothing is
		// changed.
		getDatabase().update(BeIcelandSQLiteHelper.VOUCHER_TABLE, values,
				BeIcelandSQLiteHelper.VOUCHER_COLUMN_ID + "=" + o.id, null);
		return o;
	}

	@Override
	public void delete(Voucher o) {
		// The schema declares no link that cascades, so the traveler rows have to be removed
		// explicitly, by their voucher_id.
		getDatabase().delete(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_TABLE, 
				BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_VOUCHER_ID + " = " + o.id, null);
		getDatabase().delete(BeIcelandSQLiteHelper.VOUCHER_TABLE, 
				BeIcelandSQLiteHelper.VOUCHER_COLUMN_ID + " = " + o.id, null);
	}

	@Override
	public void deleteAll() {
		// Travelers of every voucher are cleared along with all vouchers, leaving both tables
		// empty.
		deleteAllFromTable(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_TABLE);		
		deleteAllFromTable(BeIcelandSQLiteHelper.VOUCHER_TABLE);		
	}

	@Override
	public int count() {
		// Counts voucher rows only; traveler rows are not included.
		return countFromTable(BeIcelandSQLiteHelper.VOUCHER_TABLE);
	}

	/************************************************************************
	 * Private Methods.
	 ************************************************************************
	 */

	private ContentValues fromObject(Voucher o) {
		ContentValues values = new ContentValues();
		
		// A null id is left out so insert lets SQLite assign the next key.
		if (o.id != null) {
			values.put(BeIcelandSQLiteHelper.VOUCHER_COLUMN_ID, o.id);
		}
		values.put(BeIcelandSQLiteHelper.VOUCHER_COLUMN_BOOKING_NUMBER, o.bookingNumber);
		values.put(BeIcelandSQLiteHelper.VOUCHER_COLUMN_OPERATOR, o.operator);
		values.put(BeIcelandSQLiteHelper.VOUCHER_COLUMN_PURCHASE_ID, o.purchaseId);
		values.put(BeIcelandSQLiteHelper.VOUCHER_COLUMN_TOUR_DATE, o.date);
		values.put(BeIcelandSQLiteHelper.VOUCHER_COLUMN_TOUR_ID, o.tourId);
		values.put(BeIcelandSQLiteHelper.VOUCHER_COLUMN_TOUR_IMAGE, o.tourImage);
		values.put(BeIcelandSQLiteHelper.VOUCHER_COLUMN_TOUR_NAME, o.tourName);
		values.put(BeIcelandSQLiteHelper.VOUCHER_COLUMN_TOUR_TIME, o.time);
		// Pickup is put only when set: an insert then stores NULL, and an update leaves the stored
		// pickup unchanged.
		if (o.pickup != null)
			values.put(BeIcelandSQLiteHelper.VOUCHER_COLUMN_PICKUP, o.pickup);
		return values;
	}
	
	private Voucher toObject(Cursor cursor) {
		Voucher o = new Voucher();
		
		// Columns are looked up by name; a NULL pickup or tour_time comes back from getString as
		// null.
		o.pickup = cursor.getString(cursor.getColumnIndex(BeIcelandSQLiteHelper.VOUCHER_COLUMN_PICKUP));
		o.bookingNumber = cursor.getString(cursor.getColumnIndex(BeIcelandSQLiteHelper.VOUCHER_COLUMN_BOOKING_NUMBER));
		o.id = cursor.getLong(cursor.getColumnIndex(BeIcelandSQLiteHelper.VOUCHER_COLUMN_ID));
		o.date = cursor.getString(cursor.getColumnIndex(BeIcelandSQLiteHelper.VOUCHER_COLUMN_TOUR_DATE));
		o.operator = cursor.getString(cursor.getColumnIndex(BeIcelandSQLiteHelper.VOUCHER_COLUMN_OPERATOR));
		o.purchaseId = cursor.getLong(cursor.getColumnIndex(BeIcelandSQLiteHelper.VOUCHER_COLUMN_PURCHASE_ID));
		o.time = cursor.getString(cursor.getColumnIndex(BeIcelandSQLiteHelper.VOUCHER_COLUMN_TOUR_TIME));
		o.tourId = cursor.getLong(cursor.getColumnIndex(BeIcelandSQLiteHelper.VOUCHER_COLUMN_TOUR_ID));
		o.tourImage = cursor.getString(cursor.getColumnIndex(BeIcelandSQLiteHelper.VOUCHER_COLUMN_TOUR_IMAGE));
		o.tourName = cursor.getString(cursor.getColumnIndex(BeIcelandSQLiteHelper.VOUCHER_COLUMN_TOUR_NAME));
		
		return o;
	}
	
	private ContentValues fromObjectTraveler(VoucherTraveler o) {
		ContentValues values = new ContentValues();
		
		if (o.id != null) {
			values.put(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_ID, o.id);
		}
		values.put(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_COUNT, o.count);
		values.put(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_NAME, o.name);
		values.put(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_PRICE, o.price);
		values.put(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_PRICE_ID, o.priceId);
		// Needs traveler.voucher with its id already set; save assigns both just before calling
		// this.
		values.put(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_VOUCHER_ID, o.voucher.id);
		
		return values;
	}
	
	private VoucherTraveler toObjectTraveler(Cursor cursor) {
		VoucherTraveler o = new VoucherTraveler();
		
		o.id = cursor.getLong(cursor.getColumnIndex(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_ID));
		o.count = cursor.getInt(cursor.getColumnIndex(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_COUNT));
		o.name = cursor.getString(cursor.getColumnIndex(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_NAME));
		o.price = cursor.getDouble(cursor.getColumnIndex(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_PRICE));
		o.priceId = cursor.getLong(cursor.getColumnIndex(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_PRICE_ID));
		
		Long voucherId = cursor.getLong(cursor.getColumnIndex(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_VOUCHER_ID));
		// The link is a new Voucher holding only the id read from voucher_id, not the voucher
		// being loaded.
		o.voucher = new Voucher(voucherId);
		
		return o;
	}
	
	private Collection<VoucherTraveler> getAllTravelers(Long voucherId) {
		Collection<VoucherTraveler> res = new ArrayList<VoucherTraveler>();
		// voucherId must not be null, since toString is called on it.
		Cursor cursor = getDatabase().query(false,
				BeIcelandSQLiteHelper.VOUCHER_TRAVELER_TABLE,
				BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMNS, BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_VOUCHER_ID + " = " + voucherId.toString(), null, null,
				null, "ROWID ASC", null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			res.add(toObjectTraveler(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		return res;
	}

	
}
