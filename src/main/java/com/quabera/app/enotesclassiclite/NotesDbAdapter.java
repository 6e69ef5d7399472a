package com.quabera.app.enotesclassiclite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Each instance owns one helper and one open database handle. Both stay null until open() is
 * called, so any query or write made before open() has no database to act on.
 */
public class NotesDbAdapter {

    public static final String KEY_TITLE = "title";
    public static final String KEY_BODY = "body";
    public static final String KEY_COMPLETED = "completed";
    /**
     * Every table uses this name for its autoincrement primary key. Android's CursorAdapter
     * requires a column named _id, so the fetch projections list it first.
     */
    public static final String KEY_ROWID = "_id";
    public static final String KEY_CREATED = "created";
    public static final String KEY_MODIFIED = "modified";
    public static final String IMAGE_URI = "image";
    public static final String LOCATION = "location";
    public static final String AUDIO_URI = "audio";
    public static final String VIDEO_URI = "video";
    public static final String SKETCH_URI = "sketch";
    public static final String FILE_URI = "file";
    public static final String LOCK = "lock";
    public static final String PRIORITY = "priority";
    public static final String TODO_KEY = "key";
    public static final String TODO_LINK = "todo_link";
    public static final String TAGS = "tags";
    public static final String KEY_REMINDER = "reminder";
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";
    public static final String CAPTION = "caption";
    public static final String NOTE_LINK = "note_link";
    public static final String FOLDER = "folder";
    public static final String LAST_ACCESS = "last_access";
    public static final String QUANTITY = "quantity";
    public static final String PRICE = "price";
    public static final String SHORTCUT = "shortcut";
    public static final String SUBTEXT = "subtext";
    public static final String CUSTOM_TITLE = "ctitle";
    private static final String TAG = "NotesDbAdapter";
    /**
     * Created in open(). Closing it also closes mDb.
     */
    private DatabaseHelper mDbHelper;
    /**
     * The writable handle that every insert, query, update and delete in this class goes through.
     */
    private SQLiteDatabase mDb;
    /**
     * The complete current notes schema. A fresh install runs only onCreate, so any column that
     * onUpgrade adds must also appear here, or new and upgraded databases would differ. A
     * 'Default' default marks a media, lock, tag or folder field as unset, and the filters below
     * test for that word.
     */
    private static final String DATABASE_CREATE =
        "create table notes (_id integer primary key autoincrement, "
        + "title text not null, body text not null, created long, modified long, image text DEFAULT 'Default', location text DEFAULT 'Default', audio text DEFAULT 'Default', video text DEFAULT 'Default', sketch text DEFAULT 'Default', file text DEFAULT 'Default', lock text DEFAULT 'Default', priority Integer DEFAULT '0', todo_link long DEFAULT '-1', tags text DEFAULT 'Default', reminder long DEFAULT '0', longitude long DEFAULT '0', latitude long DEFAULT '0', caption text DEFAULT 'Default', note_link long DEFAULT '-1', folder text DEFAULT 'Default', ctitle text DEFAULT 'Default');";
    /**
     * Shared by task lists and shopping lists. Shopping rows also fill price and quantity, while
     * task rows leave them at their defaults.
     */
    private static final String TODO_CREATE =
            "create table todo (_id integer primary key autoincrement, "
            + "key text not null, body text not null, created long, modified long, completed long, priority Integer DEFAULT '0', price Integer DEFAULT '0.00', quantity Integer DEFAULT '1');";
    /**
     * Folder rows are matched to notes only through the folder name string stored in both tables,
     * never by _id.
     */
    private static final String FOLDER_CREATE =
            "create table folders (_id integer primary key autoincrement, "
                    + "folder text not null, created long, last_access long, lock text DEFAULT 'Default');";
    /**
     * Holds shortcut and replacement-text pairs. shortcut and subtext are NOT NULL, so an insert
     * with either one null fails and returns -1.
     */
    private static final String HOTSTRINGS_CREATE =
            "create table hotstrings (_id integer primary key autoincrement, "
                    + "shortcut text not null, subtext text not null, created long, modified long);";
    /**
     * Repeats the notes schema column for column, so a note copied here by createRecycleNote, and
     * read back by fetchRecycleNote, keeps every field.
     */
    private static final String RECYCLE_DATABASE_CREATE =
            "create table recycle_notes (_id integer primary key autoincrement, "
                    + "title text not null, body text not null, created long, modified long, image text DEFAULT 'Default', location text DEFAULT 'Default', audio text DEFAULT 'Default', video text DEFAULT 'Default', sketch text DEFAULT 'Default', file text DEFAULT 'Default', lock text DEFAULT 'Default', priority Integer DEFAULT '0', todo_link long DEFAULT '-1', tags text DEFAULT 'Default', reminder long DEFAULT '0', longitude long DEFAULT '0', latitude long DEFAULT '0', caption text DEFAULT 'Default', note_link long DEFAULT '-1', folder text DEFAULT 'Default', ctitle text DEFAULT 'Default');";
    private static final String RECYCLE_TODO_CREATE =
            "create table recycle_todo (_id integer primary key autoincrement, "
                    + "key text not null, body text not null, created long, modified long, completed long, priority Integer DEFAULT '0', price Integer DEFAULT '0.00', quantity Integer DEFAULT '1');";

    /**
     * File name handed to SQLiteOpenHelper. The database lives in the app's private database
     * directory under this name.
     */
    private static final String DATABASE_NAME = "data";
    private static final String DATABASE_TABLE = "notes";
    private static final String TODO_TABLE = "todo";
    private static final String FOLDERS_TABLE = "folders";
    private static final String HOTSTRINGS_TABLE = "hotstrings";
    private static final String RECYCLE_DATABASE_TABLE = "recycle_notes";
    private static final String RECYCLE_TODO_TABLE = "recycle_todo";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file. A lower stored version
     * triggers onUpgrade, so raising it needs a matching step there and an updated create string.
     */
    private static final int DATABASE_VERSION = 20;
    private final Context mCtx;

