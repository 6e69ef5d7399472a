package com.quabera.app.enotesclassiclite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Date;

/**
 * The start screen: the notes of one folder. The folder comes from the "myFolder" extra; the
 * launcher and the reminder notification start it with no extras, which shows "Default".
 */
public class Notepadv3 extends ListActivity {

	/**
	 * Opened in onCreate and closed in onDestroy; every query between those calls goes through it.
	 */
	private NotesDbAdapter mDbHelper;
	private TextView title_bar, mNew;
	/**
	 * The one preferences file that holds theme, font, sort, display switches and password.
	 */
	private static String PREF_FILE_NAME = "PrefFile";
	/**
	 * Stays "Default" unless the myFolder extra is present. It scopes the list, search and
	 * details, and new rows are created in it.
	 */
	private String folder = "Default";
	/**
	 * The 1-based sort position, set in onResume before the list can be tapped, and updated by
	 * sortList.
	 */
	private Integer sort_pref;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The theme is read here only to choose the list layout. chooseSetting calls recreate
		// after a theme change so that this runs again.
		SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		String theme_pref = mPrefs.getString("theme_pref", "Default");
		if (theme_pref.equals("White")) { setContentView(R.layout.notes_list_white);}
		else {setContentView(R.layout.notes_list);}

		Bundle extras = getIntent().getExtras();
		// Both checks are needed: extras can exist without myFolder, and then the folder stays
		// Default.
		if (extras != null && extras.getString("myFolder") != null) folder = extras.getString("myFolder");

		mDbHelper = new NotesDbAdapter(this);
		// Must be open before onResume, which always follows onCreate, runs the first query.
		mDbHelper.open();
		title_bar = (TextView) findViewById(R.id.TitleBar);
		mNew = (TextView) findViewById(R.id.new_button);
		// A long press on a row goes to onCreateContextMenu and onContextItemSelected.
		registerForContextMenu(getListView());

