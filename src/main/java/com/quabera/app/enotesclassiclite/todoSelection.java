package com.quabera.app.enotesclassiclite;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class todoSelection extends ListActivity {
    /**
     * Opened in onCreate before fillData queries it, and closed in onDestroy.
     */
    private NotesDbAdapter mDbHelper;
    /**
     * Set by the adapter to its cursor each time a row is built.
     */
    private Cursor c;
    /**
     * Request code given to the Play services error dialog.
     */
    private static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;
    
    // Declare Variables
    private TextView title;
    private TextView mDone;
    
    /**
     * Preferences file that supplies the theme, font size and font style.
     */
    private String PREF_FILE_NAME = "PrefFile";
    // Last package segment decides whether ads are shown
    String myPath = getClass().getPackage().getName();
    /**
     * The dot is regex-escaped because split takes a pattern.
     */
    String[] package_name = myPath.split("\\.");
    /**
     * Needs at least four package segments; com.quabera.app.enotesclassiclite gives
     * enotesclassiclite. Runs at construction, before onCreate.
     */
    private String thisPackage = package_name[3];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_PROGRESS);
    	SharedPreferences sharedPreferences = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE);
        String theme_pref = sharedPreferences.getString("theme_pref", "Default");
        // Only "White" picks the white layout; the default "Default" or any other value uses the
        // standard one.
        if (theme_pref.equals("White")) { 	
        	setContentView(R.layout.notes_list_white);
        } else {
        	setContentView(R.layout.notes_list);
        }

		AdView adView = (AdView) this.findViewById(R.id.adView);
		
        title = (TextView) findViewById(R.id.TitleBar);
        mDone = (TextView) findViewById(R.id.new_button);
        
        mDone.setText("Done");

        mDbHelper = new NotesDbAdapter(this);
        mDbHelper.open();
        title.setText("Todo" + " (" + mDbHelper.getTodoCount() + ")");
        
        SharedPreferences sharePref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        fillData(1);
        registerForContextMenu(getListView());
		
        if (thisPackage.equals("enotesclassiclite")) {
			// checkPlayServices may itself finish the activity; ads are requested only when it
			// returns true.
			if (checkPlayServices()) {
		        AdRequest adRequest = new AdRequest.Builder().build();
		        adView.loadAd(adRequest);
			}
       	} else {
       		adView.setVisibility(View.GONE);
        }

        mDone.setOnClickListener(new View.OnClickListener() {
	       	@Override
	       	public void onClick(View v) {
	       	 todoSelection.this.finish();
	       	}
        });

    }

	/**
	 * Returns true only for SUCCESS. A recoverable error shows the Play services dialog, while any
	 * other error shows a toast and finishes the activity; both failure cases return false.
	 */
	private boolean checkPlayServices(){
	    boolean resultCode = true;
	    int status;
	    status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

	    if(status != ConnectionResult.SUCCESS){
	        if(GooglePlayServicesUtil.isUserRecoverableError(status)){
	            showErrorDialog(status);
	        } else {
	            Toast.makeText(this, "This device is not supported.", Toast.LENGTH_LONG).show();
	            finish();
	        }
	        resultCode = false;
	    }
	   return resultCode;
	}
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    // mDbHelper is null if onCreate stopped before it was created.
	    if (mDbHelper != null) {
	        mDbHelper.close();
	    }
	}

	void showErrorDialog(int code){
	    GooglePlayServicesUtil.getErrorDialog(code, this, REQUEST_CODE_RECOVER_PLAY_SERVICES).show();
	}

    private void fillData(int i) {
        // Managing the cursor ties its deactivation and requery to the activity lifecycle.
        Cursor notesCursor = mDbHelper.todoListing();
        startManagingCursor(notesCursor);

    	SharedPreferences sharedPreferences = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE);
        String theme_pref = sharedPreferences.getString("theme_pref", "Default");
        if (theme_pref.equals("White")) {	
        	// Maps title to text1 and modified to text2, though getView overwrites text2 with the
        	// created date.
        	SimpleCursorAdapter notes = new TaskSimpleCursorAdapter(this, R.layout.notes_row_white, notesCursor, new String[] { "title", "modified" }, new int[] { R.id.text1, R.id.text2 });
        	setListAdapter(notes);
        }
        else { 
        	SimpleCursorAdapter notes = new TaskSimpleCursorAdapter(this, R.layout.notes_row, notesCursor, new String[] { "title", "modified" }, new int[] { R.id.text1, R.id.text2 });
        	setListAdapter(notes);
        }
    } 
    
    @Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

        super.onListItemClick(l, v, position, id);

        Intent intent = new Intent();
        
        // id is the row's _id value, which the cursor adapter requires.
        intent.putExtra("todo_id", id);
        setResult(RESULT_OK, intent);
        finish();

    }
    
    private class TaskSimpleCursorAdapter extends SimpleCursorAdapter{

        public TaskSimpleCursorAdapter(Context context, int layout, Cursor c,
                String[] from, int[] to) {
            super(context, layout, c, from, to);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View v = super.getView(position, convertView, parent);
            // super.getView has already moved the cursor to this position, so the reads below come
            // from this row.
            c = this.getCursor();
	            String date = "";
	            long timestamp = c.getLong(c.getColumnIndex("created"));
	            // created is stored in seconds and Date wants milliseconds, e.g. 90000 becomes
	            // 90000000.
	            timestamp = timestamp * 1000;
	            Date d = new Date(timestamp);
	            // Short month name and two-digit day, in the default locale and time zone.
	            SimpleDateFormat monthDayformatter = new SimpleDateFormat("MMM dd"); 
	            date = monthDayformatter.format(d);
	            TextView title = (TextView) v.findViewById(R.id.text1);
	            TextView modified = (TextView) v.findViewById(R.id.text2);

	            modified.setText(date);
	            
	            SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE);
	    	    // The default "16" matches neither "Small" nor "Large", so it takes the 16/16
	    	    // branch.
	    	    String fontSize = prefs.getString("font_size", "16");
	    	    
	    	    if (fontSize.equals("Small")) {
	    	    	title.setTextSize(14);
	    	    	modified.setTextSize(12);
	    	    } else if (fontSize.equals("Large")) {
	    	    	title.setTextSize(18);
	    	    	modified.setTextSize(16);
	    	    } else {
	    	    	title.setTextSize(16);
	    	    	modified.setTextSize(16);
	    	    }
	    	    
	    	    String fontstyle = prefs.getString("fontstyle", "Normal");
	    	    // Any value other than "Normal" makes both lines bold.
	    	    if (!fontstyle.equals("Normal")) {
	    	    	title.setTypeface(null, Typeface.BOLD);
	    	    	modified.setTypeface(null, Typeface.BOLD);
	    	    }

            return v;
       }

    }
}
