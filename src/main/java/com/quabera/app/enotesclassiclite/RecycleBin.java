package com.quabera.app.enotesclassiclite;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.Date;

public class RecycleBin extends ListActivity {

	/**
	 * Request code passed to getErrorDialog by showErrorDialog, so the result of the Play services
	 * recovery dialog can be told apart from other activity results.
	 */
	private static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;


	private NotesDbAdapter mDbHelper;
	private EditText task_input;
	private TextView title_bar, mDone, add_folder;
	private long mRowId;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Seconds since the epoch, captured once when the activity instance is constructed; new_date
	 * is the same instant in milliseconds.
	 */
	private long timestamp = System.currentTimeMillis()/1000;
	private long new_date = timestamp*1000;
	private String todo_title;
	/**
	 * Shared with TaskSimpleCursorAdapter, which reassigns it to the adapter's cursor on every
	 * getView call.
	 */
	private Cursor c;
	private int mDay;
	private int mMonth;
	private int mYear;
	private int mHour;
	private int mMinute;
	private Integer priority = Integer.valueOf(0);
	private String tags = "todo";
	/**
	 * Read once in onCreate from "folder_sort_preference" (default 1) for the first fill; later
	 * refreshes pass 1 directly.
	 */
	private Integer sort_pref;
	
	static final int CSV_IMPORT = 10;
	



    private AdView adView;

	String myPath=getClass().getPackage().getName();
	/**
	 * For the package com.quabera.app.enotesclassiclite, the split gives four parts, and index 3
	 * is "enotesclassiclite".
	 */
	String[] package_name = myPath.split("\\.");
	private String thisPackage = package_name[3]; // fourth package segment identifies the lite build
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before setContentView, so this must
        // stay above the layout selection.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        
        SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        String theme_pref = mPrefs.getString("theme_pref", "Default");
        // Only the exact value "White" picks the white layout; the default "Default" and any other
        // value use notes_list.
        if (theme_pref.equals("White")) { setContentView(R.layout.notes_list_white);}
				else {setContentView(R.layout.notes_list);}

        
        mDbHelper = new NotesDbAdapter(this);
        // The helper must be open before the recycle count and fillData below query it; onDestroy
        // closes it.
        mDbHelper.open();
        title_bar = (TextView) findViewById(R.id.TitleBar);
        mDone = (TextView) findViewById(R.id.new_button);
        // The layout's "new" button is relabelled and reused as the empty-trash action wired up
        // below.
        mDone.setText("Empty");


        title_bar.setText("Trash ("+mDbHelper.getTotalRecycleNotesCount()+")");
        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        sort_pref = settings.getInt("folder_sort_preference", 1);
        fillData(sort_pref);
        
        adView = (AdView) findViewById(R.id.adView);
        // Ads are requested only when the package segment matches and Play services are available;
        // checkPlayServices may instead show a dialog or finish the activity. In any other package
        // the ad view is removed from the layout.
        if (thisPackage.equals("enotesclassiclite")) {
        	if (checkPlayServices()) {
        		AdRequest adRequest = new AdRequest.Builder().build();
        		adView.loadAd(adRequest);
        	}
        } else adView.setVisibility(View.GONE);
        
