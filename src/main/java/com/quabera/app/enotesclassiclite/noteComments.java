package com.quabera.app.enotesclassiclite;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Calendar;

public class noteComments extends ListActivity {
	/**
	 * Never assigned, so it stays 0, and 0 is the request code that requestAppPermissions passes
	 * to requestPermissions.
	 */
	private int REQUEST_WRITE_STORAGE_REQUEST_CODE;
	private LinearLayout botLayout;
	/**
	 * Shared cursor: TaskSimpleCursorAdapter.getView sets it to the adapter's cursor, and the list
	 * click handlers read price and quantity from it. Several methods declare a local named c that
	 * hides this field inside their own scope.
	 */
	private Cursor c;
	private TextView add_task, mDone, total_balance, remaining_balance, title_bar;
	private NotesDbAdapter mDbHelper;
	private long mRowId;
	private String folder = "Default";
	private String todo_title;
	/**
	 * sort_pref holds the sort code 1 to 4 that sortList writes, and it is reread from
	 * "comments_preference" (default 1) before most fillData calls. cicon is the drawable id
	 * picked in statusbarCustom's gallery and stays null until an icon is tapped there.
	 */
	private Integer sort_pref, cicon;
	private EditText task_input;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Seconds since the epoch, taken once when the activity object is built. new_item stores this
	 * fixed value as both created and modified time, so its rows carry that moment and not the
	 * moment the row was added.
	 */
	private long timestamp = (System.currentTimeMillis()/1000);
	private long new_date = timestamp * 1000;
	/**
	 * Written by setPriority and priorityOptions; the quick-add button in onCreate passes its
	 * current value to createTodo, so a comment added after choosing a priority gets that level,
	 * while addComment always passes 0.
	 */
	private Integer priority = 0;
	private String currency_preference;
	private String tags = "todo";
	/**
	 * Priority 0 to 3 set by the spinner listener in new_item and read by that dialog's Continue
	 * handler.
	 */
	private int i_priority = 0;
	/**
	 * Drawable ids offered as custom notification icons. ImageAdapter's count and positions index
	 * this array, the gallery click stores the id at the tapped position, and index 0 is the icon
	 * used when none is tapped.
	 */
	private Integer[] mImageIds = { 
			R.drawable.attach,
			R.drawable.bell,
			R.drawable.book_addresses,
			R.drawable.book,
			R.drawable.cake,
			R.drawable.calculator,
			R.drawable.calendar,
			R.drawable.camera,
			R.drawable.car,
			R.drawable.cart,
			R.drawable.chart_curve,
			R.drawable.chart_pie_edit,
			R.drawable.clock_,
			R.drawable.computer,
			R.drawable.controller,
			R.drawable.cup,
			R.drawable.date,
			R.drawable.exclamation,
			R.drawable.film,
			R.drawable.folder,
			R.drawable.group,
			R.drawable.heart,
			R.drawable.house,
			R.drawable.key,
			R.drawable.lightbulb,
			R.drawable.lightning,
			R.drawable.lock,
			R.drawable.lorry,
			R.drawable.map,
			R.drawable.money_euro,
			R.drawable.money_pound,
			R.drawable.money_yen,
			R.drawable.money,
			R.drawable.shop,
			R.drawable.compass,
			R.drawable.sofa,
			R.drawable.gift,
			R.drawable.smartphone,
			R.drawable.accept,
			R.drawable.add,
			R.drawable.sound_none,
			R.drawable.newspaper,
			R.drawable.painbrush,
			R.drawable.rainbow,
			R.drawable.report,
			R.drawable.ruby,
			R.drawable.shield,
			R.drawable.sport_8ball,
			R.drawable.sport_basketball,
			R.drawable.sport_football,
			R.drawable.sport_raquet,
			R.drawable.sport_shuttlecock,
			R.drawable.sport_soccer,
			R.drawable.sport_tennis,
			R.drawable.star,
			R.drawable.stop,
			R.drawable.table_icon,
			R.drawable.telephone,
			R.drawable.television,
			R.drawable.facebook
	};

	/**
	 * Ids passed to showDialog and matched in onCreateDialog. The five int fields below hold the
	 * picked date and time; the modify_date menu item seeds them with the current time and the
	 * picker listeners overwrite them.
	 */
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature has to be requested before setContentView adds content; Android throws
		// if the order is reversed.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		
		/* Use a different layout for white theme */
		SharedPreferences preferences = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		String themePref = preferences.getString("theme_pref", "Default");
		// Only the exact value "White" selects the white layout; the default "Default" and any
		// other stored value get the standard one, and fillData makes the same choice for row
		// layouts.
		if (themePref.equals("White")) {
			setContentView(R.layout.shopping_list_white);
		} else {
			setContentView(R.layout.shopping_list);
		}
        
		mDbHelper = new NotesDbAdapter(this);
		// The adapter must be open before fillData and fetchNote below query it; onDestroy closes
		// it again.
		mDbHelper.open();

		title_bar = (TextView) findViewById(R.id.TitleBar);
		add_task = (TextView) findViewById(R.id.add_task);
		mDone = (TextView) findViewById(R.id.new_button);
		total_balance = (TextView) findViewById(R.id.TextView04);
		remaining_balance = (TextView) findViewById(R.id.TextView02);
		botLayout = (LinearLayout) findViewById(R.id.LinearLayout02);
		// The totals row starts hidden; updateTotals still formats and writes into its two
		// TextViews.
		botLayout.setVisibility(View.GONE);

		task_input = (EditText) findViewById(R.id.task_input);

