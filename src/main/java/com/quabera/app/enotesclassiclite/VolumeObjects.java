/*
 * Computes the volume of a solid chosen from a spinner of sixteen shapes and shows it in a results
 * field, with a menu action that saves the shape name and result as a note. onCreate picks the
 * layout and text style from shared preferences, binds the views and wires three listeners: the
 * spinner relabels the input rows for the chosen shape and recomputes once that shape's required
 * fields are filled, the button recomputes or warns about blanks, and the new-note action writes
 * to the notes database. convert parses up to five input fields into cnum..cnum5, accepting slash
 * fractions, then uses the spinner index pos to pick the formula and writes the result. Date and
 * time picker dialogs, two background fetch tasks and small string helpers are also held in the
 * activity.
 */
package com.quabera.app.enotesclassiclite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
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

/**
 * Activity whose calculation state lives in fields shared by the listeners and convert: pos says
 * which shape is active, and cnum..cnum5 hold the last parsed value of each input field.
 */
public class VolumeObjects extends Activity {

	/**
	 * results shows the computed volume or a fetched text; edit_days is the first input field and
	 * is parsed into cnum.
	 */
	private EditText results, edit_days;
	private Spinner first_edit;
	private EditText edit_weeks, edit_months, edit_years, edit5, second_edit, third_edit;
	private NotesDbAdapter mDbHelper;
	private DBadapter mDbHelper2;
	/**
	 * Parsed values of edit_days, edit_weeks, edit_months, edit_years and edit5, in that order. A
	 * field that is empty when parsing runs leaves its value from the earlier parse unchanged.
	 */
	private double cnum, cnum2, cnum3, cnum4, cnum5;
	private int days = 0, weeks = 0, months = 0, years = 0;
	private long isFavorite=0, usenum;
	private String use_name, wiki_cal;
	private TextView title, new_button, unit_text, third_text, date_view, precision_text, text1;
	private TextView text2, text3, text4, value_text, first_text, second_text, undo_button;
	private TableRow trow4, trow3, trow2, trow5, trow8;
	private Button placeholder;
	private TableLayout tlayout;
	private long mRowId;
	/**
	 * Name of the private shared-preferences file read in onCreate for the theme, font style and
	 * font size.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	private Uri imageUri;
	private DecimalFormat df = new DecimalFormat("#,##0.##");

	/**
	 * The spinner position indexes this array, and every branch in onItemSelected, the button
	 * listener and convert tests pos against these indices, e.g. 0 is Barrel, 8 is Sphere and 15
	 * is the last entry. Reordering or inserting entries changes which formula and labels each
	 * name gets.
	 */
	String[] units = { "Barrel", "Cone", "Cube", "Cylinder - hollow",
			"Ellipsoid", "Polygon", "Pyramid", "Rectangular Box", "Sphere",
			"Sphere - partially filled", "Torus", "Trapezoid", "Wedge",
			"Cylinder",
			"Cuboid", "Cylinder - Hemispherical Ends" };
	
	/**
	 * These defaults, together with the link, priority, reminder and coordinate fields below, fill
	 * the remaining arguments of createNote when a result is saved; nothing in this class changes
	 * them.
	 */
	private String 	imageURI = "Default";
	private String	audioURI = "Default";
	private String	videoURI = "Default";
	private String	folder = "Default";
	private String	sketchURI = "Default";
	private String	ctitle = "Default";
	private String	caption = "Default";
	private String	location = "Default";
	private String	tags = "Default";
	private String	fileURI = "Default";
	private String	lock = "Default";
	private long	todo_link = -1;		
	private long	note_link = -1;
	private Integer priority = 0;
	private long	reminder = 0;
	private Double	latitude = 0.0;
	private	Double longitude = 0.0;
	/**
	 * Index of the selected spinner item; 0 until onItemSelected first runs, which matches the
	 * Barrel labels set in onCreate.
	 */
	private	int pos = 0;
	private CharSequence from_unit=units[0];
	String curr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences preferences = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		
		// Any theme value other than "White", including the "Default" fallback when the key is
		// missing, loads the standard layout.
		if (preferences.getString("theme_pref", "Default").equals("White")) {
			setContentView(R.layout.random_white);
		} else {
			setContentView(R.layout.random);
		}
		
		mDbHelper = new NotesDbAdapter(this);
		mDbHelper.open();

		third_text = (TextView) findViewById(R.id.upcoming);
		unit_text = (TextView) findViewById(R.id.TextView02);
		text3 = (TextView) findViewById(R.id.TextView05);
		text4 = (TextView) findViewById(R.id.TextView04);
		precision_text = (TextView) findViewById(R.id.TextView03);
		text1 = (TextView) findViewById(R.id.TextView01);
		text2 = (TextView) findViewById(R.id.TextView06);
		trow4 = (TableRow) findViewById(R.id.TableRow03);
		trow3 = (TableRow) findViewById(R.id.TableRow12);
		trow2 = (TableRow) findViewById(R.id.TableRow02);
		trow5 = (TableRow) findViewById(R.id.TableRow16);
		trow8 = (TableRow) findViewById(R.id.TableRow08);

