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
import java.util.Calendar;
import java.util.Date;

public class TodoEdit extends ListActivity {

	/**
	 * Folder name last written by SelectFolder; "Default" is also the value the neutral button
	 * writes back.
	 */
	private String folder = "Default";	
	private String PREF_FILE_NAME = "PrefFile";
	private NotesDbAdapter mDbHelper;
	private Long mRowId;
	
	private String todo_title;
	/**
	 * Body of the task chosen for "copy to"; onActivityResult reads it once the target list has
	 * been picked, so it must be set before the selection screen starts.
	 */
	private String copy_task;
	
	/**
	 * Stored sort code (1 to 13) passed to fetchAllTodo; sortList writes it, and most handlers
	 * reread it from preferences before calling fillData.
	 */
	private Integer sort_pref;
	
	/**
	 * Seconds since the epoch at construction, computed by integer division of the millisecond
	 * clock.
	 */
	private long timestamp = System.currentTimeMillis() / 1000;
	/**
	 * Field initialisers run in order, so timestamp is already set here; for example, a clock of
	 * 1234567 ms gives timestamp 1234 and new_date 1234000, which is the construction time rounded
	 * down to a whole second.
	 */
	private long new_date = this.timestamp * 1000;
	/**
	 * Last priority code chosen in a priority dialog: 0 none, 1 low, 2 medium, 3 high.
	 */
	private Integer priority = 0;
	
	private TextView title_bar;
	private TextView add_task;
	private TextView mDone;
	
	private EditText task_input;
	
	/**
	 * Overwritten by TaskSimpleCursorAdapter.getView with the adapter's current cursor each time a
	 * row is bound.
	 */
	private Cursor c;
	
	private String tags = "todo";
	
	/**
	 * Chooses what the time picker's callback confirms: 0 changes the list's created date, 1 sets
	 * a reminder. It must be set before the pickers are shown.
	 */
	private int date_switch;
	
	/**
	 * Date and time parts shared by the picker dialogs, their listeners, confirmReminder and
	 * confirmDateChange; months are zero-based as in Calendar.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	
	/**
	 * Reminder time in milliseconds (not seconds like the other timestamps), or 0 when none is
	 * set. Narrowed to int, it also serves as the alarm's PendingIntent request code.
	 */
	private long reminder = 0;
	
	/**
	 * Completed and total task counts for the title bar and status strings; they are only
	 * refreshed by completedCount and taskCount.
	 */
	private int ccount = 0;
    private int tcount = 0;
    
    /**
     * Request code that onRequestPermissionsResult matches to know the storage request came from
     * requestAppPermissions.
     */
    private int REQUEST_WRITE_STORAGE_REQUEST_CODE = 0x01;
    
    private String islocked = "todo";
    
    /**
     * Drawable id chosen in statusbarCustom's gallery; null until a tile is tapped, in which case
     * the first image is used.
     */
    private Integer cicon;

	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to come first.
        requestWindowFeature(Window.FEATURE_PROGRESS);       
        
        SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		String thememode = mPrefs.getString("theme_pref", "Default");
		
        // Only the exact value "White" selects the light layout; any other stored theme uses the
        // default one.
        if ( thememode.equals("White") ) {
        setContentView(R.layout.todo_edit_white);
        }
        else {
        setContentView(R.layout.todo_edit);
        }
        
        // The adapter stays open for the activity's whole life, and every handler below relies on
        // it; onDestroy closes it.
        mDbHelper = new NotesDbAdapter(this);
        mDbHelper.open();
        
        title_bar = (TextView) findViewById(R.id.TitleBar);
        add_task = (TextView) findViewById(R.id.add_task);
        mDone = (TextView) findViewById(R.id.new_button);
        task_input  = (EditText) findViewById(R.id.task_input);
        