		add_task.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_menu_add, 0);

		Bundle extras = getIntent().getExtras();
		// getLong returns 0 when the key is absent. The shortcut and notification intents built in
		// this class all put mRowId under this key, so reopening lands on the same note.
		mRowId = extras.getLong("todo_key");

		// obtain the sort preference
		SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		sort_pref = mPrefs.getInt("comments_preference", 1);

		// Needs mRowId and the sort code set just above; it installs both the list adapter and the
		// row click handler.
		fillData(sort_pref, mRowId);
		// With the list registered, a long press opens the menu built in onCreateContextMenu and
		// handled in onContextItemSelected.
		registerForContextMenu(getListView());

		ListView lv = getListView();
		lv.setDividerHeight(0);

		// get currency preferences
		currency_preference = preferences.getString("currency_pref", "$");
		// The title becomes the share subject, shortcut and notification name and a file name in
		// exports; the tags become the prefilled text in updateTags. startManagingCursor ties this
		// cursor to the activity's lifecycle.
		Cursor t = mDbHelper.fetchNote(mRowId);
		startManagingCursor(t);
		todo_title = t.getString(t.getColumnIndex("title"));
		tags = t.getString(t.getColumnIndex("tags"));

		/* The comment count for the title bar */
		Integer c = mDbHelper.getComments(mRowId);
		// This local Integer hides the cursor field c for the rest of onCreate.
		title_bar.setText("Comments (" + Integer.toString(c) + ")");
		
		// Inline add: reads the text field, stores it as a comment, stamps the note, clears the
		// field, then reloads the list and the count.
		add_task.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// obtain the sort preference
				SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
				sort_pref = mPrefs.getInt("comments_preference", 1);

				// set the task description
				String task = task_input.getText().toString();

				// check if our edit field has something in it before proceeding
				if (!task.equals("")) {

					// add an item to the database
					long mod_timestamp = (System.currentTimeMillis() / 1000);
					// The empty check above does not trim, so text made only of spaces is stored
					// as a comment. Created and modified get the same seconds value, and the
					// priority field set by setPriority or priorityOptions goes along with it.
					mDbHelper.createTodo(mRowId, task, mod_timestamp, mod_timestamp, priority, 0L);

					// update the mod date
					mDbHelper.updateTodo(mRowId, mod_timestamp);

					// clear the add task field
					task_input.setText("");

					// refresh the screen
					fillData(sort_pref, mRowId);
					// Before the count is reread, the note row itself was stamped with the same
					// seconds value, so the note records when a comment was last added.
					Integer c = mDbHelper.getComments(mRowId);
					title_bar.setText("Comments (" + Integer.toString(c) + ")");

				} else {
					// An empty field writes nothing; only this toast appears.
					Toast.makeText(noteComments.this, "Please enter a task", Toast.LENGTH_SHORT).show();
				}// end empty check

			}// end onClick
		});// end implementation of the new button
		
		/* Initialize the dialog for new items */
		mDone.setOnClickListener(new View.OnClickListener() {
			// Opens the multi-line dialog in addComment as an alternative to the inline field.
			public void onClick(View v) {
				addComment();
			}
		});

		/* Set the on click listener for the title bar to sort list */
		title_bar.setOnClickListener(new View.OnClickListener() {
			// Tapping the title bar, which shows the comment count, opens the sort choices.
			public void onClick(View v) {
				sortList();
			}
		});

	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate; the null check covers a destroy that happens
		// before mDbHelper was assigned.
		super.onDestroy();
		if (mDbHelper != null) {
			mDbHelper.close();
		}
	}


	/**
	 * Multi-line comment dialog. Ok stores the text with priority 0, rereads the sort code and
	 * reloads the list; it does not stamp the note's modified time. The title count still updates,
	 * because TaskSimpleCursorAdapter.getView rewrites it whenever the reloaded rows are bound.
	 */
	private void addComment() {
		LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.FILL_PARENT,
                android.view.ViewGroup.LayoutParams.FILL_PARENT));
        linearLayout.setPadding(8, 0, 8, 0);

        final EditText setLength = new EditText(this);
        setLength.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.FILL_PARENT,
                android.view.ViewGroup.LayoutParams.FILL_PARENT)); 
        // Four visible lines with the text anchored at the top, so a longer comment shows as a
        // block instead of a single centred line.
        setLength.setLines(4);
        setLength.setGravity(Gravity.TOP);
        setLength.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

		linearLayout.addView(setLength);
        alert.setTitle("New Comment");
        alert.setView(linearLayout);

        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int whichButton) {
	    		String match = setLength.getText().toString();
	    		// An empty entry shows a toast and writes nothing; AlertDialog buttons dismiss the
	    		// dialog on their own, so it closes in both cases.
	    		if(!match.equals("")){
	    			long mod_timestamp = (System.currentTimeMillis()/1000);
	    			mDbHelper.createTodo(mRowId, match, mod_timestamp, mod_timestamp, 0, 0L);

	    			// obtain the sort preference
                    SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
                    sort_pref = mPrefs.getInt("comments_preference", 1);

	    			fillData(sort_pref, mRowId);
	    			Toast.makeText(noteComments.this, "Comment added.", Toast.LENGTH_SHORT).show();
		    		// The keyboard was raised for the dialog's field, so both paths hide it, using
		    		// that field's window token to name the window.
		    		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		    		imm.hideSoftInputFromWindow(setLength.getWindowToken(), 0);
	      		} else{
	      			Toast.makeText(noteComments.this, "No comment entered", Toast.LENGTH_SHORT).show();
		    		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		    		imm.hideSoftInputFromWindow(setLength.getWindowToken(), 0);
      			}
           }
        });

        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int whichButton) {
        		dialog.cancel();
        	}
        });

        alert.show();

	}


	/**
	 * Sums price times quantity over the note's rows into a total, and, for rows whose completed
	 * value is 0, into a remaining balance, then shows both with the currency prefix. Example: a
	 * pending row at 2.50 × 3 and a completed row at 1.00 × 2 give a total of 9.50 and a remaining
	 * 7.50, shown as "$9.50" and "$7.50" with the default currency.
	 * TaskSimpleCursorAdapter.getView calls it for every bound row, and the click handlers call it
	 * after a toggle.
	 */
	private void updateTotals() {
		// sum up the totals
		Double total = 0.0;
		Double remaining = 0.0;

		// get the task note as a cursor and move to the first row
		Cursor note = mDbHelper.fetchAllShopping(1, mRowId);
		// With no rows, isAfterLast is already true after moveToFirst, the loop is skipped and
		// both totals format as 0.00.
		note.moveToFirst();

		// add price * quantity of every row to the total, and of pending
		// rows to the remaining balance
		while (!note.isAfterLast()) {
			Double price = note.getDouble(note.getColumnIndexOrThrow("price"));
			int quantity = note.getInt(note.getColumnIndex("quantity"));
			// completed holds a completion time in seconds or 0; any nonzero value counts as done
			// and is left out of the remaining balance.
			long complete = note.getInt(note.getColumnIndex("completed"));
			total = total + (price * quantity);
			if (complete == 0)
				remaining = remaining + (price * quantity);
			note.moveToNext();
		} // end while
		note.close();

		// Create a DecimalFormat that fits your requirements
		DecimalFormat df = new DecimalFormat("0.00");

		// clear off the old balances
		String tBalance = df.format(total);
		// The "0.00" pattern forces two decimals, so 7.5 becomes "7.50"; DecimalFormat rounds
		// half-even by default, so 0.125 becomes "0.12".
		String rBalance = df.format(remaining);

		// currency_preference was read from "currency_pref" in onCreate, default "$", and is
		// simply prefixed to the number.
		total_balance.setText(currency_preference + tBalance);
		remaining_balance.setText(currency_preference + rBalance);

	}// end function


	/**
	 * Create a popup for adding a new shopping item
	 */
	private void new_item() {

		// Dialog for a priced item: the layout's three edit fields are read as name, price and
		// quantity, and a spinner supplies the priority.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		// obtain the layout and display the popup
		View view = LayoutInflater.from(this).inflate(R.layout.shopping_item, null);
		builder.setView(view);

		final TextView view1 = (TextView) view.findViewById(R.id.labelTipPercentage);
		final EditText item = (EditText) view.findViewById(R.id.textBillAmount);
		final EditText price = (EditText) view.findViewById(R.id.textNumberOfIndividuals);
		final EditText quantity = (EditText) view.findViewById(R.id.EditText01);

		// Set the item priority
		final Spinner item_priority = (Spinner) view.findViewById(R.id.set_priority);

		// Application of the Array to the Spinner
		CharSequence items[] = new CharSequence[] { "Default (None)", "Low Priority", "Medium Priority", "High Priority" };
		item_priority.setPrompt("Choose...");
		// Spinner entries come from the shopping_priority array resource; the selected position is
		// used directly as the stored priority.
		ArrayAdapter<CharSequence> fromAdapter = ArrayAdapter.createFromResource(this, R.array.shopping_priority,
				android.R.layout.simple_spinner_item);
		fromAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		item_priority.setAdapter(fromAdapter);

		// Listener to obtain the value selected in the spinner
		item_priority.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Spinner position equals the stored priority, 0 (none) to 3 (high). i_priority
				// keeps the value for the Continue handler.
				int p = item_priority.getSelectedItemPosition();
				switch (p) {

				case 0:
					i_priority = 0;
					break;

				case 1:
					i_priority = 1;
					break;

				case 2:
					i_priority = 2;
					break;

				case 3:
					i_priority = 3;
					break;

				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}

		});

		builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				// obtain the sort preference
				SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
				// This value does not reach fillData; sort_pref is reread from
				// "comments_preference" before the list is reloaded below.
				sort_pref = mPrefs.getInt("shopping_sort_preference", 1);

				// grab the item name add it as needed
				// set the task description
				String shopping_item = item.getText().toString();
				String shopping_price = price.getText().toString();
				// The name must be non-empty; price and quantity may be left empty and get
				// defaults.
				String shopping_quantity = quantity.getText().toString();

				// check if our edit field has something in it before proceeding
				if (!shopping_item.equals("")) {
					/*
					 * The default value is 1 for quantity and 0.0 for price
					 */
					Double price;
					Integer quantity;

					// An empty price becomes 0.0 and an empty quantity 1, so price "3" with no
					// quantity stores 3.0 × 1, and no price with quantity "2" stores 0.0 × 2. Text
					// that is not a number, such as "1,5", makes valueOf throw
					// NumberFormatException.
					if (shopping_price.equals("") || shopping_quantity.equals("")) {

						if (shopping_price.equals(""))
							price = 0.0;
						else
							price = Double.valueOf(shopping_price);

						if (shopping_quantity.equals(""))
							quantity = 1;
						else
							quantity = Integer.valueOf(shopping_quantity);

					} else {
						price = Double.valueOf(shopping_price);
						quantity = Integer.valueOf(shopping_quantity);
					}

					// add an item to the database
					mDbHelper.createShopping(mRowId, shopping_item, timestamp, timestamp, i_priority, 0L, price, quantity);

					// update the mod date
					long mod_timestamp = (System.currentTimeMillis() / 1000);
					// The item row above was written with the field timestamp for created and
					// modified, while the note itself is stamped here with the current seconds.
					mDbHelper.updateTodo(mRowId, mod_timestamp);

					sort_pref = mPrefs.getInt("comments_preference", 1);
					fillData(sort_pref, mRowId);

					Integer c = mDbHelper.getComments(mRowId);
					title_bar.setText("Comments (" + Integer.toString(c) + ")");

				} else {
					Toast.makeText(noteComments.this, "You must add an item name", Toast.LENGTH_SHORT).show();
				}// end empty check

				// clear the keyboard if active
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// Runs on both paths, so the keyboard closes together with the dialog even after
				// the empty-name toast.
				imm.hideSoftInputFromWindow(item.getWindowToken(), 0);

			}// end onClick

		});// end implementation of the new button

		// Create negative cancel button
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});

		final AlertDialog alertDialog = builder.create();
		alertDialog.setTitle("New item");
		alertDialog.show();
	}

	/**
	 * Asks the adapter for the note's item count, passing mRowId as text; exports and shares print
	 * it as the total in their "x of y tasks complete" footer.
	 */
	public int taskCount() {
		String key = Long.toString(mRowId);
		return mDbHelper.getTaskCount(key);
	}

	/**
	 * Completed-item count for the same note, printed as the first number in that footer.
	 */
	public int completedCount() {
		String key = Long.toString(mRowId);
		return mDbHelper.getCompletedTasks(key);
	}

	// **fill the data
	private void fillData(int i, long l) {

		// get all of the notes from the database and create the item list
		final Cursor notesCursor = mDbHelper.fetchAllShopping(i, l);
		// fillData queries with the sort code i (1 to 4, from sortList) and the note id l, maps
		// the "body" column to text1, picks the row layout by theme and installs a click handler
		// that toggles a row between pending and complete. The two theme branches differ in the
		// row layout they inflate.
		startManagingCursor(notesCursor);

		// obtain the white pref for highlighting the rows in the list
		SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		String themePref = mPrefs.getString("theme_pref", "Default");
		// Must match the layout choice in onCreate, otherwise rows of one theme would be drawn in
		// the other theme's list.
		if (themePref.equals("White")) {

			String[] from = new String[] { "body" };

			// an array of the fields to map data to
			int[] to = new int[] { R.id.text1 };

			// create an array to specify the fields we want to display in the
			// list
			SimpleCursorAdapter notes =
					// our own adapter - white themed
					new TaskSimpleCursorAdapter(this, R.layout.comment_row_white, notesCursor, from, to);

			// Event handler - list item click
			ListView lv = (ListView) getListView();
			// A tap toggles completion of the tapped row, repaints its text, stamps the note, and
			// requeries so getView redraws every row and updateTotals recomputes.
			lv.setOnItemClickListener(new OnItemClickListener() {
				public void onItemClick(AdapterView<?> _av, View _v, int _index, long row_id) {

					// read the clicked row, not the last row the adapter bound
					notesCursor.moveToPosition(_index);

					// check if the item is complete and toggle state
					TextView text = (TextView) _v.findViewById(R.id.text1);
					TextView compStatus = (TextView) _v.findViewById(R.id.text2);
					// Nonzero completed is a completion time in seconds; 0 means pending.
					long completed = notesCursor.getInt(notesCursor.getColumnIndex("completed"));
					// mod is the row's modified time in seconds, read before the toggle writes
					// anything.
					long mod = notesCursor.getInt(notesCursor.getColumnIndex("modified"));
					long mod_timestamp = (System.currentTimeMillis() / 1000);

					// c is the adapter's cursor, set in getView, and SimpleCursorAdapter.getCursor
					// returns the cursor given to it, so it is notesCursor itself and now points
					// at the tapped row.
					Double shopping_price = c.getDouble(c.getColumnIndex("price"));
					int shopping_quantity = c.getInt(c.getColumnIndex("quantity"));
					DecimalFormat df = new DecimalFormat("0.00");
					Double final_cost = shopping_price * shopping_quantity;
					String cost = df.format(final_cost);
					String shopping_quantity_display = Integer.toString(shopping_quantity);

					// Set new font sizes
					SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
					// "Small" gives 14 and 12, "Large" 18 and 16, and any other value, including
					// the default "16", gives 16 for both views.
					String fontSize = mPrefs.getString("font_size", "16");
					if (fontSize.equals("Small")) {
						text.setTextSize(14);
						compStatus.setTextSize(12);
					} else if (fontSize.equals("Large")) {
						text.setTextSize(18);
						compStatus.setTextSize(16);
					} else {
						text.setTextSize(16);
						compStatus.setTextSize(16);
					}

					// Set the font style
					String fontstyle = mPrefs.getString("fontstyle", "Normal");
					// Any style other than "Normal" switches both views to bold; this code never
					// switches them back.
					if (!fontstyle.equals("Normal")) {
						text.setTypeface(null, Typeface.BOLD);
						compStatus.setTypeface(null, Typeface.BOLD);
					}

					// Pending row: strike the text through and store the current second as its
					// completion time.
					if (completed == 0) {

						// mark the item as complete and strike through
						((TextView) _v.findViewById(R.id.text1)).setTextColor(0xFF222222);
						text.setPaintFlags(text.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
						// row_id is the adapter's _id for the tapped row, so only that comment
						// changes state.
						mDbHelper.updateTaskState(row_id, mod_timestamp);

						// update the mod date
						mDbHelper.updateTodo(mRowId, mod_timestamp);

						// update the View
						Integer c = mDbHelper.getComments(mRowId);
						title_bar.setText("Comments (" + Integer.toString(c) + ")");

						// The status line shows the modified time read before the update; the
						// requery below rebinds the row, and getView then shows the stored
						// completion time.
						long nStamp = mod * 1000;
						java.util.Date d = new java.util.Date(nStamp);

						// Using pretty date
						PrettyDate s2 = new PrettyDate(d);
						compStatus.setVisibility(View.VISIBLE);

						// Set the date style according to preference
						Boolean date_style = mPrefs.getBoolean("date_style", false);
						if (date_style)
							compStatus.setText(d.toLocaleString());
						else
							compStatus.setText(s2.toString());
						// requery rereads notesCursor so getView rebinds rows with the new state;
						// updateTotals then moves the row between remaining and done.
						notesCursor.requery();
						updateTotals();
					} else {

						// mark the item as not complete and remove the strike through
						((TextView) _v.findViewById(R.id.text1)).setTextColor(0xFF222222);
						// Completed row: clear the strike-through and store 0, the pending marker,
						// as its completion time.
						text.setPaintFlags(text.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
						mDbHelper.updateTaskState(row_id, 0L);

						// update the mod date
						mDbHelper.updateTodo(mRowId, mod_timestamp);

						// update the View
						Integer c = mDbHelper.getComments(mRowId);
						title_bar.setText("Comments (" + Integer.toString(c) + ")");

						// Shows the completion time that is being cleared until the requery
						// rebinds the row with its modified time.
						long nStamp = completed * 1000;
						java.util.Date d = new java.util.Date(nStamp);

						// Using pretty date
						PrettyDate s2 = new PrettyDate(d);
						compStatus.setVisibility(View.VISIBLE);

						// Set the date style according to preference
						Boolean date_style = mPrefs.getBoolean("date_style", false);
						if (date_style)
							compStatus.setText(d.toLocaleString());
						else
							compStatus.setText(s2.toString());
						notesCursor.requery();
						updateTotals();

					}
				}
			});

			// finally do display the entry
			setListAdapter(notes);
			
		} else {

			String[] from = new String[] { "body" };

			// an array of the fields to map data to
			int[] to = new int[] { R.id.text1 };

			// create an array to specify the fields we want to display in the
			// list
			SimpleCursorAdapter notes =
					// our own adapter - default theme
					new TaskSimpleCursorAdapter(this, R.layout.comment_row, notesCursor, from, to);

			// Event handler - list item click
			ListView lv = (ListView) getListView();
			lv.setOnItemClickListener(new OnItemClickListener() {
				// Same toggle as the white-theme handler; only the row layout differs, and the
				// current time is taken just before the branch.
				public void onItemClick(AdapterView<?> _av, View _v, int _index, long row_id) {

					// read the clicked row, not the last row the adapter bound
					notesCursor.moveToPosition(_index);

					// check if the item is complete or pending and toggle state
					TextView text = (TextView) _v.findViewById(R.id.text1);
					long completed = notesCursor.getInt(notesCursor.getColumnIndex("completed"));
					long mod = notesCursor.getInt(notesCursor.getColumnIndex("modified"));
					TextView compStatus = (TextView) _v.findViewById(R.id.text2);
					Double shopping_price = c.getDouble(c.getColumnIndex("price"));
					int shopping_quantity = c.getInt(c.getColumnIndex("quantity"));
					DecimalFormat df = new DecimalFormat("0.00");
					Double final_cost = shopping_price * shopping_quantity;
					String cost = df.format(final_cost);
					String shopping_quantity_display = Integer.toString(shopping_quantity);

					// Set new font sizes
					SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
					String fontSize = mPrefs.getString("font_size", "16");
					if (fontSize.equals("Small")) {
						text.setTextSize(14);
						compStatus.setTextSize(12);
					} else if (fontSize.equals("Large")) {
						text.setTextSize(18);
						compStatus.setTextSize(16);
					} else {
						text.setTextSize(16);
						compStatus.setTextSize(16);
					}

					// Set the font style
					String fontstyle = mPrefs.getString("fontstyle", "Normal");
					if (!fontstyle.equals("Normal")) {
						text.setTypeface(null, Typeface.BOLD);
						compStatus.setTypeface(null, Typeface.BOLD);
					}

					long mod_timestamp = (System.currentTimeMillis() / 1000);
					// Pending row: strike through and store the current second as completion time,
					// then stamp the note and refresh the count.
					if (completed == 0) {
						((TextView) _v.findViewById(R.id.text1)).setTextColor(0xFF222222);
						text.setPaintFlags(text.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
						mDbHelper.updateTaskState(row_id, mod_timestamp);

						// update the mod date
						mDbHelper.updateTodo(mRowId, mod_timestamp);

						// update the View
						Integer c = mDbHelper.getComments(mRowId);
						title_bar.setText("Comments (" + Integer.toString(c) + ")");

						long nStamp = mod * 1000;
						java.util.Date d = new java.util.Date(nStamp);

						// Using pretty date
						PrettyDate s2 = new PrettyDate(d);
						compStatus.setVisibility(View.VISIBLE);

						// Set the date style according to preference
						Boolean date_style = mPrefs.getBoolean("date_style", false);
						if (date_style)
							compStatus.setText(d.toLocaleString());
						else
							compStatus.setText(s2.toString());
						notesCursor.requery();
						updateTotals();
					} else {
						((TextView) _v.findViewById(R.id.text1)).setTextColor(0xFF222222);
						text.setPaintFlags(text.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
						// Completed row: clear the strike-through and store 0 so the row reads as
						// pending again.
						mDbHelper.updateTaskState(row_id, 0L);

						// update the mod date
						mDbHelper.updateTodo(mRowId, mod_timestamp);

						// update the View
						Integer c = mDbHelper.getComments(mRowId);
						title_bar.setText("Comments (" + Integer.toString(c) + ")");

						// Set completed time
						long nStamp = completed * 1000;
						java.util.Date d = new java.util.Date(nStamp);

						// Using pretty date
						PrettyDate s2 = new PrettyDate(d);
						compStatus.setVisibility(View.VISIBLE);

						// Set the date style according to preference
						Boolean date_style = mPrefs.getBoolean("date_style", false);
						if (date_style)
							compStatus.setText(d.toLocaleString());
						else
							compStatus.setText(s2.toString());
						notesCursor.requery();
						updateTotals();
					}
				}
			});

			// finally do display the entry
			setListAdapter(notes);
		}

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
		MenuInflater inflater = getMenuInflater();
		menu.setHeaderTitle("Choose...");
		inflater.inflate(R.menu.comments_menu, menu);
	}

	/**
	 * Loads the long-pressed comment by info.id, which is the adapter's _id for that row, reads
	 * every field it needs, closes the cursor, and then dispatches on the chosen menu item.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// current item specifics
		AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo();
		// fetchShopping returns the single row for that id; its cursor is closed right after the
		// reads, before any dialog uses the values.
		Cursor c = mDbHelper.fetchShopping(info.id);
		c.getLong(c.getColumnIndexOrThrow("_id"));
		String title = c.getString(c.getColumnIndexOrThrow("body"));
		long date = c.getLong(c.getColumnIndexOrThrow("created"));
		long mod_date = c.getLong(c.getColumnIndexOrThrow("modified"));
		long com_date = c.getLong(c.getColumnIndexOrThrow("completed"));
		Integer task_priority = c.getInt(c.getColumnIndexOrThrow("priority"));
		Integer quantity = c.getInt(c.getColumnIndexOrThrow("quantity"));
		Double price = c.getDouble(c.getColumnIndexOrThrow("price"));
		c.close();
		switch (item.getItemId()) {

		// show details
		case R.id.task_details:
			// Stored times are seconds, so each is multiplied by 1000 before building a Date.
			long timestamp = date * 1000;
			java.util.Date d = new java.util.Date(timestamp);
			long modtimestamp = mod_date * 1000;
			java.util.Date mod = new java.util.Date(modtimestamp);
			String completed_date = "Task Pending";
			// A completed value of 0 keeps "Task Pending"; otherwise the line reads "Completed "
			// plus the locale form of that time.
			if (com_date != 0) {
				long comtimestamp = com_date * 1000;
				java.util.Date com = new java.util.Date(comtimestamp);
				completed_date = "Completed " + com.toLocaleString();
			}

			String taskpriority;
			// 0 to 3 map to Not set, Low, Medium and High; any other stored value falls back to
			// "Not Set".
			if (task_priority == 0)
				taskpriority = "Not set";
			else if (task_priority == 1)
				taskpriority = "Low";
			else if (task_priority == 2)
				taskpriority = "Medium";
			else if (task_priority == 3)
				taskpriority = "High";
			else
				taskpriority = "Not Set";

			String created_date = d.toLocaleString();
			String modified_date = mod.toLocaleString();
			// For "buy milk\nnow", WordCount gives "Line numbers: 2\nCharacters: 12" and wordcount
			// gives 3.
			String thisCount = WordCount(title);
			long wordCount = wordcount(title);

			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle("Details");
			final TextView details = new TextView(this);
			details.setPadding(10, 10, 10, 10);
			details.setText("Created: " + created_date + "\nModified: " + modified_date + "\n" + completed_date + "\nPriority: "
					+ taskpriority + "\n" + thisCount + "\nWord Count: " + wordCount);

			alert.setView(details);
			// Both buttons only close the read-only details dialog.
			alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {

				}
			});

			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// ignore
				}
			});
			alert.show();
			return true;

		// edit the task
		case R.id.task_edit:
			// Passes the current body, price, quantity and priority; editTask keeps the body it is
			// given and the priority.
			editTask(info.id, title, price, quantity, task_priority);
			return true;
		
		// delete the task
		case R.id.task_delete:
			// Deletion waits for the confirmation dialog in confirmDelete.
			confirmDelete(info.id);
			return true;

		// share this comment
		case R.id.task_share:
			// Shares one comment: the note title as subject, the comment body as text, through the
			// system chooser.
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, todo_title);
			intent.putExtra(Intent.EXTRA_TEXT, title);
			startActivity(Intent.createChooser(intent, "Share..."));
			return true;

		// add a home screen shortcut
		case R.id.task_shortcut:
			// The shortcut reopens this activity for the same note; NEW_TASK lets the launcher
			// start it, and CLEAR_TOP drops activities above an existing instance.
			Intent shortcutIntent = new Intent(this, noteComments.class);
			shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			shortcutIntent.putExtra("todo_key", mRowId);

			// the final intent
			Intent shintent = new Intent();
			shintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			shintent.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
			shintent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, R.drawable.icon));
			// The launcher install broadcast takes the wrapped intent, the comment body as label
			// and the app icon as a resource.
			shintent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
			sendBroadcast(shintent);

			return true;

		// Pins the comment as a notification titled with the note and showing the comment as text;
		// tapping it reopens this activity for mRowId.
		case R.id.task_statusbar:

			String ns1 = Context.NOTIFICATION_SERVICE;
			NotificationManager mNotificationManager1 = (NotificationManager) getSystemService(ns1);
			int icon = R.drawable.icon;
			CharSequence tickerText = title;
			long when = System.currentTimeMillis();
			Notification notification = new Notification(icon, tickerText, when);
			notification.flags |= Notification.FLAG_AUTO_CANCEL;

			Context context = getApplicationContext();
			CharSequence contentTitle = todo_title;
			CharSequence contentText = title;

			Intent nIntent = new Intent(this, noteComments.class);
			nIntent.putExtra("todo_key", mRowId);
			nIntent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
			PendingIntent cIntent = PendingIntent.getActivity(this, 0, nIntent, 0);

			// The builder's notification replaces the one built above; inChannel adds a channel
			// where the platform requires one.
			notification = inChannel(mNotificationManager1, new Notification.Builder(context).setSmallIcon(R.drawable.icon).setContentTitle(contentTitle).setContentText(contentText).setContentIntent(cIntent).setTicker(tickerText).setAutoCancel(true)).build();

			// final send off call
			int HELLO_ID = (int) System.currentTimeMillis();
			// The id comes from the current milliseconds cast to int, so each post gets a new id
			// and earlier notifications stay up.
			mNotificationManager1.notify(HELLO_ID, notification);

			return true;

		// Opens a calendar editor for an all-day, yearly repeating event that starts and ends now,
		// titled with the note and describing the comment.
		case R.id.task_cal:
			Long cal_date = System.currentTimeMillis();
			Intent calintent = new Intent(Intent.ACTION_EDIT);
			calintent.setType("vnd.android.cursor.item/event");
			calintent.putExtra("beginTime", cal_date);
			calintent.putExtra("allDay", true);
			calintent.putExtra("rrule", "FREQ=YEARLY");
			calintent.putExtra("endTime", cal_date);
			calintent.putExtra("title", todo_title);
			calintent.putExtra("description", title);
			startActivity(Intent.createChooser(calintent, "Entry"));

			return true;

		}

		// Ids not handled above go to the default handling.
		return super.onContextItemSelected(item);
	}

	/**
	 * Asks before deleting one comment; Yes deletes it by id, reloads the list with the saved sort
	 * order and refreshes the count.
	 */
	private void confirmDelete(final long id) {

		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setTitle("Are you sure you want to delete this comment?");
		alert.setPositiveButton("Yes, Delete", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				// obtain the sort preference
				SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
				sort_pref = mPrefs.getInt("comments_preference", 1);

				// delete the requested row
				mDbHelper.deleteTask(id);
				// Reloading after the delete drops the removed row from the list; the count is
				// read after that.
				fillData(sort_pref, mRowId);
				// update the View
				Integer c = mDbHelper.getComments(mRowId);
				title_bar.setText("Comments (" + Integer.toString(c) + ")");

			}
		});

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.cancel();
			}
		});

		alert.show();

	}

	/**
	 * Single-choice list where the chosen index, 0 to 3, is the priority written to comment key;
	 * -1 means no item starts checked. It also sets the priority field, so later inline adds
	 * inherit that level.
	 */
	public void setPriority(final long key) {
		final CharSequence[] items = { "Default (None)", "Low Priority", "Medium Priority", "High Priority" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {

				SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
				long mod_timestamp = (System.currentTimeMillis() / 1000);

				// obtain the sort preference
				mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
				sort_pref = mPrefs.getInt("comments_preference", 1);

				// Each branch writes the priority, reloads the list and closes the dialog; an
				// index outside 0 to 3 does nothing.
				if (item == 0) {
					priority = 0;
					mDbHelper.updateTaskPriority(key, mod_timestamp, priority);
					fillData(sort_pref, mRowId);
					dialog.cancel();
				}

				if (item == 1) {
					priority = 1;
					mDbHelper.updateTaskPriority(key, mod_timestamp, priority);
					fillData(sort_pref, mRowId);
					dialog.cancel();
				}

				if (item == 2) {
					priority = 2;
					mDbHelper.updateTaskPriority(key, mod_timestamp, priority);
					fillData(sort_pref, mRowId);
					dialog.cancel();
				}

				if (item == 3) {
					priority = 3;
					mDbHelper.updateTaskPriority(key, mod_timestamp, priority);
					fillData(sort_pref, mRowId);
					dialog.cancel();
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Counts lines and characters. numlines starts at 1 and adds one per '\n', so text without one
	 * reports 1 line, and "a\nb" reports 2 lines and 3 characters.
	 */
	private String WordCount(String txt) {

		// numchars counts every character, including each '\n'.
		int len = txt.length();
		boolean inword = false;
		char c;
		int numlines = 1;
		int numwords = 0;
		int numchars = 0;
		for (int i = 0; i < len; i++) {

			c = txt.charAt(i);
			numchars++;
			switch (c) {
			// '\n' has no break, so after counting a line it also ends a word, like a tab or
			// space.
			case '\n':
				numlines++;
			case '\t':
			case ' ':
				if (inword) {
					numwords++;
					inword = false;
				}
				break;
			default:
				inword = true;
			}
		}

		// Only lines and characters go into the text; the word count shown beside it comes from
		// wordcount.
		return "Line numbers: " + numlines + "\nCharacters: " + numchars;
	}

	/**
	 * Counts words as runs of non-whitespace: a word is counted when a non-whitespace character
	 * follows whitespace or the start. "  a b " gives 2 and "" gives 0; Character.isWhitespace
	 * does not treat a non-breaking space as whitespace.
	 */
	private static long wordcount(String s) {
		long c = 0;
		boolean wasWhiteSpace = true;
		for (int i = 0; i < s.length();) {
			char ch = s.charAt(i++);
			boolean isWhiteSpace = Character.isWhitespace(ch);
			// wasWhiteSpace starts true, so a word at the very start of the text is counted.
			if (wasWhiteSpace && !isWhiteSpace) {
				c++;
			}
			wasWhiteSpace = isWhiteSpace;
		}
		return c;
	} 

	/**
	 * Sets the priority of the note itself through updateTodoPriority, unlike setPriority, which
	 * sets a single comment's priority.
	 */
	public void priorityOptions() {
		final CharSequence[] items = { "Default (None)", "Low Priority", "Medium Priority", "High Priority" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				long timestamp = (System.currentTimeMillis() / 1000);
				if (item == 0) {
					priority = 0;
					// The same priority is kept in the field, so later inline adds use it too.
					mDbHelper.updateTodoPriority(mRowId, priority, timestamp);
					Toast.makeText(noteComments.this, "Removed priority level", Toast.LENGTH_SHORT).show();
					dialog.cancel();
				}

				if (item == 1) {
					priority = 1;
					mDbHelper.updateTodoPriority(mRowId, priority, timestamp);
					Toast.makeText(noteComments.this, "Priority marked low", Toast.LENGTH_SHORT).show();
					dialog.cancel();
				}

				if (item == 2) {
					priority = 2;
					mDbHelper.updateTodoPriority(mRowId, priority, timestamp);
					Toast.makeText(noteComments.this, "Priority marked medium", Toast.LENGTH_SHORT).show();
					dialog.cancel();
				}

				if (item == 3) {
					priority = 3;
					mDbHelper.updateTodoPriority(mRowId, priority, timestamp);
					Toast.makeText(noteComments.this, "Priority marked high", Toast.LENGTH_SHORT).show();
					dialog.cancel();
				}
			}
		});

		AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Four export choices: 0 asks for a file name and writes the numbered list, 1 writes the
	 * numbered list to a file named after the note and shares it, 2 asks for a name and writes the
	 * comma list, 3 writes the comma list to a file named after the note and shares it.
	 */
	public void exportOptions() {
		final CharSequence[] items = { "Export", "Export and share", "Export as CSV", "Export CSV and share" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {

				// get the task note as a cursor and move to the first row
				Cursor note = mDbHelper.fetchAllTodo(1, mRowId);
				// The comma list is built before the choice is known and is only used by choice 3;
				// each body is followed by a comma, so bodies "a" and "b" give "a,b,".
				note.moveToFirst();
				StringBuilder builder = new StringBuilder();
				String entry;

				// clear the builder and concatenate the contents of each row
				while (!note.isAfterLast()) {
					entry = note.getString(note.getColumnIndexOrThrow("body"));
					builder.append(entry);
					builder.append(",");
					note.moveToNext();
				} // end while

				note.close();
				String body = builder.toString();

				// Choice 0 hands off to fileNamePrinter with toggle 0, which writes the numbered
				// list to a file without sharing it.
				if (item == 0) {
					fileNamePrinter(0);
					dialog.cancel();
				}

				// Numbered list written under the note title as file name, then offered as an
				// attachment by generateExport.
				if (item == 1) {
					// get the task note as a cursor and move to the first row
					Cursor tnote = mDbHelper.fetchAllTodo(1, mRowId);
					tnote.moveToFirst();
					StringBuilder builder1 = new StringBuilder();
					String entry1;
					int tCount = 1;

					// clear the builder and concatenate the contents of each
					// row
					while (!tnote.isAfterLast()) {
						// Each line reads like "1) body: pending" or "2) body: complete",
						// depending on whether the completed column is 0.
						builder1.append(tCount + ") ");
						entry1 = tnote.getString(tnote.getColumnIndexOrThrow("body"));
						builder1.append(entry1);
						builder1.append(": ");

						long completed = tnote.getInt(tnote.getColumnIndex("completed"));
						if (completed == 0)
							builder1.append("pending\n");
						else
							builder1.append("complete\n");

						tCount = tCount + 1;
						tnote.moveToNext();
					} // end while
					tnote.close();

					builder1.append("--\n");
					builder1.append("TODO: " + todo_title + " " + completedCount() + " of " + taskCount() + " tasks complete");
					String tbody = builder1.toString();

					String new_sub = todo_title;
					String new_mes = tbody;
					generateExport(new_sub, new_mes);
					dialog.cancel();
				}

				// fileName asks for a name and writes the comma list to storage without sharing.
				if (item == 2) {
					fileName();
					dialog.cancel();
				}

				// Comma list saved under the note title and shared as a file.
				if (item == 3) {
					String new_sub = todo_title;
					String new_mes = body;
					generateExport(new_sub, new_mes);
					dialog.cancel();
				}

			}
		});

		AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Shares the note as plain text without writing a file: choice 0 sends the numbered list with
	 * its footer, choice 1 the comma list.
	 */
	public void shareOptions() {
		final CharSequence[] items = { "Share", "Share as CSV" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {

				if (item == 0) { // share
					// get the task note as a cursor and move to the first row
					Cursor note = mDbHelper.fetchAllTodo(1, mRowId);
					note.moveToFirst();
					StringBuilder builder = new StringBuilder();
					String entry; int tCount = 1;

					// clear the builder and concatenate the contents of each row
					while (!note.isAfterLast()) {
						builder.append(tCount + ") ");
						entry = note.getString(note.getColumnIndexOrThrow("body"));
						builder.append(entry);
						builder.append(": ");

						long completed = note.getInt(note.getColumnIndex("completed"));
						if (completed == 0)
							builder.append("pending\n");
						else
							builder.append("complete\n");

						tCount = tCount + 1;
						note.moveToNext();
					} // end while

					note.close();
					builder.append("--\n");
					builder.append("TODO: " + todo_title + " " + completedCount() + " of " + taskCount()
							+ " tasks complete");

					String body = builder.toString();
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_SUBJECT, todo_title);
					intent.putExtra(Intent.EXTRA_TEXT, body);
					// Started directly, without a chooser, unlike the single-comment share.
					startActivity(intent);
					dialog.cancel();

				}

				// Same comma format as the CSV exports: every body followed by a comma.
				if (item == 1) {
					// get the task note as a cursor and move to the first row
					Cursor note = mDbHelper.fetchAllTodo(1, mRowId);
					note.moveToFirst();
					StringBuilder builder = new StringBuilder();
					String entry;

					// clear the builder and concatenate the contents of each row
					while (!note.isAfterLast()) {
						entry = note.getString(note.getColumnIndexOrThrow("body"));
						builder.append(entry);
						builder.append(",");
						note.moveToNext();
					} // end while

					note.close();
					String text = builder.toString();
					Intent new_intent = new Intent(Intent.ACTION_SEND);
					new_intent.setType("text/plain");
					new_intent.putExtra(Intent.EXTRA_SUBJECT, todo_title);
					new_intent.putExtra(Intent.EXTRA_TEXT, text);
					startActivity(new_intent);
					dialog.cancel();
				}

			}
		});

		AlertDialog alert = builder.create();
		alert.show();

	}
	
	/**
	 * Asks for a file name, then builds the numbered list with its footer; toggle 0 writes it with
	 * generateNoteOnSD, any other value writes it and shares it with generateExport.
	 */
	public void fileNamePrinter(final int toggle) {
		LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.FILL_PARENT,
                android.view.ViewGroup.LayoutParams.FILL_PARENT));
        linearLayout.setPadding(8, 0, 8, 0);

        final EditText f_name = new EditText(this);
        f_name.setHint("Enter a name");
        f_name.setLayoutParams(new android.view.ViewGroup.LayoutParams(
        		android.view.ViewGroup.LayoutParams.FILL_PARENT,
        		android.view.ViewGroup.LayoutParams.FILL_PARENT));

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

		linearLayout.addView(f_name);
        alert.setTitle("File Name");
        alert.setView(linearLayout);

        alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int whichButton) {
		    		
	    		String my_name = f_name.getText().toString();
	    		// An empty name only shows a toast; the AlertDialog button still dismisses the
	    		// dialog.
	    		if(!my_name.equals("")){	    			
	    			// get the task note as a cursor and move to the first row
	            	Cursor note = mDbHelper.fetchAllTodo(1, mRowId);
	            	note.moveToFirst();
	            	StringBuilder builder = new StringBuilder();
	            	String entry; int tCount = 1;

	            	// clear the builder and concatenate the contents of each row
	            	while (!note.isAfterLast()) {
	            		builder.append(tCount + ") ");
	            		entry = note.getString(note.getColumnIndexOrThrow("body"));
	            		builder.append(entry);
	            		builder.append(": ");

	            		long completed = note.getInt(note.getColumnIndex("completed"));
	            		if(completed == 0)
	            			builder.append("pending\n");
	            		else
	            			builder.append("complete\n");

	            		tCount = tCount + 1;
	            		note.moveToNext();
	            	} // end while

	            	note.close();
	            	builder.append("--\n");
	            	builder.append("TODO: " + todo_title + " " + completedCount() + " of " + taskCount() + " tasks complete");

	            	String body = builder.toString();

	    			String new_sub = my_name;
	    			String new_mes = body;
	    			
	    			// exportOptions calls this with 0, so the write-only path is the one reached
	    			// from this class.
	    			if(toggle == 0)
	    				generateNoteOnSD(new_sub, new_mes);
	    			else
	    				generateExport(new_sub, new_mes);
	    			
	    			dialog.cancel();
	      		} else{
	      			Toast.makeText(noteComments.this, "Title must not be blank", Toast.LENGTH_SHORT).show();
      			}
		    		// Outside the if, so the keyboard is hidden on both paths.
		    		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		    		imm.hideSoftInputFromWindow(f_name.getWindowToken(), 0);
           }
        });

        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int whichButton) {
        		dialog.cancel();
        		
	    		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    		imm.hideSoftInputFromWindow(f_name.getWindowToken(), 0);
        	}
        });

        alert.show();

	}
	
	/**
	 * Writes sBody to the "Notes" folder on external storage under sFileName, creating the folder
	 * when missing.
	 */
	public void generateNoteOnSD(String sFileName, String sBody) {
	    try {
	      File root = new File(Environment.getExternalStorageDirectory(), "Notes");
	      // mkdirs creates any missing parent folders; its result is not checked, and canWrite
	      // below decides whether anything is written.
	      if (!root.exists()) {
	          root.mkdirs();
	      }
	      // When the folder is not writable nothing is written and no message appears.
	      if(root.canWrite()){
		      File gpxfile = new File(root, sFileName);
		      // FileWriter without the append flag truncates, so an existing file of the same name
		      // is overwritten.
		      FileWriter gpxwriter = new FileWriter(gpxfile);
		      BufferedWriter out = new BufferedWriter(gpxwriter);
		      try {
		          out.write(sBody);
		      } finally {
		          out.close();
		      }

		      Toast.makeText(this, "Exported to SD/Notes/", Toast.LENGTH_SHORT).show();
	      }
	    } catch(IOException e) {
	         // Any IOException, such as a name pointing into a folder that does not exist, ends in
	         // a toast showing its message.
	         Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
	    }
	}
	
	/**
	 * Writes the file exactly like generateNoteOnSD, then offers it as an attachment to a
	 * plain-text send intent.
	 */
	public void generateExport(String sFileName, String sBody) {
	    try {
	      File root = new File(Environment.getExternalStorageDirectory(), "Notes");
	      if (!root.exists()) {
	          root.mkdirs();
	      }
	      if(root.canWrite()){
		      File gpxfile = new File(root, sFileName);
		      FileWriter gpxwriter = new FileWriter(gpxfile);
		      BufferedWriter out = new BufferedWriter(gpxwriter);
		      try {
		          out.write(sBody);
		      } finally {
		          out.close();
		      }

		      Intent intent = new Intent(Intent.ACTION_SEND);
			  intent.setType("text/plain");
			  intent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(gpxfile));
			  startActivity(intent);
	      }
	    } catch(IOException e) {
	         Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
	    }
	}	

	/**
	 * Confirms, then deletes the whole note with its comments and closes this screen, since the
	 * note it shows is gone.
	 */
	private void confirmListDelete() {

		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setTitle("This will delete all comments, continue?");
		alert.setPositiveButton("Yes, delete all", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				// finish runs right after the delete, so the list is not reloaded for a note that
				// no longer exists.
				mDbHelper.deleteTodoList(mRowId);
				finish();
			}
		});
		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.cancel();
			}
		});
		alert.show();
	}
	
	/**
	 * Posts the note as a notification: the title is the note title, and the text is every comment
	 * body followed by a comma.
	 */
	public void addToStatusBar() {
		// get the task note as a cursor and move to the first row
    	Cursor note = mDbHelper.fetchAllTodo(1, mRowId);
    	note.moveToFirst();
    	StringBuilder builder = new StringBuilder();
    	String entry;
    	
    	// clear the builder and concatenate the contents of each row
    	while (!note.isAfterLast()){	    
    		entry = note.getString(note.getColumnIndexOrThrow("body"));
    		builder.append(entry);
    		builder.append(",");
    		note.moveToNext();
    	}// end while
    	note.close();
    	String text = builder.toString();

		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
		int icon = R.drawable.icon;
		CharSequence tickerText = todo_title;
		long when = System.currentTimeMillis();
		Notification notification = new Notification(icon, tickerText, when);
		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		Context context = getApplicationContext();
		CharSequence contentTitle = tickerText;
		CharSequence contentText = text;

		Intent notificationIntent = new Intent(this, noteComments.class);
		notificationIntent.putExtra("todo_key", mRowId);
		notificationIntent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

		notification = inChannel(mNotificationManager, new Notification.Builder(context).setSmallIcon(R.drawable.icon).setContentTitle(contentTitle).setContentText(contentText).setContentIntent(contentIntent).setTicker(tickerText).setAutoCancel(true)).build();

		// final send off call
		int HELLO_ID = (int) System.currentTimeMillis();
		mNotificationManager.notify(HELLO_ID, notification);
	}

	// From Android 8 on, a notification shows only in a channel: it goes in TodoEdit's
	// "default_channel_id", created when it is missing.
	private Notification.Builder inChannel(NotificationManager mNotificationManager, Notification.Builder builder) {
		// Below Android 8 the builder is returned unchanged, as channels do not exist there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// The channel is created only on first use; an existing channel keeps the importance
			// it already has.
			if (mNotificationManager.getNotificationChannel("default_channel_id") == null) {
				mNotificationManager.createNotificationChannel(new NotificationChannel("default_channel_id",
						"Default Channel", NotificationManager.IMPORTANCE_HIGH));
			}
			builder.setChannelId("default_channel_id");
		}
		return builder;
	}
	
	/**
	 * Four choices saved as codes 1 to 4: Last Modified 1, Alphabetically 2, Oldest First 3,
	 * Newest First 4. The code is written to "comments_preference" so later reloads and restarts
	 * keep it, then the list is reloaded at once.
	 */
	public void sortList(){
		
		final CharSequence[] items = { "Last Modified", "Alphabetically", "Oldest First", "Newest First" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// persist the chosen sort order
			    SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
			    SharedPreferences.Editor editor = mPrefs.edit();
			    
			    // List index 0 maps to stored code 1, so each code is the index plus one.
			    if(item == 0){
			    	editor.putInt("comments_preference", 1);
			    	// commit writes synchronously, so the value is saved before fillData runs.
			    	editor.commit();
			    	sort_pref = 1;
			    	fillData(sort_pref, mRowId);
			    	dialog.cancel();
			    }
			    
			    if(item == 1){
			    	editor.putInt("comments_preference", 2);
			    	editor.commit();
			    	sort_pref = 2;
			    	fillData(sort_pref, mRowId);
			    	dialog.cancel();
			    }
			    
			    if(item == 2){
			    	editor.putInt("comments_preference", 3);
			    	editor.commit();
			    	sort_pref = 3;
			    	fillData(sort_pref, mRowId);
			    	dialog.cancel();
			    }
			    
			    if(item == 3){
			    	editor.putInt("comments_preference", 4);
			    	editor.commit();
			    	sort_pref = 4;
			    	fillData(sort_pref, mRowId);
			    	dialog.cancel();
			    }
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
		
	}
	
	/**
	 * Edits the note's title in a single-line dialog prefilled with the current title.
	 */
	private void editTitle() {
		 
		LinearLayout linearLayout = new LinearLayout(this); 
		linearLayout.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.FILL_PARENT,
                android.view.ViewGroup.LayoutParams.FILL_PARENT));
		linearLayout.setPadding(8, 0, 8, 0);

		final EditText setLength = new EditText(this);
		setLength.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
		setLength.setHint("Enter title");
		setLength.setText(todo_title);
		
		// The length filter stops typing beyond 30 characters, including when editing the
		// prefilled title.
		int maxLength = 30;
		InputFilter[] FilterArray = new InputFilter[1];
	    FilterArray[0] = new InputFilter.LengthFilter(maxLength);
	    setLength.setFilters(FilterArray);		
		setLength.setLayoutParams(new android.view.ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT));

		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		linearLayout.addView(setLength);
		alert.setTitle("Edit Title");
		alert.setView(linearLayout);

		alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
												
				// The text is trimmed and saved even when empty, so an all-space entry stores an
				// empty title.
				String noteTitle = setLength.getText().toString().trim();				
				long timestamp = (System.currentTimeMillis() / 1000);
				mDbHelper.updateTodoTitle(mRowId, noteTitle, timestamp);
				// Updating the field makes later shares, exports, notifications and shortcuts use
				// the new title without a reload.
				todo_title = noteTitle;
				Toast.makeText(noteComments.this, "Title successfully updated", Toast.LENGTH_SHORT).show();

			}
		});

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {							
				dialog.cancel();
			}
		});

		alert.show();
	}
	
	/**
	 * Edits one comment's text in a prefilled four-line dialog; Ok writes the new text with the
	 * existing priority, stamps the note, reloads and recounts.
	 */
	private void editTask(final long id, final String s, final Double p, final Integer q, final Integer iPriority) {
		LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.FILL_PARENT,
                android.view.ViewGroup.LayoutParams.FILL_PARENT));
        linearLayout.setPadding(8, 0, 8, 0);

        final EditText setLength = new EditText(this);
        setLength.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.FILL_PARENT,
                android.view.ViewGroup.LayoutParams.FILL_PARENT)); 
        setLength.setLines(4);
        setLength.setGravity(Gravity.TOP);
        setLength.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
        // Prefilled with the current body, so an unchanged Ok rewrites the same text with a new
        // modified time.
        setLength.setText(s);
        
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

		linearLayout.addView(setLength);
        alert.setTitle("New Comment");
        alert.setView(linearLayout);

        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int whichButton) {
	    		String match = setLength.getText().toString();
	    		if(!match.equals("")){
	    			long mod_timestamp = (System.currentTimeMillis()/1000);	    			

	    			// editing resets the price to 0.00 and the quantity to 1
					mDbHelper.updateShoppingTask(id, match, mod_timestamp, iPriority, 0.00, 1);
					// The note is stamped with the same seconds as the edited comment.
					mDbHelper.updateTodo(mRowId, mod_timestamp);

                    SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    			sort_pref = mPrefs.getInt("comments_preference", 1);
	    			fillData(sort_pref, mRowId);

	    			Integer c = mDbHelper.getComments(mRowId);
		    		title_bar.setText("Comments (" + Integer.toString(c) + ")");
		    		
		    		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		    		imm.hideSoftInputFromWindow(setLength.getWindowToken(), 0);
	      		} else{
	      			Toast.makeText(noteComments.this, "No comment entered", Toast.LENGTH_SHORT).show();
		    		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		    		imm.hideSoftInputFromWindow(setLength.getWindowToken(), 0);
      			}
           }
        });

        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int whichButton) {
        		dialog.cancel();
        	}
        });

        alert.show();
	}

	/* Create the menu via inflation */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates c_menu; returning true makes the menu show.
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.c_menu, menu);
		return true;
	}

	/* Handles menu item selections */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// obtain the sort preference
		SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		// The sort code and current seconds are prepared before the switch and used by the
		// branches that reload or stamp.
		sort_pref = mPrefs.getInt("comments_preference", 1);
		long mod_timestamp = (System.currentTimeMillis() / 1000);

		// check for the various possible actions required from the main menu
		switch (item.getItemId()) {

		case R.id.lock_note:
			privacyOptions();
			return true;

		case R.id.share_note:
			shareOptions();
			return true;

		case R.id.export:
			// On Android 6 and later, requestPermissions returns before the user answers, so on
			// first use the check below still sees the old state and shows the toast; choosing
			// Export again after granting reaches exportOptions.
			if(Build.VERSION.SDK_INT >= 23){				
				requestAppPermissions();				
				// Both read and write are needed; if either is missing, only the toast appears.
				if(hasReadPermissions() && hasWritePermissions()){
					exportOptions();
				}
				else{
					Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
				}
			}
			else
				exportOptions();
			return true;

		case R.id.add_tags:
			updateTags();
			return true;

		case R.id.edit_title:
			editTitle();
			return true;
			
		case R.id.sort_list:
			sortList();
			return true;

		case R.id.statusbar:
			statusbarOptions();
			return true;
			
		// Calendar event like the one for a single comment, but described with every body followed
		// by a comma.
		case R.id.cal:
			// get the task note as a cursor and move to the first row
        	Cursor cal_note = mDbHelper.fetchAllTodo(1, mRowId);
        	cal_note.moveToFirst();
        	StringBuilder cal_builder = new StringBuilder();
        	String entry;

        	// clear the builder and concatenate the contents of each row
        	while (!cal_note.isAfterLast()){

        		entry = cal_note.getString(cal_note.getColumnIndexOrThrow("body"));
        		cal_builder.append(entry);
        		cal_builder.append(",");
        		cal_note.moveToNext();
        	}// end while

        	cal_note.close();
        	String cal_text = cal_builder.toString();

        	// Cal
			Long cal_date = System.currentTimeMillis();
			Intent calintent = new Intent(Intent.ACTION_EDIT);
			calintent.setType("vnd.android.cursor.item/event");
			calintent.putExtra("beginTime", cal_date);
			calintent.putExtra("allDay", true);
			calintent.putExtra("rrule", "FREQ=YEARLY");
			calintent.putExtra("endTime", cal_date);
			calintent.putExtra("title", todo_title);
			calintent.putExtra("description", cal_text);
			startActivity(Intent.createChooser(calintent, "Entry"));

			return true;

		case R.id.add_priority:
			priorityOptions();
			return true;

		// delete completed items
		case R.id.delete_comp:
			// Removes the note's completed items, then reloads the list with the saved order.
			mDbHelper.deleteCompletedTasks(mRowId);
			fillData(sort_pref, mRowId);
			return true;

		case R.id.mark_complete:
			// Stores the current second as the completion time of every item. mark_pending
			// stores 0, the pending marker.
			mDbHelper.updateListItems(mRowId, mod_timestamp);

			// obtain the sort preference
			mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
			sort_pref = mPrefs.getInt("comments_preference", 1);

			fillData(sort_pref, mRowId);
			// The note is stamped after the bulk change, with the same seconds stored in its
			// items.
			mDbHelper.updateTodo(mRowId, mod_timestamp);
			return true;

		case R.id.mark_pending:
			mDbHelper.updateListItems(mRowId, 0L);

			// obtain the sort preference
			mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
			sort_pref = mPrefs.getInt("comments_preference", 1);

			fillData(sort_pref, mRowId);
			mDbHelper.updateTodo(mRowId, mod_timestamp);
			return true;

		// add a shortcut for the activity
		case R.id.shortcut:

			// Note-level shortcut labelled with the note title; it reopens this screen for mRowId.
			Intent shortcutIntent = new Intent(this, noteComments.class);
			shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			shortcutIntent.putExtra("todo_key", mRowId);

			// the final intent
			Intent sintent = new Intent();
			sintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			sintent.putExtra(Intent.EXTRA_SHORTCUT_NAME, todo_title);
			sintent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, R.drawable.icon));
			// Sent as a broadcast, so the launcher decides whether to add the shortcut.
			sintent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
			sendBroadcast(sintent);
			
			return true;

		// set the type of folder
		case R.id.folder:
			// SelectFolder lets the user pick an existing folder or reset the note to the default
			// one.
			SelectFolder();
			return true;

		case R.id.delete_note:
			confirmListDelete();
			return true;

		case R.id.modify_date:

			// get the current date
			final Calendar c = Calendar.getInstance();
			// Seeds the pickers with the current date and time; month is 0-based, as Calendar and
			// DatePicker use it.
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH);
			mDay = c.get(Calendar.DAY_OF_MONTH);
			mHour = c.get(Calendar.HOUR_OF_DAY);
			mMinute = c.get(Calendar.MINUTE);

			// The date dialog is shown second, so it sits on top: the user picks a date first,
			// then the time, and the time listener opens the confirmation.
			showDialog(TIME_DIALOG_ID);
			showDialog(DATE_DIALOG_ID);
			
			return true;
			
		}

		// send the event to the base button listener
		return super.onMenuItemSelected(featureId, item);

	}
	
	/* Permissions requests */
	private void requestAppPermissions() {

        /* check for permission already granted or denied before */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (!hasReadPermissions() || !hasWritePermissions())) {
            // Asks for both storage permissions at once, only when at least one is missing, on
            // Lollipop or later.
            ActivityCompat.requestPermissions(this,
            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
            REQUEST_WRITE_STORAGE_REQUEST_CODE);
        }        
    }
	
	/* Read permission granted */
    private boolean hasReadPermissions() {
        // True when read access to external storage is already granted.
        return (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);        
    }

    /* Write permission granted */
    private boolean hasWritePermissions() {
        // True when write access to external storage is already granted.
        return (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);        
    }
	
	/* Display choices for notification */
	public void statusbarOptions() {		
		// "Default" posts the note through addToStatusBar; "Custom" opens statusbarCustom to pick
		// a title and an icon.
		final CharSequence[] items = { "Default", "Custom"};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				if(item == 0){
					addToStatusBar();
					dialog.cancel();
				}

				if(item == 1){
					statusbarCustom();
					dialog.cancel();
				}
			}

		});

		AlertDialog alert = builder.create();
		alert.show();
	}

	/* Custom icon for notification */
	private void statusbarCustom() {
		
		// Dialog with a title field, an icon gallery and a preview; Continue posts the note with
		// that title as ticker and heading and the chosen icon as small icon.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.custom_icon, null);

		final EditText cTitle = (EditText) view.findViewById(R.id.search_term);

		final Gallery gallery  = (Gallery) view.findViewById( R.id.gallery );
		final ImageView  img  = (ImageView) view.findViewById( R.id.image );

		// The preview starts at index 0; cicon is a field, so an icon tapped in an earlier dialog
		// is still used unless another is tapped this time.
		gallery.setAdapter(new ImageAdapter(this));
		img.setImageResource( mImageIds[0] );

		builder.setView(view);

		// onclick listener for the icon
		gallery.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View v, int position, long id){
				// The gallery position indexes mImageIds, and that drawable id becomes the
				// notification icon.
				cicon = mImageIds[position];
				img.setImageResource( mImageIds[position] );
			}
		});

		// onclick for calling save
		builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				String nTitle = cTitle.getText().toString();
				// Falls back to the first icon when no gallery item has been tapped.
				if(cicon == null)
					cicon = mImageIds[0];// set to default if not set already

				if (!nTitle.equals("")) {

					// get the task note as a cursor and move to the first row
					Cursor note = mDbHelper.fetchAllTodo(1, mRowId);
					note.moveToFirst();
					StringBuilder builder = new StringBuilder();
					String entry;

					// clear the builder and concatenate the contents of each
					// row
					while (!note.isAfterLast()) {
						entry = note.getString(note.getColumnIndexOrThrow("body"));
						builder.append(entry);
						builder.append(",");
						note.moveToNext();
					} // end while

					note.close();
					String text = builder.toString();

					String ns = Context.NOTIFICATION_SERVICE;
					NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
					// Unboxes cicon, which the fallback above has made non-null.
					int icon = cicon;
					CharSequence tickerText = nTitle;
					long when = System.currentTimeMillis();
					Notification notification = new Notification(icon, tickerText, when);
					notification.flags |= Notification.FLAG_AUTO_CANCEL;

					Context context = getApplicationContext();
					CharSequence contentTitle = tickerText;
					CharSequence contentText = text;

					Intent notificationIntent = new Intent(noteComments.this, noteComments.class);
					notificationIntent.putExtra("todo_key", mRowId);
					notificationIntent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
					
					PendingIntent contentIntent = PendingIntent.getActivity(noteComments.this, 0, notificationIntent, 0);

					notification = inChannel(mNotificationManager, new Notification.Builder(context).setSmallIcon(icon).setContentTitle(contentTitle).setContentText(contentText).setContentIntent(contentIntent).setTicker(tickerText).setAutoCancel(true)).build();

					// final send off call
					int HELLO_ID = (int) System.currentTimeMillis();
					mNotificationManager.notify(HELLO_ID, notification);

				} else {
					Toast.makeText(noteComments.this, "Title must not be blank", Toast.LENGTH_SHORT).show();
				}

			}
		});

		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		    	dialog.cancel();
		    }
		});

		final AlertDialog alertDialog = builder.create();
		alertDialog.setTitle("Statusbar");
		alertDialog.show();
	}

	/* A class for creating a custom adapter */
	public class ImageAdapter extends BaseAdapter {
		/**
		 * Gallery adapter: one item per mImageIds entry, with item and id both equal to the
		 * position. mGalleryItemBackground is the background resource read from the theme.
		 */
		int mGalleryItemBackground;
		private Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
			// Reads the first attribute of the GalleryTheme styleable (0 if unset); recycle
			// returns the TypedArray to the framework's pool and must follow the read.
			TypedArray attr = mContext.obtainStyledAttributes(R.styleable.GalleryTheme);
			mGalleryItemBackground = attr.getResourceId(0, 0);
			attr.recycle();
		}

		public int getCount() {
			return mImageIds.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Builds a new 100 by 100 pixel ImageView for each call, centred and unscaled, on the
		 * themed background; convertView is not reused.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView i = new ImageView(mContext);
			i.setImageResource(mImageIds[position]);
			i.setLayoutParams(new Gallery.LayoutParams(100, 100));
			i.setScaleType(ImageView.ScaleType.CENTER);
			i.setBackgroundResource(mGalleryItemBackground);
			return i;

		}
	}
	
	/**
	 * Edits the note's tags as comma-separated text; the field is prefilled unless the stored
	 * value is "Default".
	 */
	private void updateTags() {
		LinearLayout linearLayout = new LinearLayout(this); 
		final TextView warning = new TextView(this);

		linearLayout.setLayoutParams(new android.view.ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT));
		linearLayout.setPadding(8, 0, 8, 0);

		final EditText setLength = new EditText(this);
		setLength.setHint("Comma separated values");
		setLength.setLayoutParams(new android.view.ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT));
		
		// "Default" is the marker for no tags, so it is shown as an empty field instead of as a
		// tag.
		if(!tags.equals("Default"))
			setLength.setText(tags);

		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		linearLayout.addView(setLength);
		alert.setTitle("Update Tags");
		alert.setView(linearLayout);

		alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				String new_tags = setLength.getText().toString();
				// An empty entry stores "Default" and shows the defaults toast.
				if(new_tags.equals("")){
					tags = "Default";
					long mod_timestamp = (System.currentTimeMillis() / 1000);
					mDbHelper.updateTags(mRowId, mod_timestamp, tags);
					Toast.makeText(noteComments.this, "Default tag values applied", Toast.LENGTH_SHORT).show();
				} else{
					// All whitespace is removed, so " work, home " is stored as "work,home".
					tags = new_tags.replaceAll("\\s+","");
					long mod_timestamp = (System.currentTimeMillis() / 1000);
					mDbHelper.updateTags(mRowId, mod_timestamp, tags);
					Toast.makeText(noteComments.this, "Tags successfully updated", Toast.LENGTH_SHORT).show();
				}
				
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(setLength.getWindowToken(), 0);

			}
		});

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.cancel();
			}
		});

		alert.show();

	}

	/**
	 * Converts picked components into epoch seconds in the device's time zone. month is 0-based,
	 * as DatePicker supplies it.
	 */
	private long componentTimeToTimestamp(int year, int month, int day,
		int hour, int minute) {
		Calendar c = Calendar.getInstance();
		// set clears the seconds but not the milliseconds, which keep the current value; the
		// division by 1000 below drops them.
		c.set(year, month, day, hour, minute, 0);
		return c.getTimeInMillis() / 1000;
	}
	
	// Date picker
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		// Only stores the date; confirmation waits for the time dialog.
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
		}
	};

	// Time
	private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {

		// Stores the time and then opens the confirmation, which uses the date already picked.
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			mHour = hourOfDay;
			mMinute = minute;
			confirmDateChange();
		}
	};

	/**
	 * Builds the pickers from the current fields; false selects the 12-hour clock, and an unknown
	 * id gets null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
		case TIME_DIALOG_ID:
			return new TimePickerDialog(this, mTimeSetListener, mHour, mMinute, false);
		}
		return null;
	}

	// Display new dialog to confirm date and time selection
	private void confirmDateChange() {
		// Shows the picked moment in locale form; Ok stores it as the note's created time and
		// stamps the note with the current seconds, while Cancel changes nothing.
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Confirm New Date");

		// Set the new date or time
		final TextView details = new TextView(this);
		details.setPadding(10, 10, 10, 10);
		// Computed once when the dialog opens, so the Ok handler writes exactly the value shown.
		final long mydate = componentTimeToTimestamp(mYear, mMonth, mDay, mHour, mMinute);
		long datemod = mydate * 1000;
		java.util.Date d = new java.util.Date(datemod);
		details.setText(d.toLocaleString());

		alert.setView(details);
		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				long mod_timestamp = (System.currentTimeMillis() / 1000);
				// Both the created date and the modification stamp are written, then the note's
				// modified time is set again.
				mDbHelper.updateCreateDate(mRowId, mydate, mod_timestamp);
				mDbHelper.updateTodo(mRowId, mod_timestamp);
			}
		});

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		});

		alert.show();
	}
	
	/**
	 * "Mark Private" passes the lock value "1" and "Mark Public" passes "Default"; either way the
	 * password has to be given first.
	 */
	public void privacyOptions() {
		final CharSequence[] items = { "Mark Private", "Mark Public" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);

				if (item == 0) {
					// The lock value travels through passwordRequired and, on first use,
					// confirmPassword before updateLockStatus stores it.
					passwordRequired("1");
					dialog.cancel();
				}

				if (item == 1) {				    
					passwordRequired("Default");
					dialog.cancel();
				}
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * An empty stored "password" means none exists yet, so the user creates one, confirmed in
	 * confirmPassword, before the lock status changes. Otherwise the typed value and the stored one,
	 * both trimmed, must be equal.
	 */
	public void passwordRequired(final String p_option){
		SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		// Read once when the dialog opens; the Continue handler compares against this value.
		final String stored_pw = mPrefs.getString("password", "");

		final Intent i = new Intent(this, NoteEdit.class);

		// password not set yet
		if(stored_pw.equals("")){
			
			// First use: the typed password is handed to confirmPassword, which asks for it again
			// before saving.
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			final EditText pass = new EditText(this);
			pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			pass.setTransformationMethod(new PasswordTransformationMethod());

			alert.setTitle("Create Password");
			alert.setView(pass);

			alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					
					String s = pass.getText().toString();
					// The first entry is passed on untrimmed; confirmPassword compares it exactly
					// with the second entry.
					confirmPassword(s, p_option);

				}
			});

			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.cancel();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(pass.getWindowToken(), 0);
				}
			});

			alert.show();

		}else{
			// password already set
			
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle("Enter Password");

			final EditText input = new EditText(this);
			input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			input.setTransformationMethod(new PasswordTransformationMethod());
			alert.setView(input);

			alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {

					String value = input.getText().toString().trim();
					// Both sides are trimmed, so " abc " matches a stored "abc".
					if(value.equals(stored_pw.trim())){
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
						Toast.makeText(noteComments.this, "Privacy options updated", Toast.LENGTH_SHORT).show();
						String lock = p_option;
						long mod_timestamp = (System.currentTimeMillis() / 1000);
						// The lock value chosen in privacyOptions is written only after a match,
						// together with a modification stamp.
						mDbHelper.updateLockStatus(mRowId, mod_timestamp, lock);
					}else{
						Toast.makeText(noteComments.this, "Password incorrect", Toast.LENGTH_SHORT).show();
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
					}
				}
			});

			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
					dialog.cancel();
				}
			});

			alert.show();
		}
	}
	
	/**
	 * Finishes password creation: the second entry must equal s exactly, and then it is saved
	 * under "password" in PrefFile and the lock value is written.
	 */
	public void confirmPassword(final String s, final String options){
		final SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		final String stored_pw = mPrefs.getString("password", "");

		// password not set 
		if(stored_pw.equals("")){ 

			// This path runs only while no password is stored; once one is stored, the method does
			// nothing.
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			final EditText pass = new EditText(this);
			pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			pass.setTransformationMethod(new PasswordTransformationMethod());

			alert.setTitle("Confirm Password");
			alert.setView(pass);

			alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					
					String confirmation = pass.getText().toString(); 
					// If both entries are empty they match, "" is saved and the lock is written,
					// and the next call still sees no password.
					if(s.equals(confirmation)){				
						Editor editor = mPrefs.edit();
						// commit writes synchronously, so a following passwordRequired reads the
						// new value.
						editor.putString("password", confirmation);
						editor.commit();

						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(pass.getWindowToken(), 0);
						Toast.makeText(noteComments.this, "Privacy options updated", Toast.LENGTH_SHORT).show();
						
						String lock = options;
						long mod_timestamp = (System.currentTimeMillis() / 1000);
						mDbHelper.updateLockStatus(mRowId, mod_timestamp, lock);						
					}else{
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(pass.getWindowToken(), 0);
						Toast.makeText(noteComments.this, "Passwords do not match", Toast.LENGTH_SHORT).show();
					}

				}
			});

			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.cancel();
				}
			});

			alert.show();
		}
	}

	/**
	 * Spinner of existing folders; Ok moves the note into the selected one, "Default" resets it,
	 * and Cancel closes.
	 */
	private void SelectFolder(){
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		final Spinner setFolder = new Spinner(this);
		alert.setTitle("Folder");
		alert.setView(setFolder);
		
		// Folders come from fetchAllFolders(1), and the "folder" column provides the spinner
		// labels.
		Cursor c = mDbHelper.fetchAllFolders(1);
		startManagingCursor(c);
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, 
				 android.R.layout.simple_spinner_item, 
				 c,
				 new String[]{ "folder" }, 
			 new int[] { android.R.id.text1 }); 
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
		setFolder.setAdapter(adapter);
		
		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				Cursor cc = (Cursor) setFolder.getSelectedItem();
				// With no folders there is no selection, getSelectedItem returns null and Ok
				// changes nothing.
				if (cc != null) {
				   String spinnerString = cc.getString(cc.getColumnIndex("folder"));
				   folder = spinnerString;				   
				   				   
				   // Update the folder details				   				   
				   long timestamp = (System.currentTimeMillis() / 1000);
				   mDbHelper.updateTodoFolder(mRowId, timestamp, folder);
				   InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				   imm.hideSoftInputFromWindow(task_input.getWindowToken(), 0);
				   Toast.makeText(noteComments.this, "Added to folder: "+folder, Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		alert.setNeutralButton("Default", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {				
				// Neutral button: stores "Default" as the folder without needing a selection.
				folder = "Default";
				
				// Update the folder details				   				   
				long timestamp = (System.currentTimeMillis() / 1000);
				mDbHelper.updateTodoFolder(mRowId, timestamp, folder);
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(task_input.getWindowToken(), 0);
				Toast.makeText(noteComments.this, "Reset to default folder", Toast.LENGTH_SHORT).show();
			}
		});
		
		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.cancel();
			}
		});

		alert.show();
	}
	
	/**
	 * Asks for a file name and writes the comma list of comment bodies to the Notes folder,
	 * without sharing.
	 */
	public void fileName() {
		LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.FILL_PARENT,
                android.view.ViewGroup.LayoutParams.FILL_PARENT));
        linearLayout.setPadding(8, 0, 8, 0);

        final EditText f_name = new EditText(this);
        f_name.setHint("Enter a name");
        f_name.setLayoutParams(new android.view.ViewGroup.LayoutParams(
        		android.view.ViewGroup.LayoutParams.FILL_PARENT,
        		android.view.ViewGroup.LayoutParams.FILL_PARENT));

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

		linearLayout.addView(f_name);
        alert.setTitle("File Name");
        alert.setView(linearLayout);

        alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int whichButton) {
		    		
	    		String my_name = f_name.getText().toString();
	    		if(!my_name.equals("")){	    			
	    			// get the task note as a cursor and move to the first row
	            	Cursor note = mDbHelper.fetchAllTodo(1, mRowId);
	            	note.moveToFirst();
	            	StringBuilder builder = new StringBuilder();
	            	String entry;

	            	// clear the builder and concatenate the contents of each
	            	// row
	            	while (!note.isAfterLast()) {	            	    
	            		entry = note.getString(note.getColumnIndexOrThrow("body"));
	            		builder.append(entry);
	            		builder.append(",");
	            		note.moveToNext();
	            	} // end while
	            	note.close();

	            	String body = builder.toString();

	    			String new_sub = my_name;
	    			String new_mes = body;	    			
    				// Uses the same writer as the first export choice, so an existing file of that
    				// name is overwritten.
    				generateNoteOnSD(new_sub, new_mes);	    			
	    			dialog.cancel();
	      		} else{
	      			Toast.makeText(noteComments.this, "Title must not be blank", Toast.LENGTH_SHORT).show();
      			}
		    		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		    		imm.hideSoftInputFromWindow(f_name.getWindowToken(), 0);
           }
        });

        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int whichButton) {
        		dialog.cancel();
        		
	    		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    		imm.hideSoftInputFromWindow(f_name.getWindowToken(), 0);
        	}
        });

        alert.show();

	}


	/**
	 * List adapter that styles each row: font size and weight from preferences, a priority strip
	 * colour, strike-through and date by completion state. Its getView also reruns updateTotals
	 * and rewrites the title count, once for every row bound.
	 */
	private class TaskSimpleCursorAdapter extends SimpleCursorAdapter {

		public TaskSimpleCursorAdapter(Context context, int layout,Cursor c, String[] from, int[] to) {
			super(context, layout,c, from,to);
		}


		/**
		 * super.getView inflates or reuses the row, moves the cursor to position and binds "body"
		 * to text1, so the reads below are for this row.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// You must call super so that you don't have to handle inflating the view yourself!
			View v = super.getView(position, convertView, parent);

			// Stores the adapter's cursor in the field, which the click handlers in fillData read.
			c = getCursor();

			// Read the row state
			final TextView title = (TextView) v.findViewById(R.id.text1);
			TextView compStatus = (TextView) v.findViewById(R.id.text2);
			// Nonzero completed is the completion time in seconds; 0 means pending.
			long completed = c.getLong(c.getColumnIndex("completed"));
			long mod = c.getInt(c.getColumnIndex("modified"));
			int priority = c.getInt(c.getColumnIndex("priority"));
			Double shopping_price = c.getDouble(c.getColumnIndex("price"));
			int shopping_quantity = c.getInt(c.getColumnIndex("quantity"));

			// Set new font sizes
			SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
			String fontSize = mPrefs.getString("font_size", "16");
			// Same size mapping as the click handlers: "Small" 14 and 12, "Large" 18 and 16,
			// otherwise 16 for both.
			if (fontSize.equals("Small")) {
				title.setTextSize(14);
				compStatus.setTextSize(12);
			} else if (fontSize.equals("Large")) {
				title.setTextSize(18);
				compStatus.setTextSize(16);
			} else {
				title.setTextSize(16);
				compStatus.setTextSize(16);
			}

			// Set the font style
			String fontstyle = mPrefs.getString("fontstyle", "Normal");
			if (!fontstyle.equals("Normal")) {
				title.setTypeface(null, Typeface.BOLD);
				compStatus.setTypeface(null, Typeface.BOLD);
			}

			DecimalFormat df = new DecimalFormat("0.00");
			Double final_cost = shopping_price * shopping_quantity;
			String cost = df.format(final_cost);
			// The row's total cost is computed here; updateTotals, called next, reruns its whole
			// query for every row bound.
			String shopping_quantity_display = Integer
					.toString(shopping_quantity);

			// ** Need to call the balance function to keep track of totals
			updateTotals();

			/* Set the priority color */
			TextView priority_level = (TextView) v.findViewById(R.id.priority);

			// Priorities 0 to 3 each set the strip's background; a value outside that range leaves
			// whatever background a reused row view already had.
			if (priority == 3)
				priority_level.setBackgroundColor(0xFFDE5652);

			if (priority == 2)
				priority_level.setBackgroundColor(0xFFFF9F58);

			if (priority == 1)
				priority_level.setBackgroundColor(0xFFFFFC90);

			if (priority == 0)
				priority_level.setBackgroundColor(0x000000FF);

			// The logic for the white theme
			SharedPreferences preferences = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
			String themePref = preferences.getString("theme_pref", "Default");
			// Both theme branches set the same colour, flags and date text; the theme only changes
			// the row layout that fillData chose.
			if (themePref.equals("White")) {
				if (completed == 0) {
					((TextView) v.findViewById(R.id.text1)).setTextColor(0xFF222222);
					// The strike flag is cleared explicitly because a reused view may still carry
					// it from a completed row.
					title.setPaintFlags(title.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
					long nStamp = mod * 1000;
					java.util.Date d = new java.util.Date(nStamp);
					PrettyDate s = new PrettyDate(d);
					compStatus.setVisibility(View.VISIBLE);

					// Set the date style according to preference
					Boolean date_style = preferences.getBoolean("date_style",
							false);
					// date_style true shows the locale form of the date; false shows PrettyDate's
					// text.
					if (date_style)
						compStatus.setText(d.toLocaleString());
					else
						compStatus.setText(s.toString());
				} else {
					((TextView) v.findViewById(R.id.text1)).setTextColor(0xFF222222);
					// Completed rows are struck through and show their completion time instead of
					// their modified time.
					title.setPaintFlags(title.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					long nStamp = completed * 1000;
					java.util.Date d = new java.util.Date(nStamp);

					// Set a non-ambigious date
					PrettyDate s = new PrettyDate(d);
					compStatus.setVisibility(View.VISIBLE);

					// Set the date style according to preference
					Boolean date_style = preferences.getBoolean("date_style",
							false);
					if (date_style)
						compStatus.setText(d.toLocaleString());
					else
						compStatus.setText(s.toString());
				}
			} else {

				// Else default theme
				if (completed == 0) {
					((TextView) v.findViewById(R.id.text1)).setTextColor(0xFF222222);
					title.setPaintFlags(title.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
					long nStamp = mod * 1000;
					java.util.Date d = new java.util.Date(nStamp);

					// Set a non-ambigious date
					PrettyDate s = new PrettyDate(d);
					compStatus.setVisibility(View.VISIBLE);

					// Set the date style according to preference
					Boolean date_style = preferences.getBoolean("date_style",
							false);
					if (date_style)
						compStatus.setText(d.toLocaleString());
					else
						compStatus.setText(s.toString());
				} else {
					((TextView) v.findViewById(R.id.text1)).setTextColor(0xFF222222);
					title.setPaintFlags(title.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					long nStamp = completed * 1000;
					java.util.Date d = new java.util.Date(nStamp);

					// Set a non-ambigious date
					PrettyDate s = new PrettyDate(d);
					compStatus.setVisibility(View.VISIBLE);

					// Set the date style according to preference
					Boolean date_style = preferences.getBoolean("date_style",
							false);
					if (date_style)
						compStatus.setText(d.toLocaleString());
					else
						compStatus.setText(s.toString());
				}

			} // end else

			// update the comment count in the title bar
			Integer c = mDbHelper.getComments(mRowId);
			// Rewriting the count while binding rows keeps the title current after any reload,
			// including the ones in addComment and sortList.
			title_bar.setText("Comments (" + Integer.toString(c) + ")");

			return v;
		}
	}
}
