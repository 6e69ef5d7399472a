/*
 * Generates random content of thirteen kinds chosen from a spinner: integers, unique integer sets,
 * shuffled sequences, composite, prime, even and odd numbers, dice rolls, playing cards,
 * passwords, names from a local database, and text fetched through helper classes for a quote or
 * an event on today's date. The spinner listener writes labels and default inputs for the chosen
 * kind, stored as the index pos, and then calls convert. convert parses up to five text fields
 * into the shared cnum fields and builds the output in the results box. Composite, prime, quote
 * and event work runs in AsyncTask subclasses that read those shared fields and post their text
 * back on the UI thread. The button1 control reruns convert with the current inputs, and
 * new_button saves the results as a note through NotesDbAdapter.
 */
package com.quabera.app.enotesclassiclite;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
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

import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Random;

import org.apache.commons.lang.RandomStringUtils;

/**
 * Generation state lives in fields shared by the listeners, convert and the inner tasks. The index
 * pos selects which branch of convert runs and which labels and rows are shown.
 */
public class RandomNumGen extends Activity {

	/**
	 * The mode spinner, filled from units. Its selected text becomes the note title when
	 * new_button saves.
	 */
	private Spinner first_edit;
	private TextView first_text;
	private TextView text1;
	private TextView text2;
	private TextView text3;
	private TextView text4;
	private TextView unit_text;
	private TextView third_text;
	private TextView precision_text;
	private TextView second_text;
	private TextView new_button;
    private Button placeholder;
	private EditText edit5;
	private EditText second_edit;
	private EditText third_edit;
	private TextView value_text;
	private TextView date_view;
	/**
	 * Parsed values of edit_days, edit_weeks, edit_months, edit_years and edit5, in that order.
	 * convert and the composite and prime tasks read them, and their meaning depends on pos: in
	 * mode 0, cnum is the count, cnum2 the start and cnum3 the end. A blank field is not parsed,
	 * so its cnum keeps whatever value it held before.
	 */
	private Integer cnum;
	private Integer cnum2;
	private Integer cnum3;
	private Integer cnum4;
	private Integer cnum5;
	/**
	 * Output box for every mode; new_button saves its text, and each generator overwrites it.
	 */
	private EditText results;
    /**
     * Generic input boxes whose labels change with the mode. edit_days feeds cnum, edit_weeks
     * feeds cnum2, edit_months feeds cnum3 and edit_years feeds cnum4.
     */
    private EditText edit_days;
    private EditText edit_weeks;
    private EditText edit_months;
    private EditText edit_years;
	/**
	 * Rows that are shown or hidden per mode so that only as many inputs as the mode reads are
	 * visible. trow8 is hidden only for the quote and event modes.
	 */
	private TableLayout tlayout;
	private TableRow trow2;
	private TableRow trow3;
	private TableRow trow4;
	private TableRow trow5;
	private TableRow trow8;
	/**
	 * Opened in onCreate and closed in onDestroy; in this class it is used to save notes.
	 */
	private NotesDbAdapter mDbHelper;
    ArrayList<Long> myArr = new ArrayList<Long>();
    /**
     * Source of names for mode 10; dbCreate opens it off the UI thread.
     */
    private DBadapter mDbHelper2;
    private  int days = 0;
    private  int weeks = 0;
    private  int months = 0;
    private  int years = 0;
	private long start_date;
	private long isFavorite = 0;
	private long mRowId;
	private TextView undo_button;
	private TextView title;
	/**
	 * Month and day key such as "July_4". convert writes it in mode 12, and quoteTask2 reads it on
	 * its worker thread.
	 */
	private String wiki_cal;
	private String use_name;
	private long usenum;
	String curr;
    /**
     * Preferences file that onCreate reads for the theme and font settings.
     */
    private String PREF_FILE_NAME = "PrefFile";
	
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	
	/**
	 * A spinner position is an index into this array, and convert branches on that index.
	 * Reordering entries would therefore change which generator each name runs.
	 */
	String[] units = {"Integer","Integer set","Sequence","Composite Numbers","Prime Numbers","Even Numbers",
					"Odd Numbers","Dice Roller","Playing Cards","Password","Name","Quote","On This Day"};
	