        add_task.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_menu_add, 0);
        
        // The activity cannot work without the list id; getLong yields 0 when the key is absent
        // from the bundle.
        mRowId = getIntent().getExtras().getLong("todo_key");
        
        // Sort code 1 is the fallback, which is also what sortList stores for "Last Modified".
        sort_pref = mPrefs.getInt("todo_sort_preference", 1);
        
        fillData(sort_pref, mRowId);
        
        registerForContextMenu(getListView());
        
        // One read of the list row supplies the title, reminder, lock flag and tags that the rest
        // of the activity caches in fields.
        Cursor t = mDbHelper.fetchNote(mRowId);
        startManagingCursor(t);
        
        todo_title = t.getString(t.getColumnIndex("title"));
        reminder = t.getLong(t.getColumnIndex("reminder"));
        islocked = t.getString(t.getColumnIndex("lock"));
        
        //Check for past reminders
        if ( reminder != 0 && reminder < System.currentTimeMillis() ) {
			reminder = 0;
			long mod_timestamp = System.currentTimeMillis() / 1000;
        	mDbHelper.updateTodoReminder(mRowId, mod_timestamp, reminder);
		}
        
        tags = t.getString(t.getColumnIndex("tags"));
        
        // The counts must be loaded before the title bar is drawn, for example "Shopping | 2/5"
        // for two of five tasks done.
        completedCount();
	    taskCount();
	    title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
        
        // Adds the typed text as a new task, then reloads the list, counts and title bar so the
        // new row and the new total show at once.
        add_task.setOnClickListener(new View.OnClickListener() {
	         public void onClick(View v) {  
	        	 
	    		SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
				// The sort order is reread from preferences because a sort dialog may have changed
				// it since onCreate.
				sort_pref = mPrefs.getInt("todo_sort_preference", 1);
	        	
				String task = task_input.getText().toString();
            
				//Check if edit box is empty
				if ( !task.equals("") ) {
	            long mod_timestamp = System.currentTimeMillis() / 1000;
	            // The new task gets the same second count as its created and modified time.
	            mDbHelper.createTodo(mRowId, task, mod_timestamp, mod_timestamp, 0, 0);
	        	// Touching the parent list's modified time keeps the list's own timestamp in step
	        	// with its tasks.
	        	mDbHelper.updateTodo(mRowId, mod_timestamp);
	            // Clearing the box before the reload leaves the field ready for the next task.
	            task_input.setText(""); 
	            fillData(sort_pref, mRowId);
	            completedCount();
			    taskCount();
			    title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
                }      
				else {
					Toast.makeText(TodoEdit.this, "Please enter a task", Toast.LENGTH_SHORT).show();
                }  
            }
        });
        
        // Saves a short progress string for the list, then closes the screen, the same work the
        // back key does in onKeyDown.
        mDone.setOnClickListener(new View.OnClickListener() {
	         public void onClick(View arg0) {  
	        	 
	        	 long mod_timestamp = System.currentTimeMillis() / 1000;
	        	
	        	 // Built from the cached counts, for example ccount 2 and tcount 5 give " - 2/5
	        	 // tasks".
	        	 String status = " - " + ccount + "/" + tcount + " tasks";
	        	 
	        	 mDbHelper.updateStatus(mRowId, status, mod_timestamp); 
	        	 finish(); 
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
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The adapter is closed here because onCreate opened it for the activity's whole life.
		if (mDbHelper != null) {
			mDbHelper.close();
		}
	}
	
	//Save the task status of the list when leaving with the back key
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Saves the same status string as the done button when back is pressed, so leaving either
        // way records the current progress.
        boolean result = true;
        
        // Only the first back event counts; repeats from holding the key down go to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0 ) {
            
        	long mod_timestamp = System.currentTimeMillis() / 1000;
        	
       	 	String status = " - " + ccount + "/" + tcount + " tasks";
       	 
       	 	mDbHelper.updateStatus(mRowId, status, mod_timestamp);     
           
            finish();
                
            result = true;
        }
        else {
            // Any other key keeps the framework's handling and its return value.
            result = super.onKeyDown(keyCode, event);
        }
        
        return result;
    };
    
    public void taskCount() {
    	
    	// The adapter's count queries take the list id as a string, so the long is converted
    	// first.
    	String key = Long.toString(mRowId);
    	// Stores the total number of tasks in the list into tcount; callers redraw the title bar
    	// afterwards.
    	tcount = mDbHelper.getTaskCount(key);
    }
    
    public void completedCount() {
    	
    	String key = Long.toString(mRowId);
    	// Stores the number of completed tasks into ccount; completedCount and taskCount are
    	// always called as a pair before the title bar is redrawn.
    	ccount = mDbHelper.getCompletedTasks(key);    	
    }
	
	//Call the method from the dbadapter then create the cursor
	private void fillData(int sort, long id) {
        // Loads the tasks of list id in the given sort order, binds them to a
        // TaskSimpleCursorAdapter and installs a row tap listener that toggles completion. The two
        // theme branches differ only in row layout and text colours.
        Cursor notesCursor = mDbHelper.fetchAllTodo(sort, id);
        // A managed cursor follows the activity's lifecycle, so each reload hands the old one over
        // without closing it here.
        startManagingCursor(notesCursor);
      
        SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		String thememode = mPrefs.getString("theme_pref", "Default");
		
		// Theme is read on every reload, so a theme change takes effect the next time the list is
		// filled.
		if( thememode.equals("White")) {
			 TaskSimpleCursorAdapter notes = new TaskSimpleCursorAdapter(
		        		this, 
		        		R.layout.todo_row_white, 
		        		notesCursor, 
		        		new String[] {"body"}, 
		        		new int[] {R.id.text1});
			 
			 // A tap flips the row between pending and completed, writes the change, updates the
			 // visible row at once, and then requeries so the adapter can rebind every row.
			 getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			      public void onItemClick(AdapterView<?> l, View v, int position, long id) { 
			    	
			    	  TextView text = (TextView) v.findViewById(R.id.text1);
			    	  TextView compStatus  = (TextView) v.findViewById(R.id.text2);  
			    	  
			    	  ImageView view1 = (ImageView) v.findViewById(R.id.image);
			    	  
			    	  SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
			    	 
			    	  // The row's state comes from the cursor, so it is moved to the tapped
			    	  // position before the completed column is read.
			    	  notesCursor.moveToPosition(position);
			    	  // The completed column doubles as the completion time in seconds; 0 means
			    	  // pending.
			    	  long completed = notesCursor.getInt(notesCursor.getColumnIndex("completed"));	    	                     	  
		              long mod_timestamp = System.currentTimeMillis() / 1000; 
		             
			    	  
			      	  // A pending task becomes completed: its text is struck through and the
			      	  // current second is stored as its completion time.
			      	  if (completed == 0 ) { 
			      		  
			      		((TextView) v.findViewById(R.id.text1)).setTextColor(0xff261f0c);
			      		  
			      		  text.setPaintFlags(text.getPaintFlags() |
			                      Paint.STRIKE_THRU_TEXT_FLAG);	
			      		  			      		  
			      		  // The task's own _id, supplied by the cursor adapter as the row id, is
			      		  // the key for the state change.
			      		  mDbHelper.updateTaskState(id, mod_timestamp);
			      		  mDbHelper.updateTodo(mRowId, mod_timestamp);
			      		  
			      		  completedCount();
				          taskCount();
				          title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
			      		  
			      		  // The completion-date line is hidden here; the requery below rebinds the
			      		  // row through the adapter, which sets the final text and icon.
			      		  compStatus.setVisibility(View.GONE); 
			      	  
			      	  // Requery refreshes the shared cursor so later taps and row binding see the
			      	  // new completion value.
			      	  notesCursor.requery();
			      	  
			      	  }
			      	  else  { 
	
			      		((TextView) v.findViewById(R.id.text1)).setTextColor(0xff627383);
			      		  
			      		  // Clearing only the strike-through bit leaves any other paint flags on
			      		  // the text unchanged.
			      		  text.setPaintFlags(text.getPaintFlags() &
			                      (~Paint.STRIKE_THRU_TEXT_FLAG));
			      		  
			      		  // Writing 0 marks the task pending again and drops its completion time.
			      		  mDbHelper.updateTaskState(id, 0);
			      		  mDbHelper.updateTodo(mRowId, mod_timestamp);
			      		  
			      		  completedCount();
				          taskCount();
				          title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
			      		  
			      		  // The old completion time, read before the reset, is turned into
			      		  // milliseconds; for example 1000 seconds becomes Date(1000000).
			      		  long nStamp = completed * 1000;
			      		  Date d = new Date(nStamp);
			      		  PrettyDate s = new PrettyDate(d);
			      		    
			    		  compStatus.setVisibility(View.VISIBLE);
						    
			    		  // With "date_style" on, the full locale date is shown; otherwise
			    		  // PrettyDate's text is used.
			    		  Boolean date_state = mPrefs.getBoolean("date_style", false);
			    		  if (date_state == true) {
			    			  compStatus.setText(d.toLocaleString());
			    		  }
			    		  else {        
			    		  compStatus.setText(s.toString());
			    		  }   
			    		  
			    		  notesCursor.requery();
			          }
			   		}});
			     // The adapter is set after the listener so the rebuilt list and its tap handling
			     // are in place together.
			     setListAdapter(notes);      
		}		 
		else {
			// Same flow as the light theme, with the default row layout and colours.
			TaskSimpleCursorAdapter notes = new TaskSimpleCursorAdapter(
        		this, 
        		R.layout.todo_row, 
        		notesCursor, 
        		new String[] {"body"}, 
        		new int[] {R.id.text1});
			
			// Identical toggle logic to the light-theme listener; only the colours differ.
			getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			      public void onItemClick(AdapterView<?> l, View v, int position, long id) { 
			    	
			    	  TextView text = (TextView) v.findViewById(R.id.text1);
			    	  
			    	  notesCursor.moveToPosition(position);
			    	  long completed = notesCursor.getInt(notesCursor.getColumnIndex("completed"));
			    	  
			    	  TextView compStatus  = (TextView) v.findViewById(R.id.text2);
			    	  
			    	  ImageView view1 = (ImageView) v.findViewById(R.id.image);
			    	  
			    	  SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		             
		              long mod_timestamp = System.currentTimeMillis() / 1000; 
			    	  
			      	  // A pending task becomes completed, stamped with the current second.
			      	  if (completed == 0 ) { 
			      		  
			      		((TextView) v.findViewById(R.id.text1)).setTextColor(0xffe0c082);
			      		  
			      		  text.setPaintFlags(text.getPaintFlags() |
			                      Paint.STRIKE_THRU_TEXT_FLAG);	
			      		  
			      		  // The same pair of writes as the light branch: the task state, then the
			      		  // parent list's modified time.
			      		  mDbHelper.updateTaskState(id, mod_timestamp);
			      		  mDbHelper.updateTodo(mRowId, mod_timestamp);
			      		  
			      		  completedCount();
				          taskCount();
				          title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
			      		  
			      		  compStatus.setVisibility(View.GONE); 
			      	  
			      	  notesCursor.requery();
			      	  
			      	  }
			      	  else  { 
	
			      		((TextView) v.findViewById(R.id.text1)).setTextColor(0xffaa5a39);
			      		  
			      		  text.setPaintFlags(text.getPaintFlags() &
			                      (~Paint.STRIKE_THRU_TEXT_FLAG));
			      		  
			      		  // Clearing the completed column returns the task to pending.
			      		  mDbHelper.updateTaskState(id, 0);
			      		  mDbHelper.updateTodo(mRowId, mod_timestamp);
			      		  
			      		  completedCount();
				          taskCount();
				          title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
			      		  
			      		  // The completion time read before the reset is converted from seconds to
			      		  // milliseconds for display.
			      		  long nStamp = completed * 1000;
			      		  Date d = new Date(nStamp);
			      		  PrettyDate s = new PrettyDate(d);
			      		    
			    		  compStatus.setVisibility(View.VISIBLE);
						    
			    		  Boolean date_state = mPrefs.getBoolean("date_style", false);
			    		  if (date_state == true) {
			    			  compStatus.setText(d.toLocaleString());
			    		  }
			    		  else {        
			    		  compStatus.setText(s.toString());
			    		  }   
			    		  
			    		  // The requery triggers rebinding, so the adapter's getView sets the
			    		  // final look of the row.
			    		  notesCursor.requery();
			          }
			   		}});
			     setListAdapter(notes);
		}
	}
	
	// Create menu
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	    MenuInflater inflater = getMenuInflater();
	    menu.setHeaderTitle("Choose...");
	    inflater.inflate(R.menu.todo_context_menu, menu);
	}
	
	public boolean onContextItemSelected(MenuItem item) {
		
		// info.id is the _id of the long-pressed task, supplied by the cursor adapter.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		
		// The task row is read in full before the switch and the cursor closed at once, so every
		// branch works with plain local values.
		Cursor c = mDbHelper.fetchTodo(info.id); 
        Long key = c.getLong(c.getColumnIndexOrThrow("_id"));
        String title = c.getString(c.getColumnIndexOrThrow("body"));
        long date = c.getLong(c.getColumnIndexOrThrow("created"));
        long mod_date = c.getLong(c.getColumnIndexOrThrow("modified"));
        long com_date = c.getLong(c.getColumnIndexOrThrow("completed"));
        Integer task_priority = c.getInt(c.getColumnIndexOrThrow("priority"));
        c.close();
   
	    switch (item.getItemId()) {
	    	// The body is parked in copy_task and the list picker is started with request code 8;
	    	// onActivityResult finishes the copy.
	    	case R.id.copy_to:
	    		copy_task = title;
	    		
	    		Intent link = new Intent(this, todoSelection.class);  
                startActivityForResult(link, 8); 
                return true;
	    	
	    	case R.id.task_cal:
		    	
	    		// The event starts and ends at the current moment; the intent is marked all-day
	    		// and yearly and carries the list title and the task body.
	    		Long cal_date = System.currentTimeMillis();
	    		
	    		Intent calintent = new Intent(Intent.ACTION_EDIT);
	    		calintent.setType("vnd.android.cursor.item/event");
	    		calintent.putExtra("beginTime", cal_date);
	    		calintent.putExtra("allDay", true);
	    		calintent.putExtra("rrule", "FREQ=YEARLY");
	    		calintent.putExtra("endTime", cal_date);
	    		calintent.putExtra("title", todo_title);
	    		calintent.putExtra("description", title);
	    		  
	    		// Wrapping the intent in a chooser lets the user pick which calendar app handles
	    		// it.
	    		startActivity(Intent.createChooser(calintent,"Entry"));
	    		return true;
	    		
	    	case R.id.task_delete:
	    		// Deletion waits for the user's confirmation in confirmDelete.
	    		confirmDelete(info.id);
	    		return true;
	    		
	    	case R.id.task_edit:
	    		editTask(info.id, title);
	    		return true;
	    		
	    	case R.id.task_details:
		    	
		    	// Stored times are in seconds, so each is multiplied by 1000 before building a
		    	// Date.
		    	long timestamp = date * 1000;
		        Date d = new Date(timestamp);
		        long modtimestamp = mod_date * 1000;
		        Date mod = new Date(modtimestamp);
		        
		        String completed_date = "Task Pending";
		        // A completed value of 0 means the task is still pending, so no completion date is
		        // shown.
		        if (com_date != 0) {
					  long comtimestamp = com_date * 1000;
			          Date com = new Date(comtimestamp);
			          completed_date = "Completed " + com.toLocaleString();
		        }
	    		
	    		String taskpriority;
		   		
	    		// Codes 0 to 3 map to Not set, Low, Medium and High; any other stored value falls
	    		// back to "Not Set".
	    		if (task_priority == 0) {
                taskpriority = "Not set";
                }
                else if (task_priority == 1) {
                taskpriority = "Low";
                }
                else if (task_priority == 2) {
                taskpriority = "Medium";
                }
                else if (task_priority == 3) {
                taskpriority = "High";
                }
                else {
                taskpriority = "Not Set";
                }
                
                final String created_date = d.toLocaleString();
	 	        final String modified_date = mod.toLocaleString();
	 	        // WordCount gives the line and character counts as text, while wordcount gives a
	 	        // separate whitespace-based word count.
	 	        final String thisCount = WordCount(title);
	 	        final long wordCount = wordcount (title);
                
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
	 	    	alert.setTitle("Details");
	 	    	
				final TextView details = new TextView(this);
			    details.setPadding(10, 10, 10, 10);
			    
			    // The dialog text is one block: created, modified, completion state, priority, the
			    // line and character counts, then the word count.
			    details.setText("Created: " + created_date + "\nModified: " + modified_date + "\n" + completed_date + "\nPriority: " + taskpriority + "\n" + thisCount + "\nWord Count: " + wordCount);
		    	alert.setView(details);
		    	
		    	alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
	                
					public void onClick(DialogInterface dialog, int whichButton) {
	                	
	                }
	            });
	    	
	    	    alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	            
	    	    	public void onClick(DialogInterface dialog, int whichButton) {
	            	}
	    	    });
	    	// Both dialog buttons have empty handlers and just close the dialog.
	    	alert.show();
	    	return true;
	    	
	    	case R.id.task_priority:
		    	// The task's _id read from the row is passed on, so the priority applies to this
		    	// task only.
		    	setPriority(key);
		    	return true;
	    		
	    	case R.id.task_share:
	    			
    			// Shares only the task body as plain text, with the list title as subject.
    			Intent intent1 = new Intent(android.content.Intent.ACTION_SEND);
     	          
     	        intent1.setType("text/plain");
     	        intent1.putExtra(android.content.Intent.EXTRA_SUBJECT, todo_title);
     	        intent1.putExtra(android.content.Intent.EXTRA_TEXT, title);
     	        startActivity(Intent.createChooser(intent1, "Share..."));
     	        return true;
    	        	
	        default:
	            // Unknown menu ids go to the framework's default handling.
	            return super.onContextItemSelected(item);
	    }
	}
	
	// Ask user to confirm the deletion
	 private void confirmDelete(long id) {
		    	
			// Asks before deleting one task; only "Yes, Delete" changes data.
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
	    	alert.setTitle("Are you sure you want to delete this task?");
	    	
	    	alert.setPositiveButton("Yes, Delete", new DialogInterface.OnClickListener() {
	            
	    		public void onClick(DialogInterface dialog, int whichButton) {
	            	
	            	SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    			// The sort order is reread so the reload keeps whatever order the user last
	    			// chose.
	    			sort_pref = mPrefs.getInt("todo_sort_preference", 1);
	    			
	            	// The task is deleted first, then the list and counts are reloaded so the
	            	// title bar shows the new totals.
	            	mDbHelper.deleteTask(id);
		            fillData(sort_pref, mRowId);
		            completedCount();
				    taskCount();
				    title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
	            }
	        });
		  
	      alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	            
	  	    	public void onClick(DialogInterface dialog, int whichButton) {
	              	// Cancel just closes the dialog without touching data.
	              	dialog.cancel();
	            }
	      });
		    
		    alert.show();
	 }
	 
	 public void setPriority(final long key) {
	 		// Sets the priority of a single task (key is its _id); the list's order is reloaded
	 		// afterwards since some sort codes depend on priority.
	 		final CharSequence[] items = {"Default (None)", "Low Priority", "Medium Priority", "High Priority"};
	  	
	 		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	 		builder.setTitle("Choose...");
	 		// A checked index of -1 means no entry starts selected, so the first tap is the
	 		// choice.
	 		builder.setSingleChoiceItems(items, -1,	
	                new DialogInterface.OnClickListener() {
				

					public void onClick(DialogInterface dialog, int item) {
						
					SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
					long timestamp = System.currentTimeMillis() / 1000;
					
					SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    			sort_pref = mPrefs.getInt("todo_sort_preference", 1);
					
					// The tapped index equals the stored priority code: 0 none, 1 low, 2 medium, 3
					// high.
					if (item == 0) {
						priority = 0;
						// This task-level update takes the timestamp before the priority, the
						// reverse of updateTodoPriority in priorityOptions.
						mDbHelper.updateTaskPriority(key, timestamp, priority);
						fillData(sort_pref, mRowId);
						dialog.cancel();
	                }
					
					if (item == 1) {
	                	priority = 1;
						mDbHelper.updateTaskPriority(key, timestamp, priority);
						fillData(sort_pref, mRowId);
						dialog.cancel();
	                }
	                
					if (item == 2) {
						priority = 2;
						mDbHelper.updateTaskPriority(key, timestamp, priority);
						fillData(sort_pref, mRowId);
						dialog.cancel();
	                }
	                
					if (item == 3) {
						priority = 3;
						mDbHelper.updateTaskPriority(key, timestamp, priority);
						fillData(sort_pref, mRowId);
						dialog.cancel();
					}
					
	            }    
	        });
	 		AlertDialog alert = builder.create();
	        alert.show();	
	 }
	 
	 /* Text statistics used in the task details
	  * Counts lines and characters, and separately the words
	  */ 	 	 
	 private String WordCount(String fullText) {
		 
		 // Starts at one line because text without any newline still has one; for example "ab\ncd"
		 // ends with 2 lines and 5 characters, since the newline is counted too.
		 int linenum = 1;
	     int charcount = 0;
	     int wordcount = 0;
	     boolean inword = false;
	     int length = fullText.length();
		 for (int i = 0; i < length; i++) {
	         char c = fullText.charAt(i);
	         // Every character, including spaces and newlines, adds to the character count.
	         charcount++;
	         switch(c) {
	         // A space or tab ends a word if one was in progress.
	         case ' ':
	         case '\t':
	           if (inword) {
	             wordcount++;
	             inword = false;
	           }
	           break;
	         // A newline adds a line and then falls through into default, so it also sets inword.
	         case '\n':
	           linenum++;
	         default:
	           inword = true;
	           break;
	         }
	     }
	     // Only the line and character totals go into the returned text; the details dialog takes
	     // its word total from wordcount.
	     return "Line numbers: " + linenum + "\nCharacters: " + charcount;
	 } 
	 /**
	  * Counts words as runs of non-whitespace: a word starts wherever a non-whitespace character
	  * follows whitespace or the start. For example "a  b\nc" gives 3, and an empty string gives
	  * 0.
	  */
	 private static long wordcount(String line)
	 {
		    long numWords = 0;
		    int index = 0;
		    // Starting as if after whitespace lets a word at index 0 be counted.
		    boolean prevWhiteSpace = true;
		    while( index < line.length() )
		    {
		        char c = line.charAt( index++ );
		        boolean currWhiteSpace = Character.isWhitespace( c );
		        // Only the whitespace-to-text edge is counted, so repeated spaces never add extra
		        // words.
		        if( prevWhiteSpace && !currWhiteSpace )
		        {
		            numWords++;
		        }
		        prevWhiteSpace = currWhiteSpace;
		    }
		    return numWords;
	 }
	 
	 public void priorityOptions() {
	 		
	 		final CharSequence[] items = {"Default (None)", "Low Priority", "Medium Priority", "High Priority"};
	    	
	 		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	 		builder.setTitle("Choose...");
	 		builder.setSingleChoiceItems(items, -1,	
	                new DialogInterface.OnClickListener() {
				

					public void onClick(DialogInterface dialog, int item) {
						
					long timestamp = System.currentTimeMillis() / 1000;
					
					if (item == 0) {
						
						priority = 0;
						// This list-level update takes the priority before the timestamp, the
						// reverse of updateTaskPriority.
						mDbHelper.updateTodoPriority(mRowId, priority, timestamp);
	                	Toast.makeText(TodoEdit.this, "Removed priority level", Toast.LENGTH_SHORT).show();
	                	dialog.cancel();
	                }
					
					if (item == 1) {
	                	priority = 1;
	                	mDbHelper.updateTodoPriority(mRowId, priority, timestamp);
	                	Toast.makeText(TodoEdit.this, "Priority marked low", Toast.LENGTH_SHORT).show();
	                	dialog.cancel();
	                }
	                
					if (item == 2) {
						priority = 2;
						mDbHelper.updateTodoPriority(mRowId, priority, timestamp);
	                	Toast.makeText(TodoEdit.this, "Priority marked medium", Toast.LENGTH_SHORT).show();
	                	dialog.cancel();
	                }
	                
					if (item == 3) {
						priority = 3;
						mDbHelper.updateTodoPriority(mRowId, priority, timestamp);
	                	Toast.makeText(TodoEdit.this, "Priority marked high", Toast.LENGTH_SHORT).show();
	                	dialog.cancel();
					}
					
	            }    
	        });
	 		AlertDialog alert = builder.create();
	        alert.show();	
	 }

	 // Export options
		public void exportOptions() {
			
	 		// Offers four export choices: a numbered file named by the user, a numbered file
	 		// shared straight away, a comma-joined file named by the user, and a comma-joined file
	 		// shared straight away.
	 		final CharSequence[] items = {"Export", "Export and share", "Export as CSV", "Export CSV and share"};
	  	
	 		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	 		builder.setTitle("Choose...");
	 		builder.setSingleChoiceItems(items, -1,	
	                new DialogInterface.OnClickListener() {
				

					public void onClick(DialogInterface dialog, int item) {
						
						// Sort code 1 is used here whatever the user's sort choice, so exports
						// follow the same fixed order each time.
						Cursor note = mDbHelper.fetchAllTodo(1, mRowId);
						note.moveToFirst();
						final StringBuilder builder = new StringBuilder();
						
						String entry;
						
						while ( !note.isAfterLast() ) {
							
							entry = note.getString(note.getColumnIndexOrThrow("body"));
							// Each body is followed by a comma, so tasks "milk" and "eggs" give
							// "milk,eggs,", with a trailing comma; an empty list gives the empty
							// string.
							builder.append(entry);
							builder.append(",");
								
							note.moveToNext();
						}
						
						final String body = builder.toString();

						note.close();
					if (item == 0) {
						// Toggle 0 makes fileNamePrinter write the file without sharing it.
						fileNamePrinter(0);
						
						dialog.cancel();
	                }
					
					// Builds the numbered format, for example "1) milk: pending\n2) eggs:
					// complete" followed by "--" and a summary line.
					if (item == 1) {
						
						Cursor tnote = mDbHelper.fetchAllTodo(1, mRowId);
						tnote.moveToFirst();
						final StringBuilder tbuilder = new StringBuilder();
						
						int tCount = 1;
						
						while ( !tnote.isAfterLast() ) {
							
							tbuilder.append(tCount + ") ");
							
							entry = tnote.getString(tnote.getColumnIndexOrThrow("body"));
							tbuilder.append(entry);
							tbuilder.append(": ");
							
							// A completed value of 0 means pending; any other value is a
							// completion time.
							if (tnote.getInt(tnote.getColumnIndex("completed")) == 0) {

								tbuilder.append("pending\n");
							} else {
						
								tbuilder.append("complete\n");
							}

							tCount++;
							tnote.moveToNext();
						}
						
						tbuilder.append("--\n");
						// The summary uses the cached counts, so it reflects the last refresh of
						// ccount and tcount.
						tbuilder.append("TODO: " + todo_title + " " + ccount + " of " + tcount + " tasks complete");
						
						tnote.close();
						final String tbody = tbuilder.toString();
						
						final String new_sub = todo_title;
						final String new_mes = tbody;
						
	                	// The list title doubles as the file name here, and generateExport writes
	                	// the file and then sends it.
	                	generateExport(new_sub, new_mes);
	                	
	                	dialog.cancel();
	                }
					
					if (item == 2) {
						
						// fileName asks for a name and then writes the comma-joined list without
						// sharing.
						fileName();

	                	dialog.cancel();
	                }
	                
					if (item == 3) {
						
						final String new_sub = todo_title;
						// The comma-joined text built above the branches is what this option
						// exports, again named after the list title.
						final String new_mes = body;
						
	                	generateExport(new_sub, new_mes);
	                	
	                	dialog.cancel();
					}
					
	            }    
	        });
	 		AlertDialog alert = builder.create();
	        alert.show();	
	 	}
		
		public void shareOptions() {
			
	 		final CharSequence[] items = {"Share", "Share as CSV"};
	  	
	 		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	 		builder.setTitle("Choose...");
	 		builder.setSingleChoiceItems(items, -1,	
	                new DialogInterface.OnClickListener() {
				

					public void onClick(DialogInterface dialog, int item) {
					
					if (item == 0) {
						
						// Sort code 1 gives the same fixed order as the exports.
						Cursor note = mDbHelper.fetchAllTodo(1, mRowId);
						note.moveToFirst();
						final StringBuilder builder = new StringBuilder();
						
						String entry;
						int tCount = 1;
						
						while ( !note.isAfterLast() ) {
							
							builder.append(tCount + ") ");
							
							entry = note.getString(note.getColumnIndexOrThrow("body"));
							builder.append(entry);
							builder.append(": ");
							
							if (note.getInt(note.getColumnIndex("completed")) == 0) {

								builder.append("pending\n");
							} else {
						
								builder.append("complete\n");
							}

							tCount++;
							note.moveToNext();
						}
						
						builder.append("--\n");
						builder.append("TODO: " + todo_title + " " + ccount + " of " + tcount + " tasks complete");
						note.close();
						
						final String body = builder.toString();
						
						 Intent intent = new Intent(android.content.Intent.ACTION_SEND);
	                     
		                 intent.setType("text/plain");
		                 intent.putExtra(android.content.Intent.EXTRA_SUBJECT, todo_title);
		                 intent.putExtra(android.content.Intent.EXTRA_TEXT, body);
		                 // Started without a chooser, unlike the task share, so the system handles
		                 // app selection for ACTION_SEND.
		                 startActivity(intent);
	                	
	                	dialog.cancel();
	                }
	                
					if (item == 1) {
						
						Cursor note = mDbHelper.fetchAllTodo(1, mRowId);
						note.moveToFirst();
						final StringBuilder builder = new StringBuilder();
						
						String entry;
						
						while ( !note.isAfterLast() ) {
							
							entry = note.getString(note.getColumnIndexOrThrow("body"));
							builder.append(entry);
							// The comma-joined form leaves a trailing comma after the last body.
							builder.append(",");
								
							note.moveToNext();
						}
						
						note.close();
						final String text = builder.toString();
						
						 Intent intent = new Intent(android.content.Intent.ACTION_SEND);
	                     
		                 intent.setType("text/plain");
		                 intent.putExtra(android.content.Intent.EXTRA_SUBJECT, todo_title);
		                 intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
		                 startActivity(intent);
		                 
		                 dialog.cancel();
					}
					
	            }    
	        });
	 		AlertDialog alert = builder.create();
	        alert.show();
	 	}
		
		/**
		 * Asks for a file name and writes the numbered task list under it: toggle 0 writes only,
		 * any other value writes and then shares.
		 */
		public void fileNamePrinter(int toggle) {
			
			LinearLayout linearLayout = new LinearLayout(this);
	        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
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
                	
                	// An empty name keeps the dialog's work undone and shows a toast instead.
                	if( !my_name.equals("") ) {
                		
                		// The list is read when Continue is pressed, not when the dialog opens, so
                		// any tasks added meanwhile are included.
                		Cursor note = mDbHelper.fetchAllTodo(1, mRowId);
        				note.moveToFirst();
        				final StringBuilder builder = new StringBuilder();
        				
        				String entry;
        				int tCount = 1;
        				
        				while ( !note.isAfterLast() ) {
        					
        					builder.append(tCount + ") ");
        					
        					entry = note.getString(note.getColumnIndexOrThrow("body"));
        					builder.append(entry);
        					builder.append(": ");
        					
        					if (note.getInt(note.getColumnIndex("completed")) == 0) {

        						builder.append("pending\n");
        					} else {
        				
        						builder.append("complete\n");
        					}

        					tCount++;
        					note.moveToNext();
        				}
        				
        				// The cursor is closed before the summary is appended, since the summary
        				// uses only the cached counts.
        				note.close();
        				builder.append("--\n");
        				builder.append("TODO: " + todo_title + " " + ccount + " of " + tcount + " tasks complete");
        				
        				final String body = builder.toString();
                		
                		final String new_sub = my_name;
    					final String new_mes = body;
    					
    					// Only 0 means write-only; every other toggle value goes through
    					// generateExport, which also sends the file.
    					if (toggle == 0) {
    						
    						generateNoteOnSD(new_sub, new_mes);
    					}
    					else {
                		
							generateExport(new_sub, new_mes);
    					}
                		
                		dialog.cancel();
                	}
                	else {
                		Toast.makeText(TodoEdit.this, "Title must not be blank", Toast.LENGTH_SHORT).show();
                	}
                	
                	// The keyboard is hidden on both outcomes, since the EditText in the dialog
                	// may still hold focus.
                	InputMethodManager imm = (InputMethodManager)getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(f_name.getWindowToken(), 0);
                }
            });
    	    alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            
    	    	public void onClick(DialogInterface dialog, int whichButton) {
    	    		dialog.cancel();
                	// Cancel also hides the keyboard, which the dialog's text box may have opened.
                	InputMethodManager imm = (InputMethodManager)getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(f_name.getWindowToken(), 0);
    	    	    
    	    	}
    	    });
    	    alert.show();
		}
		
		 /**
		  * Writes sBody to a file named sFileName in a "Notes" folder at the root of external
		  * storage and confirms with a toast.
		  */
		 public void generateNoteOnSD(String sFileName, String sBody) {
	     try {
	         File root = new File(Environment.getExternalStorageDirectory(), "Notes");
	         // The folder is created on first use; mkdirs also creates any missing parent folders.
	         if (!root.exists()) {
	             root.mkdirs();
	         }
	         // If the folder is not writable, nothing is written and no message is shown.
	         if (root.canWrite()){
	             File gpxfile = new File(root, sFileName);
	             // FileWriter replaces any existing file of the same name.
	             FileWriter gpxwriter = new FileWriter(gpxfile);
	             BufferedWriter out = new BufferedWriter(gpxwriter);
	             // The finally block closes the writer even when write throws, so the file handle
	             // is released before the catch shows the error.
	             try {
	                 out.write(sBody);
	             } finally {
	                 out.close();
	             }
	             Toast.makeText(TodoEdit.this, "Exported to SD/Notes/", Toast.LENGTH_SHORT).show();
	         }
	     } catch (IOException e) {
	         // Any I/O failure is reported as a short toast with the exception's message.
	         Toast.makeText(TodoEdit.this, e.getMessage(), Toast.LENGTH_SHORT).show();
	     } 
	    }
		 
		 /**
		  * Writes the file exactly as generateNoteOnSD does and then offers it to other apps with
		  * ACTION_SEND.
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
		             
			         Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			         
			         intent.setType("text/plain");
			         // The file is attached as a stream via a file URI; the text itself is not put
			         // in EXTRA_TEXT.
			         intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(gpxfile));
			         startActivity(intent);
		         }
		     } catch (IOException e) {
		         Toast.makeText(TodoEdit.this, e.getMessage(), Toast.LENGTH_SHORT).show();
		     } 
		    }
		 
		// Ask user to confirm the deletion
				private void confirmListDelete() {
				    	
					// Moves the whole list to the recycle tables after confirmation: the list row
					// is copied first, its tasks are copied under the new recycle id, and only
					// then are the originals deleted and the screen closed.
					AlertDialog.Builder alert = new AlertDialog.Builder(this);
			    	alert.setTitle("Are you sure you want to delete this todo?");
			    	
			    	alert.setPositiveButton("Yes, Delete", new DialogInterface.OnClickListener() {
			            
			    		public void onClick(DialogInterface dialog, int whichButton) {
			            	
			    			// Every column of the list row is read so the recycle copy keeps the
			    			// body, media links, lock flag, tags, reminder, location, folder and
			    			// other fields.
			    			Cursor note = mDbHelper.fetchNote(mRowId);
			    			
			    			// The recycle copy gets the current second as both its created and
			    			// modified time; the original created value is read but not passed on.
			    			long new_create_date = System.currentTimeMillis() / 1000;
			  	      		long new_modify_date = new_create_date;
			    	        
			  	      		String t1 = note.getString(note.getColumnIndexOrThrow("title"));
			  	      		String body1 = note.getString(note.getColumnIndexOrThrow("body"));
			  	      		long create_date = note.getLong(note.getColumnIndexOrThrow("created"));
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
			  	      		
			  	      		// The recycle note must exist before its tasks are copied, because the
			  	      		// tasks are linked to its id.
			  	      		mDbHelper.createRecycleNote(t1, body1, new_create_date, new_modify_date, imageURI1, location1, audioURI1, videoURI1, sketchURI1, fileURI1, lock1, pri1, todo_link1, tgs1, reminder1, longitude1, latitude1, caption1, note_link1, folder1, ctitle1);
			    		       
			    		        Cursor c = mDbHelper.fetchAllTodo(1, mRowId);
			    		        c.moveToFirst();
			    		   
			    		        int count = 1;
			    		        // The largest recycle id is taken as the row created just above,
			    		        // so this must run straight after createRecycleNote.
			    		        long id = mDbHelper.getMaxRecycleID(); //This is the id given to the newly created recycle note
			    		        while ( !c.isAfterLast() ) {
			    		            
			    		        	long created_date = c.getLong(c.getColumnIndexOrThrow("created"));
			    		        	long modified_date = c.getLong(c.getColumnIndexOrThrow("modified"));
			    		        	String entry = c.getString(c.getColumnIndexOrThrow("body"));
			    		        	Integer pri = c.getInt(c.getColumnIndexOrThrow("priority"));
			    		        	long completed = c.getLong(c.getColumnIndex("completed"));
			    		        
			    		        	// Each task keeps its body, timestamps, priority and
			    		        	// completion value in the recycle copy.
			    		        	mDbHelper.createRecycleTodo(id, entry, created_date, modified_date, pri, completed);
			    		            count++;
			    		            c.moveToNext();
			    		        } 
			    		        c.close();
			  	      		
			  	      		// The list row and its tasks are deleted only after every copy is
			  	      		// written.
			  	      		mDbHelper.deleteNote(mRowId);
			            	mDbHelper.deleteTodoList(mRowId);
			            	
			            	completedCount();
						    taskCount();
						    title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
						    
						    // The screen closes because the list it showed no longer exists.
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
		 * Posts the list's tasks as a notification. Mode 1 gives a dismissible notification with a
		 * fresh id each time; any other mode gives an ongoing one whose id is the list id, so
		 * reposting replaces it and statusbarOptions can cancel it.
		 */
		public void addToStatusBar(int mode) {
					
			// The content text is the comma-joined task bodies in sort order 1.
			Cursor note = mDbHelper.fetchAllTodo(1, mRowId);
			note.moveToFirst();
			final StringBuilder builder = new StringBuilder();
			
			String entry;
			
			while ( !note.isAfterLast() ) {
				
				entry = note.getString(note.getColumnIndexOrThrow("body"));
				builder.append(entry);
				builder.append(",");
					
				note.moveToNext();
			}
			note.close();
			
			// Mode 1 is the dismissible notification that clears itself when tapped.
			if (mode == 1) {
			
			final String text = builder.toString();
			
			String ns = Context.NOTIFICATION_SERVICE;
			NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
			
			int icon = R.drawable.icon;
			CharSequence tickerText = todo_title;
			long when = System.currentTimeMillis();
			
			// This notification is replaced by the builder result further down, so it only sets
			// the initial flag value.
			Notification notification = new Notification(icon, tickerText, when); 
	      	notification.flags |= Notification.FLAG_AUTO_CANCEL;

			Context context = getApplicationContext();
			Intent notificationIntent = new Intent(this, TodoEdit.class);
			notificationIntent.putExtra("todo_key", mRowId);
			// A unique data URI makes each intent differ for PendingIntent matching, so a new
			// PendingIntent is made with this list's extras instead of reusing an earlier one.
			notificationIntent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
    	    PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

			// Add as notification
			String channelId = "default_channel_id";
	        String channelDescription = "Default Channel";
	        // From Android O on, a notification needs a channel; the channel is created once and
	        // reused while it exists.
	        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
	            if(mNotificationManager.getNotificationChannel(channelId) == null) {
	                NotificationChannel channel = new NotificationChannel(channelId, channelDescription, NotificationManager.IMPORTANCE_HIGH);
                    mNotificationManager.createNotificationChannel(channel);
	            }

	            // Create a notification and set the notification channel
	            notification = new Notification.Builder(context)
	                    .setSmallIcon(R.drawable.icon)
	                    .setContentTitle(todo_title)
	                    .setChannelId(channelId)
	                    .setContentText(text)
	                    .setOngoing(false) 
		      			.setAutoCancel(true)  
		      			.setContentIntent(contentIntent) 
	                    .build();
	        } else {
	            // Create a notification without a channel
	            notification = new Notification.Builder(context)
	                    .setSmallIcon(R.drawable.icon)
	                    .setContentTitle(todo_title)
	                    .setContentText(text)
	                    .setOngoing(false)
		      			.setAutoCancel(true)
		      			.setContentIntent(contentIntent)
	                    .build();
	        }
	       	
	       	// The millisecond clock narrowed to int gives a new id per call, so repeated posts
	       	// stack instead of replacing each other.
	       	int helloId = (int) System.currentTimeMillis();

	       	mNotificationManager.notify(helloId, notification);
	       	
			}
			else {
				
				// The ongoing notification's id is the list id narrowed to int, the same id
				// statusbarOptions cancels.
				final Integer notifId;
				
				if ( mRowId != null ) {
					notifId = mRowId.intValue();
				}
				else {
					notifId = null;
				}
				
				final String text = builder.toString();
				
				String ns = Context.NOTIFICATION_SERVICE;
				NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
				
				int icon = R.drawable.icon;
				CharSequence tickerText = todo_title;
				long when = System.currentTimeMillis();
				
				Notification notification = new Notification(icon, tickerText, when); 
		      	// Same build steps as mode 1, but ongoing and not auto-cancelled, so the
		      	// notification stays until cancelled.
		      	notification.flags |= Notification.FLAG_ONGOING_EVENT;

				Context context = getApplicationContext();
				Intent notificationIntent = new Intent(this, TodoEdit.class);
	          	notificationIntent.putExtra("todo_key", mRowId);
  	        	notificationIntent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
	        	PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
	         	
	        	// Add as notification
				String channelId = "default_channel_id";
		        String channelDescription = "Default Channel";
		        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
		            if(mNotificationManager.getNotificationChannel(channelId) == null) {
		                NotificationChannel channel = new NotificationChannel(channelId, channelDescription, NotificationManager.IMPORTANCE_HIGH);
	                    mNotificationManager.createNotificationChannel(channel);
		            }

		            // Create a notification and set the notification channel
		            notification = new Notification.Builder(context)
		                    .setSmallIcon(R.drawable.icon)
		                    .setContentTitle(todo_title)
		                    .setChannelId(channelId)
		                    .setContentText(text)
			      			.setOngoing(true) 
			      			.setAutoCancel(false)  
			      			.setContentIntent(contentIntent) 
		                    .build();
		        } else {
		            // Create a notification without a channel
		            notification = new Notification.Builder(context)
		                    .setSmallIcon(R.drawable.icon)
		                    .setContentTitle(todo_title)
		                    .setContentText(text)
			      			.setOngoing(true) 
			      			.setAutoCancel(false)  
			      			.setContentIntent(contentIntent) 
		                    .build();
		        }
		       	
		        int stamp = (int) System.currentTimeMillis();

		       	// Posting under the list id replaces any earlier ongoing notification for this
		       	// list.
		       	mNotificationManager.notify(notifId, notification);
			}
		}
		 
		 
		 
		 // Sort prefs
		 public void sortList() {
		 		
		 		// The thirteen sort entries map to stored codes 1 to 13 (entry index plus one);
		 		// the last entry opens the list options instead.
		 		final CharSequence[] items = {"Last Modified", "Alphabetically", "Oldest First", "Newest First", "Priority - Lowest First", "Priority - Highest First", "Priority - Low Only", "Priority - Medium Only", "Priority - High Only", "Status - Complete", "Status - Pending", "Status - Pending First", "Status - Pending Last", "Todo Options"};
		    	
		 		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 		builder.setTitle("Choose...");
		 		builder.setSingleChoiceItems(items, -1,	
		                new DialogInterface.OnClickListener() {
					

						public void onClick(DialogInterface dialog, int item) {
							
						// The choice is committed to preferences before reloading, so later
						// reloads and future visits use the same order.
						SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
				        SharedPreferences.Editor editor = mPrefs.edit();
						
						// For example, index 4, "Priority - Lowest First", stores and applies code
						// 5.
						if (item == 0) {
		        		editor.putInt("todo_sort_preference", 1);
						editor.commit();
						sort_pref = 1;
						
						fillData(sort_pref, mRowId);
						
		                dialog.cancel();
		                }
		                
						if (item == 1) {
		                	editor.putInt("todo_sort_preference", 2);
							editor.commit();
							sort_pref = 2;
							
							fillData(sort_pref, mRowId);
							
		                	dialog.cancel();
						}
		                
						if (item == 2) {
		                	editor.putInt("todo_sort_preference", 3);
							editor.commit();
							sort_pref = 3;
							
							fillData(sort_pref, mRowId);
							
		                	dialog.cancel();
						}

						if (item == 3) {
		                	editor.putInt("todo_sort_preference", 4);
							editor.commit();
							sort_pref = 4;
							
							fillData(sort_pref, mRowId);
							
		                	dialog.cancel();
						}
		                
						if (item == 4) {
		                	editor.putInt("todo_sort_preference", 5);
							editor.commit();
							sort_pref = 5;
							
							fillData(sort_pref, mRowId);
							
		                	dialog.cancel();
						}
		                
						if (item == 5) {
		                	editor.putInt("todo_sort_preference", 6);
							editor.commit();
							sort_pref = 6;
							
							fillData(sort_pref, mRowId);
							
		                	dialog.cancel();
						}
						
						if (item == 6) {
		                	editor.putInt("todo_sort_preference", 7);
							editor.commit();
							sort_pref = 7;
							
							fillData(sort_pref, mRowId);
							
		                	dialog.cancel();
						}
		                
						if (item == 7) {
		                	editor.putInt("todo_sort_preference", 8);
							editor.commit();
							sort_pref = 8;
							
							fillData(sort_pref, mRowId);
							
							dialog.cancel();
						}
						
						if (item == 8) {
		                	editor.putInt("todo_sort_preference", 9);
							editor.commit();
							sort_pref = 9;
							
							fillData(sort_pref, mRowId);
							
							dialog.cancel();
						}
						if (item == 9) {
		                	editor.putInt("todo_sort_preference", 10);
							editor.commit();
							sort_pref = 10;
							
							fillData(sort_pref, mRowId);
							
		                	dialog.cancel();
						}
		                
						if (item == 10) {
		                	editor.putInt("todo_sort_preference", 11);
							editor.commit();
							sort_pref = 11;
							
							fillData(sort_pref, mRowId);
							
		                	dialog.cancel();
		                }
		                
						if (item == 11) {
		                	editor.putInt("todo_sort_preference", 12);
							editor.commit();
							sort_pref = 12;
							
							fillData(sort_pref, mRowId);
							
							dialog.cancel();
		                }
						
						if (item == 12) {
		                	editor.putInt("todo_sort_preference", 13);
							editor.commit();
							sort_pref = 13;
							
							fillData(sort_pref, mRowId);
							
							dialog.cancel();
						}
						
						// Index 13 changes no sort setting and opens the list options dialog.
						if (item == 13) {
							
							todoOptions();
							
		                	dialog.cancel();
		                }
		                
		            }    
		        });
		 		AlertDialog alert = builder.create();
		        alert.show();
		 }
		 
		 public void todoOptions() {
		 		
		 		final CharSequence[] items = {"Edit title", "Delete", "Privacy", "Share", 
		 				"Folder", "Reminder", "Priority", "Calender", "Export", "Homescreen shortcut", "Add to Statusbar", "Modify Timestamp", "Mark all Complete", "Mark all Pending", "Update Tags", "Todo Details", "Delete Marked"
		 				};
		    	
		 		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 		builder.setTitle("Choose...");
		 		builder.setSingleChoiceItems(items, -1,	
		                new DialogInterface.OnClickListener() {
					
						
						public void onClick(DialogInterface dialog, int item) {
							
						SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		    			// The sort order is reread so the inline reloads below keep the user's
		    			// choice.
		    			sort_pref = mPrefs.getInt("todo_sort_preference", 1);
		    			
		    			long mod_timestamp = System.currentTimeMillis() / 1000;
						
						if (item == 0) {
		                
		                	editTitle();
		                	dialog.cancel();
		                }
						
						if (item == 1) {
		                	confirmListDelete();
		                	dialog.cancel();
		                }
		                
						if (item == 2) {
		                	privacyOptions();
		                	dialog.cancel();
		                }
		                
						if (item == 3) {
		                	shareOptions();
		                	dialog.cancel();
		                }
		                
						if (item == 4) {
		                	SelectFolder();
		                	dialog.cancel();
		                }
		                
						if (item == 5) {
		                	editReminder();
		                	dialog.cancel();
		                }
		                
						if (item == 6) {
		                	priorityOptions();
		                	dialog.cancel();
		                }
		                
						// Builds the same calendar entry as the task menu's calendar action, but
						// with the comma-joined bodies of every task as the description.
						if (item == 7) {
			                	
							Cursor cal_note = mDbHelper.fetchAllTodo(1, mRowId);
							cal_note.moveToFirst();
							final StringBuilder cal_builder = new StringBuilder();
					
							String entry;
			
							while ( !cal_note.isAfterLast() ) {
						
								entry = cal_note.getString(cal_note.getColumnIndexOrThrow("body"));
								cal_builder.append(entry);
								cal_builder.append(",");
					
								cal_note.moveToNext();
							}
					
							cal_note.close();
							final String cal_text = cal_builder.toString();
							
							Long cal_date = System.currentTimeMillis();
		    		
		    				Intent calintent = new Intent(Intent.ACTION_EDIT);
		    				calintent.setType("vnd.android.cursor.item/event");
		    				calintent.putExtra("beginTime", cal_date);
		    				calintent.putExtra("allDay", true);
		    				calintent.putExtra("rrule", "FREQ=YEARLY");
		    				calintent.putExtra("endTime", cal_date);
		    				calintent.putExtra("title", todo_title);
		    				calintent.putExtra("description", cal_text);
		    		  
		    				startActivity(Intent.createChooser(calintent,"Entry"));

		    				dialog.cancel();
		                }
					
						if (item == 8) {
							// From API 23 on, storage access needs runtime permission, so the
							// request path runs first and opens the export dialog only when both
							// permissions are held.
							if( Build.VERSION.SDK_INT >= 23 ) {
								requestAppPermissions();
							}
							else {
								exportOptions();
							}
		    				
		    				dialog.cancel();
						}
					
						if (item == 9) {
							// A locked list may not get a home-screen shortcut.
							if (islocked.equals("todo_locked")) {
								Toast.makeText(TodoEdit.this, "Shortcuts disabled for private data", Toast.LENGTH_SHORT).show();
							}
							else {
								shortcutOptions();
							}
		    				
		    				dialog.cancel();
						}
						
						if (item == 10) {
							// A locked list may not be shown in the status bar.
							if (islocked.equals("todo_locked")) {
								Toast.makeText(TodoEdit.this, "Shortcuts disabled for private data", Toast.LENGTH_SHORT).show();
							}
							else {
								statusbarOptions();
							}
		    				
		    				dialog.cancel();
						}
						
						// Seeds the pickers with the current date and time; date_switch 0 makes
						// the time callback confirm a new created date.
						if (item == 11) {
							Calendar cal = Calendar.getInstance();
							mYear = cal.get(Calendar.YEAR);
							mMonth = cal.get(Calendar.MONTH);
							mDay = cal.get(Calendar.DAY_OF_MONTH);
							mHour = cal.get(Calendar.HOUR_OF_DAY);
							mMinute = cal.get(Calendar.MINUTE);
							date_switch  = 0;
							// The date dialog is shown last, so it opens above the time dialog;
							// the change is confirmed only after the time is picked.
							showDialog(TIME_DIALOG_ID);
					        showDialog(DATE_DIALOG_ID);
						
							dialog.cancel();
						}
						
						if (item == 12) {
							// Marks every task complete with the current second as its completion
							// time, then reloads and recounts.
							mDbHelper.updateListItems(mRowId, mod_timestamp);
	            			sort_pref = mPrefs.getInt("todo_sort_preference", 1);
	            			fillData(sort_pref, mRowId);
	            			mDbHelper.updateTodo(mRowId, mod_timestamp);
	            			completedCount();
	            			taskCount();
	            			title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
							dialog.cancel();
						}
						
						if (item == 13) {
							// Writing 0 to every task marks the whole list pending.
							mDbHelper.updateListItems(mRowId, 0);
	            			sort_pref = mPrefs.getInt("todo_sort_preference", 1);
	            			fillData(sort_pref, mRowId);
	            			mDbHelper.updateTodo(mRowId, mod_timestamp);
	            			completedCount();
	            			taskCount();
	            			title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
							dialog.cancel();
						}
						
						if (item == 14) {
		                	updateTags();
		                	dialog.cancel();
		                }
						
						if (item == 15) {
							// Reads the list row's created, modified and priority values for the
							// details dialog; the status line uses the cached counts.
							Cursor details_note = mDbHelper.fetchNote(mRowId);
					        startManagingCursor(details_note);
			    		        
			    		    long date = details_note.getLong(details_note.getColumnIndexOrThrow("created"));
			    		    long mod_date = details_note.getLong(details_note.getColumnIndexOrThrow("modified"));
			    		    
			    		    Integer todopriority = details_note.getInt(details_note.getColumnIndexOrThrow("priority"));
		                    String todo_priority;
			                // Priority codes 0 to 3 map to Not set, Low, Medium and High; other
			                // values show "Not Set".
			                if (todopriority == 0) {
			                	todo_priority = "Not set";
			                }
			                else if (todopriority == 1) {
			                	todo_priority = "Low";
			                }
			                else if (todopriority == 2) {
			                	todo_priority = "Medium";
			                }
			                else if (todopriority == 3) {
			                	todo_priority = "High";
			                }
			                else {
			                	todo_priority = "Not Set";
			                }
			                
			                long timestamp = date * 1000;
		                    Date d = new Date(timestamp);
		                    long modtimestamp = mod_date * 1000;
		                    Date mod = new Date(modtimestamp);
		                    
		                    final String created_date = d.toLocaleString();
			 	        	final String modified_date = mod.toLocaleString();
			 	        	
			 	        	AlertDialog.Builder alert = new AlertDialog.Builder(TodoEdit.this);
			 	        
					    	alert.setTitle("Details");
					    	
					    	final TextView details = new TextView(TodoEdit.this);
						    details.setPadding(10, 10, 10, 10);
						    
						    details.setText("Created: " + created_date + "\nModified: " + modified_date + "\nStatus: " + ccount + "/" + tcount + " items complete" + "\nPriority: " + todo_priority);
						    alert.setView(details);
						    
					    	alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		                
						    	public void onClick(DialogInterface dialog, int whichButton) {
		                	
						    	}
							});
					    	
					    	alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					            
					    	    public void onClick(DialogInterface dialog, int whichButton) {
					    	    }
					    	});
					    	alert.show();
					    	
							dialog.cancel();
						}
						
						if (item == 16) {
							// Deletes the completed tasks, refreshes the counts and title, then
							// reloads the rows.
							mDbHelper.deleteCompletedTasks(mRowId);
	            			
	            			completedCount();
	            			taskCount();
	            			title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
	            			
	            			fillData(sort_pref, mRowId);
	            			
	            			dialog.cancel();
						}
		                
		            }    
		        });
		 		AlertDialog alert = builder.create();
		        alert.show();
		 }
		 
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.todo_menu, menu);		
			
		    return true;
		}
		
		@Override
		public boolean onMenuItemSelected(int featureId, MenuItem item)
		{
			// Sort order and the current second are read once up front for the cases that need
			// them.
			SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
			sort_pref = mPrefs.getInt("todo_sort_preference", 1);
			
			long mod_timestamp = System.currentTimeMillis() / 1000;
			
		    switch(item.getItemId())
		    {				    	
		    	case R.id.add_tags:
		    		updateTags();
	            	return true;
		    		
		    	case R.id.delete_comp:
		    		// Counts and title bar are refreshed before the reload, the same order as the
		    		// options dialog's "Delete Marked".
		    		mDbHelper.deleteCompletedTasks(mRowId);
        			
        			completedCount();
        			taskCount();
        			title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
        			
        			fillData(sort_pref, mRowId);
        			
		    		return true;
		    		
		    	case R.id.statusbar:
		    		
		    		// Locked lists are refused, the same rule the options dialog applies.
		    		if (islocked.equals("todo_locked")) {
						Toast.makeText(TodoEdit.this, "Shortcuts disabled for private data", Toast.LENGTH_SHORT).show();
					}
					else {
						statusbarOptions();
					}
					
					return true;
	            
	            case R.id.shortcut:
		    		
	            	if (islocked.equals("todo_locked")) {
						Toast.makeText(TodoEdit.this, "Shortcuts disabled for private data", Toast.LENGTH_SHORT).show();
					}
					else {
						shortcutOptions();
					}
	            	
	            	return true;
		    		
		    	case R.id.delete_note:
	            	confirmListDelete();
	            	return true;
	            	
	            case R.id.reminder:
	            	editReminder();
	            	return true;
	            	
	            case R.id.folder:
	            	SelectFolder();
		    		return true;
	            	
	            case R.id.export:
					// Same permission gate as the options dialog's Export entry.
					if( Build.VERSION.SDK_INT >= 23 ) {
						requestAppPermissions();
					}
					else {
				    exportOptions();
					}
		            return true;
		            
	            case R.id.mark_complete:
            		// Every task is stamped complete with the same second, the same work as the
            		// options dialog's "Mark all Complete".
            		mDbHelper.updateListItems(mRowId, mod_timestamp);
            		
            		sort_pref = mPrefs.getInt("todo_sort_preference", 1);
            		fillData(sort_pref, mRowId);
            		
            		mDbHelper.updateTodo(mRowId, mod_timestamp);
            		completedCount();
            		taskCount();
            		title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
		    		return true;	            
	            
	            case R.id.mark_pending:
            		// Writing 0 returns every task to pending.
            		mDbHelper.updateListItems(mRowId, 0);
            		
            		sort_pref = mPrefs.getInt("todo_sort_preference", 1);
            		fillData(sort_pref, mRowId);
            		
            		mDbHelper.updateTodo(mRowId, mod_timestamp);
            		completedCount();
            		taskCount();
            		title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
		    		return true;	            	
	            case R.id.share_note:
	            	shareOptions();
		    		return true;
	            	
	            case R.id.cal:
	            	
	            	// Gathers every task body into one comma-joined description for the calendar
	            	// entry.
	            	Cursor cal_note = mDbHelper.fetchAllTodo(1, mRowId);
		        	cal_note.moveToFirst();
		        	final StringBuilder cal_builder = new StringBuilder();
		        	
		        	String entry;
		        	
		        	while ( !cal_note.isAfterLast() ) {
		        		
		        		entry = cal_note.getString(cal_note.getColumnIndexOrThrow("body"));
		        		cal_builder.append(entry);
		        		cal_builder.append(",");
		        			
		        		cal_note.moveToNext();
		        	}
		        	
		        	cal_note.close();
		        	final String cal_text = cal_builder.toString();

		        	Long cal_date = System.currentTimeMillis();
		    		
		    		Intent calintent = new Intent(Intent.ACTION_EDIT);
		    		calintent.setType("vnd.android.cursor.item/event");
		    		calintent.putExtra("beginTime", cal_date);
		    		calintent.putExtra("allDay", true);
		    		calintent.putExtra("rrule", "FREQ=YEARLY");
		    		calintent.putExtra("endTime", cal_date);
		    		calintent.putExtra("title", todo_title);
		    		calintent.putExtra("description", cal_text);
		    		  
		    		startActivity(Intent.createChooser(calintent,"Entry"));
		    		
		    		return true;
		            
	            case R.id.add_priority:
		    		priorityOptions();
		    		return true;
	            	
				case R.id.lock_note:
					privacyOptions();
		    		return true;
		    		
				case R.id.sort_list:
					sortList();
					return true;	
			    
				case R.id.edit_title:
		    		editTitle();
		    		return true;
		    		
				case R.id.modify_date:
					// Same picker set-up as the options dialog: current date and time, with
					// date_switch 0 so the result changes the created date.
					Calendar cal = Calendar.getInstance();
					mYear = cal.get(Calendar.YEAR);
					mMonth = cal.get(Calendar.MONTH);
					mDay = cal.get(Calendar.DAY_OF_MONTH);
					mHour = cal.get(Calendar.HOUR_OF_DAY);
					mMinute = cal.get(Calendar.MINUTE);
					date_switch  = 0;
					showDialog(TIME_DIALOG_ID);
			        showDialog(DATE_DIALOG_ID);
			        
		    		return true;
		    		
				case R.id.todo_details:
						
					// Builds the same list details dialog as the options menu.
					Cursor details_note = mDbHelper.fetchNote(mRowId);
			        startManagingCursor(details_note);
	    		        
	    		    long date = details_note.getLong(details_note.getColumnIndexOrThrow("created"));
	    		    long mod_date = details_note.getLong(details_note.getColumnIndexOrThrow("modified"));
	    		    
	    		    Integer todopriority = details_note.getInt(details_note.getColumnIndexOrThrow("priority"));
                    String todo_priority;
	                if (todopriority == 0) {
	                	todo_priority = "Not set";
	                }
	                else if (todopriority == 1) {
	                	todo_priority = "Low";
	                }
	                else if (todopriority == 2) {
	                	todo_priority = "Medium";
	                }
	                else if (todopriority == 3) {
	                	todo_priority = "High";
	                }
	                else {
	                	todo_priority = "Not Set";
	                }
	                
	                long timestamp = date * 1000;
                    Date d = new Date(timestamp);
                    long modtimestamp = mod_date * 1000;
                    Date mod = new Date(modtimestamp);
                    
                    final String created_date = d.toLocaleString();
	 	        	final String modified_date = mod.toLocaleString();
	 	        	
	 	        	AlertDialog.Builder alert = new AlertDialog.Builder(TodoEdit.this);
	 	        
			    	alert.setTitle("Details");
			    	
			    	final TextView details = new TextView(TodoEdit.this);
				    details.setPadding(10, 10, 10, 10);
				    
				    details.setText("Created: " + created_date + "\nModified: " + modified_date + "\nStatus: " + ccount + "/" + tcount + " items complete" + "\nPriority: " + todo_priority);
				    alert.setView(details);
				    
			    	alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                
				    	public void onClick(DialogInterface dialog, int whichButton) {
                	
				    	}
					});
			    	
			    	alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			            
			    	    public void onClick(DialogInterface dialog, int whichButton) {
			    	    }
			    	});
			    	alert.show();
		    		return true;	
				
				default:
		            // Unhandled ids go to the framework.
		            return super.onMenuItemSelected(featureId, item);
		    }
		}
		
		public void statusbarOptions() {
	 		
			final CharSequence[] items = {"Default", "Default - ongoing", "Cancel ongoing event"};
		  	
	 		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	 		builder.setTitle("Choose...");
	 		builder.setSingleChoiceItems(items, -1,	
	                new DialogInterface.OnClickListener() {
				

					public void onClick(DialogInterface dialog, int item) {
					
					if (item == 0) {
						
						addToStatusBar(1);
						dialog.cancel();
	                }
					
					if (item == 1) {
						addToStatusBar(2);
						dialog.cancel();
	                }
					
					if (item == 2) {
						
						// The cancel id is the list id narrowed to int, matching the id
						// addToStatusBar uses for its ongoing mode.
						final Integer notifId;
						
						if ( mRowId != null ) {
							notifId = mRowId.intValue();
						}
						else {
							notifId = null;
						}
						
						String ns = Context.NOTIFICATION_SERVICE;
						NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);

						mNotificationManager.cancel(notifId);

						dialog.cancel();
					}
	                
	            }    
	        });
	 		AlertDialog alert = builder.create();
	        alert.show();	
	 	}
		
		private void statusbarCustom(final int mode) {
					    
			AlertDialog.Builder builder = new AlertDialog.Builder(TodoEdit.this);
			View view = LayoutInflater.from(TodoEdit.this).inflate(R.layout.custom_icon, null);
	        
	        final EditText cTitle = (EditText) view.findViewById(R.id.search_term);
	        final Gallery gallery = (Gallery) view.findViewById(R.id.gallery);
	    	final ImageView img = (ImageView) view.findViewById(R.id.image);
		    
		    // The gallery tiles come from mImageIds through ImageAdapter, in the same order, so a
		    // gallery position indexes that array directly.
		    gallery.setAdapter(new ImageAdapter(TodoEdit.this));
	    	// The preview starts on the first image, which is also the fallback icon.
	    	img.setImageResource(mImageIds[0]);
		    
		    builder.setView(view);
              
		    gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            	
		    	public void onItemClick(AdapterView parent, View v, int position, long id) {
            		
            		// The chosen drawable id is kept in a field so the Continue handler can read
            		// it.
            		cicon = mImageIds[position];
            		img.setImageResource(mImageIds[position]);
            	}
        	});
		    
		    builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
            
		    public void onClick(DialogInterface dialog, int which) {
            	
            	String nTitle = cTitle.getText().toString();
            	
            	// If no tile was tapped, the first image is used.
            	if(cicon == null) {
            		cicon = mImageIds[0];
            	}
            	
            	// A blank title stops here with a toast and no notification.
            	if ( !nTitle.equals("") ) {
            		
            		if ( mode == 1 ) {
            		
            		Cursor note = mDbHelper.fetchAllTodo(1, mRowId);
            		note.moveToFirst();
            		
            		final StringBuilder builder = new StringBuilder();
            		
            		String entry;
            		
            		while ( !note.isAfterLast() ) {
            				
            				entry = note.getString(note.getColumnIndexOrThrow("body"));
            				builder.append(entry);
            				builder.append(",");
            				
            				note.moveToNext();
            		}
            		
            		note.close();
            		final String text = builder.toString();
            		
            		String ns = Context.NOTIFICATION_SERVICE;
    	                    NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
    	                    
    	                    long when = System.currentTimeMillis();
    	                    
    	                    // The chosen icon and title go into this notification, which is then
    	                    // replaced by the builder result below.
    	                    Notification notification = new Notification(cicon, nTitle, when); 
    	                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
    						
    	                    Context context = getApplicationContext();
    	                    Intent notificationIntent = new Intent(TodoEdit.this, TodoEdit.class);
    	         	      	notificationIntent.putExtra("todo_key", mRowId);
    	         	      	// The unique data URI keeps each PendingIntent distinct, so it carries
    	         	      	// this list's extras.
    	         	      	notificationIntent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
    	               	    PendingIntent contentIntent = PendingIntent.getActivity(TodoEdit.this, 0, notificationIntent, 0);
    	                    
    	                    notification = new Notification.Builder(context)
        	                      		   .setSmallIcon(R.drawable.icon)
        	                      		   .setContentTitle(nTitle)
        	                      		   .setContentText(text)
        	                          	   .setContentIntent(contentIntent)
        	                          	   .build();
    	                    
    	                    // The millisecond clock narrowed to int gives each post its own id.
    	                    int helloId = (int) System.currentTimeMillis();
    	           	      	mNotificationManager.notify(helloId, notification);
            		}
            		else {
            			
            			// The ongoing variant uses the list id narrowed to int, so reposting
            			// replaces the earlier one.
            			final Integer notifId;
            			
            			if ( mRowId != null ) {
            				notifId = mRowId.intValue();
            			}
            			else {
            				notifId = null;
            			}
            			
            			Cursor note = mDbHelper.fetchAllTodo(1, mRowId);
            			note.moveToFirst();
            			
            			final StringBuilder builder = new StringBuilder();
            			
            			String entry;
            			
            			while ( !note.isAfterLast() ) {
                				
            				entry = note.getString(note.getColumnIndexOrThrow("body"));
            				builder.append(entry);
            				builder.append(",");
            				
            				note.moveToNext();
            			}
            				
            			note.close();
            			final String text = builder.toString();
            				
            			String ns = Context.NOTIFICATION_SERVICE;
            			NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
            				
            			long when = System.currentTimeMillis();
            				
            			Notification notification = new Notification(cicon, nTitle, when); 
            			notification.flags |= Notification.FLAG_ONGOING_EVENT;
            							
            			Context context = getApplicationContext();
            			Intent notificationIntent = new Intent(TodoEdit.this, TodoEdit.class);
            			notificationIntent.putExtra("todo_key", mRowId);
            			notificationIntent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
            			PendingIntent contentIntent = PendingIntent.getActivity(TodoEdit.this, 0, notificationIntent, 0);
            							
            			notification = new Notification.Builder(context)
        	                      		   .setSmallIcon(R.drawable.icon)
        	                      		   .setContentTitle(nTitle)
        	                      		   .setContentText(text)
        	                          	   .setContentIntent(contentIntent)
        	                          	   .build();
            			
            			int stamp = (int) System.currentTimeMillis();
            			mNotificationManager.notify(notifId, notification);
            		}
            	}
            	else {
            		Toast.makeText(TodoEdit.this, "Title must not be blank", Toast.LENGTH_SHORT).show();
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
		
		private void updateTags() {
			// Edits the list's tags in a text box; on Continue the cleaned value is stored in the
			// field and in the database.
			LinearLayout linearLayout = new LinearLayout(this);
	        TextView dialogText = new TextView(this);
	        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	        linearLayout.setPadding(8, 0, 8, 0);
			
	        final EditText setLength = new EditText(this);
	        setLength.setHint("Comma separated values");
	    	setLength.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	    	
	    	// The box is filled with the current tags unless they equal "Default".
	    	if ( !tags.equals("Default") ) {
		    	setLength.setText(tags);
	    	}
	    	
	        AlertDialog.Builder alert = new AlertDialog.Builder(this);
	        
	        linearLayout.addView(setLength);
	        
	        alert.setTitle("Update Tags");
	        alert.setView(linearLayout);
		    
	    	alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                
				public void onClick(DialogInterface dialog, int whichButton) {
                    
                	String new_tags = setLength.getText().toString();
                	
                	if( new_tags.equals("") ) {
                		tags = "todo";
                		
                		long mod_timestamp = System.currentTimeMillis() / 1000;
                		mDbHelper.updateTags(mRowId, mod_timestamp, tags);
                		
                		Toast.makeText(TodoEdit.this, "Default tag values applied", Toast.LENGTH_SHORT).show();
                	}
                	else {
                		// All whitespace is removed, so " a, b ,c " is stored as "a,b,c".
                		tags = new_tags.replaceAll("\\s+","");
                		long mod_timestamp = System.currentTimeMillis() / 1000;
                		mDbHelper.updateTags(mRowId, mod_timestamp, tags);
                		
                		Toast.makeText(TodoEdit.this, "Tags successfully updated", Toast.LENGTH_SHORT).show();
                	}
                	
                	InputMethodManager imm = (InputMethodManager)getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                            // The keyboard is hidden after either branch, since the tag box may
                            // still hold focus.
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
		 * Fires after the time picker: it stores the hour and minute, then, depending on
		 * date_switch, confirms either a new created date (0) or a reminder (any other value).
		 */
		private TimePickerDialog.OnTimeSetListener mTimeSetListener =
				new TimePickerDialog.OnTimeSetListener() {
					
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				mHour = hourOfDay;
				mMinute = minute;
				
				if ( date_switch == 0 ) {
					confirmDateChange();
				}
				else {
					confirmReminder();
				}
			}
		};
		
		/**
		 * Only stores the picked date; nothing is confirmed until the time picker's callback runs.
		 */
		private DatePickerDialog.OnDateSetListener mDateSetListener =
				new DatePickerDialog.OnDateSetListener() {
					
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				mYear = year;
				mMonth = monthOfYear;
				mDay = dayOfMonth;
				
			}
		};
		

		// Convert user entered date and time into time representation in seconds
		private long componentTimeToTimestamp(int year, int month, int day, int hour, int minute) {
			// The Calendar uses the device's default time zone, so the result is local time.
			Calendar c = Calendar.getInstance();
			// Seconds are forced to 0, and the month is zero-based as Calendar expects.
			c.set(year, month, day, hour, minute, 0);
			
			// Integer division drops the milliseconds, giving whole seconds like the other stored
			// times.
			return (long) (c.getTimeInMillis() / 1000);
		}
		
		@Override
		protected Dialog onCreateDialog(int id) {
			AlertDialog dialog = null;
			
		    switch (id) {
			    case DATE_DIALOG_ID:
			    	dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
			        break;
			    case TIME_DIALOG_ID:
		    	    // The last argument false selects 12-hour mode.
		    	    dialog =  new TimePickerDialog(this, mTimeSetListener, mHour, mMinute, false);
			    	break;
			}
			
			return dialog;
		}

	 public void editReminder() {
		 
		 	final CharSequence[] items = {"New Reminder", "Remove Reminder", "Edit Reminder"};
	    	
	 		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	 		builder.setTitle("Choose...");
	 		builder.setSingleChoiceItems(items, -1,	
	                new DialogInterface.OnClickListener() {
					

						public void onClick(DialogInterface dialog, int item) {
							
							long mod_timestamp = System.currentTimeMillis() / 1000;
							
							if (item == 0) {
								// The pickers start at the current date and time.
								Calendar rem_cal = Calendar.getInstance();
								mYear = rem_cal.get(Calendar.YEAR);
								mMonth = rem_cal.get(Calendar.MONTH);
								mDay = rem_cal.get(Calendar.DAY_OF_MONTH);
								mHour = rem_cal.get(Calendar.HOUR_OF_DAY);
								mMinute = rem_cal.get(Calendar.MINUTE);
								// date_switch 1 makes the time picker's callback open
								// confirmReminder.
								date_switch = 1;
								showDialog(TodoEdit.TIME_DIALOG_ID);
								showDialog(TodoEdit.DATE_DIALOG_ID);
								dialog.cancel();
							}
							
							if (item == 1) {
								// A reminder of 0 means none is set, so there is nothing to
								// cancel.
								if ( reminder == 0 ) {
									Toast.makeText(TodoEdit.this, "No reminder found", Toast.LENGTH_SHORT).show();
								}
								else {
									Intent intent = new Intent(TodoEdit.this, OnetimeAlarmReceiver.class);
									// The request code is the stored reminder narrowed to int,
									// matching the one confirmReminder used, so the same pending
									// alarm is found and cancelled.
									PendingIntent pendingIntent = PendingIntent.getBroadcast(TodoEdit.this, (int) reminder, intent, 0);
						            AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
						            alarmManager.cancel(pendingIntent);
						            reminder = 0;
						            // The cleared value is written back with the current second as
						            // the modified time.
						            mDbHelper.updateTodoReminder(mRowId, mod_timestamp, reminder);
						            Toast.makeText(TodoEdit.this, "Reminder removed", Toast.LENGTH_SHORT).show();
								}
								dialog.cancel();
							}
							
							if (item == 2) {
					            // Editing follows the same path as a new reminder; confirmReminder
					            // cancels the previous alarm before setting the new one.
					            Calendar rem_cal = Calendar.getInstance();
								mYear = rem_cal.get(Calendar.YEAR);
								mMonth = rem_cal.get(Calendar.MONTH);
								mDay = rem_cal.get(Calendar.DAY_OF_MONTH);
								mHour = rem_cal.get(Calendar.HOUR_OF_DAY);
								mMinute = rem_cal.get(Calendar.MINUTE);
								date_switch = 1;
								showDialog(TodoEdit.TIME_DIALOG_ID);
								showDialog(TodoEdit.DATE_DIALOG_ID);
								dialog.cancel();
							}
								
	                }    
	        });
	 		AlertDialog alert = builder.create();
	        alert.show();
	 }
		
		// Ask user to confirm the reminder
		 private void confirmReminder() {
			    	
				// Shows the picked date and time and, on Ok, schedules a one-shot alarm at that
				// moment and saves it as the list's reminder.
				AlertDialog.Builder alert = new AlertDialog.Builder(this);
		    	alert.setTitle("Confirm Reminder");
		    	
		    	final TextView details = new TextView(this);
			    details.setPadding(10, 10, 10, 10);
			    
			    // The preview is built via seconds and multiplied back to milliseconds, so it
			    // shows the picked minute with zero seconds.
			    long datemod = componentTimeToTimestamp(mYear, mMonth, mDay, mHour, mMinute) * 1000;
			    Date d = new Date(datemod);
			    
			    details.setText(d.toLocaleString());
			    alert.setView(details);
		    	
		    	alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		            
		    		public void onClick(DialogInterface dialog, int whichButton) {
		            	
		    			long mod_timestamp = System.currentTimeMillis() / 1000;
		    			
		    			Calendar mCal = Calendar.getInstance();
		        		// This set leaves the seconds and milliseconds of the current clock in
		        		// place, so the alarm may fall a little after the shown minute.
		        		mCal.set(mYear, mMonth, mDay, mHour, mMinute);
		        		// The reminder is kept in milliseconds, the unit AlarmManager and the
		        		// onCreate past check use.
		        		long new_reminder = mCal.getTimeInMillis();
		        		
		        		// A time earlier than now is refused with a toast; nothing is scheduled or
		        		// saved.
		        		if ( new_reminder  >= System.currentTimeMillis() ) {
		        			// An existing alarm is cancelled first, using the old reminder as
		        			// request code, so only one alarm stays pending for the list.
		        			if ( reminder != 0 ) {
		        				PendingIntent old = PendingIntent.getBroadcast(TodoEdit.this, (int) reminder, new Intent(TodoEdit.this, OnetimeAlarmReceiver.class), 0);
		        				((AlarmManager)getSystemService(ALARM_SERVICE)).cancel(old);
		        			}
		        			reminder = new_reminder;
						
		        			Intent intent = new Intent(TodoEdit.this, OnetimeAlarmReceiver.class);
				    		// Set Alarm
		        			intent.putExtra("title", todo_title);
		        			intent.putExtra("body", "Click to view reminder");
				    		// The new reminder narrowed to int becomes the request code, which
				    		// editReminder's remove option must reproduce to cancel it.
				    		PendingIntent pendingIntent = PendingIntent.getBroadcast(TodoEdit.this, (int) reminder, intent, 0);
				    		AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
				    		// RTC_WAKEUP fires at the wall-clock time and can wake the device.
				    		alarmManager.set(AlarmManager.RTC_WAKEUP, reminder, pendingIntent);
				    		// The reminder is saved only after the alarm is set, with the current
				    		// second as modified time.
				    		mDbHelper.updateTodoReminder(mRowId, mod_timestamp, reminder);
				    		Toast.makeText(TodoEdit.this, "Reminder set", Toast.LENGTH_SHORT).show();
		        		}
		        		else {
		        			Toast.makeText(TodoEdit.this, "Cannot set a reminder before current date", Toast.LENGTH_SHORT).show();
		        		}
		            }
		        });
			  
		      alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		            
		  	    	public void onClick(DialogInterface dialog, int whichButton) {
		              
		            }
		      });
			    
			    alert.show();
		 }

		
		 // Ask user to confirm the date change
		 private void confirmDateChange() {
			    	
				// Shows the picked date and time and, on Ok, stores it as the list's created time
				// in seconds.
				AlertDialog.Builder alert = new AlertDialog.Builder(this);
		    	alert.setTitle("Confirm New Date");
		    	
		    	final TextView details = new TextView(this);
			    details.setPadding(10, 10, 10, 10);
			    
			    // The picked moment is captured in a final local so the Ok handler stores exactly
			    // what the dialog shows.
			    final long mydate = componentTimeToTimestamp(mYear, mMonth, mDay, mHour, mMinute);
			    
			    long datemod = mydate * 1000;
			    Date d = new Date(datemod);
			    
			    details.setText(d.toLocaleString());
			    alert.setView(details);
		    	
		    	alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		            
		    		public void onClick(DialogInterface dialog, int whichButton) {
		            	
		    			long mod_timestamp = System.currentTimeMillis() / 1000;
		    			
		    			// The created time is replaced, and the list's modified time is then
		    			// updated to the current second.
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


		 	public void privacyOptions() {
			 		
			 		final CharSequence[] items = {"Mark Private", "Mark Public"};
			  	
			 		AlertDialog.Builder builder = new AlertDialog.Builder(this);
			 		builder.setTitle("Choose...");
			 		builder.setSingleChoiceItems(items, -1,	
			                new DialogInterface.OnClickListener() {
						

							public void onClick(DialogInterface dialog, int item) {
								
							SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
							
							if (item == 0) {
			        		
							passwordRequired("todo_locked");
								
			                dialog.cancel();
			                }
			                
							if (item == 1) {
							
								passwordRequired("todo");
								
			                	dialog.cancel();
							}

			            }    
			        });
			 		AlertDialog alert = builder.create();
			        alert.show();	
			 	}
		 	
		 	 // Ask for the password, letting the user create one if none exists
		    public void passwordRequired(final String p_option) {
		    	
				SharedPreferences preferences = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
				// An empty stored value means no password has been created yet.
				String stored_pw = preferences.getString("password", "");
				Intent i = new Intent(this, NoteEdit.class);
				
				// Show user create password dialog	
				if ( stored_pw.equals("") ) {
				
					// With no password stored, the user first types a new one; confirmPassword
					// then asks again and saves it.
					AlertDialog.Builder alert = new AlertDialog.Builder(this);
				    final EditText pass = new EditText(this);
				    
				    pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				    pass.setTransformationMethod(new PasswordTransformationMethod());
				    
				    alert.setTitle("Create Password");
				    alert.setView(pass);
				    
				    alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
	                
					public void onClick(DialogInterface dialog, int whichButton) {
	                		String s = pass.getText().toString();

	                		// The typed text goes on to confirmPassword together with the lock
	                		// value to apply once the password is saved.
	                		confirmPassword(s, p_option);
	                }
	            });
	    	
	    	    alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	            
	    	    	public void onClick(DialogInterface dialog, int whichButton) {
	    	    		dialog.cancel();
	                	InputMethodManager imm = (InputMethodManager)getSystemService(
	                            Context.INPUT_METHOD_SERVICE);
	                            imm.hideSoftInputFromWindow(pass.getWindowToken(), 0);
	    	    	    
	    	    	}
	    	    });
	    	    alert.show();
				}
				else {

	    	    	// With a password stored, the typed value must match it before the lock flag
	    	    	// changes.
	    	    	AlertDialog.Builder alert = new AlertDialog.Builder(this);

	    		    alert.setTitle("Enter Password");

	    		    final EditText input = new EditText(this);
	    		    
	    		    input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	    		    input.setTransformationMethod(new PasswordTransformationMethod());
	    		    
	    		    alert.setView(input);

	    		    alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
	                
	    		    	public void onClick(DialogInterface dialog, int whichButton) {
	    		    		// The typed value is trimmed before comparing, matching the trimmed
	    		    		// form confirmPassword stores.
	    		    		String value = input.getText().toString().trim();
	    	              	if ( value.equals(stored_pw) ) {
	    	              		InputMethodManager imm = (InputMethodManager)getSystemService(
	    	                            Context.INPUT_METHOD_SERVICE);
	    	                            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
	    	                            Toast.makeText(TodoEdit.this, "Privacy options updated", Toast.LENGTH_SHORT).show();
	    	                            
									String lock = p_option;
									
									// The field is updated together with the database so shortcut
									// and status-bar checks see the new flag at once.
									islocked = lock;
									
									long mod_timestamp = System.currentTimeMillis() / 1000;
									
									mDbHelper.updateLockStatus(mRowId, mod_timestamp, lock);
	    	                            
	    	              	}
	    	                else {
	    	                	// A wrong password leaves the lock flag unchanged.
	    	                	Toast.makeText(TodoEdit.this, "Password incorrect", Toast.LENGTH_SHORT).show();
	    	                	InputMethodManager imm = (InputMethodManager)getSystemService(
	    	                            Context.INPUT_METHOD_SERVICE);
	    	                            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
	                        	}
	    		    	}
	                });
	    		    
	    		    alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	                
	    		    	public void onClick(DialogInterface dialog, int whichButton) {
	                    	InputMethodManager imm = (InputMethodManager)getSystemService(
	                                Context.INPUT_METHOD_SERVICE);
	                                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
	                    	dialog.cancel();
	                    }
	    		    });

	    		    alert.show();
	    	    }
	       	  
	    	  }

			/**
			 * Second step of password creation: asks for the password again, saves it if both
			 * entries match, then applies the lock value.
			 */
			public void confirmPassword(final String s, final String options) {
		    	  
		    	  final SharedPreferences preferences = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
					String stored_pw = preferences.getString("password", "");
		    	// This dialog is shown only while no password is stored; otherwise the method does
		    	// nothing.
		    	if ( stored_pw.equals("") ) {
					
					AlertDialog.Builder alert = new AlertDialog.Builder(this);
				    final EditText pass = new EditText(this);
				    
				    pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				    pass.setTransformationMethod(new PasswordTransformationMethod());
				    
				    alert.setTitle("Confirm Password");
				    alert.setView(pass);
				    
				    alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
	                
					public void onClick(DialogInterface dialog, int whichButton) {
	                		String confirmation = pass.getText().toString();
	    	            	
	                		// The two entries are compared as typed, without trimming.
	                		if( s.equals(confirmation) ) {
	                			SharedPreferences.Editor editor = preferences.edit();
			                    // The password is saved trimmed under "password", the value
			                    // passwordRequired later compares against.
			                    editor.putString("password", confirmation.trim());
			                    editor.commit();
			                    InputMethodManager imm = (InputMethodManager)getSystemService(
		                        Context.INPUT_METHOD_SERVICE);
		                        imm.hideSoftInputFromWindow(pass.getWindowToken(), 0);
	    	                    Toast.makeText(TodoEdit.this, "Privacy options updated", Toast.LENGTH_SHORT).show();
								
	    	                    String lock = options;  
	    	                    // The lock flag is applied in memory and in the database right
	    	                    // after the password is saved.
	    	                    islocked = lock;
	    						long mod_timestamp = System.currentTimeMillis() / 1000;
							
	    						mDbHelper.updateLockStatus(mRowId, mod_timestamp, lock);
	                		}
	                		else {
	                			InputMethodManager imm = (InputMethodManager)getSystemService(
			                    Context.INPUT_METHOD_SERVICE);
			                	imm.hideSoftInputFromWindow(pass.getWindowToken(), 0);
				
	                			Toast.makeText(TodoEdit.this, "Passwords do not match", Toast.LENGTH_SHORT).show(); 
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
		    
		     private void SelectFolder() {
		    	 
		 		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		 		
		 		final Spinner setFolder = new Spinner(this);
		 				
	    		alert.setTitle("Folder");
	    		alert.setView(setFolder);
	    		
	    		// A managed cursor of all folders feeds the spinner; 1 is passed as the folder
	    		// sort code.
	    		Cursor c = mDbHelper.fetchAllFolders(1);
	    		startManagingCursor(c);
		        
		        String[] from = new String[] {"folder"};
		        int[] to = new int[] { android.R.id.text1};
		        
		        // Create a cursor adapter to list the folders in the spinner
		        SimpleCursorAdapter notes =
		            new SimpleCursorAdapter(this,
		                    android.R.layout.simple_spinner_item, c, from, to);
		        
		        // The spinner's dropdown rows use the platform layout, showing only the folder
		        // column.
		        notes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		        setFolder.setAdapter(notes);

	    		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
	                
	    		    public void onClick(DialogInterface dialog, int whichButton) {
	    		    	
	    		    	// A cursor adapter's selected item is the cursor itself, positioned on the
	    		    	// chosen row.
	    		    	Cursor cc = (Cursor) (Cursor)setFolder.getSelectedItem();
	    		    	// When no folder exists there is no selection, so Ok does nothing.
	    		    	if (cc != null) {
	    		    		String spinnerString = cc.getString(cc.getColumnIndex("folder"));
	    		    		folder = spinnerString;

	    		    		long timestamp = System.currentTimeMillis() / 1000;
	    		    		// The chosen folder name is written with the current second as the
	    		    		// modified time.
	    		    		mDbHelper.updateTodoFolder(mRowId, timestamp, folder);
	    		    		
	    		    		InputMethodManager imm = (InputMethodManager)getSystemService(
	    		                    Context.INPUT_METHOD_SERVICE);
	    		                    imm.hideSoftInputFromWindow(task_input.getWindowToken(), 0);
	    		    		Toast.makeText(TodoEdit.this, "Added to folder: " + folder, Toast.LENGTH_SHORT).show();
	    		    	}
	    		    	
	                }
	            });
    	    
	    	    alert.setNeutralButton("Default", new DialogInterface.OnClickListener() {
	            
	    	    	public void onClick(DialogInterface dialog, int whichButton) {
	    	    		// The neutral button needs no selection and always writes "Default".
	    	    		folder = "Default";
	    	    		
	    	    		long timestamp = System.currentTimeMillis() / 1000;
	    	    		mDbHelper.updateTodoFolder(mRowId, timestamp, folder);
	    	    		
	    	    		InputMethodManager imm = (InputMethodManager)getSystemService(
	    	                    Context.INPUT_METHOD_SERVICE);
	    	                    imm.hideSoftInputFromWindow(task_input.getWindowToken(), 0);
	    	    		
	    	    		Toast.makeText(TodoEdit.this, "Reset to default folder", Toast.LENGTH_SHORT).show();
	    	    }
	    	    });
	    	    
	    	    alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	            
	    	    	public void onClick(DialogInterface dialog, int whichButton) {
	    	    		dialog.cancel();
	    	    	    
	    	    	}
	    	    });
	    	    alert.show();
	    	    
		    }
		 
		 /* Pop up menu used to name a file
		  * Uses the users input as the name of the file
		  */ 
		 public void fileName() {
			
			// Asks for a file name and writes the comma-joined task bodies under it without
			// sharing; an empty name shows a toast instead.
			LinearLayout linearLayout = new LinearLayout(this);
	        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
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
                	
                	if( !my_name.equals("") ) {
                		
                		// Tasks are read in sort order 1, the same fixed order the other exports
                		// use.
                		Cursor note = mDbHelper.fetchAllTodo(1, mRowId);
        				note.moveToFirst();
        				final StringBuilder builder = new StringBuilder();
        				
        				String entry;
        				
        				while ( !note.isAfterLast() ) {
        					
        					entry = note.getString(note.getColumnIndexOrThrow("body"));
        					builder.append(entry);
        					builder.append(",");
        					
        					note.moveToNext();
        				}
        				
        				final String body = builder.toString();
                		
                		final String new_sub = my_name;
    					final String new_mes = body;
                		
						// The file is written before the cursor is closed; the text was already
						// copied into body, so the order has no effect on the output.
						generateNoteOnSD(new_sub, new_mes);
						note.close();
                		
                		dialog.cancel();
                	}
                	else {
                		Toast.makeText(TodoEdit.this, "Title must not be blank", Toast.LENGTH_SHORT).show();
                	}
                	
                	InputMethodManager imm = (InputMethodManager)getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(f_name.getWindowToken(), 0);
                }
            });
    	    alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            
    	    	public void onClick(DialogInterface dialog, int whichButton) {
    	    		dialog.cancel();
                	InputMethodManager imm = (InputMethodManager)getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(f_name.getWindowToken(), 0);
    	    	    
    	    	}
    	    });
    	    alert.show();
		}
		 
		 
		// Copies the chosen task into the todo list picked on the selection screen
		protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

			// Request code 8 comes from the "copy to" menu action, and only that case is handled.
			if ( requestCode == 8 ) {               	  	  
           	  
				if (resultCode == RESULT_OK) {
				
					long todo_link_id = intent.getLongExtra("todo_id", -1);
					long copy_timestamp = System.currentTimeMillis() / 1000;
    	            // The copy is a new task in the target list, created pending with the current
    	            // second as both its times.
    	            mDbHelper.createTodo(todo_link_id, copy_task, copy_timestamp, copy_timestamp, 0, 0);
    	            // When the target is this list, the rows and counts are reloaded so the copy
    	            // shows at once; other lists need no refresh here.
    	            if (todo_link_id == mRowId) {
    	            	fillData(sort_pref, mRowId);
    	            	completedCount();
    	            	taskCount();
    	            	title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
    	            }
               
					Toast.makeText(this, "Successfully copied", Toast.LENGTH_SHORT).show();
				}
			}  
		}   

		
		// Used to create a shortcut to the current recorded Todo
		public void hs_shortcut() {
			
			// Creates a home-screen shortcut to this list with a user-chosen name, using the
			// launcher's install-shortcut broadcast.
			LinearLayout linearLayout = new LinearLayout(this);
	        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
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
                	
                	if( !my_name.equals("") ) {
                		
                		Intent shortcutIntent = new Intent(TodoEdit.this, TodoEdit.class);
        		        // NEW_TASK and CLEAR_TOP let the shortcut open this list from the
        		        // launcher, clearing activities above an existing instance.
        		        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        		        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        		        shortcutIntent.putExtra("todo_key", mRowId);
        		        Intent shintent = new Intent();
        		        shintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        		        shintent.putExtra(Intent.EXTRA_SHORTCUT_NAME, my_name);
        		        shintent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(
        		                   TodoEdit.this, R.drawable.icon));
        		        // The shortcut request is sent as a broadcast to the launcher, with the
        		        // target intent, name and icon as extras.
        		        shintent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        		        
        		        sendBroadcast(shintent);
        		        Toast.makeText(TodoEdit.this, "Shortcut created", Toast.LENGTH_SHORT).show();
                	}
                	else {
                		Toast.makeText(TodoEdit.this, "Title must not be blank", Toast.LENGTH_SHORT).show();
                	}
                	
                	InputMethodManager imm = (InputMethodManager)getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(f_name.getWindowToken(), 0);
                }
            });
    	    alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            
    	    	public void onClick(DialogInterface dialog, int whichButton) {
    	    		dialog.cancel();
                	InputMethodManager imm = (InputMethodManager)getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(f_name.getWindowToken(), 0);
    	    	    
    	    	}
    	    });
    	    alert.show();
	    }

		private void shortcutOptions() {
			// Chooses how to make a home-screen shortcut: a pinned shortcut where supported,
			// otherwise the broadcast in hs_shortcut.
			Intent shortcutIntent = new Intent(this, TodoEdit.class);
			shortcutIntent.setAction(Intent.ACTION_VIEW);
			shortcutIntent.putExtra("todo_key", mRowId);

			ShortcutManager shortcutManager = null;
			// ShortcutManager exists from API 25, so it is only fetched there.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
				shortcutManager = getSystemService(ShortcutManager.class);
			}
			// Pinned shortcuts need API 26; on API 25 and below this falls through to the
			// broadcast method.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && shortcutManager != null) {
				if(shortcutManager.isRequestPinShortcutSupported()) {
					// The list id is the shortcut id, so pinning the same list again targets the
					// same shortcut; the label is the list title.
					ShortcutInfo shortcut = new ShortcutInfo.Builder(this, mRowId.toString())
							.setShortLabel(todo_title)
							.setIcon(Icon.createWithResource(this, R.drawable.icon))
							.setIntent(shortcutIntent)
							.build();

					shortcutManager.requestPinShortcut(shortcut, null);
				}
				else {
					// On API 26 and up, a launcher without pinning support gets a toast instead of
					// a fallback.
					Toast.makeText(this, "Pinned shortcuts are not supported!", Toast.LENGTH_SHORT).show();
				}
			}
			else {
				hs_shortcut();
			}
		}
	
		/**
		 * Supplies the statusbarCustom gallery with one ImageView per entry of mImageIds, in array
		 * order, so a gallery position indexes that array directly.
		 */
		public class ImageAdapter extends BaseAdapter {
			int mGalleryItemBackground;
			private Context mContext;
			
			public ImageAdapter(Context c) {
				mContext = c;
				// The styled attribute supplies the tile background resource; the TypedArray is
				// recycled straight after reading it.
				TypedArray attr = mContext.obtainStyledAttributes(R.styleable.GalleryTheme);
				mGalleryItemBackground = attr.getResourceId(0, 0);
				attr.recycle();
	        }

	        /**
	         * The count follows the icon array, so adding a drawable there adds a tile.
	         */
	        public int getCount() {
	            return mImageIds.length;
	        }

	        /**
	         * Item and id are both the position, which callers use to index mImageIds.
	         */
	        public Object getItem(int position) {
	            return position;
	        }

	        public long getItemId(int position) {
	            return position;
	        }

	        /**
	         * A new 100 by 100 ImageView is built on every call; convertView is not reused.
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
			 * Drawable ids offered as notification icons; position 0 is also the default when none
			 * is picked.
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
	                R.drawable.facebook,
	        };
		 
		 
		// Shows each task with its status icon, priority colour and completion date
		private class TaskSimpleCursorAdapter extends SimpleCursorAdapter {
			
			    /**
			     * Extends SimpleCursorAdapter to style each task row from its priority, completion
			     * time and the font and theme preferences.
			     */
			    public TaskSimpleCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
			        super(context, layout, c, from, to);
			    }

			    @Override
			        public View getView(int position, View convertView, ViewGroup parent) {

			            // The parent binds the body text and moves the cursor to this row's
			            // position, so the column reads below belong to this row.
			            View v = super.getView(position, convertView, parent);
			            
			            // The current cursor is stored in the activity field c before its row is
			            // read.
			            c = this.getCursor(); 

			            TextView title = (TextView) v.findViewById(R.id.text1);
			            TextView compStatus  = (TextView) v.findViewById(R.id.text2);
			            ImageView statusIcon = (ImageView) v.findViewById(R.id.image);
			            
			            // A completion time of 0 means pending; a nonzero value is shown as the
			            // completion date.
			            long completed = c.getLong(c.getColumnIndex("completed"));
			            int priority = c.getInt(c.getColumnIndex("priority"));
			            
			            TextView priority_level  = (TextView) v.findViewById(R.id.priority);

			            // Each priority code 1 to 3 gets its own fixed background colour on the
			            // priority strip, and 0 sets a colour with alpha 0, so that strip is
			            // transparent.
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
			            
			            // Styling
					    SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		        		// Only "Small" and "Large" change sizes; any other value, including the
		        		// "16" fallback, gives 16 and 14.
		        		String fontSize = mPrefs.getString("font_size", "16");
		        		
		        		if (fontSize.equals("Small")) {
		        			title.setTextSize(14);
		        			compStatus.setTextSize(12);
		        		}
		        		else if(fontSize.equals("Large")) {
							title.setTextSize(18);
							compStatus.setTextSize(16);
						}
		        		else {
		        			title.setTextSize(16);
		        			compStatus.setTextSize(14);
		        		}
		        		
		        		// Any value other than "Normal" makes both texts bold.
		        		String fontstyle = mPrefs.getString("fontstyle", "Normal");
		        		
		        		if (!fontstyle.equals("Normal")) {
		        			title.setTypeface(null, Typeface.BOLD);
		        			compStatus.setTypeface(null, Typeface.BOLD);
		        		}
					    
					    String mode = mPrefs.getString("theme_pref", "Default");
					    
					    // The theme picks the text colours; the strike-through, the date line and
					    // the check icon follow the same rules in both themes.
					    if (mode.equals("White")) { 
					    	
					    	if (completed == 0 ) {
				      		  
				      		    ((TextView) v.findViewById(R.id.text1)).setTextColor(0xff261f0c);
				      		  
				      		    // Recycled views may carry the strike-through from a completed
				      		    // row, so pending rows clear it explicitly.
				      		    title.setPaintFlags(title.getPaintFlags() &
					                      (~Paint.STRIKE_THRU_TEXT_FLAG));
				      		    
								compStatus.setVisibility(View.GONE);
								
								statusIcon.setImageResource(R.drawable.unchecked);
							}
							else { 
				      		  
								((TextView) v.findViewById(R.id.text1)).setTextColor(0xff627383);
				      		  
				      		    title.setPaintFlags(title.getPaintFlags() |
									   Paint.STRIKE_THRU_TEXT_FLAG);
				      		    
								// The stored seconds are turned into milliseconds before
								// formatting the completion date.
								long nStamp = completed * 1000;
								Date d = new Date(nStamp);
								PrettyDate s = new PrettyDate(d);
							    
				      		    compStatus.setVisibility(View.VISIBLE);
							    
				      		  	// "date_style" chooses between the full locale date and
				      		  	// PrettyDate's text, the same switch the tap listener uses.
				      		  	Boolean date_state = mPrefs.getBoolean("date_style", false);
				      		  	if (date_state == true) {
								    compStatus.setText(d.toLocaleString());
				      		  	}
				      		  	else {        
								    compStatus.setText(s.toString());
				      		  	}
				      		  	statusIcon.setImageResource(R.drawable.checked);
							}
				      	}
					    else {
					  
					    	if (completed == 0 ) {
				      		  
				      		    ((TextView) v.findViewById(R.id.text1)).setTextColor(0xffaa5a39);
				      		  
				      		    // Pending rows in the default theme clear any leftover
				      		    // strike-through and hide the date line.
				      		    title.setPaintFlags(title.getPaintFlags() &
					                      (~Paint.STRIKE_THRU_TEXT_FLAG));
				      		    
								compStatus.setVisibility(View.GONE);
								
								statusIcon.setImageResource(R.drawable.unchecked);
							}
							else {
				      		  
								((TextView) v.findViewById(R.id.text1)).setTextColor(0xffaa5a39);
				      		  
				      		    title.setPaintFlags(title.getPaintFlags() |
									   Paint.STRIKE_THRU_TEXT_FLAG);
				      		    
				      		    // Completed rows show their completion date, converted from stored
				      		    // seconds to milliseconds.
				      		    long nStamp = completed * 1000;
								Date d = new Date(nStamp);
								PrettyDate s = new PrettyDate(d);
				    		    
				      		    compStatus.setVisibility(View.VISIBLE);
				    		    
				      		  	Boolean date_state = mPrefs.getBoolean("date_style", false);
				      		  	if (date_state == true) {
								    compStatus.setText(d.toLocaleString());
				      		  	}
				      		  	else {        
								    compStatus.setText(s.toString());
				      		  	}
								statusIcon.setImageResource(R.drawable.checked);
							}
				      	}
				  	  
			            // The title bar is redrawn on every row bind from the cached counts, so it
			            // shows whatever the last count refresh stored.
			            title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
			            return v;
			        }
			}
		
		/**
		 * Each check reads one permission's current grant state; requestAppPermissions needs both.
		 */
		private boolean hasReadPermissions() {
			return (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
		}

		private boolean hasWritePermissions() {
			return (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
		}

		private void requestAppPermissions() {
			// When both storage permissions are already held, the export dialog opens at once and
			// no request is made.
			if (hasReadPermissions() && hasWritePermissions()) {
				exportOptions();
				return;
			}

			// Read and write are requested together, with the code onRequestPermissionsResult
			// checks.
			ActivityCompat.requestPermissions(this,
					new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
					REQUEST_WRITE_STORAGE_REQUEST_CODE);
		}

		@Override
		public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
			// The result arrays are not read; both permissions are checked again, so export opens
			// only if both are now held.
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			if (requestCode == REQUEST_WRITE_STORAGE_REQUEST_CODE) {
				if (hasReadPermissions() && hasWritePermissions()) {
					exportOptions();
				}
				else {
					Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
				}
			}
		}
		
	    private void editTitle() {
	    	// Edits the list title in a text box of up to 30 characters; the trimmed value is
	    	// saved and shown in the title bar.
	    	LinearLayout linearLayout = new LinearLayout(this);
	        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	        linearLayout.setPadding(8, 0, 8, 0);
			
	        final EditText setLength = new EditText(this);
	        // Sentence capitalisation and autocorrect flags are set on the input, as in editTask.
	        setLength.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES|InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
	    	setLength.setHint("Enter title");
			setLength.setText(todo_title);

			// Restrict to only 30 characters
			int maxLength = 30;
			// A length filter stops input beyond 30 characters, including text that is pasted in.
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

					// The title is trimmed before saving; an empty result is stored as is.
					String noteTitle = setLength.getText().toString().trim();

			    	long timestamp = System.currentTimeMillis() / 1000;
			    	mDbHelper.updateTodoTitle(mRowId, noteTitle, timestamp);
			    	// The cached title is updated so the title bar, notifications and exports use
			    	// the new name.
			    	todo_title = noteTitle;
			    	title_bar.setText(todo_title + " | " + ccount + "/" + tcount);
					
					Toast.makeText(TodoEdit.this, "Title successfully updated", Toast.LENGTH_SHORT).show();

                }
            });
    	    
    	    alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            
    	    	public void onClick(DialogInterface dialog, int whichButton) {
    	    		dialog.cancel();
    	    	    
    	    	}
    	    });
    	    alert.show();
		}
	    
	    private void editTask(final long id, final String s) {
	    	// Edits one task's body (id is its _id) and reloads the list in the stored sort order.
	    	LinearLayout linearLayout = new LinearLayout(this);
	        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	        linearLayout.setPadding(8, 0, 8, 0);
			
	        final EditText setLength = new EditText(this);
	        setLength.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES|InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
	    	setLength.setHint("Edit task");
			setLength.setText(s);

	    	setLength.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

	        AlertDialog.Builder alert = new AlertDialog.Builder(this);

	        linearLayout.addView(setLength);

	        alert.setTitle("Edit Task");
	        alert.setView(linearLayout);

	    	alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int whichButton) {

					// Unlike editTitle, the task text is saved untrimmed and may be empty.
					String noteTitle = setLength.getText().toString();

			    	long timestamp = System.currentTimeMillis() / 1000;
					mDbHelper.updateTask(id, noteTitle, timestamp);
					
					SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    			// The stored sort order is reread so the reload keeps the user's current
	    			// choice.
	    			sort_pref = mPrefs.getInt("todo_sort_preference", 1);
	    			fillData(sort_pref, mRowId);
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
