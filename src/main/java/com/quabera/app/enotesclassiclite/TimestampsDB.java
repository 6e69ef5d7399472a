package com.quabera.app.enotesclassiclite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TimestampsDB {

    /**
     * title holds a SimpleDateFormat pattern, and created holds seconds since the epoch.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_ROWID = "_id";
    public static final String KEY_CREATED = "created";


    /**
     * Database creation sql statement
     */
    private static final String TIMESTAMPS_CREATE =
			
            "create table timestamps (_id integer primary key autoincrement, "
            		+ "title text not null, created long);";

    private static final String DATABASE_NAME = "ts";
    private static final String TIMESTAMPS_TABLE = "timestamps";
    /**
     * onUpgrade is empty, so raising this leaves an existing table as it is.
     */
    private static final int DATABASE_VERSION = 1;

    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            // This runs only when the database file does not yet exist.
            db.execSQL(TIMESTAMPS_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            
        }
    }

    /**
     * Constructor - takes the context to allow the database to be
     * opened/created
     *
     * @param ctx the Context within which to work
     */
    private final Context mCtx;

    public TimestampsDB(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Open the timestamps database. If it cannot be opened, try to create a new
     * instance of the database. If it cannot be created, throw an exception to
     * signal the failure
     *
     * @return this (self reference, allowing this to be chained in an
     *         initialization call)
     * @throws SQLException if the database could be neither opened or created
     */
    public TimestampsDB open() throws SQLException {
        // Each call makes a new helper, and close only closes the latest one.
        mDbHelper = new DatabaseHelper(mCtx);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

        /**
         * Delete the timestamp with the given rowId
         *
         * @param rowId id of timestamp to delete
         * @return true if deleted, false otherwise
         */
        public boolean deleteTimestamp(long rowId) {

            // The row id is a long, so the clause holds only a number. This returns true when at
            // least one row was removed.
            return mDb.delete(TIMESTAMPS_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
        }

    /**
     * Create a new timestamp format using the title provided. If it is
     * successfully created return the new rowId, otherwise return
     * a -1 to indicate failure.
     *
     * @param title      the date format pattern
     * @param created    creation time in seconds
     * @return rowId or -1 if failed
     */
    public long createTimestamp(String title, long created) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_TITLE, title);
        initialValues.put(KEY_CREATED, created);

        // SQLiteDatabase.insert returns -1 when the row could not be inserted.
        return mDb.insert(TIMESTAMPS_TABLE, null, initialValues);

    }

    /**
     * Return a Cursor over the list of all timestamps in the database
     * @param type 
     * @return Cursor over all timestamps, newest first
     */
    public Cursor fetchTimestamps(int type) {
        Cursor mCursor;
    	// Every type runs the same query, newest first, so the argument does not change the
    	// result.
    	switch (type) {
    	
    	case 1:
    		
    		mCursor = mDb.query(TIMESTAMPS_TABLE, new String[] {KEY_ROWID,
                KEY_TITLE, KEY_CREATED}, null, null, null, null, KEY_CREATED + " DESC", null);
    		
    		break;

		default:
    		mCursor = mDb.query(TIMESTAMPS_TABLE, new String[] {KEY_ROWID,
                    KEY_TITLE, KEY_CREATED}, null, null, null, null, KEY_CREATED + " DESC", null);
    		
    		break;

    	}

        return mCursor;

    }

    /**
     * Return a Cursor positioned at the timestamp that matches the given rowId
     *
     * @param rowId id of timestamp to retrieve
     * @return Cursor positioned to matching timestamp, if found
     * @throws SQLException if timestamp could not be found/retrieved
     */
    public Cursor fetchTimestamp(long rowId) throws SQLException {

        // This is a distinct query on a single primary key, so it returns at most one row.
        Cursor mCursor =

                mDb.query(true, TIMESTAMPS_TABLE, new String[] {KEY_ROWID,
                        KEY_TITLE, KEY_CREATED}, KEY_ROWID + "=" + rowId, null,
                        null, null, null, null);
        if (mCursor != null) {
            // With no match the cursor is empty and stays before the first row.
            mCursor.moveToFirst();
        }
        return mCursor;

    }
    
	
	public void close(){
		mDbHelper.close();
	}
	
}
