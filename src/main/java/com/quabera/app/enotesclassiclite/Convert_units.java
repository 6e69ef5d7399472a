/*
 * Converts a number the user types from one unit to another within one of 99 measurement
 * categories, and can save the shown result as a note. The category spinner sets pos3. Setup fills
 * both unit spinners with that category's names, and Setup2 loads mTempArray (the unit names) and
 * nums (the factors the category class returns for the current source unit pos). Every change of
 * the text or of a spinner parses the input into cnum, refreshes nums and calls Convert, which
 * combines cnum with nums[pos1], and for some categories nums[pos], then writes the result.
 * Currency instead runs currencyTask, which calls Converter.translate off the UI thread and writes
 * the reply when it returns.
 */
package com.quabera.app.enotesclassiclite;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All selection and number state lives in fields shared by the text watcher, the three spinner
 * handlers, the note button and currencyTask. pos, pos1 and pos3 pick the source unit, the target
 * unit and the category. cnum holds the parsed input. nums and mTempArray hold the current
 * category's factors and names and must always describe the same category as the unit spinners,
 * because Convert indexes all of them with the same pos and pos1.
 */
public class Convert_units extends Activity {

	private static final String ARG_SECTION_NUMBER = "section_number";
	private static int num = 1;

	/**
	 * Index of the source unit in unit_spinner. Setup2 passes it to the category's getNums, so
	 * nums is rebuilt for this source unit, and the ratio branches of Convert also read nums[pos].
	 * The category handler resets it to 0.
	 */
	private int pos = 0;
	/**
	 * Index of the target unit in unit_spinner2. It starts at 1 to match the setSelection(1) in
	 * Setup and indexes both nums and mTempArray in Convert, so it must stay below the length of
	 * the current category's unit list.
	 */
	private int pos1 = 1;
	/**
	 * 1-based category number, equal to the unit_spinner3 position plus one, so 1 is items[0] and
	 * 99 is items[98]. It selects the case in Setup2 and in Convert; starting at 1 makes onCreate
	 * load the first category.
	 */
	private int pos3 = 1;

	/**
	 * Unit names of the current category, loaded by Setup2 from the same string-array resource
	 * that Setup gives the spinners, so entry i here names entry i of both unit spinners.
	 */
	private String[] mTempArray;
	/**
	 * Opened in onCreate, used only by the note button, and closed in onDestroy.
	 */
	private NotesDbAdapter mDbHelper;
	/**
	 * Input field read by the text watcher, all three spinner handlers and the note button; each
	 * of them reads it again instead of keeping a copy.
	 */
	private EditText value;
	/**
	 * Result text written by Convert and by currencyTask.onPostExecute; the note button copies
	 * whatever it currently shows.
	 */
	private TextView myTextViews;
	/**
	 * Shows the target unit name, mTempArray[pos1], set at the start of every Convert call.
	 */
	private TextView myTextViews2;
	private String mTitle;
	/**
	 * Last adapter built by Setup. It is a field, so a category number that matches no case in
	 * Setup reuses whatever adapter was built before.
	 */
	private ArrayAdapter<CharSequence> adapter;
	private Spinner unit_spinner;
	private Spinner unit_spinner2;
	private Spinner unit_spinner3;
	/**
	 * Parsed input value. For fraction input it is the left-most number divided by each later one.
	 * Temperature and watts also pass it into Setup2, so it has to be updated before Setup2 runs
	 * for those two categories to see the new input.
	 */
	private double cnum;
	/**
	 * Factor table of the current category, replaced on each Setup2 call. It is null until the
	 * first Setup2 in onCreate, which is why that call comes before any listener is attached.
	 */
	private double[] nums = null;
	private TableLayout results_table;
	private double[] ResultArray;
	private String[] mFavoritesArray;

	// Creates a list of values 
	private String[] items = {"Acceleration - Angular", "Acceleration - Linear", "Angles", "Area", "Calorific Value", "Capacitance",
			"Charge", "Chemical - Henry's Law", "Computer Speed", "Concentration - Liquid Solution", "Concentration - Molar",
			"Conductance", "Conductivity", "Cooking - Butter", "Cooking - Common", "Currency", "Current", "Data Storage", "Data Transfer",
			"Density", "Digital Image Resolution", "Electric Field", "Electric Potential", "Energy", "Enthalpy - Mass", "Enthalpy - Molar",
			"Enthalpy - Volume", "Entropy", "Flow", "Flow - Mass", "Flow - Molar", "Force", "Fractions and Percentage", "Frame Rate",
			"Frequency", "Frequency Wavelength", "Fuel Economy", "Fuel Efficiency Mass", "Fuel Efficiency Volume", "Heat Capacity",
			"Heat Flux Density", "Heat Transfer Coefficient", "Illumination", "Illumination - Luminous Intensity", "Inductance",
			"Latent Heat", "Length / Distance", "Linear Charge Density", "Linear Current Density", "Linear Mass Density", "Luminance",
			"Luminous Energy", "Magnetic Field Strength", "Magnetic Flux", "Magnetomotive Force", "Mass Flux Density", "Metric Unit",
			"Mole", "Moment of Force", "Moment of Inertia", "Permeability", "Power", "Pressure", "Radiation", "Radiation - Absorbed Dose",
			"Radiation - Absorbed Dose Rate", "Radiation - Dose Equivalent", "Radiation - Exposure", "Radiation - Radioactivity", "Resistance",
			"Resistivity", "Sound", "Specific Heat Capacity", "Specific Volume", "Speed", "Surface Charge Density", "Surface Current Density",
			"Surface Tension", "Temperature", "Temperature Interval", "Thermal Conductivity", "Thermal Expansion", "Thermal Resistivity",
			"Time", "Torque", "Typography", "Velocity", "Velocity - Angular", "Viscosity - Dynamic",
			"Viscosity - Kinematic", "Viscosity - Oil and Water", "Volume", "Volume - Dry", "Volume - Lumber", "Volume Charge Density",
			"Water Hardness", "Watts / dBm", "Wave Number", "Weight / Mass"};