    /**
     * Opens the database and creates or migrates its schema. It is used only through open() and
     * close().
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            // A brand-new file gets all six tables at the current schema at once. onUpgrade never
            // runs for it, so none of the ALTER steps apply.
            db.execSQL(DATABASE_CREATE);
            db.execSQL(TODO_CREATE);
            db.execSQL(FOLDER_CREATE);
            db.execSQL(HOTSTRINGS_CREATE);
            db.execSQL(RECYCLE_DATABASE_CREATE);
            db.execSQL(RECYCLE_TODO_CREATE);
        }
        @Override
        public void onOpen(SQLiteDatabase db) {
            super.onOpen(db);

            // Runs on each open, so the connection stays in rollback-journal mode whatever the
            // platform's default journaling mode is.
            db.disableWriteAheadLogging();
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // The steps are separate ifs, not else-ifs, so an old database runs every step above
            // its version, in order. From version 10, for example, it gets reminder,
            // latitude/longitude, caption, note_link, the folders table, folder, ctitle,
            // price/quantity, hotstrings and the recycle tables.
            if (oldVersion < 3) {
                db.execSQL("ALTER TABLE notes ADD COLUMN image TEXT DEFAULT 'Default'");
            }
            if (oldVersion < 4){
                db.execSQL("ALTER TABLE notes ADD COLUMN location TEXT DEFAULT 'Default'");
            }
            if (oldVersion < 5) {
                db.execSQL("ALTER TABLE notes ADD COLUMN audio TEXT DEFAULT 'Default'");
                db.execSQL("ALTER TABLE notes ADD COLUMN video TEXT DEFAULT 'Default'");
            }
            if (oldVersion < 6){
                db.execSQL("ALTER TABLE notes ADD COLUMN sketch TEXT DEFAULT 'Default'");
            }
            if (oldVersion < 7){
                db.execSQL("ALTER TABLE notes ADD COLUMN file TEXT DEFAULT 'Default'");
                db.execSQL("ALTER TABLE notes ADD COLUMN lock TEXT DEFAULT 'Default'");
            }
            if (oldVersion < 8) {
                db.execSQL(TODO_CREATE);
                db.execSQL("ALTER TABLE notes ADD COLUMN priority Integer DEFAULT '0'");
            }
            if (oldVersion < 9){
              db.execSQL("ALTER TABLE notes ADD COLUMN todo_link LONG DEFAULT '-1'");
            }
            if (oldVersion < 10){
                db.execSQL("ALTER TABLE notes ADD COLUMN tags TEXT DEFAULT 'Default'");
            }
            if (oldVersion < 11){
                db.execSQL("ALTER TABLE notes ADD COLUMN reminder LONG DEFAULT '0'");
            }
            if (oldVersion < 12){
                db.execSQL("ALTER TABLE notes ADD COLUMN latitude LONG DEFAULT '0'");
                db.execSQL("ALTER TABLE notes ADD COLUMN longitude LONG DEFAULT '0'");
            }
            if (oldVersion < 13){
                db.execSQL("ALTER TABLE notes ADD COLUMN caption TEXT DEFAULT 'Default'");
            }
            if (oldVersion < 14){
                db.execSQL("ALTER TABLE notes ADD COLUMN note_link LONG DEFAULT '-1'");
            }
            if (oldVersion < 15){
                db.execSQL(FOLDER_CREATE);
            }
            if (oldVersion < 16){
                db.execSQL("ALTER TABLE notes ADD COLUMN folder TEXT DEFAULT 'Default'");
            }
            if (oldVersion < 17){
                db.execSQL("ALTER TABLE notes ADD COLUMN ctitle TEXT DEFAULT 'Default'");
            }
            // The lower bound stops a duplicate-column error. From version 7, for example, the
            // table is created with price and quantity by the version-8 step, and adding them
            // again would fail. From version 12, the table was created by an older definition, so
            // both columns are added here.
            if (oldVersion >= 8 && oldVersion < 18){
                db.execSQL("ALTER TABLE todo ADD COLUMN price Integer DEFAULT '0.00'");
                db.execSQL("ALTER TABLE todo ADD COLUMN quantity Integer DEFAULT '1'");
            }
            if (oldVersion < 19){
                db.execSQL(HOTSTRINGS_CREATE);
            }
            if (oldVersion < 20){
                db.execSQL(RECYCLE_DATABASE_CREATE);
                db.execSQL(RECYCLE_TODO_CREATE);
            } else {
                db.execSQL("DROP TABLE IF EXISTS notes");
                onCreate(db);
            }
        }
    }

    /**
     * Keeps only the context. No database work happens until open().
     */
    public NotesDbAdapter(Context ctx) {

        this.mCtx = ctx;
    }

    /**
     * getWritableDatabase creates or upgrades the file on its first call and throws if the
     * database cannot be opened. It returns this so construction and opening can be chained.
     */
    public NotesDbAdapter open() throws SQLException {

        mDbHelper = new DatabaseHelper(mCtx);
        mDb = mDbHelper.getWritableDatabase();

        return this;
    }

    /**
     * Closing the helper closes mDb too. After this call, mDb must not be used until open() runs
     * again.
     */
    public void close() {
        mDbHelper.close();
    }

