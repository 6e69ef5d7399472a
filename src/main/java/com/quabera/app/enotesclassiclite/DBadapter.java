package com.quabera.app.enotesclassiclite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The first names the name generators draw from, in their own database: ids 1-4275 are female
 * names and 4276-5494 male ones. The table is built on the first open from the names.txt asset,
 * one name a line in id order.
 */
public class DBadapter {

	private static final String DATABASE_NAME = "names";
	private static final String DATABASE_TABLE = "names";
	private static final int DATABASE_VERSION = 1;
	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;
	private final Context mCtx;

	private static class DatabaseHelper extends SQLiteOpenHelper {

		private final Context mCtx;

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			mCtx = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("create table names (_id integer primary key autoincrement, name text not null);");
			try {
				BufferedReader in = new BufferedReader(new InputStreamReader(mCtx.getAssets().open("names.txt")));
				ContentValues values = new ContentValues();
				String name;
				while ((name = in.readLine()) != null) {
					values.put("name", name);
					db.insert(DATABASE_TABLE, null, values);
				}
				in.close();
			} catch (IOException e) {
				throw new SQLException("names.txt: " + e.getMessage());
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	public DBadapter(Context ctx) {
		this.mCtx = ctx;
	}

	public DBadapter open() throws SQLException {
		mDbHelper = new DatabaseHelper(mCtx);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		mDbHelper.close();
	}

	// Positioned on the row, as NotesDbAdapter.fetchNote is.
	public Cursor fetchName(int id) {
		Cursor mCursor = mDb.query(DATABASE_TABLE, new String[] {"_id", "name"}, "_id=?",
				new String[] {String.valueOf(id)}, null, null, null);
		if (mCursor != null) mCursor.moveToFirst();
		return mCursor;
	}
}
