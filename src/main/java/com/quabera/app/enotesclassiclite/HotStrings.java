/*
 * Shows the stored hotstrings (shortcut words paired with substitute text) in a list and lets the
 * user add, edit, delete and re-sort them, with all storage going through NotesDbAdapter. onCreate
 * picks a layout from the "theme_pref" preference, opens the database helper, wires the add, help
 * and title-bar buttons, and fills the list through fillData, which binds a cursor to
 * TaskSimpleCursorAdapter. A long press on a row loads its shortcut and subtext and hands them to
 * the delete or edit dialog. Most changes reload the list using the "hotstrings_sort_preference"
 * value and refresh the count in the title bar. Further dialog chains set or check a password kept
 * in the shared "password" preference, rename a folder, or import folder names from a
 * comma-separated file.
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
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.ContextMenu;
import android.view.LayoutInflater;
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
import android.widget.ScrollView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * A ListActivity whose rows come from the inner TaskSimpleCursorAdapter. The view fields are
 * looked up once in onCreate, and the database helper is shared by every handler below.
 */
public class HotStrings extends ListActivity {	
	static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;

	private int mYear;
    private int mMonth;
    private int mDay;
    
    private int mHour;
    private int mMinute;
    
    private String todo_title;
    private EditText task_input;
    private EditText shortcut_word;
    private String tags = "todo";
    private long mRowId;
    private TextView title_bar;
    private TextView add_folder;
    private TextView mDone;
    /**
     * Opened in onCreate and closed in onDestroy. Every database call in this class goes through
     * it, so it must be open before fillData or any count query runs.
     */
    private NotesDbAdapter mDbHelper;
	/**
	 * Seconds since the epoch, taken once when the instance is built. Integer division drops the
	 * milliseconds: for example, 1,234,567 ms becomes 1,234 s.
	 */
	private long timestamp = System.currentTimeMillis()/1000;
	/**
	 * Converts back to milliseconds at whole-second precision. 1,234 s becomes 1,234,000 ms, so
	 * the 567 ms dropped above are not restored.
	 */
	private long new_date = timestamp*1000;
	/**
	 * The adapter's getView overwrites this with the adapter's current cursor each time a row is
	 * drawn.
	 */
	private Cursor c;
	private Integer priority = 0;
	/**
	 * The private preferences file read throughout this class for the theme, sort order, font
	 * settings and password.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Holds a sort code from 1 to 4. It is re-read from preferences before most list reloads and
	 * is set directly by sortList.
	 */
	private Integer sort_pref;
	/**
	 * Request code matched in onActivityResult. A result is handled only when its request code
	 * equals this value.
	 */
	static final int CSV_IMPORT = 10;

	 
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
   		// Progress indicator in the title bar
		requestWindowFeature(Window.FEATURE_PROGRESS);
		
		// Get preferences for theme selection
		SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		// Only the exact string "White" selects the white layouts. The "Default" fallback for an
		// unset key, and any other value, give the standard layout.
		String theme = mPrefs.getString("theme_pref", "Default");
		
		// Define theme and corresponding layout page
		if (theme.equals("White")) {
			setContentView(R.layout.hotstrings_white);
		} else {
			setContentView(R.layout.hotstrings);	
		}
		// The helper has to be open before the count and list queries a few lines down. onDestroy
		// closes it.
		mDbHelper = new NotesDbAdapter(this);
		mDbHelper.open();
        title_bar = (TextView) findViewById(R.id.TitleBar);
        add_folder = (TextView) findViewById(R.id.add_task);
        mDone = (TextView) findViewById(R.id.new_button);
        // The button is relabelled from its layout text. Its click handler below opens the help
        // dialog.
        mDone.setText("Help");
        task_input = (EditText) findViewById(R.id.task_input);
        shortcut_word = (EditText) findViewById(R.id.shortcut);
        
