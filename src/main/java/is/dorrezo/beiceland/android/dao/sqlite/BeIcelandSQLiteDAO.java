/*
 * Common base for the SQLite DAOs: each instance owns its own helper and lazily opens a writable
 * database through it. Subclasses reach that database via getDatabase, or use the table-wide count
 * and delete helpers below.
 */
package is.dorrezo.beiceland.android.dao.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class BeIcelandSQLiteDAO {

	private BeIcelandSQLiteHelper dbHelper;

	private SQLiteDatabase database;

	/**
	 * Constructor
	 */
	protected BeIcelandSQLiteDAO() {
		super();

		dbHelper = new BeIcelandSQLiteHelper();
	}

	public void close() {
		dbHelper.close();
	}

	/**
	 * @return the database
	 */
	SQLiteDatabase getDatabase() {
		// Reopens when no handle is cached yet or the cached one was closed, for example after
		// close().
		if (database == null || !database.isOpen()) {
			database = dbHelper.getWritableDatabase();
		}
		return database;
	}

	protected int countFromTable(String table) {
		String countQuery = "SELECT  * FROM " + table;
		Cursor cursor = getDatabase().rawQuery(countQuery, null);
		int cnt = cursor.getCount();
		cursor.close();
		return cnt;
	}

	protected void deleteAllFromTable(String table) {
		String delete = "delete from " + table;
		getDatabase().execSQL(delete);
	}
	
}
