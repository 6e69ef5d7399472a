/*
 * Lets the user pick two calendar dates, shows the number of whole days between them, and can save
 * that result as a note. onCreate starts both dates at today, stores them as timestamps in dat1
 * and dat2, shows them formatted and computes the first result. Tapping a date field sets isFirst,
 * loads that side's year, month and day from its timestamp, and reopens the one shared picker
 * dialog. The picker's listener writes the chosen date back to that side and recomputes. The
 * database adapter is opened in onCreate and closed in onDestroy.
 */
package com.quabera.app.enotesclassiclite;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.Period;

public class Duration extends Activity {
	private TextView title;
	private TextView new_button;

	private EditText date1;
	private EditText date2;
	private Uri imageUri;
	
	private int mDay;
	private int mMonth;
	private int mYear;
	private int mDay2;
	private int mMonth2;
	private int mYear2;
	static final int DATE_DIALOG_ID = 0;
	private TextView results;
	private TextView results_name;
	private double[] num;
	private String[] values;
	private NotesDbAdapter mDbHelper;
	
	
	/**
	 * Tells the shared date dialog and its listener which date is being edited: true for the first
	 * field, false for the second. Each field's click handler sets it before the dialog is built.
	 */
	private boolean isFirst=true;
	
	
	/**
	 * Millisecond timestamps of the two chosen dates; getResults reads only these, not the field
	 * text. They keep the current time of day because componentTimeToTimestamp changes only the
	 * date parts.
	 */
	private long dat1;
	private long dat2;
	