    /**
     * Returns the new row's _id, or -1 if the insert fails. Each key is always put, so a null
     * Integer or Double is written as SQL NULL instead of the column default, and a null title or
     * body breaks the NOT NULL constraint and yields -1.
     */
    public long createNote(String title, String body, long created, long modified, String image, String location,
                           String audio, String video, String sketch, String file, String lock, Integer priority, long todo_link
                           , String tags, long reminder, Double longitude, Double latitude, String caption, long note_link,
                           String folder, String ctitle) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_TITLE, title);
        initialValues.put(KEY_BODY, body);
        initialValues.put(KEY_CREATED, created);
        initialValues.put(KEY_MODIFIED, modified);
        initialValues.put(IMAGE_URI, image);
        initialValues.put(LOCATION, location);
        initialValues.put(AUDIO_URI, audio);
        initialValues.put(VIDEO_URI, video);
        initialValues.put(SKETCH_URI, sketch);
        initialValues.put(FILE_URI, file);
        initialValues.put(LOCK, lock);
        initialValues.put(PRIORITY, priority);
        initialValues.put(TODO_LINK, todo_link);
        initialValues.put(TAGS, tags);
        initialValues.put(KEY_REMINDER, reminder);
        initialValues.put(LONGITUDE, longitude);
        initialValues.put(LATITUDE, latitude);
        initialValues.put(CAPTION, caption);
        initialValues.put(NOTE_LINK, note_link);
        initialValues.put(FOLDER, folder);
        initialValues.put(CUSTOM_TITLE, ctitle);

        return mDb.insert(DATABASE_TABLE, null, initialValues);
    }

    /**
     * Writes the same fields into recycle_notes. The copy gets a fresh autoincrement _id there,
     * not the _id the note had in notes.
     */
    public long createRecycleNote(String title, String body, long created, long modified, String image, String location,
                           String audio, String video, String sketch, String file, String lock, Integer priority, long todo_link
            , String tags, long reminder, Double longitude, Double latitude, String caption, long note_link,
                           String folder, String ctitle) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_TITLE, title);
        initialValues.put(KEY_BODY, body);
        initialValues.put(KEY_CREATED, created);
        initialValues.put(KEY_MODIFIED, modified);
        initialValues.put(IMAGE_URI, image);
        initialValues.put(LOCATION, location);
        initialValues.put(AUDIO_URI, audio);
        initialValues.put(VIDEO_URI, video);
        initialValues.put(SKETCH_URI, sketch);
        initialValues.put(FILE_URI, file);
        initialValues.put(LOCK, lock);
        initialValues.put(PRIORITY, priority);
        initialValues.put(TODO_LINK, todo_link);
        initialValues.put(TAGS, tags);
        initialValues.put(KEY_REMINDER, reminder);
        initialValues.put(LONGITUDE, longitude);
        initialValues.put(LATITUDE, latitude);
        initialValues.put(CAPTION, caption);
        initialValues.put(NOTE_LINK, note_link);
        initialValues.put(FOLDER, folder);
        initialValues.put(CUSTOM_TITLE, ctitle);

        return mDb.insert(RECYCLE_DATABASE_TABLE, null, initialValues);
    }

    /**
     * The key ties the item to its list. The key column is declared text, so the long is stored as
     * text, and the queries below still match it with either a numeric or a quoted key. price and
     * quantity are left out, so their column defaults apply.
     */
    public long createTodo(long key, String body, long created, long modified, Integer priority, long completed) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(TODO_KEY, key);
        initialValues.put(KEY_BODY, body);
        initialValues.put(KEY_CREATED, created);
        initialValues.put(KEY_MODIFIED, modified);
        initialValues.put(KEY_COMPLETED, completed);
        initialValues.put(PRIORITY, priority);

        return mDb.insert(TODO_TABLE, null, initialValues);
    }

    /**
     * Same fields as createTodo, inserted into recycle_todo with a new _id. The key keeps the item
     * grouped with the rest of its list there.
     */
    public long createRecycleTodo(long key, String body, long created, long modified, Integer priority, long completed) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(TODO_KEY, key);
        initialValues.put(KEY_BODY, body);
        initialValues.put(KEY_CREATED, created);
        initialValues.put(KEY_MODIFIED, modified);
        initialValues.put(KEY_COMPLETED, completed);
        initialValues.put(PRIORITY, priority);

        return mDb.insert(RECYCLE_TODO_TABLE, null, initialValues);
    }

    public long createShopping(long key, String body, long created, long modified, Integer priority, long completed, Double price, Integer quantity) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(TODO_KEY, key);
        initialValues.put(KEY_BODY, body);
        initialValues.put(KEY_CREATED, created);
        initialValues.put(KEY_MODIFIED, modified);
        initialValues.put(KEY_COMPLETED, completed);
        initialValues.put(PRIORITY, priority);
        initialValues.put(PRICE, price);
        initialValues.put(QUANTITY, quantity);

        return mDb.insert(TODO_TABLE, null, initialValues);
    }

    /**
     * Recycle-bin counterpart of createShopping. It keeps price and quantity so
     * fetchAllRecycleShopping can return them.
     */
    public long createRecycleShopping(long key, String body, long created, long modified, Integer priority, long completed, Double price, Integer quantity) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(TODO_KEY, key);
        initialValues.put(KEY_BODY, body);
        initialValues.put(KEY_CREATED, created);
        initialValues.put(KEY_MODIFIED, modified);
        initialValues.put(KEY_COMPLETED, completed);
        initialValues.put(PRIORITY, priority);
        initialValues.put(PRICE, price);
        initialValues.put(QUANTITY, quantity);

        return mDb.insert(RECYCLE_TODO_TABLE, null, initialValues);
    }

    /**
     * The folders table has no unique constraint on the name, so this insert succeeds even when
     * the name already exists. Returns the new _id, or -1 on failure.
     */
    public long createFolder(String folder, long created, long last_access, String lock) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(FOLDER, folder);
        initialValues.put(KEY_CREATED, created);
        initialValues.put(LAST_ACCESS, last_access);
        initialValues.put(LOCK, lock);

        return mDb.insert(FOLDERS_TABLE, null, initialValues);
    }

    /**
     * Nothing here checks for an existing shortcut. shortcutExists gives the count of rows holding
     * the same text.
     */
    public long createHotstring(String shortcut, String subtext, long created, long modified) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(SHORTCUT, shortcut);
        initialValues.put(SUBTEXT, subtext);
        initialValues.put(KEY_CREATED, created);
        initialValues.put(KEY_MODIFIED, modified);

        return mDb.insert(HOTSTRINGS_TABLE, null, initialValues);
    }

    /**
     * The filter on _id gives at most one row. moveToFirst places the cursor on that row so the
     * caller can read columns at once. When no row matches, the cursor is empty and reading a
     * column from it throws.
     */
    public Cursor fetchTodo(long rowId) throws SQLException {
        Cursor mCursor = mDb.query(true, TODO_TABLE, new String[] {KEY_ROWID,
                                                                   TODO_KEY,
                                                                   KEY_BODY, KEY_CREATED,
                                                                   KEY_MODIFIED, KEY_COMPLETED, PRIORITY
                                                                   }, KEY_ROWID + "=" + rowId, null, null, null, null, null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * Same single-row lookup as fetchTodo, but it also returns price and quantity for shopping
     * items.
     */
    public Cursor fetchShopping(long rowId) throws SQLException {
        Cursor mCursor = mDb.query(true, TODO_TABLE, new String[] {KEY_ROWID,
                        TODO_KEY,
                        KEY_BODY, KEY_CREATED,
                        KEY_MODIFIED, KEY_COMPLETED, PRIORITY, PRICE, QUANTITY
        }, KEY_ROWID + "=" + rowId, null, null, null, null, null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    public boolean deleteNote(long rowId) {

        return mDb.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
    }

    public boolean deleteRecycleNote(long rowId) {

        return mDb.delete(RECYCLE_DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
    }

    public boolean deleteFolder(long rowId) {

        return mDb.delete(FOLDERS_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
    }

    public boolean deleteHotstring(long rowId) {

        return mDb.delete(HOTSTRINGS_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
    }

    /**
     * sqlEscapeString wraps the name in single quotes and doubles any quote inside it, so a folder
     * named Work's becomes 'Work''s' in the filter. Only the notes are deleted; the folders row
     * stays until deleteFolder runs.
     */
    public boolean deleteFolderContents(String keyword) {

        keyword = DatabaseUtils.sqlEscapeString(keyword);

        return mDb.delete(DATABASE_TABLE, FOLDER + "=" + keyword, null) > 0;
    }

    public boolean deleteTask(long rowId) {

        return mDb.delete(TODO_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
    }

    /**
     * rowId here is the list key, not an item id. Only items of that list with a nonzero completed
     * value are removed, and pending items stay.
     */
    public boolean deleteCompletedTasks(long rowId) {

        return mDb.delete(TODO_TABLE, TODO_KEY + "=" + rowId + " AND " + KEY_COMPLETED + "!=0", null) > 0;
    }

    /**
     * Deletes every item whose key matches, which empties the list while leaving its parent note
     * row alone.
     */
    public boolean deleteTodoList(long rowId) {

        return mDb.delete(TODO_TABLE, TODO_KEY + "=" + rowId, null) > 0;
    }

    public boolean deleteRecycleTodoList(long rowId) {

        return mDb.delete(RECYCLE_TODO_TABLE, TODO_KEY + "=" + rowId, null) > 0;
    }

    /**
     * Autoincrement ids start at 1, so _id>=0 matches every row and the whole recycle_todo table
     * is emptied. Returns false if it was already empty.
     */
    public boolean deleteAllRecycleTasks() {

        return mDb.delete(RECYCLE_TODO_TABLE, KEY_ROWID + ">=0", null) > 0;
    }

    /**
     * Empties recycle_notes using the same every-row condition.
     */
    public boolean deleteRecycleNotes() {

        return mDb.delete(RECYCLE_DATABASE_TABLE, KEY_ROWID + ">=0", null) > 0;
    }

    public boolean deletepwProtected() {

        String condition = LOCK +"=1";

        return mDb.delete(DATABASE_TABLE, condition, null) > 0;
    }

    /**
     * Returns notes from all folders. Position 1 orders them by last edit, newest first. Any other
     * value gives no ORDER BY, so SQLite chooses the row order. Unlike fetchAllNotes, the
     * projection leaves out the image column.
     */
    public Cursor fetchnoteSelection(int menuPosition){
        Cursor mCursor;

        switch (menuPosition){
            case 1:
                //last edited
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                                KEY_MODIFIED, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                                                null, null, null, null, KEY_MODIFIED + " DESC", null);


                break;

            default:
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                                        KEY_TITLE, KEY_BODY, KEY_CREATED,
                                                        KEY_MODIFIED, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                                                        null, null, null, null, null);
                break;
        }

        return mCursor;
    }

    public Cursor fetchAllNotes(int menuPosition, String folder) {
        Cursor mCursor;

        // The folder name becomes a quoted SQL literal before it is concatenated into each filter
        // below.
        folder = DatabaseUtils.sqlEscapeString(folder);

        // The brackets matter because AND binds tighter than OR. Without them, "folder='A' AND
        // lock LIKE x OR lock LIKE y" would also return y-matching notes from every folder. '%1%'
        // matches any lock value that contains the digit 1.
        String sPredicate =  "(" + LOCK + " LIKE '%Default%'" + " OR " + LOCK +" LIKE '%1%')";
        String todoPredicate = LOCK + " LIKE '%todo%'";
        String shoppingPredicate = LOCK + " LIKE '%shopping_list%'";

        // An image value other than the 'Default' marker means the note has an image. The
        // bracketed lock test keeps lists out of the result.
        String sPredicateImage =  IMAGE_URI + " NOT LIKE '%Default%'" + " AND " + sPredicate;

        // Positions 1 to 20 each limit the result to the given folder and then sort or filter.
        // Position 21 and any unknown position ignore the folder; 21 sorts newest-created first,
        // while the default has no ordering.
        switch (menuPosition){
            case 1:
                //last edited
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                        KEY_TITLE, KEY_BODY, KEY_CREATED,
                        KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                        FOLDER + "=" + folder, null, null, null, KEY_MODIFIED + " DESC", null);

                break;
            // COLLATE NOCASE sorts titles so that "apple" and "Apple" fall together, and sorting
            // is ascending by default.
            case 2:
                //title
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                        FOLDER + "=" + folder, null, null, null, KEY_TITLE + " COLLATE NOCASE ", null);


                break;
            case 3:
                //created oldest first
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                        FOLDER + "=" + folder, null, null, null, KEY_CREATED + " ASC", null);


                break;
            case 4:
                //created recent first
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                        FOLDER + "=" + folder, null, null, null, KEY_CREATED + " DESC", null);


                break;
            case 5:
                //priority low first
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                        FOLDER + "=" + folder, null, null, null, PRIORITY + " ASC", null);


                break;
            case 6:
                //priority high first
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                        FOLDER + "=" + folder, null, null, null, PRIORITY + " DESC", null);


                break;
            // Cases 7 to 9 pick priorities 1, 2 and 3. Notes left at the column default of 0 match
            // none of these three filters.
            case 7:
                //filter by priority low
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                        FOLDER + "=" + folder + " AND " + PRIORITY +"=" + 1, null, null, null, null, null);


                break;
            case 8:
                //filter by priority medium
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                        FOLDER + "=" + folder + " AND " + PRIORITY +"=" + 2, null, null, null, null, null);


                break;
            case 9:
                //filter by priority high
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                        FOLDER + "=" + folder + " AND " + PRIORITY +"=" + 3, null, null, null, null, null);


                break;
            // The current time in milliseconds is read once, when the query is built. A reminder
            // of 0 means none is set. A reminder equal to that instant meets both >= here and <=
            // in case 11, so it appears in both lists.
            case 10:
                //filter upcoming reminders
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                                FOLDER + "=" + folder + " AND " + KEY_REMINDER + "!=" + 0 + " AND " + KEY_REMINDER + ">="
                                 + System.currentTimeMillis(), null, null, null, null, null);

                break;
            case 11:
                //filter passed reminders
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                                FOLDER + "=" + folder + " AND " + KEY_REMINDER + "!=" + 0 + " AND " + KEY_REMINDER + "<="
                                 + System.currentTimeMillis(), null, null, null, null, null);

                break;
            // Keeps only plain and private notes from the folder. To-do and shopping lists fail
            // the bracketed lock test and are left out.
            case 12:
                //default show default and private notes
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                                FOLDER + "=" + folder + " AND " + sPredicate, null, null, null, null, null);
                break;
            case 13:
                //show todo lists
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                                FOLDER + "=" + folder + " AND " + todoPredicate, null, null, null, null, null);
                break;
            // Returns notes in the folder that have an image set, restricted to plain and private
            // notes by the lock test inside sPredicateImage.
            case 14:
                //show notes with images
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                                FOLDER + "=" + folder + " AND " + sPredicateImage, null, null, null, null, null);
                break;

            // Unlike case 14, cases 15 to 17 carry no lock test, so lists that have a media value
            // set would also be returned.
            case 15:
                //list with audio files
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                        KEY_TITLE, KEY_BODY, KEY_CREATED,
                        KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                        FOLDER + "=" + folder + " AND " + AUDIO_URI + " NOT LIKE '%Default%'", null, null, null, null, null);
                break;
            case 16:
                //list with video files
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                        KEY_TITLE, KEY_BODY, KEY_CREATED,
                        KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                        FOLDER + "=" + folder + " AND " + VIDEO_URI + " NOT LIKE '%Default%'", null, null, null, null, null);
                break;
            case 17:
                //list with sketch files
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                        KEY_TITLE, KEY_BODY, KEY_CREATED,
                        KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                        FOLDER + "=" + folder + " AND " + SKETCH_URI + " NOT LIKE '%Default%'", null, null, null, null, null);
                break;
            // Both coordinates must be nonzero. Their column default is 0, so notes that never
            // stored a location are left out.
            case 18:
                //list with locations
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                                FOLDER + "=" + folder + " AND " + LONGITUDE + "!=" + 0 + " AND " + LATITUDE + "!=" + 0, null, null, null, null, null);

                break;
            case 19:
                //show shopping lists only
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                                FOLDER + "=" + folder + " AND " + shoppingPredicate, null, null, null, null, null);
                break;
            // Returns the private kinds only: lock '1' for notes, plus the locked to-do and
            // shopping list markers.
            case 20:
                //show private only
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                                FOLDER + "=" + folder + " AND (" +
                                LOCK +" LIKE '%1%'"
                                + " OR " +
                                LOCK +" LIKE '%todo_locked%'"
                                + " OR " +
                                LOCK +" LIKE '%shopping_list_locked%')"
                                , null, null, null, null, null);
                break;
            // The only numbered case that ignores the folder argument. It lists every note, newest
            // created first.
            case 21:
                //show everything
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                        null, null, null, null, KEY_CREATED + " DESC", null);

                break;
            // An unknown position falls through to all notes in all folders, with no ORDER BY.
            default:
            mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                                    KEY_TITLE, KEY_BODY, KEY_CREATED,
                                                    KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                                                    null, null, null, null, null);
                break;
        }

        return mCursor;
    }

    /**
     * Both branches build the same query, so the recycle bin is always sorted newest-modified
     * first, whatever position is passed.
     */
    public Cursor fetchAllRecycleNotes(int menuPosition) {
        Cursor mCursor;

        String sPredicate =  LOCK + " LIKE '%Default%'" + " OR " + LOCK +" LIKE '%1%'";

        String sPredicateImage =  IMAGE_URI + " NOT LIKE '%Default%'" + " AND " + sPredicate;

        switch (menuPosition){
            case 1:
                //last edited
                mCursor = mDb.query(RECYCLE_DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                        null, null, null, null, KEY_MODIFIED + " DESC", null);

                break;

            default:
                mCursor = mDb.query(RECYCLE_DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                        null, null, null, null, KEY_MODIFIED + " DESC", null);
                break;
        }


        return mCursor;
    }

    /**
     * Looks across all folders. Position 1 gives plain and private notes, newest-modified first.
     * Position 2 gives both kinds of to-do list. Anything else gives every note, unordered.
     */
    public Cursor fetchEverythingNotes(int menuPosition) {

        Cursor mCursor;

        // No brackets are needed here because the predicate is passed alone, with no folder
        // condition joined to it by AND.
        String sPredicate =  LOCK + " LIKE '%Default%'" + " OR " + LOCK +" LIKE '%1%'";
        String todoPredicate = LOCK + " LIKE '%todo%'";

        switch (menuPosition){
            case 1:
                //last edited
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                        sPredicate, null, null, null, KEY_MODIFIED + " DESC", null);

                break;
            case 2:
                //show to do only
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                        todoPredicate, null, null, null, null, null);
                break;
            default:
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                        null, null, null, null, null);
                break;
        }

        return mCursor;
    }

    /**
     * Counts toward statistics only notes whose lock contains 'Default', so private notes and
     * lists in the folder are left out. Newest-modified notes come first.
     */
    public Cursor getStats(String folder) {
        //for stats

        folder = DatabaseUtils.sqlEscapeString(folder);


        return mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                        LOCK + " LIKE '%Default%'" + " AND " + FOLDER + "=" + folder,
                null, null, null, KEY_MODIFIED + " DESC", null);
    }

    /**
     * Position 1 returns the folder's plain and private notes, newest-modified first. Any other
     * value drops both the folder and lock filters and returns every note in the database.
     */
    public Cursor shareFolder(int menuPosition, String folder) {

        folder = DatabaseUtils.sqlEscapeString(folder);

        //default sPredicate
        String sPredicate =  "(" + LOCK + " LIKE '%Default%'" + " OR " + LOCK +" LIKE '%1%')";
        Cursor mCursor;

        switch (menuPosition){

            case 1:
                //default show default and private notes
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                        FOLDER + "=" + folder + " AND " + sPredicate, null, null, null, KEY_MODIFIED + " DESC", null);

                break;

            default:
                mCursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},

                        null, null, null, null, null);
                break;
        }

        return mCursor;
    }


    /**
     * Every branch filters on the list key, so only items belonging to that list come back. The
     * menu position then picks the sort order or an extra filter. An unknown position gives all of
     * the list's items with no ordering.
     */
    public Cursor fetchAllTodo(int menuPosition, long key) {
        Cursor mCursor;

        switch (menuPosition) {
            case 1:
                //last edited
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                        KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY},
                        TODO_KEY + "=" + key, null, null, null, KEY_MODIFIED + " DESC", null);

                break;
            case 2:
                //alphabetically
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY},
                        TODO_KEY + "=" + key, null, null, null, KEY_BODY + " ASC", null);

                break;
            case 3:
                //created oldest first
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY},
                        TODO_KEY + "=" + key, null, null, null, KEY_CREATED + " ASC", null);

                break;
            case 4:
                //created recent first
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY},
                        TODO_KEY + "=" + key, null, null, null, KEY_CREATED + " DESC", null);

                break;
            case 5:
                //priority low first
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY},
                        TODO_KEY + "=" + key, null, null, null, PRIORITY + " ASC", null);


                break;
            case 6:
                //priority high first
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY},
                        TODO_KEY + "=" + key, null, null, null, PRIORITY + " DESC", null);


                break;
            case 7:
                //filter by priority low
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY},
                        TODO_KEY + "=" + key + " AND " + PRIORITY +"=" + 1, null, null, null, null, null);


                break;
            case 8:
                //filter by priority medium
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY},
                        TODO_KEY + "=" + key + " AND " + PRIORITY +"=" + 2, null, null, null, null, null);


                break;
            case 9:
                //filter by priority high
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY},
                        TODO_KEY + "=" + key + " AND " + PRIORITY +"=" + 3, null, null, null, null, null);


                break;
            // Cases 10 and 11 split the list on completed: any nonzero value counts as done, and
            // exactly 0 counts as pending.
            case 10:
                //filter completed
                mCursor = mDb.query(TODO_TABLE, new String[]{KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY},
                        TODO_KEY + "=" + key + " AND " + KEY_COMPLETED + "!=" + 0, null, null, null, null, null);

                break;
            case 11:
                //filter pending
                mCursor = mDb.query(TODO_TABLE, new String[]{KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY},
                        TODO_KEY + "=" + key + " AND " + KEY_COMPLETED + "=" + 0, null, null, null, null, null);

                break;
            // Ordering by the completed value puts pending items (0) ahead of every positive
            // completed value when ascending, and after them when descending.
            case 12:
                //completed oldest first
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY},
                        TODO_KEY + "=" + key, null, null, null, KEY_COMPLETED + " ASC", null);

                break;
            case 13:
                //completed recent first
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY},
                        TODO_KEY + "=" + key, null, null, null, KEY_COMPLETED + " DESC", null);

                break;
            default:
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID,
                                        TODO_KEY, KEY_BODY, KEY_CREATED,
                                        KEY_MODIFIED, KEY_COMPLETED, PRIORITY},
                                        TODO_KEY + "=" + key, null, null, null, null);
                break;
        }

        return mCursor;
    }

    /**
     * Both branches build the same query, so a list's items in the recycle bin always come back
     * newest-modified first.
     */
    public Cursor fetchAllRecycleTodo(int menuPosition, long key) {
        Cursor mCursor;

        switch (menuPosition) {
            case 1:
                //last edited
                mCursor = mDb.query(RECYCLE_TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY},
                        TODO_KEY + "=" + key, null, null, null, KEY_MODIFIED + " DESC", null);

                break;
            default:
                mCursor = mDb.query(RECYCLE_TODO_TABLE, new String[]{KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY},
                        TODO_KEY + "=" + key, null, null, null, KEY_MODIFIED + " DESC", null);
                break;
        }

        return mCursor;
    }

    /**
     * Mirrors fetchAllTodo, with price and quantity added. Cases 12 to 15 sort on those two
     * columns, and the completed-order sorts move to cases 16 and 17.
     */
    public Cursor fetchAllShopping(int menuPosition, long key) {
        Cursor mCursor;

        switch (menuPosition) {
            case 1:
                //last edited
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY, PRICE, QUANTITY},
                        TODO_KEY + "=" + key, null, null, null, KEY_MODIFIED + " DESC", null);

                break;
            case 2:
                //alphabetically
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY, PRICE, QUANTITY},
                        TODO_KEY + "=" + key, null, null, null, KEY_BODY + " ASC", null);

                break;
            case 3:
                //created oldest first
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY, PRICE, QUANTITY},
                        TODO_KEY + "=" + key, null, null, null, KEY_CREATED + " ASC", null);

                break;
            case 4:
                //created recent first
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY, PRICE, QUANTITY},
                        TODO_KEY + "=" + key, null, null, null, KEY_CREATED + " DESC", null);

                break;
            case 5:
                //priority low first
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY, PRICE, QUANTITY},
                        TODO_KEY + "=" + key, null, null, null, PRIORITY + " ASC", null);


                break;
            case 6:
                //priority high first
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY, PRICE, QUANTITY},
                        TODO_KEY + "=" + key, null, null, null, PRIORITY + " DESC", null);


                break;
            case 7:
                //filter by priority low
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY, PRICE, QUANTITY},
                        TODO_KEY + "=" + key + " AND " + PRIORITY +"=" + 1, null, null, null, null, null);


                break;
            case 8:
                //filter by priority medium
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY, PRICE, QUANTITY},
                        TODO_KEY + "=" + key + " AND " + PRIORITY +"=" + 2, null, null, null, null, null);


                break;
            case 9:
                //filter by priority high
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY, PRICE, QUANTITY},
                        TODO_KEY + "=" + key + " AND " + PRIORITY +"=" + 3, null, null, null, null, null);


                break;
            case 10:
                //filter completed
                mCursor = mDb.query(TODO_TABLE, new String[]{KEY_ROWID, TODO_KEY, KEY_BODY,
                                KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY, PRICE, QUANTITY},
                        TODO_KEY + "=" + key + " AND " + KEY_COMPLETED + "!=" + 0, null, null, null, null, null);

                break;
            case 11:
                //filter pending
                mCursor = mDb.query(TODO_TABLE, new String[]{KEY_ROWID, TODO_KEY, KEY_BODY,
                                KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY, PRICE, QUANTITY},
                        TODO_KEY + "=" + key + " AND " + KEY_COMPLETED + "=" + 0, null, null, null, null, null);

                break;
            case 12:
                //price low first
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY, PRICE, QUANTITY},
                        TODO_KEY + "=" + key, null, null, null, PRICE + " ASC", null);

                break;
            case 13:
                //price high first
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY, PRICE, QUANTITY},
                        TODO_KEY + "=" + key, null, null, null, PRICE + " DESC", null);

                break;
            case 14:
                //quantity low first
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY, PRICE, QUANTITY},
                        TODO_KEY + "=" + key, null, null, null, QUANTITY + " ASC", null);

                break;
            case 15:
                //quantity high first
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY, PRICE, QUANTITY},
                        TODO_KEY + "=" + key, null, null, null, QUANTITY + " DESC", null);

                break;
            case 16:
                //completed oldest first
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY, PRICE, QUANTITY},
                        TODO_KEY + "=" + key, null, null, null, KEY_COMPLETED + " ASC", null);

                break;
            case 17:
                //completed recent first
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY, PRICE, QUANTITY},
                        TODO_KEY + "=" + key, null, null, null, KEY_COMPLETED + " DESC", null);

                break;
            default:
                mCursor = mDb.query(TODO_TABLE, new String[] {KEY_ROWID,
                                        TODO_KEY, KEY_BODY, KEY_CREATED,
                                        KEY_MODIFIED, KEY_COMPLETED, PRIORITY, PRICE, QUANTITY},
                                        TODO_KEY + "=" + key, null, null, null, null);
                break;
        }

        return mCursor;
    }

    /**
     * Recycle-bin view of one shopping list. Price and quantity are included, and the order is
     * always newest-modified first.
     */
    public Cursor fetchAllRecycleShopping(int menuPosition, long key) {
        Cursor mCursor;

        switch (menuPosition) {
            case 1:
                //last edited
                mCursor = mDb.query(RECYCLE_TODO_TABLE, new String[] {KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY, PRICE, QUANTITY},
                        TODO_KEY + "=" + key, null, null, null, KEY_MODIFIED + " DESC", null);

                break;
            default:
                mCursor = mDb.query(RECYCLE_TODO_TABLE, new String[]{KEY_ROWID, TODO_KEY,
                                KEY_BODY, KEY_CREATED, KEY_MODIFIED, KEY_COMPLETED, PRIORITY, PRICE, QUANTITY},
                        TODO_KEY + "=" + key, null, null, null, KEY_MODIFIED + " DESC", null);
                break;
        }

        return mCursor;
    }

    /**
     * Position 2 sorts on last_access, which updateAccessStatus sets, so the most recently opened
     * folder comes first. Unknown positions give no ORDER BY.
     */
    public Cursor fetchAllFolders(int menuPosition) {
        Cursor mCursor;

        switch (menuPosition) {
            case 1:
                // folder name A - Z
                mCursor = mDb.query(FOLDERS_TABLE, new String[] {KEY_ROWID, FOLDER,
                                KEY_CREATED, LAST_ACCESS, LOCK},
                        null, null, null, null, FOLDER + " ASC", null);

                break;
            case 2:
                // recently used
                mCursor = mDb.query(FOLDERS_TABLE, new String[] {KEY_ROWID, FOLDER,
                                KEY_CREATED, LAST_ACCESS, LOCK},
                        null, null, null, null, LAST_ACCESS + " DESC", null);

               break;
            case 3:
                //created oldest first
                mCursor = mDb.query(FOLDERS_TABLE, new String[] {KEY_ROWID, FOLDER,
                                KEY_CREATED, LAST_ACCESS, LOCK},
                        null, null, null, null, KEY_CREATED + " ASC", null);

                break;
            case 4:
                //created recent first
                mCursor = mDb.query(FOLDERS_TABLE, new String[] {KEY_ROWID, FOLDER,
                                KEY_CREATED, LAST_ACCESS, LOCK},
                        null, null, null, null, KEY_CREATED + " DESC", null);

                break;

            default:
                mCursor = mDb.query(FOLDERS_TABLE, new String[]{KEY_ROWID, FOLDER,
                                KEY_CREATED, LAST_ACCESS, LOCK},
                        null, null, null, null, null);
        }

        return mCursor;
    }

    /**
     * Case 1 uses SQLite's default BINARY collation, which is case-sensitive, so a shortcut "Zed"
     * sorts before "abc". Unknown positions give no ordering.
     */
    public Cursor fetchAllHotstrings(int menuPosition) {
        Cursor mCursor;

        switch (menuPosition) {
            case 1:
                // alphabetically
                mCursor = mDb.query(HOTSTRINGS_TABLE, new String[] {KEY_ROWID, SHORTCUT,
                                SUBTEXT, KEY_CREATED, KEY_MODIFIED},
                        null, null, null, null, SHORTCUT + " ASC", null);

                break;
            case 2:
                // recently modified
                mCursor = mDb.query(HOTSTRINGS_TABLE, new String[] {KEY_ROWID, SHORTCUT,
                                SUBTEXT, KEY_CREATED, KEY_MODIFIED},
                        null, null, null, null, KEY_MODIFIED + " DESC", null);

                break;
            case 3:
                //created oldest first
                mCursor = mDb.query(HOTSTRINGS_TABLE, new String[] {KEY_ROWID, SHORTCUT,
                                SUBTEXT, KEY_CREATED, KEY_MODIFIED},
                        null, null, null, null, KEY_CREATED + " ASC", null);

                break;
            case 4:
                //created recent first
                mCursor = mDb.query(HOTSTRINGS_TABLE, new String[] {KEY_ROWID, SHORTCUT,
                                SUBTEXT, KEY_CREATED, KEY_MODIFIED},
                        null, null, null, null, KEY_CREATED + " DESC", null);

                break;

            default:
                mCursor = mDb.query(HOTSTRINGS_TABLE, new String[]{KEY_ROWID, SHORTCUT,
                                SUBTEXT, KEY_CREATED, KEY_MODIFIED},
                        null, null, null, null, null);
        }

        return mCursor;
    }

    /**
     * The % signs are added before escaping, so the pattern stays inside one quoted literal.
     * Searching for milk becomes body LIKE '%milk%' within the current folder, matched without
     * regard to ASCII case. Any % or _ typed by the user still acts as a wildcard.
     */
    public Cursor searchNotes(String text, String currentFolder) {

        text = "%" + text + "%";

        currentFolder = DatabaseUtils.sqlEscapeString(currentFolder);
        text = DatabaseUtils.sqlEscapeString(text);

        String predicate = KEY_BODY + " LIKE " + text + " AND " + FOLDER + "=" +currentFolder;

        return mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                                KEY_TITLE, KEY_BODY, KEY_CREATED,
                                KEY_MODIFIED, IMAGE_URI, LOCK, PRIORITY, KEY_REMINDER, FOLDER, CUSTOM_TITLE},
                        predicate,
                        null, null, null, KEY_MODIFIED + " DESC", null);
    }

    /**
     * Substring match across all folders, so searching for the tag "work" also returns notes
     * tagged "homework". Results come newest-modified first.
     */
    public Cursor displayTags(String text) {

        text = "%" + text + "%";

        text = DatabaseUtils.sqlEscapeString(text);

        String predicate = TAGS + " LIKE " + text;

        return mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                        KEY_TITLE, KEY_BODY, KEY_CREATED,
                        KEY_MODIFIED, LOCK, PRIORITY, KEY_REMINDER, CUSTOM_TITLE},
                predicate,
                null, null, null, KEY_MODIFIED + " DESC", null);
    }

    /**
     * An exact inequality with the 'Default' marker. Rows whose tags are NULL are also left out,
     * because a comparison with NULL is never true.
     */
    public Cursor getTags() {

        String predicate = TAGS + " != 'Default'";

        return mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                        KEY_TITLE, KEY_BODY, KEY_CREATED,
                        KEY_MODIFIED, LOCK, PRIORITY, TAGS, KEY_REMINDER, CUSTOM_TITLE},
                predicate,
                null, null, null, KEY_MODIFIED + " DESC", null);
    }

    public Cursor todoListing() {

        String predicate = LOCK + " LIKE '%todo%'";

        return mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                        KEY_TITLE, KEY_BODY, KEY_CREATED,
                        KEY_MODIFIED, LOCK, PRIORITY, KEY_REMINDER, CUSTOM_TITLE},
                       predicate, null, null, null, KEY_MODIFIED + " DESC", null);
    }

    /**
     * Returns every notes column for one row, positioned on it. When no row has that id, the
     * cursor is empty and reading from it throws.
     */
    public Cursor fetchNote(long rowId) throws SQLException {
        Cursor mCursor = mDb.query(true, DATABASE_TABLE, new String[] {KEY_ROWID,
                                                                    KEY_TITLE,
                                                                    KEY_BODY, KEY_CREATED,
                                                                    KEY_MODIFIED, IMAGE_URI, LOCATION, AUDIO_URI, VIDEO_URI,
                                                                    SKETCH_URI, FILE_URI, LOCK, PRIORITY, TODO_LINK, TAGS,
                                                                    KEY_REMINDER, LONGITUDE, LATITUDE, CAPTION, NOTE_LINK, FOLDER, CUSTOM_TITLE},
                                                                    KEY_ROWID + "=" + rowId, null, null, null, null, null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * Uses the same column list as fetchNote, so a recycled note can be read back with the same
     * column positions.
     */
    public Cursor fetchRecycleNote(long rowId) throws SQLException {
        Cursor mCursor = mDb.query(true, RECYCLE_DATABASE_TABLE, new String[] {KEY_ROWID,
                        KEY_TITLE,
                        KEY_BODY, KEY_CREATED,
                        KEY_MODIFIED, IMAGE_URI, LOCATION, AUDIO_URI, VIDEO_URI,
                        SKETCH_URI, FILE_URI, LOCK, PRIORITY, TODO_LINK, TAGS,
                        KEY_REMINDER, LONGITUDE, LATITUDE, CAPTION, NOTE_LINK, FOLDER, CUSTOM_TITLE},
                KEY_ROWID + "=" + rowId, null, null, null, null, null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * Single-row folder lookup, positioned on the row when it exists.
     */
    public Cursor fetchFolder(long rowId) throws SQLException {

        Cursor mCursor = mDb.query(true, FOLDERS_TABLE, new String[] {KEY_ROWID, FOLDER,
                                KEY_CREATED, LAST_ACCESS, LOCK},
                                KEY_ROWID + "=" + rowId, null, null, null, null, null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * Single-row shortcut lookup, positioned on the row when it exists.
     */
    public Cursor fetchHotString(long rowId) throws SQLException {

        Cursor mCursor = mDb.query(true, HOTSTRINGS_TABLE, new String[] {KEY_ROWID,
                        SHORTCUT, SUBTEXT, KEY_CREATED,
                        KEY_MODIFIED},
                KEY_ROWID + "=" + rowId, null, null, null, null, null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * Rewrites every field except created, which only updateCreateDate changes. A null Integer or
     * Double is written as NULL. Returns true when a row with this id exists, even if none of its
     * values changed.
     */
    public boolean updateNote(long rowId, String title, String body, long modified, String image, String location,
                              String audio, String video, String sketch, String file, String lock, Integer priority, long todo_link,
                              String tags, long reminder, Double longitude, Double latitude, String caption, long note_link,
                              String folder, String ctitle) {
        ContentValues args = new ContentValues();
        args.put(KEY_TITLE, title);
        args.put(KEY_BODY, body);
        args.put(KEY_MODIFIED, modified);
        args.put(IMAGE_URI, image);
        args.put(LOCATION, location);
        args.put(AUDIO_URI, audio);
        args.put(VIDEO_URI, video);
        args.put(SKETCH_URI, sketch);
        args.put(FILE_URI, file);
        args.put(LOCK, lock);
        args.put(PRIORITY, priority);
        args.put(TODO_LINK, todo_link);
        args.put(TAGS, tags);
        args.put(KEY_REMINDER, reminder);
        args.put(LONGITUDE, longitude);
        args.put(LATITUDE, latitude);
        args.put(CAPTION, caption);
        args.put(NOTE_LINK, note_link);
        args.put(FOLDER, folder);
        args.put(CUSTOM_TITLE, ctitle);

        return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }

    /**
     * Changes one item, chosen by its own _id.
     */
    public boolean updateTaskState(long rowId, long completed) {
        ContentValues args = new ContentValues();
        args.put(KEY_COMPLETED, completed);

        return mDb.update(TODO_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }

    /**
     * Here rowId is the list key, so every item in the list gets the same completed value in a
     * single statement.
     */
    public boolean updateListItems(long rowId, long completed) {
        ContentValues args = new ContentValues();
        args.put(KEY_COMPLETED, completed);

        return mDb.update(TODO_TABLE, args, TODO_KEY + "=" + rowId, null) > 0;
    }

    /**
     * Changes only the text and modified time. Priority and completed stay as they were.
     */
    public boolean updateTask(long rowId, String body, long modified) {
        ContentValues args = new ContentValues();
        args.put(KEY_BODY, body);
        args.put(KEY_MODIFIED, modified);

        return mDb.update(TODO_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }

    /**
     * Replaces every editable field of a shopping item. The list key and completed state are left
     * as they are.
     */
    public boolean updateShoppingTask(long rowId, String body, long modified, Integer priority, Double price, Integer quantity) {
        ContentValues args = new ContentValues();
        args.put(KEY_BODY, body);
        args.put(KEY_MODIFIED, modified);
        args.put(PRIORITY, priority);
        args.put(PRICE, price);
        args.put(QUANTITY, quantity);

        return mDb.update(TODO_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }

    /**
     * Touching modified along with priority also moves the item within the last-edited sort.
     */
    public boolean updateTaskPriority(long rowId, long modified, Integer priority) {
        ContentValues args = new ContentValues();
        args.put(KEY_MODIFIED, modified);
        args.put(PRIORITY, priority);

        return mDb.update(TODO_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }

    /**
     * The one method that changes created. It also sets modified, so both date-based sort orders
     * reflect the change.
     */
    public boolean updateCreateDate(long rowId, long created, long modified) {
        ContentValues args = new ContentValues();
        args.put(KEY_CREATED, created);
        args.put(KEY_MODIFIED, modified);

        return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }

    /**
     * Acts on the notes table, meaning the list's own note row, not its items.
     */
    public boolean updateTodoReminder(long rowId, long modified, long reminder) {
        ContentValues args = new ContentValues();
        args.put(KEY_MODIFIED, modified);
        args.put(KEY_REMINDER, reminder);

        return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }

    /**
     * Feeds the recently-used ordering of fetchAllFolders.
     */
    public boolean updateAccessStatus(long rowId, long last_access) {
        ContentValues args = new ContentValues();
        args.put(LAST_ACCESS, last_access);

        return mDb.update(FOLDERS_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }

    /**
     * Acts on the folders table's lock column, not on the notes inside the folder.
     */
    public boolean updatePrivacy(long rowId, String lock) {

        ContentValues args = new ContentValues();
        args.put(LOCK, lock);

        return mDb.update(FOLDERS_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }

    /**
     * Changes only the folders row. Notes still carry the old name until updateFolderItems moves
     * them, so a rename needs both calls.
     */
    public boolean updateFolderName(long rowId, String folder) {
        ContentValues args = new ContentValues();
        args.put(FOLDER, folder);

        return mDb.update(FOLDERS_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }

    /**
     * The names are bound as ? arguments, so quotes in them need no escaping. All notes carrying
     * the old name are moved. The row count is not returned.
     */
    public void updateFolderItems(String old_folder, String new_folder) {
        ContentValues cv = new ContentValues();
        cv.put(FOLDER, new_folder);
        mDb.update(DATABASE_TABLE, cv, FOLDER + "=?", new String[]{old_folder});

    }

    /**
     * Changing lock moves a note between the fetchAllNotes filters. For example, 'Default'
     * becoming '1' moves it from the plain notes into the private-only view.
     */
    public boolean updateLockStatus(long rowId, long modified, String lock) {
        ContentValues args = new ContentValues();
        args.put(KEY_MODIFIED, modified);
        args.put(LOCK, lock);

        return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }

    /**
     * Renames the list's parent note row in notes and also refreshes its modified time.
     */
    public boolean updateTodoTitle(long rowId, String title, long modified) {
        ContentValues args = new ContentValues();
        args.put(KEY_TITLE, title);
        args.put(KEY_MODIFIED, modified);

        return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }

    public boolean updateTags(long rowId, long modified, String tags) {
        ContentValues args = new ContentValues();
        args.put(KEY_MODIFIED, modified);
        args.put(TAGS, tags);

        return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }

    public boolean updateTodoPriority(long rowId, Integer priority, long modified) {
        ContentValues args = new ContentValues();
        args.put(PRIORITY, priority);
        args.put(KEY_MODIFIED, modified);

        return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }

    /**
     * The status string is stored in the image column. Whether it differs from 'Default' therefore
     * decides the image filters.
     */
    public boolean updateStatus(long rowId, String status, long modified) {
        ContentValues args = new ContentValues();
        args.put(IMAGE_URI, status);
        args.put(KEY_MODIFIED, modified);

        return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }

    public boolean updateTodoFolder(long rowId, long modified, String folder) {
        ContentValues args = new ContentValues();
        args.put(KEY_MODIFIED, modified);
        args.put(FOLDER, folder);

        return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }

    /**
     * Only bumps modified, which moves the note to the top of every newest-modified ordering.
     */
    public boolean updateTodo(long rowId, long modified) {
        ContentValues args = new ContentValues();
        args.put(KEY_MODIFIED, modified);

        return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }

    public boolean updateHotstring(long rowId, String shortcut, String subtext, long modified) {
        ContentValues args = new ContentValues();
        args.put(SHORTCUT, shortcut);
        args.put(SUBTEXT, subtext);
        args.put(KEY_MODIFIED, modified);

        return mDb.update(HOTSTRINGS_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }

    /**
     * COUNT(*) always returns exactly one row, so moveToFirst succeeds and the first branch is the
     * one taken. The finally block closes the cursor on every path.
     */
    public int getTotalNotesCount() {
        Cursor cursor = mDb.rawQuery("SELECT COUNT(*) FROM notes", null);
        try {
            if (cursor.moveToFirst()) {
               return cursor.getInt(0);
            } else {
                return cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
    }

    public int getTotalRecycleNotesCount() {
        Cursor cursor = mDb.rawQuery("SELECT COUNT(*) FROM recycle_notes", null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
    }

    public int getFolderCount() {
        Cursor cursor = mDb.rawQuery("SELECT COUNT(*) FROM folders", null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
    }

    public int getShortcutCount() {
        Cursor cursor = mDb.rawQuery("SELECT COUNT(*) FROM hotstrings", null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
    }

    public int getTodoCount() {
        Cursor cursor = mDb.rawQuery("SELECT COUNT(*) FROM notes WHERE lock LIKE '%todo%'", null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * The key is bound as a string. The key column is text, so a list whose key was stored from a
     * long, such as 42, matches when "42" is passed.
     */
    public int getTaskCount(String key) {
        String rawQuery = "SELECT COUNT(*) FROM todo WHERE key=?";
        Cursor cursor = mDb.rawQuery(rawQuery, new String[] {key});

        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns how many rows hold this exact shortcut, so 0 means it is free. The = comparison is
     * case-sensitive, so "Abc" and "abc" are counted separately.
     */
    public int shortcutExists(String shortcut) {
        String rawQuery = "SELECT COUNT(*) FROM hotstrings WHERE shortcut=?";
        Cursor cursor = mDb.rawQuery(rawQuery, new String[] {shortcut});

        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * The % signs go into the bound value, so LIKE still sees the wildcards while quotes in the
     * tag need no escaping. Counts any tags value that contains the text.
     */
    public int getTagCount(String tag) {

        Cursor cursor = mDb.rawQuery("SELECT COUNT(*) FROM notes WHERE tags LIKE ?", new String[] {"%" + tag + "%"});

        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }

    }

    /**
     * The quoted value is compared against an integer column, and SQLite converts '2' to 2 before
     * comparing, so this counts notes whose priority is exactly 2.
     */
    public int getPriorityCount(Integer getPriority) {

        Cursor cursor = mDb.rawQuery("SELECT COUNT(*) FROM notes WHERE priority='"+ getPriority +"'", null);

        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Counts every item in the list with this key, whether done or pending. The quoted key matches
     * the text value stored by the create methods.
     */
    public int getComments(Long key) {

        Cursor cursor = mDb.rawQuery("SELECT COUNT(*) FROM todo WHERE key='"+ key +"'", null);

        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * The completed column converts '0' to the number 0 before comparing, so only items with a
     * nonzero completed value are counted.
     */
    public int getCompletedTasks(String key) {
        String rawQuery = "SELECT COUNT(*) FROM todo WHERE key=? AND completed!='0'";
        Cursor cursor = mDb.rawQuery(rawQuery, new String[] {key});

        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * SQLite tracks last_insert_rowid per connection, so this reports the _id from the most recent
     * successful insert through mDb, whichever table received it. It is 0 when nothing has been
     * inserted yet.
     */
    public long getLastRow() {

        Cursor cursor = mDb.rawQuery("SELECT LAST_INSERT_ROWID()", null);

        try {
            if (cursor.moveToNext()) {
                return cursor.getLong(0);
            } else {
                return -1;
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Exact, case-sensitive match on the folder name. Plain notes, private notes and both kinds of
     * list are all counted.
     */
    public int getFolderItemCount(String folderName) {
        String rawQuery = "SELECT COUNT(*) FROM notes WHERE folder=?";
        Cursor cursor = mDb.rawQuery(rawQuery, new String[] {folderName});

        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Counts notes whose audio is not exactly 'Default'. A note with NULL audio counts here as
     * without audio, because comparisons with NULL are never true.
     */
    public int getAudioCount(String folderName) {
        String rawQuery = "SELECT COUNT(*) FROM notes WHERE folder=? AND audio!='Default'";
        Cursor cursor = mDb.rawQuery(rawQuery, new String[] {folderName});

        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Same rule as getAudioCount, applied to the video column.
     */
    public int getVideoCount(String folderName) {
        String rawQuery = "SELECT COUNT(*) FROM notes WHERE folder=? AND video!='Default'";
        Cursor cursor = mDb.rawQuery(rawQuery, new String[] {folderName});

        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Same rule as getAudioCount, applied to the sketch column.
     */
    public int getSketchCount(String folderName) {
        String rawQuery = "SELECT COUNT(*) FROM notes WHERE folder=? AND sketch!='Default'";
        Cursor cursor = mDb.rawQuery(rawQuery, new String[] {folderName});

        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Exact lock values, limited to one folder. Together with getTodoCountPrivate, subtracting
     * gives the number of unlocked lists.
     */
    public int getTodoCount(String folderName) {
        String rawQuery = "SELECT COUNT(*) FROM notes WHERE folder=? AND (lock='todo' OR lock='todo_locked')";
        Cursor cursor = mDb.rawQuery(rawQuery, new String[] {folderName});

        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Counts only locked to-do lists in the folder.
     */
    public int getTodoCountPrivate(String folderName) {
        String rawQuery = "SELECT COUNT(*) FROM notes WHERE folder=? AND lock='todo_locked'";
        Cursor cursor = mDb.rawQuery(rawQuery, new String[] {folderName});

        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Counts plain ('Default') and private ('1') notes with exact matches, so lists are left out.
     * getNCountPrivate gives the private part of that total.
     */
    public int getNCount(String folderName) {
        String rawQuery = "SELECT COUNT(*) FROM notes WHERE folder=? AND (lock='Default' OR lock='1')";
        Cursor cursor = mDb.rawQuery(rawQuery, new String[] {folderName});

        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Counts private notes only. For example, 7 from getNCount and 2 from here means 5 plain
     * notes.
     */
    public int getNCountPrivate(String folderName) {
        String rawQuery = "SELECT COUNT(*) FROM notes WHERE folder=? AND lock='1'";
        Cursor cursor = mDb.rawQuery(rawQuery, new String[] {folderName});

        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Counts shopping lists in the folder, locked or not, by exact lock value.
     */
    public int getShoppingCount(String folderName) {
        String rawQuery = "SELECT COUNT(*) FROM notes WHERE folder=? AND (lock='shopping_list' OR lock='shopping_list_locked')";
        Cursor cursor = mDb.rawQuery(rawQuery, new String[] {folderName});

        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Counts only locked shopping lists in the folder.
     */
    public int getShoppingCountPrivate(String folderName) {
        String rawQuery = "SELECT COUNT(*) FROM notes WHERE folder=? AND lock='shopping_list_locked'";
        Cursor cursor = mDb.rawQuery(rawQuery, new String[] {folderName});

        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * MAX always returns one row, and on an empty table that row holds NULL. The alias lets
     * getColumnIndex find the value under "_id".
     */
    public long getMaxRecycleID() {
        int id = 0;

        Cursor mCursor = mDb.rawQuery("SELECT MAX(_id) AS _id FROM recycle_notes", null);
        if(mCursor.getCount() > 0) {
            mCursor.moveToFirst();
            id = mCursor.getInt(mCursor.getColumnIndex("_id"));
        }
        mCursor.close();

        return id;
    }

    /**
     * Gives the highest _id still present, not the next one to be issued. With AUTOINCREMENT,
     * after rows 1 to 5 are inserted and row 5 is deleted, this returns 4 while the next insert
     * still gets 6.
     */
    public long getMaxID() {
        int id = 0;

        Cursor mCursor = mDb.rawQuery("SELECT MAX(_id) AS _id FROM notes", null);
        if(mCursor.getCount() > 0) {
            mCursor.moveToFirst();
            id = mCursor.getInt(mCursor.getColumnIndex("_id"));
        }
        mCursor.close();

        return id;
    }


}