		title = (TextView) findViewById(R.id.TitleBar);
		new_button = (TextView) findViewById(R.id.new_button);
		placeholder = (Button) findViewById(R.id.button1);
		first_edit = (Spinner) findViewById(R.id.Spinner02);
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
			android.R.layout.simple_spinner_item, units);
		// The adapter shows the names from units in order, so the spinner position equals the
		// array index used as pos.
		adapter2
			.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		first_edit.setAdapter(adapter2);
		
		//---Barrel---
		unit_text.setText("Top/bottom radius");
		precision_text = (TextView) findViewById(R.id.TextView03);
		precision_text.setText("Middle radius");
		text1 = (TextView) findViewById(R.id.TextView01);
		text2 = (TextView) findViewById(R.id.TextView06);
		text2.setText("Enter 3 known values:");
		text1.setText("Height");
	
		trow4 = (TableRow) findViewById(R.id.TableRow03);
		trow3 = (TableRow) findViewById(R.id.TableRow12);
		trow2 = (TableRow) findViewById(R.id.TableRow02);
		trow5 = (TableRow) findViewById(R.id.TableRow16);
		trow4.setVisibility(View.GONE);
		trow5.setVisibility(View.GONE);
		
		results = (EditText) findViewById(R.id.results);
		edit_days = (EditText) findViewById(R.id.EditText04);
		edit_weeks = (EditText) findViewById(R.id.EditText03);
		edit_months = (EditText) findViewById(R.id.EditText02);
		edit_years = (EditText) findViewById(R.id.EditText01);
		edit5 = (EditText) findViewById(R.id.EditText05);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		
		String fontstyle=preferences.getString("fontstyle", "Normal");	
		// Any stored style other than "Normal" makes the results text bold.
		if (fontstyle.equals("Normal")) {

		} else {
			results.setTypeface(null, Typeface.BOLD);
		}
		results.setTextSize(16);
		
		// The fallback "16" matches none of "Default", "Small" or "Large", so with no stored
		// preference the size set just above, 16, stays.
		String fontSize=preferences.getString("font_size", "16");

		if (fontSize.equals("Default")) {
						
		} else {

			if (fontSize.equals("Small")) {
				
				results.setTextSize(14);
			}
			if (fontSize.equals("Large")) {				
				results.setTextSize(20);
			}
		}
		
		// Tapping the title bar closes the activity.
		title.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});	

		//------Menu items------
	    new_button.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
	    		// An empty results field means nothing has been computed yet, so nothing is saved.
	    		if (results.getText().toString().equals("")) {
	    			Toast.makeText(VolumeObjects.this,
	    					"No values inputted", Toast.LENGTH_SHORT)
	    					.show();      		
	    		}else {
	    			// System.currentTimeMillis is in milliseconds; dividing by 1000 stores whole
	    			// seconds, used for both the created and modified timestamps.
	    			long timestamp = System.currentTimeMillis() / 1000;
	    			// The note's title is the selected shape name and its body is the current
	    			// results text; all other arguments come from the default fields.
	    			mDbHelper.createNote(first_edit.getSelectedItem().toString(), results.getText().toString(),
	    					timestamp, timestamp, imageURI, location, audioURI, videoURI, 
	    					sketchURI, fileURI, lock, priority, todo_link, tags, reminder, longitude, latitude, caption, note_link, folder, ctitle);
	        		Toast.makeText(VolumeObjects.this,
        					"Noted", Toast.LENGTH_SHORT)
        					.show();
	    		}
	        }	    	
	    });
	    
	    first_edit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	    	public void onItemSelected(AdapterView<?> parentView,
	    			View selectedItemView, int position, long id) {
	    		
	    		// pos is updated before any parsing or relabelling, because convert reads it to
	    		// choose both the labels and the formula.
	    		pos = position;

				from_unit = units[position];	
				
			// The fields are parsed here even when the required ones are not all filled, so a
			// malformed value in any field is caught and skipped here. convert parses them
			// again before computing.
			try {
			if (!edit_days.getText().toString().equals("")) {
				String s=edit_days.getText().toString();
				boolean p = s.contains("/");	
				if (p)
				{
					String[] parts = s.split("/");
					Double[] deci = new Double[parts.length];
					for (int i=0;i<parts.length;i++)
					{
						deci[i]=Double.parseDouble(parts[i]);
						if (i==0){
							
							cnum=deci[i];					
						}else {
							cnum=cnum/deci[i];
						}
					}					
				}else {				
					cnum=Double.parseDouble(edit_days.getText().toString());	
					
			}
			}
			if (!edit_weeks.getText().toString().equals("")) {
				String s=edit_weeks.getText().toString();
				boolean p = s.contains("/");	
				if (p)
				{
					String[] parts = s.split("/");
					Double[] deci = new Double[parts.length];
					for (int i=0;i<parts.length;i++)
					{
						deci[i]=Double.parseDouble(parts[i]);
						if (i==0){
							
							cnum2=deci[i];					
						}else {
							cnum2=cnum2/deci[i];
						}
					}					
				}else {				
					cnum2=Double.parseDouble(edit_weeks.getText().toString());	
					
			}
			}
			if (!edit_months.getText().toString().equals("")) {
				String s=edit_months.getText().toString();
				boolean p = s.contains("/");	
				if (p)
				{
					String[] parts = s.split("/");
					Double[] deci = new Double[parts.length];
					for (int i=0;i<parts.length;i++)
					{
						deci[i]=Double.parseDouble(parts[i]);
						if (i==0){
							
							cnum3=deci[i];					
						}else {
							cnum3=cnum3/deci[i];
						}
					}					
				}else {				
					cnum3=Double.parseDouble(edit_months.getText().toString());	
					
			}
			}
			if (!edit_years.getText().toString().equals("")) {
				String s=edit_years.getText().toString();
				boolean p = s.contains("/");	
				if (p)
				{
					String[] parts = s.split("/");
					Double[] deci = new Double[parts.length];
					for (int i=0;i<parts.length;i++)
					{
						deci[i]=Double.parseDouble(parts[i]);
						if (i==0){
							
							cnum4=deci[i];					
						}else {
							cnum4=cnum4/deci[i];
						}
					}					
				}else {				
					cnum4=Double.parseDouble(edit_years.getText().toString());	
					
			}						
	    	}
			if (!edit5.getText().toString().equals("")) {
				String s=edit5.getText().toString();
				boolean p = s.contains("/");	
				if (p)
				{
					String[] parts = s.split("/");
					Double[] deci = new Double[parts.length];
					for (int i=0;i<parts.length;i++)
					{
						deci[i]=Double.parseDouble(parts[i]);
						if (i==0){
							
							cnum5=deci[i];					
						}else {
							cnum5=cnum5/deci[i];
						}
					}					
				}else {				
					cnum5=Double.parseDouble(edit5.getText().toString());	
					
			}	
	    	}
			} catch (NumberFormatException e) {
			}
			// Shapes in this group use three inputs, edit_days, edit_weeks and edit_months, and
			// show both trow3 and trow2 while hiding trow4 and trow5.
			if ((pos==0) || (pos==1)||(pos==3)||(pos==4)||(pos==5)||(pos==6)||(pos==7)||(pos==14)) {

				if (pos==0) {
					text2.setText("Enter 3 known values:");
					precision_text.setText("Middle radius");
					unit_text.setText("Top/bottom radius");
					text1.setText("Height");
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.VISIBLE);
					trow4.setVisibility(View.GONE);
					trow5.setVisibility(View.GONE);
				} 

				if (pos==1) {
					text2.setText("Enter 3 known values:");
					precision_text.setText("Radius 1");
					unit_text.setText("Radius 2");
					text1.setText("Height");
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.VISIBLE);
					trow4.setVisibility(View.GONE);
					trow5.setVisibility(View.GONE);
				}
				if (pos==3) {
					text2.setText("Enter 3 known values:");
					precision_text.setText("Outer radius");
					unit_text.setText("Inner radius");
					text1.setText("Height");
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.VISIBLE);
					trow4.setVisibility(View.GONE);
					trow5.setVisibility(View.GONE);
				}
				if (pos==4) {
					text2.setText("Enter 3 known values:");
					precision_text.setText("Major axis");
					unit_text.setText("Minor axis");
					text1.setText("Vertical axis");
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.VISIBLE);
					trow4.setVisibility(View.GONE);
					trow5.setVisibility(View.GONE);
				}
				if (pos==5) {
					text2.setText("Enter 3 known values:");
					precision_text.setText("Number of sides(N)");
					unit_text.setText("Side");
					text1.setText("Height");
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.VISIBLE);
					trow4.setVisibility(View.GONE);
					trow5.setVisibility(View.GONE);
				}
				if (pos==6) {
					text2.setText("Enter 3 known values:");
					precision_text.setText("Base area(A1)");
					unit_text.setText("Top area(A2)");
					text1.setText("Height");
					trow3.setVisibility(View.VISIBLE);
					trow4.setVisibility(View.GONE);
					trow5.setVisibility(View.GONE);
					trow2.setVisibility(View.VISIBLE);
				}
				if (pos==7) {
					text2.setText("Enter 3 known values:");
					precision_text.setText("Length");
					unit_text.setText("Width");
					text1.setText("Height");
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.VISIBLE);
					trow4.setVisibility(View.GONE);
					trow5.setVisibility(View.GONE);
				}
				if (pos==14) {
					text2.setText("Enter 3 known values:");
					precision_text.setText("Height");
					unit_text.setText("Width");
					text1.setText("Depth");
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.VISIBLE);
					trow4.setVisibility(View.GONE);
					trow5.setVisibility(View.GONE);
				}

				// The result is recomputed on a shape change only when all three required fields
				// hold text; otherwise the labels change and the old result stays.
				if (edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("")) {
	    		}else {
	    			convert();
	    			// After computing, the soft keyboard is hidden so the result is not covered.
	    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    	        imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
	    		}				

			} 
			// Cube and Sphere need only edit_days, so all four optional rows are hidden.
			if ((pos==2)||(pos==8)) {


				if (pos==2) {
					text2.setText("Enter 1 known value:");
					precision_text.setText("Side");
					trow3.setVisibility(View.GONE);
					trow2.setVisibility(View.GONE);
					trow4.setVisibility(View.GONE);
					trow5.setVisibility(View.GONE);
				} 

				if (pos==8) {
					text2.setText("Enter 1 known value:");
					precision_text.setText("Radius");
					trow3.setVisibility(View.GONE);
					trow2.setVisibility(View.GONE);
					trow4.setVisibility(View.GONE);
					trow5.setVisibility(View.GONE);
				}

				if (edit_days.getText().toString().equals("")){
	    		}else {
	    			convert();
	    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    	        imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
	    		}				

			}
			// These four shapes use edit_days and edit_weeks; only trow3 stays visible.
			if ((pos==9)||(pos==10)||(pos==13) || (pos==15)) {


				if (pos==9) {
					text2.setText("Enter 2 known values:");
					precision_text.setText("Height");
					unit_text.setText("Radius");
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.GONE);
					trow4.setVisibility(View.GONE);
					trow5.setVisibility(View.GONE);
				}
				
				if (pos==10) {
					text2.setText("Enter 2 known values:");
					precision_text.setText("Inner diameter");
					unit_text.setText("Band width");
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.GONE);
					trow4.setVisibility(View.GONE);
					trow5.setVisibility(View.GONE);
				}
				if (pos==13) {
					text2.setText("Enter 2 known values:");
					precision_text.setText("Radius");
					unit_text.setText("Height");
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.GONE);
					trow4.setVisibility(View.GONE);
					trow5.setVisibility(View.GONE);
				}
				if (pos==15) {
					text2.setText("Enter 2 known values:");
					precision_text.setText("Radius");
					unit_text.setText("Length");
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.GONE);
					trow4.setVisibility(View.GONE);
					trow5.setVisibility(View.GONE);
				}
				if (edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("")){
	    		}else {
	    			convert();
	    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    	        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    		}				

			}
			// The trapezoid shape is the only one that uses all five fields and shows every row.
			if (pos==11) {

				
				text2.setText("Enter 5 known values:");
				precision_text.setText("Base1(b1)");
				unit_text.setText("Base2(b2)");
				text1.setText("Total height(h)");
				text3.setText("Partial height(h1)");
				text4.setText("Length(L)");

				trow3.setVisibility(View.VISIBLE);
				trow2.setVisibility(View.VISIBLE);
				trow4.setVisibility(View.VISIBLE);
				trow5.setVisibility(View.VISIBLE);
				
				if (edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("")
						|| edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("")
						|| edit5.getText().toString().equals("")){

	    		}else {
	    			convert();
	    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    	        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    		}
				

			} 
			// The wedge uses four fields, so trow5, which the five-field shape needs, is hidden.
			if (pos==12) {

				text2.setText("Enter 4 known values:");
				precision_text.setText("Height");
				unit_text.setText("Base length (A)");
				text1.setText("Base width (B)");
				text3.setText("Top length (C)");
				
				trow3.setVisibility(View.VISIBLE);
				trow2.setVisibility(View.VISIBLE);
				trow4.setVisibility(View.VISIBLE);
				trow5.setVisibility(View.GONE);
				if (edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("")|| edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("")){
					
	    		}else {
	    			convert();
	    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    	        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    		}				

			}
	    	}

	    	// Required by the listener interface; with nothing selected, pos keeps its last value.
	    	public void onNothingSelected(AdapterView<?> parent) {}
	   	});
	    
	    // The button repeats the required-field check of the spinner listener for the current pos,
	    // but shows a toast instead of doing nothing when a required field is blank.
	    placeholder.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	
	        	if ((pos==0) || (pos==1)||(pos==3)||(pos==4)||(pos==5)||(pos==6)||(pos==7)||(pos==14)) {

					// Only emptiness is checked here; text that is not a number is caught in
					// convert, which shows "Invalid input".
					if (edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("")) {
						Toast.makeText(VolumeObjects.this,
		    					"One or more required fields is blank", Toast.LENGTH_SHORT)
		    					.show();    		
		    		}else {
		    			convert();
		    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		    	        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    		}				

				} 
				if ((pos==2)||(pos==8)) {
					

					if (edit_days.getText().toString().equals("")){
						Toast.makeText(VolumeObjects.this,
		    					"One or more required fields is blank", Toast.LENGTH_SHORT)
		    					.show();    		
		    		}else {
							
		    			convert();
		    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		    	        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    		}				

				}
				if ((pos==9)||(pos==10)||(pos==13) || (pos==15)) {


					if (edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("")){
						Toast.makeText(VolumeObjects.this,
		    					"One or more required fields is blank", Toast.LENGTH_SHORT)
		    					.show();    		
		    		}else {
							
		    			convert();
		    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		    	        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    		}				

				}
				if (pos==11) {

											
					if (edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("")
							|| edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("")
							|| edit5.getText().toString().equals("")){
						Toast.makeText(VolumeObjects.this,
		    					"One or more required fields is blank", Toast.LENGTH_SHORT)
		    					.show();    		
		    		}else {
		    			convert();
		    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		    	        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    		}
					

				} 
				if (pos==12) {

					
					if (edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("")
							|| edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("")){
						Toast.makeText(VolumeObjects.this,
		    					"One or more required fields is blank", Toast.LENGTH_SHORT)
		    					.show();    		
		    		}else {
		    			convert();
		    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		    	        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    		}				

				}

	        	
	        }
	    });

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mDbHelper is opened in onCreate; the null check covers a destroy before it was assigned.
		if (mDbHelper != null) {
			mDbHelper.close();
		}
	}
	

	/**
	 * RandomStringUtils.random with start 32 and end 127 (end is exclusive) picks n characters
	 * from the printable ASCII range, space through tilde, with a SecureRandom source; letters and
	 * numbers set to false mean no restriction to those classes. The StringBuffer only copies the
	 * result. An n of 0 gives an empty string, and commons-lang rejects a negative n with
	 * IllegalArgumentException.
	 */
	public String generatePassword(int n)
	{
		int passwordLength = n;
	    StringBuffer sb = new StringBuffer(passwordLength);
	    String s;
	    s = RandomStringUtils.random(n, 32, 127, false, false, null, new SecureRandom());
	    sb.append(s);
	    return sb.toString();
	}
	
	
	/**
	 * For "hELLO" this returns "Hello". Case mapping uses the default locale, and a null argument
	 * throws NullPointerException at the length check.
	 */
	String properCase (String inputVal) 
	{        
		// Empty strings should be returned as-is.
		if (inputVal.length() == 0) return "";
 
		// Strings with only one character uppercased.
		if (inputVal.length() == 1) return inputVal.toUpperCase();
	 
		// Otherwise uppercase first letter, lowercase the rest.
		return inputVal.substring(0,1).toUpperCase()
		   + inputVal.substring(1).toLowerCase();
	}
	
	/**
	 * Drops the final character, so "abc" becomes "ab"; an empty string makes substring(0, -1)
	 * throw StringIndexOutOfBoundsException.
	 */
	private static String removeLastChar(String str) {
        return str.substring(0,str.length() - 1);
    }
	/**
	 * Takes seconds, as stored by the note timestamps, and multiplies by 1000 because Date expects
	 * milliseconds; the text comes from the deprecated toLocaleString, so it follows the device
	 * locale and time zone.
	 */
	private String dateFormat(long s)
	{
		
	     long timestamp = s*1000;

	     Date d = new Date(timestamp);
	     return d.toLocaleString();
	}

	/**
	 * Ids passed to onCreateDialog to choose between the date picker and the time picker.
	 */
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;

	/**
	 * Picker state: the date listener fills year, month and day, and the time listener fills hour
	 * and minute and then derives start_date in milliseconds. All are 0 until the pickers set
	 * them, so the dialogs open at those values first.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private long start_date;

	

	/**
	 * Stores only the picked date; start_date is not recomputed until a time is also set.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			
			
		}
	};

	/**
	 * Combines the time just picked with the date stored earlier, so the date must be picked
	 * first; otherwise year, month and day are still 0. componentTimeToTimestamp returns seconds,
	 * and start_date is scaled back to milliseconds.
	 */
	private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {

		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			mHour = hourOfDay;
			mMinute = minute;
			long mydate=componentTimeToTimestamp(mYear, mMonth, mDay, mHour, mMinute);
			start_date=mydate*1000;
			new Date(start_date);

		}
	};
	
	/**
	 * DatePickerDialog and TimePickerDialog both extend AlertDialog, so either fits the local
	 * variable. The false argument asks for a 12-hour clock. An unknown id returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog dialog;

		switch (id) {
		case DATE_DIALOG_ID:
			dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);

			break;
		case TIME_DIALOG_ID:

			dialog = new TimePickerDialog(this, mTimeSetListener, mHour, mMinute, false);
			break;

		default:
			dialog = null;
			break;
		}
		return dialog;

	}
	/**
	 * Calendar.set takes a zero-based month, the same convention DatePicker passes as monthOfYear,
	 * so values go through unchanged. getInstance starts from the current time and set does not
	 * clear milliseconds; the integer division by 1000 drops them, giving whole seconds.
	 */
	private long componentTimeToTimestamp(int year, int month, int day, int hour, int minute)
	{
	    Calendar c = Calendar.getInstance();
	    c.set(year, month, day, hour, minute, 0);
	    return c.getTimeInMillis() / 1000;
	}
	

	// Returns whether number is prime or not.
	static boolean isPrime(int number) {
		boolean isPrime = false;
		int i = (int) (Math.ceil(Math.sqrt(number)));

		while (i > 1) {
			if (number != i && number % i == 0) {
				isPrime = false;
				break;
			} else { 
				if (!isPrime) {
					isPrime = true;
				}
				
			}
			i--;
		}
		return isPrime;
	}

	
    ArrayList<Long> myArr = new ArrayList<Long>();
    
    /**
     * Parses all five fields, then computes only the formula for pos. A parse failure returns
     * before any formula runs, so the previous result stays on screen. Empty fields are skipped
     * and keep the cnum from an earlier parse, which matters only for fields the current shape
     * does not need, since the callers check the required ones first.
     */
    private void convert() {
    	try {

    	if (!edit_days.getText().toString().equals("")) {
			String s=edit_days.getText().toString();
			boolean p = s.contains("/");	
			// A value with slashes is divided left to right, so "3/4" gives 0.75 and "1/2/4" gives
			// 0.125. split drops trailing empty parts, so "3/" reads as 3. "/2" has an empty first
			// part, and Double.parseDouble throws NumberFormatException on it, as it does on any
			// non-numeric text; that is reported with a toast and nothing is computed. A "0" divisor gives Infinity or NaN
			// rather than an exception.
			if (p)
			{
				String[] parts = s.split("/");
				Double[] deci = new Double[parts.length];
				for (int i=0;i<parts.length;i++)
				{
					deci[i]=Double.parseDouble(parts[i]);
					if (i==0){
						
						cnum=deci[i];					
					}else {
						cnum=cnum/deci[i];
					}
				}					
			}else {				
				cnum=Double.parseDouble(edit_days.getText().toString());	
			}
		}
		if (!edit_weeks.getText().toString().equals("")) {
			String s=edit_weeks.getText().toString();
			boolean p = s.contains("/");	
			if (p)
			{
				String[] parts = s.split("/");
				Double[] deci = new Double[parts.length];
				for (int i=0;i<parts.length;i++)
				{
					deci[i]=Double.parseDouble(parts[i]);
					if (i==0){
						
						cnum2=deci[i];					
					}else {
						cnum2=cnum2/deci[i];
					}
				}					
			}else {				
				cnum2=Double.parseDouble(edit_weeks.getText().toString());	
				
		}
		}
		if (!edit_months.getText().toString().equals("")) {
			String s=edit_months.getText().toString();
			boolean p = s.contains("/");	
			if (p)
			{
				String[] parts = s.split("/");
				Double[] deci = new Double[parts.length];
				for (int i=0;i<parts.length;i++)
				{
					deci[i]=Double.parseDouble(parts[i]);
					if (i==0){
						
						cnum3=deci[i];					
					}else {
						cnum3=cnum3/deci[i];
					}
				}					
			}else {				
				cnum3=Double.parseDouble(edit_months.getText().toString());	
				
		}
		}
		if (!edit_years.getText().toString().equals("")) {
			String s=edit_years.getText().toString();
			boolean p = s.contains("/");	
			if (p)
			{
				String[] parts = s.split("/");
				Double[] deci = new Double[parts.length];
				for (int i=0;i<parts.length;i++)
				{
					deci[i]=Double.parseDouble(parts[i]);
					if (i==0){
						
						cnum4=deci[i];					
					}else {
						cnum4=cnum4/deci[i];
					}
				}					
			}else {				
				cnum4=Double.parseDouble(edit_years.getText().toString());	
				
		}						
    	}
		if (!edit5.getText().toString().equals("")) {
			String s=edit5.getText().toString();
			boolean p = s.contains("/");	
			if (p)
			{
				String[] parts = s.split("/");
				Double[] deci = new Double[parts.length];
				for (int i=0;i<parts.length;i++)
				{
					deci[i]=Double.parseDouble(parts[i]);
					if (i==0){
						
						cnum5=deci[i];					
					}else {
						cnum5=cnum5/deci[i];
					}
				}					
			}else {				
				cnum5=Double.parseDouble(edit5.getText().toString());	
				
		}	
    	}
		
		
		} catch (NumberFormatException e) {
			Toast.makeText(VolumeObjects.this, "Invalid input", Toast.LENGTH_SHORT).show();
			return;
		}
		// Stays 0 only if pos matches no branch; every index from 0 to 15 has a branch below.
		double temp=0d;
			
		// Barrel: π·cnum3·(2·cnum² + cnum2²)/3. With cnum=1, cnum2=1, cnum3=3 this is π·3·3/3 =
		// 3π, about 9.42.
		if (pos==0) {
			text2.setText("Enter 3 known values:");
			precision_text.setText("Middle radius");
			unit_text.setText("Top/bottom radius");
			text1.setText("Height");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.VISIBLE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			temp = Math.PI*cnum3*(2*Math.pow(cnum, 2)+(Math.pow(cnum2, 2)))/3;
		} 

		if (pos==1) {
			text2.setText("Enter 3 known values:");
			precision_text.setText("Radius 1");
			unit_text.setText("Radius 2");
			text1.setText("Height");
			
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.VISIBLE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			// π·cnum3/3 · (cnum² + cnum·cnum2 + cnum2²); with 1, 2 and 3 this gives π·(1+2+4) =
			// 7π, about 21.99. Equal radii reduce it to π·r²·h.
			temp = (Math.PI*cnum3/3)*(Math.pow(cnum, 2) + cnum*cnum2 + Math.pow(cnum2, 2));

		}
		
		if (pos==2) {
			text2.setText("Enter 1 known value:");
			precision_text.setText("Side");
			trow3.setVisibility(View.GONE);
			trow2.setVisibility(View.GONE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			temp = Math.pow(cnum, 3);

		} 

		if (pos==3) {
			text2.setText("Enter 3 known values:");
			precision_text.setText("Outer radius");
			unit_text.setText("Inner radius");
			text1.setText("Height");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.VISIBLE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			// π·cnum3·(cnum² − cnum2²); with 3, 1 and 2 this gives π·2·8 = 16π, about 50.27. If
			// cnum is smaller than cnum2 the result is negative.
			temp = Math.PI*cnum3*(Math.pow(cnum, 2) - Math.pow(cnum2, 2));

		}
		if (pos==4) {
			text2.setText("Enter 3 known values:");
			precision_text.setText("Major axis");
			unit_text.setText("Minor axis");
			text1.setText("Vertical axis");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.VISIBLE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			// The product of the three inputs times a fixed constant.
			temp = 0.5235987755982988 * (cnum * cnum2 * cnum3);
		}
		if (pos==5) {
			text2.setText("Enter 3 known values:");
			precision_text.setText("Number of sides(N)");
			unit_text.setText("Side");
			text1.setText("Height");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.VISIBLE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			// N·s·(s/2)/tan(π/N)/2·h with N=cnum, s=cnum2, h=cnum3. N=4, s=2, h=3: tan(π/4)=1, so
			// 4·2·1/2·3 = 12. N of 0 makes π/N infinite, and the tangent of that is NaN.
			temp = cnum * cnum2 *( (cnum2/2)/Math.tan(Math.PI/cnum)) /2 * cnum3; 

		}
		if (pos==6) {
			text2.setText("Enter 3 known values:");
			precision_text.setText("Base area(A1)");
			unit_text.setText("Top area(A2)");
			text1.setText("Height");
			trow3.setVisibility(View.VISIBLE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			trow2.setVisibility(View.VISIBLE);
			// (A1 + A2 + √(A1·A2))·h/3; A1=4, A2=9, h=3 gives (4+9+6)·1 = 19. A negative product
			// under the root gives NaN.
			temp = (cnum+cnum2+Math.sqrt(cnum*cnum2))*(cnum3/3);  

		}

		if (pos==7) {
			text2.setText("Enter 3 known values:");
			precision_text.setText("Length");
			unit_text.setText("Width");
			text1.setText("Height");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.VISIBLE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			temp = cnum * cnum2 * cnum3; 
		}
		
		if (pos==8) {
			text2.setText("Enter 1 known values:");
			precision_text.setText("Radius");
			trow3.setVisibility(View.GONE);
			trow2.setVisibility(View.GONE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			temp = (4*Math.PI*Math.pow(cnum, 3))/3; 

		}
		
		if (pos==9) {
			text2.setText("Enter 2 known values:");
			precision_text.setText("Height");
			unit_text.setText("Radius");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.GONE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			// π·cnum²·cnum2 − π·cnum³/3; with cnum=1 and cnum2=2 this is 2π − π/3 = 5π/3, about
			// 5.24.
			temp = Math.PI*Math.pow(cnum, 2)*cnum2-Math.PI*Math.pow(cnum, 3)/3; 

		}
		if (pos==10) {
			text2.setText("Enter 2 known values:");
			precision_text.setText("Inner diameter");
			unit_text.setText("Band width");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.GONE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			// π²·D·cnum2²/4 with the centre-line diameter D = cnum + cnum2. Values 2 and 2 give 4π², about 39.48.
			temp = (Math.pow(Math.PI, 2)*(cnum+cnum2)*Math.pow(cnum2, 2))/4; 

		}
		
		if (pos==11) {
			text2.setText("Enter 5 known values:");
			precision_text.setText("Base1(b1)");
			unit_text.setText("Base2(b2)");
			text1.setText("Total height(h)");
			text3.setText("Partial height(h1)");
			text4.setText("Length(L)");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.VISIBLE);
			trow4.setVisibility(View.VISIBLE);
			trow5.setVisibility(View.VISIBLE);

			
			// With cnum=2, cnum2=4, cnum3=4, cnum4=2, cnum5=10 the bracket is 2 + 2·2/4 + 2 = 5,
			// and 10·5·2/2 = 50. A cnum3 of 0 divides by zero and yields Infinity or NaN.
			temp = cnum5*(cnum+(cnum2-cnum)*cnum4/cnum3+cnum)*cnum4/2; 

		}
		
		if (pos==12) {
			text2.setText("Enter 4 known values:");
			precision_text.setText("Height");
			unit_text.setText("Base length (A)");
			text1.setText("Base width (B)");
			text3.setText("Top length (C)");

			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.VISIBLE);
			trow4.setVisibility(View.VISIBLE);
			trow5.setVisibility(View.GONE);
			// (2·cnum2 + cnum4)·cnum3·cnum/6; cnum=3, cnum2=2, cnum3=1, cnum4=4 gives (4+4)·1·3/6
			// = 4.
			temp = ((2*cnum2+cnum4)*cnum3*(cnum))/6; 

		}
		
		if (pos==13) {
			text2.setText("Enter 2 known values:");
			precision_text.setText("Radius");
			unit_text.setText("Height");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.GONE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			temp = Math.PI*Math.pow(cnum, 2)*cnum2; 

		}
		if (pos==14) {
			text2.setText("Enter 3 known values:");
			precision_text.setText("Height");
			unit_text.setText("Width");
			text1.setText("Depth");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.VISIBLE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			temp = cnum*cnum2*cnum3; 

		}
		
		if (pos==15) {
			text2.setText("Enter 2 known values:");
			precision_text.setText("Radius");
			unit_text.setText("Length");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.GONE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			// 4/3 * PI
			temp = Math.PI*Math.pow(cnum, 2)*cnum2 + 4.1887902047863905*Math.pow(cnum, 3); 

		}
		
		// Double.toString writes the full double, not a rounded form, and the text replaces any
		// earlier result, which the new-note action then saves.
		results.setText(Double.toString(temp));
		results.setVisibility(View.VISIBLE);
		
		return; 
    }
    

    /**
     * Fetches text off the UI thread and puts it into the results field. The progress dialog is
     * built when the task object is created, so the task must be created on the UI thread with the
     * activity alive.
     */
    class quoteTask extends AsyncTask<String, Void, String> {

        private final ProgressDialog dialog = new ProgressDialog(VolumeObjects.this);

        @Override
        protected void onPreExecute() {
            dialog.setMessage("Fetching a quote...");
            dialog.show();
        }

        // automatically done on worker thread (separate from UI thread)
        @Override
        protected String doInBackground(final String... args) {
        	// Any exception from translate is printed and leaves quote null, which onPostExecute
        	// reports as an error toast.
        	String quote = null;
			rQuote parser = new rQuote();
			try {
				quote = parser.translate("fortune");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return quote;
        }

        @Override
        protected void onPostExecute(final String result) {
        	// onPostExecute runs on the UI thread, so touching results and dismissing the dialog
        	// are allowed here.
        	if (dialog.isShowing()) {
				dialog.dismiss();
			}
        	
            if (result != null) {
            	results.setText(result);
            	results.setVisibility(View.VISIBLE);
			} else {
				Toast.makeText(VolumeObjects.this, "An error has occured",
						Toast.LENGTH_SHORT).show();
			}
       }
    }
    
    
    /**
     * Same flow as quoteTask, but passes the wiki_cal field to the parser and prefixes the result
     * with "On this day in ".
     */
    class quoteTask2 extends AsyncTask<String, Void, String> {

        private final ProgressDialog dialog = new ProgressDialog(VolumeObjects.this);

        @Override
        protected void onPreExecute() {
            dialog.setMessage("Fetching an event...");
            dialog.show();
        }

        // automatically done on worker thread (separate from UI thread)
        @Override
        protected String doInBackground(final String... args) {
        	String quote = null;
			onthisday2 parser = new onthisday2();
			try {
				// wiki_cal is read on the worker thread at the time the task runs, not when the
				// task is created.
				quote = parser.translate(wiki_cal);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return quote;
        }

        @Override
        protected void onPostExecute(final String result) {
        	if (dialog.isShowing()) {
				dialog.dismiss();
			}
        	
            if (result != null) {
            	results.setText("On this day in "+result);

            	results.setVisibility(View.VISIBLE);
			} else {
				Toast.makeText(VolumeObjects.this, "An error has occured",
						Toast.LENGTH_SHORT).show();
			}
       }
    }


}