       	// The arguments are left, top, right and bottom, so the platform add icon is drawn at the
       	// right edge. A zero id leaves that side empty.
       	add_folder.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_menu_add, 0);

       	// Without this registration, long-pressing a row would not reach onCreateContextMenu or
       	// onContextItemSelected.
       	registerForContextMenu(getListView());

       	// For example, three stored shortcuts give the title "Hotstrings (3)".
       	title_bar.setText("Hotstrings (" + mDbHelper.getShortcutCount() + ")");
       	
       	// Falls back to 1 when the user has never chosen an order. 1 is the code that sortList
       	// stores for "Alphabetically".
       	sort_pref = mPrefs.getInt("hotstrings_sort_preference", 1);
       	fillData(sort_pref);
       	
    	// Reads both fields, refuses empty input or an existing shortcut, and otherwise inserts
    	// the new row, clears the fields, reloads the list and updates the count.
    	add_folder.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			 String folder = task_input.getText().toString();
    			 String shortcut = shortcut_word.getText().toString();
    			 // Whole seconds, passed to createHotstring twice, so a new row starts with equal
    			 // timestamps.
    			 long stimestamp = System.currentTimeMillis()/1000;
    	    	// Only an exactly empty field is refused. Nothing is trimmed, so a field holding
    	    	// only spaces passes this check.
    	    	if(folder.equals("") || shortcut.equals("") ) {
    	    		Toast.makeText(HotStrings.this, "Both fields are required to add a hotstring", Toast.LENGTH_SHORT).show();	    	    		
    	    	} else if(mDbHelper.shortcutExists(shortcut) != 0) {
    	    		// A nonzero result from shortcutExists means the shortcut is already stored,
    	    		// so the duplicate is refused before any insert.
    	    		Toast.makeText(HotStrings.this, "Hotstring already exists", Toast.LENGTH_SHORT).show();
    	    		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    		    	imm.hideSoftInputFromWindow(shortcut_word.getWindowToken(), 0);    
    	    	} else {
    	    		// Runs only after both checks pass, so each insert carries two non-empty
    	    		// strings and a shortcut not yet stored.
    	    		mDbHelper.createHotstring(shortcut, folder, stimestamp, stimestamp);
    	    		task_input.setText("");
    	    		shortcut_word.setText("");
    		    	// Reloads with code 1, the alphabetical choice in sortList, whatever order is
    		    	// stored. The field sort_pref keeps its value.
    		    	fillData(1);
    		    	// The count is read after the insert, so it already includes the new row.
    		    	title_bar.setText("Hotstrings (" + mDbHelper.getShortcutCount() + ")");    	
    		       	InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    		    	imm.hideSoftInputFromWindow(shortcut_word.getWindowToken(), 0); 
    	    	}
    		}        	
        });
    	mDone.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    	       	aboutShow();
    		}
        });
    	
		// Tapping the title bar opens the sort chooser. The chosen order is stored and applied
		// there.
		title_bar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
		       	sortList();
			}
		});       
    }
    
    @Override
    protected void onDestroy() {
        // The null check covers an activity whose onCreate stopped before the helper was created.
        super.onDestroy();
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }
     
    /**
     * Builds the help dialog. The text sits inside a ScrollView so that long text can scroll on a
     * small screen.
     */
    private void aboutShow() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("About");    	
    	
		ScrollView sView = new ScrollView(this);
		TextView details = new TextView(this);
		sView.addView(details);
		details.setPadding(10, 10, 10, 10);
    	details.setText("     Hotstrings act as a faster means of accessing frequently"
    			+ " used expressions or phrases. To create a Hotstring type the shortcut "
    			+ "word along with the subtitute text and hit the plus sign. To access your "
    			+ "Hotstrings, from within a note hit the edit menu in the upper left corner "
    			+ "and scroll down till you find the Hotstrings option."
    			+ "\n      "
    			+ "Hotstrings can be inserted at the current cursor position or using mass "
    			+ "replacement of the shortcut word. For instance, if you have the shortcut "
    			+ "word 'foo' all occurences of that word in a note will be replaced with the "
    			+ "substitute text. Mass replacement is case sensitive.");
    	alert.setView(sView);
    	// Both buttons only close the dialog. AlertDialog dismisses itself after any button click.
    	alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {
    			} 
    	  });

    	alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {
    			// Canceled, do nothing
			}
	  });

    	alert.show();
    }   
    
    /**
     * Queries every hotstring using the given sort code and binds the result to the list. The code
     * is passed straight to fetchAllHotstrings; sortList only ever stores the values 1 to 4.
     */
    private void fillData(int sort_pref) {
        // Get all of the hotstrings from the database and create the item list
        Cursor notesCursor = mDbHelper.fetchAllHotstrings(sort_pref);
        // The activity deactivates and requeries a managed cursor along with its own lifecycle, so
        // this method never closes the cursor itself.
        startManagingCursor(notesCursor);

        // These are parallel arrays: column i of from fills view i of to. The shortcut goes to
        // text1 and the subtext to text2, the same ids the adapter's getView restyles.
        String[] from = new String[] {"shortcut", "subtext"};
        int[] to = new int[] {R.id.text1, R.id.text2};

        SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        // The theme is re-read on every call, so the row layout always matches the page layout
        // that onCreate chose.
        String theme = mPrefs.getString("theme_pref", "Default");
        // Now create a cursor adapter and set it to display using our row
        if(theme.equals("White")) {
        	SimpleCursorAdapter notes =
            	new TaskSimpleCursorAdapter(this, R.layout.hot_row_white, notesCursor, from, to);
            setListAdapter(notes);
        } else {
        	SimpleCursorAdapter notes =
            	new TaskSimpleCursorAdapter(this, R.layout.hot_row, notesCursor, from, to);
            setListAdapter(notes);
        }
    }
    
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    	super.onListItemClick(l, v, position, id);
    	// A tap fetches the row by id and registers the cursor for lifecycle management. Editing
    	// and deleting go through the long-press menu instead.
    	Cursor note = mDbHelper.fetchHotString(id);
    	long now = System.currentTimeMillis()/1000;
    	startManagingCursor(note);
    }
    
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
        ContextMenu.ContextMenuInfo menuInfo) {
      MenuInflater inflater = getMenuInflater();
      // The header text is set in code. The menu items come from the hotstring_menu resource,
      // which supplies the delete_note and edit ids handled below.
      menu.setHeaderTitle("Choose...");
      inflater.inflate(R.menu.hotstring_menu, menu);
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item) {
      // SimpleCursorAdapter takes each row id from the cursor's _id column, so info.id is the
      // database key of the pressed row.
      AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
      Cursor c = mDbHelper.fetchHotString(info.id);
      // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the named
      // column, rather than returning -1.
      String shortcut = c.getString(c.getColumnIndexOrThrow("shortcut"));
      String subtext = c.getString(c.getColumnIndexOrThrow("subtext"));
      // Closed right after reading, because the chosen action needs only the two strings, which
      // are passed on by value.
      c.close();
      switch (item.getItemId()) {
        case R.id.delete_note:
          confirmDelete(info.id, shortcut);
          return true;
        case R.id.edit:
        	// The original shortcut is passed along so the edit dialog can tell "kept the same
        	// name" apart from "renamed to an existing one".
        	editContents(info.id, shortcut, subtext);
        	return true;
        default:
          return super.onContextItemSelected(item);
      }
    }
    
	/**
	 * Reuses the search_dialog layout as an edit form. Its two headers are relabelled, and its
	 * fields are prefilled with the current shortcut and substitute text.
	 */
	private void editContents(final long id, final String shortcut, final String subtext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.search_dialog, null);
        builder.setView(view);

        // The layout's search_term field holds the shortcut and its replace_text field holds the
        // substitute.
        final EditText shortcutInput = (EditText) view.findViewById(R.id.search_term);
        TextView shortcut_header = (TextView)view.findViewById(R.id.TextView01);
        shortcut_header.setText("Shortcut:");
        TextView replacement_header = (TextView)view.findViewById(R.id.TitleBar);
        replacement_header.setText("Substitute:");
        final EditText replaceText = (EditText) view.findViewById(R.id.replace_text);
        shortcutInput.setText(shortcut);
        replaceText.setText(subtext);
        builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			String new_shortcut = shortcutInput.getText().toString();
			String subtext = replaceText.getText().toString();
	    	// Both fields must be non-empty. On failure nothing is written and the dialog closes
	    	// after the toast.
	    	if(new_shortcut.equals("") || subtext.equals("") ) {
	    		Toast.makeText(HotStrings.this, "Both fields required", Toast.LENGTH_SHORT).show();
	    		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    		imm.hideSoftInputFromWindow(shortcutInput.getWindowToken(), 0);
	    	} else {
	    		// An unchanged shortcut that is still stored counts as an in-place update, so the
	    		// duplicate check below does not reject a row against itself. For example, keeping
	    		// "foo" updates only the text, renaming to an existing "bar" shows the duplicate
	    		// toast, and renaming to a free "baz" updates the row.
	    		if((new_shortcut.equals(shortcut)) && (mDbHelper.shortcutExists(new_shortcut) != 0)) {
		    		long stimestamp = System.currentTimeMillis()/1000;
		    		mDbHelper.updateHotstring(id, new_shortcut, subtext, stimestamp);
					SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
					// The stored order is re-read so that the reload keeps the order the user last
					// picked.
					sort_pref = mPrefs.getInt("hotstrings_sort_preference", 1);
	   	    		fillData(sort_pref);
	    		} else if(mDbHelper.shortcutExists(new_shortcut) != 0) {
	    			// Nothing is written in this branch. The row keeps its old shortcut and text.
	    			Toast.makeText(HotStrings.this, "Hotstring already exists", Toast.LENGTH_SHORT).show();	
	    	       	InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    	    	imm.hideSoftInputFromWindow(shortcut_word.getWindowToken(), 0);    	            
	    		} else {
		    		long stimestamp = System.currentTimeMillis()/1000;
		    		// Reached for a shortcut that is not stored, including an unchanged name whose
		    		// row no longer matches. The same update as the first branch is applied.
		    		mDbHelper.updateHotstring(id, new_shortcut, subtext, stimestamp);
					SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
					sort_pref = mPrefs.getInt("hotstrings_sort_preference", 1);
	   	    		fillData(sort_pref);	
	    		}
	    		// Runs after every non-empty submission, whichever of the three branches ran.
	    		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    		imm.hideSoftInputFromWindow(shortcutInput.getWindowToken(), 0);
	    	}
		}
	});
        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) { dialog.cancel(); 	
                    }
                }
        );
        // The title is set on the built dialog, not on the builder, before it is shown.
        final AlertDialog alertDialog = builder.create();
        alertDialog.setTitle("Edit");
        alertDialog.show();
	}

	/**
	 * Offers two privacy choices. Picking one fires at once, with no OK button, and passes the
	 * option string to the password check.
	 */
	public void privacyOptions(final long id) {
		final CharSequence[] items = {"Mark Private","Mark Public"};
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// -1 means no item starts out selected, so every choice comes from an explicit tap.
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which) {
					SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);

				    if(which==0) {
					    // "Mark Private" maps to the option "1" and "Mark Public" to "Default".
					    // These strings are passed unchanged to updatePrivacy.
					    passwordRequired(id, "1");
						dialog.cancel();
				    }
				    
					if(which==1){
						passwordRequired(id, "Default");
						dialog.cancel();
					}
				    }
				});
			AlertDialog alert = builder.create();
			alert.show();
	}
	
	/**
	 * An empty stored password starts the create-and-confirm flow. Otherwise the user must enter
	 * the stored password before updatePrivacy writes the option for this row.
	 */
	public void passwordRequired(final long id, final String option) {
		SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		// The empty-string default covers a key that was never written, which this method treats
		// the same as having no password.
		final String stored_pw = mPrefs.getString("password", "");
		final Intent nIntent = new Intent(this, NoteEdit.class);
		
		if(stored_pw.equals("")) {
			AlertDialog.Builder alert = new AlertDialog.Builder(this);  
      	  
			final EditText pass = new EditText(this);
			// Combining the text class with the password variation gives a password-style
			// keyboard, and the transformation method masks the typed characters.
			pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); //Password input
			pass.setTransformationMethod(new PasswordTransformationMethod()); //Hide password input
   
			alert.setTitle("Create Password");  
			alert.setView(pass);              
		        
			alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {  
				public void onClick(DialogInterface dialog, int whichButton) {  
					String s = pass.getText().toString();
					// The first entry is not stored here. confirmPassword asks for it again and
					// saves it only if both entries match.
					confirmPassword(id, s, option);
				}
			});  

			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {  
				public void onClick(DialogInterface dialog, int whichButton) {  
					dialog.cancel();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		    		imm.hideSoftInputFromWindow(pass.getWindowToken(), 0);
				}
			});   	  
			alert.show();  
		}else {
			AlertDialog.Builder alert = new AlertDialog.Builder(this);  
      	  
			alert.setTitle("Enter Password");  
			            
			final EditText input = new EditText(this);
			input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); //Password input
			input.setTransformationMethod(new PasswordTransformationMethod()); //Hide password input                    
	   
			alert.setView(input);              
        	
			alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {  
				public void onClick(DialogInterface dialog, int whichButton) {  
				// The entered value and the stored password are both trimmed before they are compared.
				String value = input.getText().toString().trim();

					// For example, a stored "abc " and a typed " abc" both trim to "abc" and
					// match.
					if(value.equals(stored_pw.trim())) {
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
						Toast.makeText(HotStrings.this, "Privacy options updated", Toast.LENGTH_SHORT).show();
						// Privacy is written only after a match. On a mismatch the row is left
						// unchanged.
						mDbHelper.updatePrivacy(id, option);
					} else {
						Toast.makeText(HotStrings.this, "Password incorrect", Toast.LENGTH_SHORT).show();
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
					}
				}
			});  

			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {  
				public void onClick(DialogInterface dialog, int whichButton) {  
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
					dialog.cancel();
				}
			});   	  
			alert.show();  
		}
	}
	
	/**
	 * Asks for the new password a second time, but only while none is stored; if one already
	 * exists, no dialog is shown. On a match the password is saved and then the privacy option is
	 * applied.
	 */
	public void confirmPassword(final long id, final String s, final String options) {
		final SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		String pwd = mPrefs.getString("password", "");
		if(pwd.equals("")) {
			AlertDialog.Builder alert = new AlertDialog.Builder(this);  
	  	  
			final EditText pass = new EditText(this);
			pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); //Password input
			pass.setTransformationMethod(new PasswordTransformationMethod()); //Hide password input
	   
			alert.setTitle("Confirm Password");  
			alert.setView(pass);              
	        
			alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {  
				public void onClick(DialogInterface dialog, int whichButton) {  
				String confirmation = pass.getText().toString();
					// This comparison is exact, with nothing trimmed. For example, "abc" and "abc
					// " do not match here.
					if(s.equals(confirmation)) {
						SharedPreferences.Editor mEditor = mPrefs.edit();
						mEditor.putString("password", confirmation);
						// commit writes synchronously before the privacy update, so later checks
						// in this class read the new password.
						mEditor.commit();
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(pass.getWindowToken(), 0);
						Toast.makeText(HotStrings.this, "Privacy options updated", Toast.LENGTH_SHORT).show();
						mDbHelper.updatePrivacy(id, options);
					}else {
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(pass.getWindowToken(), 0);
						Toast.makeText(HotStrings.this, "Passwords do not match", Toast.LENGTH_SHORT).show();				
					}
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
	}    
    
    /**
     * Prefills a text field with the row's "folder" value and, on a non-empty entry, hands the old
     * and new names to a yes/no confirmation.
     */
    private void confirmRename(final long id) {
    	Cursor note = mDbHelper.fetchHotString(id);
    	// The activity manages this cursor, so it stays open after the folder value has been read.
    	startManagingCursor(note);
    	String folder = note.getString(note.getColumnIndexOrThrow("folder"));

		LinearLayout parentLayout = new LinearLayout(this);
		parentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
		parentLayout.setPadding(8, 0, 8, 0);
		
		final EditText folderInput = new EditText(this);
		folderInput.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
		folderInput.setHint("Enter folder name");
		folderInput.setText(folder);
		folderInput.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
		// The pre-edit name is captured here so the confirmation can pass both names on to the
		// database.
		final String old_folder = folder;
		
		AlertDialog.Builder alert = new AlertDialog.Builder(this);  
		parentLayout.addView(folderInput);
		
		alert.setTitle("Rename Folder");
		alert.setView(parentLayout);              
		        
		alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {  
			public void onClick(DialogInterface dialog, int whichButton) {  
				final String new_folder = folderInput.getText().toString();
				// Only an exactly empty name is refused. Names that contain only spaces pass.
				if(!new_folder.equals("")) {
					confirmNewName(id, old_folder, new_folder);
				} else {
					Toast.makeText(HotStrings.this, "Please enter a valid name", Toast.LENGTH_SHORT).show();
				}
				// The keyboard is hidden whether or not the name was accepted.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(folderInput.getWindowToken(), 0);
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
	 * Asks a yes/no question, for example "Work will be renamed to Office, continue?". Only "Yes,
	 * Continue" writes anything.
	 */
	private void confirmNewName(final long id, final String old_folder, final String new_folder) {
		
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(old_folder + " will be renamed to " + new_folder + ", continue?");
		alert.setPositiveButton("Yes, Continue", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			
				long now = System.currentTimeMillis()/1000;
		    	// The row named by id is updated first, then updateFolderItems receives both the
		    	// old and new names.
		    	mDbHelper.updateFolderName(id, new_folder);
		    	mDbHelper.updateFolderItems(old_folder, new_folder);
				SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
				sort_pref = mPrefs.getInt("hotstrings_sort_preference", 1);
		    	// The stored sort order is re-read so the reloaded list keeps the user's choice.
		    	fillData(sort_pref);
		    	Toast.makeText(HotStrings.this, "Folder successfully updated", Toast.LENGTH_SHORT).show();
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
     * Asks for confirmation, then deletes the row by its id, reloads the list in the stored order
     * and refreshes the count.
     */
    private void confirmDelete(final long id, final String s) {
    	
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Delete hotstring?");
		alert.setPositiveButton("Yes, Delete", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
	    		mDbHelper.deleteHotstring(id);
				SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
				sort_pref = mPrefs.getInt("hotstrings_sort_preference", 1);
	    		fillData(sort_pref);
	    		// The count is read after the delete. For example, "Hotstrings (3)" becomes
	    		// "Hotstrings (2)".
	    		title_bar.setText("Hotstrings (" + mDbHelper.getShortcutCount() + ")");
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
     * Stores the code which + 1 for the tapped item: Alphabetically is 1, Last Modified 2, Oldest
     * First 3 and Newest First 4. It then reloads the list and closes the chooser.
     */
    public void sortList() {
		final CharSequence[] items = {"Alphabetically","Last Modified", "Oldest First", "Newest First"};
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which) {
					SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
					SharedPreferences.Editor mEditor = mPrefs.edit();

				    if(which==0) {
						// Each branch commits the code before reloading, so the next onCreate
						// restores this order through the same preference key.
						mEditor.putInt("hotstrings_sort_preference", 1);
				    	mEditor.commit(); 
				    	sort_pref = 1;
    		    		fillData(sort_pref);	    			
				    	dialog.cancel();
				    }
				    
				    if(which==1) {
						mEditor.putInt("hotstrings_sort_preference", 2);
				    	mEditor.commit();   
				    	sort_pref = 2;
    		    		fillData(sort_pref);	    			
				    	dialog.cancel();
				    }
				    	
					if(which==2){    
						mEditor.putInt("hotstrings_sort_preference", 3);
				    	mEditor.commit();
						sort_pref = 3;
						fillData(sort_pref);   				  
				    	dialog.cancel();
				    }
					
					if(which==3){
						mEditor.putInt("hotstrings_sort_preference", 4);
				    	mEditor.commit();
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
	    * Uses the same stored-password split as passwordRequired. On a successful check with the
	    * item "note", Notepadv3 opens with the folder in the "myFolder" extra. For any other item,
	    * a successful check does nothing.
	    */
	   public void npasswordRequired(final long id, final String item, final String folder) {
		SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		String stored_pw = mPrefs.getString("password", "");
		// A final copy, so the anonymous click listener below is allowed to read it.
		final String s1 = stored_pw;
		final Intent nIntent = new Intent(this, NoteEdit.class);
		
		if(stored_pw.equals("")) {
			AlertDialog.Builder alert = new AlertDialog.Builder(this);  
      	  
			final EditText pass = new EditText(this);
			pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); //Password input
			pass.setTransformationMethod(new PasswordTransformationMethod());//Hide password input
			
			alert.setTitle("Create Password");  
			alert.setView(pass);              
		        
			alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {  
				public void onClick(DialogInterface dialog, int whichButton) {  
					String s = pass.getText().toString();
					// This calls the overload that takes the string first, which opens Notepadv3
					// on success instead of updating privacy.
					confirmPassword(s, id, item, folder);
				}
			});  

			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {  
				public void onClick(DialogInterface dialog, int whichButton) {  
					dialog.cancel();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		    		      imm.hideSoftInputFromWindow(pass.getWindowToken(), 0);
				}
			});   	  
			alert.show();  
		} else { 
			AlertDialog.Builder alert = new AlertDialog.Builder(this);  
      	  
			alert.setTitle("Enter Password");  
			            
			final EditText input = new EditText(this);
			input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); //Password input
			input.setTransformationMethod(new PasswordTransformationMethod()); //Hide password input                    
	   
			alert.setView(input);              
        	
			alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {  
				public void onClick(DialogInterface dialog, int whichButton) {  
				String value = input.getText().toString().trim();

				if(value.equals(s1)) {
					if(item.equals("note")) {
						// The extra "myFolder" carries the folder name to Notepadv3.
						final Intent nIntent = new Intent(HotStrings.this, Notepadv3.class);
						nIntent.putExtra("myFolder", folder);
						startActivity(nIntent);
					}
				}else {
					Toast.makeText(HotStrings.this, "Password incorrect", Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
				}
			}
		});  

			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {  
				public void onClick(DialogInterface dialog, int whichButton) {  
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
					dialog.cancel();
				}
			});   	  
			alert.show();               
		}
	}
       
   /**
    * A second confirm step. It runs only while no password is stored, saves the password when both
    * entries match exactly, and then opens Notepadv3 for the item "note".
    */
   public void confirmPassword(final String s, final long id, final String item, final String folder) {
	SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	String pwd = mPrefs.getString("password", "");
	final SharedPreferences mPrefs1 = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	
	final Intent nIntent = new Intent(this, NoteEdit.class);
	if(pwd.equals("")) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);  
	  	  
		final EditText pass = new EditText(this);
		pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); //Password input
		pass.setTransformationMethod(new PasswordTransformationMethod()); //Hide password input
		
		alert.setTitle("Confirm Password");  
	    alert.setView(pass);              
	        
		alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {  
			public void onClick(DialogInterface dialog, int whichButton) {  
				String confirmation = pass.getText().toString();
				// An exact comparison, so case and surrounding spaces must match.
				if(s.equals(confirmation)) {
					SharedPreferences.Editor mEditor = mPrefs1.edit();
					mEditor.putString("password", confirmation);
					mEditor.commit();
					if(item.equals("note")) {	
						final Intent nIntent = new Intent(HotStrings.this, Notepadv3.class);
						nIntent.putExtra("myFolder", folder);
						startActivity(nIntent);
					}		
				}else {
					Toast.makeText(HotStrings.this, "Passwords do not match", Toast.LENGTH_SHORT).show();
				}
				// Runs after both a match and a mismatch, so the keyboard always closes when
				// Continue is pressed.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(pass.getWindowToken(), 0);
			}
		});  

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {  
			public void onClick(DialogInterface dialog, int whichButton) {  
			// Canceled.  
			dialog.cancel();
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(pass.getWindowToken(), 0);
			}  
		});   	  
    alert.show();  
	}
}    

   
   /**
    * Handles only the CSV_IMPORT request with RESULT_OK. It reads the chosen file line by line,
    * splits on commas, and creates one folder per field it keeps.
    */
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
	   super.onActivityResult(requestCode, resultCode, intent);
	   
	   if(requestCode == CSV_IMPORT) {
		   if(resultCode == RESULT_OK) {
			    long timestamp = System.currentTimeMillis()/1000;
			    Uri uri = intent.getData();
			    // getPath returns only the path part of the Uri, which FileReader then opens as a
			    // local file.
			    String imported_file = uri.getPath();
			    File file = new File(imported_file);
			    String filename = file.getName();
				StringBuilder taskData = new StringBuilder();
				String tasks[] = null;
				try {
					// FileReader uses the platform's default charset. Any IOException from opening
					// or reading the file ends in the "Import error" toast.
					BufferedReader in = new BufferedReader(new FileReader(imported_file));
					String line; 
					while((line = in.readLine()) != null) {
						tasks = line.split(",");
					} in .close();
					// An empty file yields no entries
					if(tasks == null) {
						tasks = new String[0];
					}
						
					/*Insert folders*/	    	
					for(int i=0;i<tasks.length;i++) {
				    	// Every imported folder gets the same timestamp for both of its time
				    	// arguments and the privacy value "Default".
				    	mDbHelper.createFolder(tasks[i], timestamp, timestamp, "Default");
				    	task_input.setText("");
				    	fillData(1);
				    	title_bar.setText("Hotstrings (" + mDbHelper.getShortcutCount() + ")");	    	     
				    }		
					// For example, fields "a,b,c" give "3 folders imported", and an empty file
					// gives "0 folders imported".
					Toast.makeText(this, tasks.length + " folders imported", Toast.LENGTH_SHORT).show();
				  } catch(IOException e) {		     	
					  Toast.makeText(this, "Import error", Toast.LENGTH_SHORT).show();
			    }
		   }
	   }
   }
   
   
   /**
    * Styles each row as it is drawn. Text size and weight come from preferences, so a preference
    * change shows up on rows drawn after it.
    */
   private class TaskSimpleCursorAdapter extends SimpleCursorAdapter {
    	
    	public TaskSimpleCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
			super(context, layout, c, from, to);
		}
    	
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Get the current row.
			View v = super.getView(position, convertView, parent);
			// Stores the adapter's current cursor in the outer field c on every row draw.
			c = getCursor();
			
			TextView title = (TextView)v.findViewById(R.id.text1);
			TextView title2 = (TextView)v.findViewById(R.id.text2);
			SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
			// Only "Small" and "Large" are matched. The "16" default and any other value fall
			// through to 16. For example, "Small" gives 14.
			String fontSize = mPrefs.getString("font_size", "16");
			
			if(fontSize.equals("Small")) {
				// A plain setTextSize(float) uses scaled pixels, so the user's system font scale
				// still applies.
				title.setTextSize(14);
				title2.setTextSize(14);
			} else if (fontSize.equals("Large")) {
				title.setTextSize(18.0f);
				title2.setTextSize(18.0f);
			} else {
				title.setTextSize(16.0f);
				title2.setTextSize(16.0f);
			}
			
			String fontType = mPrefs.getString("fontstyle", "Normal");
			// Any value other than "Normal" bolds both lines. Passing a null family with BOLD
			// selects the default typeface in bold.
			if(fontType.equals("Normal")) {
				// do nothing
			} else {
				title.setTypeface(null, Typeface.BOLD);
				title2.setTypeface(null, Typeface.BOLD);			
			}
			
			// Return the view.
			return v;
			}
		}
}