		// Tapping the title bar, which shows the folder and its count, opens the sort and filter
		// dialog.
		title_bar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				sortList();
			}
		});
		// The new button offers the three kinds of row that can be created.
		mNew.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				newOptions();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The sort is one setting for all lists: another list may have changed it. Sort 1 (last
		// modified) is used when no notes sort has been saved.
		sort_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getInt("notes_sort_preference", 1);
		// Refreshes on every return, so a row edited, created or trashed on another screen shows
		// at once.
		fillData(sort_pref);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the adapter is closed here; cursors passed to startManagingCursor follow the
		// activity's lifecycle.
		mDbHelper.close();
	}

	/**
	 * Passes the sort position and folder to fetchAllNotes. For example, sort 1 with folder
	 * "Default" lists that folder by last modified.
	 */
	private void fillData(int sort) {
		showNotes(mDbHelper.fetchAllNotes(sort, folder), folder);
	}

	// Shows any notes cursor (the folder, a search, a tag) with the same rows.
	private void showNotes(Cursor notesCursor, String name) {
		// The activity owns the cursor from here on, so showNotes never closes it and a new
		// adapter simply replaces the old one.
		startManagingCursor(notesCursor);
		int row = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getString("theme_pref", "Default").equals("White")
				? R.layout.notes_row_white : R.layout.notes_row;
		// Binds title to text1 and modified to text2 as raw values; getView then rewrites both.
		setListAdapter(new NoteSimpleCursorAdapter(this, row, notesCursor,
				new String[] {"title", "modified"}, new int[] {R.id.text1, R.id.text2}));
		// For example, folder "Work" with 5 rows gives "Work (5)"; a search gives "Search: milk
		// (2)".
		title_bar.setText(name + " (" + notesCursor.getCount() + ")");
	}

	/**
	 * Styles each row from the preferences as RecycleBin's rows are: custom title, priority
	 * colour, pretty or local date, font size and style, and a list's status when asked for.
	 */
	private class NoteSimpleCursorAdapter extends SimpleCursorAdapter {
		/**
		 * Passes everything to SimpleCursorAdapter unchanged.
		 */
		public NoteSimpleCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
			super(context, layout, c, from, to);
		}

		/**
		 * super binds the raw columns and leaves the cursor on this row, so the column reads below
		 * belong to the same row.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = super.getView(position, convertView, parent);
			Cursor c = getCursor();
			SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
			// date_display defaults to true, so the modified time is shown unless the switch is
			// off, and then the created time is shown.
			long time = settings.getBoolean("date_display", true)
					? c.getLong(c.getColumnIndex("modified")) : c.getLong(c.getColumnIndex("created"));
			// Times are stored in seconds and Date takes milliseconds; for example, 1000 becomes
			// 1,000,000 ms.
			Date d = new Date(time * 1000);
			int priority1 = c.getInt(c.getColumnIndex("priority"));
			String custom_title = c.getString(c.getColumnIndex("ctitle"));
			String todoType = c.getString(c.getColumnIndex("lock"));
			// The tag listing has no image column, so it shows no list status.
			String todoStatus = c.getColumnIndex("image") < 0 ? "Default" : c.getString(c.getColumnIndex("image"));
			TextView title = (TextView) v.findViewById(R.id.text1);
			TextView modified = (TextView) v.findViewById(R.id.text2);
			TextView priority_level = (TextView) v.findViewById(R.id.priority);

			// Priorities 1 to 3 get distinct opaque colours. Any other value gets 0x000000FF,
			// whose alpha byte is zero, so the strip shows nothing.
			if (priority1 == 3) priority_level.setBackgroundColor(0xFFDE5652);
			else if (priority1 == 2) priority_level.setBackgroundColor(0xFFFF9F58);
			else if (priority1 == 1) priority_level.setBackgroundColor(0xFFFFFC90);
			else priority_level.setBackgroundColor(0x000000FF);

			// A ctitle of "Default" means there is no custom title, and the title column stays in
			// place.
			if (!custom_title.equals("Default")) title.setText(custom_title);
			// date_style on shows Date.toLocaleString; off, the default, shows the PrettyDate
			// text.
			if (settings.getBoolean("date_style", false)) modified.setText(d.toLocaleString());
			else modified.setText(new PrettyDate(d).toString());

			// The fallback "16" matches neither Small nor Large, so an unset size takes the else
			// branch: title 16 and date 14.
			String fontSize = settings.getString("font_size", "16");
			if (fontSize.equals("Small")) { title.setTextSize(14); modified.setTextSize(12); }
			else if (fontSize.equals("Large")) { title.setTextSize(18); modified.setTextSize(16); }
			else { title.setTextSize(16); modified.setTextSize(14); }
			// Any fontstyle other than Normal makes both texts bold.
			int style = settings.getString("fontstyle", "Normal").equals("Normal")
					? android.graphics.Typeface.NORMAL : android.graphics.Typeface.BOLD;
			title.setTypeface(null, style);
			modified.setTypeface(null, style);

			// The image column's text is appended as is, only when the switch is on and the row is
			// a list: a lock neither Default-prefixed nor "1", with a status other than "Default".
			if (settings.getBoolean("auto_update_preference", false) && !todoType.startsWith("Default")
					&& !todoType.equals("1") && !todoStatus.equals("Default")) title.append(todoStatus);
			return v;
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// getItemAtPosition returns the adapter's cursor moved to that row.
		Cursor c = (Cursor) l.getItemAtPosition(position);
		// The lock decides the editor and whether a password is asked for.
		openNote(id, c.getString(c.getColumnIndex("lock")));
	}

	// Opens a row by its kind; private rows only after the password.
	private void openNote(final long id, String lock) {
		final Intent i = new Intent(this, NoteEdit.class);
		i.putExtra("todo_key", id);
		if (lock.startsWith("todo")) i.setClass(this, TodoEdit.class);
		if (lock.startsWith("shopping_list")) i.setClass(this, shoppingList.class);
		// These are the three private forms; for example, "shopping_list_locked" opens
		// shoppingList only after the password.
		if (lock.equals("1") || lock.equals("todo_locked") || lock.equals("shopping_list_locked")) {
			passwordRequired(this, new Runnable() {
				public void run() {
					startActivity(i);
				}
			});
		} else startActivity(i);
	}

	// New entries: each kind of row the app can create in this folder.
	private void newOptions() {
		// Indices 0 to 2 select the three branches below.
		final CharSequence[] items = {"Note", "Todo list", "Shopping list"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("New...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// The dialog is closed before the next screen or dialog starts.
				dialog.cancel();
				if (item == 0) {
					Intent i = new Intent(Notepadv3.this, NoteEdit.class);
					// A new note gets the current folder here; new lists get it through createNote
					// in newList.
					i.putExtra("myFolder", folder);
					startActivity(i);
				}
				if (item == 1) newList(items[item], "todo");
				if (item == 2) newList(items[item], "shopping_list");
			}
		});
		builder.create().show();
	}

	/**
	 * A todo list is a notes row with lock "todo", a shopping list one with lock "shopping_list";
	 * TodoEdit and shoppingList open them by their id.
	 */
	private void newList(final CharSequence name, final String lock) {
		final EditText input = new EditText(this);
		// The list title is capped at 30 characters.
		input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(30)});
		input.setHint("Enter title");
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(name);
		alert.setView(input);
		alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// Seconds, matching the time * 1000 in getView.
				long now = System.currentTimeMillis() / 1000;
				long id = mDbHelper.createNote(input.getText().toString().trim(), "", now, now, "Default", "Default",
						"Default", "Default", "Default", "Default", lock, 0, -1L, "todo", 0L, 0.0, 0.0, "Default", -1L,
						folder, "Default");
				// The new lock is never a locked form, so the list opens without a password.
				openNote(id, lock);
			}
		});
		alert.setNegativeButton("Cancel", null);
		alert.show();
	}

	// Sort and filter: the 21 positions of fetchAllNotes, stored as index+1.
	public void sortList() {
		// The order must match fetchAllNotes, which receives index + 1; "Alphabetically" at index
		// 1 is stored as 2. details relies on positions 7, 8 and 9 being Low, Medium and High
		// Only.
		final CharSequence[] items = {"Last Modified", "Alphabetically", "Oldest First", "Newest First",
				"Priority - Lowest First", "Priority - Highest First", "Priority - Low Only",
				"Priority - Medium Only", "Priority - High Only", "Upcoming Reminders", "Passed Reminders",
				"Notes Only", "Todo Lists Only", "Notes With Images", "With Audio", "With Video",
				"With Sketches", "With Locations", "Shopping Lists Only", "Private Only", "Everything"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// Preselects the saved choice: sort_pref 1 checks index 0.
		builder.setSingleChoiceItems(items, sort_pref - 1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				SharedPreferences.Editor editor = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).edit();
				editor.putInt("notes_sort_preference", item + 1);
				// commit writes synchronously, so onResume on any list reads the new value.
				editor.commit();
				// The field is updated as well, so later refreshes and the next dialog use it
				// without rereading.
				sort_pref = item + 1;
				fillData(sort_pref);
				dialog.cancel();
			}
		});
		builder.create().show();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle("Choose...");
		getMenuInflater().inflate(R.menu.context_menu, menu);
		// Comments belong to plain notes, public or private.
		Cursor row = (Cursor) getListView().getItemAtPosition(((AdapterView.AdapterContextMenuInfo) menuInfo).position);
		String lock = row.getString(row.getColumnIndex("lock"));
		menu.findItem(R.id.noteComments).setVisible(lock.startsWith("Default") || lock.equals("1"));
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		switch (item.getItemId()) {
		case R.id.delete_note:
			// The row no longer exists afterwards, so the list is queried again rather than left
			// on the stale cursor.
			moveToTrash(mDbHelper, info.id);
			fillData(sort_pref);
			Toast.makeText(this, "Moved to Trash", Toast.LENGTH_SHORT).show();
			return true;
		case R.id.noteComments:
			final Intent comments = new Intent(this, noteComments.class);
			comments.putExtra("todo_key", info.id);
			Cursor row = (Cursor) getListView().getItemAtPosition(info.position);
			// Only "1" needs the password here, because the item is hidden for every lock other
			// than plain or private notes.
			if (row.getString(row.getColumnIndex("lock")).equals("1")) {
				passwordRequired(this, new Runnable() {
					public void run() {
						startActivity(comments);
					}
				});
			} else startActivity(comments);
			return true;
		}
		return super.onContextItemSelected(item);
	}

	/**
	 * Copies a notes row into the trash, with created and modified set to now, then deletes it. A
	 * todo or shopping list takes its items along, under the trash row's id, as its own screen does.
	 */
	static void moveToTrash(NotesDbAdapter db, long id) {
		// The columns are read without moving the cursor, so fetchNote must return it already on
		// the row.
		Cursor note = db.fetchNote(id);
		// The trash row gets now for both times, and the note's own created and modified values
		// are not copied.
		long now = System.currentTimeMillis() / 1000;
		// The lock is read before the cursor is closed, because it decides below whether list
		// items are copied.
		String lock = note.getString(note.getColumnIndexOrThrow("lock"));
		// Arguments follow createNote's column order. The returned trashId becomes the parent of
		// the copied items.
		long trashId = db.createRecycleNote(note.getString(note.getColumnIndexOrThrow("title")),
				note.getString(note.getColumnIndexOrThrow("body")), now, now,
				note.getString(note.getColumnIndexOrThrow("image")), note.getString(note.getColumnIndexOrThrow("location")),
				note.getString(note.getColumnIndexOrThrow("audio")), note.getString(note.getColumnIndexOrThrow("video")),
				note.getString(note.getColumnIndexOrThrow("sketch")), note.getString(note.getColumnIndexOrThrow("file")),
				lock, note.getInt(note.getColumnIndexOrThrow("priority")),
				note.getLong(note.getColumnIndexOrThrow("todo_link")), note.getString(note.getColumnIndexOrThrow("tags")),
				note.getLong(note.getColumnIndexOrThrow("reminder")), note.getDouble(note.getColumnIndexOrThrow("longitude")),
				note.getDouble(note.getColumnIndexOrThrow("latitude")), note.getString(note.getColumnIndexOrThrow("caption")),
				note.getLong(note.getColumnIndexOrThrow("note_link")), note.getString(note.getColumnIndexOrThrow("folder")),
				note.getString(note.getColumnIndexOrThrow("ctitle")));
		note.close();
		boolean shopping = lock.startsWith("shopping_list");
		if (shopping || lock.startsWith("todo")) {
			// Items are fetched by the list's id with sort 1.
			Cursor c = shopping ? db.fetchAllShopping(1, id) : db.fetchAllTodo(1, id);
			// An empty list skips the loop, and its items are still deleted below.
			for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
				String entry = c.getString(c.getColumnIndexOrThrow("body"));
				long created = c.getLong(c.getColumnIndexOrThrow("created"));
				long modified = c.getLong(c.getColumnIndexOrThrow("modified"));
				int pri = c.getInt(c.getColumnIndexOrThrow("priority"));
				long completed = c.getLong(c.getColumnIndexOrThrow("completed"));
				if (shopping) db.createRecycleShopping(trashId, entry, created, modified, pri, completed,
						c.getDouble(c.getColumnIndexOrThrow("price")), c.getInt(c.getColumnIndexOrThrow("quantity")));
				else db.createRecycleTodo(trashId, entry, created, modified, pri, completed);
			}
			c.close();
			// Removes the original items only after all of them have been copied under trashId.
			db.deleteTodoList(id);
		}
		// The note row is deleted last, after its copy and its items exist in the trash.
		db.deleteNote(id);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each handled item returns true; any other item goes to the superclass.
		switch (item.getItemId()) {
		case R.id.search:
			search();
			return true;
		case R.id.tags:
			tags();
			return true;
		case R.id.details:
			details();
			return true;
		case R.id.settings:
			settings();
			return true;
		case R.id.folders:
			startActivity(new Intent(this, FolderSelection.class));
			return true;
		case R.id.trash:
			startActivity(new Intent(this, RecycleBin.class));
			return true;
		case R.id.tools:
			tools();
			return true;
		case R.id.hotstrings:
			startActivity(new Intent(this, HotStrings.class));
			return true;
		case R.id.timestamp:
			startActivity(new Intent(this, Timestamp.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	// The tool screens in the build, one line each: the label in the Tools list and the screen.
	private static final Object[][] TOOLS = {
			{"Unit converter", Convert_units.class},
			{"Finance", Finance.class},
			{"Fractions", Fractions2.class},
			{"Date calculator", DateCalculator.class},
			{"Duration", Duration.class},
			{"Number properties", NumberProperties.class},
			{"Random generator", RandomNumGen.class},
			{"Name generator", nameGen.class},
			{"File generator", fileGen.class},
			{"Text compare", TextCompare.class},
			{"Area", Area_shapes.class},
			{"Perimeter", Perimeter.class},
			{"Volume", VolumeObjects.class},
			{"Fuel cost", FuelCost.class},
			{"Sound pressure level", SPL.class},
			{"Delay and frequency", DelayFrequency.class},
			{"Frequency to note", FrequencyNote.class},
			{"Loop length to BPM", LoopLength.class},
			{"Time stretch", TimeStretch.class},
			{"Stopwatch", Stopwatch.class},
			{"Wallpapers", Wallpapers.class},
	};

	// Tools: choosing one starts its screen with no extras; tools save their results as notes in "Default".
	private void tools() {
		// Column 0 gives the labels; the chosen index reads column 1 of the same row, so adding a
		// tool takes one line.
		CharSequence[] items = new CharSequence[TOOLS.length];
		for (int n = 0; n < items.length; n++) items[n] = (CharSequence) TOOLS[n][0];
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Tools");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				dialog.cancel();
				// The screen is started with no extras.
				startActivity(new Intent(Notepadv3.this, (Class<?>) TOOLS[item][1]));
			}
		});
		builder.create().show();
	}

	// Search the bodies of the notes in this folder.
	private void search() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		// The title names the folder being searched.
		alert.setTitle("Search " + folder);
		final EditText input = new EditText(this);
		alert.setView(input);
		alert.setPositiveButton("Search", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				String text = input.getText().toString();
				// Blank or whitespace-only text only shows a toast; other text is passed
				// untrimmed. The result stays shown until the next refresh, such as onResume,
				// returns to the folder.
				if (text.trim().equals("")) {
					Toast.makeText(Notepadv3.this, "Please enter some text", Toast.LENGTH_SHORT).show();
				} else showNotes(mDbHelper.searchNotes(text, folder), "Search: " + text);
			}
		});
		alert.setNegativeButton("Cancel", null);
		alert.show();
	}

	// Tag words of every tagged note, each with its count; choosing one lists its notes.
	private void tags() {
		// Final so the click listener can map the chosen index back to the tag word.
		final ArrayList<String> tags = new ArrayList<String>();
		Cursor c = mDbHelper.getTags();
		while (c.moveToNext()) {
			// Tags are split on commas, trimmed, and blanks and duplicates skipped; "work,
			// home,work" gives work and home. getTags takes no folder argument.
			for (String tag : c.getString(c.getColumnIndex("tags")).split(",")) {
				if (!tag.trim().equals("") && !tags.contains(tag.trim())) tags.add(tag.trim());
			}
		}
		c.close();
		CharSequence[] items = new CharSequence[tags.size()];
		// Each label runs one count query; for example, "work (3)".
		for (int n = 0; n < items.length; n++) items[n] = tags.get(n) + " (" + mDbHelper.getTagCount(tags.get(n)) + ")";
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Tags");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// Replaces the list with that tag's notes; the title becomes "Tag: work" with its
				// count.
				showNotes(mDbHelper.displayTags(tags.get(item)), "Tag: " + tags.get(item));
			}
		});
		builder.create().show();
	}

	// Counts of the folder shown, and the words and characters of its notes.
	private void details() {
		// Summed over every body that getStats returns for this folder.
		int words = 0, chars = 0;
		Cursor c = mDbHelper.getStats(folder);
		while (c.moveToNext()) {
			String body = c.getString(c.getColumnIndex("body"));
			// Counts every character, whitespace included.
			chars += body.length();
			// Blank bodies are skipped, since splitting "" would still yield one piece. For
			// example, " hello big\nworld " trims and splits on whitespace runs into 3 words.
			if (!body.trim().equals("")) words += body.trim().split("\\s+").length;
		}
		c.close();
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Details");
		TextView details = new TextView(this);
		details.setPadding(10, 10, 10, 10);
		// Priority counts reuse the fetchAllNotes filters 9, 8 and 7 for High, Medium and Low
		// within this folder.
		details.setText("Notes: " + mDbHelper.getNCount(folder) + " (" + mDbHelper.getNCountPrivate(folder) + " private)"
				+ "\nTodo Lists: " + mDbHelper.getTodoCount(folder) + " (" + mDbHelper.getTodoCountPrivate(folder) + " private)"
				+ "\nShopping Lists: " + mDbHelper.getShoppingCount(folder) + " (" + mDbHelper.getShoppingCountPrivate(folder) + " private)"
				+ "\nAudio: " + mDbHelper.getAudioCount(folder) + "\nVideo: " + mDbHelper.getVideoCount(folder)
				+ "\nSketches: " + mDbHelper.getSketchCount(folder)
				+ "\nPriority - High: " + countInFolder(9) + ", Medium: " + countInFolder(8)
				+ ", Low: " + countInFolder(7)
				+ "\nWords: " + words + "\nCharacters: " + chars);
		alert.setView(details);
		alert.setPositiveButton("Ok", null);
		alert.show();
	}

	// Rows of the folder shown under one of the "Only" filters of fetchAllNotes.
	private int countInFolder(int sort) {
		// This cursor is not managed, so it is closed as soon as it has been counted.
		Cursor c = mDbHelper.fetchAllNotes(sort, folder);
		int n = c.getCount();
		c.close();
		return n;
	}

	/**
	 * The display preferences every screen reads from PrefFile: one single-choice dialog per
	 * setting, fed by its entries and values arrays, and the three switches as checkable items.
	 */
	private void settings() {
		// The four arrays are parallel by index. Items 0 to 5 pick a dialog from them, and item 6,
		// past keys.length, opens displayOptions. Currency uses one array for both labels and
		// values.
		final String[] keys = {"theme_pref", "fontstyle", "font_size", "title_size", "align_pref", "currency_pref"};
		final String[] defaults = {"Default", "Normal", "Default", "default", "Left", "$"};
		final int[] entries = {R.array.theme, R.array.font, R.array.fontsize, R.array.titlesize, R.array.alignment, R.array.currencyValues};
		final int[] values = {R.array.themeValues, R.array.fontValues, R.array.fontsizeValues, R.array.titlesizeValues, R.array.alignmentValues, R.array.currencyValues};
		final CharSequence[] items = {"Theme", "Font Style", "Font Size", "Title Size", "Alignment", "Currency", "Display Options"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Settings");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				if (item < keys.length) chooseSetting(items[item], keys[item], defaults[item], entries[item], values[item]);
				else displayOptions();
			}
		});
		builder.create().show();
	}

	private void chooseSetting(CharSequence name, final String key, String def, int entries, int values) {
		final SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		final String[] value = getResources().getStringArray(values);
		// The saved value is matched among the values, not the labels; a value not found gives -1,
		// and nothing is preselected.
		int checked = java.util.Arrays.asList(value).indexOf(mPrefs.getString(key, def));
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(name);
		builder.setSingleChoiceItems(getResources().getStringArray(entries), checked, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// Stores the value at the tapped index, not its label.
				mPrefs.edit().putString(key, value[item]).commit();
				dialog.cancel();
				// The theme picks the layout, which is set when the screen is created.
				if (key.equals("theme_pref")) recreate();
				else fillData(sort_pref);
			}
		});
		builder.create().show();
	}

	private void displayOptions() {
		final SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		// The keys, the checked flags and the labels share the same order.
		final String[] keys = {"date_style", "date_display", "auto_update_preference"};
		boolean[] checked = {mPrefs.getBoolean("date_style", false), mPrefs.getBoolean("date_display", true),
				mPrefs.getBoolean("auto_update_preference", false)};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Display Options");
		builder.setMultiChoiceItems(new CharSequence[] {"Full Dates", "Show Modified Date", "List Status in Titles"},
				checked, new DialogInterface.OnMultiChoiceClickListener() {
			public void onClick(DialogInterface dialog, int item, boolean isChecked) {
				// Each toggle is saved and the list refreshed at once, while the dialog stays open
				// for more changes.
				mPrefs.edit().putBoolean(keys[item], isChecked).commit();
				fillData(sort_pref);
			}
		});
		builder.setPositiveButton("Ok", null);
		builder.create().show();
	}

	/**
	 * Runs onSuccess once the "password" of PrefFile is given, as FolderSelection asks for it: with
	 * none stored yet, one is created and confirmed first. Entries are trimmed both when created
	 * and when compared.
	 */
	static void passwordRequired(final Activity a, final Runnable onSuccess) {
		final SharedPreferences mPrefs = a.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		// An empty string means no password is set, and the create path below is taken.
		final String stored_pw = mPrefs.getString("password", "");
		final EditText pass = new EditText(a);
		// Masks the entry as it is typed.
		pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		pass.setTransformationMethod(new PasswordTransformationMethod());
		AlertDialog.Builder alert = new AlertDialog.Builder(a);
		alert.setTitle(stored_pw.equals("") ? "Create Password" : "Enter Password");
		alert.setView(pass);
		alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// Final so the confirm dialog can compare against it.
				final String s = pass.getText().toString().trim();
				if (!stored_pw.equals("")) {
					// A wrong entry shows a toast and the dialog closes without running onSuccess.
					if (s.equals(stored_pw)) onSuccess.run();
					else Toast.makeText(a, "Password incorrect", Toast.LENGTH_SHORT).show();
					return;
				}
				// With no password stored, a second dialog must repeat the entry before it is
				// saved.
				final EditText confirm = new EditText(a);
				confirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				confirm.setTransformationMethod(new PasswordTransformationMethod());
				AlertDialog.Builder again = new AlertDialog.Builder(a);
				again.setTitle("Confirm Password");
				again.setView(confirm);
				again.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						if (s.equals(confirm.getText().toString().trim())) {
							// If both entries are blank, "" is stored, which still reads as no
							// password next time, and onSuccess runs.
							mPrefs.edit().putString("password", s).commit();
							onSuccess.run();
						} else Toast.makeText(a, "Passwords do not match", Toast.LENGTH_SHORT).show();
					}
				});
				again.setNegativeButton("Cancel", null);
				again.show();
			}
		});
		// Cancelling either dialog does nothing, so onSuccess does not run.
		alert.setNegativeButton("Cancel", null);
		alert.show();
	}
}
