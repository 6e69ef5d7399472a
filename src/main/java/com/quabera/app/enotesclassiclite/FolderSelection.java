/*
 * A ListActivity that lists note folders from the notes database and lets the user add, rename,
 * delete, sort, lock and share them, or import folder names from a comma-separated text file.
 * mDbHelper is opened in onCreate and closed in onDestroy, and every handler in between reads and
 * writes folders through it. The private "PrefFile" preferences hold the theme, the saved sort
 * code, the single password and the font settings, and most handlers read them again rather than
 * caching them. After each change the list is rebuilt with fillData and, where the number of
 * folders can change, the title bar count is rewritten. Locking is a two-step dialog flow that
 * creates a password the first time and checks it later.
 */
package com.quabera.app.enotesclassiclite;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Date;

/**
 * The handlers and dialogs below reach the database through mDbHelper, which onCreate opens and
 * onDestroy closes.
 */
public class FolderSelection extends ListActivity {
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    /**
     * Request code that onActivityResult treats as a returned file to import; a result with any
     * other code is only passed to the superclass.
     */
    static final int CSV_IMPORT = 10;
	private TextView title_bar; 
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
    private NotesDbAdapter mDbHelper;
    private EditText task_input;
    private TextView add_folder;
    private TextView mDone;
    private long mRowId;
	/**
	 * Written by the row adapter's getView each time a row is drawn, and then holds that adapter's
	 * cursor.
	 */
	private Cursor c;
	/**
	 * Name of the private preferences file that every read and write here uses, for the keys
	 * theme_pref, folder_sort_preference, password, font_size and fontstyle.
	 */
	private String PREF_FILE_NAME = "PrefFile";
    /**
     * Whole seconds since the epoch at construction; the integer division drops the milliseconds.
     */
    private long timestamp = System.currentTimeMillis()/ 1000L;
    /**
     * Back to milliseconds, now rounded down to a whole second: 1234567 ms becomes 1234 s and then
     * 1234000 ms.
     */
    private long new_date = timestamp * 1000L;
    private Integer priority = 0;
    private String tags = "todo";
	private String todo_title;
	/**
	 * Sort code from 1 to 4, as sortList saves it, and 1 when nothing is saved yet.
	 */
	private Integer sort_pref;

	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);	 
	    // Android only accepts window features requested before setContentView, so this has to
	    // come first.
	    requestWindowFeature(Window.FEATURE_PROGRESS);

	    SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    String theme_pref = mPrefs.getString("theme_pref", "Default");  

	    // Only the exact value "White" picks the white layout; the default "Default" and any other
	    // value use the standard one.
	    if(theme_pref.equals("White")) {
	    	setContentView(R.layout.todo_edit_white);
	    } else {
	    	setContentView(R.layout.todo_edit);
	    }

	    // The database must be open before the folder count and the list are read a few lines
	    // below.
	    mDbHelper = new NotesDbAdapter(this);
	    mDbHelper.open();
	    
	    title_bar = (TextView)findViewById(R.id.TitleBar);
	    add_folder = (TextView)findViewById(R.id.add_task);
	    mDone = (TextView)findViewById(R.id.new_button);
	    task_input = (EditText)findViewById(R.id.task_input);
	    // The arguments are drawable ids for left, top, right and bottom, where 0 means none, so
	    // the add icon sits to the right of the text.
	    add_folder.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_menu_add, 0);
	    
	    // After this, a long press on a row builds folder_menu through onCreateContextMenu and is
	    // handled in onContextItemSelected.
	    registerForContextMenu(getListView());
	    
	    title_bar.setText("Folders (" + mDbHelper.getFolderCount() + ")");
	    task_input.setHint("Create new folder");
	    
	    SharedPreferences mPrefs2 = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    sort_pref = mPrefs2.getInt("folder_sort_preference", 1); 
	    
	    fillData(sort_pref); 

	    add_folder.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View view) {
	            // Only the exact empty string is rejected; a name made only of spaces is stored as
	            // typed.
	            String folder = task_input.getText().toString();
	            if(!folder.equals("")) {

	            	// created and last access are the time of the click, in seconds.
	            	long timestamp = System.currentTimeMillis()/ 1000L;
	            	mDbHelper.createFolder(folder, timestamp, timestamp, "Default");
	            	task_input.setText("");

		            // The list is rebuilt with sort code 1, which is the first sortList option,
		            // even when a different sort is saved in the preferences.
		            fillData(1);

		            title_bar.setText("Folders (" + mDbHelper.getFolderCount() + ")");
	            } else {
	    			Toast.makeText(FolderSelection.this, "Please enter a folder", Toast.LENGTH_SHORT).show();              			
	            }
	            
	        }
	   });
	    
	    mDone.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View view) {
	        	// Leaving the activity leads to onDestroy, which closes the database.
	        	finish();
	        }
	    });
	    
	    title_bar.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View view) {
	    		sortList();
	    	}
	    });	
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The check covers a run in which onCreate did not reach the line that assigns the
		// adapter.
		if (mDbHelper != null) {
			mDbHelper.close();
		}
	}
	
    /**
     * Queries the folders in the given sort code order and binds the "folder" column to text1. The
     * two theme branches differ only in the row layout. TaskSimpleCursorAdapter then adds each
     * folder's item count and the font settings.
     */
    private void fillData(int sort) {
        Cursor notesCursor = mDbHelper.fetchAllFolders(sort);
        // Managing the cursor ties it to the activity lifecycle, so each new cursor from a refill
        // is cleaned up by the activity.
        startManagingCursor(notesCursor);
	    
	    SharedPreferences mPrefs2 = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    String theme_pref = mPrefs2.getString("theme_pref", "Default");  

	    // This is the same theme test as in onCreate, so that rows match the chosen screen layout.
	    if(theme_pref.equals("White")) {
	        String[] from = new String[]{"folder"};
	        int[] to = new int[]{R.id.text1};
	        SimpleCursorAdapter notes = new TaskSimpleCursorAdapter(this, R.layout.notes_row_white, notesCursor, from, to);
	        setListAdapter(notes);
	    } else {
	        String[] from = new String[]{"folder"};
	        int[] to = new int[]{R.id.text1};
	        SimpleCursorAdapter notes = new TaskSimpleCursorAdapter(this, R.layout.notes_row, notesCursor, from, to);
	        setListAdapter(notes);    	
	    }
	}

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        Cursor note = mDbHelper.fetchFolder(id);
        long l_date = System.currentTimeMillis()/ 1000L;
        mDbHelper.updateAccessStatus(id, l_date);
        startManagingCursor(note);

        String folder = note.getString(
    			note.getColumnIndexOrThrow("folder")
    			);
        String lock_status = note.getString(
       			note.getColumnIndexOrThrow("lock")
       			);
        
        // The lock column is read here as text, and only the value "1" counts as locked;
        // privacyOptions stores "1" for private and "Default" for public.
        if(lock_status.equals("1")) {
        	npasswordRequired(id, "note", folder);
        } else {
            Intent i = new Intent(this, Notepadv3.class);
            // Notepadv3 receives the folder by name under "myFolder", not by row id.
            i.putExtra("myFolder", folder);
            startActivity(i);     	
        }
	}    

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    	MenuInflater inflater = getMenuInflater();
    	menu.setHeaderTitle("Choose...");
    	inflater.inflate(R.menu.folder_menu, menu);
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item) {
    	// info.id is the row id of the long-pressed item and is used for every action below.
    	AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo(); 
    	Cursor c = mDbHelper.fetchFolder(info.id);
    	
        String f = c.getString(c.getColumnIndexOrThrow("folder"));
        long date = c.getLong(c.getColumnIndexOrThrow("created"));
        long a_date = c.getLong(c.getColumnIndexOrThrow("last_access"));
        int lockStatus = c.getInt(c.getColumnIndexOrThrow("lock"));
        // All four values are copied out first, so the cursor can be closed before any branch
        // runs; rename fetches the row again itself.
        c.close();
    	
    	switch(item.getItemId()) {
    	
    		case R.id.rename:
    			confirmRename(info.id);
    			return true;
    			
    		case R.id.privacy:
    			privacyOptions(info.id);
    			return true;
    			
    		case R.id.folder_details:
    		       
		        // created and last_access are stored in seconds, and Date needs milliseconds: 1000
		        // s becomes 1000000 ms.
		        long timestamp = ((long) date) * 1000;
		        Date d = new Date(timestamp);
		        long modtimestamp = ((long) a_date) * 1000;
		        Date mod = new Date(modtimestamp);

		        // toLocaleString formats the time in the device's locale and time zone.
		        String created_date = d.toLocaleString(); 
		        String modified_date = mod.toLocaleString(); 
		        String privacy = "Public";
		        
		        // The lock column is read here as an int, so any value other than 0 shows as
		        // Private.
		        if(lockStatus != 0) {
		        	privacy = "Private";
		        }
		        
	            // Notes are counted by folder name, the same key that rename and delete use to
	            // move or remove a folder's notes.
	            int count = mDbHelper.getFolderItemCount(f);
		        
		        /** Show alert */
		    	AlertDialog.Builder alert = new AlertDialog.Builder(FolderSelection.this);
		    	alert.setTitle("Details");
		    	TextView details = new TextView(FolderSelection.this);
		    	details.setPadding(10, 10, 10, 10); 
		    	details.setText(
		    		"Created: " + created_date + "\nLast Accessed: " + 
		    		modified_date + "\nNotes: " + Integer.toString(count) + "\nPrivacy: " +
		    		privacy
		    	); 
		    	     				    	
		    	alert.setView(details);

		    	// Neither button does anything extra, because an AlertDialog closes itself when
		    	// any of its buttons is pressed.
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
    			
    		case R.id.delete_note:
    			// Both the id and the name are passed on, because the folder row is deleted by id
    			// and its notes by name.
    			confirmDelete(info.id, f);
    			return true;

    		case R.id.share_folder:
    			
    		    // A private folder needs the same password as opening it.
    		    if(lockStatus != 0) {
    		    	npasswordRequired(info.id, "share", f);
    		    } else {
    		    	shareFolderContents(f);
    		    }
    			
    			return true;
    			
    		default:
    			return super.onContextItemSelected(item);
    	}
    }
      
    private void shareFolderContents(String f) {
	    Cursor notes = mDbHelper.shareFolder(1, f);
	    // For an empty cursor moveToFirst leaves it after the last row, so the loop does not run
	    // and an empty text is shared.
	    notes.moveToFirst();

	    StringBuilder builder = new StringBuilder();

	    while(!notes.isAfterLast()) {
	        String entry = notes.getString(notes.getColumnIndexOrThrow("body"));
	        builder.append(entry);
	        // The separator follows every body, including the last: bodies "a" and "b" give
	        // "a\n-----\nb\n-----\n".
	        builder.append("\n-----\n");
	        notes.moveToNext();
	    }
	    notes.close();

	    String contents = builder.toString();

	    /** Share folder contents */
	    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
	    intent.setType("text/plain");
	    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, f + " contents"); 
	    intent.putExtra(android.content.Intent.EXTRA_TEXT, contents);
	    // createChooser lets the user pick the receiving app every time instead of using a saved
	    // default.
	    startActivity(Intent.createChooser(intent, "Share..."));
    }

    /**
     * Lets the user mark a folder private (lock "1") or public (lock "Default"). Both choices go
     * through passwordRequired, so making a folder public needs the password too. The -1 argument
     * means no item starts checked.
     */
    public void privacyOptions(final long id) {
		final CharSequence[] items = {"Mark Private", "Mark Public"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {

		    	SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);

		        if(item == 0) {            	

		            passwordRequired(id, "1");
		            // The password dialog is already shown by now; cancelling only closes this
		            // chooser.
		            dialog.cancel(); 

		        }
		        if(item == 1) {
		            passwordRequired(id, "Default");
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
        inflater.inflate(R.menu.folder_main, menu);
        return true;
    }  
    
    /**
     * Handles the file-dialog import and the home-screen shortcut and returns true for both; every
     * other item goes to the superclass.
     */
    @Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
        switch (item.getItemId()) {
        case R.id.importCSV:
    	    // java.io.File collapses the doubled separators, so FileDialog starts browsing in a
    	    // folder named DIR at the top of external storage.
    	    File mPath = new File(Environment.getExternalStorageDirectory() + "//DIR//");
    	    FileDialog fileDialog = new FileDialog(this, mPath);
    	    fileDialog.addFileListener(new FileDialog.FileSelectedListener() {
    	    	@SuppressWarnings("null")
    			public void fileSelected(File file) {
    	    		String[] tasks = null;
    				StringBuilder text = new StringBuilder();
    				String imported_file = file.toString();
    	            // One timestamp is used for every folder this import creates, as both created
    	            // and last access.
    	            long timestamp = System.currentTimeMillis()/ 1000L;
    				String line;
    		        File f = new File(imported_file); 
    		        String fileName = f.getName(); 
    		        f = null; 	    			
    		        	
    		        try { 
    	    			@SuppressWarnings("resource")
    					BufferedReader in = new BufferedReader(new FileReader(imported_file));
    	    		    // The fields of every line become folders: "a,b\nc,d" creates a, b, c and d.
    	    		    java.util.List<String> fields = new java.util.ArrayList<String>();
    	    		    // readLine strips the line ending. split drops trailing empty fields but
    	    		    // keeps inner ones, and nothing is trimmed: "a, b," gives "a" and " b",
    	    		    // "a,,b" gives "a", "" and "b", and a blank line gives one empty name.
    	    		    while ((line = in.readLine()) != null) { 
    	    		    	fields.addAll(java.util.Arrays.asList(line.split(","))); 
    	    		    }
    	    			in.close();
    	    			// A file with no lines leaves fields empty, so tasks stays null until the
    	    			// check below.
    	    			if(!fields.isEmpty()) tasks = fields.toArray(new String[0]);
    	    			
    	    			// an empty file yields no folders
    	    			if(tasks == null) {
    	    				tasks = new String[0];
    	    			}
    	    			
    	    	        for(int i=0; i < tasks.length; i++) {
    	    	        	
    	    	            // Each field becomes its own folder with no duplicate check here, so a
    	    	            // repeated name is passed to createFolder again.
    	    	            mDbHelper.createFolder(tasks[i], timestamp, timestamp, "Default");
    	    	            task_input.setText("");
    	    	            // The list and the count are rebuilt after every field, so an import
    	    	            // of n fields runs n list queries and n count queries.
    	    	            fillData(1);
    	    	            title_bar.setText("Folders (" + mDbHelper.getFolderCount() + ")");

    	    	        }    	    			
    	    			// The count is of fields, not lines: "a,b\nc" reports 3 folders.
    	    			Toast.makeText(FolderSelection.this, tasks.length + " folders imported", Toast.LENGTH_SHORT).show();
    	    			
    	    		} catch(IOException e) { 
    	    			// Folders created before the read failed are kept; only the toast reports
    	    			// the error.
    	    			Toast.makeText(FolderSelection.this, "Import error", Toast.LENGTH_SHORT).show();
    	    		}	
    	    	
    	    	}
    	    });
    	    // The listener runs later, once the user picks a file.
    	    fileDialog.showDialog();    
            break;
        case R.id.shortcut:

            Intent shortcutIntent = new Intent(this, FolderSelection.class);
            // NEW_TASK and CLEAR_TOP make the shortcut start this activity in a task, or bring up
            // an existing instance and close the activities above it.
            shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Intent sintent = new Intent();
            sintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            sintent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "Folders");
            sintent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, R.drawable.icon));
            // The launcher's install action; the shortcut then opens this activity with the given
            // name and icon.
            sintent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            sendBroadcast(sintent);
            
            
            break;

        default:
            return super.onMenuItemSelected(featureId, item);
        }
        return true;
    }	
	    
    /**
     * Guards a privacy change. With no saved password it asks for a new one and hands it to the
     * three-argument confirmPassword. Otherwise it asks for the saved one and, only on a match,
     * writes p_option as the folder's lock value.
     */
    public void passwordRequired(final long id, final String p_option) {

		SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    final String stored_pw = mPrefs.getString("password", "");  
		final Intent i = new Intent(this, NoteEdit.class);    
		
		// The password preference defaults to empty, so a missing or empty value takes the
		// create-password path.
		if(stored_pw.equals("")) {
			
			  final AlertDialog.Builder alert = new AlertDialog.Builder(this);

			  final EditText pass = new EditText(this);
			    
			  // The password variation keeps the keyboard from suggesting words, and the
			  // transformation method masks the typed characters.
			  pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			  pass.setTransformationMethod(new PasswordTransformationMethod());

			  alert.setTitle("Create Password");
			  alert.setView(pass);

			  alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dialog, int whichButton) {

				  String s = pass.getText().toString();
				  
				  // The raw, untrimmed entry is passed on; confirmPassword compares it untrimmed
				  // with the second entry and saves the trimmed value.
				  confirmPassword(id, s, p_option);			  
			  }
			  });

			  alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dialog, int whichButton) {
			    dialog.cancel();
				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				// The soft keyboard is tied to the EditText's window, so it is hidden through that
				// view's token.
				imm.hideSoftInputFromWindow(pass.getWindowToken(), 0);
			  }
			  });

			  alert.show();				
		
		} else {

			  AlertDialog.Builder alert = new AlertDialog.Builder(this);

			  alert.setTitle("Enter Password");

			  final EditText input = new EditText(this);
			    
			  input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			  input.setTransformationMethod(new PasswordTransformationMethod());

			  alert.setView(input);

			  alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dialog, int whichButton) {
			    // The entry is trimmed before comparing, as the password was when it was saved.
			    String value = input.getText().toString().trim();
			    if(value.equals(stored_pw)) {
			    	InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			    	imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
			    	Toast.makeText(FolderSelection.this, "Privacy options updated", Toast.LENGTH_SHORT).show();
					// Only the database lock value changes; the list is not rebuilt, since rows
					// show no lock state.
					mDbHelper.updatePrivacy(id, p_option);
			    } else {
			    	Toast.makeText(FolderSelection.this, "Password incorrect", Toast.LENGTH_SHORT).show();
			    	InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			    	imm.hideSoftInputFromWindow(input.getWindowToken(), 0);			    	
			    }
			  }
			  });

			  alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dialog, int whichButton) {
			    InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			    imm.hideSoftInputFromWindow(input.getWindowToken(), 0);			    		
				dialog.cancel();
			  }
			  });

			  alert.show();			
		} 		
		
	}
		
	/**
	 * Second step of creating a password for a privacy change, and it does nothing if a password
	 * is saved by then. The two entries must match exactly before trimming: "abc " entered twice
	 * matches and "abc" is saved, which a later trimmed entry of "abc " also matches.
	 */
	public void confirmPassword(final long id, final String s, final String options) {
		
		final SharedPreferences preferences = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);  
		String stored_pw = preferences.getString("password", "");  	
		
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
				  if(s.equals(confirmation)) { 
				      SharedPreferences.Editor editor = preferences.edit();   
				      // Only the trimmed value is saved, which matches the trimming done when the
				      // password is entered later.
				      editor.putString("password", confirmation.trim());          
				      editor.commit();    	
				      InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		    		  imm.hideSoftInputFromWindow(pass.getWindowToken(), 0);   	
		    		  Toast.makeText(FolderSelection.this, "Privacy options updated", Toast.LENGTH_SHORT).show();                     			      			    	
					  // The lock value is written only after the new password has been saved.
					  mDbHelper.updatePrivacy(id, options);		
				  } else {
		    		  InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		    		  imm.hideSoftInputFromWindow(pass.getWindowToken(), 0);                 		  
					  Toast.makeText(FolderSelection.this, "Passwords do not match", Toast.LENGTH_SHORT).show();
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
     * Shows the current name in an editable field. A non-empty entry goes on to a yes/no
     * confirmation together with the old name, which is needed to move the folder's notes.
     */
    private void confirmRename(final long id) {
        final Cursor note = mDbHelper.fetchFolder(id);
        // The activity closes this managed cursor; it is only read here to fill in the current
        // name.
        startManagingCursor(note);

        final String folder = note.getString(
    			note.getColumnIndexOrThrow("folder")
    			);                  	
        
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        linearLayout.setPadding(8, 0, 8, 0);    	
        
        
        final EditText setLength = new EditText(this);
        setLength.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
        setLength.setHint("Enter folder name");
        setLength.setText(folder);
        setLength.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

    	AlertDialog.Builder alert = new AlertDialog.Builder(FolderSelection.this);

        linearLayout.addView(setLength);

        alert.setTitle("Rename Folder");
    	alert.setView(linearLayout);

    	alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int whichButton) {
    			
    			String new_folder = setLength.getText().toString();
    			
    			if(!new_folder.equals("")) {
    				// The old name was read when this dialog opened and is passed on as the key
    				// for moving the notes.
    				confirmNewName(id, folder, new_folder);
    			} else {
    				Toast.makeText(FolderSelection.this, "Please enter a valid name", Toast.LENGTH_SHORT).show();
    			}
    			
		    	InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		    	imm.hideSoftInputFromWindow(setLength.getWindowToken(), 0);			    	
    		}
    	});

    	alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int whichButton) {
    		  // Canceled.
    			dialog.cancel();
    		}
    	});
    			
    	alert.show();
    }  
	    
    /**
     * Asks for confirmation, then renames the folder row by id and moves its notes from the old
     * name to the new one. Both updates are needed, because notes are linked to folders by name.
     */
    private void confirmNewName(final long id, final String old_folder, final String new_folder) {
    	AlertDialog.Builder alert = new AlertDialog.Builder(FolderSelection.this);

    	alert.setTitle(old_folder + " will be renamed to " + new_folder + ", continue?");

    	alert.setPositiveButton("Yes, Continue", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int whichButton) {
		        long new_date = System.currentTimeMillis()/ 1000L;

    			mDbHelper.updateFolderName(id, new_folder);
    			mDbHelper.updateFolderItems(old_folder, new_folder);

    		    SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
    		    // The saved sort is read again so that the refreshed list keeps the user's chosen
    		    // order.
    		    sort_pref = mPrefs.getInt("folder_sort_preference", 1);  

    		    fillData(sort_pref);
				// The title bar is not rewritten, because a rename does not change the number of
				// folders.
				Toast.makeText(FolderSelection.this, "Folder successfully updated", Toast.LENGTH_SHORT).show();
  		
    		}
    	});

    	alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int whichButton) {
    		  // Canceled.
    			dialog.cancel();
    		}
    	});
    			
    	alert.show();
    }
    
    //confirm folder deletion
	private void confirmDelete(final long id, final String s) {
		AlertDialog.Builder alert = new AlertDialog.Builder(FolderSelection.this);

		alert.setTitle("Delete folder and all its contents?");

		alert.setPositiveButton("Yes, Delete", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				mDbHelper.deleteFolder(id);
				mDbHelper.deleteFolderContents(s);

			    SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
			    sort_pref = mPrefs.getInt("folder_sort_preference", 1);  

			    fillData(sort_pref);

	            title_bar.setText("Folders (" + mDbHelper.getFolderCount()  + ")");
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
     * Saves the sort code as the chosen index plus one, so "Oldest First" at index 2 is stored as
     * 3. commit writes the code before the refill, so later reads of the preference see the same
     * order that is shown.
     */
    public void sortList() {
		final CharSequence[] items = {"Alphabetically", "Last Accessed", "Oldest First", "Newest First"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {

		    	SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);  
		    	SharedPreferences.Editor editor = mPrefs.edit(); 

		        if(item == 0) {            	
		        	editor.putInt("folder_sort_preference", 1);    
		        	editor.commit(); 
		        	sort_pref = 1;
		        	fillData(sort_pref);
			        dialog.cancel(); 

		        }
		        if(item == 1) {
		        	editor.putInt("folder_sort_preference", 2);    
		        	editor.commit(); 
		        	sort_pref = 2;
		        	fillData(sort_pref);
		            dialog.cancel();            	
		        } 
		        if(item == 2) {
		        	editor.putInt("folder_sort_preference", 3);
		        	editor.commit();  
		        	sort_pref = 3;
		        	fillData(sort_pref);
		            dialog.cancel();      		        	
		        }
		        if(item == 3) {
		        	editor.putInt("folder_sort_preference", 4);
		        	editor.commit();  
		        	sort_pref = 4;
		        	fillData(sort_pref);
		            dialog.cancel();      		        	
		        }  
    	    }
		});
		
		AlertDialog alert = builder.create();
		alert.show();
    } 
    
    /**
     * Guards opening or sharing a locked folder. item selects what to do on success: "note" starts
     * Notepadv3 for the folder and "share" shares its notes.
     */
    public void npasswordRequired(final long noteId, final String item, final String folder) {

		SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    String stored_pw = mPrefs.getString("password", "");  
		final Intent i = new Intent(this, NoteEdit.class);    
		
		// With no saved password the user first creates one, and the folder opens or is shared
		// only after it is confirmed.
		if(stored_pw.equals("")) {
			
			  final AlertDialog.Builder alert = new AlertDialog.Builder(this);

			  final EditText pass = new EditText(this);
			    
			  pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			  pass.setTransformationMethod(new PasswordTransformationMethod());

			  alert.setTitle("Create Password");
			  alert.setView(pass);

			  // The folder name is copied to a final local so the listener below can use it.
			  final String s1 = folder;
			  alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dialog, int whichButton) {

				  String s = pass.getText().toString();
				  // Goes to the four-argument confirmPassword, which opens or shares the folder once the new
				  // password is confirmed.
				  confirmPassword(s, noteId, item, s1);				  
			  }

			  });

			  alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dialog, int whichButton) {
			    dialog.cancel();
				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(pass.getWindowToken(), 0);
			  }
			  });

			  alert.show();
			
		
		} else {

			  AlertDialog.Builder alert = new AlertDialog.Builder(this);

			  alert.setTitle("Enter Password");

			  final EditText input = new EditText(this);
			    
			  input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			  input.setTransformationMethod(new PasswordTransformationMethod());

			  alert.setView(input);

			  // The saved password is captured when the dialog opens; the listener compares the
			  // trimmed entry with this value.
			  final String s1 = stored_pw;
			  alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dialog, int whichButton) {
			    String value = input.getText().toString().trim();
			    if(value.equals(s1)) {
                	// Any item value other than "note" or "share" does nothing on a correct
                	// password.
                	if(item.equals("note")) {
            			Intent i = new Intent(FolderSelection.this, Notepadv3.class);    
                        i.putExtra("myFolder", folder);
            			startActivity(i);
                	} else if(item.equals("share")) {
                		shareFolderContents(folder);
                	}
			    } else {
			    	Toast.makeText(FolderSelection.this, "Password incorrect", Toast.LENGTH_SHORT).show();
			    	InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			    	imm.hideSoftInputFromWindow(input.getWindowToken(), 0);			    	
			    }
			  }
			  });

			  alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dialog, int whichButton) {
			    InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			    imm.hideSoftInputFromWindow(input.getWindowToken(), 0);			    		
				dialog.cancel();
			  }
			  });

			  alert.show();			
		} 		
		
	}  
	    
	/**
	 * This is the second step of creating a password for a locked folder, and it does nothing if a
	 * password already exists. On a match the password is saved and the folder opens or is shared; on a
	 * mismatch nothing is saved.
	 */
	public void confirmPassword(final String s, final long noteId, final String item, final String folder) {
		
		final SharedPreferences preferences = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);  
		String stored_pw = preferences.getString("password", "");  	
		
		final Intent i = new Intent(this, NoteEdit.class);		
		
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
				  // Compared before trimming, so both entries must match exactly, including
				  // spaces.
				  if(s.equals(confirmation)) { 
				      SharedPreferences.Editor editor = preferences.edit();   
				      editor.putString("password", confirmation.trim());          
				      editor.commit();
				    
				      // The action runs only after the password has been saved, so the next locked
				      // folder asks for that password.
				      if(item.equals("note")) {
						  Intent i = new Intent(FolderSelection.this, Notepadv3.class);
						  i.putExtra("myFolder", folder);
						  startActivity(i);
				      } else if(item.equals("share")) {
						  shareFolderContents(folder);
				      }

				  } else {
					  Toast.makeText(FolderSelection.this, "Passwords do not match", Toast.LENGTH_SHORT).show();
				  }
	    		  // Runs for both outcomes, so the keyboard is hidden whether or not the passwords
	    		  // matched.
	    		  InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
	    		  imm.hideSoftInputFromWindow(pass.getWindowToken(), 0);					  
			  }

			  });

			  alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dialog, int whichButton) {
			    dialog.cancel();
	    		  InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
	    		  imm.hideSoftInputFromWindow(pass.getWindowToken(), 0);
			  }
			  });

			  alert.show();			
		}	
	} 
	
	/**
	 * Runs the same comma-separated import as the file dialog for a file returned under
	 * CSV_IMPORT, but only when the result is RESULT_OK.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		switch(requestCode) { 
        case(CSV_IMPORT) : { 
        	if (resultCode == RESULT_OK) {
        		String[] tasks = null;
				StringBuilder text = new StringBuilder();
	            long timestamp = System.currentTimeMillis()/ 1000L;
	            Uri uri = intent.getData();
	            // getPath gives the path part of the returned URI, and FileReader opens it as a
	            // local file path.
	            String imported_file = uri.getPath();
				String line;
		        File f = new File(imported_file); 
		        String fileName = f.getName(); 
		        f = null; 	        	
        		
		        try { 
	    			@SuppressWarnings("resource")
					BufferedReader in = new BufferedReader(new FileReader(imported_file));
	    		    // Same parsing as the file dialog import: the fields of every line.
	    		    java.util.List<String> fields = new java.util.ArrayList<String>();
	    		    // Each line is split on commas with no trimming, as in the file-dialog import,
	    		    // so a blank line adds one empty name.
	    		    while ((line = in.readLine()) != null) { 
	    		    	fields.addAll(java.util.Arrays.asList(line.split(","))); 
	    		    }
	    			in.close();
	    			if(!fields.isEmpty()) tasks = fields.toArray(new String[0]);
	    			
	    			// an empty file yields no folders
	    			if(tasks == null) {
	    				tasks = new String[0];
	    			}
	    			
	    	        for(int i=0; i < tasks.length; i++) {
	    	        	
	    	            // All folders from one import share the timestamp taken above.
	    	            mDbHelper.createFolder(tasks[i], timestamp, timestamp, "Default");
	    	            task_input.setText("");
	    	            fillData(1);
	    	            title_bar.setText("Folders (" + mDbHelper.getFolderCount() + ")");

	    	        }    	    			
	    			Toast.makeText(FolderSelection.this, tasks.length + " folders imported", Toast.LENGTH_SHORT).show();
	    			
	    		} catch(IOException e) { 
	    			// Folders created before the read failed are kept.
	    			Toast.makeText(FolderSelection.this, "Import error", Toast.LENGTH_SHORT).show();
	    		}	
			          
        	}
        	break; 
        } 

        } 
	}	
	    
    /**
     * Row adapter that adds each folder's item count in text2 and applies the saved font size and
     * style to both text views.
     */
    private class TaskSimpleCursorAdapter extends SimpleCursorAdapter {

        public TaskSimpleCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
		    super(context, layout, c, from, to);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {	
		    // The superclass moves the cursor to this position and fills text1 with the name, so
		    // getCursor below reads this row's values.
		    View v = super.getView(position, convertView, parent);

    	    c = getCursor();
    	    String title = c.getString(c.getColumnIndex("folder"));
            // One count query runs for every row drawn, including recycled rows that are drawn
            // again while scrolling.
            int count = mDbHelper.getFolderItemCount(title);

		    TextView t = (TextView) v.findViewById(R.id.text1);
		    TextView t2 = (TextView) v.findViewById(R.id.text2);

		    t2.setText(count + " items");  
		    
			SharedPreferences preferences = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);  
			// The default "16" matches neither label and takes the last branch: "Small" gives 14
			// and 12, "Large" gives 18 and 16, and anything else gives 16 and 16.
			String fontSize = preferences.getString("font_size", "16");  
			
		    if(fontSize.equals("Small")) {
			    t.setTextSize(14);
			    t2.setTextSize(12); 
		    } else if (fontSize.equals("Large")) {
			    t.setTextSize(18);
			    t2.setTextSize(16);
		    } else {
			    t.setTextSize(16);
			    t2.setTextSize(16);	    	
		    }

			String fontStyle = preferences.getString("fontstyle", "Normal");  
			
			// Any value other than exactly "Normal" makes both views bold; passing null keeps the
			// default font family.
			if(!(fontStyle.equals("Normal"))) {
				t.setTypeface(null, Typeface.BOLD);
				t2.setTypeface(null, Typeface.BOLD);
			}
            
		    return v;
		}
    }   
    
	    
	}
