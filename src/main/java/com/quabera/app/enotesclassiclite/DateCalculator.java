/*
 * Shows a date calculator that starts from the current time, adds or subtracts typed years,
 * months, weeks and days, and displays the resulting date. Tapping the start date fills mYear,
 * mMonth and mDay from start_date and rebuilds the date picker. Picking a date replaces
 * start_date. Typing in any of the four fields, changing the spinner or picking a date all lead to
 * getResults, which reads start_date, the fields and pos each time. The new button saves the
 * expression and its result as a note through the NotesDbAdapter, which is opened in onCreate and
 * closed in onDestroy.
 */
package com.quabera.app.enotesclassiclite;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateCalculator extends Activity {
	
    private Uri imageUri;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	/**
	 * Start of the calculation in epoch milliseconds. It is set to now in onCreate, replaced
	 * whenever a date is picked, and every result is computed from it.
	 */
	private long start_date;
	
	/**
	 * Zero-based month as Calendar uses it, plus year and day, handed to the picker when it is
	 * built; mHour and mMinute are never assigned in this class, so they stay 0.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private EditText years;
	private EditText months;
	private EditText weeks;
	private EditText days;
	/**
	 * Last spinner position selected; getResults and the note text treat 0 as adding and any other
	 * position as subtracting, and it is 0 until a selection arrives.
	 */
	private int pos;
	private TextView date_text;
	private int pos1;
	private TextView results;
	private Spinner velocity_spinner;

	//Variables to create a quick new note
	 private String imageURI = "Default";
	 /**
	  * These fixed values, with imageURI above, fill the remaining columns of every note this
	  * screen saves; nothing in this class changes them.
	  */
	 private String audioURI = "Default";
	 private String videoURI = "Default";
	 private String folder = "Default";
	 private String sketchURI = "Default";
	 private String ctitle = "Default";
	 private String caption = "Default";
	 private String location = "Default";
	 private String tags = "Default";
	 private String fileURI = "Default";
	 private String lock = "Default";
	 private long todo_link = -1;
	 private long note_link = -1;
	 private Integer priority = 0;
	 private long reminder = 0;
	 private Double latitude = 0.0;
	 private Double longitude = 0.0;
	 private String PREF_FILE_NAME = "PrefFile"; 
	
	//Needed for database access
    private NotesDbAdapter mDbHelper;
    private TextView new_button;
    private TextView title;
    
    //Formatting the date for output string
    private SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM d, yyyy");
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
		
		// Only the exact value "White" picks the light layout; any other stored value, or the
		// "Default" returned when nothing is stored, uses the standard layout.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		String the_pref = settings.getString("theme_pref", "Default");
		
		if(the_pref.equals("White"))
		{
			this.setContentView(R.layout.date_calculator_white);
		}
		else
		{
			this.setContentView(R.layout.date_calculator);
		}
		

		//setup the database access
        mDbHelper = new NotesDbAdapter(this); //this is crucial to actually accessing the db
        // Opened here and closed in onDestroy, so the helper stays usable for every save made
        // while the screen exists.
        mDbHelper.open();
        
        //Connecting to the screen layouts
        title = (TextView)findViewById(R.id.TitleBar);
        new_button = (TextView)findViewById(R.id.new_button);
        years = (EditText)findViewById(R.id.EditText03);
		months = (EditText)findViewById(R.id.EditText02);
		weeks = (EditText)findViewById(R.id.EditText01);
		days = (EditText)findViewById(R.id.weight01);
		results = (TextView)findViewById(R.id.TextView09);
		date_text = (TextView)findViewById(R.id.TextView01);
		velocity_spinner = (Spinner) findViewById(R.id.Spinner02);
		
		
		start_date = System.currentTimeMillis();
		// The pattern keeps only weekday, month, day and year, so the time of day inside
		// start_date never shows.
		date_text.setText(sdf.format(start_date));
		// Tapping the start date opens the picker on it.
		date_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Calendar c = Calendar.getInstance();
				c.setTimeInMillis(start_date);
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH);
				mDay = c.get(Calendar.DAY_OF_MONTH);
				// showDialog reuses a dialog it has already built; removing it first forces
				// onCreateDialog to build a new picker from the values just read, otherwise a
				// second tap would reopen on the first picker's date.
				removeDialog(DATE_DIALOG_ID);
				showDialog(DATE_DIALOG_ID);
			}
		});
	
		velocity_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	        @Override
	        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
	            // Stored before recomputing so getResults uses the newly chosen direction.
	            pos = position;
				String yrs = years.getText().toString();
			 	String mo = months.getText().toString();
			 	String wks = weeks.getText().toString();
			 	String dys = days.getText().toString();
			 	
			 	// With all four fields empty the result is blanked instead of computed, and that
			 	// blank text is what the save button checks.
			 	if(yrs.equals("") && mo.equals("") &&
			 			wks.equals("") && dys.equals(""))
			 	{
			 		results.setText("");
			 	}
			 	else
			 	{
			 	getResults();
			 	}
	        }

	        @Override
	        public void onNothingSelected(AdapterView<?> parentView) {
	        }

	    });

        // Tapping the title bar closes the screen
        title.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            finish();
            }
        });
        
        new_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	
                // A blank result means nothing was computed, either because every field is empty
                // or because a field did not parse, so nothing is saved.
                if(results.getText().toString().equals(""))
                {
            		Toast.makeText(DateCalculator.this, "No values inputted", Toast.LENGTH_SHORT).show();                	
                }
                else
                {
                    StringBuilder note = new StringBuilder();
                	note.append(date_text.getText().toString());
                	
            		if(pos == 0)
            		{
            			note.append(" plus ");
            		}
            		else
            		{
            			note.append(" minus ");
            		}
        		
                	String yrs = years.getText().toString();
                	String mo = months.getText().toString();
                	String wks = weeks.getText().toString();
                	String dys = days.getText().toString();

               		// Empty fields are written as "0" and filled ones exactly as typed, so the
               		// text reads like "... plus 2 years, 0 months, 0 weeks, 0 days,  = ...".
               		if(years.getText().toString().equals(""))
            		{
                		yrs = "0";
            		}
            		else
            		{
            		yrs = years.getText().toString();
            		}
               
            		if(weeks.getText().toString().equals(""))
            		{
            			wks = "0";
            		}
            		else
            		{
            		wks = weeks.getText().toString();
            		}
               
            		if(months.getText().toString().equals(""))
            		{
               			mo = "0";
            		}
            		else
            		{
            		mo = months.getText().toString();
            		}
               
            		if(days.getText().toString().equals(""))
            		{
               			dys = "0";
            		}
            		else
            		{
            		dys = days.getText().toString();
            		}
                 		
            		note.append(yrs 
            				+ " years, ");
            		note.append(mo 
            				+ " months, ");
            		note.append(wks 
            				+ " weeks, ");
            		note.append(dys 
            				+ " days, ");
                	
                	// The double space before "=" comes from the trailing ", " after the days
                	// part.
                	note.append(" = " + results.getText().toString());
                	
                	// Seconds rather than milliseconds; the same value fills both timestamp
                	// arguments of the new note.
                	long timestamp = System.currentTimeMillis()/1000;
                	
                    //Saving the new note to the database
                    mDbHelper.createNote("Date calculator", 
                    						note.toString(), 
                    						timestamp, 
                    	                	timestamp, 
                    							imageURI, 
                    							location, 
                    							audioURI,
                    							videoURI,
                    							sketchURI,
                    							fileURI,
                    							lock,
                    							priority,
                    							todo_link,
                    							tags,
                    							reminder,
                    							longitude,
                    							latitude,
                    							caption,
                    							note_link,
                    							folder,
                    							ctitle);
                    
               	Toast.makeText(DateCalculator.this, "Noted", Toast.LENGTH_SHORT).show();
                }
            }
        });
				
		     // the same text watcher is used for each of the edittexts: years, months, weeks, days.
		     TextWatcher watcher = new TextWatcher(){

				public void afterTextChanged(Editable s) {
				}

				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				public void onTextChanged(CharSequence s, int start,
						int before, int count) {

				 	String yrs = years.getText().toString();
				 	String mo = months.getText().toString();
				 	String wks = weeks.getText().toString();
				 	String dys = days.getText().toString();
				 	
				 	if(yrs.equals("") && mo.equals("") &&
				 			wks.equals("") && dys.equals(""))
				 	{
				 		results.setText("");
				 	}
				 	else
				 	{
				 	getResults();
				 	}
				
				}           	
		     };
		     
		     // One watcher serves all four fields, so an edit in any of them recomputes from all
		     // four.
		     years.addTextChangedListener(watcher);
		     months.addTextChangedListener(watcher);
		     weeks.addTextChangedListener(watcher);
		     days.addTextChangedListener(watcher);

}
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }
    
    /**
     * Parses the four fields, treating an empty field as 0. It then applies them to start_date in
     * the fixed order years, months, weeks as seven days each, then days, forward when pos is 0
     * and backward otherwise. Calendar.add moves the day to the last valid one when a month is
     * shorter. For example, one month added to day 31 lands on day 30 of a 30-day month, and any
     * days are then counted from there. That is why the order of the add calls changes results.
     */
    private void getResults()
    {
               	Calendar date = Calendar.getInstance();
                	
        		int yrs;
				int wks;
				int mo;
				int dys;
				
				// Any field that is not a valid int, such as a lone "-" or a number beyond int
				// range, blanks the result and stops, so no earlier result is left showing.
				try {
				
				if(years.getText().toString().equals(""))
				{
					yrs = 0;
				}
				else
				{
					yrs = Integer.parseInt(years.getText().toString());
				}
				
				if(weeks.getText().toString().equals(""))
				{
					wks = 0;
				}
				else
				{
					wks = Integer.parseInt(weeks.getText().toString());
				}
				
				if(months.getText().toString().equals(""))
				{
					mo = 0;
				}
				else
				{
					mo = Integer.parseInt(months.getText().toString());
				}
				
				if(days.getText().toString().equals(""))
				{
					dys = 0;
				}
				else
				{
					dys = Integer.parseInt(days.getText().toString());
				}
				} catch (NumberFormatException e) {
					results.setText("");
					return;
				}
				
            		if(pos == 0)
            		{
        				date.setTimeInMillis(start_date);
        				
        				date.add(Calendar.YEAR, yrs);

        				date.add(Calendar.MONTH, mo);
        				// Weeks become days here: 3 weeks adds 21 days.
        				date.add(Calendar.DAY_OF_MONTH, wks*7);
        				date.add(Calendar.DAY_OF_MONTH, dys);
           		}
           		else
           		{
           			date.setTimeInMillis(start_date);

        			// Subtraction negates each amount but keeps the same order, so because of
        			// month-end clamping, going back does not always return to the day that going
        			// forward started from.
        			date.add(Calendar.YEAR, -yrs);
        			date.add(Calendar.MONTH, -mo);
        			date.add(Calendar.DAY_OF_MONTH, -wks*7);
        			date.add(Calendar.DAY_OF_MONTH, -dys);
                }
        
        		long t = date.getTimeInMillis();
        		results.setText(sdf.format(t));

    	 }
    
    	 // the callback received when the user "sets" the date in the dialog
        private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() 
        {
    			public void onDateSet(DatePicker view, int year, int monthOfYear,
    					int dayOfMonth) {
    				mYear = year;
    				mMonth = monthOfYear;
    				mDay = dayOfMonth;
    				
    		       	// Builds the start from the picked day plus mHour and mMinute, which stay 0,
    		       	// so it falls at local midnight; the helper returns seconds, hence the
    		       	// multiplication by 1000.
    		       	long mydate = componentTimeToTimestamp(mYear, mMonth, mDay, mHour, mMinute);
    				start_date = mydate*1000;
    				date_text.setText(sdf.format(start_date));
    				
    				String yrs = years.getText().toString();
				 	String mo = months.getText().toString();
				 	String wks = weeks.getText().toString();
				 	String dys = days.getText().toString();
				 	
				 	// Same empty-field check as typing uses, so a newly picked date updates the
				 	// result at once.
				 	if(yrs.equals("") && mo.equals("") &&
				 			wks.equals("") && dys.equals(""))
				 	{
				 		results.setText("");
				 	}
				 	else
				 	{
				 	getResults();
				 	}
    			}
    		};
    		
    		
    		
    		@Override
    		protected Dialog onCreateDialog(int id) {
    			// Any id other than DATE_DIALOG_ID falls through and returns null.
    			Dialog mDialog = null;
    			switch (id) {
    			case DATE_DIALOG_ID:
    				// create a new date picker dialog
    				mDialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
    						mDay);
    				break;

    			}
    			return mDialog;
    		}
    		
    		
    		// converts components to a Unix timestamp
    		private long componentTimeToTimestamp(int year, int month, int day, int hour, int minute)
    		{
    		  Calendar c = Calendar.getInstance();
    		  // set leaves the millisecond field from the current time; the integer division by
    		  // 1000 drops it, so the same inputs give the same timestamp.
    		  c.set(year, month, day, hour, minute, 0);
    		  return (long) (c.getTimeInMillis() / 1000);
    		}
    		
}