        mDone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	confirmEmpty();
            }
        });
        
        title_bar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        }); 
        
        
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Guards the close in case onCreate never reached the helper's creation.
		if (mDbHelper != null) {
			mDbHelper.close();
		}
	}
	
	
	/**
	 * The sort value is passed straight to fetchAllRecycleNotes. startManagingCursor lets the
	 * activity deactivate and requery the cursor along its lifecycle. The from/to mapping binds
	 * "title" and "modified" to text1 and text2, though getView then overwrites both.
	 */
	private void fillData(int sort) {
       
        Cursor notesCursor = mDbHelper.fetchAllRecycleNotes(sort);
        startManagingCursor(notesCursor);
        
        SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        String theme_pref = mPrefs.getString("theme_pref", "Default");
        if (theme_pref.equals("White")) {
	        SimpleCursorAdapter notes = new TaskSimpleCursorAdapter(this, R.layout.notes_row_white, notesCursor, 
	         		new String[] {"title", "modified"}, new int[] {R.id.text1, R.id.text2});
	        setListAdapter(notes);
        } else {   
        SimpleCursorAdapter notes = new TaskSimpleCursorAdapter(this, R.layout.notes_row, notesCursor, 
        		new String[] {"title", "modified"}, new int[] {R.id.text1, R.id.text2});
        setListAdapter(notes);
        }
    }
	
	/**
	 * Adapter that lets SimpleCursorAdapter do the basic binding, then restyles each row from
	 * preferences and extra cursor columns.
	 */
	private class TaskSimpleCursorAdapter extends SimpleCursorAdapter {  
		public TaskSimpleCursorAdapter (Context context, int layout, Cursor c,
						String[] from, int[] to) {
			super(context, layout, c, from, to);
		}
		public View getView(int position, View convertView, ViewGroup parent) {
			// The base getView moves the cursor to this position before binding, so the column
			// reads below come from this row.
			View v = super.getView(position, convertView, parent);
	        SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	        Boolean date_pref = mPrefs.getBoolean("date_display", true);
			c = this.getCursor();

               	long timeCreated = c.getLong(c.getColumnIndex("created"));
               	long timeModified = c.getLong(c.getColumnIndex("modified"));
               	int priority1 = c.getInt(c.getColumnIndex("priority"));
                String old_title = c.getString(c.getColumnIndex("title"));
                String custom_title = c.getString(c.getColumnIndex("ctitle"));
                String todoStatus = c.getString(c.getColumnIndex("image"));
                String todoType = c.getString(c.getColumnIndex("lock"));
				// Stored times are in seconds and Date expects milliseconds, e.g. 90 becomes
				// 90000. "date_display" true (the default) shows the modified time; false shows
				// the created time.
				long timestamp;
					if (date_pref == true) timestamp = timeModified*1000;
					else timestamp = timeCreated*1000;
				
               	Date d = new Date(timestamp);
               	PrettyDate s = new PrettyDate(d);
                TextView title = (TextView) v.findViewById(R.id.text1);
                TextView modified = (TextView) v.findViewById(R.id.text2);
                TextView priority_level = (TextView) v.findViewById(R.id.priority);

                // Priority 3, 2 and 1 each get their own strip color, and 0 gets a color with zero
                // alpha; values outside 0 to 3 set no color.
                if (priority1 == 3) {priority_level.setBackgroundColor(0xFFDE5652);}
                if (priority1 == 2) {priority_level.setBackgroundColor(0xFFFF9F58);}
                if (priority1 == 1) {priority_level.setBackgroundColor(0xFFFFFC90);}
                if (priority1 == 0) {priority_level.setBackgroundColor(0x000000FF);}
                
                // A ctitle of anything other than "Default" replaces the stored title on screen.
                if (!custom_title.equals("Default")) {
                	title.setText(custom_title);
                } else {title.setText(old_title);};
                
				SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
				String fontSize = settings.getString("font_size", "16");
				Boolean localdate = settings.getBoolean("date_style", false);
				
				// "date_style" true shows the platform locale string of the date; otherwise the
				// row shows PrettyDate's text.
				if (localdate == true) modified.setText(d.toLocaleString());
				else modified.setText(s.toString());
				// "Small" gives 14/12, "Large" gives 18/16, and every other value, including the
				// default "16", gives 16/14 for title and date.
				if (fontSize.equals("Small")) {
					title.setTextSize(14);
					modified.setTextSize(12);				
				} else if (fontSize.equals("Large")) {
					title.setTextSize(18);
					modified.setTextSize(16);				
				} else {
					title.setTextSize(16);
					modified.setTextSize(14);				
				};
				
				
				String fontstyle = settings.getString("fontstyle", "Normal");
				// Any style other than "Normal" makes both the title and the date bold.
				if (!fontstyle.equals("Normal")) {
					title.setTypeface(null, android.graphics.Typeface.BOLD);
					modified.setTypeface(null, android.graphics.Typeface.BOLD);
				}; 
				
				if (settings.getBoolean("auto_update_preference", false) == true)
				{
					if (	todoType.equals("todo") || todoType.equals("todo_locked")
							|| todoType.equals("shopping_list") || todoType.equals("shopping_list_locked")
							) {
						if (!todoStatus.equals("Default")) title.append(todoStatus);
					}
				}
                
			return v;
			
		}
       }; 
	
	
	  @Override
	    protected void onListItemClick(ListView l, View v, int position, long id) {

	        super.onListItemClick(l, v, position, id);
	        mDbHelper.fetchRecycleNote(id);

           	noteOptions (id);

	    }
	  
	    // prompts restore or delete options
	    public void noteOptions(final long id) {
	    	final CharSequence[] items = {"Restore", "Delete"};
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setTitle("Choose...");
	    	builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	    	    public void onClick(DialogInterface dialog, int item) {
	    	    	SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    	       // Restore path: rebuilds the note as a new live row, then removes the recycle
	    	       // copy.
	    	       if (item == 0) {
	                   Cursor note = mDbHelper.fetchRecycleNote(id);
		                String lock = note.getString(note.getColumnIndexOrThrow("lock"));
		                
           		   if (lock.equals("todo") || lock.equals("todo_locked")) {

	                    	// The restored note gets the current time as both its created and
	                    	// modified time; the old created value is read but not used.
	                    	long timestamp = System.currentTimeMillis()/1000;
	                        String title = note.getString(note.getColumnIndexOrThrow("title"));
	                        String body = note.getString(note.getColumnIndexOrThrow("body"));
	                        note.getLong(note.getColumnIndexOrThrow("created"));
	                        String imageURI = note.getString(note.getColumnIndexOrThrow("image"));
	                        String location = note.getString(note.getColumnIndexOrThrow("location"));
	                        String audioURI = note.getString(note.getColumnIndexOrThrow("audio"));
	                        String videoURI = note.getString(note.getColumnIndexOrThrow("video"));
	                        String sketchURI = note.getString(note.getColumnIndexOrThrow("sketch"));
	                        String fileURI = note.getString(note.getColumnIndexOrThrow("file"));	                   
	                        int pri = note.getInt(note.getColumnIndexOrThrow("priority"));
	                        long todo_link = note.getLong(note.getColumnIndexOrThrow("todo_link"));
	                        long note_link = note.getLong(note.getColumnIndexOrThrow("note_link"));
	                        String tgs = note.getString(note.getColumnIndexOrThrow("tags"));
	                        long reminder = note.getLong(note.getColumnIndexOrThrow("reminder"));
	                        double longitude = note.getDouble(note.getColumnIndexOrThrow("longitude"));
	                        double latitude = note.getDouble(note.getColumnIndexOrThrow("latitude"));
	                        String caption = note.getString(note.getColumnIndexOrThrow("caption"));
	                        String folder = note.getString(note.getColumnIndexOrThrow("folder"));
	                        String ctitle = note.getString(note.getColumnIndexOrThrow("ctitle"));
	                    	
	                        
	                        mDbHelper.createNote(title, body, timestamp, timestamp, imageURI, location, audioURI, videoURI, sketchURI, fileURI, lock, pri, todo_link, tgs, reminder, longitude, latitude, caption, note_link, folder, ctitle);
	                                             
	                        // todo list start    
	 	                   Cursor c = mDbHelper.fetchAllRecycleTodo(1, id);
	 	                    // On an empty cursor moveToFirst leaves it after the last row, so the
	 	                    // loop below runs zero times.
	 	                    c.moveToFirst();
	 	                    int i = 1;
	 	                    // Read after createNote, so the items attach to the note just
	 	                    // inserted, on the basis that it holds the highest id.
	 	                    long note_id = mDbHelper.getMaxID();
	 	                	
	 	                	while (!c.isAfterLast()) {
	 	                		
	 	                		long tdcreated = c.getLong(c.getColumnIndexOrThrow("created"));
			                	long tdmodified = c.getLong(c.getColumnIndexOrThrow("modified"));
			                	String entry = c.getString(c.getColumnIndexOrThrow("body"));
			                	Integer pri2 = c.getInt(c.getColumnIndexOrThrow("priority"));
			                	long completed = c.getLong(c.getColumnIndex("completed"));
	 	                		
	 	                		// Each item keeps its own created and modified times, priority and
	 	                		// completion value.
	 	                		mDbHelper.createTodo(note_id, entry, tdcreated, tdmodified, pri2, completed);

	 	                		
	 	                		i++;

	 	                		c.moveToNext();
	 	                			                	

	 	                	}               
	 	                // todo list end
	                        
                            mDbHelper.deleteRecycleNote(id);
                            // Both recycle copies are removed only after the copy into the live
                            // tables has run.
                            mDbHelper.deleteRecycleTodoList(id);
                            
		           } else {
			               // normal notes, sketches and shopping lists
	                    	long timestamp = System.currentTimeMillis()/1000;
	                        String body = note.getString(note.getColumnIndexOrThrow("body"));
	                        note.getLong(note.getColumnIndexOrThrow("created"));
	                        String imageURI = note.getString(note.getColumnIndexOrThrow("image"));
	                        String location = note.getString(note.getColumnIndexOrThrow("location"));
	                        String audioURI = note.getString(note.getColumnIndexOrThrow("audio"));
	                        String videoURI = note.getString(note.getColumnIndexOrThrow("video"));
	                        String sketchURI = note.getString(note.getColumnIndexOrThrow("sketch"));
	                        String fileURI = note.getString(note.getColumnIndexOrThrow("file"));	                   
	                        int pri = note.getInt(note.getColumnIndexOrThrow("priority"));
	                        long todo_link = note.getLong(note.getColumnIndexOrThrow("todo_link"));
	                        long note_link = note.getLong(note.getColumnIndexOrThrow("note_link"));
	                        String tgs = note.getString(note.getColumnIndexOrThrow("tags"));
	                        long reminder = note.getLong(note.getColumnIndexOrThrow("reminder"));
	                        double longitude = note.getDouble(note.getColumnIndexOrThrow("longitude"));
	                        double latitude = note.getDouble(note.getColumnIndexOrThrow("latitude"));
	                        String caption = note.getString(note.getColumnIndexOrThrow("caption"));
	                        String folder = note.getString(note.getColumnIndexOrThrow("folder"));
	                        String ctitle = note.getString(note.getColumnIndexOrThrow("ctitle"));

	                        String title = note.getString(note.getColumnIndexOrThrow("title"));

	                        
	                        // Used when "title_size" is not "default"; any value other than 10,
	                        // 20, 30, 40 or 50 leaves it at 50.
	                        int tsize=50;
	                        
	                        // The title is derived only when the body has non-whitespace text. For
	                        // a blank body the stored title stays unless ctitle or the lock type below
	                        // replaces it. A null body would throw here.
	                        if (!body.equals("") && body.trim().length() > 0) {
								String titlesize = settings.getString("title_size", "default");
								if (!titlesize.equals("default")) {
									
									if (titlesize.equals("10")) tsize=10;
									if (titlesize.equals("20")) tsize=20;	
									if (titlesize.equals("30")) tsize=30;	
									if (titlesize.equals("40")) tsize=40;	
									if (titlesize.equals("50")) tsize=50;	
									// E.g. size "20" and body "Buy milk and bread tomorrow" gives
									// "Buy milk and bread t"; a body shorter than the size is used
									// whole.
									title = body.substring(0, Math.min(body.length(), tsize));
								} else
								{

									// Default mode takes up to three space-separated words from
									// the first line, e.g. "Pay rent today now\nlater" gives "Pay
									// rent today". If the body starts with a newline, the first
									// line is empty, so the words of the whole body are used
									// instead and trimmed.
									String nTitle[] = body.split("\n");
									String words[] = body.split(" ");
								if (nTitle.length != 0) {
									String t[] = nTitle[0].split(" ");
									if  (!nTitle[0].equals("")) {
										 if (t.length > 2)
											 title = (t[0] + " " + t[1] + " " +t[2]).trim();
										 else if (t.length > 1)
											 title = (t[0] + " " + t[1]).trim();
										 else
											 title = (t[0]).trim();
		
									 } else {
										 if (words.length > 2)
											 title = (words[0] + " " + words[1] + " " + words[2]).trim();
										 else if (words.length > 1)
											 title = (words[0] + " " + words[1]).trim();
										 else
											 title = (words[0]).trim(); 
										 
									 }

								} else {
									 if (words.length > 2)
										 title = (words[0] + " " + words[1] + " " + words[2]).trim();
									 else if (words.length > 1)
										 title = (words[0] + " " + words[1]).trim();
									 else
										 title = (words[0]).trim(); 
								}
							}
	                        }
							// A custom title other than "Default" overrides whatever was derived
							// from the body.
							if (!ctitle.equals("Default")){
				            	title = ctitle;
				            }
	                        // shopping lists and sketches keep their stored title
			                if (lock.equals("shopping_list") || lock.equals("shopping_list_locked") || lock
			                		.equals("sketch")) {
			                	
			                	// Reread last, so shopping lists and sketches end up with the
			                	// stored title even when ctitle was set.
			                	title = note.getString(note.getColumnIndexOrThrow("title"));
			                	
			                }

	                        mDbHelper.createNote(title, body, timestamp, timestamp, imageURI, location, audioURI, videoURI, sketchURI, fileURI, lock, pri, todo_link, tgs, reminder, longitude, latitude, caption, note_link, folder, ctitle);
	                        
		                // Shopping lists also restore their items, including price and quantity,
		                // under the id of the new note.
		                if (lock.equals("shopping_list") || lock.equals("shopping_list_locked")) {
	                       // shopping list items    
		 	                   Cursor c = mDbHelper.fetchAllRecycleShopping(1, id);
		 	                    c.moveToFirst();
		 	                    int i = 1;
		 	                    long note_id = mDbHelper.getMaxID();
		 	                	
		 	                	while (!c.isAfterLast()) {
		 	                		
		 	                		long tdcreated = c.getLong(c.getColumnIndexOrThrow("created"));
				                	long tdmodified = c.getLong(c.getColumnIndexOrThrow("modified"));
				                	String entry = c.getString(c.getColumnIndexOrThrow("body"));
				                	Integer pri2 = c.getInt(c.getColumnIndexOrThrow("priority"));
				                	long completed = c.getLong(c.getColumnIndex("completed"));
				                	Double price = c.getDouble(c.getColumnIndexOrThrow("price"));
				                	Integer quantity = c.getInt(c.getColumnIndexOrThrow("quantity"));
				                	
		 	                		mDbHelper.createShopping(note_id, entry, tdcreated, tdmodified, pri2, completed, price, quantity);
		 	            
		 	                		
		 	                		i++;

		 	                		c.moveToNext();
		 	                			                	

		 	                	}               
		                		
		                }
	                        
                            // For shopping lists, deleteRecycleTodoList is also called, after the
                            // items have been copied.
                            mDbHelper.deleteRecycleNote(id);
                            if (lock.equals("shopping_list") || lock.equals("shopping_list_locked")) {mDbHelper.deleteRecycleTodoList(id);}
                            
		               }

	                   
	                   // The count and the list are refreshed after every restore; the list uses
	                   // sort 1 rather than sort_pref.
	                   Toast.makeText(RecycleBin.this, "Restored", Toast.LENGTH_SHORT).show();
	                   title_bar.setText("Trash ("+mDbHelper.getTotalRecycleNotesCount()+")");
	                   fillData(1);
		               dialog.cancel();
	                   
	               } 
	    	       if (item == 1) 
	    	       {
		               Cursor note = mDbHelper.fetchRecycleNote(id);
		               String lock = note.getString(note.getColumnIndexOrThrow("lock"));
		               if (lock.equals("todo")) {
		                    confirmListDelete(id);
		               } else {
		            	   confirmDelete(id);
		               }
	    	    	   
		               dialog.cancel();
	    	       }
	    	       
	    	    }
	    	});
	    	AlertDialog alert = builder.create();
	    	alert.show();
	    	}
	    
	
	   /**
	    * Permanent delete after a yes/no prompt; deleteRecycleTodoList runs for every note type,
	    * and the title count and list are then rebuilt.
	    */
	   private void confirmDelete(final long id) {
		   AlertDialog.Builder alert = new AlertDialog.Builder(this);

		   alert.setTitle("Are you sure you want to delete this note?");

		   alert.setPositiveButton("Yes, Delete", new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int whichButton) {
		       
			   mDbHelper.deleteRecycleNote(id);        
			   mDbHelper.deleteRecycleTodoList(id); 
			   title_bar.setText("Trash ("+mDbHelper.getTotalRecycleNotesCount()+")");
			   fillData(1);       
		       }
		   });
		   
		   alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int whichButton) {
		    dialog.cancel();
		   }
		   });
		   alert.show();
		   }

	    private void confirmListDelete(final long id) {
	     AlertDialog.Builder alert = new AlertDialog.Builder(this);

	     alert.setTitle("Are you sure you want to delete this todo?");

	     alert.setPositiveButton("Yes, Delete", new DialogInterface.OnClickListener() {
	     public void onClick(DialogInterface dialog, int whichButton) {
	    	 
	      
  
			   mDbHelper.deleteRecycleNote(id);
			    
			   mDbHelper.deleteRecycleTodoList(id); 
			   title_bar.setText("Trash ("+mDbHelper.getTotalRecycleNotesCount()+")");
			   fillData(1);
			   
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
         * Adds the trash menu, whose "empty" item is handled in onMenuItemSelected.
         */
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.trash_menu, menu);
			return true;
        }   
        
        /**
         * The "empty" item is consumed here and returns true; any other item is passed to the
         * superclass, and its result is returned.
         */
        @Override
        public boolean onMenuItemSelected(int featureId, MenuItem item) {
        	boolean result = true;
            switch (item.getItemId()) {
            	case R.id.empty:
            		confirmEmpty();
            		break;
            	default:
            		result = super.onMenuItemSelected(featureId, item);
            }
            return result;
        }
	    
		//Empty trash and delete all binned items
		private void confirmEmpty() {
			   AlertDialog.Builder alert = new AlertDialog.Builder(this);

			   alert.setTitle("Empty trash bin?");

			   alert.setPositiveButton("Yes, Empty", new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog, int whichButton) {
			       
				   mDbHelper.deleteAllRecycleTasks();        
				   mDbHelper.deleteRecycleNotes(); 
				   fillData(1);
				   title_bar.setText("Trash ("+mDbHelper.getTotalRecycleNotesCount()+")");       
			       }
			   });
			   
			   alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog, int whichButton) {
			    dialog.cancel();
			   }
			   });
			   alert.show();
			   }

		                
		   
	    // admob check
		private boolean checkPlayServices() {
		    int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		    if (status != ConnectionResult.SUCCESS) {
		        if (GooglePlayServicesUtil.isUserRecoverableError(status))
		            showErrorDialog(status);
		        else {
		            Toast.makeText(this, "This device is not supported.",
		                    Toast.LENGTH_LONG).show();
		            finish();
		        }
		        return false;
		    }
		    return true;
		}
		
		
		/**
		 * Shows the Play services error dialog for the given status code, tagged with
		 * REQUEST_CODE_RECOVER_PLAY_SERVICES.
		 */
		void showErrorDialog(int code) {
		    GooglePlayServicesUtil.getErrorDialog(code, this,
		            REQUEST_CODE_RECOVER_PLAY_SERVICES).show();
		}
	    
}