	/**
	 * Fixed values passed as the remaining columns when a result is saved with createNote.
	 */
	private String imageURI="Default";
	private String audioURI="Default";
	private String videoURI="Default";
	private String folder="Default";
	private String sketchURI="Default";
	private String ctitle="Default";
	private String caption="Default";
	private String location="Default";
	private String tags="Default";
	private String fileURI="Default";
	private String lock="Default";
	private long todo_link=-1;
	private long note_link=-1;
	private Integer priority=0;
	private long reminder=0L;
	private Double latitude=0.0;
	private Double longitude=0.0;
	private String PREF_FILE_NAME="PrefFile";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Theme and font settings come from the same private preference file; a theme of White
		// picks the light layout and any other value picks the default one.
		SharedPreferences preferences = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE);
		
		String theme=preferences.getString("theme_pref", "Default");
		if(theme.equals("White")){
    		setContentView(R.layout.duration_white);
    	}
    	else{
    		setContentView(R.layout.duration);
    	}
		 
		mDbHelper = new NotesDbAdapter(this);
		mDbHelper.open();
		
		title=(TextView)findViewById(R.id.TitleBar);
		new_button=(TextView)findViewById(R.id.new_button);
		
		Resources res = getResources();
		
		values = res.getStringArray(R.array.time_array);
		num = new double[values.length];
		
		date2=(EditText)findViewById(R.id.weight01);
		date1=(EditText)findViewById(R.id.EditText01);
		// Removing the key listeners stops typing in the date fields, so dates change only through
		// the picker while taps still reach the click handlers.
		date1.setKeyListener(null);
		date2.setKeyListener(null);
		results=(TextView)findViewById(R.id.TextView09);
		
		// Starting both sides on the same day makes the first result shown 0 followed by the days
		// string.
		final Calendar cal  = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		// Both dates start at today
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DAY_OF_MONTH);
		
		mYear2 = cal.get(Calendar.YEAR);
        mMonth2 = cal.get(Calendar.MONTH);
        mDay2 = cal.get(Calendar.DAY_OF_MONTH);
        
        // A GregorianCalendar built from year, month and day alone sits at midnight, so only the
        // date affects the formatted text.
        Calendar cal1=new GregorianCalendar(mYear, mMonth, mDay);
		Date d=new Date(cal1.getTimeInMillis());
		date1.setText(sdf.format(d));
		date2.setText(sdf.format(d));
		
		dat1 = componentTimeToTimestamp(mYear, mMonth, mDay);
		dat2 = componentTimeToTimestamp(mYear2, mMonth2, mDay2);
		
		String fontstyle=preferences.getString("fontstyle","Normal");
		String fontSize=preferences.getString("font_size","16");

		// Any font style other than Normal makes the result bold; size starts at 16 and becomes 14
		// for Small or 20 for Large, and every other setting keeps 16.
		if(!fontstyle.equals("Normal"))results.setTypeface(null, Typeface.BOLD);
		results.setTextSize(16);
		if(!fontSize.equals("Default")){
			if(fontSize.equals("Small"))
				results.setTextSize(14);
			if(fontSize.equals("Large"))
				results.setTextSize(20);
		}
		
		getResults();
		
		date1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// isFirst must be set before showDialog, because onCreateDialog reads it to seed
				// the picker and the listener reads it to decide which date to update.
				isFirst=true;
				Calendar cal  = Calendar.getInstance();
				cal.setTimeInMillis(dat1);
				// Start the picker at the current first date
                mYear = cal.get(Calendar.YEAR);
                mMonth = cal.get(Calendar.MONTH);
                mDay = cal.get(Calendar.DAY_OF_MONTH);
				// Activity-managed dialogs are cached after their first creation; removing it
				// first makes onCreateDialog run again, so the picker opens on this field's date
				// rather than on one built for the other field.
				removeDialog(DATE_DIALOG_ID);
				showDialog(DATE_DIALOG_ID);
			}
		});
		date2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				isFirst=false;
				Calendar cal  = Calendar.getInstance();
				cal.setTimeInMillis(dat2);
				// Start the picker at the current second date
                mYear2 = cal.get(Calendar.YEAR);
                mMonth2 = cal.get(Calendar.MONTH);
                mDay2 = cal.get(Calendar.DAY_OF_MONTH);
				removeDialog(DATE_DIALOG_ID);
				showDialog(DATE_DIALOG_ID);
			}
		});
		title.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
		    	finish();	
			}
		});
		new_button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// An empty result only shows a short message; otherwise the note body is the
				// result text, then " between ", the first formatted date, " and " and the second
				// formatted date.
				if(results.getText().toString().equals("")==true)
				{
					Toast.makeText(Duration.this, "No values inputted", Toast.LENGTH_SHORT).show();
				}else{
					StringBuilder temp=new StringBuilder();
					// Current time in seconds, passed for both timestamp arguments of createNote.
					long timestamp=System.currentTimeMillis()/1000;
					mDbHelper.createNote("Duration", results.getText().toString()+" between "+date1.getText().toString()+" and "+date2.getText().toString(), timestamp, timestamp,imageURI,location,audioURI,videoURI,sketchURI,fileURI,lock,priority,todo_link,tags,reminder,longitude,latitude,caption,note_link,folder,ctitle);
					Toast.makeText(Duration.this, "Noted", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		// Any text change in either field, including the setText calls made by the date listener,
		// recomputes the result through getResults.
		TextWatcher timewatch = new TextWatcher(){
	    	public void afterTextChanged(Editable s) {
	    	}

	    	public void beforeTextChanged(CharSequence s, 
	              int start, int count, int after) {
	    	}
	    	public void onTextChanged(CharSequence s, 
	              int start, int before, int count) {
	    		
	    	                   
	    		String d2=date1.getText().toString();
	    		
	    		if(date2.getText().toString().equals("") && d2.equals("")){
	    			results_name.setText("");
	        		results.setText("");
	    		}else{
	    			getResults();
	    		}
	    	}
	    };
	    
	    date2.addTextChangedListener(timewatch);
	    date1.addTextChangedListener(timewatch);
	}
	
	/**
	 * Closes the adapter opened in onCreate; the null check covers a destroy that happens before
	 * it was assigned.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mDbHelper!=null){
			mDbHelper.close();
		}
	}
	
	/**
	 * Formats a date as the full weekday name, full month name, day without a leading zero and
	 * four-digit year, in the default locale.
	 */
	private SimpleDateFormat sdf=new SimpleDateFormat("EEEE, MMMM d, yyyy");

	/**
	 * Counts whole calendar days between dat1 and dat2. Converting each to LocalDate drops the
	 * time of day, so two timestamps on the same date give 0. A second date earlier than the first
	 * gives a negative count, which is made positive: first date on the 10th and second on the 3rd
	 * of the same month gives -7, shown as 7.
	 */
	private void getResults() {
		Days x=Days.daysBetween(new LocalDate(dat1),new LocalDate(dat2));
		Date d1=new Date(dat1);
		Date d2=new Date(dat2);
		DateTime m1=new DateTime(d1);
		DateTime m2=new DateTime(d2);
		new Period(m1,m2);
		
		int days=x.getDays();
		if(days<0)days=Math.abs(days);
		results.setText( Integer.toString(days)+" "+getString(R.string.days));
		
	}

	/**
	 * Starts from the current moment and replaces only year, month and day, so the hours, minutes
	 * and seconds stay those of now. month is zero-based, matching Calendar.MONTH and the picker's
	 * monthOfYear.
	 */
	private long componentTimeToTimestamp(int year, int month, int day) {
		Calendar c= Calendar.getInstance();
		c.set(year, month, day);
		return c.getTimeInMillis();
	}
	
	/**
	 * Builds the date picker for DATE_DIALOG_ID from the first or second date set, depending on
	 * isFirst; any other id yields null.
	 */
	@Override
    protected Dialog onCreateDialog(int id) {
        Dialog d;
        
        switch(id) {
        case DATE_DIALOG_ID:
        if(isFirst)
        	d =new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
        else
        	d =new DatePickerDialog(this, mDateSetListener, mYear2, mMonth2, mDay2);
            break;
        default:
            d = null;
            break;
        }
        return d;
    }
    
	/**
	 * Writes the picked date back to the set chosen by isFirst, refreshes that side's timestamp
	 * and field text, then recomputes the result.
	 */
	private OnDateSetListener mDateSetListener =
    new OnDateSetListener() {
              public void onDateSet(DatePicker view, int year, 
                                    int monthOfYear, int dayOfMonth) {
            	  
            	  if(isFirst){
	            	    mYear = year;
	                    mMonth = monthOfYear;
	                    mDay = dayOfMonth;
	                    dat1 = componentTimeToTimestamp(mYear, mMonth, mDay);
	                    
	                    Calendar cal  = Calendar.getInstance();
	                	Calendar cal1=new GregorianCalendar(mYear, mMonth, mDay);
	                	Date d=new Date(cal1.getTimeInMillis());
	                	date1.setText(sdf.format(d));
	                    
	                    String d2=date1.getText().toString();
	            		String d1=date2.getText().toString();
	            		
	            		if(d1.equals("") && d2.equals("")){
	            			results_name.setText("");
	                		results.setText("");
	            		}else{
	            			getResults();
	            		}
	                    
            	  }else{
            		    mYear2 = year;
	                    mMonth2 = monthOfYear;
	                    mDay2 = dayOfMonth;
	                    dat2 = componentTimeToTimestamp(mYear2, mMonth2, mDay2);
	                    // Here the field texts are read before date2 is updated. Both fields hold
	                    // text from onCreate onward, so getResults runs.
	                    String d2=date1.getText().toString();
	            		String d1=date2.getText().toString();
	            		
	                    Calendar cal  = Calendar.getInstance();
	                	Calendar cal1=new GregorianCalendar(mYear2, mMonth2, mDay2);
	                	Date d=new Date(cal1.getTimeInMillis());
	                	date2.setText(sdf.format(d));
	                	
	            		if(d1.equals("") && d2.equals("")){
	            			results_name.setText("");
	                		results.setText("");
	            		}else{
	            			getResults();
	            		}
            	  }

            }
    };

}
