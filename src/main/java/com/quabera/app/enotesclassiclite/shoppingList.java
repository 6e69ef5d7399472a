package com.quabera.app.enotesclassiclite;

import android.Manifest;
import android.app.AlarmManager;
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
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.util.Date;

/**
 * Implements TextToSpeech.OnInitListener so that each engine built in the tts_results menu case
 * calls onInit back once it is ready, and onInit then speaks ttsBody.
 */
public class shoppingList extends ListActivity implements TextToSpeech.OnInitListener {
	/**
	 * Every read and write of the list row and its items goes through this adapter, so it must be
	 * opened before fillData runs and it is closed last in onDestroy.
	 */
	private NotesDbAdapter mDbHelper;
	private TextView title_bar, add_task, mDone, total_balance, remaining_balance;
	private EditText task_input;
	/**
	 * Set by TaskSimpleCursorAdapter.getView to the adapter's cursor, which is the same object as
	 * the notesCursor in fillData; the row click handlers read price and quantity through it after
	 * moving notesCursor to the clicked position.
	 */
	private Cursor c;
	/**
	 * Request code sent with the storage permission request and matched again in
	 * onRequestPermissionsResult.
	 */
	private int REQUEST_WRITE_STORAGE_REQUEST_CODE = 1;
	private String todo_title, folder="Default", ttsBody, 
		PREF_FILE_NAME = "PrefFile", tags="todo";
	/**
	 * reminder holds epoch milliseconds of the scheduled alarm, and 0 means no reminder; the
	 * database modified timestamps used in this class are seconds instead.
	 */
	private long timestamp = System.currentTimeMillis() / 1000, new_date = timestamp * 1000, reminder=0;
	private Long mRowId; // Used to obtain passed in Long value
	/**
	 * sort_pref mirrors "shopping_sort_preference" (1 to 17), priority holds the last list or item
	 * priority chosen (0 to 3), and cicon is the drawable picked in statusbarCustom, null until a
	 * gallery image is tapped.
	 */
	private Integer sort_pref, priority=0, cicon;
	/**
	 * ccount and tcount are the completed and total item counts shown as "3/7"; i_priority is
	 * written by the spinner listeners in new_item and editTask; date_switch 0 sends the time
	 * picker to confirmDateChange and 1 to confirmReminder.
	 */
	private int ccount=0, tcount=0, i_priority=0, date_switch;
	/**
	 * Holds either "shopping_list" or "shopping_list_locked" and is replaced by the list row's
	 * "lock" column in onCreate; while it equals "shopping_list_locked" the shortcut and status
	 * bar actions only show a toast.
	 */
	private String islocked = "shopping_list", currency_preference;
	
	//Calendar code
    private int mYear, mMonth, mDay, mHour, mMinute;
    /**
     * Ids passed to showDialog and switched on in onCreateDialog.
     */
    static final int DATE_DIALOG_ID = 0, TIME_DIALOG_ID = 1;
    
	/**
	 * A new engine is built for each speak request; any previous one is shut down first, and the
	 * last one is shut down in onDestroy.
	 */
	private TextToSpeech tts;
    
    /**
     * Icons offered in the statusbarCustom gallery; a gallery position indexes this array
     * directly, and entry 0 is the default when nothing is picked.
     */
    private Integer[] mImageIds = new Integer[] {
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
     * Builds the screen, binds the items, loads the list row and wires the three tap handlers.
     */
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // the layout choice.
        requestWindowFeature(Window.FEATURE_PROGRESS); 
        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);  
        
        // The "White" theme picks a different layout here, and fillData repeats the same test to
        // pick the matching row layout and colours.
        if(settings.getString("theme_pref", "Default").equals("White")) {
        	setContentView(R.layout.shopping_list_white);
		} else {
			setContentView(R.layout.shopping_list);
		}

        
        // The adapter must be open before fillData, updateTotals and fetchNote below.
        mDbHelper = new NotesDbAdapter(this);
		mDbHelper.open();						
        
        title_bar =(TextView) findViewById(R.id.TitleBar);
        add_task =(TextView) findViewById(R.id.add_task);
        mDone =(TextView) findViewById(R.id.new_button);
        total_balance=(TextView) findViewById(R.id.TextView04);
        remaining_balance=(TextView) findViewById(R.id.TextView02);
        task_input =(EditText) findViewById(R.id.task_input);
                      
