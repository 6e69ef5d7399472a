/*
 * Computes how much fuel a trip needs and what it costs, from a distance, an efficiency figure and
 * a unit price, and can save the answer as a note. onCreate chooses a layout from the theme
 * preference and wires up four controls: the unit spinner, the calculate button held in
 * placeholder, the save button new_button, and the title bar. The spinner listener re-parses the
 * inputs and relabels them for the chosen unit system, and it records the selected index in pos.
 * The calculate button runs convert, which parses the first three inputs into cnum, cnum2 and
 * cnum3 and writes a sentence into results. The save button passes that sentence to
 * NotesDbAdapter, which onCreate opens and onDestroy closes; date and time dialogs, string helpers
 * and two background tasks that also write into results live alongside.
 */
package com.quabera.app.enotesclassiclite;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.RandomStringUtils;

public class FuelCost extends Activity {

	String curr;
	private NotesDbAdapter mDbHelper;
	private DBadapter mDbHelper2;
	private Spinner first_edit;
	private EditText second_edit;
	
	private EditText third_edit;
	private EditText edit_days;
	private EditText edit_weeks;
	private EditText edit_months;
	private EditText edit_years;
	private EditText results;
	private EditText edit5;
	
	private TextView third_text;
	private TextView first_text;
	private TextView second_text;
	private TextView value_text;
	private TextView title;
	private TextView unit_text;
	private TextView undo_button;
	private TextView new_button;
	private TextView date_view;
	
	private TextView text2;
	private TextView text3;
	private TextView text4;
	private TextView precision_text;
	private TextView text1;
	
	private TableRow trow4;
	private TableRow trow3;
	private TableRow trow2;
	private TableRow trow5;
	private TableRow trow8;
	private TableLayout tlayout;
	private Button placeholder;
    private Uri imageUri;
    private long mRowId;
    private String use_name;
    private String wiki_cal;
    private long usenum;
    /**
     * cnum through cnum5 hold the parsed values of edit_days, edit_weeks, edit_months, edit_years
     * and edit5, in that order; convert reads only the first three, as distance, efficiency and
     * price.
     */
    private double cnum;
    private double cnum2;
    private double cnum3;
    private double cnum4;
    private double cnum5;
    /**
     * Milliseconds since the epoch, set by mTimeSetListener from the picked date and time.
     */
    private long start_date;
    ArrayList<Long> myArr = new ArrayList<Long>();
    private int days = 0; 
    private int weeks = 0; 
    private int months = 0; 
    private int years = 0;
    private long isFavorite = 0; 
    /**
     * Preferences file that onCreate reads for the theme, font style and font size keys.
     */
    private String PREF_FILE_NAME ="PrefFile";
    /**
     * convert replaces this with a "#.##" format before formatting, so its results do not use the
     * grouping pattern set here.
     */
    private DecimalFormat df = new DecimalFormat("#,##0.##");
    /**
     * Order matters: pos indexes this array, and both convert and the spinner listener branch on
     * 0, 1 and 2 for miles per gallon, kilometers per liter and liters per 100 km.
     */
    String[] units = { "Miles, MPG", "Kilometers, KM/L", "Kilometers, L/100KM" };
    
    /**
     * Fixed values that new_button passes unchanged for the extra note columns when it saves a
     * result.
     */
    private String imageURI = "Default";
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
	
    /**
     * Index of the selected unit system; it starts at 0 to match the first spinner entry and the
     * labels onCreate sets.
     */
    private int pos = 0;
    private CharSequence from_unit = units[0];
    
    /**
     * Ids passed to onCreateDialog to choose between the date picker and the time picker.
     */
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    

    private DatePickerDialog.OnDateSetListener mDateSetListener =
			new DatePickerDialog.OnDateSetListener() {

				// Only stores the picked date and computes nothing, so the date must be chosen
				// before the time for start_date to include it.
				public void onDateSet(DatePicker view, int year,
						int monthOfYear, int dayOfMonth) {
					mYear = year;
					mMonth = monthOfYear;
					mDay = dayOfMonth;
				}
	};
	