	// Default values for notes created from this screen
	private String imageURI = "Default";
	/**
	 * This field and the other note fields from imageURI through longitude are never reassigned in
	 * this class, so every createNote call from this screen passes the same fixed values for them.
	 */
	private String audioURI = "Default";
	private String videoURI = "Default"; 
	private String folder = "Default";
	private String sketchURI = "Default";
	private String ctitle = "Default";
	private String caption = "Default";
	private String location = "Default";
	private String tags = "Default";
	private String fileURI =  "Default";
	private String lock = "Default";
	private TextView title;
	private TextView results;
	private TextView new_button;
	private long todo_link = -1;
	private long note_link = -1;
	private Integer priority = 0;
	private long reminder = 0; 
	private Double latitude = 0.0;
	private Double longitude = 0.0;
	private ArrayList<Long> rowids = new ArrayList<Long>();
	private Uri imageUri;
	/**
	 * Name of the SharedPreferences file read in onCreate for theme_pref, fontstyle and font_size.
	 */
	private String PREF_FILE_NAME = "PrefFile";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Get the shared preferences
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);

		// Only the exact stored value "White" picks the white layout. Any other value, or no
		// value, gives the default layout.
		if(settings.getString("theme_pref","Default").equals("White")){
			setContentView(R.layout.convert_white); // Set the convert layout for the activity
		}else{
			setContentView(R.layout.convert); // Set the convert layout for the activity
		}

		// Open database
		mDbHelper = new NotesDbAdapter(this);
		// The adapter stays open for the activity's whole life; the note button writes through it
		// at any time, and onDestroy closes it.
		mDbHelper.open();

		// Set the objects to java variables
		value = (EditText)findViewById(R.id.convert_value);
		// The same ids are looked up whichever layout was set, so convert and convert_white must
		// both contain every one of these views.
		title = (TextView)findViewById(R.id.TitleBar);
		new_button = (TextView)findViewById(R.id.new_button);
		myTextViews = (TextView)findViewById(R.id.unit);
		myTextViews2 = (TextView)findViewById(R.id.unit_name);
		results_table = (TableLayout) findViewById(R.id.TableLayout02);
		unit_spinner = (Spinner) findViewById(R.id.convert_spinner);
		unit_spinner2 = (Spinner) findViewById(R.id.Spinner01);
		unit_spinner3 = (Spinner) findViewById(R.id.Spinner02);

		
		// Intent.getExtras() returns null when the launching intent carries no extras. The
		// resulting exception, like any other thrown in this block, is swallowed, and the input
		// simply stays empty.
		try{
			//get the information and set it to the variables
			Bundle extras = getIntent().getExtras();
			if (extras.containsKey("num")) {
				String total = extras.getString("num");
				value.setText(total);
			}
		}catch(Exception badthings){} // ignore missing extras

		// Fill the category spinner
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, items);
		// unit_spinner3 lists items in order, so its position p always corresponds to case p+1 in
		// Setup, Setup2 and Convert; reordering items without reordering those switches would
		// mismatch names and factors.
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		unit_spinner3.setAdapter(adapter2);

		// Setup2 runs first with pos3 = 1 and pos = 0, so nums and mTempArray hold the first
		// category before any listener can call Convert. Setup(1) then puts the same category's
		// names into both unit spinners.
		Setup2(); // set the nums double
		Setup(1); // initiates the menu

		// Check for custom font style and size
		String fontstyle = settings.getString("fontstyle","Normal"); // get font style data
		// The default "16" matches neither "Small" nor "Large" below, so with no stored setting
		// the text keeps the size 16 set just after.
		String font_size = settings.getString("font_size","16"); // get font size data

		// Font style option (Bold/Italic)
		if(!fontstyle.equals("Normal")){ // Check font style (Normal = Default)
			// Any value other than "Normal", including an italic setting, makes both result views
			// bold.
			myTextViews.setTypeface(null,Typeface.BOLD); // font bold
			myTextViews2.setTypeface(null,Typeface.BOLD); // font bold
		}

		// Size 16 is applied first so that Small (14) or Large (20) can override it. Any other
		// stored value, including "Default", leaves 16.
		myTextViews.setTextSize(16); 
		myTextViews2.setTextSize(16); 

		// Font size option (Small/Large)
		if(!font_size.equals("Default")){
			if(font_size.equals("Small")){ // check for small font size
				myTextViews.setTextSize(14); 
				myTextViews2.setTextSize(14); 
			}
			if(font_size.equals("Large")){ // check for large font size
				myTextViews.setTextSize(20); 
				myTextViews2.setTextSize(20); 
			}
		}

		// Buttons
		title.setOnClickListener(new View.OnClickListener(){
			// Tapping the title bar ends the activity, and the database is then closed in
			// onDestroy.
			public void onClick(View v){
				finish(); // Close activity
			}});
		
		new_button.setOnClickListener(new View.OnClickListener(){ // clicking the new button
			public void onClick(View v){
				// Only an empty field blocks saving. Any other text, even text that never parsed,
				// is saved as typed together with whatever result is currently shown.
				if(!value.getText().toString().equals("")){
					// Whole seconds, passed for both time arguments of createNote; for example
					// 12,345,678 ms becomes 12,345.
					long milliseconds = System.currentTimeMillis()/1000; // Current time in seconds
					String values = value.getText().toString() + " ";
					// The spinners hold the adapter's CharSequence entries, so toString gives the
					// unit name as displayed.
					String values1 = unit_spinner.getSelectedItem().toString() + " to ";
					String values2 = unit_spinner2.getSelectedItem().toString() + " = ";
					// The result is read from the screen, not recomputed. For currency it is
					// whatever the last finished lookup wrote.
					String values3 = myTextViews.getText().toString();

					// The note title is the category name and the body joins input, units and
					// result. For input 3 with the spinners on units A and B and a shown result of
					// 6.0, the body is "3 A to B = 6.0".
					mDbHelper.createNote(unit_spinner3.getSelectedItem().toString(), values + values1+ values2+ values3, 
							milliseconds, milliseconds, imageURI, location, audioURI, videoURI, 
							sketchURI, fileURI, lock,
							priority, todo_link, tags, reminder, longitude, latitude, 
							caption, note_link, folder, ctitle);

					// Confirm the note was saved
					Toast.makeText(Convert_units.this, "Noted",
							Toast.LENGTH_SHORT).show();

				} else {
					// Display User warning
					Toast.makeText(Convert_units.this, "No values inputted",
							Toast.LENGTH_SHORT).show();
				}
			}});

		// Recompute the conversion whenever the input or a spinner changes

		// EditText (outputs desired display)
		final TextWatcher tw2 = new TextWatcher() {
			// Only onTextChanged does work; the other two callbacks are required by TextWatcher
			// and are left empty.
			public void afterTextChanged(Editable s){}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {}

			

			public void onTextChanged(CharSequence s, int start,
					int before, int count) {			
				// Reads the field rather than s. During onTextChanged both already hold the new
				// text.
				String wt = value.getText().toString();

				// Check if input is blank (default)
				if(!wt.equals("")){ 
					// A lone "." fails isNumeric, so it passes this test, then reaches neither
					// branch below and leaves cnum and the shown result as they were.
					if(!(wt.length()==1 && wt.contains(".") && isNumeric(wt))){ // fix for "." to double
						// Check if input has a / symbol in it (fractions and ratios)
						String s1 = value.getText().toString();
						boolean see;
						// contains is the quick check. isFraction then rejects input such as "1/"
						// or "/2" before parseDouble could meet an empty part.
						see = s1.contains("/") && isFraction(s1); // only a/b/... with a number in each part
						if(see ==true){
							String[] expression = s1.split("/");
							Double[] num = new Double[expression.length];
							// Division runs left to right: "6/3/2" gives 6, then 6/3 = 2, then 2/2
							// = 1.0. A zero divisor yields Infinity, or NaN for "0/0", rather than
							// an exception, because this is double arithmetic.
							for(int i=0;i<expression.length;i++){ // attempts to separate the two different #'s by converting them to numbers
								num[i] = Double.parseDouble(expression[i]);
								if(i==0){ // check for the first num string cell
									cnum = num[i];
								}else{ // otherwise divide by the following cells
									cnum = (cnum/num[i]); 
								}
							}
						}else if(isNumeric(wt)){
							// Double.parseDouble also accepts forms such as "1e3" (1000.0), "-2"
							// and text with surrounding spaces, so these convert too.
							cnum = Double.parseDouble(value.getText().toString());
						}

						// Setup2 must come before Convert. Temperature and watts build nums from
						// cnum, and every category's table depends on pos. Text that is neither a
						// number nor a valid fraction, such as "abc", skips both calls and keeps
						// the previous result.
						if(see || isNumeric(wt)){ // check if value is a number or a fraction
							Setup2(); // set the nums double
							Convert(); // convert the units
						}
					}
				}else{
					// Clearing the field blanks both the result and the target unit name. cnum
					// keeps its last value until new input parses.
					myTextViews.setText(""); // default text
					myTextViews2.setText("");
				}
			}

		};
		// The watcher is attached only after the intent prefill, so that setText did not start a
		// conversion; the prefilled value converts on the next text or spinner change.
		value.addTextChangedListener(tw2);

		// Left Spinner (Outputs desired display)
		unit_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				// The new source index is stored before Setup2 runs, because Setup2 asks the
				// category class for factors relative to pos. Without the Setup2 call below, the
				// single-factor branches of Convert would still use the previous source unit's
				// table.
				pos = position; // set position
				String wt = value.getText().toString();

				// Check if input is blank (default)
				if(!wt.equals("")){ 
					if(!(wt.length()==1 && wt.contains(".") && isNumeric(wt))){ // fix for "." to double
						// Check if input has a / symbol in it (fractions and ratios)
						String s1 = value.getText().toString();
						boolean see;
						see = s1.contains("/") && isFraction(s1); // only a/b/... with a number in each part
						if(see ==true){
							String[] expression = s1.split("/");
							Double[] num = new Double[expression.length];
							for(int i=0;i<expression.length;i++){ // attempts to separate the two different #'s by converting them to numbers
								num[i] = Double.parseDouble(expression[i]);
								if(i==0){ // check for the first num string cell
									cnum = num[i];
								}else{ // otherwise divide by the following cells
									cnum = (cnum/num[i]); 
								}
							}
						}else if(isNumeric(wt)){
							cnum = Double.parseDouble(value.getText().toString());
						}

						if(see || isNumeric(wt)){ // check if value is a number or a fraction
							Setup2(); // set the nums double
							Convert(); // convert the units
						}
					}
				}else{
					myTextViews.setText(""); // default text
					myTextViews2.setText("");
				}
			}

			// Nothing to do: pos keeps its last value.
			@Override
			public void onNothingSelected(AdapterView<?> parentView) {

			}

		});

		// Right Spinner (Outputs desired display)
		unit_spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				// Only the target index changes, but Setup2 is still called below, so temperature
				// and watts tables are rebuilt from the cnum parsed in this handler.
				pos1 = position; // set position 
				String wt = value.getText().toString();

				// Check if input is blank (default)
				if(!wt.equals("")){ 
					if(!(wt.length()==1 && wt.contains(".") && isNumeric(wt))){ // fix for "." to double
						// Check if input has a / symbol in it (fractions and ratios)
						String s1 = value.getText().toString();
						boolean see;
						see = s1.contains("/") && isFraction(s1); // only a/b/... with a number in each part
						if(see ==true){
							String[] expression = s1.split("/");
							Double[] num = new Double[expression.length];
							for(int i=0;i<expression.length;i++){ // attempts to separate the two different #'s by converting them to numbers
								num[i] = Double.parseDouble(expression[i]);
								if(i==0){ // check for the first num string cell
									cnum = num[i];
								}else{ // otherwise divide by the following cells
									cnum = (cnum/num[i]); 
								}
							}
						}else if(isNumeric(wt)){
							cnum = Double.parseDouble(value.getText().toString());
						}

						if(see || isNumeric(wt)){ // check if value is a number or a fraction
							Setup2(); // set the nums double
							Convert(); // convert the units
						}
					}
				}else{
					myTextViews.setText(""); // default text
					myTextViews2.setText("");
				}
			}

			// Nothing to do: pos1 keeps its last value.
			@Override
			public void onNothingSelected(AdapterView<?> parentView) {

			}

		});

		// Center Spinner (Loads measurement data)
		unit_spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				// The indices are reset to match the spinner state Setup creates, a new adapter on
				// both unit spinners with unit_spinner2 moved to entry 1.
				pos = 0; // reset position to default
				pos1 = 1; 
				// position is 0-based and categories are 1-based, so the first entry, Acceleration
				// - Angular, becomes category 1.
				pos3 = position+1; // set section number
				// Setup2 runs before Setup, using pos = 0 and the cnum left over from earlier
				// input. It is not run again after cnum is parsed further down in this handler.
				Setup2(); // set nums[] for the section
				// Setup swaps both unit spinners to the new category's names, so the names,
				// mTempArray and nums now describe the same category.
				Setup(pos3); // populates unit_spinner's and 2's contents

				String wt = value.getText().toString();

				// Check if input is blank (default)
				if(!wt.equals("")){ 
					// Here cnum is parsed after Setup2 has already run, and the Convert call below
					// reuses the nums loaded at the top of this handler.
					if(!(wt.length()==1 && wt.contains(".") && isNumeric(wt))){ // fix for "." to double
						// Check if input has a / symbol in it (fractions and ratios)
						String s1 = value.getText().toString();
						boolean see;
						see = s1.contains("/") && isFraction(s1); // only a/b/... with a number in each part
						if(see ==true){
							String[] expression = s1.split("/");
							Double[] num = new Double[expression.length];
							for(int i=0;i<expression.length;i++){ // attempts to separate the two different #'s by converting them to numbers
								num[i] = Double.parseDouble(expression[i]);
								if(i==0){ // check for the first num string cell
									cnum = num[i];
								}else{ // otherwise divide by the following cells
									cnum = (cnum/num[i]); 
								}
							}
						}else if(isNumeric(wt)){
							cnum = Double.parseDouble(value.getText().toString());
						}

						if(see || isNumeric(wt)){ // check if value is a number or a fraction
							// The new category must have at least two units, since Convert reads
							// mTempArray[1] and nums[1] with pos1 = 1.
							Convert(); // convert the units (without changing the nums[] database)
						}
					}
				}else{
					myTextViews.setText(""); // default text
					myTextViews2.setText("");
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {}
		});

	} // end of OnCreate()

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the open() in onCreate.
		mDbHelper.close(); // close database
	}

	// Check if input is a number or not
	public static boolean isNumeric(String str) {
		// Returns true for anything Double.parseDouble accepts, including "NaN", "Infinity",
		// "1e3", "2d" and text with surrounding spaces. "", "." and "1/2" give false. A null
		// argument throws NullPointerException, which this catch does not handle.
		boolean found = false;
		try
		{
			@SuppressWarnings("unused")
			double temp = Double.parseDouble(str); // parse input as a double
			// Reached only when parsing threw nothing; the parsed value itself is discarded.
			found =  true;
		}
		catch (NumberFormatException nfe) {}
		return found; // true if the input parsed as a number
	}

	// Check if every part between the / symbols is a number (so that "1//2" or "/2" is no fraction)
	public static boolean isFraction(String str) {
		// The limit -1 keeps trailing empty strings, so "1/" splits into "1" and "" and is
		// rejected. The default split would drop that empty part and accept it.
		for (String part : str.split("/", -1)) {
			if (!isNumeric(part)) return false;
		}
		// Input with no "/" is a single numeric part and also returns true, which is why every
		// caller pairs this with contains("/").
		return true;
	}

	// Converts cnum with the nums[] factors of the selected section
	// and the selected spinner positions, and displays the result.
	private void Convert(){

		String s = ""; // set our string to blank

		// The target name is set first, even when no case below matches. pos1 must index
		// mTempArray and nums, so both spinners must show the category pos3 names.
		myTextViews2.setText(mTempArray[pos1]); // display the selected conversion title

		// Most categories use a single factor: cnum * nums[pos1] or cnum / nums[pos1]. With cnum 3
		// and a factor of 2 these give 6.0 and 1.5. Double.toString switches to E notation below
		// 0.001 and from ten million up, so a result such as 2.0E7 can appear.
		switch(pos3){
		case 1:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s); // write data
			break;
		case 2:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 3:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 4:
			// This is the ratio form, which uses both the source and the target entries. cnum 2,
			// nums[pos] 10 and nums[pos1] 4 give (2*10)/4 = 5.0. Categories 15, 17, 20, 24, 29,
			// 32, 47, 63, 87, 92 and 99 use the same form.
			s = Double.toString((cnum*nums[pos])/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 5:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 6:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 7:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 8:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 9:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 10:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 11:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 12:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 13:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 14:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 15:
			s = Double.toString((cnum*nums[pos])/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 16:
			// The result is written later by onPostExecute, so myTextViews keeps its old text
			// until the background call returns. Each edit or spinner change in this category
			// starts a new task with its own dialog.
			currencyTask newExport = new currencyTask(); // currency rates come from the background task below
			newExport.execute(); // retrieves the data in the background
			break;
		case 17:
			s = Double.toString((cnum*nums[pos])/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 18:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 19:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 20:
			s = Double.toString((cnum*nums[pos])/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 21:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 22:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 23:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 24:
			s = Double.toString((cnum*nums[pos])/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 25:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 26:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 27:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 28:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 29:
			s = Double.toString((cnum*nums[pos])/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 30:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 31:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 32:
			s = Double.toString((cnum*nums[pos])/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 33:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 34:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 35:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 36:
			// Frequency and wavelength units split into indices 0–17 and 18 onward. Within one
			// group the result is cnum * nums[pos1]; across groups it is nums[pos1] / cnum, so
			// cnum 4 and a factor of 100 give 25.0. Each branch ends in its own break, so control
			// never falls into case 37.
			if(pos<=17){
				if(pos1<=17){
					s = Double.toString(cnum*nums[pos1]);
					myTextViews.setText(s);
					break;
				}else{
					s = Double.toString(nums[pos1]/cnum);
					myTextViews.setText(s);
					break;
				}
			}else{
				if(pos1<=17){
					s = Double.toString(nums[pos1]/cnum);
					myTextViews.setText(s);
					break;
				}else{
					s = Double.toString(cnum*nums[pos1]);
					myTextViews.setText(s);
					break;
				}
			}
		case 37:
			// Checked block by block, fuel economy units form two groups: 0 with 7–11, and 1–6. A
			// target in the same group gives nums[pos1] * cnum, and one in the other group gives
			// nums[pos1] / cnum. For example pos 0, pos1 3, cnum 5 and a factor of 20 give 20/5 =
			// 4.0.
			if(pos==0){
				if(pos1==pos){
					s = Double.toString(nums[pos1]*cnum);
					myTextViews.setText(s);
				}else if(pos1==pos+1||pos1==pos+2||pos1==pos+3||pos1==pos+4||pos1==pos+5||pos1==pos+6){
					s = Double.toString(nums[pos1]/cnum);
					myTextViews.setText(s);
				}else{
					s = Double.toString(nums[pos1]*cnum);
					myTextViews.setText(s);
				}
			}
			// Sources 1 to 6 all follow one rule: a target in 1–6 multiplies, and a target of 0 or
			// 7 and above divides. Each block spells that range out as offsets from pos.
			if(pos==1){
				if(pos1==pos){
					s = Double.toString(nums[pos1]*cnum);
					myTextViews.setText(s);
				}else if(pos1==pos+1||pos1==pos+1+1||pos1==pos+1+2||pos1==pos+1+3||pos1==pos+1+4){
					s = Double.toString(nums[pos1]*cnum);
					myTextViews.setText(s);
				}else{
					s = Double.toString(nums[pos1]/cnum);
					myTextViews.setText(s);
				}
			}
			if(pos==2){
				if(pos1==pos){
					s = Double.toString(nums[pos1]*cnum);
					myTextViews.setText(s);
				}else if(pos1==pos+1||pos1==pos+2||pos1==pos+3||pos1==pos+4||pos1==pos-1){
					s = Double.toString(nums[pos1]*cnum);
					myTextViews.setText(s);
				}else{
					s = Double.toString(nums[pos1]/cnum);
					myTextViews.setText(s);
				}
			}
			if(pos==3){
				if(pos1==pos){
					s = Double.toString(nums[pos1]*cnum);
					myTextViews.setText(s);
				}else if(pos1==pos+1||pos1==pos+2||pos1==pos+3||pos1==pos-2||pos1==pos-1){
					s = Double.toString(nums[pos1]*cnum);
					myTextViews.setText(s);
				}else{
					s = Double.toString(nums[pos1]/cnum);
					myTextViews.setText(s);
				}
			}
			if(pos==4){
				if(pos1==pos){
					s = Double.toString(nums[pos1]*cnum);
					myTextViews.setText(s);
				}else if(pos1==pos+1||pos1==pos+2||pos1==pos-3||pos1==pos-2||pos1==pos-1){
					s = Double.toString(nums[pos1]*cnum);
					myTextViews.setText(s);
				}else{
					s = Double.toString(nums[pos1]/cnum);
					myTextViews.setText(s);
				}
			}
			if(pos==5){
				if(pos1==pos){
					s = Double.toString(nums[pos1]*cnum);
					myTextViews.setText(s);
				}else if(pos1==pos+1||pos1==pos-4||pos1==pos-3||pos1==pos-2||pos1==pos-1){
					s = Double.toString(nums[pos1]*cnum);
					myTextViews.setText(s);
				}else{
					s = Double.toString(nums[pos1]/cnum);
					myTextViews.setText(s);
				}
			}
			if(pos==6){
				if(pos1==pos){
					s = Double.toString(nums[pos1]*cnum);
					myTextViews.setText(s);
				}else if(pos1==pos-5||pos1==pos-4||pos1==pos-3||pos1==pos-2||pos1==pos-1){
					s = Double.toString(nums[pos1]*cnum);
					myTextViews.setText(s);
				}else{
					s = Double.toString(nums[pos1]/cnum);
					myTextViews.setText(s);
				}
			}
			// Sources 7 to 11 multiply for a target of 0 or 7–11 and divide for a target in 1–6.
			// The blocks are separate ifs, not else-ifs, but pos matches only one of them. A pos
			// above 11 matches none and leaves the result text unchanged.
			if(pos==7){
				if(pos1==pos){
					s = Double.toString(nums[pos1]*cnum);
					myTextViews.setText(s);	
				}else if(pos1==0||pos1==pos+1||pos1==pos+2||pos1==pos+3||pos1==pos+4){
					s = Double.toString(nums[pos1]*cnum);
					myTextViews.setText(s);		
				}else{
					s = Double.toString(nums[pos1]/cnum);
					myTextViews.setText(s);	
				}
			}
			if(pos==8){
				if(pos1==pos){
					s = Double.toString(nums[pos1]*cnum);
					myTextViews.setText(s);	
				}else if(pos1==0||pos1==pos+1||pos1==pos+2||pos1==pos+3||pos1==pos-1){
					s = Double.toString(nums[pos1]*cnum);
					myTextViews.setText(s);		
				}else{
					s = Double.toString(nums[pos1]/cnum);
					myTextViews.setText(s);	
				}
			}
			if(pos==9){
				if(pos1==pos){
					s = Double.toString(nums[pos1]*cnum);
					myTextViews.setText(s);	
				}else if(pos1==0||pos1==pos+1||pos1==pos+2||pos1==pos-1||pos1==pos-2){
					s = Double.toString(nums[pos1]*cnum);
					myTextViews.setText(s);		
				}else{
					s = Double.toString(nums[pos1]/cnum);
					myTextViews.setText(s);	
				}
			}
			if(pos==10){
				if(pos1==pos){
					s = Double.toString(nums[pos1]*cnum);
					myTextViews.setText(s);	
				}else if(pos1==0||pos1==pos+1||pos1==pos-3||pos1==pos-1||pos1==pos-2){
					s = Double.toString(nums[pos1]*cnum);
					myTextViews.setText(s);		
				}else{
					s = Double.toString(nums[pos1]/cnum);
					myTextViews.setText(s);	
				}
			}
			if(pos==11){
				if(pos1==pos){
					s = Double.toString(nums[pos1]*cnum);
					myTextViews.setText(s);	
				}else if(pos1==0||pos1==pos-4||pos1==pos-3||pos1==pos-1||pos1==pos-2){
					s = Double.toString(nums[pos1]*cnum);
					myTextViews.setText(s);		
				}else{
					s = Double.toString(nums[pos1]/cnum);
					myTextViews.setText(s);	
				}
			}
			// Reached for every pos in this category, including those no block handles.
			break;
		case 38:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 39:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 40:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 41:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 42:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 43:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 44:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 45:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 46:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 47:
			s = Double.toString((cnum*nums[pos])/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 48:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 49:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 50:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 51:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 52:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 53:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 54:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 55:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 56:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 57:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 58:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 59:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 60:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 61:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 62:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 63:
			s = Double.toString((cnum*nums[pos])/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 64:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 65:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 66:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 67:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 68:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 69:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 70:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 71:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 72:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 73:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 74:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 75:
			// Speed units split into {0–5, 8, 9} and {6, 7, 10–13}. The same group multiplies cnum
			// by the target entry, and different groups divide the entry by cnum. A target outside
			// both lists is treated like the first group. A source outside both lists sets no
			// result text.
			if(pos==0||pos==1||pos==2||pos==3||pos==4||pos==5||pos==8||pos==9){
				if(pos1==6||pos1==7||pos1==10||pos1==11||pos1==12||pos1==13){
					s = Double.toString(nums[pos1]/cnum);
				}else{
					s = Double.toString(cnum*nums[pos1]);
				}
				myTextViews.setText(s);
			}else if(pos==6||pos==7||pos==10||pos==11||pos==12||pos==13){
				if(pos1==6||pos1==7||pos1==10||pos1==11||pos1==12||pos1==13){
					s = Double.toString(cnum*nums[pos1]);
				}else{
					s = Double.toString(nums[pos1]/cnum);
				}
				myTextViews.setText(s);
			}
			break;
		case 76:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 77:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 78:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 79:
			// Temperature shows the table entry as is, with no cnum term here. cnum reaches this
			// result only through getNums(cnum, pos) in Setup2, which is why callers run Setup2
			// right before Convert.
			s = Double.toString(nums[pos1]);
			myTextViews.setText(s);
			break;
		case 80:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 81:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 82:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 83:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 84:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 85:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 86:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 87:
			s = Double.toString((cnum*nums[pos])/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 88:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 89:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 90:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 91:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 92:
			s = Double.toString((cnum*nums[pos])/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 93:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 94:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 95:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 96:
			s = Double.toString(cnum*nums[pos1]);
			myTextViews.setText(s);
			break;
		case 97:
			// Watts works like temperature: the entry came from getNums(cnum, pos) and is shown
			// without further arithmetic.
			s = Double.toString(nums[pos1]);
			myTextViews.setText(s);
			break;
		case 98:
			s = Double.toString(cnum/nums[pos1]);
			myTextViews.setText(s);
			break;
		case 99:
			s = Double.toString((cnum*nums[pos])/nums[pos1]);
			myTextViews.setText(s);
			break;
		}

	}

	// Loads the unit names of the given section into
	// the unit spinners (unit_spinner inputs)
	private void Setup(int number) {
		// number is the 1-based category, and the cases follow the order of items, so title ids do
		// not follow case numbers; case 3 uses title_section97 and case 16 uses title_section99. A
		// number outside 1–99 matches no case and keeps the old adapter; on a first call it throws
		// NullPointerException because adapter is still null.
		switch (number) {
		case 1:
			mTitle = getString(R.string.title_section1);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.acceleration_angular, android.R.layout.simple_spinner_item); 			
			break;
		case 2:
			mTitle = getString(R.string.title_section2);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.acceleration_linear, android.R.layout.simple_spinner_item); 
			break;
		case 3:
			mTitle = getString(R.string.title_section97);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.angles, android.R.layout.simple_spinner_item); 
			break;
		case 4:
			mTitle = getString(R.string.title_section3);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.area, android.R.layout.simple_spinner_item); 
			break;
		case 5:
			mTitle = getString(R.string.title_section4);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.calorific, android.R.layout.simple_spinner_item); 
			break;
		case 6:
			mTitle = getString(R.string.title_section5);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.capacitance, android.R.layout.simple_spinner_item); 		
			break;
		case 7:
			mTitle = getString(R.string.title_section6);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.charge, android.R.layout.simple_spinner_item); 
			break;
		case 8:
			mTitle = getString(R.string.title_section7);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.chemical, android.R.layout.simple_spinner_item); 
			break;
		case 9:
			mTitle = getString(R.string.title_section8);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.computer_speed, android.R.layout.simple_spinner_item); 
			break;
		case 10:
			mTitle = getString(R.string.title_section9);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.concentration_liquid, android.R.layout.simple_spinner_item); 			
			break;
		case 11:
			mTitle = getString(R.string.title_section10);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.concentration_molar, android.R.layout.simple_spinner_item); 
			break;
		case 12:
			mTitle = getString(R.string.title_section11);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.conductance, android.R.layout.simple_spinner_item); 
			break;
		case 13:
			mTitle = getString(R.string.title_section12);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.conductivity, android.R.layout.simple_spinner_item); 
			break;
		case 14:
			mTitle = getString(R.string.title_section96);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.cooking_butter, android.R.layout.simple_spinner_item); 
			break;
		case 15:
			mTitle = getString(R.string.title_section13);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.cooking, android.R.layout.simple_spinner_item); 			
			break;
		case 16:
			// Currency names come from R.array.currency, the same array currencyTask parses for
			// the codes in parentheses, so spinner positions and codes always line up.
			mTitle = getString(R.string.title_section99);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.currency, android.R.layout.simple_spinner_item); 
			break;
		case 17:
			mTitle = getString(R.string.title_section14);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.current, android.R.layout.simple_spinner_item); 
			break;
		case 18:
			mTitle = getString(R.string.title_section15);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.data_storage, android.R.layout.simple_spinner_item); 
			break;
		case 19:
			mTitle = getString(R.string.title_section16);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.data_transfer, android.R.layout.simple_spinner_item); 			
			break;
		case 20:
			mTitle = getString(R.string.title_section17);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.density, android.R.layout.simple_spinner_item); 
			break;
		case 21:
			mTitle = getString(R.string.title_section18);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.digital_image, android.R.layout.simple_spinner_item); 
			break;
		case 22:
			mTitle = getString(R.string.title_section19);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.electric_field, android.R.layout.simple_spinner_item); 
			break;
		case 23:
			mTitle = getString(R.string.title_section20);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.electric_potential, android.R.layout.simple_spinner_item); 			
			break;
		case 24:
			mTitle = getString(R.string.title_section21);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.energy, android.R.layout.simple_spinner_item); 
			break;
		case 25:
			mTitle = getString(R.string.title_section22);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.enthalpy_mass, android.R.layout.simple_spinner_item); 
			break;
		case 26:
			mTitle = getString(R.string.title_section23);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.enthalpy_molar, android.R.layout.simple_spinner_item); 
			break;
		case 27:
			mTitle = getString(R.string.title_section24);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.enthalpy_volume, android.R.layout.simple_spinner_item); 			
			break;
		case 28:
			mTitle = getString(R.string.title_section25);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.entropy, android.R.layout.simple_spinner_item); 
			break;
		case 29:
			mTitle = getString(R.string.title_section26);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.flow, android.R.layout.simple_spinner_item); 
			break;
		case 30:
			mTitle = getString(R.string.title_section27);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.flow_mass, android.R.layout.simple_spinner_item); 
			break;
		case 31:
			mTitle = getString(R.string.title_section28);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.flow_molar, android.R.layout.simple_spinner_item); 			
			break;
		case 32:
			mTitle = getString(R.string.title_section29);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.force, android.R.layout.simple_spinner_item); 
			break;
		case 33:
			mTitle = getString(R.string.title_section30);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.fractions_and_percentage, android.R.layout.simple_spinner_item);
			break;
		case 34:
			mTitle = getString(R.string.title_section31);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.frame_rate, android.R.layout.simple_spinner_item);
			break;
		case 35:
			mTitle = getString(R.string.title_section32);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.frequency, android.R.layout.simple_spinner_item);
			break;
		case 36:
			mTitle = getString(R.string.title_section33);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.frequency_wavelength, android.R.layout.simple_spinner_item);
			break;
		case 37:
			mTitle = getString(R.string.title_section98);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.fuel_economy, android.R.layout.simple_spinner_item);	
			break;
		case 38:
			mTitle = getString(R.string.title_section34);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.fuel__mass, android.R.layout.simple_spinner_item);
			break;
		case 39:
			mTitle = getString(R.string.title_section35);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.fuel_volume, android.R.layout.simple_spinner_item);
			break;
		case 40:
			mTitle = getString(R.string.title_section36);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.heat_capacity, android.R.layout.simple_spinner_item);	
			break;
		case 41:
			mTitle = getString(R.string.title_section37);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.heat_flux, android.R.layout.simple_spinner_item);
			break;
		case 42:
			mTitle = getString(R.string.title_section38);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.heat_transfer, android.R.layout.simple_spinner_item);
			break;
		case 43:
			mTitle = getString(R.string.title_section39);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.illumination, android.R.layout.simple_spinner_item);	
			break;
		case 44:
			mTitle = getString(R.string.title_section40);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.illumination_intensity, android.R.layout.simple_spinner_item);
			break;
		case 45:
			mTitle = getString(R.string.title_section41);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.inductance, android.R.layout.simple_spinner_item);
			break;
		case 46:
			mTitle = getString(R.string.title_section42);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.latent_heat, android.R.layout.simple_spinner_item);		
			break;
		case 47:
			mTitle = getString(R.string.title_section43);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.length_distance, android.R.layout.simple_spinner_item);
			break;
		case 48:
			mTitle = getString(R.string.title_section44);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.linear_charge_density, android.R.layout.simple_spinner_item);
			break;
		case 49:
			mTitle = getString(R.string.title_section45);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.linear_current_density, android.R.layout.simple_spinner_item);
			break;
		case 50:
			mTitle = getString(R.string.title_section46);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.linear_mass_density, android.R.layout.simple_spinner_item);	
			break;
		case 51:
			mTitle = getString(R.string.title_section47);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.luminance, android.R.layout.simple_spinner_item);
			break;
		case 52:
			mTitle = getString(R.string.title_section48);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.luminous_energy, android.R.layout.simple_spinner_item);
			break;
		case 53:
			mTitle = getString(R.string.title_section49);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.magnetic_field_strength, android.R.layout.simple_spinner_item);	
			break;
		case 54:
			mTitle = getString(R.string.title_section50);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.magnetic_flux, android.R.layout.simple_spinner_item);
			break;
		case 55:
			mTitle = getString(R.string.title_section51);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.magnetomotive_force, android.R.layout.simple_spinner_item);
			break;
		case 56:
			mTitle = getString(R.string.title_section52);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.mass_flux_density, android.R.layout.simple_spinner_item);		
			break;
		case 57:
			mTitle = getString(R.string.title_section53);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.metric_unit, android.R.layout.simple_spinner_item);
			break;
		case 58:
			mTitle = getString(R.string.title_section54);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.mole, android.R.layout.simple_spinner_item);
			break;
		case 59:
			mTitle = getString(R.string.title_section55);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.moment_of_force, android.R.layout.simple_spinner_item);	
			break;
		case 60:
			mTitle = getString(R.string.title_section56);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.moment_of_inertia, android.R.layout.simple_spinner_item);
			break;
		case 61:
			mTitle = getString(R.string.title_section57);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.permeability, android.R.layout.simple_spinner_item);
			break;
		case 62:
			mTitle = getString(R.string.title_section58);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.power, android.R.layout.simple_spinner_item);		
			break;
		case 63:
			mTitle = getString(R.string.title_section59);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.pressure, android.R.layout.simple_spinner_item);
			break;
		case 64:
			mTitle = getString(R.string.title_section60);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.radiation, android.R.layout.simple_spinner_item);
			break;
		case 65:
			mTitle = getString(R.string.title_section61);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.radiation_absorbed_dose, android.R.layout.simple_spinner_item);	
			break;
		case 66:
			mTitle = getString(R.string.title_section62);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.radiation_absorbed_dose_rate, android.R.layout.simple_spinner_item);
			break;
		case 67:
			mTitle = getString(R.string.title_section63);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.radiation_dose_equivalent, android.R.layout.simple_spinner_item);
			break;
		case 68:
			mTitle = getString(R.string.title_section64);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.radiation_exposure, android.R.layout.simple_spinner_item);	
			break;
		case 69:
			mTitle = getString(R.string.title_section65);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.radiation_radioactivity, android.R.layout.simple_spinner_item);
			break;
		case 70:
			mTitle = getString(R.string.title_section66);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.resistance, android.R.layout.simple_spinner_item);
			break;
		case 71:
			mTitle = getString(R.string.title_section67);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.resistivity, android.R.layout.simple_spinner_item);		
			break;
		case 72:
			mTitle = getString(R.string.title_section68);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.sound, android.R.layout.simple_spinner_item);
			break;
		case 73:
			mTitle = getString(R.string.title_section69);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.specific_heat_capacity, android.R.layout.simple_spinner_item);	
			break;
		case 74:
			mTitle = getString(R.string.title_section70);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.specific_volume, android.R.layout.simple_spinner_item);
			break;
		case 75:
			mTitle = getString(R.string.title_section71);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.speed, android.R.layout.simple_spinner_item);
			break;
		case 76:
			mTitle = getString(R.string.title_section72);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.surface_charge_density, android.R.layout.simple_spinner_item);
			break;
		case 77:
			mTitle = getString(R.string.title_section73);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.surface_current_density, android.R.layout.simple_spinner_item);		
			break;
		case 78:
			mTitle = getString(R.string.title_section74);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.surface_tension, android.R.layout.simple_spinner_item);
			break;
		case 79:
			mTitle = getString(R.string.title_section75);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.temperature, android.R.layout.simple_spinner_item);
			break;
		case 80:
			mTitle = getString(R.string.title_section76);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.temperature_interval, android.R.layout.simple_spinner_item);
			break;
		case 81:
			mTitle = getString(R.string.title_section77);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.thermal_conductivity, android.R.layout.simple_spinner_item);		
			break;
		case 82:
			mTitle = getString(R.string.title_section78);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.thermal_expansion, android.R.layout.simple_spinner_item);
			break;
		case 83:
			mTitle = getString(R.string.title_section79);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.thermal_resistivity, android.R.layout.simple_spinner_item);
			break;
		case 84:
			mTitle = getString(R.string.title_section80);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.time, android.R.layout.simple_spinner_item);
			break;
		case 85:
			mTitle = getString(R.string.title_section81);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.torque, android.R.layout.simple_spinner_item);		
			break;
		case 86:
			mTitle = getString(R.string.title_section82);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.typography, android.R.layout.simple_spinner_item);
			break;
		case 87:
			mTitle = getString(R.string.title_section83);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.velocity, android.R.layout.simple_spinner_item);
			break;
		case 88:
			mTitle = getString(R.string.title_section84);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.velocity_angular, android.R.layout.simple_spinner_item);
			break;
		case 89:
			mTitle = getString(R.string.title_section85);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.viscosity_dynamic, android.R.layout.simple_spinner_item);		
			break;
		case 90:
			mTitle = getString(R.string.title_section86);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.viscosity_kinematic, android.R.layout.simple_spinner_item);
			break;
		case 91:
			mTitle = getString(R.string.title_section87);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.viscosity_oil, android.R.layout.simple_spinner_item);
			break;
		case 92:
			mTitle = getString(R.string.title_section88);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.volume, android.R.layout.simple_spinner_item);	
			break;
		case 93:
			mTitle = getString(R.string.title_section89);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.volume_dry, android.R.layout.simple_spinner_item);
			break;
		case 94:
			mTitle = getString(R.string.title_section90);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.volume_lumber, android.R.layout.simple_spinner_item);
			break;
		case 95:
			mTitle = getString(R.string.title_section91);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.volume_charge, android.R.layout.simple_spinner_item);		
			break;
		case 96:
			mTitle = getString(R.string.title_section92);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.water_hardness, android.R.layout.simple_spinner_item);
			break;
		case 97:
			mTitle = getString(R.string.title_section93);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.watts, android.R.layout.simple_spinner_item);
			break;
		case 98:
			mTitle = getString(R.string.title_section94);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.wave_number, android.R.layout.simple_spinner_item);
			break;
		case 99:
			mTitle = getString(R.string.title_section95);
			adapter = ArrayAdapter.createFromResource(this,  
					R.array.weight, android.R.layout.simple_spinner_item);		
			break;
		}

		// Specify the layout to use when the list of choices appears
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Apply the adapter to the spinner
		unit_spinner.setAdapter(adapter);
		// Both unit spinners share one adapter, so index i means the same unit on either side and
		// in mTempArray.
		unit_spinner2.setAdapter(adapter);
		// Moves the target to entry 1, matching pos1 = 1 set by the category handler. The
		// category's array needs at least two entries for this to be valid.
		unit_spinner2.setSelection(1); // starts at address 1
	}

	// Grabs the nums[] array for the given section (unit_spinner3 inputs)
	private void Setup2() {
		// Selects the category by pos3 and, for most categories, asks that category's class for
		// its table with the current source index pos; temperature and watts also pass cnum. Names
		// and factors are re-read on every call, so a change of pos or cnum takes effect the next
		// time this runs. A pos3 outside 1–99 changes nothing.
		switch (pos3) {
		case 1:
			mTempArray = getResources().getStringArray(R.array.acceleration_angular);
			nums = new double[mTempArray.length];
			Acceleration_Angular getNums = new Acceleration_Angular();
			nums = getNums.getNums(pos);
			break;
		case 2:
			mTempArray = getResources().getStringArray(R.array.acceleration_linear);
			nums = new double[mTempArray.length];
			Acceleration_Linear getNums2 = new Acceleration_Linear();
			nums = getNums2.getNums(pos);
			break;
		case 3:
			mTempArray = getResources().getStringArray(R.array.angles);
			nums = new double[mTempArray.length];
			Angles getNums97 = new Angles();
			nums = getNums97.getNums(pos);
			break;
		case 4:
			mTempArray = getResources().getStringArray(R.array.area);
			nums = new double[mTempArray.length];
			Area getNums3 = new Area();
			nums = getNums3.getNums(pos);
			break;
		case 5:
			mTempArray = getResources().getStringArray(R.array.calorific);
			nums = new double[mTempArray.length];
			Calorific getNums4 = new Calorific();
			nums = getNums4.getNums(pos);
			break;
		case 6:
			mTempArray = getResources().getStringArray(R.array.capacitance);
			nums = new double[mTempArray.length];
			Capacitance getNums5 = new Capacitance();
			nums = getNums5.getNums(pos);
			break;
		case 7:
			mTempArray = getResources().getStringArray(R.array.charge);
			nums = new double[mTempArray.length];
			Charge getNums6 = new Charge();
			nums = getNums6.getNums(pos);
			break;
		case 8:
			mTempArray = getResources().getStringArray(R.array.chemical);
			nums = new double[mTempArray.length];
			Chemical getNums7 = new Chemical();
			nums = getNums7.getNums(pos);
			break;
		case 9:
			mTempArray = getResources().getStringArray(R.array.computer_speed);
			nums = new double[mTempArray.length];
			Computer_Speed getNums8 = new Computer_Speed();
			nums = getNums8.getNums(pos);
			break;
		case 10:
			mTempArray = getResources().getStringArray(R.array.concentration_liquid);
			nums = new double[mTempArray.length];
			Concentration_Liquid getNums9 = new Concentration_Liquid();
			nums = getNums9.getNums(pos);
			break;
		case 11:
			mTempArray = getResources().getStringArray(R.array.concentration_molar);
			nums = new double[mTempArray.length];
			Concentration_Molar getNums10 = new Concentration_Molar();
			nums = getNums10.getNums(pos);
			break;
		case 12:
			mTempArray = getResources().getStringArray(R.array.conductance);
			nums = new double[mTempArray.length];
			Conductance getNums11 = new Conductance();
			nums = getNums11.getNums(pos);
			break;
		case 13:
			mTempArray = getResources().getStringArray(R.array.conductivity);
			nums = new double[mTempArray.length];
			Conductivity getNums12 = new Conductivity();
			nums = getNums12.getNums(pos);
			break;
		case 14:
			mTempArray = getResources().getStringArray(R.array.cooking_butter);
			nums = new double[mTempArray.length];
			Cooking_Butter getNums96 = new Cooking_Butter();
			nums = getNums96.getNums(pos);
			break;
		case 15:
			mTempArray = getResources().getStringArray(R.array.cooking);
			nums = new double[mTempArray.length];
			Cooking getNums13 = new Cooking();
			nums = getNums13.getNums(pos);
			break;
		case 16:
			mTempArray = getResources().getStringArray(R.array.currency);
			// Currency has no factor class. nums stays a fresh array of the right length, and
			// Convert's case 16 hands the work to currencyTask without reading it.
			nums = new double[mTempArray.length];
			// Rates are fetched by currencyTask
			break;
		case 17:
			mTempArray = getResources().getStringArray(R.array.current);
			nums = new double[mTempArray.length];
			Current getNums14 = new Current();
			nums = getNums14.getNums(pos);
			break;
		case 18:
			mTempArray = getResources().getStringArray(R.array.data_storage);
			nums = new double[mTempArray.length];
			Data_Storage getNums15 = new Data_Storage();
			nums = getNums15.getNums(pos);
			break;
		case 19:
			mTempArray = getResources().getStringArray(R.array.data_transfer);
			// Data transfer picks one of three methods by source index. Indices 0–59 use getNums,
			// 60–119 use getNums2, and 120 and up use getNums3; for example pos 75 calls
			// getNums2(75). Every branch ends with break, because without it control would fall
			// into case 20.
			if(pos<=59){ // 60 Items
				nums = new double[mTempArray.length];
				Data_Transfer getNums16 = new Data_Transfer();
				nums = getNums16.getNums(pos);
				break;
			}else if(pos>=60&&pos<=119){ // 120 Items
				nums = new double[mTempArray.length];
				Data_Transfer getNums16 = new Data_Transfer();
				nums = getNums16.getNums2(pos);
				break;	
			}else{
				nums = new double[mTempArray.length];
				Data_Transfer getNums16 = new Data_Transfer();
				nums = getNums16.getNums3(pos);
				break;	
			}

		case 20:
			mTempArray = getResources().getStringArray(R.array.density);
			nums = new double[mTempArray.length];
			Density getNums16 = new Density();
			nums = getNums16.getNums(pos);
			break;
		case 21:
			mTempArray = getResources().getStringArray(R.array.digital_image);
			nums = new double[mTempArray.length];
			Digital_Image getNums17 = new Digital_Image();
			nums = getNums17.getNums(pos);
			break;
		case 22:
			mTempArray = getResources().getStringArray(R.array.electric_field);
			nums = new double[mTempArray.length];
			Electric_Field getNums18 = new Electric_Field();
			nums = getNums18.getNums(pos);
			break;
		case 23:
			mTempArray = getResources().getStringArray(R.array.electric_potential);
			nums = new double[mTempArray.length];
			Electric_Potential getNums19 = new Electric_Potential();
			nums = getNums19.getNums(pos);
			break;
		case 24:
			mTempArray = getResources().getStringArray(R.array.energy);
			nums = new double[mTempArray.length];
			Energy getNums20 = new Energy();
			nums = getNums20.getNums(pos);
			break;
		case 25:
			mTempArray = getResources().getStringArray(R.array.enthalpy_mass);
			nums = new double[mTempArray.length];
			Enthalpy_Mass getNums21 = new Enthalpy_Mass();
			nums = getNums21.getNums(pos);
			break;
		case 26:
			mTempArray = getResources().getStringArray(R.array.enthalpy_molar);
			nums = new double[mTempArray.length];
			Enthalpy_Molar getNums22 = new Enthalpy_Molar();
			nums = getNums22.getNums(pos);
			break;
		case 27:
			mTempArray = getResources().getStringArray(R.array.enthalpy_volume);
			nums = new double[mTempArray.length];
			Enthalpy_Volume getNums23 = new Enthalpy_Volume();
			nums = getNums23.getNums(pos);
			break;
		case 28:
			mTempArray = getResources().getStringArray(R.array.entropy);
			nums = new double[mTempArray.length];
			Entropy getNums24 = new Entropy();
			nums = getNums24.getNums(pos);
			break;
		case 29:
			mTempArray = getResources().getStringArray(R.array.flow);
			nums = new double[mTempArray.length];
			Flow getNums25 = new Flow();
			nums = getNums25.getNums(pos);
			break;
		case 30:
			mTempArray = getResources().getStringArray(R.array.flow_mass);
			nums = new double[mTempArray.length];
			Flow_Mass getNums26 = new Flow_Mass();
			nums = getNums26.getNums(pos);
			break;
		case 31:
			mTempArray = getResources().getStringArray(R.array.flow_molar);
			nums = new double[mTempArray.length];
			Flow_Molar getNums27 = new Flow_Molar();
			nums = getNums27.getNums(pos);
			break;
		case 32:
			mTempArray = getResources().getStringArray(R.array.force);
			nums = new double[mTempArray.length];
			Force getNums28 = new Force();
			nums = getNums28.getNums(pos);
			break;
		case 33:
			mTempArray = getResources().getStringArray(R.array.fractions_and_percentage);
			nums = new double[mTempArray.length];
			Fractions getNums30 = new Fractions();
			nums = getNums30.getNums(pos);
			break;
		case 34:
			mTempArray = getResources().getStringArray(R.array.frame_rate);
			nums = new double[mTempArray.length];
			Frame_Rate getNums31 = new Frame_Rate();
			nums = getNums31.getNums(pos);
			break;
		case 35:
			mTempArray = getResources().getStringArray(R.array.frequency);
			nums = new double[mTempArray.length];
			Frequency getNums32 = new Frequency();
			nums = getNums32.getNums(pos);
			break;
		case 36:
			mTempArray = getResources().getStringArray(R.array.frequency_wavelength);
			nums = new double[mTempArray.length];
			Frequency_Wavelength getNums33 = new Frequency_Wavelength();
			nums = getNums33.getNums(pos);
			break;
		case 37:
			mTempArray = getResources().getStringArray(R.array.fuel_economy);
			nums = new double[mTempArray.length];
			Fuel_Economy getNums98 = new Fuel_Economy();
			nums = getNums98.getNums(pos);
			break;
		case 38:
			mTempArray = getResources().getStringArray(R.array.fuel__mass);
			nums = new double[mTempArray.length];
			Fuel_Mass getNums34 = new Fuel_Mass();
			nums = getNums34.getNums(pos);
			break;
		case 39:
			mTempArray = getResources().getStringArray(R.array.fuel_volume);
			nums = new double[mTempArray.length];
			Fuel_Volume getNums35 = new Fuel_Volume();
			nums = getNums35.getNums(pos);
			break;
		case 40:
			mTempArray = getResources().getStringArray(R.array.heat_capacity);
			nums = new double[mTempArray.length];
			Heat_Capacity getNums36 = new Heat_Capacity();
			nums = getNums36.getNums(pos);
			break;
		case 41:
			mTempArray = getResources().getStringArray(R.array.heat_flux);
			nums = new double[mTempArray.length];
			Heat_Flux getNums37 = new Heat_Flux();
			nums = getNums37.getNums(pos);
			break;
		case 42:
			mTempArray = getResources().getStringArray(R.array.heat_transfer);
			nums = new double[mTempArray.length];
			Heat_Transfer getNums38 = new Heat_Transfer();
			nums = getNums38.getNums(pos);
			break;
		case 43:
			mTempArray = getResources().getStringArray(R.array.illumination);
			nums = new double[mTempArray.length];
			Illumination getNums39 = new Illumination();
			nums = getNums39.getNums(pos);
			break;
		case 44:
			mTempArray = getResources().getStringArray(R.array.illumination_intensity);
			nums = new double[mTempArray.length];
			Illumination_Intensity getNums40 = new Illumination_Intensity();
			nums = getNums40.getNums(pos);
			break;
		case 45:
			mTempArray = getResources().getStringArray(R.array.inductance);
			nums = new double[mTempArray.length];
			Inductance getNums41 = new Inductance();
			nums = getNums41.getNums(pos);
			break;
		case 46:
			mTempArray = getResources().getStringArray(R.array.latent_heat);
			nums = new double[mTempArray.length];
			Latent_Heat getNums42 = new Latent_Heat();
			nums = getNums42.getNums(pos);
			break;
		case 47:
			mTempArray = getResources().getStringArray(R.array.length_distance);
			nums = new double[mTempArray.length];
			Length getNums43 = new Length();
			nums = getNums43.getNums(pos);
			break;
		case 48:
			mTempArray = getResources().getStringArray(R.array.linear_charge_density);
			nums = new double[mTempArray.length];
			Linear_Charge_Density getNums44 = new Linear_Charge_Density();
			nums = getNums44.getNums(pos);
			break;
		case 49:
			mTempArray = getResources().getStringArray(R.array.linear_current_density);
			nums = new double[mTempArray.length];
			Linear_Current_Density getNums45 = new Linear_Current_Density();
			nums = getNums45.getNums(pos);
			break;
		case 50:
			mTempArray = getResources().getStringArray(R.array.linear_mass_density);
			nums = new double[mTempArray.length];
			Linear_Mass_Density getNums46 = new Linear_Mass_Density();
			nums = getNums46.getNums(pos);
			break;
		case 51:
			mTempArray = getResources().getStringArray(R.array.luminance);
			nums = new double[mTempArray.length];
			Luminance getNums47 = new Luminance();
			nums = getNums47.getNums(pos);
			break;
		case 52:
			mTempArray = getResources().getStringArray(R.array.luminous_energy);
			nums = new double[mTempArray.length];
			Luminous_Energy getNums48 = new Luminous_Energy();
			nums = getNums48.getNums(pos);
			break;
		case 53:
			mTempArray = getResources().getStringArray(R.array.magnetic_field_strength);
			nums = new double[mTempArray.length];
			Magnetic_Field_Strength getNums49 = new Magnetic_Field_Strength();
			nums = getNums49.getNums(pos);
			break;
		case 54:
			mTempArray = getResources().getStringArray(R.array.magnetic_flux);
			nums = new double[mTempArray.length];
			Magnetic_Flux getNums50 = new Magnetic_Flux();
			nums = getNums50.getNums(pos);
			break;
		case 55:
			mTempArray = getResources().getStringArray(R.array.magnetomotive_force);
			nums = new double[mTempArray.length];
			Magnetomotive_Force getNums51 = new Magnetomotive_Force();
			nums = getNums51.getNums(pos);
			break;
		case 56:
			mTempArray = getResources().getStringArray(R.array.mass_flux_density);
			nums = new double[mTempArray.length];
			Mass_Flux_Density getNums52 = new Mass_Flux_Density();
			nums = getNums52.getNums(pos);
			break;
		case 57:
			mTempArray = getResources().getStringArray(R.array.metric_unit);
			nums = new double[mTempArray.length];
			Metric_Unit getNums53 = new Metric_Unit();
			nums = getNums53.getNums(pos);
			break;
		case 58:
			mTempArray = getResources().getStringArray(R.array.mole);
			nums = new double[mTempArray.length];
			Mole getNums54 = new Mole();
			nums = getNums54.getNums(pos);
			break;
		case 59:
			mTempArray = getResources().getStringArray(R.array.moment_of_force);
			nums = new double[mTempArray.length];
			Moment_Of_Force getNums55 = new Moment_Of_Force();
			nums = getNums55.getNums(pos);
			break;
		case 60:
			mTempArray = getResources().getStringArray(R.array.moment_of_inertia);
			nums = new double[mTempArray.length];
			Moment_Of_Inertia getNums56 = new Moment_Of_Inertia();
			nums = getNums56.getNums(pos);
			break;
		case 61:
			mTempArray = getResources().getStringArray(R.array.permeability);
			nums = new double[mTempArray.length];
			Permeability getNums57 = new Permeability();
			nums = getNums57.getNums(pos);
			break;
		case 62:
			mTempArray = getResources().getStringArray(R.array.power);
			nums = new double[mTempArray.length];
			Power getNums58 = new Power();
			nums = getNums58.getNums(pos);
			break;
		case 63:
			mTempArray = getResources().getStringArray(R.array.pressure);
			nums = new double[mTempArray.length];
			Pressure getNums59 = new Pressure();
			nums = getNums59.getNums(pos);
			break;
		case 64:
			mTempArray = getResources().getStringArray(R.array.radiation);
			nums = new double[mTempArray.length];
			Radiation getNums60 = new Radiation();
			nums = getNums60.getNums(pos);
			break;
		case 65:
			mTempArray = getResources().getStringArray(R.array.radiation_absorbed_dose);
			nums = new double[mTempArray.length];
			Radiation_Absorbed_Dose getNums61 = new Radiation_Absorbed_Dose();
			nums = getNums61.getNums(pos);
			break;
		case 66:
			mTempArray = getResources().getStringArray(R.array.radiation_absorbed_dose_rate);
			nums = new double[mTempArray.length];
			Radiation_Absorbed_Dose_Rate getNums62 = new Radiation_Absorbed_Dose_Rate();
			nums = getNums62.getNums(pos);
			break;
		case 67:
			mTempArray = getResources().getStringArray(R.array.radiation_dose_equivalent);
			nums = new double[mTempArray.length];
			Radiation_Dose_Equivalent getNums63 = new Radiation_Dose_Equivalent();
			nums = getNums63.getNums(pos);
			break;
		case 68:
			mTempArray = getResources().getStringArray(R.array.radiation_exposure);
			nums = new double[mTempArray.length];
			Radiation_Exposure getNums64 = new Radiation_Exposure();
			nums = getNums64.getNums(pos);
			break;
		case 69:
			mTempArray = getResources().getStringArray(R.array.radiation_radioactivity);
			nums = new double[mTempArray.length];
			Radiation_Radioactivity getNums65 = new Radiation_Radioactivity();
			nums = getNums65.getNums(pos);
			break;
		case 70:
			mTempArray = getResources().getStringArray(R.array.resistance);
			nums = new double[mTempArray.length];
			Resistance getNums66 = new Resistance();
			nums = getNums66.getNums(pos);
			break;
		case 71:
			mTempArray = getResources().getStringArray(R.array.resistivity);
			nums = new double[mTempArray.length];
			Resistivity getNums67 = new Resistivity();
			nums = getNums67.getNums(pos);
			break;
		case 72:
			mTempArray = getResources().getStringArray(R.array.sound);
			nums = new double[mTempArray.length];
			Sound getNums68 = new Sound();
			nums = getNums68.getNums(pos);
			break;
		case 73:
			mTempArray = getResources().getStringArray(R.array.specific_heat_capacity);
			nums = new double[mTempArray.length];
			Specific_Heat_Capacity getNums69 = new Specific_Heat_Capacity();
			nums = getNums69.getNums(pos);
			break;
		case 74:
			mTempArray = getResources().getStringArray(R.array.specific_volume);
			nums = new double[mTempArray.length];
			Specific_Volume getNums70 = new Specific_Volume();
			nums = getNums70.getNums(pos);
			break;
		case 75:
			mTempArray = getResources().getStringArray(R.array.speed);
			nums = new double[mTempArray.length];
			Speed getNums71 = new Speed();
			nums = getNums71.getNums(pos);
			break;
		case 76:
			mTempArray = getResources().getStringArray(R.array.surface_charge_density);
			nums = new double[mTempArray.length];
			Surface_Charge_Density getNums72 = new Surface_Charge_Density();
			nums = getNums72.getNums(pos);
			break;
		case 77:
			mTempArray = getResources().getStringArray(R.array.surface_current_density);
			nums = new double[mTempArray.length];
			Surface_Current_Density getNums73 = new Surface_Current_Density();
			nums = getNums73.getNums(pos);
			break;
		case 78:
			mTempArray = getResources().getStringArray(R.array.surface_tension);
			nums = new double[mTempArray.length];
			Surface_Tension getNums74 = new Surface_Tension();
			nums = getNums74.getNums(pos);
			break;
		case 79:
			mTempArray = getResources().getStringArray(R.array.temperature);
			nums = new double[mTempArray.length];
			Temperature getNums75 = new Temperature();
			// Unlike most categories, this table depends on the input value, so cnum must already
			// hold the parsed number. The text and unit handlers parse it before calling Setup2.
			nums = getNums75.getNums(cnum,pos);
			break;
		case 80:
			mTempArray = getResources().getStringArray(R.array.temperature_interval);
			nums = new double[mTempArray.length];
			Temperature_Interval getNums76 = new Temperature_Interval();
			nums = getNums76.getNums(pos);
			break;
		case 81:
			mTempArray = getResources().getStringArray(R.array.thermal_conductivity);
			nums = new double[mTempArray.length];
			Thermal_Conductivity getNums77 = new Thermal_Conductivity();
			nums = getNums77.getNums(pos);
			break;
		case 82:
			mTempArray = getResources().getStringArray(R.array.thermal_expansion);
			nums = new double[mTempArray.length];
			Thermal_Expansion getNums78 = new Thermal_Expansion();
			nums = getNums78.getNums(pos);
			break;
		case 83:
			mTempArray = getResources().getStringArray(R.array.thermal_resistivity);
			nums = new double[mTempArray.length];
			Thermal_Resistivity getNums79 = new Thermal_Resistivity();
			nums = getNums79.getNums(pos);
			break;
		case 84:
			mTempArray = getResources().getStringArray(R.array.time);
			nums = new double[mTempArray.length];
			Time getNums80 = new Time();
			nums = getNums80.getNums(pos);
			break;
		case 85:
			mTempArray = getResources().getStringArray(R.array.torque);
			nums = new double[mTempArray.length];
			Torque getNums81 = new Torque();
			nums = getNums81.getNums(pos);
			break;
		case 86:
			mTempArray = getResources().getStringArray(R.array.typography);
			nums = new double[mTempArray.length];
			Typography getNums82 = new Typography();
			nums = getNums82.getNums(pos);
			break;
		case 87:
			mTempArray = getResources().getStringArray(R.array.velocity);
			nums = new double[mTempArray.length];
			Velocity getNums83 = new Velocity();
			nums = getNums83.getNums(pos);
			break;
		case 88:
			mTempArray = getResources().getStringArray(R.array.velocity_angular);
			nums = new double[mTempArray.length];
			Velocity_Angular getNums84 = new Velocity_Angular();
			nums = getNums84.getNums(pos);
			break;
		case 89:
			mTempArray = getResources().getStringArray(R.array.viscosity_dynamic);
			nums = new double[mTempArray.length];
			Viscosity_Dynamic getNums85 = new Viscosity_Dynamic();
			nums = getNums85.getNums(pos);
			break;
		case 90:
			mTempArray = getResources().getStringArray(R.array.viscosity_kinematic);
			nums = new double[mTempArray.length];
			Viscosity_Kinematic getNums86 = new Viscosity_Kinematic();
			nums = getNums86.getNums(pos);
			break;
		case 91:
			mTempArray = getResources().getStringArray(R.array.viscosity_oil);
			nums = new double[mTempArray.length];
			Viscosity_Oil getNums87 = new Viscosity_Oil();
			nums = getNums87.getNums(pos);
			break;
		case 92:
			mTempArray = getResources().getStringArray(R.array.volume);
			nums = new double[mTempArray.length];
			Volume getNums88 = new Volume();
			nums = getNums88.getNums(pos);
			break;
		case 93:
			mTempArray = getResources().getStringArray(R.array.volume_dry);
			nums = new double[mTempArray.length];
			Volume_Dry getNums89 = new Volume_Dry();
			nums = getNums89.getNums(pos);
			break;
		case 94:
			mTempArray = getResources().getStringArray(R.array.volume_lumber);
			nums = new double[mTempArray.length];
			Volume_Lumber getNums90 = new Volume_Lumber();
			nums = getNums90.getNums(pos);
			break;
		case 95:
			mTempArray = getResources().getStringArray(R.array.volume_charge);
			nums = new double[mTempArray.length];
			Volume_Charge getNums91 = new Volume_Charge();
			nums = getNums91.getNums(pos);
			break;
		case 96:
			mTempArray = getResources().getStringArray(R.array.water_hardness);
			nums = new double[mTempArray.length];
			Water_Hardness getNums92 = new Water_Hardness();
			nums = getNums92.getNums(pos);
			break;
		case 97:
			mTempArray = getResources().getStringArray(R.array.watts);
			nums = new double[mTempArray.length];
			Watts getNums93 = new Watts();
			// Like temperature, watts passes cnum. Convert's case 97 then shows the entry without
			// further arithmetic.
			nums = getNums93.getNums(cnum,pos);
			break;
		case 98:
			mTempArray = getResources().getStringArray(R.array.wave_number);
			nums = new double[mTempArray.length];
			Wave_Number getNums94 = new Wave_Number();
			nums = getNums94.getNums(pos);
			break;
		case 99:
			mTempArray = getResources().getStringArray(R.array.weight);
			nums = new double[mTempArray.length];
			Weight getNums95 = new Weight();
			nums = getNums95.getNums(pos);
			break;

		}
	}

	// Fetches the currency conversion in the background
	class currencyTask extends AsyncTask<String, Void, String>{
		/**
		 * Built when Convert creates the task on the UI thread, so it belongs to this activity. It
		 * is shown before the background work starts and dismissed in onPostExecute.
		 */
		private final ProgressDialog dialog = new ProgressDialog(Convert_units.this);

		@Override
		protected void onPreExecute(){
			this.dialog.setMessage("Contacting server...");
			dialog.show();
		}

		@Override
		protected String doInBackground(String... args) { 
			Converter test = new Converter();
			// Stays null unless translate returns normally, and onPostExecute treats null as a
			// failed lookup.
			String val = null;
			try{
				// get array
				String[] string = getResources().getStringArray(R.array.currency);

				// This local items shadows the category list field. It holds one currency code per
				// entry of R.array.currency, in the order the unit spinners show them.
				String[] items = new String[string.length];

				// Extracts the currency code between parentheses of each entry
				Pattern p = Pattern.compile("\\((.*?)\\)", Pattern.DOTALL);
				// For each entry the last parenthesised text wins, because the while loop
				// overwrites on every match: "A (B)" gives "B", and "A (B) (C)" gives "C". An
				// entry without parentheses leaves its slot null.
				for(int i=0; i<string.length; i++) {
					Matcher matcher = p.matcher(string[i]);
					while (matcher.find()){
						items[i]= matcher.group(1);
					}
				}
				// pos and pos1 index the codes exactly as they index the spinners. cnum is sent as
				// text through Double.toString, so 2.5 becomes "2.5". Any exception from the
				// resources, the regex or the lookup is printed and leaves val null.
				val = Converter.translate(Double.toString(cnum), items[pos],items[pos1]);
			}catch (Exception e) {
				e.printStackTrace();
			}
			return val;
		}

		/**
		 * Runs on the UI thread after doInBackground finishes, so it may touch the views directly.
		 */
		protected void onPostExecute(String result) {
			if(this.dialog.isShowing()){
				dialog.dismiss(); // Close the pop up dialog screen
			}

			// Only the last space-separated token of the reply is shown. "{a b 12.5}" loses its
			// braces, splits into a, b and 12.5, and 12.5 is written. A reply without spaces is
			// shown whole.
			if(result != null){
				// Splits found data
				String[] test = result.replace("{","").replace("}","").split(" ");
				// get the end of the list which corresponds to the output value
				String filtered = test[test.length-1]; 
				// write data
				myTextViews.setText(filtered);
			}else{
				// A null result, from any exception in doInBackground, shows this message and
				// leaves the previous result text in place.
				Toast.makeText(Convert_units.this, "Error contacting server", Toast.LENGTH_SHORT).show();
			}
			// The keyboard is hidden whether or not the lookup succeeded.
			InputMethodManager mgr = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			mgr.hideSoftInputFromWindow(value.getWindowToken(), 0); // hide the soft keyboard
		}
	}
} // end of the class
