/*
 * Reads and writes single traveler rows in the voucher_traveler table without touching the voucher
 * table. fromObject turns a traveler into column values, taking the link from o.voucher.id, and
 * toObject turns a cursor row back into a traveler whose voucher is a new Voucher holding only
 * that id. Deletes and counts here act only on traveler rows, so no voucher row is ever removed by
 * this class.
 */
package is.dorrezo.beiceland.android.dao.sqlite;

import android.content.ContentValues;
import android.database.Cursor;

import is.dorrezo.beiceland.android.dao.VoucherTravelerDAO;
import is.dorrezo.beiceland.android.model.Voucher;
import is.dorrezo.beiceland.android.model.VoucherTraveler;

import java.util.ArrayList;
import java.util.Collection;

public class SQLiteVoucherTravelerDAO  extends BeIcelandSQLiteDAO implements VoucherTravelerDAO {


	/**
	 * Constructor
	 */
	public SQLiteVoucherTravelerDAO() {
		super();
	}

	@Override
	public Collection<VoucherTraveler> getAllForVoucher(Long voucherId) {
		// voucherId must not be null, because toString is called on it to build the filter.
		Collection<VoucherTraveler> res = new ArrayList<VoucherTraveler>();
		// ROWID ASC returns the travelers in insertion order; a voucher without travelers gives an
		// empty list.
		Cursor cursor = getDatabase().query(false,
				BeIcelandSQLiteHelper.VOUCHER_TRAVELER_TABLE,
				BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMNS, BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_VOUCHER_ID + " = " + voucherId.toString(), null, null,
				null, "ROWID ASC", null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			res.add(toObject(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		return res;
	}

	@Override
	public void deleteAllForVoucher(Long voucherId) {
		// A voucher with no travelers simply deletes nothing.
		getDatabase().delete(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_TABLE, 
				BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_VOUCHER_ID + " = " + voucherId.toString(), null);
	}
	
	@Override
	public VoucherTraveler getById(long id) {
		Cursor cursor = getDatabase().query(
			BeIcelandSQLiteHelper.VOUCHER_TRAVELER_TABLE,
			BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMNS, BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_ID + " = " + id,
			null, null, null, null);

		cursor.moveToFirst();
		VoucherTraveler o = null;
		// For an unknown id the cursor is empty and null is returned.
		if (!cursor.isAfterLast()) {
			o = toObject(cursor);
		}
		cursor.close();
		return o;
	}

	@Override
	public VoucherTraveler save(VoucherTraveler o) {
		// o.voucher must be set with an id, because fromObject reads o.voucher.id.
		ContentValues values = fromObject(o);
		// o.id becomes the row id SQLite assigns, or -1 if the insert fails.
		o.id = getDatabase().insert(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_TABLE, null, values);
		return o;
	}

	@Override
	public VoucherTraveler update(VoucherTraveler o) {
		ContentValues values = fromObject(o);
		// A null o.id turns the clause into "_id=null", which matches no row.
		getDatabase().update(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_TABLE, values,
				BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_ID + "=" + o.id, null);
		return o;
	}

	@Override
	public void delete(VoucherTraveler o) {
		getDatabase().delete(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_TABLE, 
				BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_ID + " = " + o.id, null);
	}

	@Override
	public void deleteAll() {
		// Removes the travelers of every voucher; voucher rows stay.
		deleteAllFromTable(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_TABLE);		
	}

	@Override
	public int count() {
		return countFromTable(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_TABLE);
	}

	/************************************************************************
	 * Private Methods.
	 ************************************************************************
	 */

	private ContentValues fromObject(VoucherTraveler o) {
		ContentValues values = new ContentValues();
		
		// A null id is omitted so insert lets SQLite pick the key; on update a set id rewrites _id
		// with the same value.
		if (o.id != null) {
			values.put(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_ID, o.id);
		}
		values.put(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_COUNT, o.count);
		values.put(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_NAME, o.name);
		values.put(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_PRICE, o.price);
		values.put(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_PRICE_ID, o.priceId);
		values.put(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_VOUCHER_ID, o.voucher.id);
		
		return values;
	}
	
	private VoucherTraveler toObject(Cursor cursor) {
		VoucherTraveler o = new VoucherTraveler();
		
		// Columns are found by name, so VOUCHER_TRAVELER_COLUMNS may list them in any order.
		o.id = cursor.getLong(cursor.getColumnIndex(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_ID));
		o.count = cursor.getInt(cursor.getColumnIndex(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_COUNT));
		o.name = cursor.getString(cursor.getColumnIndex(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_NAME));
		o.price = cursor.getDouble(cursor.getColumnIndex(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_PRICE));
		o.priceId = cursor.getLong(cursor.getColumnIndex(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_PRICE_ID));
		
		Long voucherId = cursor.getLong(cursor.getColumnIndex(BeIcelandSQLiteHelper.VOUCHER_TRAVELER_COLUMN_VOUCHER_ID));
		o.voucher = new Voucher(voucherId);
		
		return o;
	}
	

}