    private TimePickerDialog.OnTimeSetListener mTimeSetListener =
            new TimePickerDialog.OnTimeSetListener() {
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                	mHour = hourOfDay;
                    mMinute = minute;
                    // Combines the stored date with this time; the helper returns seconds, so the
                    // value is multiplied by 1000 to give milliseconds, e.g. 1,000,000 seconds
                    // becomes 1,000,000,000.
                    long mydate = componentTimeToTimestamp(mYear, mMonth, mDay, mHour, mMinute);
                	start_date = (long)mydate*1000;
                	Date future = new Date(start_date);
                } }; 
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        
        // The theme is read before setContentView because it decides which layout supplies every
        // view looked up below; any value other than "White" falls back to the default layout.
        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
 		String themer = settings.getString("theme_pref", "Default");
 		if(themer.equals("White")) {
 			setContentView(R.layout.random_white);
  		}
 		else{
 	        setContentView(R.layout.random);    
 		}
    	     	
        // Opened here and closed in onDestroy; new_button's handler relies on it being open.
        mDbHelper = new NotesDbAdapter(this);
        mDbHelper.open();
        
        third_text = (TextView)findViewById(R.id.upcoming);
        unit_text = (TextView)findViewById(R.id.TextView02);
        text3 = (TextView)findViewById(R.id.TextView05);
        
        text4 = (TextView)findViewById(R.id.TextView04);
        precision_text = (TextView)findViewById(R.id.TextView03);
        text1 = (TextView)findViewById(R.id.TextView01);
        text2 = (TextView)findViewById(R.id.TextView06);
        trow4 = (TableRow)findViewById(R.id.TableRow03);
        trow3 = (TableRow)findViewById(R.id.TableRow12);
        trow2 = (TableRow)findViewById(R.id.TableRow02);
        trow5 = (TableRow)findViewById(R.id.TableRow16);
        trow8 = (TableRow)findViewById(R.id.TableRow08);
        title = (TextView)findViewById(R.id.TitleBar);
        
        
        new_button = (TextView)findViewById(R.id.new_button);
        placeholder = (Button)findViewById(R.id.button1);
        
        first_edit = (Spinner)findViewById(R.id.Spinner02);
        // The adapter shows the units array, so spinner positions line up with pos and with the
        // branches in convert.
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, units);
  		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
  		first_edit.setAdapter(adapter2);
  		
        results = (EditText)findViewById(R.id.results);
        edit_days = (EditText)findViewById(R.id.EditText04);
        edit_weeks = (EditText)findViewById(R.id.EditText03);
        edit_months = (EditText)findViewById(R.id.EditText02);
        edit_years = (EditText)findViewById(R.id.EditText01);
        edit5 = (EditText)findViewById(R.id.EditText05);
        
        // The starting labels and hints match spinner position 0 (miles, MPG), and the spinner
        // listener resets them when the selection changes; hiding trow4 and trow5 leaves only the
        // distance, efficiency and price inputs visible.
        text2.setText("Enter the below values:");
        precision_text.setText("Distance");
        unit_text.setText("Efficiency");
        text1.setText("Fuel cost");
        trow3.setVisibility(View.VISIBLE);
        trow2.setVisibility(View.VISIBLE);
        trow4.setVisibility(View.GONE);
        trow5.setVisibility(View.GONE);
        edit_days.setHint("Miles");
        edit_weeks.setHint("Miles per gallon");
        edit_months.setHint("Per gallon");
        tlayout = (TableLayout)findViewById(R.id.TableLayout05);
        String fontstyle = settings.getString("fontstyle", "Normal");
       	String fontSize = settings.getString("font_size", "16");
       	
       	// Any fontstyle other than "Normal" makes the result text bold.
       	if(!fontstyle.equals("Normal")){
       		results.setTypeface(null,Typeface.BOLD );
       	}
       	
       	// The size defaults to 16; "Small" gives 14 and "Large" gives 20, and any other stored
       	// value, "Default" included, keeps 16.
       	results.setTextSize(16);
	    if(!fontSize.equals("Default")){
	         if(fontSize.equals("Small"))
	          	results.setTextSize(14);
	         if(fontSize.equals("Large"))	 		
	          	results.setTextSize(20);	 		  	  		
	    } 
	    
        // Tapping the title bar closes the activity.
        title.setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {
            	finish();
            }
        });
        
        new_button.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Saves only when a result sentence is present; the spinner's label becomes the
            	// first argument and the sentence the second, and the current time in seconds is
            	// passed twice, for both timestamp arguments.
            	if(!results.getText().toString().equals("")){	    		
		    		long timestampSeconds = System.currentTimeMillis()/1000;
		    		mDbHelper.createNote(first_edit.getSelectedItem().toString(),results.getText().toString(),timestampSeconds,timestampSeconds,
		    				imageURI,location,audioURI,videoURI,sketchURI,fileURI,lock,priority,todo_link,tags,reminder,longitude,latitude,caption,note_link,folder,ctitle);
		    		Toast.makeText(FuelCost.this, "Noted", Toast.LENGTH_SHORT).show();
	    		}
	    		else{
	    			Toast.makeText(FuelCost.this, "No values inputted", Toast.LENGTH_SHORT).show();
	    		}
            }
        });
        
        first_edit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				pos = position;
				from_unit = units[position];
				trow8.setVisibility(View.VISIBLE);
				
				// Re-parses each non-empty field into its cnum variable so the cached numbers
				// follow the text. A field may hold a chain of divisions split on "/" and
				// evaluated left to right: "3/4/2" gives 3 / 4 = 0.75, then 0.75 / 2 = 0.375, and
				// a trailing slash as in "3/" yields just 3, because split drops the trailing
				// empty part.
				try {
				if(!edit_days.getText().toString().equals("")) {
					String s = edit_days.getText().toString();
					boolean p = s.contains("/");
					if(p){
						String[] parts = s.split("/");
						Double[] deci = new Double[parts.length];
						for(int i=0;i<parts.length;i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0){
								cnum = deci[i];
							}		
							else{
								cnum =cnum/deci[i];
							}					
						}
					}else{
						cnum = Double.parseDouble(edit_days.getText().toString());
					}
				}
				if(!edit_weeks.getText().toString().equals("")) {
					String s = edit_weeks.getText().toString();
					boolean p = s.contains("/");
					if(p){
						String[] parts = s.split("/");
						Double[] deci = new Double[parts.length];
						for(int i=0;i<parts.length;i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0){
								cnum2 = deci[i];
							}		
							else{
								cnum2 =cnum2/deci[i];
							}					
						}
					}else{
						cnum2 = Double.parseDouble(edit_weeks.getText().toString());
					}
				}
				if(!edit_months.getText().toString().equals("")) {
					String s = edit_months.getText().toString();
					boolean p = s.contains("/");
					if(p){
						String[] parts = s.split("/");
						Double[] deci = new Double[parts.length];
						for(int i=0;i<parts.length;i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0){
								cnum3 = deci[i];
							}		
							else{
								cnum3 =cnum3/deci[i];
							}					
						}
					}else{
						cnum3 = Double.parseDouble(edit_months.getText().toString());
					}
				}
				
				if(!edit_years.getText().toString().equals("")) {
					String s = edit_years.getText().toString();
					boolean p = s.contains("/");
					if(p){
						String[] parts = s.split("/");
						Double[] deci = new Double[parts.length];
						for(int i=0;i<parts.length;i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0){
								cnum4 = deci[i];
							}		
							else{
								cnum4 =cnum4/deci[i];
							}					
						}
					}else{
						cnum4 = Double.parseDouble(edit_years.getText().toString());
					}
				}
				
				if(!edit5.getText().toString().equals("")) {
					String s = edit5.getText().toString();
					boolean p = s.contains("/");
					if(p){
						String[] parts = s.split("/");
						Double[] deci = new Double[parts.length];
						for(int i=0;i<parts.length;i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0){
								cnum5 = deci[i];
							}		
							else{
								cnum5 =cnum5/deci[i];
							}					
						}
					}else{
						cnum5 = Double.parseDouble(edit5.getText().toString());
					}
				}
				
				} catch (NumberFormatException e) {
					// Parsing stops at the first bad field: fields before it keep their new values
					// and later ones keep their old ones. A leading slash, as in "/4", also lands
					// here, because parseDouble rejects the empty first part.
					Toast.makeText(FuelCost.this, "Invalid number", Toast.LENGTH_SHORT).show();
				}
				// Only the hints differ between the three unit systems; the labels and row
				// visibility are repeated in each branch so every selection leaves the same
				// layout.
				if(pos==0){
					text2.setText("Enter the below values:");
			        precision_text.setText("Distance");
			        unit_text.setText("Efficiency");
			        text1.setText("Fuel cost");
			        trow3.setVisibility(View.VISIBLE);
			        trow2.setVisibility(View.VISIBLE);
			        trow4.setVisibility(View.GONE);
			        trow5.setVisibility(View.GONE);
			        edit_days.setHint("Miles");
			        edit_weeks.setHint("Miles per gallon");
			        edit_months.setHint("Per gallon");
				}
				if(pos==1){
					text2.setText("Enter the below values:");
			        precision_text.setText("Distance");
			        unit_text.setText("Efficiency");
			        text1.setText("Fuel cost");
			        trow3.setVisibility(View.VISIBLE);
			        trow2.setVisibility(View.VISIBLE);
			        trow4.setVisibility(View.GONE);
			        trow5.setVisibility(View.GONE);
			        edit_days.setHint("Kilometers");
			        edit_weeks.setHint("Kilometers per liter");
			        edit_months.setHint("Per liter");
				}
				if(pos==2){
					text2.setText("Enter the below values:");
			        precision_text.setText("Distance");
			        unit_text.setText("Efficiency");
			        text1.setText("Fuel cost");
			        trow3.setVisibility(View.VISIBLE);
			        trow2.setVisibility(View.VISIBLE);
			        trow4.setVisibility(View.GONE);
			        trow5.setVisibility(View.GONE);
			        edit_days.setHint("Kilometers");
			        edit_weeks.setHint("Liters per 100 KM");
			        edit_months.setHint("Per liter");
				}
			}
			
			public void onNothingSelected(AdapterView<?> parentView) {}
        	
        });
        
        // The three required fields are checked here before convert runs, and the keyboard is
        // hidden only after a calculation, using the spinner's window token.
        placeholder.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")){
                    convert();
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            		inputManager.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            	}
            	else{
            		Toast.makeText(FuelCost.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
            	}
            }
        });
    } 
    
    @Override
    protected void onDestroy() {
        // Releases the database that onCreate opened.
        mDbHelper.close();
        super.onDestroy();
    }
    
    /**
     * Returns a string of exactly n characters; n of 0 gives an empty string.
     */
    public String generatePassword(int n) {
        int m = n;

        StringBuffer randomPW = new StringBuffer(m);

        // printable ASCII (32..126) drawn from a cryptographically strong source
        String randomPWString = RandomStringUtils.random(n, 32, 127, false, false, null, new SecureRandom());

        randomPW.append(randomPWString);

        return (randomPW.toString());

    }
    
    /**
     * Capitalizes the first character and lowercases the rest, e.g. "hELLO" becomes "Hello"; a
     * one-character input is simply uppercased.
     */
    String properCase(String inputVal) {
        if (inputVal.length() == 0) return "";   
        if (inputVal.length() == 1) return inputVal.toUpperCase();   
            return inputVal.substring(0, 1).toUpperCase() + inputVal.substring(1).toLowerCase();
        }
    
    /**
     * Drops the last character, so "abc" becomes "ab"; an empty string makes substring throw
     * StringIndexOutOfBoundsException.
     */
    private static String removeLastChar(String str) {
        return str.substring(0, str.length() - 1);
    }
    
    /**
     * Takes seconds since the epoch, multiplies by 1000 for Date, and formats the result in the
     * device's default locale and time zone.
     */
    private String dateFormat(long s){
        long timestamp = s*1000;
    	Date d = new Date(timestamp);
        String output = d.toLocaleString();
       
        return output;
    }
    
    @Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DATE_DIALOG_ID:
			dialog = new DatePickerDialog(this, mDateSetListener, mYear,
					mMonth, mDay);
			break;
		case TIME_DIALOG_ID:
			dialog = new TimePickerDialog(this, mTimeSetListener, mHour,
					mMinute, false);
			break;
		}
		return dialog;
	}
    
    /**
     * Calendar months are zero-based, the same as DatePicker reports them. The seconds are set to
     * zero, and the integer division drops the milliseconds left over from the current time, so
     * the result is whole seconds.
     */
    private long componentTimeToTimestamp(int year, int month, int day,
			int hourOfDay, int minute) {
		Calendar c = Calendar.getInstance();
		c.set(year, month, day, hourOfDay, minute, 0);
		return c.getTimeInMillis() / 1000;
	}
    
   
    /**
     * Tries divisors from the ceiling of the square root down to 2, skipping the number itself.
     * Traces: 2 gives true, because its only candidate is itself; 3 gives true, because 3 % 2 is
     * not 0; 4 gives false, because 4 % 2 is 0. For 1, 0 or any negative number the loop never
     * runs, so the result is false.
     */
    static boolean isPrime(int number) {
	  boolean isPrime = false;

	  for(int i = (int)(Math.ceil(Math.sqrt(number))); i > 1; i--) {
	    if((number != (i)) && (number % (i) == 0)) {
	      isPrime = false;
	      break;
	    }
	    else if (!isPrime) { isPrime = true; }
	  }
	  return isPrime;
	}

    
    /**
     * Parses the distance, efficiency and price fields with the same "/" rules as the spinner
     * listener, then writes a sentence into results. A parse error shows a toast and returns
     * before results changes.
     */
    private void convert(){
		try {

		if(!edit_days.getText().toString().equals("")) {
			String s = edit_days.getText().toString();
			boolean p = s.contains("/");
			if(p){
				String[] parts = s.split("/");
				Double[] deci = new Double[parts.length];
				for(int i=0;i<parts.length;i++){
					deci[i] = Double.parseDouble(parts[i]);
					if(i==0){
						cnum = deci[i];
					}		
					else{
						cnum =cnum/deci[i];
					}					
				}
			}else{
				cnum = Double.parseDouble(edit_days.getText().toString());
			}
		}
		if(!edit_weeks.getText().toString().equals("")) {
			String s = edit_weeks.getText().toString();
			boolean p = s.contains("/");
			if(p){
				String[] parts = s.split("/");
				Double[] deci = new Double[parts.length];
				for(int i=0;i<parts.length;i++){
					deci[i] = Double.parseDouble(parts[i]);
					if(i==0){
						cnum2 = deci[i];
					}		
					else{
						cnum2 =cnum2/deci[i];
					}					
				}
			}else{
				cnum2 = Double.parseDouble(edit_weeks.getText().toString());
			}
		}
		if(!edit_months.getText().toString().equals("")) {
			String s = edit_months.getText().toString();
			boolean p = s.contains("/");
			if(p){
				String[] parts = s.split("/");
				Double[] deci = new Double[parts.length];
				for(int i=0;i<parts.length;i++){
					deci[i] = Double.parseDouble(parts[i]);
					if(i==0){
						cnum3 = deci[i];
					}		
					else{
						cnum3 =cnum3/deci[i];
					}					
				}
			}else{
				cnum3 = Double.parseDouble(edit_months.getText().toString());
			}
		}
		
			
		} catch (NumberFormatException e) {
			Toast.makeText(FuelCost.this, "Invalid number", Toast.LENGTH_SHORT).show();
			return;
		}
        // Fuel is distance / efficiency and cost is fuel * price. For 300 miles at 30 MPG and 3.5
        // per gallon that gives 10 gallons, and "#.##" prints the cost 35.0 as "35"; an efficiency
        // of 0 yields an infinite quotient rather than an exception.
        if(pos == 0){
     		df = new DecimalFormat("#.##"); 
     		double n = cnum;
     		double n2 =cnum2;
     		double n3 = cnum3;
    		double f=(double)n/n2;
        	String fs= df.format(f);
        	double e=(double)f*n3;
        	String fin2= df.format(e);
        	results.setText("It will take " + fs +" gallons of fuel with a cost of " + fin2);  
        	results.setVisibility(View.VISIBLE);  
    	}
    	
    	else if(pos == 1){
     		// Same arithmetic as position 0, in kilometers per liter and liters: 400 km at 16 km/L
     		// and 1.5 per liter gives 25 liters costing 37.5.
     		df = new DecimalFormat("#.##"); 
     		double n = cnum;
     		double n2 =cnum2;
    		double n3 = cnum3;
    		double f=(double)n/n2;
        	String fs= df.format(f);
        	double e=(double)f*n3;
        	String fin2= df.format(e);
        	results.setText("It will take " + fs +" liters of fuel with a cost of " + fin2);   
        	results.setVisibility(View.VISIBLE);  
    	}
    	
    	else if(pos == 2){
     		// Consumption per 100 km is multiplied rather than divided: fuel is distance * rate /
     		// 100. For 250 km at 8 L/100 km that gives 20 liters, and at 1.5 per liter a cost of
     		// 30.
     		df = new DecimalFormat("#.##"); 
     		double n = cnum;
     		double n2 =cnum2;
    		double n3 = cnum3;
    		double f=(double)(n*n2)/100;
        	String fs= df.format(f);
        	double e=(double)(n*n2*n3)/100;
        	String fin2= df.format(e);
        	results.setText("It will take " + fs +" liters of fuel with a cost of " + fin2);  
        	results.setVisibility(View.VISIBLE);   
    	}
    	
    	
    }
    
    /**
     * Shows a progress dialog, calls translate on an onthisday2 with wiki_cal off the UI thread,
     * then shows the returned text after "On this day in ". As an AsyncTask, each instance can run
     * only once.
     */
    class quoteTask2 extends AsyncTask<String, Void, String> {
        private final ProgressDialog dialog = new ProgressDialog(FuelCost.this);

        // can use UI thread here
        protected void onPreExecute() {
           this.dialog.setMessage("Fetching an event...");
           this.dialog.show();
           

        }

        // automatically done on worker thread (separate from UI thread)
        protected String doInBackground(final String... args) {

         onthisday2 x = new onthisday2();
		 String translatedText = null;
		 // Any exception is printed and the result stays null, which onPostExecute reports with an
		 // error toast.
		 try {
			  translatedText = x.translate(wiki_cal);
		 	} catch (Exception e) {
		  	e.printStackTrace();
		 	}
           return translatedText;
        }

        // can use UI thread here
        protected void onPostExecute(final String result) {
           // Dismisses only if the dialog is still showing, so one that has already closed is left
           // alone.
           if (this.dialog.isShowing()) {
              this.dialog.dismiss();
           }
           
           if(result != null){
           results.setText("On this day in " + result);
           results.setVisibility(View.VISIBLE);
           }
           else{
   			Toast.makeText(FuelCost.this, "An error has occured", Toast.LENGTH_SHORT).show();
   		}
        }
     }
    
    /**
     * Same flow as quoteTask2, but it calls translate on an rQuote with the fixed argument
     * "fortune" and shows the returned text unchanged.
     */
    class quoteTask extends AsyncTask<String, Void, String> {
        private final ProgressDialog dialog = new ProgressDialog(FuelCost.this);

        // can use UI thread here
        protected void onPreExecute() {
           this.dialog.setMessage("Fetching a quote...");
           this.dialog.show();
           

        }

        // automatically done on worker thread (separate from UI thread)
        protected String doInBackground(final String... args) {

         rQuote x = new rQuote();
		 String translatedText = null;
		 // A failure leaves null, which turns into the error toast instead of an update to
		 // results.
		 try {
			  translatedText = x.translate("fortune");
		 	} catch (Exception e) {
		  	e.printStackTrace();
		 	}
           return translatedText;
        }

        // can use UI thread here
        protected void onPostExecute(final String result) {
           if (this.dialog.isShowing()) {
              this.dialog.dismiss();
           }
           
           if(result != null){
           results.setText(result);
           results.setVisibility(View.VISIBLE);
           }
           else{
   			Toast.makeText(FuelCost.this, "An error has occured", Toast.LENGTH_SHORT).show();
   		}
        }
     }
    
}