        // Arguments are left, top, right and bottom drawables, so the platform add icon is placed
        // to the right of the label.
        add_task.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_menu_add, 0);
        
        Bundle extras = getIntent().getExtras(); 
		mRowId = extras.getLong("todo_key");
		
		SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE); 
	    // Falls back to 1, the code sortList stores for "Last Modified", when no order has been
	    // chosen yet.
	    sort_pref = prefs.getInt("shopping_sort_preference", 1);		
		
		fillData(sort_pref, mRowId);
		registerForContextMenu(getListView());	
		SharedPreferences prefs2 = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		// The currency symbol must be loaded before updateTotals runs, because it prefixes both
		// totals, for example "$" plus "12.50".
		currency_preference = prefs2.getString("currency_pref", "$");	
		updateTotals();
		
		// Managed cursor over the list row itself, read for its title, reminder, lock state and
		// tags.
		Cursor t = mDbHelper.fetchNote(mRowId);
		startManagingCursor(t);
		todo_title = t.getString(t.getColumnIndex("title"));	
		reminder = t.getLong(t.getColumnIndex("reminder"));	
		islocked = t.getString(t.getColumnIndex("lock"));
		
		// A reminder whose time has already passed is cleared in the database so that the reminder
		// actions treat it as absent; reminder is in milliseconds, so it is compared against
		// currentTimeMillis rather than the seconds timestamp.
		if(reminder != 0 && reminder < System.currentTimeMillis()) {
			reminder = 0;
			long mod_timestamp = System.currentTimeMillis() / 1000;
			mDbHelper.updateTodoReminder(mRowId, mod_timestamp, reminder);
		}
		
		tags = t.getString(t.getColumnIndex("tags"));
		
		// Both counts have to be refreshed before the title is built, e.g. "Groceries | 2/5".
		completedCount();
		taskCount();
		
		title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
	        	       
	    // Quick add: a non-empty entry is stored through createTodo with the current seconds as
	    // created and modified time, the list's own modified time is bumped, the field is cleared
	    // and the list is rebound; an empty entry only shows a toast.
	    add_task.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	// Re-read from storage so the rebind uses the persisted sort order.
	        	SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE); 
	        	sort_pref =mPrefs.getInt("shopping_sort_preference", 1);
	        	
	    		String task =task_input.getText().toString();
	    		
	    		if (!task.equals("")) {
		    		long mod_timestamp = System.currentTimeMillis() / 1000;
		    		mDbHelper.createTodo(mRowId, task, mod_timestamp, mod_timestamp, 0, 0);
		    		// Touches the parent list's modified timestamp so the list itself records the
		    		// change.
		    		mDbHelper.updateTodo(mRowId, mod_timestamp);
		    		task_input.setText("");
		    		fillData(sort_pref, mRowId);
		    		
		    		completedCount();
					taskCount();
					
					title_bar.setText( todo_title + " | " + ccount + "/" + tcount);
					
	    		} else {
	    			Toast.makeText(shoppingList.this, "Please enter a task", Toast.LENGTH_SHORT).show();
	    		}
	        }
	    });
	    
	    // Opens the full item dialog with name, price, quantity and priority.
	    mDone.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	new_item();
	        }
	    });
	    
	    // Tapping the title bar opens the sort dialog, whose last entry leads on to the list
	    // options.
	    title_bar.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	 sortList();
	        }
	    });
	    
    }
    
    
    /**
     * Back, when not auto-repeated, writes a status summary into the list row and closes the
     * screen; every other key goes to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        boolean mPass=false;
        
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	long mod_timestamp = System.currentTimeMillis() / 1000;
    		// With 3 of 7 items done this stores " - 3/7 items", using the counts from the most
    		// recent refresh.
    		String status = " - " + ccount + "/" + tcount + " items";
    		mDbHelper.updateStatus(mRowId, status, mod_timestamp);
        	finish(); 
        	return true;
        }
        mPass=super.onKeyDown(keyCode, event);
        return mPass;  
    }
   

	/**
	 * Walks every item of this list and sums price times quantity into the total and, for items
	 * whose completed value is 0, also into the remaining amount, then writes both with the
	 * currency prefix; an empty list shows 0.00 for both.
	 */
	private void updateTotals() {
		Double total=0.000, remaining=0.000, iCost=0.000;
		
		// Opens its own cursor with sort code 1, since the order does not change a sum, and closes
		// it at the end rather than handing it to the activity.
		Cursor note = mDbHelper.fetchAllShopping(1, mRowId);
		note.moveToFirst();
		
		while(!note.isAfterLast()) {	
			Double shopping_price = note.getDouble(note.getColumnIndexOrThrow("price"));
			int shopping_quantity = note.getInt(note.getColumnIndex("quantity"));
			// completed holds the completion time in seconds, with 0 meaning pending, so only the
			// zero test matters here.
			long comp_date = note.getInt(note.getColumnIndex("completed"));
			
			// Example: price 2.50 and quantity 4 give 10.00; if that item is complete and another
			// at 1.25 × 2 is pending, total is 12.50 and remaining is 2.50.
			iCost =  shopping_price * (shopping_quantity);
			total += iCost;
			if(comp_date == 0) {
				remaining += iCost;
			}
			note.moveToNext();
		}
		
		// Pattern "0.00" gives two decimals and at least one integer digit, so 0.5 is shown as
		// "0.50".
		DecimalFormat df = new DecimalFormat("0.00");
		String tBalance = df.format(total);
		String rBalance = df.format(remaining);
		
		total_balance.setText(currency_preference + tBalance);
		remaining_balance.setText(currency_preference + rBalance);
		
		note.close();

	}

	/**
	 * Shows the new-item dialog; on Continue it stores a priced item for this list, rebinds the
	 * rows and refreshes the counts and title.
	 */
	private void new_item() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater factory = LayoutInflater.from(this);
		final View textEntryView = factory.inflate(R.layout.shopping_item, null);
		builder.setView(textEntryView);
		final TextView labelView = (TextView) textEntryView.findViewById(R.id.labelTipPercentage);
		// In the shopping_item layout the name is read from textBillAmount, the price from
		// textNumberOfIndividuals and the quantity from EditText01; editTask reads the same three
		// ids.
		final EditText item = (EditText) textEntryView.findViewById(R.id.textBillAmount);		
		final EditText price = (EditText) textEntryView.findViewById(R.id.textNumberOfIndividuals);		
		final EditText quantity = (EditText) textEntryView.findViewById(R.id.EditText01);
		
		Spinner item_priority = (Spinner) textEntryView.findViewById(R.id.set_priority);
		CharSequence[] items = {"Default (None)", "Low Priority", "Medium Priority", "High Priority"};
		item_priority.setPrompt("Choose...");
		// The spinner's entries come from the R.array.shopping_priority resource, and the selected
		// position is used directly as the priority value 0 to 3.
		ArrayAdapter<CharSequence> fromAdapter = ArrayAdapter.createFromResource(
	    			this, R.array.shopping_priority, android.R.layout.simple_spinner_item);
	    fromAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    item_priority.setAdapter(fromAdapter);
		// The chosen priority is kept in the shared field i_priority, which the Continue handler
		// reads when it inserts the item.
		item_priority.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

	    	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
	    		
	    		int p = item_priority.getSelectedItemPosition();
	    		switch(p) {
	    		case 0: 
	    			i_priority=0;
	    			break;
	    		case 1: 
	    			i_priority=1;
	    			break;
	    		case 2: 
	    			i_priority=2;
	    			break;
	    		case 3: 
	    			i_priority=3;
	    			break;
	    		}
	    		
	    	}
	    	public void onNothingSelected(AdapterView<?> adapterView) {
	    		
	    	}
	    });
		
		builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
	        	SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE); 
	        	sort_pref =mPrefs.getInt("shopping_sort_preference", 1);
	        	Double shopping_price;
	        	Integer shopping_quantity;
	        	
	    		String shopping_item =item.getText().toString();
	    		String shopping_price_raw = price.getText().toString();
	    		String shopping_quantity_raw = quantity.getText().toString();
	    		
	    		// An empty name stops the insert with a toast; otherwise a blank price becomes 0.0
	    		// and a blank quantity becomes 1, so "Milk" with price "" and quantity "3" is
	    		// stored as 0.0 × 3.
	    		if (!shopping_item.equals("")) {
	    			
	    			if(shopping_price_raw.equals("") || shopping_quantity_raw.equals("")) {
	    				if (shopping_price_raw.equals("")){ shopping_price = 0.000; } else { shopping_price = Double.valueOf(shopping_price_raw); }
		    			if (shopping_quantity_raw.equals("")){ shopping_quantity = 1; } else { shopping_quantity = Integer.valueOf(shopping_quantity_raw); }
	    			} else {
	    				shopping_price = Double.valueOf(shopping_price_raw);
	    				shopping_quantity = Integer.valueOf(shopping_quantity_raw);
	    			}
	    			
		    		long mod_timestamp = System.currentTimeMillis() / 1000;
	    			// Created and modified both get the same seconds value, and the completed
	    			// argument is 0 so the new item starts pending.
	    			mDbHelper.createShopping(mRowId, shopping_item, mod_timestamp, mod_timestamp, i_priority, 0, shopping_price, shopping_quantity);
		    		mDbHelper.updateTodo(mRowId, mod_timestamp);
		    		sort_pref =mPrefs.getInt("shopping_sort_preference", 1);
		    		fillData(sort_pref, mRowId);
		    		
		    		completedCount();
					taskCount();
					
					title_bar.setText( todo_title + " | " + ccount + "/" + tcount);
	    		} else {
	    			Toast.makeText(shoppingList.this, "You must add an item name", Toast.LENGTH_SHORT).show();
	    		}
	    		
	    		// The keyboard is hidden after either branch, using the name field's window token.
	    		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	            imm.hideSoftInputFromWindow(item.getWindowToken(),0);
			}
		});

		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.cancel();
			}
		});

		// The title is set on the built dialog rather than on the builder; editTask does the same.
		AlertDialog alertDialog = builder.create();
		alertDialog.setTitle("New item");
		alertDialog.show();
}
		
    /**
     * Stores the total item count for this list, passing the list id as a decimal string.
     */
    public  void taskCount() {
    	String key = Long.toString(mRowId);
    	tcount = mDbHelper.getTaskCount(key);
    }  
	
    /**
     * Stores the completed item count for this list, again keyed by the list id as a string.
     */
    public  void completedCount() {
    	String key = Long.toString(mRowId);
    	ccount = mDbHelper.getCompletedTasks(key);
    }
    
    
	/**
	 * Binds the items of list key, in the order named by sort code i, to a new adapter and a new
	 * row click listener; the two branches differ only in row layout and in the text colours
	 * applied on a tap.
	 */
	private void fillData(int i, long key) {		
	    // The cursor is handed to the activity so its lifecycle follows the screen; each call
	    // replaces the adapter and the listener.
	    final Cursor notesCursor = mDbHelper.fetchAllShopping(i, key);
	    startManagingCursor(notesCursor);
	    
	    SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);  
	    
	    if(settings.getString("theme_pref", "Default").equals("White")) {   	
		    SimpleCursorAdapter notes = 
		        new TaskSimpleCursorAdapter(this, R.layout.todo_row_white, notesCursor, new String[] { "body"},
		                new int[] { R.id.text1}); 
		    getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    	
		        public void onItemClick(AdapterView<?> av, View v, int position, long id) {   	
		        	
					// Read the values of the clicked row
					notesCursor.moveToPosition(position);
					// The row view is updated straight away, and requery below then redraws every
					// row through TaskSimpleCursorAdapter.getView.
					TextView text =(TextView) v.findViewById(R.id.text1);	
					// 0 means pending, so the tap marks the item done; any other value is the
					// completion time in seconds, so the tap marks it pending again.
					long completed = notesCursor.getInt(notesCursor.getColumnIndex("completed"));	
					TextView compStatus =(TextView) v.findViewById(R.id.text2);
					// c is the cursor stored by the adapter's getView, which is notesCursor
					// itself, so after the moveToPosition above it reads the clicked row.
					Double shopping_price = c.getDouble(c.getColumnIndex("price"));
					int shopping_quantity = c.getInt(c.getColumnIndex("quantity"));
					
					DecimalFormat df = new DecimalFormat("0.00");
					
					// Example: price 3.20 and quantity 2 give 6.40, shown as "Qty 2 @ $6.40".
					Double final_cost = shopping_price * shopping_quantity;
					
					String price = df.format(final_cost);
					
					String quantity = Integer.toString(shopping_quantity);
					
				   	long mod_timestamp = System.currentTimeMillis() / 1000;
				   	
				   	SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
				   	
					// Marking done: strike through the name, store the current seconds as the
					// completion time, bump the list's modified time, refresh counts and title,
					// then requery and recompute the totals.
					if (completed == 0) {  			
							((TextView)v.findViewById(R.id.text1)).setTextColor(0xff261f0c);		
						    text.setPaintFlags(text.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
							// id is the row _id supplied by the adapter, so the update hits this
							// item only.
							mDbHelper.updateTaskState(id, mod_timestamp);
							mDbHelper.updateTodo(mRowId, mod_timestamp);
							completedCount();
							taskCount();
							title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
							compStatus.setText("Qty " + quantity + " @ " + currency_preference + price);
							compStatus.setVisibility(View.VISIBLE);
							notesCursor.requery();
							updateTotals();
						
						
					} else {	  				
							((TextView)v.findViewById(R.id.text1)).setTextColor(0xff627383);
							text.setPaintFlags(text.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
							// Storing 0 as the completion time marks the item pending again.
							mDbHelper.updateTaskState(id, 0);	
							mDbHelper.updateTodo(mRowId, mod_timestamp);
							completedCount();
							taskCount();
							title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
							// completed here is the old completion time in seconds, turned into
							// milliseconds for Date, e.g. 1700000000 becomes 1700000000000.
							long nStamp = completed * 1000;
							Date d = new Date(nStamp);
							PrettyDate s = new PrettyDate(d);
							compStatus.setVisibility(View.VISIBLE);
							// The "date_style" preference picks the locale date string; otherwise
							// PrettyDate's text is shown.
							if(Boolean.valueOf(prefs.getBoolean("date_style", false)) == true) {
								compStatus.setText(d.toLocaleString());
							} else {
								compStatus.setText(s.toString());
							}
							notesCursor.requery();
							updateTotals();
					} 
		        }
		    });    
		    // The listener is set before the adapter, and both are replaced on every fillData
		    // call.
		    setListAdapter(notes);  	
	    } else {
		    SimpleCursorAdapter notes = 
		        new TaskSimpleCursorAdapter(this, R.layout.todo_row, notesCursor, new String[] { "body"},
		                new int[] { R.id.text1}); 
		    // Same toggle for the default theme, using its own text colours.
		    getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    	
		        public void onItemClick(AdapterView<?> av, View v, int position, long id) {   	
					// Read the values of the clicked row
					notesCursor.moveToPosition(position);
					TextView text =(TextView) v.findViewById(R.id.text1);	
					long completed = notesCursor.getInt(notesCursor.getColumnIndex("completed"));	
					TextView compStatus =(TextView) v.findViewById(R.id.text2);
					Double shopping_price = c.getDouble(c.getColumnIndex("price"));
					int shopping_quantity = c.getInt(c.getColumnIndex("quantity"));
					DecimalFormat df = new DecimalFormat("0.00");
					Double final_cost = shopping_price * shopping_quantity;
					String price = df.format(final_cost);
				   	long mod_timestamp = System.currentTimeMillis() / 1000;
				   	
				   	SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
				   	String quantity = Integer.toString(shopping_quantity);
					if (completed == 0) {  			
							((TextView)v.findViewById(R.id.text1)).setTextColor(0xffe0c082);
							text.setPaintFlags(text.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
							mDbHelper.updateTaskState(id, mod_timestamp);
							mDbHelper.updateTodo(mRowId, mod_timestamp);
							completedCount();
							taskCount();
							title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
							compStatus.setText("Qty " + quantity + " @ " + currency_preference + price);
							compStatus.setVisibility(View.VISIBLE);
							notesCursor.requery();
							updateTotals();		 				
					} else {	  				
							((TextView)v.findViewById(R.id.text1)).setTextColor(0xffaa5a39);
							text.setPaintFlags(text.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
							mDbHelper.updateTaskState(id, 0);	
							mDbHelper.updateTodo(mRowId, mod_timestamp);
							completedCount();
							taskCount();
							title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
							long nStamp = completed * 1000;
							Date d = new Date(nStamp);
							PrettyDate s = new PrettyDate(d);
							compStatus.setVisibility(View.VISIBLE);
							if(Boolean.valueOf(prefs.getBoolean("date_style", false)) == true) {
								compStatus.setText(d.toLocaleString());
							} else {
								compStatus.setText(s.toString());
							}
							notesCursor.requery();
							updateTotals();
					}           
		        }
		    });    
		    setListAdapter(notes);  	
	    }
	}
	
	

	/**
	 * Builds the long-press menu from R.menu.shopping_context; it only appears because onCreate
	 * registers the list view for context menus.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		MenuInflater inflater = getMenuInflater();
		menu.setHeaderTitle("Choose...");
		inflater.inflate(R.menu.shopping_context, menu);
	}

	/**
	 * Loads the long-pressed item row once before the switch so every case can use its values, and
	 * closes the cursor before any dialog opens.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		// info.id is the _id of the long-pressed row, taken from the cursor adapter.
		Cursor c= mDbHelper.fetchShopping(info.id);
		long key = c.getLong((c.getColumnIndexOrThrow("_id")));
		String title = c.getString((c.getColumnIndexOrThrow("body")));
		long date = c.getLong((c.getColumnIndexOrThrow("created")));
		long mod_date = c.getLong((c.getColumnIndexOrThrow("modified")));
		long com_date = c.getLong((c.getColumnIndexOrThrow("completed")));
		Integer task_priority = c.getInt((c.getColumnIndexOrThrow("priority")));
		Integer quantity = c.getInt((c.getColumnIndexOrThrow("quantity")));
		Double price = c.getDouble((c.getColumnIndexOrThrow("price")));
		c.close();
		
		switch (item.getItemId()) {

		//Delete a task item within the ToDo list
		case R.id.task_delete:
			// Deletion is confirmed first, and the row id is carried into the dialog's handler.
			confirmDelete(info.id);
			return true;

		//Sets a priority to the item (Low, Medium, High)
		case R.id.task_priority:
			// key comes from the row's "_id" column and so equals info.id.
			setPriority(key);
			return true;

		//view details of the item
		case R.id.task_details:
			// Created, modified and completed are stored in seconds and multiplied by 1000 for
			// Date.
			long timestamp = date * 1000;
			Date d = new Date(timestamp);
			long modtimestamp = mod_date * 1000;
			Date mod = new Date(modtimestamp);
			// Stays "Task Pending" unless a completion time is stored.
			String completed_date = "Task Pending";
			if (com_date != 0) {
				long comtimestamp = com_date * 1000;
				Date com = new Date(comtimestamp);
				completed_date = "Completed " + com.toLocaleString();
			}

			String taskpriority;

			// Priority 0 to 3 maps to Not set, Low, Medium and High; any other value is shown as
			// "Not Set".
			if (task_priority == 0) {
				taskpriority = "Not set";	
			} else if (task_priority == 1) {
				taskpriority = "Low";
			} else if (task_priority == 2) {
				taskpriority = "Medium";
			} else if (task_priority == 3) {
				taskpriority = "High";
			} else {
				taskpriority = "Not Set";
			}

			String created_date = d.toLocaleString();
			String modified_date = mod.toLocaleString();
		    // WordCount supplies the line and character text, and wordcount supplies the separate
		    // word number.
		    String thisCount = WordCount(title);
		    long wordCount = wordcount(title);

			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle("Details");
			TextView details =  new TextView(this);
			details.setPadding(10, 10, 10, 10);
			details.setText("Created: " + created_date + "\nModified: " + modified_date + "\n" +
					completed_date + "\nPriority: " + taskpriority + "\n" + 
					thisCount + "\nWord Count: " + wordCount);
			alert.setView(details);

			// Both buttons only close the dialog.
			alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {}
			});

			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {}
			});

			alert.show();		 
			return true;

			//Share a single item within the ToDo list	
		case R.id.task_share:
			// Shares the item name as text with the list title as the subject, through the system
			// chooser.
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, todo_title);
			intent.putExtra(Intent.EXTRA_TEXT, title);
			startActivity(Intent.createChooser(intent, "Share..."));

			return true;

		case R.id.task_edit:
			// Opens the item dialog prefilled with this row's name, price, quantity and priority.
			editTask(info.id, title, price, quantity, task_priority);		
			return true;
			
		case R.id.task_cal:       	       	
			// Opens a calendar event editor with begin and end both set to now, all-day, a yearly
			// rule, the list title and the item name.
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
		return super.onContextItemSelected(item);
	}


	// Confirm delete task   
	private void confirmDelete(final long id) {
			// On confirmation the item is deleted by row id, then the rows are rebound and the
			// totals, counts and title refreshed.
			AlertDialog.Builder alert = new AlertDialog.Builder(this);

			alert.setTitle("Are you sure you want to delete this task?");

			alert.setPositiveButton("Yes, Delete", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE); 
					sort_pref =mPrefs.getInt("shopping_sort_preference", 1);
					mDbHelper.deleteTask(id);
					fillData(sort_pref, mRowId);
					updateTotals();
					completedCount();
					taskCount();
					title_bar.setText( todo_title + " | " + ccount + "/" + tcount);	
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
     * Single-choice dialog whose index 0 to 3 is stored as the item's priority through
     * updateTaskPriority, after which the rows are rebound and the dialog closed.
     */
    public void setPriority(final long key) {
		CharSequence[]items = {"Default (None)", "Low Priority", "Medium Priority", "High Priority"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// -1 means no entry is preselected; each tap matches exactly one of the four index tests
		// below.
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);

				long mod_timestamp = System.currentTimeMillis() / 1000;
				SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE); 
				sort_pref =mPrefs.getInt("shopping_sort_preference", 1);

				if (item == 0){
					priority = 0;
					mDbHelper.updateTaskPriority(key, mod_timestamp, priority);
					fillData(sort_pref, mRowId);
					dialog.cancel();
				}
				if (item == 1){
					priority = 1;
					mDbHelper.updateTaskPriority(key, mod_timestamp, priority);
					fillData(sort_pref, mRowId);
					dialog.cancel();
				}
				if (item == 2){
					priority = 2;
					mDbHelper.updateTaskPriority(key, mod_timestamp, priority);
					fillData(sort_pref, mRowId);
					dialog.cancel();
				}
				if (item == 3){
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
    
  //Returns the line and character counts of the string as text   
    private String WordCount(String line) {
  
   	         int numChars = 0;
             int numWords = 0;
             // Lines start at 1, so a string without newlines is one line; each character,
             // newlines included, adds one to numChars. "ab\ncd" gives 2 lines and 5 characters,
             // and an empty string gives 1 line and 0 characters.
             int numLines = 1;
             boolean inWord = false;
             int len = line.length();
  
             for (int i = 0; i < len; i++)
             {
                 char c = line.charAt(i);
                 numChars++;
  			   switch (c)
                 {
                     case '\n':
                         // A newline falls through to the space and tab case so it also ends the
                         // current word.
                         numLines++;
                         // fall through
                     case '\t':
                     case ' ':
                         if (inWord)
                         {
                             numWords++;
                             inWord = false;
                         }
                         break;
                     default:
                         inWord = true;
                         break;
                 }
           
  }
    	return "Line numbers: " + numLines + "\nCharacters: " + numChars;
    } 
    
    /**
     * Counts words as runs of non-whitespace: a word starts whenever a non-whitespace character
     * follows whitespace or the start of the string, so " hi  there\n" gives 2 and an empty string
     * gives 0.
     */
    private static long wordcount(final String line)
    {
        boolean prevWhiteSpace = true;
        long numWords = 0L;
        for (int position = 0;
            position < line.length();
            ++position)
        {
            final char c = line.charAt(position);
            final boolean currWhiteSpace = Character.isWhitespace(c);
            if (prevWhiteSpace && !currWhiteSpace)
                ++numWords;
            prevWhiteSpace = currWhiteSpace;
        }
        return numWords;
    }
   
  //Options for priorityOptions (set note priority)
  	 public void priorityOptions() {
  		 	
  			// Sets the priority of the list itself rather than of an item; updateTodoPriority
  			// takes the priority before the timestamp, the reverse of updateTaskPriority.
  			CharSequence[]items = {"Default (None)", "Low Priority", "Medium Priority", "High Priority"};
  			
  			AlertDialog.Builder builder = new AlertDialog.Builder(this);
  			builder.setTitle("Choose...");
  			builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
  				public void onClick(DialogInterface dialog, int item) {
  					long timestamp = System.currentTimeMillis() / 1000;

  					if (item == 0){
  						priority = 0;
  						mDbHelper.updateTodoPriority(mRowId, priority, timestamp);
  						Toast.makeText(shoppingList.this, "Removed priority level", Toast.LENGTH_SHORT).show();
  						dialog.cancel();
  					}
  					if (item == 1){
  						priority = 1;
  						mDbHelper.updateTodoPriority(mRowId, priority, timestamp);
  						Toast.makeText(shoppingList.this, "Priority marked low", Toast.LENGTH_SHORT).show();
  						dialog.cancel();
  					}
  					if (item == 2){
  						priority = 2;
  						mDbHelper.updateTodoPriority(mRowId, priority, timestamp);
  						Toast.makeText(shoppingList.this, "Priority marked medium", Toast.LENGTH_SHORT).show();
  						dialog.cancel();
  					}
  					if (item == 3){
  						priority = 3;
  						mDbHelper.updateTodoPriority(mRowId, priority, timestamp);
  						Toast.makeText(shoppingList.this, "Priority marked high", Toast.LENGTH_SHORT).show();
  						dialog.cancel();
  					}
  				}
  			});
  			AlertDialog alert = builder.create();
  			alert.show();     	
  	 }
  	 
  	/**
  	 * Offers four export forms; choices 0 and 2 first ask for a file name, choices 1 and 3 name
  	 * the file after the list title and then share it.
  	 */
  	public void exportOptions() {
  		CharSequence[]items = {"Export", "Export and share", "Export as CSV", "Export CSV and share"};

  		AlertDialog.Builder builder = new AlertDialog.Builder(this);
  		builder.setTitle("Choose...");
  		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
  			public void onClick(DialogInterface dialog, int item) {
  				
  				Cursor note;
  				
  				// The comma-joined text of every item body, e.g. "Milk,Eggs," with a trailing
  				// comma, is built on each tap, and choice 3 sends it.
  				note = mDbHelper.fetchAllTodo(1, mRowId);
  		 		note.moveToFirst();
  				StringBuilder builder = new StringBuilder();
  				String entry;
				
  				while(!note.isAfterLast()) {
  					entry = note.getString(note.getColumnIndexOrThrow("body"));
  					builder.append(entry);
  					builder.append(",");
  					note.moveToNext();
  				}
  				String body = builder.toString();
  				note.close();
  				
  				if (item == 0){
  					// Toggle 0 makes fileNamePrinter write the numbered text to the Notes folder
  					// without sharing.
  					fileNamePrinter(0);
  					dialog.cancel();
  				}

  				if (item == 1){
  					
  					Cursor tnote;
  					
  					tnote = mDbHelper.fetchAllTodo(1, mRowId);
  					tnote.moveToFirst();
  					StringBuilder tbuilder = new StringBuilder();
  					int tCount = 1;
  	    			while(!tnote.isAfterLast()) {
  	    				tbuilder.append(tCount + ") ");	
						entry = tnote.getString(tnote.getColumnIndexOrThrow("body"));
  	    				tbuilder.append(entry);
  	    				tbuilder.append(": ");
  	    				
  	    				long comp_date = tnote.getInt(tnote.getColumnIndex("completed"));
  	    				
  	    				if (comp_date == 0) {
  	    					tbuilder.append("pending\n");
  	    				} else {
  	    					tbuilder.append("complete\n");
  	    				}
  	    				
  	    			
  	    				tCount++;
  	    				tnote.moveToNext();
  	    			}
  	    		    
  	    			tnote.close();
  	    			tbuilder.append("--\n");
					tbuilder.append("TODO: " + todo_title + " " + ccount + " of " + tcount + " tasks complete");
  	    			String tbody = tbuilder.toString();
  	    			String new_sub = todo_title;
  	    			String new_mes = tbody;
  					// The file is named after the list title and shared once written.
  					generateExport(new_sub, new_mes);
  					dialog.cancel();
  				}
  				
  				if (item == 2){
  					// Asks for a file name and writes the comma-joined item text.
  					fileName();
  					dialog.cancel();
  				}
  				
  				// Writes the comma-joined item text to a file named after the list title and
  				// shares it.
  				if (item == 3){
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
  	 * Share sends the numbered pending/complete text, and Share as CSV sends the comma-joined
  	 * bodies, both as plain text with the list title as subject and without a chooser.
  	 */
  	public void shareOptions() {
  		CharSequence[]items = {"Share", "Share as CSV"};

  		AlertDialog.Builder builder = new AlertDialog.Builder(this);
  		builder.setTitle("Choose...");
  		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
  			
  			public void onClick(DialogInterface dialog, int item) {
  				
  				Cursor note;
  				
  				if (item == 0){
      				note = mDbHelper.fetchAllTodo(1, mRowId);
      		 		note.moveToFirst();
      				StringBuilder builder = new StringBuilder();
      				String entry;
      				int tCount = 1;
      				
      				while(!note.isAfterLast()) {
      					builder.append(tCount + ") ");	
						entry = note.getString(note.getColumnIndexOrThrow("body"));
      	    			builder.append(entry);
      	    			builder.append(": ");
      	    			
      	    			long comp_date = note.getInt(note.getColumnIndex("completed"));
      	    			
      	    			if (comp_date == 0) {
      	    				builder.append("pending\n");
      	    			} else {
      	    				builder.append("complete\n");
      	    			}
      					tCount++;
      					note.moveToNext();
      				}
      				
      	    		builder.append("--\n");
					builder.append("TODO: " + todo_title + " " + ccount + " of " + tcount + " tasks complete");
      				String body = builder.toString();
      				note.close();
  					
  					Intent intent = new Intent(Intent.ACTION_SEND);
  					intent.setType("text/plain");
  					intent.putExtra(Intent.EXTRA_SUBJECT, todo_title);
  					intent.putExtra(Intent.EXTRA_TEXT, body);
  					startActivity(intent);
  					dialog.cancel();
  				}
  				
  				if (item == 1){
      				note = mDbHelper.fetchAllTodo(1, mRowId);
      		 		note.moveToFirst();
      				StringBuilder builder = new StringBuilder();
      				String entry;
      				
      				while(!note.isAfterLast()) {
      					entry = note.getString(note.getColumnIndexOrThrow("body"));
      					builder.append(entry);
      					builder.append(",");
      					note.moveToNext();
      				}
      				String text = builder.toString();		
      				note.close();
  					
  					Intent intent = new Intent(Intent.ACTION_SEND);
  					intent.setType("text/plain");
  					intent.putExtra(Intent.EXTRA_SUBJECT, todo_title);
  					intent.putExtra(Intent.EXTRA_TEXT, text);
  					startActivity(intent);
  					dialog.cancel();
  				}
  				
  			}
  		});
  		AlertDialog alert = builder.create();
  		alert.show();     	
  	}   
  	
	/**
	 * Asks for a file name and writes the numbered item text under it; toggle 0 only saves it, and
	 * any other value saves and shares it.
	 */
	public void fileNamePrinter(final int toggle) {
	
		// The dialog body is built in code: a layout with 8 px side padding wrapping one name
		// field.
		LinearLayout linearLayout = new LinearLayout(this);
	    linearLayout.setLayoutParams( new LayoutParams(
	        LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	    linearLayout.setPadding(8, 0, 8, 0);
	    final EditText f_name = new EditText(this);
	    f_name.setHint("Enter a name");
	    f_name.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT)); 
		
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
	    
		linearLayout.addView(f_name);
		alert.setTitle("File Name");
		alert.setView(linearLayout);
		
		alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				
				String my_name = f_name.getText().toString();
				
				// A blank name shows a toast and writes nothing.
				if (!my_name.equals("")){
					
					Cursor note;
					
					note = mDbHelper.fetchAllTodo(1, mRowId);
					note.moveToFirst();
					StringBuilder builder = new StringBuilder();
					String entry;
					int tCount = 1;
					
					while(!note.isAfterLast()) {
						builder.append(tCount + ") ");	
						entry = note.getString(note.getColumnIndexOrThrow("body"));
						builder.append(entry);
						builder.append(": ");
						
						long comp_date = note.getInt(note.getColumnIndex("completed"));
						
						if (comp_date == 0) {
							builder.append("pending\n");
						} else {
							builder.append("complete\n");
						}
						tCount++;
						note.moveToNext();
					}
					
					builder.append("--\n");
					builder.append("TODO: " + todo_title + " " + ccount + " of " + tcount + " tasks complete");
					String body = builder.toString();
					note.close();
					
					String new_sub = my_name;
					String new_mes = body;
					
					if (toggle==0) {
						generateNoteOnSD(new_sub, new_mes);
					} else {
						generateExport(new_sub, new_mes);
					}
					dialog.cancel();
				} else {
					Toast.makeText(shoppingList.this, "Title must not be blank", Toast.LENGTH_SHORT).show();
				}
				
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	            imm.hideSoftInputFromWindow(f_name.getWindowToken(),0);
			}
		});

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.cancel();
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	            imm.hideSoftInputFromWindow(f_name.getWindowToken(),0);
			}
		});
		alert.show();
	}
  	
  //Writes the given text to a file in the Notes folder on external storage.
	public void generateNoteOnSD(String sFileName, String sBody) {
		try {
			// Files go to a "Notes" folder at the external storage root, which is created when
			// missing; if the folder cannot be written, the method returns with no file and no
			// message.
			File root = new File(Environment.getExternalStorageDirectory(), "Notes");
			if (!root.exists()) {
				root.mkdirs();
			}
			if (root.canWrite()) {
				File gpxfile = new File(root, sFileName);
				// FileWriter replaces any existing file of the same name, and the finally block
				// closes the writer even when the write throws.
				FileWriter gpxwriter = new FileWriter(gpxfile);
				BufferedWriter out = new BufferedWriter(gpxwriter);
				try {
					out.write(sBody);
				} finally {
					out.close();
				}
				Toast.makeText(this, "Exported to SD/Notes/", Toast.LENGTH_SHORT).show();
			}
		} catch (IOException e) {
			// An IOException's message is shown as a toast.
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Writes the text into the Notes folder like generateNoteOnSD, then sends the written file as
	 * a file Uri stream with a text/plain ACTION_SEND.
	 */
	public void generateExport(String sFileName, String sBody) {
		try {
			File root = new File(Environment.getExternalStorageDirectory(), "Notes");
			if (!root.exists()) {
				root.mkdirs();
			}
			if (root.canWrite()){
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
		    	intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(gpxfile));
				startActivity(intent);  	
			}
		} catch (IOException e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}	

		// Confirm delete list   
		private void confirmListDelete() {
			AlertDialog.Builder alert = new AlertDialog.Builder(this);

			alert.setTitle("Are you sure you want to delete this todo?");

			alert.setPositiveButton("Yes, Delete", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					
				    // Before deleting, the list row is copied with all its columns into the
				    // recycle table, with created and modified both set to now.
				    Cursor note = mDbHelper.fetchNote(mRowId);
				    long timestamp = System.currentTimeMillis() / 1000;

				    String t1 = note.getString(note.getColumnIndexOrThrow("title"));
					String body1 = note.getString(note.getColumnIndexOrThrow("body"));
					note.getLong(note.getColumnIndexOrThrow("created"));
					String imageURI1 = note.getString(note.getColumnIndexOrThrow("image"));
					String location1 = note.getString(note.getColumnIndexOrThrow("location"));
					String audioURI1 = note.getString(note.getColumnIndexOrThrow("audio"));
					String videoURI1 = note.getString(note.getColumnIndexOrThrow("video"));
					String sketchURI1 = note.getString(note.getColumnIndexOrThrow("sketch"));
					String fileURI1 = note.getString(note.getColumnIndexOrThrow("file"));
					String lock1 = note.getString(note.getColumnIndexOrThrow("lock"));
					int pri1 = note.getInt(note.getColumnIndexOrThrow("priority"));
					long todo_link1 = note.getLong(note.getColumnIndexOrThrow("todo_link"));
					long note_link1 = note.getLong(note.getColumnIndexOrThrow("note_link"));
					String tgs1 = note.getString(note.getColumnIndexOrThrow("tags"));
					long reminder1 = note.getLong(note.getColumnIndexOrThrow("reminder"));
					double longitude1 = note.getDouble(note.getColumnIndexOrThrow("longitude"));
					double latitude1 = note.getDouble(note.getColumnIndexOrThrow("latitude"));
					String caption1 = note.getString(note.getColumnIndexOrThrow("caption"));
					String folder1 = note.getString(note.getColumnIndexOrThrow("folder"));
					String ctitle1 = note.getString(note.getColumnIndexOrThrow("ctitle"));
					note.close();
	
					mDbHelper.createRecycleNote(t1, body1, timestamp, timestamp, imageURI1, location1, 
							audioURI1, videoURI1, sketchURI1, fileURI1, lock1, pri1, todo_link1, 
							tgs1, reminder1, longitude1, latitude1, caption1, note_link1, folder1, ctitle1);
					
					Cursor c = mDbHelper.fetchAllShopping(1, mRowId);
					c.moveToFirst();
					int count =1;
					// Read right after the recycle note is inserted, so every item copy below is
					// attached to the largest recycle id.
					long id = mDbHelper.getMaxRecycleID();
					while(!c.isAfterLast()) {
						
						long created_date = c.getLong(c.getColumnIndexOrThrow("created"));	
						long modified_date = c.getLong(c.getColumnIndexOrThrow("modified"));
						String entry = c.getString(c.getColumnIndexOrThrow("body"));
						Integer pri = c.getInt(c.getColumnIndexOrThrow("priority"));	
						long completed = c.getLong(c.getColumnIndex("completed"));	
						Double price = c.getDouble(c.getColumnIndexOrThrow("price"));
						Integer quantity =  c.getInt(c.getColumnIndexOrThrow("quantity"));
		
						// Each item keeps its own created, modified, priority, completion, price
						// and quantity values in the recycle copy.
						mDbHelper.createRecycleShopping(id, entry, created_date, modified_date, pri, completed, price, quantity);
	
						count++;
						c.moveToNext();
					}
					
					c.close();
					// The list row and its items are deleted only after the copies exist, and the
					// screen then closes because its list is gone.
					mDbHelper.deleteNote(mRowId);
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
		 * Posts the comma-joined item text as a notification that reopens this list; i == 1 posts
		 * a dismissable notification under a new id each time, and any other value posts an
		 * ongoing one under the list id.
		 */
		public void addToStatusBar(final int i) {
			
			Integer notifyId;
			
		    Cursor note = mDbHelper.fetchAllTodo(1, mRowId);
		    note.moveToFirst();
		    StringBuilder builder = new StringBuilder();
		    String entry;
			
		    while(!note.isAfterLast()) {
		    	entry = note.getString(note.getColumnIndexOrThrow("body"));
		    	builder.append(entry);
		    	builder.append(",");
		    	note.moveToNext();
		    }
		    note.close();
		    
		    if(i == 1) {
		    	
		    	String text = builder.toString();
		    	
		    	String ns = Context.NOTIFICATION_SERVICE;
	            NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
              
	            int icon = R.drawable.icon;
	            CharSequence tickerText = todo_title;
	            long when = System.currentTimeMillis();

	            Notification notification = new Notification(icon, tickerText, when);
	            notification.flags |= Notification.FLAG_AUTO_CANCEL;

	            Context context = getApplicationContext();
		  
	            Intent notificationIntent = new Intent(this, shoppingList.class);
	            notificationIntent.putExtra("todo_key", mRowId);
	           
	            // A unique data Uri makes each intent distinct, so PendingIntent.getActivity with
	            // request code 0 builds a new PendingIntent carrying this list's extra instead of
	            // returning an earlier one.
	            notificationIntent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
	            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
	            
	            Notification.Builder notificationBuilder;
	            
	            // From API 26 notifications need a channel, so "default_channel_id" is created
	            // once with high importance and reused afterwards.
	            if (Build.VERSION.SDK_INT >= 26) {	     	   	           
		     	    String channelId = "default_channel_id",
		     	      channelDescription = "Default Channel";
		     	    
		     	    if(mNotificationManager.getNotificationChannel(channelId) == null) {
		     	    	 int importance = NotificationManager.IMPORTANCE_HIGH;
		     	    	NotificationChannel notificationChannel = new NotificationChannel(channelId, channelDescription, importance);		     	    		     	       	      
		     	    	mNotificationManager.createNotificationChannel(notificationChannel);
		     	    }
		     	    
		     	    notificationBuilder = new Notification.Builder(context)	                            
	                            .setSmallIcon(R.drawable.icon)
	                            .setContentTitle(todo_title)
	                            .setChannelId(channelId)
	                            .setContentText(text)
	                            .setOngoing(false)
	                            .setAutoCancel(true)
	                            .setContentIntent(contentIntent);
	                    
	        		 } else {
	        			 notificationBuilder = new Notification.Builder(context)	                            
	        					 	.setSmallIcon(R.drawable.icon)
	        					 	.setContentTitle(todo_title)
	        					 	.setContentText(text)
	        					 	.setOngoing(false)
	        					 	.setAutoCancel(true)
	        					 	.setContentIntent(contentIntent);
	        		 }
              
	            notification = notificationBuilder.build();
	            
	            // Casting the millisecond time to int keeps its low 32 bits, which gives a fresh
	            // id on each call so these notifications stack.
	            final int HELLO_ID = (int) System.currentTimeMillis();          
	            // Transfer the Notification to the Notification Manager
	            mNotificationManager.notify(HELLO_ID, notification);	 
		    } else {
		    	
		    	if(mRowId != null) {
		    		// The list id narrowed to int becomes the notification id, the same value
		    		// statusbarOptions passes to cancel.
		    		notifyId = mRowId.intValue();
		    	} else {
		    		notifyId = null;
		    	}
		    	
		    	String text = builder.toString();
		    	
		    	String ns = Context.NOTIFICATION_SERVICE;
	            NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
              
	            int icon = R.drawable.icon;
	            CharSequence tickerText = todo_title;
	            long when = System.currentTimeMillis();

	            Notification notification = new Notification(icon, tickerText, when);
	            notification.flags |= Notification.FLAG_ONGOING_EVENT;

	            Context context = getApplicationContext();
		  
	            Intent notificationIntent = new Intent(this, shoppingList.class);
	            notificationIntent.putExtra("todo_key", mRowId);
	 	           
	            notificationIntent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
	            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
	            
	            Notification.Builder notificationBuilder;
	            
	            if (Build.VERSION.SDK_INT >= 26) {	     	   	           
		     	    String channelId = "default_channel_id",
		     	      channelDescription = "Default Channel";
		     	    
		     	    if(mNotificationManager.getNotificationChannel(channelId) == null) {
		     	    	 int importance = NotificationManager.IMPORTANCE_HIGH;
		     	    	NotificationChannel notificationChannel = new NotificationChannel(channelId, channelDescription, importance);		     	    		     	       	      
		     	    	mNotificationManager.createNotificationChannel(notificationChannel);
		     	    }
		     	    
		     	    notificationBuilder = new Notification.Builder(context)	                            
	                            .setSmallIcon(R.drawable.icon)
	                            .setContentTitle(todo_title)
	                            .setChannelId(channelId)
	                            .setContentText(text)
	                            .setOngoing(true)
	                            .setAutoCancel(false)
	                            .setContentIntent(contentIntent);
	                    
	        		 } else {
	        			 notificationBuilder = new Notification.Builder(context)	                            
	        					 	.setSmallIcon(R.drawable.icon)
	        					 	.setContentTitle(todo_title)
	        					 	.setContentText(text)
	        					 	.setOngoing(true)
	        					 	.setAutoCancel(false)
	        					 	.setContentIntent(contentIntent);
	        		 }
              
	            notification = notificationBuilder.build();
              
	            final int notifyID = (int) System.currentTimeMillis();           
	            mNotificationManager.notify(notifyId, notification);
		    	
		    }
			
		}
	
  	//Sort options for the list
  	 public void sortList() {  		 
  		 
  		  // Eighteen entries: tapping entry n for n from 0 to 16 stores n + 1 as
  		  // "shopping_sort_preference" and rebinds with it, e.g. "Price - Lowest First" at index
  		  // 11 stores 12; entry 17 opens shoppingOptions.
  		  CharSequence[]items = {"Last Modified", "Alphabetically", "Oldest First", "Newest First", "Priority - Lowest First", "Priority - Highest First", "Priority - Low Only", "Priority - Medium Only", 
  				  				"Priority - High Only","Status - Complete", "Status - Pending" ,"Price - Lowest First", "Price - Highest First" , "Quantity - Lowest First", "Quantity - Highest First",
  				  				"Status - Pending First", "Status - Pending Last" ,"Shopping List Options"};
  		  AlertDialog.Builder builder = new AlertDialog.Builder(this);
  		  builder.setTitle("Choose...");
  		  builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
  			  public void onClick(DialogInterface dialog, int item) {
  				  SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);  
  					SharedPreferences.Editor editor = settings.edit();
  					
  				  if (item == 0){
  					editor.putInt("shopping_sort_preference", 1);
  					// commit writes synchronously, so any later read of the preference sees the
  					// new code.
  					editor.commit();
  					
  					sort_pref = 1;
  					fillData(sort_pref, mRowId);
  					dialog.cancel();
  				  }
  				  
  				  if (item == 1){
  					editor.putInt("shopping_sort_preference", 2);
  					editor.commit();
  					
  					sort_pref = 2;
  					fillData(sort_pref, mRowId);
  					dialog.cancel();
  				  }
  				  
  				  if (item == 2){
  					editor.putInt("shopping_sort_preference", 3);
  					editor.commit();
  					
  					sort_pref = 3;
  					fillData(sort_pref, mRowId);
  					dialog.cancel();
  				  }
  				  
  				  if (item == 3){
  					editor.putInt("shopping_sort_preference", 4);
  					editor.commit();
  					
  					sort_pref = 4;
  					fillData(sort_pref, mRowId);
  					dialog.cancel();
  				  }
  				  
  				  if (item == 4){
  					editor.putInt("shopping_sort_preference", 5);
  					editor.commit();
  					
  					sort_pref = 5;
  					fillData(sort_pref, mRowId);
  					dialog.cancel();
  				  }
  				  
  				  if (item == 5){
  					editor.putInt("shopping_sort_preference", 6);
  					editor.commit();
  					
  					sort_pref = 6;
  					fillData(sort_pref, mRowId);
  					dialog.cancel();
  				  }
  				  
  				  if (item == 6){
  					editor.putInt("shopping_sort_preference", 7);
  					editor.commit();
  					
  					sort_pref = 7;
  					fillData(sort_pref, mRowId);
  					dialog.cancel();
  				  }
  				  
  				  if (item == 7){
  					editor.putInt("shopping_sort_preference", 8);
  					editor.commit();
  					
  					sort_pref = 8;
  					fillData(sort_pref, mRowId);
  					dialog.cancel();
  				  }
  				  
  				  if (item == 8){
  					editor.putInt("shopping_sort_preference", 9);
  					editor.commit();
  					
  					sort_pref = 9;
  					fillData(sort_pref, mRowId);
  					dialog.cancel();
  				  }
  				  
  				  if (item == 9){
  					editor.putInt("shopping_sort_preference", 10);
  					editor.commit();
  					
  					sort_pref = 10;
  					fillData(sort_pref, mRowId);
  					dialog.cancel();
  				  }
  				  
  				  if (item == 10){
  					editor.putInt("shopping_sort_preference", 11);
  					editor.commit();
  					
  					sort_pref = 11;
  					fillData(sort_pref, mRowId);
  					dialog.cancel();
  				  }
  				  
  				  if (item == 11){
  					editor.putInt("shopping_sort_preference", 12);
  					editor.commit();
  					
  					sort_pref = 12;
  					fillData(sort_pref, mRowId);
  					dialog.cancel();
  				  }
  				  
  				  if (item == 12){
  					editor.putInt("shopping_sort_preference", 13);
  					editor.commit();
  					
  					sort_pref = 13;
  					fillData(sort_pref, mRowId);
  					dialog.cancel();
  				  }
  				  
  				if (item == 13){
  					editor.putInt("shopping_sort_preference", 14);
  					editor.commit();
  					
  					sort_pref = 14;
  					fillData(sort_pref, mRowId);
  					dialog.cancel();
  				  }
  				  
  				if (item == 14){
  					editor.putInt("shopping_sort_preference", 15);
  					editor.commit();
  					
  					sort_pref = 15;
  					fillData(sort_pref, mRowId);
  					dialog.cancel();
  				  }
  				  
  				if (item == 15){
  					editor.putInt("shopping_sort_preference", 16);
  					editor.commit();
  					
  					sort_pref = 16;
  					fillData(sort_pref, mRowId);
  					dialog.cancel();
  				  }
  				  
  				if (item == 16){
  					editor.putInt("shopping_sort_preference", 17);
  					editor.commit();
  					
  					sort_pref = 17;
  					fillData(sort_pref, mRowId);
  					dialog.cancel();
  				  }
  				  
  				  if (item == 17){
  					shoppingOptions();
  					dialog.cancel();
  				  }
  				  
  			  }
  		  });
  		  AlertDialog alert = builder.create();
  		  alert.show();    	 
   	 }
  	 
  	/**
  	 * List-level actions; entries 0 to 16 dispatch to the same helpers the options menu uses, and
  	 * the sort code and current seconds are read once per tap.
  	 */
  	public void shoppingOptions() {
  		  
  		  CharSequence[]items = {"Edit title", "Delete", "Privacy", "Share", "Folder", "Reminder", "Priority", "Calender",
  				  "Export", "Homescreen shortcut", "Add to Statusbar", "Modify Timestamp", "Mark all Complete", "Mark all Pending", "Update Tags",
  				  "List Details", "Delete Marked"};
  		  AlertDialog.Builder builder = new AlertDialog.Builder(this);
  		  builder.setTitle("Choose...");
  		  builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
  			  public void onClick(DialogInterface dialog, int item) {
  				  
  				SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE); 
  				sort_pref =mPrefs.getInt("shopping_sort_preference", 1); 
  				long mod_timestamp = System.currentTimeMillis() / 1000;
  				  
  				  if (item == 0){
  					  editTitle();
  					  dialog.cancel();
  				  }
  				  
  				  if (item == 1){
  					  confirmListDelete();
  					  dialog.cancel();
  				  }
  				  
  				  if (item == 2){
  					  privacyOptions();
  					  dialog.cancel();
  				  }
  				  
  				  if (item == 3){
  					  shareOptions();
  					  dialog.cancel();
  				  }
  				  
  				  if (item == 4){
  					  SelectFolder();
  					  dialog.cancel();
  				  }
  				  
  				  if (item == 5){
  					  editReminder();
  					  dialog.cancel();
  				  }
  				  
  				  if (item == 6){
  					  priorityOptions();
  					  dialog.cancel();
  				  }
  				  
				// Opens a calendar event editor with the comma-joined item text as its
				// description, set up like the context-menu calendar case.
				if (item == 7) {
					Cursor cal_note;
					
					cal_note = mDbHelper.fetchAllTodo(1, mRowId);
					cal_note.moveToFirst();
					StringBuilder cal_builder = new StringBuilder();
					String entry;
					
					while (!cal_note.isAfterLast()) {
						entry = cal_note.getString(cal_note.getColumnIndexOrThrow("body"));
						cal_builder.append(entry);
						cal_builder.append(",");
						cal_note.moveToNext();
					}
					String cal_text = cal_builder.toString();
					cal_note.close();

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

					dialog.cancel();
				}
  				  
  				// From API 23 writing to external storage needs a runtime grant, so the export
  				// goes through requestAppPermissions.
  				if (item == 8) {
					// Check if the device is above Marshmallow before checking permissions and other stuff.
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
						requestAppPermissions();
					} else {
						exportOptions();
					}
					dialog.cancel();
				}
  				  
  				  if (item == 9){
  	   			   // Private lists get no home screen shortcut or status bar entry.
  	   			   if(islocked.equals("shopping_list_locked")) {  		
  	  				Toast.makeText(shoppingList.this, "Shortcuts disabled for private data", Toast.LENGTH_SHORT).show();
  	  			   } else {
  	  				shortcutOptions();
  	  			   }
  				  dialog.cancel();
  				  }
  				  
  				  if (item == 10){
  	   			   if(islocked.equals("shopping_list_locked")) {  		
  	  				Toast.makeText(shoppingList.this, "Shortcuts disabled for private data", Toast.LENGTH_SHORT).show();
  	  			   } else {
  	  				 statusbarOptions();
  	  			   }
  				  dialog.cancel();
  				  }
  				  
  				  // Seeds the pickers with now and shows the time picker, then the date picker
  				  // above it; the date is picked first, and the time picker's listener then opens
  				  // confirmDateChange because date_switch is 0.
  				  if (item == 11){
  					
  					final Calendar cal = Calendar.getInstance();
  					mYear = cal.get(Calendar.YEAR);
  					mMonth = cal.get(Calendar.MONTH);
  					mDay = cal.get(Calendar.DAY_OF_MONTH);
  					mHour = cal.get(Calendar.HOUR_OF_DAY);
  					mMinute = cal.get(Calendar.MINUTE);
  					date_switch = 0;
  					showDialog(TIME_DIALOG_ID);
  					showDialog(DATE_DIALOG_ID);
  					dialog.cancel();  
  				  }
  				  
  				if (item == 12) {
					// Passing the current seconds marks every item of the list complete, and
					// passing 0 in the next entry marks them all pending.
					mDbHelper.updateListItems(mRowId, mod_timestamp);
					sort_pref = mPrefs.getInt("shopping_sort_preference", 1);
					fillData(sort_pref, mRowId);
					mDbHelper.updateTodo(mRowId, mod_timestamp);
					completedCount();
					taskCount();
					title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
					dialog.cancel();
				}
  				  
  				if (item == 13) {
					mDbHelper.updateListItems(mRowId, 0);
					sort_pref = mPrefs.getInt("shopping_sort_preference", 1);
					fillData(sort_pref, mRowId);
					mDbHelper.updateTodo(mRowId, mod_timestamp);
					completedCount();
					taskCount();
					title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
					dialog.cancel();
				}
  				
  				if (item == 14){
  					updateTags();
  					dialog.cancel();
  				  }
  				
  				// Shows the list's created and modified times, the current completion count and
  				// its priority label.
  				if (item == 15){   
					 Cursor details_note = mDbHelper.fetchNote(mRowId);   
					 startManagingCursor(details_note);    
					 long date = details_note.getLong(details_note.getColumnIndexOrThrow("created"));
					 long mod_date = details_note.getLong(details_note.getColumnIndexOrThrow("modified"));
					 Integer todopriority = details_note.getInt(details_note.getColumnIndexOrThrow("priority"));
					 
						String todo_priority;

						if (todopriority == 0) {
							todo_priority = "Not set";	
						} else if (todopriority == 1) {
							todo_priority = "Low";
						} else if (todopriority == 2) {
							todo_priority = "Medium";
						} else if (todopriority == 3) {
							todo_priority = "High";
						} else {
							todo_priority = "Not Set";
						}    
					 
					 long timestamp = date * 1000;
					 Date d = new Date(timestamp);
					 long modtimestamp = mod_date * 1000;
					 Date mod = new Date(modtimestamp);
					 String created_date = d.toLocaleString();
					 String modified_date = mod.toLocaleString();
					 
						AlertDialog.Builder alert = new AlertDialog.Builder(shoppingList.this);
						alert.setTitle("Details");
						TextView details =  new TextView(shoppingList.this);
						details.setPadding(10, 10, 10, 10);
						details.setText("Created: " + created_date + "\nModified: " + modified_date + "\nStatus: " + ccount + "/" + tcount + " items complete" + "\nPriority: " + todo_priority);
						alert.setView(details);

						alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {}
						});

						alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {}
						});

						alert.show();
						dialog.cancel();
  				  }
  				  
  				// Deletes every completed item of the list, then refreshes the counts, title, rows
  				// and totals.
  				if (item==16) {
					mDbHelper.deleteCompletedTasks(mRowId);
					completedCount();
					taskCount();
					title_bar.setText(todo_title + " | " + ccount + "/" + tcount);	
					fillData(sort_pref, mRowId);
					updateTotals();
					dialog.cancel();
				}
  				  
  			  }
  		  });
  		  AlertDialog alert = builder.create();
  		  alert.show();    	 
   	 }
  	
  	/**
  	 * Edits the list title in a field limited to 30 characters; the trimmed text is stored even
  	 * when empty, and the title bar is rebuilt with the current counts.
  	 */
  	private void editTitle() {
  		LinearLayout linearLayout = new LinearLayout(this);
  	    linearLayout.setLayoutParams( new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
  	    linearLayout.setPadding(8, 0, 8, 0);
  	    final EditText setLength = new EditText(this);
  	    setLength.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
  	    setLength.setHint("Enter title");
  	    setLength.setText(todo_title);
  	    int maxLength = 30;
  		InputFilter[] FilterArray = new InputFilter[1];
  		FilterArray[0] = new InputFilter.LengthFilter(maxLength);
  		setLength.setFilters(FilterArray);
  	    setLength.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT)); 
  		
  		AlertDialog.Builder alert = new AlertDialog.Builder(this);
  	    
  		linearLayout.addView(setLength);
  		
  		alert.setTitle("Edit Title");
  		alert.setView(linearLayout);
  		
  		alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
  			public void onClick(DialogInterface dialog, int whichButton) {
  				
  				String noteTitle = setLength.getText().toString().trim();
  				long timestamp = System.currentTimeMillis() / 1000;
  				mDbHelper.updateTodoTitle(mRowId, noteTitle, timestamp);
  				todo_title = noteTitle;
  				title_bar.setText(todo_title + " | " + ccount + "/" + tcount);

  				Toast.makeText(shoppingList.this, "Title successfully updated", Toast.LENGTH_SHORT).show();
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
  	 * Same dialog as new_item, prefilled from the long-pressed row, that rewrites the item through
  	 * updateShoppingTask.
  	 */
  	private void editTask(final long id, String s, Double p, Integer q, Integer iPriority) {
  		AlertDialog.Builder builder = new AlertDialog.Builder(this);
  		LayoutInflater factory = LayoutInflater.from(this);
  		final View textEntryView = factory.inflate(R.layout.shopping_item, null);
  		builder.setView(textEntryView);
  		final EditText item = (EditText) textEntryView.findViewById(R.id.textBillAmount);		
  		final EditText price = (EditText) textEntryView.findViewById(R.id.textNumberOfIndividuals);		
  		final EditText quantity = (EditText) textEntryView.findViewById(R.id.EditText01);
  		
  		// Double.toString shows a stored 2.5 as "2.5", and a whole price as e.g. "3.0".
  		String aString = Double.toString(p);
  		String nQuantity = Integer.toString(q);
  		price.setText(aString);
  		quantity.setText(nQuantity);
  		item.setText(s);
  		
  		Spinner item_priority = (Spinner) textEntryView.findViewById(R.id.set_priority);
  		CharSequence[] items = {"Default (None)", "Low Priority", "Medium Priority", "High Priority"};
  		item_priority.setPrompt("Choose...");
  		ArrayAdapter<CharSequence> fromAdapter = ArrayAdapter.createFromResource(
  					this, R.array.shopping_priority, android.R.layout.simple_spinner_item);
  		fromAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
  		item_priority.setAdapter(fromAdapter);
  		item_priority.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

  			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
  				
  				int p = item_priority.getSelectedItemPosition();
  				switch(p) {
  				case 0: 
  					i_priority=0;
  					break;
  				case 1: 
  					i_priority=1;
  					break;
  				case 2: 
  					i_priority=2;
  					break;
  				case 3: 
  					i_priority=3;
  					break;
  				}
  				
  			}
  			public void onNothingSelected(AdapterView<?> adapterView) {
  				
  			}
  		});
  		
  		// Preselects the stored priority, which must be 0 to 3 to match a spinner position.
  		item_priority.setSelection(iPriority);
  		
  		builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
  			public void onClick(DialogInterface dialog, int which) {
  	        	SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE); 
  	        	sort_pref =mPrefs.getInt("shopping_sort_preference", 1);
  	        	Double shopping_price;
  	        	Integer shopping_quantity;
  	        	
  	    		String shopping_item =item.getText().toString();
  	    		String shopping_price_raw = price.getText().toString();
  	    		String shopping_quantity_raw = quantity.getText().toString();
  	    		
  	    		if (!shopping_item.equals("")) {
  	    			// Blank price becomes 0.0 and blank quantity 1, as in new_item.
  	    			if(shopping_price_raw.equals("") || shopping_quantity_raw.equals("")) {
	    				if (shopping_price_raw.equals("")){ shopping_price = 0.000; } else { shopping_price = Double.valueOf(shopping_price_raw); }
		    			if (shopping_quantity_raw.equals("")){ shopping_quantity = 1; } else { shopping_quantity = Integer.valueOf(shopping_quantity_raw); }
	    			} else {
	    				shopping_price = Double.valueOf(shopping_price_raw);
	    				shopping_quantity = Integer.valueOf(shopping_quantity_raw);
	    			}

  		    		long mod_timestamp = System.currentTimeMillis() / 1000;
  		    		// Only this row is rewritten with the current seconds as modified time; the
  		    		// title below reuses the existing counts, which an edit does not change.
  		    		mDbHelper.updateShoppingTask(id, shopping_item, mod_timestamp, i_priority, shopping_price, shopping_quantity);	   
  		    		mDbHelper.updateTodo(mRowId, mod_timestamp);
  		    		sort_pref =mPrefs.getInt("shopping_sort_preference", 1);  	    		
  		    		fillData(sort_pref, mRowId);
  					title_bar.setText( todo_title + " | " + ccount + "/" + tcount);		    		
  	    		} else {
  	    			Toast.makeText(shoppingList.this, "You must add an item name", Toast.LENGTH_SHORT).show();
  	    		}
  	    		
  	    		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
  	            imm.hideSoftInputFromWindow(item.getWindowToken(),0);
  			}
  		});

  		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
  			public void onClick(DialogInterface dialog, int which) {
  				dialog.cancel();
  			}
  		});

  		AlertDialog alertDialog = builder.create();
  		alertDialog.setTitle("New item");
  		alertDialog.show();  			
  	}  	

  	// Creation of options menu
  	@Override
  	public boolean onCreateOptionsMenu(Menu menu) {
  		// Loads the screen's options menu from R.menu.shopping_menu.
  		MenuInflater inflater = getMenuInflater();
  		inflater.inflate(R.menu.shopping_menu, menu);
  		return true;
  	}


  	/**
  	 * Handles the options menu; the stored sort code and current seconds are read once up front,
  	 * each handled case returns true, and unknown ids go to the default handling.
  	 */
  	@Override
  	public boolean onMenuItemSelected(int featureId, MenuItem item) {
  		  SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE); 
  		  sort_pref = mPrefs.getInt("shopping_sort_preference", 1);
  		  long mod_timestamp = System.currentTimeMillis() / 1000;
  		  
  		  switch (item.getItemId()) {
  		  case R.id.modify_date:
  			
		 	// Same picker sequence as "Modify Timestamp" in shoppingOptions: date chosen first,
		 	// then the time, which leads to confirmDateChange.
		 	final Calendar cal = Calendar.getInstance();
		 	mYear = cal.get(Calendar.YEAR);
		 	mMonth = cal.get(Calendar.MONTH);
		 	mDay = cal.get(Calendar.DAY_OF_MONTH);
		 	mHour = cal.get(Calendar.HOUR_OF_DAY);
		 	mMinute = cal.get(Calendar.MINUTE);
		 	date_switch = 0;
		 	showDialog(TIME_DIALOG_ID);
		 	showDialog(DATE_DIALOG_ID);
			
			 return true;  
  			
  		  case R.id.edit_title:
  			editTitle();
  			  return true; 
  			  
  		  case R.id.delete_comp:
					mDbHelper.deleteCompletedTasks(mRowId);
					completedCount();
					taskCount();
					title_bar.setText(todo_title + " | " + ccount + "/" + tcount);	
					fillData(sort_pref, mRowId);
					updateTotals();
					return true;
  			       
  		  case R.id.delete_note:
  			confirmListDelete();
  			return true;
  			
  		  case R.id.lock_note:
  			privacyOptions();
  			return true;
  			
		 case R.id.share_note:
			 shareOptions();
			 return true;
			 
		 case R.id.export:
			// Check if the device is above Marshmallow before checking permissions and other stuff.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
				requestAppPermissions();
			} else {
				exportOptions();
			}
			return true;
  		  
  		case R.id.folder:
  			SelectFolder();
  			return true;
  			
  		case R.id.reminder:
			editReminder();
			return true;
  			
  		case R.id.add_priority:
  			priorityOptions();
  			return true;
  			
		case R.id.cal:
			Cursor cal_note;
			
			cal_note = mDbHelper.fetchAllTodo(1, mRowId);
			cal_note.moveToFirst();
			StringBuilder cal_builder = new StringBuilder();
			String entry;
			
			while (!cal_note.isAfterLast()) {
				entry = cal_note.getString(cal_note.getColumnIndexOrThrow("body"));
				cal_builder.append(entry);
				cal_builder.append(",");
				cal_note.moveToNext();
			}
			String cal_text = cal_builder.toString();
			cal_note.close();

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
			
  		  case R.id.mark_complete:			
  			  // The current seconds mark every item complete; the mark_pending case passes 0 to
  			  // mark every item pending.
  			  mDbHelper.updateListItems(mRowId, mod_timestamp);
  			  sort_pref = mPrefs.getInt("shopping_sort_preference", 1);
  			  fillData(sort_pref, mRowId);
  			  mDbHelper.updateTodo(mRowId, mod_timestamp);
  			  completedCount();
  			  taskCount();
  			  title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
  			  return true;  	    
  			  
  		  case R.id.mark_pending:			
  			  mDbHelper.updateListItems(mRowId, 0);
  			  sort_pref = mPrefs.getInt("shopping_sort_preference", 1);
  			  fillData(sort_pref, mRowId);
  			  mDbHelper.updateTodo(mRowId, mod_timestamp);
  			  completedCount();
  			  taskCount();
  			  title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
  			  return true;  	
  	    
  		case R.id.sort_list:			
  			  sortList();
  			  return true; 
  	    
  		case R.id.shortcut:	
  		   if(islocked.equals("shopping_list_locked")) {  		
  			Toast.makeText(this, "Shortcuts disabled for private data", Toast.LENGTH_SHORT).show();
  		   } else {
  			shortcutOptions();
  		   }
  			 return true;  
  	 
  		case R.id.statusbar:	
  	   	   if(islocked.equals("shopping_list_locked")) {  		
  	   		Toast.makeText(this, "Shortcuts disabled for private data", Toast.LENGTH_SHORT).show();
  	   	   } else {
  	   		statusbarOptions();
  	   	   }
  	   	 return true;  		  
  	    
  		case R.id.add_tags:
  			updateTags();
			return true;
			
  		case R.id.todo_details:   
  			 // Same details dialog as shoppingOptions entry 15.
  			 Cursor details_note = mDbHelper.fetchNote(mRowId);   
  			 startManagingCursor(details_note);    
  			 long date = details_note.getLong(details_note.getColumnIndexOrThrow("created"));
  			 long mod_date = details_note.getLong(details_note.getColumnIndexOrThrow("modified"));
  			 Integer todopriority = details_note.getInt(details_note.getColumnIndexOrThrow("priority"));
  			 
				String todo_priority;

				if (todopriority == 0) {
					todo_priority = "Not set";	
				} else if (todopriority == 1) {
					todo_priority = "Low";
				} else if (todopriority == 2) {
					todo_priority = "Medium";
				} else if (todopriority == 3) {
					todo_priority = "High";
				} else {
					todo_priority = "Not Set";
				}
  			 
  			 long timestamp = date * 1000;
  			 Date d = new Date(timestamp);
  			 long modtimestamp = mod_date * 1000;
  			 Date mod = new Date(modtimestamp);
  			 String created_date = d.toLocaleString();
  			 String modified_date = mod.toLocaleString();
  			 
				AlertDialog.Builder alert = new AlertDialog.Builder(this);
				alert.setTitle("Details");
				TextView details =  new TextView(this);
				details.setPadding(10, 10, 10, 10);
				details.setText("Created: " + created_date + "\nModified: " + modified_date + "\nStatus: " + ccount + "/" + tcount + " items complete" + "\nPriority: " + todo_priority);
				alert.setView(details);

				alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {}
				});

				alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {}
				});

				alert.show();
  			  
  			  return true;
  			  
  			 case R.id.tts_results:
  				 // Starts the engine's data check activity, then builds the sentence from the
  				 // totals on screen, e.g. "Your total is $12.50 with $2.50 in remaining
  				 // purchases", and creates a new engine that speaks it in onInit.
  				 Intent checkIntent = new Intent();
	  				 checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
	  				 startActivityForResult(checkIntent, 0);
	  			 
	  				 ttsBody = "Your total is " + total_balance.getText().toString() + " with " + remaining_balance.getText().toString() + " in remaining purchases";
	  				 // Any engine from an earlier request is shut down before it is replaced.
	  				 if (tts != null) {
	  					 tts.shutdown();
	  				 }
	  				 tts =new TextToSpeech(this, this);
	  			 
	  				 return true;

  			  
  		  }
  		 
  		  return super.onMenuItemSelected(featureId, item);
  	}
  	
  	/**
  	 * Offers a dismissable notification, an ongoing one, or cancelling the ongoing one; cancelling
  	 * uses the list id narrowed to int, the same id addToStatusBar gives the ongoing notification.
  	 */
  	public void statusbarOptions() {
  		  
  		  CharSequence[]items = {"Default", "Default - ongoing", "Cancel ongoing event"};
  		  AlertDialog.Builder builder = new AlertDialog.Builder(this);
  		  builder.setTitle("Choose...");
  		  builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
  			  public void onClick(DialogInterface dialog, int item) {
  				  if (item == 0){
  					  addToStatusBar(1);
  					  dialog.cancel();
  				  }
  				  
  				  if (item == 1){
  					  addToStatusBar(2);
  					  dialog.cancel();
  				  }
  				  
  				  if (item == 2){
  					  Integer notifyId;
  	  					
  	  				if(mRowId != null) {
  	  					notifyId = mRowId.intValue();
  	  				} else {
  	  					notifyId = null;
  	  				}
  	  			
  	  			    String ns = Context.NOTIFICATION_SERVICE;
  	  		        NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
  	  		        mNotificationManager.cancel(notifyId);
  					  dialog.cancel();
  				  } 
  			  }
  		  });
  		  AlertDialog alert = builder.create();
  		  alert.show();    	 
   	 }
	
	/**
	 * Dialog that lets the user pick an icon from the gallery and type a title, then posts the
	 * comma-joined item text as a notification; i == 1 posts it under a new id each time, any
	 * other value under the list id.
	 */
	private void statusbarCustom(final int i) {
		// Creating the view and dialog and letting user pick an icon.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater factory = LayoutInflater.from(this);
		final View textEntryView = factory.inflate(R.layout.custom_icon, null);
		
		final EditText cTitle = (EditText) textEntryView.findViewById(R.id.search_term);
		Gallery gallery = (Gallery) textEntryView.findViewById(R.id.gallery);

		// The gallery shows mImageIds through ImageAdapter, and the preview starts on the first
		// icon.
		gallery.setAdapter(new ImageAdapter(this));
		final ImageView img = (ImageView) textEntryView.findViewById(R.id.image);
		img.setImageResource(mImageIds[0]);

		builder.setView(textEntryView);
		
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView parent, View v, int position, long id) {
				
				// A gallery position indexes mImageIds directly.
				cicon = mImageIds[position];
				
				img.setImageResource(mImageIds[position]);
			}
		});


		builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				
				String nTitle	=cTitle.getText().toString();
				
				// Falls back to the first icon when none was tapped.
				if(cicon == null) { cicon = mImageIds[0]; }
				
				// A blank title shows a toast and posts nothing.
				if(!nTitle.equals("")) {
					
					if(i==1) {
						
						Cursor note;
						
						note = mDbHelper.fetchAllTodo(1, mRowId);
						note.moveToFirst();
						StringBuilder builder = new StringBuilder();
						String entry;

						while(!note.isAfterLast()) {
							entry = note.getString(note.getColumnIndexOrThrow("body"));
							builder.append(entry);
							builder.append(",");
							note.moveToNext();
						}

						String text = builder.toString();
						note.close();

						String ns = Context.NOTIFICATION_SERVICE;
						NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);

						long when = System.currentTimeMillis();

						Notification notification = new Notification(cicon, nTitle, when);
						notification.flags |= Notification.FLAG_AUTO_CANCEL;

						Context context = getApplicationContext();

						Intent notificationIntent = new Intent(shoppingList.this, shoppingList.class);
						notificationIntent.putExtra("todo_key", mRowId);
						
						// The unique data Uri keeps each PendingIntent distinct, as in
						// addToStatusBar.
						notificationIntent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
						PendingIntent contentIntent = PendingIntent.getActivity(shoppingList.this, 0, notificationIntent, 0);

			            notification = new Notification.Builder(context)	                            
			                            .setSmallIcon(R.drawable.icon)
			                            .setContentTitle(nTitle)
			                            .setContentText(text)
			                            .setContentIntent(contentIntent)
			                            .build();
			            
			            final int HELLO_ID = (int) System.currentTimeMillis();

						// Transfer the Notification to the Notification Manager
						mNotificationManager.notify(HELLO_ID, notification);

					} else {
						
						Integer rowNotifyId;
						
						if(mRowId != null) {
							// The list id narrowed to int is the notification id, so this entry
							// replaces an earlier one for the same list.
							rowNotifyId = mRowId.intValue();
						} else {
							rowNotifyId = null;
						}
						
						Cursor note;
						
						note = mDbHelper.fetchAllTodo(1, mRowId);
						note.moveToFirst();
						StringBuilder builder = new StringBuilder();
						String entry;

						while(!note.isAfterLast()) {
							entry = note.getString(note.getColumnIndexOrThrow("body"));
							builder.append(entry);
							builder.append(",");
							note.moveToNext();
						}

						String text = builder.toString();
						note.close();
						
						String ns = Context.NOTIFICATION_SERVICE;
						NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);

						long when = System.currentTimeMillis();

						Notification notification = new Notification(cicon, nTitle, when);
						notification.flags |= Notification.FLAG_ONGOING_EVENT;

						Context context = getApplicationContext();

						Intent notificationIntent = new Intent(shoppingList.this, shoppingList.class);
						notificationIntent.putExtra("todo_key", mRowId);
						
						notificationIntent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
						PendingIntent contentIntent = PendingIntent.getActivity(shoppingList.this, 0, notificationIntent, 0);

			            notification = new Notification.Builder(context)	                            
			                            .setSmallIcon(R.drawable.icon)
			                            .setContentTitle(nTitle)
			                            .setContentText(text)
			                            .setContentIntent(contentIntent)
			                            .build();

						final int notifyID = (int) System.currentTimeMillis();

						// Transfer the Notification to the Notification Manager
						mNotificationManager.notify(rowNotifyId, notification);

					}
				} else {
					Toast.makeText(shoppingList.this, "Title must not be blank", Toast.LENGTH_SHORT).show();
				}
				
			}
		});

		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});

		AlertDialog alertDialog = builder.create();
		alertDialog.setTitle("Statusbar");
		alertDialog.show();
	}
	
	
	/**
	 * Edits the list's tags as comma-separated text; the field is prefilled unless the stored tags
	 * are "Default".
	 */
	private void updateTags() {
		LinearLayout linearLayout = new LinearLayout(this);
		
	    new TextView(this);
	    linearLayout.setLayoutParams( new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
	    linearLayout.setPadding(8, 0, 8, 0);
	    final EditText setLength = new EditText(this);
	    setLength.setHint("Comma separated values");
	    setLength.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT)); 
	    
	    if(!tags.equals("Default")) {
		    setLength.setText(tags);
	    }
		
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
	    
		linearLayout.addView(setLength);
		
		alert.setTitle("Update Tags");
		alert.setView(linearLayout);
		
		alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				
				String new_tags = setLength.getText().toString();
				
				if(new_tags.equals("")) {
					tags = "todo";
					long mod_timestamp = System.currentTimeMillis() / 1000;
		    		mDbHelper.updateTags(mRowId, mod_timestamp, tags);
		    		
		    		Toast.makeText(shoppingList.this, "Default tag values applied", Toast.LENGTH_SHORT).show();
				} else {
					// All whitespace is stripped, so "food, weekly" is stored as "food,weekly".
					tags = new_tags.replaceAll("\\s+","");
		    		long mod_timestamp = System.currentTimeMillis() / 1000;
		    		mDbHelper.updateTags(mRowId, mod_timestamp, tags);
		    		
		    		Toast.makeText(shoppingList.this, "Tags successfully updated", Toast.LENGTH_SHORT).show();
				}
				
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		        imm.hideSoftInputFromWindow(setLength.getWindowToken(),0);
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
   	 * Returns epoch seconds for the given local date and time with seconds set to 0; month is
   	 * zero-based as in Calendar, and the division drops the leftover milliseconds.
   	 */
   	private long componentTimeToTimestamp(int year, int month, int day, int hour, int minute) {
   		Calendar c = Calendar.getInstance();
   		c.set(year, month, day, hour, minute, 0);
   		return c.getTimeInMillis() / 1000;
   	}
   	
	//Date Dialog
	protected Dialog onCreateDialog(int id) {
	    // The activity calls this only the first time each id is shown and reuses that dialog for
	    // later showDialog calls, so mYear…mMinute seed each picker only when it is first built.
	    Dialog dialog = null;
		
	    switch(id) {
	    case DATE_DIALOG_ID:
	    	dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
	        break;
	    case TIME_DIALOG_ID:
	    	// false selects a 12-hour clock.
	    	dialog = new TimePickerDialog(this, mTimeSetListener, mHour, mMinute, false);
	        break;
	    }
	    return dialog;
	}
	
    /**
     * Only stores the chosen date; the time listener is what opens the confirmation.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
    	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    		mYear = year;
    		mMonth = monthOfYear;
    		mDay = dayOfMonth;
    	}
    };
    
	/**
	 * Stores the time, then opens confirmDateChange when date_switch is 0 and confirmReminder when
	 * it is 1.
	 */
	private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    		mHour = hourOfDay;
    		mMinute = minute;
    		if(date_switch == 0) {
    			confirmDateChange();
    		} else {
    			confirmReminder();
    		}
		}    	
	};
	
	/**
	 * New and Edit both open the pickers with date_switch 1, so confirmReminder replaces any
	 * existing alarm; Remove cancels the alarm and clears the stored value.
	 */
	public void editReminder() {
		CharSequence[]items = {"New Reminder", "Remove Reminder", "Edit Reminder"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				long mod_timestamp = System.currentTimeMillis() / 1000;			
				if (item == 0){
					
				 	final Calendar rem_cal = Calendar.getInstance();
				 	mYear = rem_cal.get(Calendar.YEAR);
				 	mMonth = rem_cal.get(Calendar.MONTH);
				 	mDay = rem_cal.get(Calendar.DAY_OF_MONTH);
				 	mHour = rem_cal.get(Calendar.HOUR_OF_DAY);
				 	mMinute = rem_cal.get(Calendar.MINUTE);
				 	date_switch = 1;
				 	showDialog(TIME_DIALOG_ID);
				 	showDialog(DATE_DIALOG_ID);
					
					dialog.cancel();
				}
				if (item == 1){
					
					if(reminder == 0) {
						Toast.makeText(shoppingList.this, "No reminder found", Toast.LENGTH_SHORT).show();
						
					} else {
						// The PendingIntent is rebuilt with the same receiver and the same request
						// code, the reminder narrowed to int, so it matches the one scheduled in
						// confirmReminder and cancel removes that alarm.
						Intent intent = new Intent(shoppingList.this, OnetimeAlarmReceiver.class);
						PendingIntent pendingIntent = PendingIntent.getBroadcast(shoppingList.this, (int) reminder, intent, 0);
						
						AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
						
						alarmManager.cancel(pendingIntent);
						
						reminder = 0;
						
						mDbHelper.updateTodoReminder(mRowId, mod_timestamp, reminder);
						
						Toast.makeText(shoppingList.this, "Reminder removed", Toast.LENGTH_SHORT).show();
					}
					
					
					dialog.cancel();
				}
				if (item == 2){
				 	final Calendar rem_cal = Calendar.getInstance();
				 	mYear = rem_cal.get(Calendar.YEAR);
				 	mMonth = rem_cal.get(Calendar.MONTH);
				 	mDay = rem_cal.get(Calendar.DAY_OF_MONTH);
				 	mHour = rem_cal.get(Calendar.HOUR_OF_DAY);
				 	mMinute = rem_cal.get(Calendar.MINUTE);
				 	date_switch = 1;
				 	showDialog(TIME_DIALOG_ID);
				 	showDialog(DATE_DIALOG_ID);
					
					dialog.cancel();
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	//Confirm reminder dialog
	private void confirmReminder() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Confirm Reminder");
		TextView details =  new TextView(this);
		details.setPadding(10, 10, 10, 10);
		
		// Shows the chosen moment for confirmation, with seconds set to 0.
		long datemod = componentTimeToTimestamp(mYear, mMonth, mDay, mHour, mMinute) * 1000;
		Date d = new Date(datemod);
		details.setText(d.toLocaleString());
		alert.setView(details);
		
		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				 
	    		long mod_timestamp = System.currentTimeMillis() / 1000;
	    		
	     	 		Calendar mCal = Calendar.getInstance();
	     	 		// Year through minute are set and the Calendar's current seconds remain, so
	     	 		// new_reminder is epoch milliseconds close to the chosen minute.
	     	 		mCal.set(mYear, mMonth, mDay, mHour, mMinute);
	     	 		
	     	 		long new_reminder = mCal.getTimeInMillis();
	     	 		
	     	 		
	     	 		// Only a moment not before now is scheduled; a past choice shows a toast and
	     	 		// changes nothing.
	     	 		if(new_reminder >= System.currentTimeMillis()) {
	     	 			if (reminder != 0) {
	     	 				// An existing alarm is found by its old request code and cancelled
	     	 				// before the new one is scheduled.
	     	 				PendingIntent old = PendingIntent.getBroadcast(shoppingList.this, (int) reminder, new Intent(shoppingList.this, OnetimeAlarmReceiver.class), 0);
	     	 				((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(old);
	     	 			}
	     	 			reminder = new_reminder;
		    			Intent intent = new Intent(shoppingList.this, OnetimeAlarmReceiver.class);
		    			
		    			intent.putExtra("title", todo_title);
		    			intent.putExtra("body", "Click to view reminder");
		    			
		    			// The request code is the new reminder narrowed to int, which editReminder
		    			// and the next reschedule rebuild to find this alarm.
		    			PendingIntent pendingIntent = PendingIntent.getBroadcast(shoppingList.this, (int) reminder, intent, 0);
		    			
		    			AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		    					    										
		    			// RTC_WAKEUP fires at wall-clock time reminder and wakes the device.
		    			alarmManager.set(AlarmManager.RTC_WAKEUP, reminder, pendingIntent);
		    			
						mDbHelper.updateTodoReminder(mRowId, mod_timestamp, reminder);
						
						Toast.makeText(shoppingList.this, "Reminder set", Toast.LENGTH_SHORT).show();
	     	 		} else {
	     	 			Toast.makeText(shoppingList.this, "Cannot set a reminder before current date", Toast.LENGTH_SHORT).show();
	     	 		}
				
	     	 		
			}
		});

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		});
		alert.show();
	}
	
	//Confirm date dialog
	private void confirmDateChange() {
		// Shows the chosen date and time and, on Ok, stores it as the list's created time in
		// seconds and bumps its modified time.
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Confirm New Date");
		TextView details =  new TextView(this);
		details.setPadding(10, 10, 10, 10);
		
		long mydate = componentTimeToTimestamp(mYear, mMonth, mDay, mHour, mMinute);
		
		long datemod = mydate * 1000;
		Date d = new Date(datemod);
		details.setText(d.toLocaleString());
		alert.setView(details);
		
		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				 
	    		long mod_timestamp = System.currentTimeMillis() / 1000;
				// mydate is in seconds, matching the other created timestamps in this class.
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
  	  * Changing privacy always passes through the password dialogs, with the lock value to store
  	  * once they succeed.
  	  */
  	 public void privacyOptions() {
  		 	
  			CharSequence[]items = {"Mark Private", "Mark Public"};
  			
  			AlertDialog.Builder builder = new AlertDialog.Builder(this);
  			builder.setTitle("Choose...");
  			builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
  				public void onClick(DialogInterface dialog, int item) {
  					SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
  					
  					if (item == 0){
  						passwordRequired("shopping_list_locked");
  						dialog.cancel();
  					}
  					
  					if (item == 1){
  						passwordRequired("shopping_list");
  						dialog.cancel();
  					}
  				}
  			});
  			AlertDialog alert = builder.create();
  			alert.show();     	
  	 } 
  	 
  	/**
  	 * With no stored password it starts creation and hands the first entry to confirmPassword;
  	 * otherwise it asks for the password and applies p_option only when the trimmed entry equals
  	 * the stored one.
  	 */
  	public void passwordRequired(final String p_option) {
  		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
  	 	final String stored_pw = settings.getString("password", "");
  	 	
  	 	final Intent i = new Intent(this, NoteEdit.class);
  	 	if(stored_pw.equals("")) { 
  	 		AlertDialog.Builder alert = new AlertDialog.Builder(this);
   	    	final EditText pass = new EditText(this);
   	    	pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
   	    	pass.setTransformationMethod(new PasswordTransformationMethod());
   	    	
   	    	alert.setTitle("Create Password");
   	    	alert.setView(pass);
    		alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int whichButton) {	
    				String s = pass.getText().toString();
    				confirmPassword(s, p_option);		
    			}
    		});
    		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int whichButton) {
  				  dialog.cancel();
    			  InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    			  imm.hideSoftInputFromWindow(pass.getWindowToken(),0);
    			}
    		});
    		alert.show();
  	 	} else {
   		 	AlertDialog.Builder alert = new AlertDialog.Builder(this);
   		 	
   		 	alert.setTitle("Enter Password");

   		 	// Set an EditText view to get user input 
   		 	final EditText input = new EditText(this);
   		 	input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
   		 	input.setTransformationMethod(new PasswordTransformationMethod());
   		 	alert.setView(input);

   		 	alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
   		 		public void onClick(DialogInterface dialog, int whichButton) {
   		 			String value = input.getText().toString().trim();  				 
   		 			if (value.equals(stored_pw)) {
      		        	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
      		            imm.hideSoftInputFromWindow(input.getWindowToken(),0);
      		        	Toast.makeText(shoppingList.this, "Privacy options updated", Toast.LENGTH_SHORT).show(); 		        	
               		 	String lock = p_option;
               		 	// The field and the database lock column are updated together so the
               		 	// shortcut checks in this class see the new state at once.
               		 	islocked = lock;
               		 	long mod_timestamp = System.currentTimeMillis() / 1000;
               		 	mDbHelper.updateLockStatus(mRowId, mod_timestamp, lock);
               	} else { 		        	
                		Toast.makeText(shoppingList.this, "Password incorrect", Toast.LENGTH_SHORT).show();
              		  	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
              		  	imm.hideSoftInputFromWindow(input.getWindowToken(),0);
              		}
   		 		}
   		 	});

   		  	alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
   		  		public void onClick(DialogInterface dialog, int whichButton) {
   		  			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
   		  			imm.hideSoftInputFromWindow(input.getWindowToken(),0);
   		  			dialog.cancel();
   		  		}
   		  	});
   		  	alert.show();
  	 	}	
  	}
  	 
  	/**
  	 * Only acts when no password is stored yet; it asks a second time, and when both entries match
  	 * exactly it stores the trimmed value and applies the lock option.
  	 */
  	public void confirmPassword(final String s, final String options) {
  	 	SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
  	 	final SharedPreferences p = settings;
  	 	
  	 	String stored_pw = settings.getString("password", "");
  	 	
  	 	if(stored_pw.equals("")) {
   	 		 AlertDialog.Builder alert = new AlertDialog.Builder(this);
   	    	 final EditText pass = new EditText(this);
   	    	pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
   	    	 pass.setTransformationMethod(new PasswordTransformationMethod());
   	    	 alert.setTitle("Confirm Password");
   	    	 alert.setView(pass);
   	    	 
    		 alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int whichButton) {
    				  
    				  String confirmation = pass.getText().toString();
    				 
    				  if (s.equals(confirmation)) {
    					  
    					  SharedPreferences.Editor editor = p.edit();
    					  // Stored trimmed, so matching entries "abc " are saved as "abc", which
    					  // the trimmed check in passwordRequired then accepts.
    					  editor.putString("password",confirmation.trim());
    					  editor.commit();
    					 	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    					  	imm.hideSoftInputFromWindow(pass.getWindowToken(),0);
    					  	Toast.makeText(shoppingList.this, "Privacy options updated", Toast.LENGTH_SHORT).show();
    					  	
    		        	   	String lock = options;
    		        	   	islocked = lock;
    		        	   	long mod_timestamp = System.currentTimeMillis() / 1000;
    		        		mDbHelper.updateLockStatus(mRowId, mod_timestamp, lock);
    					  
    				  } else {
    					  	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    					  	imm.hideSoftInputFromWindow(pass.getWindowToken(),0);
       					  	Toast.makeText(shoppingList.this, "Passwords do not match", Toast.LENGTH_SHORT).show();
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
     * Lets the user move the list to a folder chosen from the folder table, or reset it to
     * "Default".
     */
    private void SelectFolder() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		final Spinner setFolder =  new Spinner(this);
		alert.setTitle("Folder");

		alert.setView(setFolder);

		Cursor c =mDbHelper.fetchAllFolders(1);
		startManagingCursor(c);

		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
				android.R.layout.simple_spinner_item, 
				c, new String[] {"folder"}, new int[] {android.R.id.text1});
		
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setFolder.setAdapter(adapter);

		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				// With a cursor adapter the selected item is the cursor moved to the chosen row;
				// it is null when there are no folders, and then Ok does nothing.
				Cursor cc = (Cursor) setFolder.getSelectedItem();

				if (cc != null) {
					String spinnerString = cc.getString(cc.getColumnIndex("folder"));
					folder = spinnerString;
					long timestamp = System.currentTimeMillis() / 1000;

					mDbHelper.updateTodoFolder(mRowId, timestamp, folder);
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(task_input.getWindowToken(),0);	
					Toast.makeText(shoppingList.this, "Added to folder: " + folder, Toast.LENGTH_SHORT).show();
				}

			}
		});

		alert.setNeutralButton("Default", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				folder = "Default";
				long timestamp = System.currentTimeMillis() / 1000;

				mDbHelper.updateTodoFolder(mRowId, timestamp, folder);
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(task_input.getWindowToken(),0);	
				Toast.makeText(shoppingList.this, "Reset to default folder", Toast.LENGTH_SHORT).show();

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
   	 * Goes straight to exportOptions when both storage permissions are held; otherwise it asks for
   	 * both, and the answer arrives in onRequestPermissionsResult.
   	 */
   	private void requestAppPermissions(){
   	    if (hasReadPermissions() && hasWritePermissions()) {
   	    	exportOptions();
   	    	return;
   	    }

   	    ActivityCompat.requestPermissions(this,
   	        new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
   	            REQUEST_WRITE_STORAGE_REQUEST_CODE);
   	}
    
    /**
     * The permissions are checked again rather than read from grantResults, and the export menu
     * opens only when both are granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    	super.onRequestPermissionsResult(requestCode, permissions, grantResults);
       
    	if (requestCode == REQUEST_WRITE_STORAGE_REQUEST_CODE) {
   	        if (hasReadPermissions() && hasWritePermissions()) {
   	            // now, you have permission go ahead
           	    exportOptions();
   	        } else {
   	        	Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
   	        }
   	    }
   	}

   	/**
   	 * True only when read access to external storage is granted.
   	 */
   	private boolean hasReadPermissions() {
   	    return (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
   	}

   	/**
   	 * True only when write access to external storage is granted.
   	 */
   	private boolean hasWritePermissions() {
   	    return (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
   	}
   	
	/**
	 * Asks for a file name and writes the comma-joined item text under it in the Notes folder,
	 * without sharing.
	 */
	public void fileName() {
		
		LinearLayout linearLayout = new LinearLayout(this);
	    linearLayout.setLayoutParams( new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
	    linearLayout.setPadding(8, 0, 8, 0);
	    final EditText f_name = new EditText(this);
	    f_name.setHint("Enter a name");
	    f_name.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT)); 
		
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
	    
		linearLayout.addView(f_name);
		alert.setTitle("File Name");
		alert.setView(linearLayout);
		
		alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				
				String my_name = f_name.getText().toString();
				
				if (!my_name.equals("")){
					
					Cursor note;
					
					note = mDbHelper.fetchAllTodo(1, mRowId);
					note.moveToFirst();
					StringBuilder builder = new StringBuilder();
					String entry;
					
					while(!note.isAfterLast()) {				
						entry = note.getString(note.getColumnIndexOrThrow("body"));
						builder.append(entry);
						builder.append(",");
						note.moveToNext();
					}
					String body = builder.toString();
					note.close();
					
					String new_sub = my_name;
					String new_mes = body;
					
					generateNoteOnSD(new_sub, new_mes);
					dialog.cancel();
				} else {
					Toast.makeText(shoppingList.this, "Title must not be blank", Toast.LENGTH_SHORT).show();
				}
				
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			    imm.hideSoftInputFromWindow(f_name.getWindowToken(),0);
			}
		});

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.cancel();
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(f_name.getWindowToken(),0);
			}
		});
		alert.show();
	}
	
	/**
	 * Called once the engine built in the tts_results case is ready; the sentence is queued after
	 * anything already speaking.
	 */
	@Override
	public void onInit(int arg0) {
		  tts.speak(ttsBody, TextToSpeech.QUEUE_ADD, null);
	}
	
	/**
	 * Stops the speech engine before the activity is torn down and closes the database last.
	 */
	@Override
	protected void onDestroy() {
		if (tts != null) {
			tts.shutdown();
		}
		super.onDestroy();
		if (mDbHelper != null) {
			mDbHelper.close();
		}
	}
	
	/**
	 * Asks for a shortcut name and sends the legacy launcher INSTALL_SHORTCUT broadcast with an
	 * intent that reopens this list.
	 */
	public void hs_shortcut() {
		
		LinearLayout linearLayout = new LinearLayout(this);
	    linearLayout.setLayoutParams( new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
	    linearLayout.setPadding(8, 0, 8, 0);
	    final EditText f_name = new EditText(this);
	    f_name.setHint("Enter a title");
	    f_name.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT)); 
		
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
	    
		linearLayout.addView(f_name);
		alert.setTitle("Title");
		alert.setView(linearLayout);
		
		alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				
				String my_name = f_name.getText().toString();
				
				if (!my_name.equals("")){
			
					   Intent shortcutIntent = new Intent(shoppingList.this, shoppingList.class);
					   // NEW_TASK and CLEAR_TOP make the shortcut start the activity from the home
					   // screen and reuse an open copy of it.
					   shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
					   shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					   shortcutIntent.putExtra("todo_key", mRowId);
			
					   Intent shintent = new Intent();
					   shintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
					   shintent.putExtra(Intent.EXTRA_SHORTCUT_NAME, my_name);
					   shintent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(shoppingList.this, R.drawable.icon));
					   shintent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
					   shoppingList.this.sendBroadcast(shintent);
					   Toast.makeText(shoppingList.this, "Shortcut created", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(shoppingList.this, "Title must not be blank", Toast.LENGTH_SHORT).show();
				}
				
				
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			    imm.hideSoftInputFromWindow(f_name.getWindowToken(),0);
			}
		});

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.cancel();
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			    imm.hideSoftInputFromWindow(f_name.getWindowToken(),0);
			}
		});
		alert.show();
		

	}

	  /**
	   * From API 26, when the launcher supports pinning, requests a pinned shortcut whose id is
	   * the list id; with no pinning support it shows a toast, and below API 26 it falls back to
	   * hs_shortcut.
	   */
	  private void shortcutOptions() {
	         Intent shortcutIntent = new Intent(this, shoppingList.class);
	         // An action is set because a ShortcutInfo intent must have one.
	         shortcutIntent.setAction(Intent.ACTION_VIEW);
	         shortcutIntent.putExtra("todo_key", mRowId);

	         ShortcutManager shortcutManager = null;
	                 
	         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
	             shortcutManager = getSystemService(ShortcutManager.class);
	         }

	         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && shortcutManager != null) {

	                 if (shortcutManager.isRequestPinShortcutSupported()) {
	                         ShortcutInfo shortcut = new ShortcutInfo.Builder(this, mRowId.toString())
	                                         .setShortLabel(todo_title)
	                                         .setIcon(Icon.createWithResource(this, R.drawable.icon))
	                                         .setIntent(shortcutIntent)
	                                         .build();

	                         shortcutManager.requestPinShortcut(shortcut, null);

	                 } else {
	             		Toast.makeText(this, "Pinned shortcuts are not supported!", Toast.LENGTH_SHORT).show();
	                 }
	         }
	         else {
	             hs_shortcut();
	         }
	 }
	
	/**
	 * Adapter over mImageIds whose item and id are both the position itself.
	 */
	public class ImageAdapter extends BaseAdapter {
	    int mGalleryItemBackground;
	    private Context mContext;

	    public ImageAdapter(Context c) {
	        mContext = c;
	        // Reads the first attribute of GalleryTheme as the frame drawn behind each icon, then
	        // recycles the TypedArray.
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
	     * A new 100 × 100 px centred ImageView is built for each position.
	     */
	    public View getView(int position, View convertView, ViewGroup parent) {
	        ImageView imageView = new ImageView(mContext);

	        imageView.setImageResource(mImageIds[position]);
	        imageView.setLayoutParams(new Gallery.LayoutParams(100, 100));
	        imageView.setScaleType(ImageView.ScaleType.CENTER);
	        imageView.setBackgroundResource(mGalleryItemBackground);

	        return imageView;
	    }
	}

    
	/**
	 * Row adapter that binds the item body through the base class and then styles the row from its
	 * completion, priority, price, quantity and the display preferences.
	 */
	private class TaskSimpleCursorAdapter extends SimpleCursorAdapter {
		
		public TaskSimpleCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
			super(context, layout, c, from, to);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			  // The base getView moves the cursor to this position, so the column reads below
			  // return this row.
			  View v = super.getView(position, convertView, parent);

			  // The adapter's cursor is stored in c for the row click handlers in fillData.
			  c = getCursor();		

			  TextView title =(TextView) v.findViewById(R.id.text1);
			  TextView compStatus =(TextView) v.findViewById(R.id.text2);
			  ImageView statusIcon = (ImageView) v.findViewById(R.id.image);
			  
			  long completed = c.getLong(c.getColumnIndex("completed"));
			  int priority = c.getInt(c.getColumnIndex("priority"));	
			  Double shopping_price = c.getDouble(c.getColumnIndex("price"));
			  int shopping_quantity = c.getInt(c.getColumnIndex("quantity"));
			  DecimalFormat df = new DecimalFormat("0.00");
			  
			  // Example: 1.25 × 3 gives 3.75, shown as "Qty 3 @ $3.75" while the item is pending.
			  Double final_cost = shopping_price * shopping_quantity;
			  String price = df.format(final_cost);
			  String quantity = Integer.toString(shopping_quantity);
			  
			  // Runs a full totals pass each time a row is drawn, so the totals follow any change
			  // that redraws the list.
			  updateTotals();
		
			  TextView priority_level = (TextView) v.findViewById(R.id.priority);
		
				// Levels 3, 2, 1 and 0 each get a fixed background colour on the priority strip.
				if (priority == 3) {
						priority_level.setBackgroundColor(0xffde5652);
					}
				if (priority == 2) {
						priority_level.setBackgroundColor(0xffff9f58);
					}
				if (priority == 1) {
						priority_level.setBackgroundColor(0xfffffc90);
					}
				if (priority == 0) {
						priority_level.setBackgroundColor(0x000000ff);
				}
				
				SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);  
					
					// "Small" gives 14 and 12, "Large" 18 and 16, and any other value, the default
					// "16" included, gives 16 and 14 for the name and status lines.
					String fontSize = settings.getString("font_size", "16");
					if (fontSize.equals("Small")) {
						title.setTextSize(14);
						compStatus.setTextSize(12);
					} else if (fontSize.equals("Large")) {
						title.setTextSize(18);
						compStatus.setTextSize(16);
					} else {
						title.setTextSize(16);
						compStatus.setTextSize(14);
					}
				
					String fontstyle = settings.getString("fontstyle", "Normal");
					// Any value other than "Normal" makes both lines bold.
					if (!fontstyle.equals("Normal")) {
						title.setTypeface(null,Typeface.BOLD);
						compStatus.setTypeface(null,Typeface.BOLD);
					}
					
					String themePref = settings.getString("theme_pref", "Default");
					
					if(themePref.equals("White")) {
						if (completed == 0) {  			    			
							((TextView)v.findViewById(R.id.text1)).setTextColor(0xff261f0c);
							// Strike-through is both set and cleared explicitly because a recycled
							// row view may still carry the previous row's flags.
							title.setPaintFlags(title.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);									
			 				compStatus.setText("Qty " + quantity + " @ " + currency_preference + price);
							compStatus.setVisibility(View.VISIBLE);
							statusIcon.setImageResource(R.drawable.unchecked);			
						} else {  							
							((TextView)v.findViewById(R.id.text1)).setTextColor(0xff627383);
							title.setPaintFlags(title.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
							// The completion time is in seconds and multiplied by 1000 for Date.
							long nStamp = completed * 1000;
							Date d = new Date(nStamp);
							PrettyDate s = new PrettyDate(d);
							compStatus.setVisibility(View.VISIBLE);
							if(Boolean.valueOf(settings.getBoolean("date_style", false)) == true) {
								compStatus.setText(d.toLocaleString());
							} else {
								compStatus.setText(s.toString());
							}
							statusIcon.setImageResource(R.drawable.checked);
						} 
					
					} else {
						if (completed == 0) {  			    			
							((TextView)v.findViewById(R.id.text1)).setTextColor(0xffaa5a39);	
							title.setPaintFlags(title.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);									
			 				compStatus.setText("Qty " + quantity + " @ " + currency_preference + price);
							compStatus.setVisibility(View.VISIBLE);
							statusIcon.setImageResource(R.drawable.unchecked);			
						} else {  							
							((TextView)v.findViewById(R.id.text1)).setTextColor(0xffaa5a39);
							title.setPaintFlags(title.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
							long nStamp = completed * 1000;
							Date d = new Date(nStamp);
							PrettyDate s = new PrettyDate(d);
							compStatus.setVisibility(View.VISIBLE);
							if(Boolean.valueOf(settings.getBoolean("date_style", false)) == true) {
								compStatus.setText(d.toLocaleString());
							} else {
								compStatus.setText(s.toString());
							}
							statusIcon.setImageResource(R.drawable.checked);
						} 
					
					}

			  // The title bar is rebuilt with the current counts after every row is drawn.
			  title_bar.setText(todo_title + " | " + ccount + "/" + tcount);

			  return(v);
	 	}

   }

}