	/**
	 * Index of the current mode, set in onItemSelected and read by convert and the button
	 * listener. It starts at 0, which matches the mode 0 labels and defaults that onCreate writes.
	 */
	private int pos;
	private CharSequence from_unit=units[0];
	private int mDay;
	private int mHour;
	private int mMinute;
	/**
	 * These fixed values, through longitude, are passed with every note new_button saves,
	 * alongside the mode name and the results text.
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
	private Uri imageUri;
		    
	/**
	 * Chooses the layout from the theme preference, wires up the views, loads the mode spinner and
	 * starts dbCreate. Labels, visible rows and default values are set for mode 0, so the screen
	 * is usable before any selection.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

        // Any theme value other than White, including the default "Default", uses the standard
        // layout.
        SharedPreferences preferences = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        String theme_val = preferences.getString("theme_pref", "Default");
        if (theme_val.equals("White"))
        	setContentView(R.layout.random_white);
        else
        	setContentView(R.layout.random);
		
		// The note store has to be open before new_button can save into it.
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
		// Initial row visibility matches mode 0: trow2 and trow3 are shown, and trow4 and trow5
		// are hidden.
		trow4.setVisibility(View.GONE);
		trow5.setVisibility(View.GONE);

        trow2.setVisibility(View.VISIBLE);
        trow3.setVisibility(View.VISIBLE);
		title = (TextView)findViewById(R.id.TitleBar);
		new_button= (TextView)findViewById(R.id.new_button);
        placeholder = (Button)findViewById(R.id.button1);
		first_edit = (Spinner)findViewById(R.id.Spinner02);
	    // The adapter follows the order of units, so each spinner position equals an index into
	    // units.
	    ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, units);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        first_edit.setAdapter(adapter2);
        results = (EditText)findViewById(R.id.results);
        edit_days = (EditText)findViewById(R.id.EditText04);
        edit_weeks = (EditText)findViewById(R.id.EditText03);
        edit_months = (EditText)findViewById(R.id.EditText02);
        edit_years = (EditText)findViewById(R.id.EditText01);
        edit5 = (EditText)findViewById(R.id.EditText05);
        // Mode 0 defaults ask for 10 integers between 1 and 100.
        text2.setText("Enter 3 known values:");
        precision_text.setText("Integers to generate");
        unit_text.setText("Start value");
        text1.setText("End value");
        edit_days.setText("10");
        edit_weeks.setText("1");
        edit_months.setText("100");
        tlayout = (TableLayout)findViewById(R.id.TableLayout05);
		// dbCreate opens mDbHelper2 in the background behind a progress dialog, so the UI thread
		// is not held while the database is prepared.
		mDbHelper2 = new DBadapter(this);
		dbCreate nDB = new dbCreate();
		nDB.execute();
        // Any fontstyle other than Normal makes the results bold. Size is 16 unless font_size is
        // Small (14) or Large (20); any other value keeps 16.
        String fontstyle = preferences.getString("fontstyle", "Normal");
        String fontSize = preferences.getString("font_size", "16");
        if (!fontstyle.equals("Normal"))
        	results.setTypeface(null, Typeface.BOLD);
        results.setTextSize(16);
        if (!fontSize.equals("Default")) {
         	if (fontSize.equals("Small"))
         		results.setTextSize(14);
         	if (fontSize.equals("Large"))
         		results.setTextSize(20);

        }
        
		// Tapping the title bar closes the screen.
		title.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				RandomNumGen.this.finish();
			}
			
		});
		
		// Saves the current results as a new note titled with the mode name. Both timestamp
		// arguments get the same Unix time in seconds; a millisecond clock of 1700000000123 gives
		// 1700000000.
		new_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                // An empty results box is rejected with a toast, and no note is written.
                if (!results.getText().toString().equals("")) {
                    long timestamp = (System.currentTimeMillis() / 1000);
                    mDbHelper.createNote(first_edit.getSelectedItem().toString(), results.getText().toString(), timestamp, timestamp, imageURI, location, audioURI, videoURI, sketchURI, fileURI, lock, priority, todo_link, tags, reminder, longitude, latitude, caption, note_link, folder, ctitle);
                    Toast.makeText(RandomNumGen.this, "Noted", Toast.LENGTH_SHORT).show();
                }
                else
                	Toast.makeText(RandomNumGen.this, "No values inputted", Toast.LENGTH_SHORT).show();
			}
			
		});
		
		// Each selection parses the current fields, writes the new mode's labels and default
		// inputs, and then generates with convert when the fields that mode needs are filled.
		first_edit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

	        // Writing the defaults overwrites whatever the user typed for the previous mode, so
	        // switching modes always starts from known values.
	        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
	            pos = position;
	            from_unit=units[pos];
	            trow8.setVisibility(View.VISIBLE);
	            // Pre-parses the five fields into cnum through cnum5 with the same slash division
	            // convert uses. A bad value is ignored silently here and keeps the earlier value;
	            // convert parses again and reports errors with a toast.
	            try {
	            if (!edit_days.getText().toString().equals("")) {
                    String s = edit_days.getText().toString();
                    boolean p = s.contains("/");
                    if (p) {
                        String[] parts = s.split("/");
                        int[] deci = new int[parts.length];
                        for (int i=0; i<parts.length; i++) {
                            deci[i] = Integer.parseInt(parts[i]);
                                if (i==0)
                                    cnum=deci[i];
                                else
                                    cnum=cnum/deci[i];
                        }
                    }
                    else
                        cnum = Integer.parseInt(edit_days.getText().toString());
                }
                if (!edit_weeks.getText().toString().equals("")) {
                    String s = edit_weeks.getText().toString();
                    boolean p = s.contains("/");
                    if (p) {
                        String[] parts = s.split("/");
                        int[] deci = new int[parts.length];
                        for (int i=0; i<parts.length; i++) {
                            deci[i] = Integer.parseInt(parts[i]);
                            if (i==0)
                                cnum2=deci[i];
                            else
                                cnum2=cnum2/deci[i];
                        }
                    }
                    else
                        cnum2 = Integer.parseInt(edit_weeks.getText().toString());
                }
                if (!edit_months.getText().toString().equals("")) {
                    String s = edit_months.getText().toString();
                    boolean p = s.contains("/");
                    if (p) {
                        String[] parts = s.split("/");
                        int[] deci = new int[parts.length];
                        for (int i=0; i<parts.length; i++) {
                            deci[i] = Integer.parseInt(parts[i]);
                            if (i==0)
                                cnum3=deci[i];
                            else
                                cnum3=cnum3/deci[i];
                        }
                    }
                    else
                        cnum3 = Integer.parseInt(edit_months.getText().toString());
                }
                if (!edit_years.getText().toString().equals("")) {
                    String s = edit_years.getText().toString();
                    boolean p = s.contains("/");
                    if (p) {
                        String[] parts = s.split("/");
                        int[] deci = new int[parts.length];
                        for (int i=0; i<parts.length; i++) {
                            deci[i] = Integer.parseInt(parts[i]);
                            if (i==0)
                                cnum4=deci[i];
                            else
                                cnum4=cnum4/deci[i];
                        }
                    }
                    else
                        cnum4 = Integer.parseInt(edit_years.getText().toString());
                }
                if (!edit5.getText().toString().equals("")) {
                    String s = edit5.getText().toString();
                    boolean p = s.contains("/");
                    if (p) {
                        String[] parts = s.split("/");
                        int[] deci = new int[parts.length];
                        for (int i=0; i<parts.length; i++) {
                            deci[i] = Integer.parseInt(parts[i]);
                            if (i==0)
                                cnum5=deci[i];
                            else
                                cnum5=cnum5/deci[i];
                        }
                    }
                    else
                        cnum5 = Integer.parseInt(edit5.getText().toString());
                }
                } catch (NumberFormatException | ArithmeticException e) {
                }
                    // Modes 0, 3, 4, 5 and 6 share a three-field layout of count, start and end.
                    // Only the default start differs: 1 for integers and odd numbers, 4 for
                    // composites, 2 for primes and even numbers.
                    if (pos==0 || pos==3 || pos==4 || pos==5 || pos == 6) {
                        if (pos == 0 || pos==1 || pos==6) {
                            text2.setText("Enter 3 known values:");
                            precision_text.setText("Integers to generate");
                            unit_text.setText("Start value");
                            text1.setText("End value");
                            edit_days.setText("10");
                            edit_weeks.setText("1");
                            edit_months.setText("100");
                            trow4.setVisibility(View.GONE);
                            trow5.setVisibility(View.GONE);
                            trow2.setVisibility(View.VISIBLE);
                            trow3.setVisibility(View.VISIBLE);
                        }
                        // A default start of 4 meets the check in convert that the composite start
                        // be at least 4.
                        if (pos==3) {
                            text2.setText("Enter 3 known values:");
                            precision_text.setText("Integers to generate");
                            unit_text.setText("Start value");
                            text1.setText("End value");
                            edit_days.setText("10");
                            edit_weeks.setText("4");
                            edit_months.setText("100");
                            trow4.setVisibility(View.GONE);
                            trow5.setVisibility(View.GONE);
                            trow2.setVisibility(View.VISIBLE);
                            trow3.setVisibility(View.VISIBLE);
                        }
                        // A start of 2 satisfies the prime check, which needs at least 2; the even
                        // mode reuses the same defaults.
                        if (pos==4 || pos==5) {
                            text2.setText("Enter 3 known values:");
                            precision_text.setText("Integers to generate");
                            unit_text.setText("Start value");
                            text1.setText("End value");
                            edit_days.setText("10");
                            edit_weeks.setText("2");
                            edit_months.setText("100");
                            trow4.setVisibility(View.GONE);
                            trow5.setVisibility(View.GONE);
                            trow2.setVisibility(View.VISIBLE);
                            trow3.setVisibility(View.VISIBLE);
                        }
                        // Generates right away only when all three fields are non-empty, then
                        // hides the soft keyboard.
                        if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")
                                && !edit_months.getText().toString().equals("")) {
                            convert();
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
                        }
                    }
                    // The set mode needs four fields: by default, 5 sets of 5 unique integers from
                    // 1 to 10. trow4 is shown for the fourth value.
                    if (pos==1) {
                        if (pos==1) {
                            text2.setText("Enter 4 known values:");
                            precision_text.setText("Sets to generate");
                            unit_text.setText("Unique integers per set");
                            text1.setText("Start value");
                            text3.setText("End value");
                            trow3.setVisibility(View.VISIBLE);
                            trow2.setVisibility(View.VISIBLE);
                            trow4.setVisibility(View.VISIBLE);
                            trow5.setVisibility(View.GONE);
                            edit_days.setText("5");
                            edit_weeks.setText("5");
                            edit_months.setText("1");
                            edit_years.setText("10");
                        }
                        if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")
                                && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("")) {
                            convert();
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
                        }
                    }
                    // Modes with two inputs: sequence (start, end), dice (count, sides) and
                    // password (count, length). edit_months and edit_years are reset as well,
                    // though these modes read only cnum and cnum2.
                    if (pos==2 || pos==7 || pos==9) {
                        if (pos==2) {
                            text2.setText("Enter 2 known values:");
                            precision_text.setText("Start value");
                            unit_text.setText("End value");
                            text1.setText("Start value");
                            text3.setText("End value");
                            trow3.setVisibility(View.VISIBLE);
                            trow2.setVisibility(View.GONE);
                            trow4.setVisibility(View.GONE);
                            trow5.setVisibility(View.GONE);
                            edit_days.setText("1");
                            edit_weeks.setText("20");
                            edit_months.setText("1");
                            edit_years.setText("10");
                        }
                        if (pos==7) {
                            text2.setText("Enter 2 known values:");
                            precision_text.setText("No. of dice to roll");
                            unit_text.setText("Number of sides");
                            text1.setText("Start value");
                            text3.setText("End value");
                            trow3.setVisibility(View.VISIBLE);
                            trow2.setVisibility(View.GONE);
                            trow4.setVisibility(View.GONE);
                            trow5.setVisibility(View.GONE);
                            edit_days.setText("2");
                            edit_weeks.setText("6");
                            edit_months.setText("1");
                            edit_years.setText("10");
                        }
                        if (pos==9) {
                            text2.setText("Enter 2 known values:");
                            precision_text.setText("No. to generate");
                            unit_text.setText("Max length");
                            text1.setText("Start value");
                            text3.setText("End value");
                            trow3.setVisibility(View.VISIBLE);
                            trow2.setVisibility(View.GONE);
                            trow4.setVisibility(View.GONE);
                            trow5.setVisibility(View.GONE);
                            edit_days.setText("1");
                            edit_weeks.setText("10");
                            edit_months.setText("1");
                            edit_years.setText("10");
                        }
                        // Only the first two fields are required for these modes before
                        // generating.
                        if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")) {
                            convert();
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
                        }
                    }
                    // The card and name modes read only edit_days, the number of cards or names to
                    // return, so every other input row is hidden.
                    if (pos==8 || pos==10) {
                        if (pos==8) {
                            text2.setText("Enter 1 known values:");
                            precision_text.setText("No. of cards to draw");
                            unit_text.setText("End value");
                            text1.setText("Start value");
                            text3.setText("End value");
                            trow3.setVisibility(View.GONE);
                            trow2.setVisibility(View.GONE);
                            trow4.setVisibility(View.GONE);
                            trow5.setVisibility(View.GONE);
                            edit_days.setText("1");
                            edit_weeks.setText("20");
                            edit_months.setText("1");
                            edit_years.setText("10");
                        }
                        if (pos==10) {
                            text2.setText("Enter 1 known values:");
                            precision_text.setText("No. of names to return");
                            unit_text.setText("End value");
                            text1.setText("Start value");
                            text3.setText("End value");
                            trow3.setVisibility(View.GONE);
                            trow2.setVisibility(View.GONE);
                            trow4.setVisibility(View.GONE);
                            trow5.setVisibility(View.GONE);
                            edit_days.setText("1");
                            edit_weeks.setText("20");
                            edit_months.setText("1");
                            edit_years.setText("10");
                        }
                        if (!edit_days.getText().toString().equals("")) {
                            convert();
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
                        }
                    }
                    // The quote and event modes take no input, so trow8 is hidden and convert runs
                    // at once.
                    if (pos == 11 || pos == 12) {
                    	trow8.setVisibility(View.GONE);
                        convert();
                    }
	        }
	        
	        public void onNothingSelected(AdapterView<?> parentView) {
	        }
	        
	    });
		
        // Reruns the current mode with whatever the user has typed. It first checks that the
        // fields that mode reads are filled; a blank one gives a toast and nothing is generated.
        placeholder.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (pos==0 || pos==3 || pos==4 || pos==5 || pos == 6) {
                        if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")
                                && !edit_months.getText().toString().equals("")) {
                            convert();
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                        } else
                            Toast.makeText(RandomNumGen.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
                }
                if (pos==1){
                        if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")
                                && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("")) {
                            convert();
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                        } else
                            Toast.makeText(RandomNumGen.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
                }
                if (pos==2 || pos ==7 || pos==9) {
                        if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")) {
                            convert();
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                        } else
                            Toast.makeText(RandomNumGen.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
                }
                if (pos==8 || pos==10) {
                        if (!edit_days.getText().toString().equals("")) {
                            convert();
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                        } else
                            Toast.makeText(RandomNumGen.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
                }
                // The quote and event modes need no inputs and fetch again on every press.
                if (pos == 11 || pos == 12)
                    convert();
            }
        });
        
	}

    /**
     * Closes the note store opened in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDbHelper.close();
    }

    /**
     * Parses the input fields into cnum through cnum5, then builds the output for pos. Modes 0, 1,
     * 2, 5, 6, 7, 8, 9 and 10 fill results directly; modes 3, 4, 11 and 12 start an AsyncTask that
     * fills it later. A parse or divide error stops here with a single toast.
     */
    private void convert() {
    	
        try {
        // A blank field is skipped and its cnum keeps its previous value; the button listener
        // checks each mode's required fields before calling here.
        if (!edit_days.getText().toString().equals("")) {
            String s = edit_days.getText().toString();
            boolean p = s.contains("/");
            if (p) {
                // A value with slashes is divided left to right in integer arithmetic. For example
                // "20/2/5" gives 20/2 = 10, then 10/5 = 2, and "7/2" gives 3. A zero divisor
                // throws ArithmeticException, and a non-numeric part throws NumberFormatException;
                // either is reported with a toast and nothing is generated.
                String[] parts = s.split("/");
                int[] deci = new int[parts.length];
                for (int i=0; i<parts.length; i++) {
                    deci[i] = Integer.parseInt(parts[i]);
                        if (i==0)
                            cnum=deci[i];
                        else
                            cnum=cnum/deci[i];
                }
            }
            else
                cnum = Integer.parseInt(edit_days.getText().toString());
        }
        if (!edit_weeks.getText().toString().equals("")) {
            String s = edit_weeks.getText().toString();
            boolean p = s.contains("/");
            if (p) {
                String[] parts = s.split("/");
                int[] deci = new int[parts.length];
                for (int i=0; i<parts.length; i++) {
                    deci[i] = Integer.parseInt(parts[i]);
                    if (i==0)
                        cnum2=deci[i];
                    else
                        cnum2=cnum2/deci[i];
                }
            }
            else
                cnum2 = Integer.parseInt(edit_weeks.getText().toString());
        }
        if (!edit_months.getText().toString().equals("")) {
            String s = edit_months.getText().toString();
            boolean p = s.contains("/");
            if (p) {
                String[] parts = s.split("/");
                int[] deci = new int[parts.length];
                for (int i=0; i<parts.length; i++) {
                    deci[i] = Integer.parseInt(parts[i]);
                    if (i==0)
                        cnum3=deci[i];
                    else
                        cnum3=cnum3/deci[i];
                }
            }
            else
                cnum3 = Integer.parseInt(edit_months.getText().toString());
        }
        if (!edit_years.getText().toString().equals("")) {
            String s = edit_years.getText().toString();
            boolean p = s.contains("/");
            if (p) {
                String[] parts = s.split("/");
                int[] deci = new int[parts.length];
                for (int i=0; i<parts.length; i++) {
                    deci[i] = Integer.parseInt(parts[i]);
                    if (i==0)
                        cnum4=deci[i];
                    else
                        cnum4=cnum4/deci[i];
                }
            }
            else
                cnum4 = Integer.parseInt(edit_years.getText().toString());
        }
        if (!edit5.getText().toString().equals("")) {
            String s = edit5.getText().toString();
            boolean p = s.contains("/");
            if (p) {
                String[] parts = s.split("/");
                int[] deci = new int[parts.length];
                for (int i=0; i<parts.length; i++) {
                    deci[i] = Integer.parseInt(parts[i]);
                    if (i==0)
                        cnum5=deci[i];
                    else
                        cnum5=cnum5/deci[i];
                }
            }
            else
                cnum5 = Integer.parseInt(edit5.getText().toString());
        }
        } catch (NumberFormatException | ArithmeticException e) {
            // Generation stops here, so results keeps its previous text. Any cnum parsed before
            // the bad field keeps its new value.
            Toast.makeText(RandomNumGen.this, "Invalid input", Toast.LENGTH_SHORT).show();
            return;
        }
		// Shared output buffer for the modes that finish synchronously.
		StringBuilder builder = new StringBuilder();
		
        // Mode 0 draws each value independently, so repeats are possible. With count 10, start 1
        // and end 100, nextInt(100) gives 0..99, and adding 1 gives 1..100 inclusive.
        if (pos==0) {
        	text2.setText("Enter 3 known values:");
        	precision_text.setText("Integers to generate");
        	unit_text.setText("Start value");
        	text1.setText("End value");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.VISIBLE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
        	int num_togen = cnum;
        	int svalue = cnum2;
        	int evalue = cnum3;
        	// An equal start and end is allowed and yields that one value every time.
        	if (svalue <= evalue) {
        	for (int x=1;x<=num_togen;x++)
        	{
        		Random rand = new Random();
        		int pickedNumber = rand.nextInt((evalue - svalue) + 1) + svalue;
        		builder.append(Integer.toString(pickedNumber)+", ");
        	}
        	// When at least one number was appended, the two deletions strip the final ",
        	// ".
        	if (builder.length() > 0) builder.deleteCharAt(builder.length() -1);
			if (builder.length() > 0) builder.deleteCharAt(builder.length() -1);
			results.setText(builder.toString());
            results.setVisibility(View.VISIBLE);
        	}
        	else
        		Toast.makeText(RandomNumGen.this, "Start value must be less than end", Toast.LENGTH_SHORT).show();
        }
        // Mode 1 builds each set from a fresh shuffle of start..end, so values are unique within a
        // set but may repeat across sets. With the defaults, each of 5 lines reads like "Set 1: 7,
        // 2, 9, 4, 10".
        if (pos==1) {
        	text2.setText("Enter 4 known values:");
        	precision_text.setText("Sets to generate");
        	unit_text.setText("Unique integers per set");
        	text1.setText("Start value");
            text3.setText("End value");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.VISIBLE);
			trow4.setVisibility(View.VISIBLE);
			trow5.setVisibility(View.GONE);
        	int num_togen = cnum;
        	int intvalue = cnum2;
        	int svalue = cnum3;
        	int evalue = cnum4;
        	if (svalue <= evalue) {
	        	for (int x=1; x<= num_togen; x++) {    	        
			        ArrayList<Integer> numbers = new ArrayList<Integer>();
			        ArrayList<Integer> set = new ArrayList<Integer>();
			        for(int i = svalue; i <= evalue; i++) {
			            numbers.add(i);
			        }
			        long seed = System.nanoTime();
			        Collections.shuffle(numbers, new Random(seed));
			        // Takes the first intvalue items of the shuffled range, or the whole range
			        // when intvalue is larger than end - start + 1.
			        for (int i = 0; i<intvalue && i<numbers.size(); i++) {
	        			set.add(numbers.get(i));
	        		}
        		builder.append("Set "+Integer.toString(x)+": ");
	    		for (int i = 0; i<set.size(); i++)
	        			builder.append(Integer.toString(set.get(i))+", ");
	    		// Drops the ", " after the set's last number before the newline is added.
	    		builder.deleteCharAt(builder.length() -1);
    			builder.deleteCharAt(builder.length() -1);
    			builder.append("\n");
	        }
        	}
        	else
        		Toast.makeText(RandomNumGen.this, "Start value must be less than end", Toast.LENGTH_SHORT).show();
        	// This runs even when the range check fails, so an invalid range clears results in
        	// addition to showing the toast.
        	results.setText(builder.toString());
            results.setVisibility(View.VISIBLE);
        }

