package com.quabera.app.enotesclassiclite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Wrapper around the single history table. open() must run before any query, and close() ends use
 * of the connection.
 */
public class HistoryDB {

	// Database fields
	public static final String KEY_TITLE = "title";
	public static final String KEY_TEXT = "body";
	public static final String KEY_NOTEID = "note_id";
	public static final String KEY_DATE = "date";
	public static final String KEY_ROWID = "_id";

	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;

	private static final String DATABASE_NAME = "history";
	private static final String HISTORY_TABLE = "history";
	private static final int DATABASE_VERSION = 1;

	private final Context mCtx;

	// Database creation sql statement
	private static final String HISTORY_CREATE = "create table history ("
			+ "_id integer primary key autoincrement, " + "note_id long, "
			+ "date long, " + "body text, " + "title text" + ");";

	/**
	 * Creates the history table when the database file is new.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(HISTORY_CREATE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			
		}
	}

	/**
	 * Constructor - takes the context to allow the database to be
	 * opened/created
	 * 
	 * @param ctx
	 *            the Context within which to work
	 */
	public HistoryDB(Context ctx) {
		this.mCtx = ctx;
	}

	/**
	 * Open the history database. If it cannot be opened, try to create a new
	 * instance of the database. If it cannot be created, throw an exception to
	 * signal the failure
	 * 
	 * @return this (self reference, allowing this to be chained in an
	 *         initialisation call)
	 * @throws SQLException
	 *             if the database could be neither opened or created
	 */
	public HistoryDB open() throws SQLException {
		// Each call builds a new helper. getWritableDatabase runs onCreate the first time, so the
		// table exists before any insert.
		mDbHelper = new DatabaseHelper(mCtx);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Create a new history using the paramaters provided. If the history is
	 * successfully created return the new rowId for that note, otherwise return
	 * a -1 to indicate failure.
	 * 
	 * 
	 * @return rowId or -1 if failed
	 */
	public long createHistory(long nid, long date, String body, String title) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_NOTEID, nid);
		initialValues.put(KEY_DATE, date);
		initialValues.put(KEY_TEXT, body);
		initialValues.put(KEY_TITLE, title);

		return mDb.insert(HISTORY_TABLE, null, initialValues);
	}

	/**
	 * deletes the history entries of a note
	 * 
	 * @param rowId
	 *            note id number
	 * @return true if deleted, false otherwise
	 */
	public boolean deleteHistory(long rowId) {
		// Rows are matched on note_id, not _id, so every history entry of that note is removed.
		// Returns true when at least one row was.
		return mDb.delete(HISTORY_TABLE, KEY_NOTEID + "=" + rowId, null) > 0;
	}

	/**
	 * Return a Cursor over the history entries of a note, newest first
	 * 
	 * @return Cursor over all history entries for a specific id number
	 */
	public Cursor fetchHistoryInCategory(long nid) {
		// Newest entries come first. The caller owns the returned cursor and must close it.
		return mDb.query(HISTORY_TABLE, new String[] { KEY_ROWID, KEY_NOTEID,
				KEY_DATE, KEY_TEXT, KEY_TITLE }, KEY_NOTEID + "=" + nid, null,
				null, null, "date DESC", null);
	}

	/**
	 * Return a Cursor positioned at the history entry that matches the given rowId
	 * 
	 * @param rowId
	 *            id of history entry to retrieve
	 * @return Cursor positioned to matching entry, if found
	 * @throws SQLException
	 *             if entry could not be found/retrieved
	 */
	public Cursor fetchHistory(long rowId) throws SQLException {
		// A primary-key filter yields at most one row. If none matches, moveToFirst returns false
		// and reading a column throws.
		Cursor mCursor =
				mDb.query(true, HISTORY_TABLE, new String[] {
						KEY_ROWID, KEY_NOTEID,KEY_DATE,KEY_TEXT,KEY_TITLE }, KEY_ROWID
								+ "=" + rowId, null,
	                    null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	/**
	 * Return a Cursor positioned at the history entry that matches the given rowId
	 * 
	 * @param rowId
	 *            id of history entry to retrieve
	 * @return Cursor positioned to matching entry, if found
	 * @throws SQLException
	 *             if entry could not be found/retrieved
	 */
	public Cursor fetchHistoryEntry(long rowId) throws SQLException {
		// Same query and positioning as fetchHistory.
		Cursor mCursor =
				mDb.query(true, HISTORY_TABLE, new String[] {
						KEY_ROWID, KEY_NOTEID,KEY_DATE,KEY_TEXT,KEY_TITLE }, KEY_ROWID
								+ "=" + rowId, null,
	                    null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	
	/**
	 * Fetches the matching rowID for a note id
	 * @param noteID
	 * @return the rowID associated with a note id, 0 if it has none
	 */
	public long getID(String noteID){
		// With an integer primary key, rowid is the same value as _id. If a note has several
		// entries, the first row SQLite returns is used, and no order is given.
		String p_query="SELECT rowid, * FROM history WHERE note_id=?";
		// note_id is declared long, which SQLite gives NUMERIC affinity, so a text argument such
		// as "5" compares equal to a stored 5.
		Cursor cursor=mDb.rawQuery(p_query,new String[]{noteID});
		try {
			if(cursor.moveToFirst()){
				return cursor.getLong(0);
			}
			return 0;
		} finally {
			cursor.close();
		}
	}

	/**
	 * Returns the number of history entries for a note id, 0 if there are none
	 * @param noteID
	 * @return the number of matching history entries
	 */
	public int checkExists(String noteID){
		String p_query="SELECT COUNT(*) FROM history WHERE note_id=?";
		Cursor cursor=mDb.rawQuery(p_query,new String[]{noteID});
		// COUNT(*) always yields exactly one row, so moveToFirst succeeds and an unknown id gives
		// 0.
		try {
			if(cursor.moveToFirst()){
				return cursor.getInt(0);
			}
			return cursor.getInt(0);
		} finally {
			cursor.close();
		}
	}
	
	public int checkDups(String body){
		// Counts identical bodies across all notes, not just one note. The comparison is exact and
		// case-sensitive.
		String p_query="SELECT COUNT(*) FROM history WHERE body=?";
		Cursor cursor=mDb.rawQuery(p_query,new String[]{body});
		try {
			if(cursor.moveToFirst()){
				return cursor.getInt(0);
			}
			return cursor.getInt(0);
		} finally {
			cursor.close();
		}
	}
	

	/**
	 * closes the database connection
	 */
	public void close() {
		// Closes the database opened by open(). Calling it before open() fails because the helper
		// is still null.
		mDbHelper.close();
	}
}