        // Mode 2 prints every integer from start to end exactly once, in shuffled order. The
        // defaults 1 and 20 give a permutation of 20 values.
        if (pos==2) {
        	text2.setText("Enter 2 known values:");
        	precision_text.setText("Start value");
        	unit_text.setText("End value");
        	text1.setText("Start value");
            text3.setText("End value");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.GONE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
        	int svalue = cnum;
        	int evalue = cnum2;
        	if (svalue <= evalue) {
	        	ArrayList<Integer> numbers = new ArrayList<Integer>();
		        for(int i = svalue; i <= evalue; i++) {
		            numbers.add(i);
		        }
		        long seed = System.nanoTime();
		        Collections.shuffle(numbers, new Random(seed));
        		for (int i = 0; i<numbers.size(); i++)
        			builder.append(Integer.toString(numbers.get(i))+", ");
        		// The range holds at least one number here, so the two unguarded deletions always
        		// find the trailing ", ".
        		builder.deleteCharAt(builder.length() -1);
    			builder.deleteCharAt(builder.length() -1);
    			results.setText(builder.toString());
                results.setVisibility(View.VISIBLE);
        	}
        	else
        		Toast.makeText(RandomNumGen.this, "Start value must be less than end", Toast.LENGTH_SHORT).show();
        }
        // Mode 3 only validates the range here; compTask does the drawing off the UI thread,
        // reading cnum through cnum3 itself. A start below 4 is refused.
        if (pos==3) {
        	text2.setText("Enter 3 known values:");
        	precision_text.setText("Integers to generate");
        	unit_text.setText("Start value");
        	text1.setText("End value");
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			trow2.setVisibility(View.VISIBLE);
			trow3.setVisibility(View.VISIBLE);
        	int num_togen = cnum;
        	int svalue = cnum2;
        	int evalue = cnum3;
        	if (svalue < evalue && svalue >= 4) {
        		compTask p = new compTask();
                p.execute();
        	}
        	else
        		Toast.makeText(RandomNumGen.this, "Start value must be less than end & greater than 3", Toast.LENGTH_SHORT).show();
        }
        // Mode 4 works like mode 3, but primeTask draws primes and the start must be at least 2.
        if (pos==4) {
        	text2.setText("Enter 3 known values:");
        	precision_text.setText("Integers to generate");
        	unit_text.setText("Start value");
        	text1.setText("End value");
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			trow2.setVisibility(View.VISIBLE);
			trow3.setVisibility(View.VISIBLE);
        	int num_togen = cnum;
        	int svalue = cnum2;
        	int evalue = cnum3;
        	if (svalue < evalue && svalue >= 2) {
        		primeTask p = new primeTask();
                p.execute();
        	}
        	else
        		Toast.makeText(RandomNumGen.this, "Start value must be less than end & greater than 1", Toast.LENGTH_SHORT).show();
        }
        // Mode 5 draws even numbers from the inclusive range start..end, independently for each of
        // cnum values.
        if (pos==5) {
        	text2.setText("Enter 3 known values:");
        	precision_text.setText("Integers to generate");
        	unit_text.setText("Start value");
        	text1.setText("End value");
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			trow2.setVisibility(View.VISIBLE);
			trow3.setVisibility(View.VISIBLE);
        	int num_togen = cnum;
        	int svalue = cnum2;
        	int evalue = cnum3;
        	if (svalue <= evalue) {
        	for (int x=1;x<=num_togen;x++)
        	{
        		Random rand = new Random();
        		// the first even value from start on, plus a random number of steps of 2 up to end
        		int even = svalue + (svalue & 1);
        		// With start 1 and end 100, even is 2 and (100 - 2) / 2 + 1 = 50, so nextInt picks
        		// 0..49 and results run from 2 to 100. With start 3 and end 4, even is 4 and the
        		// only result is 4.
        		int xy = even + 2 * rand.nextInt((evalue - even) / 2 + 1);
        		builder.append(Integer.toString(xy)+", ");
        	}
			if (builder.length() > 0) builder.deleteCharAt(builder.length() -1);
			if (builder.length() > 0) builder.deleteCharAt(builder.length() -1);
			results.setText(builder.toString());
            results.setVisibility(View.VISIBLE);
			long ts = (System.currentTimeMillis() / 1000);
			
        	}
        	else
        		Toast.makeText(RandomNumGen.this, "Start value must be less than end", Toast.LENGTH_SHORT).show();
        }
        // Mode 6 draws odd numbers from the range start..end.
        if (pos==6) {
        	text2.setText("Enter 3 known values:");
        	precision_text.setText("Integers to generate");
        	unit_text.setText("Start value");
        	text1.setText("End value");
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			trow2.setVisibility(View.VISIBLE);
			trow3.setVisibility(View.VISIBLE);
        	int num_togen = cnum;
        	int svalue = cnum2;
        	int evalue = cnum3;
        	if (svalue <= evalue) {
        	for (int x=1;x<=num_togen;x++)
        	{
        		Random rand = new Random();
        		// Halves both bounds, picks a slot and maps it back with *2+1. With start 1 and
        		// end 100: 1/2 = 0 and 101/2 = 50, so nextInt(50) gives 0..49 and results run from
        		// 1 to 99. With start 4 and end 7: 2 + nextInt(4 - 2) gives 2 or 3, hence 5 or 7.
        		builder.append(Integer.toString((svalue/2 + rand.nextInt(((evalue+1)/2 - svalue/2)))*2+1));
        		builder.append(", ");
        	}
        	if (builder.length() > 0) builder.deleteCharAt(builder.length() -1);
			if (builder.length() > 0) builder.deleteCharAt(builder.length() -1);
			results.setText(builder.toString());
            results.setVisibility(View.VISIBLE);
        	}
        	else
        		Toast.makeText(RandomNumGen.this, "Start value must be less than end", Toast.LENGTH_SHORT).show();
        }
        // Mode 7 rolls cnum dice with cnum2 sides each. Each line reads "Die n: value", with value
        // from 1 to the side count; the default six sides give 1..6. A count of 0 leaves results
        // empty.
        if (pos==7) {
        	int svalue = cnum;
        	int evalue = cnum2;
        	for (int x=1;x<=svalue;x++) {
        		Random rand = new Random();
        		if (evalue > 1)
        			evalue = (evalue-1) + 1;
        		int pickedNumber = rand.nextInt((evalue)) + 1;
        		builder.append("Die "+x+": "+Integer.toString(pickedNumber) + "\n");
        	}
        		results.setText(builder.toString());
                results.setVisibility(View.VISIBLE);
        }
        // Mode 8 draws cnum cards from a new deck object after its includeJokers and shuffle
        // calls, and shows the text drawCards returns. Counts over 54 are refused with a toast.
        if (pos==8) {
        	int svalue = cnum;
        	if (svalue <= 54) {
        	createDeck deck = new createDeck();
            deck.includeJokers();
            deck.shuffle();
            results.setText(deck.drawCards(svalue));
            results.setVisibility(View.VISIBLE);
            }
        	else
        		Toast.makeText(RandomNumGen.this, "Can't draw more cards than in a deck", Toast.LENGTH_SHORT).show();
        	
        }
        // Mode 9 produces cnum passwords, one per line, each cnum2 characters long.
        if (pos==9) {
        	int svalue = cnum;
        	int evalue = cnum2;
        	ArrayList<String> numbers = new ArrayList<String>();
        	for (int x=1;x<=svalue;x++) {
        		builder.append(generatePassword(evalue));
        		builder.append("\n");
        	}
        		results.setText(builder.toString());
                results.setVisibility(View.VISIBLE);
        }
        if (pos==10) {
        	// Name ids are drawn from 1 to 5494 inclusive, since nextInt(5494) gives 0..5493 and 1
        	// is added.
        	int lower = 1, upper = 5494;
        	int nReturn = cnum;
        	for (int x=1;x<=nReturn;x++) {
        		Random rand = new Random();
        	int pickedNumber = rand.nextInt(upper) + lower;
            // Each draw queries mDbHelper2 by id and reads the name column, then closes the cursor
            // at once. Ids are drawn independently, so names can repeat.
            Cursor c = mDbHelper2.fetchName(pickedNumber);
            String stitle = c.getString(c.getColumnIndexOrThrow("name"));
            c.close();
            builder.append(properCase(stitle)+"\n");
        	}
        	results.setText(builder.toString());
            results.setVisibility(View.VISIBLE);
        }
        // Mode 11 puts all its work in quoteTask; results is filled when that task finishes.
        if (pos==11) {
        	quoteTask quote = new quoteTask();
            quote.execute();
        }
        // Mode 12 builds a key from today's date in the device's default time zone and hands it to
        // quoteTask2 through wiki_cal.
        if (pos==12) {
	        Date d = new Date(System.currentTimeMillis());
	        Calendar calendar = Calendar.getInstance();
	        calendar.setTime(d);
	        int day = calendar.get(Calendar.DAY_OF_MONTH);
	        // Calendar.MONTH is zero-based, so case 0 is January; on the fifth of March the key is
	        // "March_5".
	        switch(calendar.get(Calendar.MONTH)){
	        case 0:
	        	wiki_cal = "January_"+Integer.toString(day);
	        	break;
	        case 1:
	        	wiki_cal = "February_"+Integer.toString(day);
	        	break;
	        case 2:
	        	wiki_cal = "March_"+Integer.toString(day);
	        	break;
	        case 3:
	        	wiki_cal = "April_"+Integer.toString(day);
	        	break;
	        case 4:
	        	wiki_cal = "May_"+Integer.toString(day);
	        	break;
	        case 5:
	        	wiki_cal = "June_"+Integer.toString(day);
	        	break;
	        case 6:
	        	wiki_cal = "July_"+Integer.toString(day);
	        	break;
	        case 7:
	        	wiki_cal = "August_"+Integer.toString(day);
	        	break;
	        case 8:
	        	wiki_cal = "September_"+Integer.toString(day);
	        	break;
	        case 9:
	        	wiki_cal = "October_"+Integer.toString(day);
	        	break;
	        case 10:
	        	wiki_cal = "November_"+Integer.toString(day);
	        	break;
	        case 11:
	        	wiki_cal = "December_"+Integer.toString(day);
	        	break;
	        }
        quoteTask2 quote = new quoteTask2();
        quote.execute();
        
        }
    }
	
	 /**
	  * Returns n characters from RandomStringUtils; n of 0 gives an empty string. The StringBuffer
	  * is sized to n and receives the generated string unchanged.
	  */
	 public String generatePassword(int n){

         int m = n;

         StringBuffer depassword=new StringBuffer(m);
         // printable ASCII characters (32..126) from a cryptographically secure source
         String st=RandomStringUtils.random(n, 32, 127, false, false, null, new SecureRandom());

         depassword.append(st);

         return depassword.toString();

     }

	/**
	 * Capitalises the first character and lower-cases the rest, so "aBC DEF" becomes "Abc def". A
	 * single character is upper-cased, and empty input returns empty.
	 */
	String properCase(String inputVal) {
		if(inputVal.length()==0) return "";
		if(inputVal.length()==1) return inputVal.toUpperCase();
		return inputVal.substring(0,1).toUpperCase()
		+inputVal.substring(1).toLowerCase();
	} 
	
	/**
	 * Returns all but the last character, so "1, 2," gives "1, 2". The string must be non-empty,
	 * or substring throws.
	 */
	private static String removeLastChar(String str) {
	    return str.substring(0,str.length()-1);
	}
	
	/**
	 * Takes Unix seconds, scales them to milliseconds (1 becomes 1000) and formats the date with
	 * the device locale through Date.toLocaleString.
	 */
	private String dateFormat(long s) {
    	long timestamp = (s)*1000;
    	Date d = new Date(timestamp);
    return d.toLocaleString();
	}
	
	   /**
	    * Ids passed to onCreateDialog to choose the date or the time picker.
	    */
	   static final int DATE_DIALOG_ID = 0;
	   static final int TIME_DIALOG_ID = 1;
	   private int mYear;
	   private int mMonth;
	   
	/**
	 * Builds the picker for the requested id, seeded with the values the listeners stored last;
	 * before any pick those int fields are 0. Any other id returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch(id) {
		case DATE_DIALOG_ID:
			dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
			break;
		case TIME_DIALOG_ID:
			dialog = new TimePickerDialog(this, mTimeSetListener, mHour, mMinute, false);
			break;
		}
		return dialog;
	}

	/**
	 * Stores the chosen date so the time listener can combine it with the picked time.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener =
		    new DatePickerDialog.OnDateSetListener() {
		        public void onDateSet(DatePicker view, int year, 
		                              int monthOfYear, int dayOfMonth) {
		            mYear = year;
		            mMonth = monthOfYear;
		            mDay = dayOfMonth;
		         }
		};
		
			
		/**
		 * Combines the stored date with the picked time into start_date in milliseconds.
		 * componentTimeToTimestamp returns seconds, hence the multiplication by 1000.
		 */
		private TimePickerDialog.OnTimeSetListener mTimeSetListener =
		    new TimePickerDialog.OnTimeSetListener() {
		        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		            mHour = hourOfDay;
		            mMinute = minute;
		            long mydate = componentTimeToTimestamp(mYear, mMonth, mDay, mHour, mMinute);
		            start_date = mydate * 1000;
		            Date d = new Date(start_date);
		            
		         }
		};
		
		     
		    /**
		     * Sets a local date and time with seconds of 0 and returns Unix seconds. The
		     * milliseconds Calendar.getInstance carried over from the current time are dropped by
		     * the integer division.
		     */
		    private long componentTimeToTimestamp(int year, int monthOfYear, int day, int hours, int minute)
		    {
		        Calendar c = Calendar.getInstance();
		        c.set(year, monthOfYear, day, hours, minute, 0);
		        return c.getTimeInMillis() / 1000;
		    }
		    
		 static boolean isComp(int number){  
			  
			 boolean isComposite = false;  
			 for (int i = 2; i < Math.sqrt(number); i++) {  
			 if (number / i == Math.floor(number / i))  
			   {  
			    isComposite = true;  
			  }  
			 else  
			  {  
			  isComposite = false;  
			  }  
			 }  
			   return (isComposite);  
			 }    
		
		 /**
		  * Tries divisors from ceil(sqrt(number)) down to 2 and stops at the first one that
		  * divides number without being number itself. For 9 it starts at 3, and 9 % 3 == 0 gives
		  * false. For 7 it tries 3 and then 2, neither divides, so the result is true. For 2 it
		  * tries only 2, which equals number, so the result is true. For numbers below 2 the loop
		  * does not run and false is returned.
		  */
		 static boolean isPrime(int number){  
			  
			 boolean isPrime = false;  
			 for (int i = (int)Math.ceil(Math.sqrt(number)); i > 1; i--) {  
			 if (number != i && number % i == 0)  
			   {  
			    isPrime = false;  
			    break;  
			  }  
			 else if (!isPrime)  
			  {  
			  isPrime = true;  
			  }  
			 }  
			   return (isPrime);  
		 }
		 
		    /**
		     * Opens mDbHelper2 on a worker thread behind a progress dialog, which is dismissed
		     * once the open returns.
		     */
		    class dbCreate extends AsyncTask<String, Void, Void> {
		    	   private final ProgressDialog dialog = new ProgressDialog(RandomNumGen.this);
		         // can use UI thread here
		         protected void onPreExecute() {
		      	   this.dialog.setMessage("Preparing database...");
		             this.dialog.show();
		         }
		         // automatically done on worker thread (separate from UI thread)
		         protected Void doInBackground(final String... args) {

		           	mDbHelper2.open();
		           return null;
		         }
		         // can use UI thread here
		         protected void onPostExecute(final Void unused) {
		            // The isShowing guard skips dismiss when the dialog is already closed.
		            if (this.dialog.isShowing()) {
		                this.dialog.dismiss();
		             }
		         }

		     }
		 
		    /**
		     * Calls rQuote.translate with the argument "fortune" off the UI thread. Any exception
		     * is printed and becomes a null result.
		     */
		    class quoteTask extends AsyncTask<String, Void, String> {
		        // can use UI thread here
		        private final ProgressDialog dialog = new ProgressDialog(RandomNumGen.this);
		        protected void onPreExecute() {
		        	this.dialog.setMessage("Fetching a quote...");
		            this.dialog.show();
		        }
		        // automatically done on worker thread (separate from UI thread)
		        protected String doInBackground(final String... args) {
		           	rQuote quote = new rQuote();
		           	String s = null;
		        	try {
		        		s = rQuote.translate("fortune");
		        	}
		        	catch (Exception e) {
		        		
		        		e.printStackTrace();
		        	}
		        	
		            return s;

		        }
		        // can use UI thread here
		        protected void onPostExecute(final String result) {
		           	if (this.dialog.isShowing()) {
		                this.dialog.dismiss();
		             }

		        	// A null result is shown as an error toast, and the previous results text
		        	// stays in place.
		        	if (result != null) {
		        		results.setText(result);
		                results.setVisibility(View.VISIBLE);
		        	}
		        	else
		    	         Toast.makeText(RandomNumGen.this, "An error has occured", Toast.LENGTH_SHORT).show();

		        }

		    } 
		    
		    /**
		     * Follows the same flow as quoteTask, but passes wiki_cal to onthisday2.translate and
		     * prefixes the text with "On this day in ". wiki_cal is read when the worker runs,
		     * after convert has set it.
		     */
		    class quoteTask2 extends AsyncTask<String, Void, String> {
		        // can use UI thread here
		        private final ProgressDialog dialog = new ProgressDialog(RandomNumGen.this);
		        protected void onPreExecute() {
		        		this.dialog.setMessage("Fetching an event...");
		            this.dialog.show();
		        }
		        // automatically done on worker thread (separate from UI thread)
		        protected String doInBackground(final String... args) {
		           	onthisday2 quote = new onthisday2();
		           	String s = null;
		        	try {
		        			s = onthisday2.translate(wiki_cal);
		        	}
		        	catch (Exception e) {
		        		
		        		e.printStackTrace();
		        	}
		        	
		            return s;

		        }
		        // can use UI thread here
		        protected void onPostExecute(final String result) {
		           	if (this.dialog.isShowing()) {
		                this.dialog.dismiss();
		             }

		        	// A null result, from an exception or from translate itself, leads to the
		        	// error toast.
		        	if (result != null) {
		        		results.setText("On this day in " + result);
		                results.setVisibility(View.VISIBLE);
		        	}
		        	else
		    	         Toast.makeText(RandomNumGen.this, "An error has occured", Toast.LENGTH_SHORT).show();

		        }

		    } 
		    
		    /**
		     * Draws cnum composite numbers from start up to but not including end; with start 4
		     * and end 10 the candidates are 4, 6, 8 and 9. It reads the shared cnum fields when it
		     * runs rather than taking them as arguments.
		     */
		    class compTask extends AsyncTask<String, Void, String> {
		        private final ProgressDialog dialog = new ProgressDialog(RandomNumGen.this);
		        // can use UI thread here
		        protected void onPreExecute() {
		            this.dialog.setMessage("Working...");
		          
		            this.dialog.show();
		              
		        }
		        // automatically done on worker thread (separate from UI thread)
		        protected String doInBackground(final String... args) {
		           	
		           	// cnum is the count. The trailing ", " is stripped when at least one number
		           	// was drawn.
		           	int num_togen = cnum;
		        	int svalue = cnum2;
		        	int evalue = cnum3;
		        	StringBuilder builder = new StringBuilder();
		        	// Scans start..end-1 for any non-prime before drawing. A range such as 5..6,
		        	// which holds only 5, returns null and shows the error toast, since the redraw
		        	// loop below would otherwise never end.
		        	boolean hasComposite = false;
		        	for (int n = svalue; n < evalue && !hasComposite; n++)
		        		hasComposite = !isPrime(n);
		        	if (!hasComposite)
		        		return null;
		        	for (int x=1;x<=num_togen;x++)
		        	{
		        		Random rand = new Random();
		        		// redraw until the number is not prime
		        		int pickedNumber = rand.nextInt(evalue - svalue) + svalue;
		        		while (BigInteger.valueOf(pickedNumber).isProbablePrime(pickedNumber))
		        			pickedNumber = rand.nextInt(evalue - svalue) + svalue;
		        		builder.append(Integer.toString(pickedNumber)+", ");
		        	}
		        	if (builder.length() > 0) builder.deleteCharAt(builder.length() -1);
					if (builder.length() > 0) builder.deleteCharAt(builder.length() -1);
		           	 		
		            return builder.toString();

		        }
		        // can use UI thread here
		        protected void onPostExecute(final String result) {
		           	if (this.dialog.isShowing()) {
		                this.dialog.dismiss();
		             }

		        	// A null result here means the range held no composite number.
		        	if (result != null) {
		            	results.setText(result);
		                results.setVisibility(View.VISIBLE);
		            	}
		        	else
		    	         Toast.makeText(RandomNumGen.this, "An error has occured", Toast.LENGTH_SHORT).show();

		        }

		    }
		    
		    /**
		     * Draws cnum primes from start up to but not including end; start 10 and end 20 picks
		     * among 11, 13, 17 and 19. Values can repeat because each draw is independent.
		     */
		    class primeTask extends AsyncTask<String, Void, String> {
		        private final ProgressDialog dialog = new ProgressDialog(RandomNumGen.this);
		        // can use UI thread here
		        protected void onPreExecute() {
		            this.dialog.setMessage("Working...");
		          
		            this.dialog.show();
		              
		        }
		        // automatically done on worker thread (separate from UI thread)
		        protected String doInBackground(final String... args) {
		           	
		           	int num_togen = cnum;
		        	int svalue = cnum2;
		        	int evalue = cnum3;
		        	StringBuilder builder = new StringBuilder();
		        	// Checks that the half-open range holds a prime before drawing, since the
		        	// redraw loop below could not end otherwise. With start 14 and end 17 no prime
		        	// is found and null is returned.
		        	boolean hasPrime = false;
		        	for (int n = svalue; n < evalue && !hasPrime; n++)
		        		hasPrime = isPrime(n);
		        	if (!hasPrime)
		        		return null;
		        	for (int x=1;x<=num_togen;x++)
		        	{
		        		Random rand = new Random();
		        		// nextInt(end - start) + start covers start..end-1; convert ensures end is
		        		// greater than start, so the bound is positive.
		        		int pickedNumber = rand.nextInt(evalue - svalue) + svalue;
		        		while (!isPrime(pickedNumber))
		        			pickedNumber = rand.nextInt(evalue - svalue) + svalue;
		        	builder.append(Integer.toString(pickedNumber)+", ");
		        	}
		        	
					if (builder.length() > 0) builder.deleteCharAt(builder.length() -1);
					if (builder.length() > 0) builder.deleteCharAt(builder.length() -1);
		           	 		
		            return builder.toString();

		        }
		        // can use UI thread here
		        protected void onPostExecute(final String result) {
		           	if (this.dialog.isShowing()) {
		                this.dialog.dismiss();
		             }

		        	// A null result here means the range held no prime.
		        	if (result != null) {
		        		results.setText(result);
		                results.setVisibility(View.VISIBLE);
		        	}
		        	else
		    	         Toast.makeText(RandomNumGen.this, "An error has occured", Toast.LENGTH_SHORT).show();

		        }

		    }


}
